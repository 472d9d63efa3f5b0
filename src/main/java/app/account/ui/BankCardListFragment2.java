/*
 * Fills in the linked bank card screen of the base fragment: it supplies the remove texts, deletes
 * a card, reloads the list, and sets up the empty view with an add-card button. Network calls run
 * on the io scheduler and are delivered on the main thread to observers bound to the fragment's
 * presenter, which must be a LinkedBankPresenter or the casts throw. The fragment registers on the
 * default EventBus inside getTitleResId and unregisters in onDestroy. Between those two calls,
 * each default repay card change reloads the list.
 */
package app.account.ui;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.palmpartner.R;
import com.galviza.palmpay.core.bean.DelLinkBankCardReq;
import com.galviza.palmpay.core.bean.LinkBankCardResp;
import com.galviza.palmpay.core.bean.message.DefaultRepayCardReplaceMsg;
import com.galviza.palmpay.core.bean.payment.PayByOrderReq;
import com.galviza.palmpay.ui.fragment.BankCardAndAccountFragment;

import app.analytics.AnalyticsTracker;
import app.autotrack.AutoTrackEvents;
import app.base2.MainApplication;
import app.merchant.api.ApiClient;
import app.coupon.history.LinkedBankPresenter;
import app.coupon.history.LinkBankCardObserver;
import app.coupon.history.DeleteBankCardObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BankCardListFragment2 extends BankCardAndAccountFragment {

    @Override
    public String getRemoveMessage() {
        return getString(R.string.main_bank_card_remove_text);
    }

    @Override
    public String getRemoveSuccessMessage() {
        return getString(R.string.main_bank_card_remove_success_text);
    }

    @Override
    public void removeItem(Object item) {
        // The item must be a LinkBankCard. The delete request carries its account id and token,
        // and DeleteBankCardObserver receives the result together with the presenter.
        LinkBankCardResp.LinkBankCard data = (LinkBankCardResp.LinkBankCard) item;
        AnalyticsTracker.Holder.INSTANCE.logClickEvent("Banks_and_cards_del_Click_Remove");
        DelLinkBankCardReq banCard = new DelLinkBankCardReq();
        banCard.setAccountId(data.getAccountId());
        banCard.setToken(data.getToken());
        LinkedBankPresenter linkedBankPresenter = (LinkedBankPresenter) presenter;
        ApiClient.Holder.INSTANCE.apiService.deleteLinkBankCard(banCard).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DeleteBankCardObserver(linkedBankPresenter));
    }

    @Override
    public int getTitleResId() {
        // Registration sits here, so a second call on the same instance would make EventBus throw,
        // since it rejects a subscriber that is already registered.
        EventBus.getDefault().register(this);
        super.getTitleResId();
        return 0;
    }

    @Override
    public void reloadData() {
        LinkedBankPresenter linkedBankPresenter = (LinkedBankPresenter) presenter;
        // The fresh card list goes to LinkBankCardObserver with the presenter. This path is shared
        // by dialog dismissal and the repay-card event below.
        ApiClient.Holder.INSTANCE.apiService.queryLinkBankCardList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LinkBankCardObserver(linkedBankPresenter));
    }

    @Override
    public void bindEmptyView(ImageView imageIcon, TextView messageText, Button buttonBottom) {
        imageIcon.setImageResource(R.drawable.cv_empty_bill_list);
        messageText.setText(R.string.main_no_bank_card_text);
        buttonBottom.setText(R.string.main_add_bank_card_text);
        buttonBottom.setOnClickListener(view -> {
            AutoTrackEvents.trackViewOnClick(view);
            AnalyticsTracker.Holder.INSTANCE.logClickEvent("Banks_and_cards_add_Click_Next");
            PayByOrderReq payContent = new PayByOrderReq();
            // The add-card route receives a payment request with order type "7" and the app
            // currency, and its progress bar flag set to false.
            payContent.orderType = "7";
            payContent.currency = MainApplication.getCurrency();
            ARouter.getInstance().build("/core/use_new_card").withBoolean("progress_bar", false).withSerializable("pay_content", payContent).navigation();
        });
    }

    @Override
    public void onItemClick(Object item) {
        LinkBankCardResp.LinkBankCard data = (LinkBankCardResp.LinkBankCard) item;
        // Only a card whose default flag equals 1 opens another screen; a tap on any other card is
        // ignored.
        if (data.getDefaultCard() == 1) {//默认还款卡，点击后进入还款卡列表
            ARouter.getInstance().build("/loan/repay_card_list").navigation();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering after super keeps the subscription alive for the whole lifetime that
        // started in getTitleResId.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so reloadData starts its request from the UI thread, like the
     * other callers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDefaultRepayCardChanged(DefaultRepayCardReplaceMsg msg) {
        reloadData();
    }
}
