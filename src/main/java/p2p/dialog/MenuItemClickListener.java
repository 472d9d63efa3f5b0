/*
 * Click handler for a SupporterMenuPopWindow menu item. It records the click and passes the view
 * to the window's menuClickListener when one is set. It closes the window in every case.
 */
package p2p.dialog;

import android.view.View;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.raldarel.ui.dialog.SupporterMenuPopWindow;

import app.autotrack.AutoTrackEvents;

public class MenuItemClickListener implements View.OnClickListener {

    public final SupporterMenuPopWindow popWindow;

    public MenuItemClickListener(SupporterMenuPopWindow popWindow) {
        this.popWindow = popWindow;
    }

    @Override
    @AutoDataInstrumented
    public void onClick(View v) {
        AutoTrackEvents.trackViewOnClick(v);
        if (popWindow.menuClickListener != null) {
            popWindow.menuClickListener.onMenuClick(v);
        }
        popWindow.dismiss();
    }
}
