/*
 * Supplies a three-page pager: position 0 is PartnerTransactionHistoryFragment, 1 is HomeFragment2
 * and 2 is WalletFragment. getItem creates each fragment the first time its position is requested
 * and stores it in fragmentCache, so repeated calls for a position return one instance.
 */
package app.adapter2;

import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.account.ui.HomeFragment2;
import app.account.ui.PartnerTransactionHistoryFragment;

import androidx.fragment.app.FragmentPagerAdapter;

import com.galviza.palmpay.ui.activity.WalletFragment;

public class WalletTabPagerAdapter extends FragmentPagerAdapter {

    // fragments already created, by position
    public SparseArray<Fragment> fragmentCache = new SparseArray<>();
    public WalletTabPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // A cached instance is returned without being rebuilt.
        if (fragmentCache.get(position) != null) {
            return fragmentCache.get(position);
        }
        switch (position) {
            case 0:
                // No arguments Bundle is set, so unlike in HomeTabPagerAdapter this history
                // fragment gets no isShowTitleBar flag.
                PartnerTransactionHistoryFragment partnerTransactionHistoryFragment = new PartnerTransactionHistoryFragment();
                fragmentCache.put(position, partnerTransactionHistoryFragment);
                return partnerTransactionHistoryFragment;
            case 1:
                HomeFragment2 homeFragment2 = new HomeFragment2();
                fragmentCache.put(position, homeFragment2);
                return homeFragment2;
            case 2:
                WalletFragment walletFragment = new WalletFragment();
                fragmentCache.put(position, walletFragment);
                return walletFragment;
        }
        // A position outside 0 to 2 gets an uncached HomeFragment2; getCount keeps the pager
        // within those three.
        return new HomeFragment2();
    }

    @Override
    public int getCount() {
        // Must match the three switch cases in getItem.
        return 3;
    }
}
