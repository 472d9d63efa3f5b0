/*
 * Supplies four fixed order-list tabs to a view pager, pairing each position with a title from
 * tabTitles and a QrOrderListFragment created with the same index. Each tab's fragment is created
 * on first request and kept in its field, so later requests for that tab return the same instance.
 */
package app.adapter2;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.account.ui.QrOrderListFragment;

public class OrderPagerAdapter extends FragmentPagerAdapter {
    /**
     * Indexed by page position; its order must match the cases in getItem and the count of 4.
     */
    public String[] tabTitles = new String[]{"ALL", "PENDING", "COMPLETED", "FAIL"};
    public QrOrderListFragment allFragment;
    public QrOrderListFragment pendingFragment;
    public QrOrderListFragment completedFragment;
    public QrOrderListFragment failFragment;

    public OrderPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    // Page title
    @Override
    public CharSequence getPageTitle(int position) {
        // Only positions 0 to 3 are valid; any other index throws ArrayIndexOutOfBoundsException.
        return tabTitles[position];
    }

    // Page fragment, created lazily per tab
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                if (null == allFragment) {
                    allFragment = QrOrderListFragment.newInstance(0);
                }
                return allFragment;
            case 1:
                if (null == pendingFragment) {
                    pendingFragment = QrOrderListFragment.newInstance(1);
                }
                return pendingFragment;
            case 2:
                if (null == completedFragment) {
                    completedFragment = QrOrderListFragment.newInstance(2);
                }
                return completedFragment;
            case 3:
                if (null == failFragment) {
                    failFragment = QrOrderListFragment.newInstance(3);
                }
                return failFragment;
            default:
                // Positions outside 0 to 3 get a new, uncached fragment built with the no-argument
                // constructor, so no index is passed.
                return new QrOrderListFragment();
        }
    }

    // Page count
    @Override
    public int getCount() {
        // Must match the four titles and four cached fragments; changing the tab set means
        // updating all three together.
        return 4;
    }
}
