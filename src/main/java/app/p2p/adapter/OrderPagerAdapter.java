/*
 * Supplies a five-tab pager of supporter order history pages, one page per status title. getCount
 * and getPageTitle both read statusTitles. getItem maps each tab index to its own cached
 * SupporterOrderHistoryFragment, created on first request with a tab code and the shared
 * statusFilter. statusFilter is read only when a fragment is created, so changing it later does
 * not affect tabs already built.
 */
package app.p2p.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.p2p.ui.SupporterOrderHistoryFragment;

import androidx.fragment.app.FragmentPagerAdapter;

public class OrderPagerAdapter extends FragmentPagerAdapter {

    /**
     * This order must match the switch in getItem (0 ALL, 1 PENDING, 2 COMPLETED, 3 CANCELLED, 4
     * CLOSED). getCount uses this array's length, so a title added without a matching case falls
     * to the default branch.
     */
    public String[] statusTitles = new String[]{
            "ALL", "PENDING", "COMPLETED", "CANCELLED", "CLOSED"
    };

    public SupporterOrderHistoryFragment closedFragment;
    public SupporterOrderHistoryFragment cancelFragment;
    public SupporterOrderHistoryFragment soldFragment;
    public SupporterOrderHistoryFragment pendingFragment;
    public SupporterOrderHistoryFragment historyFragment;
    /**
     * Passed as the second argument to every fragment at creation, so it must be set before the
     * pager first requests pages.
     */
    public String statusFilter = "1";

    public OrderPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    // page count
    @Override
    public int getCount() {
        return statusTitles.length;
    }

    // page title
    @Override
    public CharSequence getPageTitle(int position) {
        return statusTitles[position];
    }

    // page fragment, created once per tab
    @Override
    public Fragment getItem(int position) {
        // Each case returns the cached fragment for its tab and creates it only once. The tab
        // codes are "H" for ALL, "P" for PENDING, "S" for COMPLETED, "cancel" for CANCELLED and
        // "close" for CLOSED.
        Fragment fragment;
        switch (position) {
            case 0:
                if (historyFragment == null) {
                    historyFragment = SupporterOrderHistoryFragment.newInstance("H", statusFilter);
                }
                fragment = historyFragment;
                break;
            case 1:
                if (pendingFragment == null) {
                    pendingFragment = SupporterOrderHistoryFragment.newInstance("P", statusFilter);
                }
                fragment = pendingFragment;
                break;
            case 2:
                if (soldFragment == null) {
                    soldFragment = SupporterOrderHistoryFragment.newInstance("S", statusFilter);
                }
                fragment = soldFragment;
                break;
            case 3:
                if (cancelFragment == null) {
                    cancelFragment = SupporterOrderHistoryFragment.newInstance("cancel", statusFilter);
                }
                fragment = cancelFragment;
                break;
            case 4:
                if (closedFragment == null) {
                    closedFragment = SupporterOrderHistoryFragment.newInstance("close", statusFilter);
                }
                fragment = closedFragment;
                break;
            // Any other index gets a new, uncached fragment from the no-argument constructor, with
            // no tab code or filter. With five titles, getCount never asks for such an index.
            default:
                fragment = new SupporterOrderHistoryFragment();
                break;
        }
        return fragment;
    }
}
