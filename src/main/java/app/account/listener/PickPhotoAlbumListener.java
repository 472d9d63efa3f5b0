/*
 * Handles the "pick from album" item of the photo popup. It records the click, then forwards it to
 * the popup's item listener.
 */
package app.account.listener;

import android.view.View;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.account.ui.view.PickPhotoPopupWindow;

import app.autotrack.AutoTrackEvents;

public class PickPhotoAlbumListener implements View.OnClickListener {
    public final PickPhotoPopupWindow popupWindow;

    public PickPhotoAlbumListener(PickPhotoPopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }
    @AutoDataInstrumented
    @Override
    public void onClick(View v) {
        AutoTrackEvents.trackViewOnClick(v);
        // The popup's listener may be unset, in which case the click is tracked but goes no
        // further.
        if (popupWindow.onItemClickListener != null) {
            popupWindow.onItemClickListener.onPickFromAlbumClick();
        }
    }
}
