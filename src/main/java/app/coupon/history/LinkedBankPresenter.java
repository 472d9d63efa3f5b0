/*
 * Issues the four linked-bank requests for the card and account screen: list linked cards, list
 * linked accounts, and delete either one. Each call subscribes on IO, observes on the main thread
 * and hands the result to its own observer class, which registers the subscription back here and
 * reaches the view only when it is not null. This class shows no loading state of its own.
 */
package app.coupon.history;

import com.galviza.palmpay.core.bean.DelLinkBankCardReq;
import com.galviza.palmpay.ui.mvp.contract.BankCardAndAccountContract$IView;
import com.galviza.palmpay.ui.mvp.contract.BankCardAndAccountContract$IPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.base2.BasePresenter;
import app.merchant.api.ApiClient;

public class LinkedBankPresenter extends BasePresenter<BankCardAndAccountContract$IView> implements BankCardAndAccountContract$IPresenter {
    @Override
    public void queryLinkBankCardList() {
        ApiClient.getInstance().apiService.queryLinkBankCardList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LinkBankCardObserver(this));
    }

    @Override
    public void queryLinkBankAccountList() {
        ApiClient.getInstance().apiService.queryLinkBankAccountList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LinkBankAccountObserver(this));
    }

    @Override
    public void deleteLinkBankAccount(String cardId) {
        ApiClient.getInstance().apiService.deleteLinkBankAccount(cardId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DeleteBankAccountObserver(this));
    }

    /**
     * Cards are deleted with a request object, while accounts take just an id; both results reach
     * the view through showDeleteResult.
     */
    @Override
    public void deleteLinkBankCard(DelLinkBankCardReq req) {
        ApiClient.getInstance().apiService.deleteLinkBankCard(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DeleteBankCardObserver(this));
    }
}
