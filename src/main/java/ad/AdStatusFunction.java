/*
 * An RxJava map step that asks AdManager to preload an image with the held Context, then passes
 * each Boolean through unchanged.
 */
package ad;

import android.content.Context;

import com.galviza.adsdk.AdManager;

import io.reactivex.functions.Function;

public final class AdStatusFunction implements Function {
    private final Context context;

    public AdStatusFunction(Context context) {
        this.context = context;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) throws Exception {
        // An item that is not a Boolean fails the cast, and the stream gets an error.
        AdManager.preloadImageIfReady(this.context, (Boolean) obj);
        return obj;
    }
}
