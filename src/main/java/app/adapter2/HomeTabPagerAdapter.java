/*
 * Supplies the three fragments of the home pager: position 0 is HomeFragment, 1 is
 * PartnerTransactionHistoryFragment with its title bar switched on, and 2 is MeFragment. getItem
 * builds each fragment the first time its position is requested and stores it in fragmentCache.
 * Later calls for the same position return that same instance.
 */
package app.adapter2;

import android.os.Bundle;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.account.ui.HomeFragment;
import app.account.ui.MeFragment;
import app.account.ui.PartnerTransactionHistoryFragment;

import androidx.fragment.app.FragmentPagerAdapter;

public class HomeTabPagerAdapter extends FragmentPagerAdapter {
    // fragments already created, by position
    public SparseArray<Fragment> fragmentCache = new SparseArray<>();

    public HomeTabPagerAdapter(FragmentManager fragmentManager, boolean isValidIAT) {
        super(fragmentManager);
    }


    @Override
    public Fragment getItem(int position) {
        // A cached fragment is returned as is, without being rebuilt or given new arguments.
        if (fragmentCache.get(position) != null) {
            return fragmentCache.get(position);
        }
        switch (position) {
            case 0:
                HomeFragment homeFragment = new HomeFragment();
                fragmentCache.put(position,homeFragment);
                return homeFragment;
            case 1:
                PartnerTransactionHistoryFragment partnerHistoryFragment = new PartnerTransactionHistoryFragment();
                Bundle args = new Bundle();
                // Only this tab receives an arguments Bundle, with isShowTitleBar set to true.
                args.putBoolean("isShowTitleBar",true);
                partnerHistoryFragment.setArguments(args);
                fragmentCache.put(position, partnerHistoryFragment);
                return partnerHistoryFragment;
            case 2:
                MeFragment meFragment = new MeFragment();
                fragmentCache.put(position, meFragment);
                return meFragment;
        }
        // A position outside 0 to 2 gets a fresh HomeFragment that is not cached; getCount keeps
        // the pager within 0 to 2.
        return new HomeFragment();
    }

    @Override
    public int getCount() {
        // Fixed at three pages, which matches the three switch cases in getItem.
        return 3;
    }
}
