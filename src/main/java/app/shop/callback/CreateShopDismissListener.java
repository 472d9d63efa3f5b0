/*
 * Closes the new-shop screen when a dialog using this listener is dismissed. RESULT_OK is set
 * first so the screen that launched it for a result receives a success result.
 */
package app.shop.callback;

import android.app.Activity;
import android.content.DialogInterface;

import com.galviza.palmpromoter.shop.ui.CreateNewShopAvtivity;

public class CreateShopDismissListener implements DialogInterface.OnDismissListener {

    public final CreateNewShopAvtivity activity;

    public CreateShopDismissListener(CreateNewShopAvtivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
