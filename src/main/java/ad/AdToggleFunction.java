/*
 * A stateless RxJava map step that gives each Boolean to AdManager.clearSplashPathIfFailed and
 * returns it unchanged.
 */
package ad;

import com.galviza.adsdk.AdManager;

import io.reactivex.functions.Function;

public final class AdToggleFunction implements Function {
    /**
     * There is one shared instance, and the private constructor stops callers from creating
     * others.
     */
    public static final AdToggleFunction instance = new AdToggleFunction();

    private AdToggleFunction() {
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) throws Exception {
        AdManager.clearSplashPathIfFailed((Boolean) obj);
        return obj;
    }
}
