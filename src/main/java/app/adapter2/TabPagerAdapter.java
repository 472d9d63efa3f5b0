/*
 * Supplies a ViewPager with two AccountApplyFragment pages, constructed with arguments 0 and 1
 * when the adapter is created and held in a list. getCount and getItem both read that list, so
 * each page instance is created once per adapter and reused.
 */
package app.adapter2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.account.ui.AccountApplyFragment;

import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {

    public List<Fragment> fragments;

    /**
     * Also exposed as fields, so each page can be reached without indexing into fragments.
     */
    public AccountApplyFragment firstPage = new AccountApplyFragment(0);
    public AccountApplyFragment secondPage = new AccountApplyFragment(1);

    public TabPagerAdapter(FragmentManager fm) {
        super(fm, 1);
        fragments = new ArrayList<>();
        fragments.add(firstPage);
        fragments.add(secondPage);
    }

    // Number of pages
    @Override
    public int getCount() {
        return fragments.size();
    }

    // Fragment shown at the given page
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
