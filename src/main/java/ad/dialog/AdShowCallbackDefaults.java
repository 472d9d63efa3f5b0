/*
 * Two static methods do nothing; each takes an AdShowCallback plus either an AdEntity or a Dialog.
 */
package ad.dialog;

import android.app.Dialog;

import com.galviza.adsdk.data.local.entity.AdEntity;
import com.galviza.adsdk.widgets.interfaces.AdShowCallback;

public final class AdShowCallbackDefaults {
    public static void $default$showAppAd(AdShowCallback adShowCallback, AdEntity adEntity) {
    }

    public static void $default$showCallback(AdShowCallback adShowCallback, Dialog dialog) {
    }
}
