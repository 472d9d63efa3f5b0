/*
 * Drives a three-tab bar. The constructor looks up the three item layouts, wraps each in a
 * ToggleItemHolder with its selected and unselected icons, and registers this handler as their
 * click listener. Taps go through an optional ClickListener that may veto the switch, while
 * selectTab changes the highlight directly. Both paths end in setTabSelection.
 */
package com.galviza.palmpay.ui.model;

import android.view.View;
import android.widget.RelativeLayout;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpartner.R;

import app.autotrack.AutoTrackEvents;
import app.ui.holder.ToggleItemHolder;

public class PostHomeTabViewHandler implements View.OnClickListener {

    public RelativeLayout item1Layout;
    public RelativeLayout item2Layout;
    public RelativeLayout item3Layout;

    public ToggleItemHolder tab1Controller;
    public ToggleItemHolder tab2Controller;
    public ToggleItemHolder tab3Controller;

    public ClickListener itemClickListener;

    /**
     * Receives the zero-based tab index, 0 to 2 for item1 to item3. Returning false keeps the
     * current selection unchanged.
     */
    public interface ClickListener {
        boolean onItemClick(int position);
    }

    public PostHomeTabViewHandler(View tabView) {

        item1Layout = tabView.findViewById(R.id.lht_item1);
        item2Layout = tabView.findViewById(R.id.lht_item2);
        item3Layout = tabView.findViewById(R.id.lht_item3);

        tab1Controller = new ToggleItemHolder(item1Layout);
        tab2Controller = new ToggleItemHolder(item2Layout);
        tab3Controller = new ToggleItemHolder(item3Layout);

        tab2Controller.selectedIconRes = R.drawable.post_home_tab_mian_selected;
        tab2Controller.setUnselectedIcon(R.drawable.post_home_tab_mian_unselected);

        tab1Controller.selectedIconRes = R.drawable.tab_transaction_detail_selected;
        tab1Controller.setUnselectedIcon(R.drawable.tab_transaction_detail_unselected);

        tab3Controller.selectedIconRes = R.drawable.tab_wallet_selected;
        tab3Controller.setUnselectedIcon(R.drawable.tab_wallet_unselected);

        item1Layout.setOnClickListener(this);
        item2Layout.setOnClickListener(this);
        item3Layout.setOnClickListener(this);
    }

    /**
     * Applies each flag to its holder independently; every caller in this class passes exactly one
     * true.
     */
    public final void setTabSelection(boolean tab1, boolean tab2, boolean tab3) {
        tab1Controller.setSelected(tab1);
        tab2Controller.setSelected(tab2);
        tab3Controller.setSelected(tab3);
    }

    @Override
    @AutoDataInstrumented
    public void onClick(View v) {
        AutoTrackEvents.trackViewOnClick(v);
        int id = v.getId();
        if (id == R.id.lht_item1) {
            // With no listener, a tap always switches tabs. With a listener, the switch happens
            // only if onItemClick returns true; returning false for index 0 leaves the previous
            // tab highlighted.
            if (itemClickListener == null || itemClickListener.onItemClick(0)) {
                setTabSelection(true, false, false);
            }
        } else if (id == R.id.lht_item2) {
            if (itemClickListener == null || itemClickListener.onItemClick(1)) {
                setTabSelection(false, true, false);
            }
        } else if (id == R.id.lht_item3) {
            if (itemClickListener == null || itemClickListener.onItemClick(2)) {
                setTabSelection(false, false, true);
            }
        }
    }

    /**
     * Programmatic selection that bypasses itemClickListener; any position other than 0, 1 or 2 is
     * ignored.
     */
    public void selectTab(int position) {
        switch (position) {
            case 0:
                setTabSelection(true, false, false);
                break;
            case 1:
                setTabSelection(false, true, false);
                break;
            case 2:
                setTabSelection(false, false, true);
                break;
        }
    }
}
