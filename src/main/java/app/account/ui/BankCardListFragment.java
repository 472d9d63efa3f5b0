/*
 * Lists the user's linked bank accounts on top of BankCardAndAccountFragment, filling in its
 * abstract pieces. Loading and deleting go straight to ApiClient, and the results are handed to
 * observers that report to LinkedBankPresenter. An EventBus subscription, registered in
 * getStyleResId and removed in onDestroy, reloads the list whenever a MessageBean is posted.
 */
package app.account.ui;

import app.coupon.history.DeleteBankCardObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.galviza.palmpartner.R;
import com.galviza.palmpay.core.bean.LinkBankAccountResp;
import com.galviza.palmpay.core.bean.MessageBean;
import com.galviza.palmpay.ui.fragment.BankCardAndAccountFragment;

import app.merchant.api.ApiClient;
import app.coupon.history.LinkBankAccountObserver;
import app.coupon.history.LinkedBankPresenter;
import app.util.StringBuilderUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BankCardListFragment extends BankCardAndAccountFragment {

    @Override
    public int getStyleResId() {
        // Registration happens here and unregistration only in onDestroy, so the fragment receives
        // events for its whole life after view setup.
        EventBus.getDefault().register(this);
        return 0;
    }

    @Override
    public String getRemoveMessage() {
        return getString(R.string.main_bank_account_remove_text);
    }

    @Override
    public String getRemoveSuccessMessage() {
        return getString(R.string.main_bank_account_remove_success_text);
    }

    @Override
    public void reloadData() {
        LinkedBankPresenter linkedBankPresenter = (LinkedBankPresenter) presenter;
        // Fetches the full list on the io scheduler, and LinkBankAccountObserver hands the result
        // to the presenter on the main thread.
        ApiClient.Holder.INSTANCE.apiService.queryLinkBankAccountList().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LinkBankAccountObserver(linkedBankPresenter));
    }

    @Override
    public void bindEmptyView(ImageView iconView, TextView tipsView, Button addButton) {
        iconView.setImageResource(R.drawable.cv_empty_bill_list);
        tipsView.setText(R.string.main_no_bank_account_text);
        addButton.setText(R.string.main_add_bank_account_text);
        // The add button opens the new bank account screen by route path.
        addButton.setOnClickListener(v -> StringBuilderUtils.navigate(v, "/core/use_new_bank_account"));
    }

    @Override
    public void removeItem(Object data) {
        // Assumes every item in this list is a LinkBankAccount; any other type throws
        // ClassCastException here.
        LinkBankAccountResp.LinkBankAccount account = (LinkBankAccountResp.LinkBankAccount) data;
        LinkedBankPresenter linkedBankPresenter = (LinkedBankPresenter) presenter;
        String bankAccountNo = account.getBankAccountNo();
        // The account is deleted by its account number, and DeleteBankCardObserver reports the
        // outcome to the presenter.
        ApiClient.Holder.INSTANCE.apiService.deleteLinkBankAccount(bankAccountNo).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DeleteBankCardObserver(linkedBankPresenter));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread for any posted MessageBean, whatever its content, and simply reloads
     * the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageBean messageBean) {
        reloadData();
    }

}
