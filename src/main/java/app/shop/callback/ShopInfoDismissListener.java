/*
 * Finishes the edit-shop screen when a dialog using this listener is dismissed. RESULT_OK is set
 * first so the calling screen receives a success result before the screen closes.
 */
package app.shop.callback;

import android.app.Activity;
import android.content.DialogInterface;

import com.galviza.palmpromoter.shop.ui.EditShopInfoAvtivity;

public class ShopInfoDismissListener implements DialogInterface.OnDismissListener {

    public final EditShopInfoAvtivity activity;

    public ShopInfoDismissListener(EditShopInfoAvtivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
