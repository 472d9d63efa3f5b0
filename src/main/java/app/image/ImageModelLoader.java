/*
 * Glide model loader that turns an ImageSource into an InputStream load through OkHttpDataFetcher
 * and accepts every source. The Factory owns one ModelCache and hands it to every loader it
 * builds. buildLoadData uses that cache so that a source matching an earlier one reuses the first
 * instance seen.
 */
package app.image;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

import app.drawable.model.ImageSource;

import java.io.InputStream;

public class ImageModelLoader implements ModelLoader<ImageSource, InputStream> {

    public final ModelCache<ImageSource, ImageSource> cache;

    public ImageModelLoader(ModelCache<ImageSource, ImageSource> cache) {
        this.cache = cache;
    }

    @Override
    public boolean handles(@NonNull ImageSource s) {
        return true;
    }

    @Nullable
    @Override
    public LoadData<InputStream> buildLoadData(@NonNull ImageSource s,
                                               int width,
                                               int height,
                                               @NonNull Options options) {
        ImageSource imageSource = s;
        if(cache!=null){
            // Width and height are fixed at 0, so lookups ignore the requested size and one entry
            // serves every size.
            imageSource = cache.get(s,0,0);
            if(imageSource==null){
                // On a miss, the incoming source becomes the cached instance for later matching
                // requests.
                cache.put(s,0,0,s);
                imageSource = s;
            }
        }
        // The cache key comes from the incoming source, while the fetcher gets the cached
        // instance.
        return new LoadData<>(new ObjectKey(s), new OkHttpDataFetcher(imageSource));
    }

    public static class Factory implements ModelLoaderFactory<ImageSource, InputStream> {

        /**
         * Created once per factory, so all loaders built by this factory share it.
         */
        public final ModelCache<ImageSource, ImageSource> cache = new ModelCache<>();

        @NonNull
        @Override
        public ModelLoader<ImageSource, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
            return new ImageModelLoader(cache);
        }

        @Override
        public void teardown() {
        }
    }

}
