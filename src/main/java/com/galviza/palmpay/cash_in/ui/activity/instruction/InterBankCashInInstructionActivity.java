/*
 * Shows the inter-bank cash-in screen, with the account number passed in by the router, a button
 * that copies it, and a three-column grid of bank icons fetched from the recharge service.
 * setupView injects the extra and finds the views. initData then uses those views to wire the
 * listeners and the adapter, and processLogic starts the request. The request runs on an IO thread
 * and its result comes back on the main thread. A successful response replaces the adapter's list,
 * and a reported error offers a retry dialog. Tapping a bank opens the detail screen with that
 * bank's instruction bean.
 */
package com.galviza.palmpay.cash_in.ui.activity.instruction;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.galviza.palmpay.cash_in.bean.response.BankCashInInstructionBean;
import com.galviza.palmpay.cash_in.bean.response.FundInstructionRsp;
import com.galviza.palmpay.custom_view.adapter.BaseRecyclerViewAdapter;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.util.StringBuilderUtils;
import com.alibaba.android.arouter.launcher.ARouter;
import app.res.drawable.ResLayouts;
import app.res.drawable.StringResources;
import app.res.drawable.ViewIds;
import cashin.recharge.api.RechargeServiceProvider;
import app.autotrack.AutoTrackEvents;
import app.base2.BaseActivity;
import app.base2.BaseObserver;
import app.base2.MainApplication;
import app.dialog2.ConfirmAlertDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

@Route(path = "/cash_in_out/InterBankCashInInstruction")
public class InterBankCashInInstructionActivity extends BaseActivity {
    public TextView accountNoText;
    public ImageView copyIcon;
    public RecyclerView bankListView;
    public InstructionAdapter adapter;

    public TextView fundText;

    /**
     * The generated injector fills this from the "extra_data" intent string, and it is shown as
     * the account number.
     */
    @Autowired(name = "extra_data")
    public String extraData;

    @Override
    public int getLayoutId() {
        return ResLayouts.ci_activity_inter_bank_cash_in_instruction;
    }

    @Override
    public void setupView() {
        // This must run before initData reads extraData, because it is what populates that field
        // from the launching intent.
        ARouter.getInstance().inject(this);
        showCustomHomeAsUp(false);
        getSupportActionBar().setElevation(0);//去掉阴影
        setTitle(StringResources.ci_fund_instructions);

        accountNoText = (TextView) findViewById(ViewIds.tvAccountNo);
        copyIcon = (ImageView) findViewById(ViewIds.ivCopy);
        bankListView = (RecyclerView) findViewById(ViewIds.bankList);

        fundText = (TextView) findViewById(ViewIds.tvFund);
        // Merchants get no link to recharge. Other users see the fund text and are sent to
        // "/cashin/recharge" when they tap it.
        if(MainApplication.getInstance().getCurrentUser().isMerchant()){
            fundText.setVisibility(View.GONE);
        }
        else {
            fundText.setVisibility(View.VISIBLE);
            fundText.setOnClickListener(v-> StringBuilderUtils.navigate(v, "/cashin/recharge"));
        }
    }

    @Override
    public void initData() {
        // This relies on setupView having already found copyIcon and accountNoText.
        copyIcon.setOnClickListener(v-> {
            AutoTrackEvents.trackViewOnClick(v);
            CharSequence accountNo = accountNoText.getText();
            // Nothing is copied or toasted while the account number is null or empty.
            if (TextUtils.isEmpty(accountNo)) {
                return;
            }
            // Spaces are stripped, so grouped display text such as "0123 4567" is copied as
            // "01234567".
            ClipboardUtils.copyText(accountNo.toString().replace(" ", ""));
            ToastUtils.showLong(StringResources.ci_account_no_copied);
        });
        adapter = new InstructionAdapter(this);
        bankListView.setLayoutManager(new GridLayoutManager(this, 3));
        // Each cell gets 10dp below and 5dp on each side, so neighbouring columns end up 10dp
        // apart.
        bankListView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = SizeUtils.dp2px(10);
                outRect.left = SizeUtils.dp2px(5);
                outRect.right = SizeUtils.dp2px(5);
            }
        });
        bankListView.setAdapter(adapter);

        // The cast holds as long as the list the adapter shows holds BankCashInInstructionBean
        // items, which is the type the adapter is declared on.
        adapter.itemViewOnClickListener = (view, item, holder) ->
                InterBankCashInInstructionDetailActivity.start(this, (BankCashInInstructionBean) item);

        // A null extraData leaves the text empty, which also makes the copy action above do
        // nothing.
        accountNoText.setText(extraData);
    }

    @Override
    public void processLogic() {
        loadFundInstructions();
    }

    private void loadFundInstructions() {
        // The loading dialog is hidden again in both onSuccess and onFailure, so either outcome
        // clears it.
        showLoadingDialog(true);
        RechargeServiceProvider.Holder.INSTANCE.rechargeService.getFundInstruction()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<FundInstructionRsp>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The disposable is handed to the activity through addSubscription, so the
                        // request is tracked with the screen's other subscriptions.
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(FundInstructionRsp rsp) {
                        showLoadingDialog(false);
                        // If a response arrives but reports failure, its message is shown in an
                        // error dialog. That dialog's OK button reissues the whole request,
                        // including the loading dialog.
                        if (rsp.isSuccess()) {
                            bindInstructions(rsp.data);
                        } else {
                            ConfirmAlertDialog.ConfirmAlertDialogBuilder builder = new ConfirmAlertDialog.ConfirmAlertDialogBuilder(InterBankCashInInstructionActivity.this);
                            builder.setTitle(StringResources.core_title_error_info);
                            builder.message = rsp.getRespMsg();
                            builder.setOkButton(StringResources.core_try_again, v -> {
                                AutoTrackEvents.trackViewOnClick(v);
                                loadFundInstructions();
                            });
                            builder.setCancelText(StringResources.core_cancel);
                            builder.show();
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // The onFailure path only toasts msg and, unlike the error dialog, offers
                        // no retry.
                        showLoadingDialog(false);
                        ToastUtils.showLong(msg);
                    }
                });
    }

    private void bindInstructions(FundInstructionRsp.DataBean dataBean) {
        // A null body or a null list leaves the current grid as it is rather than clearing it.
        if (dataBean != null && dataBean.fundInstructionList != null) {
            // The adapter keeps a reference to the response's own list, and the full refresh
            // redraws every cell.
            adapter.dataList = dataBean.fundInstructionList;
            adapter.notifyDataSetChanged();
        }
    }

    public class InstructionAdapter extends BaseRecyclerViewAdapter<BankCashInInstructionBean> {

        public InstructionAdapter(Context ctx) {
            super(ctx);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Holders of any other type are left unbound.
            if (holder instanceof InstructionViewHolder) {
                InstructionViewHolder viewHolder = (InstructionViewHolder) holder;
                BankCashInInstructionBean bean = dataList.get(position);
                // The grid shows only bankIcon2, while the detail screen uses bankIcon1 and
                // bankBackground.
                String url = bean.bankIcon2;
                Glide.with(viewHolder.iconImage)
                        .load(url)
                        .into(viewHolder.iconImage);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(ResLayouts.ci_layout_inter_bank_cash_in_instruction_item, parent, false);
            return new InstructionViewHolder(view);
        }

        public class InstructionViewHolder extends BaseRecyclerViewAdapter.BaseViewHolder {
            public ImageView iconImage;

            public InstructionViewHolder(View view) {
                super(view);
                // The base adapter's shared clickListener is attached to the whole cell, not just
                // the icon.
                view.setOnClickListener(clickListener);

                iconImage = (ImageView) view.findViewById(ViewIds.ivIcon);
                ViewGroup.LayoutParams layout = iconImage.getLayoutParams();
                // The params are changed before the view is first laid out, so each icon is fixed
                // at 80dp tall.
                layout.height = SizeUtils.dp2px(80);
            }
        }
    }
}
