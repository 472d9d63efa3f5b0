/*
 * Serves a caller-supplied list of fragments to a ViewPager through FragmentPagerAdapter, reading
 * both the page count and each page straight from that list.
 */
package app.p2p.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class SupporterPagerAdapter extends FragmentPagerAdapter {

    public List<Fragment> fragments;

    public SupporterPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        // A null list yields zero pages, so the pager asks getItem for no position.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments == null ? null: fragments.get(position);
    }
}
