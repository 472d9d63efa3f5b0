/*
 * Shows a merchant's auto-deduct orders as two vertical lists, with an empty-state view when both
 * are empty. One list is fed by a "SIGN" query and the other by an "UNSIGN" query. setupView binds
 * the views through ButterKnife and wires one adapter per list, and both adapters report row
 * clicks and recycled rows back to this activity. Every onResume sends both requests and zips
 * their responses into one AutoDeductListResult, which is applied on the main thread only when
 * both succeed. Any failure shows an error dialog with a try-again button and switches the screen
 * to the empty view; tapping a row opens the detail route with that row's item.
 */
package com.galviza.palmpay.ui.activity.autodeduct;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.galviza.palmpartner.R;
import com.galviza.palmpay.core.bean.CommonResult;
import com.galviza.palmpay.core.bean.autodeduct.AutoDeductListReq;
import com.galviza.palmpay.core.bean.autodeduct.AutoDeductListRsp;
import com.galviza.palmpay.custom_view.adapter.BaseRecyclerViewAdapter;

import app.base2.BaseActivity;
import app.base2.BaseObserver;
import app.merchant.api.ApiClient;
import d.h.d.q.b.autodeduct.AutoDeductHomeClickListener;
import app.adapter2.AutoDeductListAdapter;
import app.dialog2.ConfirmAlertDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.schedulers.Schedulers;

/**
 * @Objective The main page of Auto Deduct module
 */
@Route(path = "/main/auto_deduct_home")
public class AutoDeductHomeActivity extends BaseActivity implements BaseRecyclerViewAdapter.ItemViewOnClickListener,
                                                                    RecyclerView.RecyclerListener {

    // region View definition
    @BindView(com.galviza.palmpartner.R.id.textViewHeader1)
    public TextView mTextViewHeader1;
    /**
     * mList1 and mTextViewHeader1 show the signed orders; mList2 and mTextViewHeader2 show the
     * unsigned ones.
     */
    @BindView(com.galviza.palmpartner.R.id.list1)
    public RecyclerView mList1;
    @BindView(com.galviza.palmpartner.R.id.textViewHeader2)
    public TextView mTextViewHeader2;
    @BindView(com.galviza.palmpartner.R.id.list2)
    public RecyclerView mList2;
    /**
     * Shown only when both lists are empty; mViewContainer is shown in every other case.
     */
    @BindView(com.galviza.palmpartner.R.id.emptyView)
    public View mEmptyView;
    @BindView(com.galviza.palmpartner.R.id.viewContainer)
    public View mViewContainer;
    // endregion

    public AutoDeductListAdapter adapter1;
    /**
     * adapter1 backs mList1 with the signed rows and adapter2 backs mList2 with the unsigned rows;
     * applyResult replaces their dataList wholesale.
     */
    public AutoDeductListAdapter adapter2;

    /**
     * Set in setupView and released in onDestroy, so onDestroy relies on setupView having run.
     */
    public Unbinder mUnBinder;

    // region class definition
    public class AutoDeductListResult extends CommonResult {
        /**
         * Both responses are stored only when both queries succeed, so they stay null on any
         * failure; respCode and respMsg carry the combined status.
         */
        public AutoDeductListRsp signedRsp;
        public AutoDeductListRsp unsignedRsp;
    }
    // endregion

    // region override methods
    @Override
    public int getLayoutId() {
        return R.layout.main_activity_auto_deduct_home;
    }

    @Override
    public void initData() {
    }

    /**
     * Both lists get the same setup: a vertical layout, four cached off-screen rows, this activity
     * as recycler listener and click listener.
     */
    @Override
    public void setupView() {
        mUnBinder = ButterKnife.bind(this);
        showCustomHomeAsUp(false);
        setTitle(R.string.main_auto_deduct);
        // The empty view's message and icon are looked up by id and null-checked, so a layout
        // without them is skipped; the message is set to empty text.
        TextView textViewMessage = mEmptyView.findViewById(R.id.textViewMessage);
        ImageView imageViewIcon = mEmptyView.findViewById(R.id.imageViewIcon);
        if (textViewMessage!=null){
            textViewMessage.setText("");
        }
        if (imageViewIcon!=null){
            imageViewIcon.setImageResource(R.drawable.cv_empty_bill_list);
        }
        // Zero elevation removes the action bar's shadow.
        getSupportActionBar().setElevation(0.0F);

        adapter1 = new AutoDeductListAdapter(getApplicationContext());
        mList1.setAdapter(adapter1);
        mList1.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Up to four rows that scroll off screen are kept as ready views before they go to the
        // recycle pool, which is when onViewRecycled runs.
        mList1.setItemViewCacheSize(4);
        mList1.setRecyclerListener(this);
        // Row clicks come back to OnItemViewOnClick on this activity.
        adapter1.itemViewOnClickListener = this;

        adapter2 = new AutoDeductListAdapter(getApplicationContext());
        mList2.setAdapter(adapter2);
        mList2.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mList2.setItemViewCacheSize(4);
        mList2.setRecyclerListener(this);
        adapter2.itemViewOnClickListener = this;
    }

    @Override
    public void processLogic() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads both lists every time the screen returns to the foreground, including its first
        // display and a return from a detail screen.
        loadAutoDeductLists();
    }

    @Override
    public void OnItemViewOnClick(View view, Object data, RecyclerView.ViewHolder holder) {
        // The cast assumes the adapters hand over ListBean rows; a null item does nothing.
        AutoDeductListRsp.DataBean.ListBean item = (AutoDeductListRsp.DataBean.ListBean) data;
        if (item != null) {
            // The whole item is passed as a Parcelable under "extra_data", so the target screen
            // reads it from its intent extras under that key.
            ARouter.getInstance().build("/main/auto_deduct_detail")
                                .withParcelable("extra_data", item)
                                .navigation();
        }
    }

    @Override
    public void onDestroy() {
        // Unbinding nulls the bound view fields; a second unbind would throw from the binding
        // class.
        mUnBinder.unbind();
        super.onDestroy();
    }


    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Only this adapter's holders carry an icon. Clearing it through Glide cancels any pending
        // load for the row and releases its image, so a reused row does not show the previous
        // row's image.
        if (holder instanceof AutoDeductListAdapter.AutoDeductViewHolder){
            AutoDeductListAdapter.AutoDeductViewHolder viewHolder=(AutoDeductListAdapter.AutoDeductViewHolder)holder;
            Glide.with(this).clear(viewHolder.icon);
        }
    }
    // endregion

    // region methods related with ui update
    public final void updateVisibility(boolean isList1Empty, boolean isList2Empty) {
        // Example: if the signed list is empty and the unsigned list is not, header1 and list1
        // become GONE, header2 and list2 VISIBLE, the container VISIBLE and the empty view GONE.
        // Only when both are empty is the container hidden and the empty view shown.
        mTextViewHeader1.setVisibility(isList1Empty ? View.GONE : View.VISIBLE);
        mList1.setVisibility(isList1Empty ? View.GONE : View.VISIBLE);
        mTextViewHeader2.setVisibility(isList2Empty ? View.GONE : View.VISIBLE);
        mList2.setVisibility(isList2Empty ? View.GONE : View.VISIBLE);
        mViewContainer.setVisibility(isList1Empty && isList2Empty ? View.GONE : View.VISIBLE);
        mEmptyView.setVisibility(isList1Empty && isList2Empty ? View.VISIBLE : View.GONE);
    }

    /**
     * The OK button gets a listener built from this activity, and the cancel button only gets a
     * label here.
     */
    private void showError(final String msg) {
        ConfirmAlertDialog.ConfirmAlertDialogBuilder builder = new ConfirmAlertDialog.ConfirmAlertDialogBuilder(this);
        builder.setTitle(com.galviza.palmpartner.R.string.core_title_error_info);
        builder.message = msg;
        builder.setOkButton(com.galviza.palmpartner.R.string.core_try_again, new AutoDeductHomeClickListener(this));
        builder.setCancelText(com.galviza.palmpartner.R.string.core_cancel);
        builder.show();
    }

    /**
     * A null result changes nothing. A missing or empty list leaves that adapter's previous rows
     * in place, and updateVisibility hides the list instead.
     */
    private void applyResult(AutoDeductListResult result) {
        if (result != null) {
            if (!isListEmpty(result.signedRsp)) {
                adapter1.dataList = result.signedRsp.data.list;
                adapter1.notifyDataSetChanged();
            }

            if (!isListEmpty(result.unsignedRsp)) {
                adapter2.dataList = result.unsignedRsp.data.list;
                adapter2.notifyDataSetChanged();
            }

            updateVisibility(isListEmpty(result.signedRsp), isListEmpty(result.unsignedRsp));
        }
    }

    /**
     * Null-safe at each level: a null response, null data, a null list or zero rows all count as
     * empty.
     */
    public final boolean isListEmpty(AutoDeductListRsp rsp) {
        return rsp == null || rsp.data == null || rsp.data.list == null || rsp.data.list.isEmpty();
    }

    /**
     * Reloads both lists of the given activity.
     */
    public static void reloadLists(AutoDeductHomeActivity activity) {
        // Runs the same load as onResume on the given activity, which must not be null.
        activity.loadAutoDeductLists();
    }

    /**
     * Query all auto deduct list includes signed list and unsigned list.
     * Only if both of signed list and unsigned list to be queried are successful, get the success result;
     * otherwise get the failed result.
     */
    public final void loadAutoDeductLists() {
        // The loading dialog opened here is closed again in both onSuccess and onFailure.
        showLoadingDialog(true);

        // Signed list to be queried all
        AutoDeductListReq signedReq = new AutoDeductListReq();
        signedReq.orderType = "SIGN";
        signedReq.pageNum = 1;
        // Page 1 with Integer.MAX_VALUE as the page size asks for every matching order in one
        // page, so no paging is done.
        signedReq.pageSize = Integer.MAX_VALUE;
        Observable<AutoDeductListRsp> signedObservable = ApiClient.Holder.INSTANCE.apiService.queryAutoDeductList(signedReq);

        // Unsigned list to be queried all
        AutoDeductListReq unsignedReq = new AutoDeductListReq();
        unsignedReq.orderType = "UNSIGN";
        unsignedReq.pageNum = 1;
        unsignedReq.pageSize = Integer.MAX_VALUE;
        Observable<AutoDeductListRsp> unsignedObservable = ApiClient.Holder.INSTANCE.apiService.queryAutoDeductList(unsignedReq);

        // zip pairs the first response of each query into one result. An error from either source
        // ends the whole chain, so one failed query fails both lists.
        Observable.zip(signedObservable, unsignedObservable, new BiFunction<AutoDeductListRsp, AutoDeductListRsp, AutoDeductListResult>() {
            @Override
            public AutoDeductListResult apply(AutoDeductListRsp signedRsp, AutoDeductListRsp unsignedRsp) throws Exception {
                AutoDeductListResult ret = new AutoDeductListResult();
                // If either response is missing, the result gets a fixed failure code and the
                // no-auto-deduct message.
                if (signedRsp==null||unsignedRsp==null){
                    ret.setRespCode("FFFFFFFF");
                    ret.setRespMsg(getString(com.galviza.palmpartner.R.string.main_no_auto_deduct));
                }else {
                    // A failed signed response takes priority, then a failed unsigned one. Only
                    // when both succeed are the responses kept, along with the signed response's
                    // code and message. Example: signed ok and unsigned failed gives the unsigned
                    // code and message, and both lists stay null.
                    if (!signedRsp.isSuccess()) {
                        ret.setRespCode(signedRsp.getRespCode());
                        ret.setRespMsg(signedRsp.getRespMsg());
                    } else {
                        if (unsignedRsp.isSuccess()) {
                            ret.setRespCode(signedRsp.getRespCode());
                            ret.setRespMsg(signedRsp.getRespMsg());
                            ret.signedRsp = signedRsp;
                            ret.unsignedRsp = unsignedRsp;
                        } else {
                            ret.setRespCode(unsignedRsp.getRespCode());
                            ret.setRespMsg(unsignedRsp.getRespMsg());
                        }
                    }
                }
                return ret;
            }
        })
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BaseObserver<AutoDeductListResult>() {
                                @Override
                                public void onSuccess(AutoDeductListResult result) {
                                    showLoadingDialog(false);
                                    // A non-success result carries no lists, so the error dialog
                                    // is shown and the screen falls back to the empty view.
                                    if (result.isSuccess()) {
                                        applyResult(result);
                                    } else {
                                        showError(result.getRespMsg());
                                        updateVisibility(true, true);
                                    }
                                }

                                @Override
                                public void onSubscribe(Disposable d) {
                                    addSubscription(d);
                                }

                                @Override
                                public void onFailure(String msg) {
                                    // Same fallback as a non-success result: close the loader,
                                    // show the message with a try-again button and show the empty
                                    // view.
                                    showLoadingDialog(false);
                                    showError(msg);
                                    updateVisibility(true, true);
                                }
                            });
    }
    // endregion
}
