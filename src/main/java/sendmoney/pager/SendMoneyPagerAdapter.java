package sendmoney.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentPagerAdapter;

import sendmoney.ui.SendBankFragment;
import sendmoney.ui.SendMobileFragment;

/**
 * Fixed two-page adapter. Position 0 is the mobile transfer form and position 1 the bank transfer
 * form. The count returned by getCount() must match the cases handled in getItem().
 */
public class SendMoneyPagerAdapter extends FragmentPagerAdapter {

    public SendMobileFragment mobileFragment = new SendMobileFragment();
    public SendBankFragment bankFragment = new SendBankFragment();

    public SendMoneyPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                // Each page fragment is created once and returned again on later calls, so its
                // field values last as long as this adapter.
                if (null == mobileFragment) {
                    mobileFragment = new SendMobileFragment();
                }
                return mobileFragment;
            case 1:
                if (null == bankFragment) {
                    bankFragment = new SendBankFragment();
                }
                return bankFragment;
            default:
                return new SendMobileFragment();
        }
    }
}
