package app.drawable.model;

/**
 * Glide model of an image the app's own loader fetches (ImageModelLoader), by its URL.
 */
public class ImageSource {
    public final String url;

    public ImageSource(String url) {
        this.url = url;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ImageSource && (url == null ? ((ImageSource) o).url == null : url.equals(((ImageSource) o).url));
    }

    @Override
    public int hashCode() {
        return url == null ? 0 : url.hashCode();
    }
}
