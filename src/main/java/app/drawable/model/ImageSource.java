package app.drawable.model;

/**
 * Glide model for an image url that ImageModelLoader fetches through OkHttpDataFetcher. Two
 * sources are equal when their urls are, so Glide's cache keys and the loader's model cache match
 * on the url.
 */
public class ImageSource {

    public final String url;

    public ImageSource(String url) {
        this.url = url;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ImageSource)) {
            return false;
        }
        String other = ((ImageSource) o).url;
        return url == null ? other == null : url.equals(other);
    }

    @Override
    public int hashCode() {
        return url == null ? 0 : url.hashCode();
    }

    @Override
    public String toString() {
        return url;
    }
}
