/*
 * Lists the user's linked cards or withdrawal bank accounts and unlinks the one the user swipes to
 * delete. cardType picks the mode: 35 loads and unlinks linked accounts, and any other value works
 * on withdrawal bank accounts; the same value chooses the title and the empty hint. Each onResume
 * reloads cardList and hands it to the adapter, and updateEmptyState swaps the list for the
 * no-card area when it is empty. Deleting an item stores it in selectedCard and opens a confirm
 * dialog. Confirming routes to authentication with request code 121, and only an OK result sends
 * the unlink request for selectedCard.
 */
package com.galviza.palmpay.cash_in.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.daimajia.swipe.util.Attributes;
import com.galviza.palmpay.cash_in.ui.adapter.UnLinkBandCardAdater;
import com.galviza.palmpay.core.bean.BankCardInfo;
import com.galviza.palmpay.core.bean.req.DelWithdrawCardReq;
import com.galviza.palmpay.core.bean.req.QueryLinkedAccountReq;
import com.galviza.palmpay.core.bean.req.QueryWithdrawBankAccReq;
import com.galviza.palmpay.core.bean.req.UnLinkAccountReq;
import com.galviza.palmpay.core.bean.rsp.QueryLinkedAccountRsp;
import com.galviza.palmpay.core.bean.rsp.WithdrawBankAccRsp;
import com.galviza.palmpay.core.db.entity.User;
import com.galviza.palmpay.core.dialog.UnlinkConfirmDialog;
import com.galviza.palmpay.custom_view.model.ModelTitleBar;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.res.drawable.ResLayouts;
import app.res.drawable.StringResources;
import app.res.drawable.ViewIds;
import cashin.recharge.api.RechargeServiceProvider;
import app.cashin.callback.UnLinkBankCardCallback;
import app.cashin.callback.UnLinkBankCardSimpleCallback;
import app.base2.BaseActivity;
import app.base2.BaseObserver;
import app.base2.MainApplication;
import app.merchant.api.ApiClient;
import net.ralmero.callback.ResponseCallback;
import app.analytics.DisplayUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 解除绑定的银行卡
 */
@Route(path = "/cashout/unlink_bankcard")
public class UnLinkBankCardActivity extends BaseActivity {
    /**
     * Filled from the CARD_TYPE extra by ARouter injection in setupView. 35 is both the default
     * and the value that selects linked-account mode in initData, onResume, onActivityResult and
     * updateEmptyState.
     */
    @Autowired(name = "CARD_TYPE")
    public int cardType = 35;

    /**
     * Local user read from the repository in initData; loadWithdrawBankAccounts reads its member
     * id.
     */
    public User user;
    public RecyclerView recyclerView;
    /**
     * Backing list shared by both loaders and handed to the adapter; first-page responses clear it
     * and later pages append to it.
     */
    public List<BankCardInfo> cardList;

    public ModelTitleBar titleBar;
    public UnLinkBandCardAdater adapter;
    public LinearLayout noCardArea;
    public TextView hintText;
    public Button completeButton;
    /**
     * Card chosen in the delete handler and read in onActivityResult once authentication returns
     * OK. Nothing shown here clears it, so it stays set across reloads.
     */
    public BankCardInfo selectedCard;
    /**
     * Created once in setupView; its confirm callback starts authentication for the card held in
     * selectedCard.
     */
    public UnlinkConfirmDialog confirmDialog;

    /**
     * Shared by the complete button and the title bar's right text, so a tap on either reaches
     * onCompleteClick.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == ViewIds.lnc_complete_btn || id == ViewIds.mtb_right_tv) {
                onCompleteClick();
            }
        }
    };

    @Override
    public int getLayoutId() {
        return ResLayouts.cash_in_activity_unlink_bandcard;
    }

    @Override
    public void initData() {
        user = MainApplication.getInstance().getRepository().getLocalUser();
        // Reads cardType, which injection in setupView fills, and titleBar, which setupView finds,
        // so both must be set before this runs.
        if (cardType == 35) {
            titleBar.titleTv.setText(StringResources.ci_unlink_bank_card);
        } else {
            titleBar.titleTv.setText(StringResources.ci_unlink_bank_account);
        }
    }


    @Override
    public void setupView() {
        // Injection must happen before cardType is read; otherwise the default 35 is used whatever
        // the CARD_TYPE extra says.
        ARouter.getInstance().inject(this);
        recyclerView = (RecyclerView) findViewById(ViewIds.ciaub_rcv);
        noCardArea = (LinearLayout) findViewById(ViewIds.ciaub_no_card_area);
        completeButton = (Button) findViewById(ViewIds.lnc_complete_btn);
        titleBar = (ModelTitleBar) findViewById(ViewIds.ciaub_title_bar);
        hintText = (TextView) findViewById(ViewIds.lnc_result_content_tv);

        adapter = new UnLinkBandCardAdater(this);
        // Single mode keeps at most one row's swipe menu open at a time.
        adapter.setMode(Attributes.Mode.Single);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Spacing comes from itemDecoration: an extra top gap on the first row and a bottom gap on
        // every row.
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter);
        titleBar.rightTv.setOnClickListener(clickListener);

        cardList = new ArrayList<>();

        confirmDialog = new UnlinkConfirmDialog(this);
        // Confirming starts authentication for a result with request code 121; onActivityResult
        // matches that code and then unlinks selectedCard.
        confirmDialog.callBack = new UnlinkConfirmDialog.CallBack() {
            @Override
            public void onConfirm() {
                ARouter.getInstance().build("/account/authentication").navigation(UnLinkBankCardActivity.this,121);
                confirmDialog.dismiss();
            }
        };
        adapter.itemClickListener = new UnLinkBandCardAdater.ItemViewClickListener() {
            @Override
            public void OnItemViewClick(View view, BankCardInfo bankCardInfo, RecyclerView.ViewHolder viewHolder) {
                // Only the swipe menu's delete view reacts. The tapped card becomes the pending
                // unlink target, and its swipe layout is closed so the row snaps back while the
                // dialog is up.
                if (view.getId() == ViewIds.ciubi_menu_delete) { // delete card
                    confirmDialog.show();
                    selectedCard = bankCardInfo;//将要解绑的卡
                    if (viewHolder instanceof UnLinkBandCardAdater.CardViewHolder) {
                        UnLinkBandCardAdater.CardViewHolder cardViewHolder = (UnLinkBandCardAdater.CardViewHolder) viewHolder;
                        cardViewHolder.swipeLayout.close();
                    }
                }
            }
        };

        completeButton.setOnClickListener(clickListener);
    }

    @Override
    public void processLogic() {
    }

    /**
     * Example: with three cards, the first gets 10dp above it and each card gets 15dp below it.
     * That gives 15dp between rows and after the last one.
     */
    public RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            int position = parent.getChildLayoutPosition(view);
            if (position == 0) {
                outRect.top = SizeUtils.dp2px(10);
            }
            outRect.bottom = SizeUtils.dp2px(15);
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only Activity.RESULT_OK goes on, so a cancelled authentication leaves the card linked. With no
        // selected card nothing is sent.
        if (requestCode == 121 && resultCode == Activity.RESULT_OK) {
            if (selectedCard != null) {
                // Linked-account mode shows the loading dialog, then sends accountId, token and
                // remark to unlinkedAccount. The request runs on the io scheduler and its callback
                // is delivered on the main thread.
                if (cardType == 35) {
                    showLoadingDialog(true);
                    UnLinkAccountReq req = new UnLinkAccountReq();
                    req.accountId = selectedCard.accountId;
                    req.token = selectedCard.token;
                    req.remark = selectedCard.remark;
                    ApiClient.Holder.INSTANCE.apiService.unlinkedAccount(req)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new UnLinkBankCardCallback(this));
                } else {
                    // Withdrawal mode sends cardNo as the bank account number;
                    // loadWithdrawBankAccounts copies bankAccountNo into cardNo so this carries
                    // the server's value.
                    String accountId = selectedCard.cardNo;
                    String memberId = selectedCard.memberId;
                    DelWithdrawCardReq req = new DelWithdrawCardReq();
                    req.setBankAccountNo(accountId);
                    req.setMemberId(memberId);
                    ApiClient.Holder.INSTANCE.apiService.delWithdrawBankAcc(req)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new UnLinkBankCardSimpleCallback(this));
                }
            }
        }
    }

    private void onCompleteClick() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the list when the user returns from another screen,
        // so a card removed meanwhile drops off.
        if (cardType == 35) {
            loadLinkedAccounts();
        } else {
            loadWithdrawBankAccounts();
        }
    }

    /**
     * Fetches withdrawal bank accounts and shows them; unlike loadLinkedAccounts, it shows no
     * loading dialog.
     */
    public final void loadWithdrawBankAccounts() {
        QueryWithdrawBankAccReq req = new QueryWithdrawBankAccReq();
        req.memberId = user.getMemberId();
        req.pageNum = 1;
        req.pageSize = 40;
        RechargeServiceProvider.Holder.INSTANCE.rechargeService.queryWithdrawBankAcc()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WithdrawBankAccRsp>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(WithdrawBankAccRsp response) {
                        if (response != null && response.data != null) {
                            int curPage = response.data.curPage;
                            // Page 0 or 1 replaces the list and any later page appends to it. For
                            // example, curPage 2 adds its cards after those already held.
                            if (curPage == 0 || curPage == 1) {
                                cardList.clear();
                            }
                            // Copies bankAccountNo into cardNo because the delete request in
                            // onActivityResult reads cardNo.
                            for (BankCardInfo card : response.data.list) {
                                card.cardNo = card.bankAccountNo;
                            }
                            cardList.addAll(response.data.list);
                            // The adapter receives the shared list, then updateEmptyState chooses
                            // between the list and the no-card area.
                            adapter.setCards(cardList);
                            updateEmptyState(cardList);
                        } else {
                            // A null response or null data leaves the current list and its
                            // visibility unchanged.
                            Log.e(TAG, "queryWithdrawBankAcc response.body() == null");
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        ToastUtils.showShort("query bankcard information fail");
                    }
                });
    }

    public final void loadLinkedAccounts() {
        // The loading dialog is hidden on each of the three outcomes below: data, empty body, or
        // failure.
        showLoadingDialog(true);
        QueryLinkedAccountReq req = new QueryLinkedAccountReq();
        req.memberId = "111";
        req.pageNum = 1;
        req.pageSize = 40;
        Call<QueryLinkedAccountRsp> call = RechargeServiceProvider.Holder.INSTANCE.rechargeService.queryLinkedAccount();
        call.enqueue(new ResponseCallback<QueryLinkedAccountRsp>() {
            @Override
            public void onSuccess(Call<QueryLinkedAccountRsp> call, Response<QueryLinkedAccountRsp> response) {
                QueryLinkedAccountRsp queryLinkedAccountRsp = response.body();
                if (queryLinkedAccountRsp != null && queryLinkedAccountRsp.data != null) {
                    int curPage = queryLinkedAccountRsp.data.curPage;
                    // Same paging rule as the withdrawal loader: page 0 or 1 clears the list
                    // first, and later pages append.
                    if (curPage == 0 || curPage == 1) {
                        cardList.clear();
                    }
                    cardList.addAll(queryLinkedAccountRsp.data.list);
                    adapter.setCards(cardList);
                    showLoadingDialog(false);
                    updateEmptyState(cardList);
                } else {
                    Log.e(TAG, "查询管理银行卡 queryLinkedAccount() queryLinkedAccountRsp==null");
                    showLoadingDialog(false);
                }
            }


            @Override
            public void onFailure(Call<QueryLinkedAccountRsp> call, Throwable t) {
                ToastUtils.showShort("Failed to query linked account" + t.getMessage());
                showLoadingDialog(false);
            }
        });
    }

    /**
     * A null or empty list hides the RecyclerView and shows the no-card area, with a hint chosen
     * by cardType and passed through DisplayUtils.setMaskedRedText. Otherwise the list is shown
     * and the area is hidden.
     */
    private void updateEmptyState(List cardList) {
        if (cardList == null || cardList.isEmpty()) {
            noCardArea.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            if (cardType == 35) {
                DisplayUtils.setMaskedRedText(hintText, getResources().getString(StringResources.add_card_hint1));
            } else {
                DisplayUtils.setMaskedRedText(hintText, getResources().getString(StringResources.add_card_hint2));
            }
        } else {
            noCardArea.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens UnlinkResultActivity with the IS_SUCCESS extra, which that screen reads to choose its
     * success or failure texts and icon.
     */
    public static void showResult(UnLinkBankCardActivity context, boolean isSuccess) {
        Intent intent = new Intent(context, UnlinkResultActivity.class);
        intent.putExtra("IS_SUCCESS", isSuccess);
        context.startActivity(intent);
    }
}
