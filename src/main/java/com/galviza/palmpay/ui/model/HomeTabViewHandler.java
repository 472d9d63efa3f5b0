/*
 * Controls three bottom tabs. Each tab is a RelativeLayout wrapped in a ToggleItemHolder that has
 * a selected and an unselected icon. The constructor finds the tabs, sets their icons and
 * registers itself as their click listener. onClick maps a tab to index 0, 1 or 2 and asks the
 * optional ClickListener whether to select it. When allowed, or when no listener is set,
 * setSelected marks that tab and clears the other two. selectTab changes the selection from code
 * without asking the listener.
 */
package com.galviza.palmpay.ui.model;

import android.view.View;
import android.widget.RelativeLayout;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpartner.R;

import app.autotrack.AutoTrackEvents;
import app.ui.holder.ToggleItemHolder;

public class HomeTabViewHandler implements View.OnClickListener {
    public RelativeLayout tabMain;
    public RelativeLayout tabTransaction;
    public RelativeLayout tabMe;
    public ToggleItemHolder mainTab;
    public ToggleItemHolder transactionTab;
    public ToggleItemHolder meTab;

    /**
     * Optional. When it is null, every tab click changes the selection.
     */
    public ClickListener clickListener;

    public HomeTabViewHandler(View contentView) {
        tabMain = (RelativeLayout) contentView.findViewById(R.id.lht_item1);
        tabTransaction = (RelativeLayout) contentView.findViewById(R.id.lht_item2);
        tabMe = (RelativeLayout) contentView.findViewById(R.id.lht_item3);
        mainTab = new ToggleItemHolder(tabMain);
        transactionTab = new ToggleItemHolder(tabTransaction);
        meTab = new ToggleItemHolder(tabMe);
        mainTab.selectedIconRes = R.drawable.home_tab_main_selected;
        mainTab.setUnselectedIcon(R.drawable.home_tab_main);
        transactionTab.selectedIconRes = R.drawable.home_tab_transaction_selected;
        transactionTab.setUnselectedIcon(R.drawable.home_tab_transaction);
        meTab.selectedIconRes = R.drawable.home_tab_me_selected;
        meTab.setUnselectedIcon(R.drawable.home_tab_me);
        tabMain.setOnClickListener(this);
        tabTransaction.setOnClickListener(this);
        tabMe.setOnClickListener(this);
    }

    /**
     * Sets all three tabs in one call. Passing exactly one true leaves a single tab selected.
     */
    public final void setSelected(boolean main, boolean transaction, boolean me) {
        mainTab.setSelected(main);
        transactionTab.setSelected(transaction);
        meTab.setSelected(me);
    }

    @Override
    @AutoDataInstrumented
    public void onClick(View v) {
        AutoTrackEvents.trackViewOnClick(v);
        int id = v.getId();
        // lht_item1, lht_item2 and lht_item3 map to indexes 0, 1 and 2. If the listener returns
        // false, the current selection stays as it is.
        if (id == R.id.lht_item1) {
            boolean canSelected = true;
            if (clickListener != null) {
                canSelected = clickListener.onItemClick(0);
            }
            if (canSelected) {
                setSelected(true, false, false);
            }
        } else if (id == R.id.lht_item2) {
            boolean canSelected = true;
            if (clickListener != null) {
                canSelected = clickListener.onItemClick(1);
            }
            if (canSelected) {
                setSelected(false, true, false);
            }
        } else if (id == R.id.lht_item3) {
            boolean canSelected = true;
            if (clickListener != null) {
                canSelected = clickListener.onItemClick(2);
            }
            if (canSelected) {
                setSelected(false, false, true);
            }
        }
    }

    /**
     * Does not consult clickListener. Values other than 0, 1 or 2 change nothing.
     */
    public void selectTab(int which) {
        switch (which) {
            case 0:
                setSelected(true, false, false);
                break;

            case 1:
                setSelected(false, true, false);
                break;

            case 2:
                setSelected(false, false, true);
                break;
        }
    }

    /**
     * Returns whether the clicked tab should become the selected one.
     */
    public interface ClickListener {
        boolean onItemClick(int which);
    }
}
