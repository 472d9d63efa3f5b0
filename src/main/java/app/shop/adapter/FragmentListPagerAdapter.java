/*
 * Pager adapter backed by a caller-supplied list of fragments. The page count is the size of the
 * list, and each page is the fragment at the same index.
 */
package app.shop.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

import androidx.fragment.app.FragmentPagerAdapter;

public class FragmentListPagerAdapter extends FragmentPagerAdapter {

    public List<Fragment> fragments;

    public FragmentListPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, so the pager asks for no items.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // An index outside the list throws from List.get.
        return fragments == null ? null : fragments.get(position);
    }

}
