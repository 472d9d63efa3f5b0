/*
 * Turns a MerchantLogo model into an image stream for Glide. For each model the loader fetches the
 * logo URL from the merchant API and blocks until it arrives, then hands that URL to the wrapped
 * GlideUrl-to-InputStream loader. The factory creates one URL cache and passes it to every loader
 * it builds, so a cached URL skips the network lookup.
 */
package app.glide;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.stream.BaseGlideUrlLoader;
import com.galviza.palmpay.bean.MerchantLogo;
import com.galviza.palmpay.core.bean.rsp.MerchantLogoRsp;

import app.merchant.api.ApiClient;

import io.reactivex.schedulers.Schedulers;

import java.io.InputStream;

public class MerchantLogoLoader extends BaseGlideUrlLoader<MerchantLogo> {


    public MerchantLogoLoader(ModelLoader<GlideUrl, InputStream> concreteLoader, @Nullable ModelCache<MerchantLogo, GlideUrl> modelCache, MerchantLogoLoaderArgs args) {
        super(concreteLoader, modelCache);
    }

    @Override
    public boolean handles(@NonNull MerchantLogo model) {
        // Claims every MerchantLogo, so this loader is used for each one.
        return true;
    }

    @Nullable
    @Override
    public String getUrl(MerchantLogo model, int width, int height, Options options) {
        // subscribeOn runs the API call on the io pool while blockingSingle holds the calling
        // thread until it emits. An error emission, an absent data field or any other exception is
        // logged, and null is returned.
        try {
            // Blocks the calling thread until the logo URL has been fetched
            MerchantLogoRsp merchantLogoRsp = ApiClient.Holder.INSTANCE.apiService.getMerchantLogo(model.merchantNo)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .blockingSingle();
            // A response whose isSuccess is false falls through to null, just like a failure.
            if (merchantLogoRsp.isSuccess()) {
                return merchantLogoRsp.data.businessLogoUrl;
            }
        } catch (Exception e) {
            Log.e(getLogTag(), "getUrl: ", e);
        }
        return null;
    }

    public static String getLogTag() {
        return "d";
    }

    /**
     * Factory for {@link MerchantLogoLoader}s.
     */
    public static class MerchantLogoLoaderFactory implements ModelLoaderFactory<MerchantLogo, InputStream> {

        /**
         * Holds up to 500 resolved URLs and is created once per factory.
         */
        public final ModelCache<MerchantLogo, GlideUrl> urlCache = new ModelCache<>(500);

        @NonNull
        @Override
        public ModelLoader<MerchantLogo, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
            return new MerchantLogoLoader(multiFactory.build(GlideUrl.class, InputStream.class), urlCache, null);
        }

        @Override
        public void teardown() {
            getLogTag();
        }
    }
}
