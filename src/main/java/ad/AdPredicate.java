/*
 * An RxJava predicate that hands its fixed flag and each emitted Boolean to
 * AdManager.keepFirstFlag, then returns that fixed flag, so it passes every item or none.
 */
package ad;

import com.galviza.adsdk.AdManager;

import io.reactivex.functions.Predicate;

public final class AdPredicate implements Predicate {
    private final boolean flag;

    public AdPredicate(boolean flag) {
        this.flag = flag;
    }

    @Override // io.reactivex.functions.Predicate
    public final boolean test(Object obj) throws Exception {
        boolean flag = this.flag;
        AdManager.keepFirstFlag(flag, (Boolean) obj);
        return flag;
    }
}
