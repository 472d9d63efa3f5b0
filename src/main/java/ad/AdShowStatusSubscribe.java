/*
 * On each subscription, this source stores the held ad's show status through
 * AdManager.saveAdShowStatus.
 */
package ad;

import com.galviza.adsdk.AdManager;
import com.galviza.adsdk.data.local.entity.AdEntity;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class AdShowStatusSubscribe implements ObservableOnSubscribe {
    private final AdEntity adEntity;
    private final boolean status;

    public AdShowStatusSubscribe(AdEntity adEntity, boolean status) {
        this.adEntity = adEntity;
        this.status = status;
    }

    @Override // io.reactivex.ObservableOnSubscribe
    public final void subscribe(ObservableEmitter observableEmitter) {
        // The emitter is never called, so subscribers get no item, completion or error from this
        // source.
        AdManager.saveAdShowStatus(this.adEntity, this.status);
    }
}
