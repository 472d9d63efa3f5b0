/*
 * Shows the payment items of one biller, fetched from the teller API, and lets the user open a
 * payment order for one or mark it as a favourite. setupView injects the route extras, then builds
 * an adapter whose row type is fixed by categoryId: "2" or "5" give rows with an amount and a
 * favourite star, and any other value gives a single text line. processLogic sends the list
 * request, and the presenter's subscribers receive the responses; showPaymentItemList and
 * refreshPaymentItemList are the view callbacks that redraw the adapter. Clicking a row routes to
 * the order screen, while clicking the star sends an add or delete favourite request.
 */
package com.galviza.palmpay.teller.ui.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import app.util.StringBuilderUtils;
import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.custom_view.adapter.BaseRecyclerViewAdapter;
import com.galviza.palmpay.teller.bean.AddFavoriteReq;
import com.galviza.palmpay.teller.bean.DelFavoriteReq;
import com.galviza.palmpay.teller.bean.PaymentItemBean;
import com.galviza.palmpay.teller.bean.PaymentItemListReq;
import com.galviza.palmpay.teller.ui.mvp.contract.PickPaymentItemContract;
import app.autotrack.AutoTrackEvents;
import app.base2.BasePresenterDialogFragment;
import app.base2.MainApplication;
import com.wallet.app.teller.R;
import app.teller.api.TellerApiClient;
import teller.recentbiller.PickPaymentItemPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

@Route(path = "/quick_teller/pick_payment_item")
public class PickPaymentItemActivity extends BasePresenterDialogFragment implements PickPaymentItemContract.View {
    public RecyclerView recyclerView;
    public PaymentItemListAdapter adapter;

    /**
     * Holds "2" only until inject runs in setupView; after that it is whatever the caller passed,
     * or null when the extra is absent.
     */
    @Autowired(name = "categoryId")
    public String categoryId = "2";

    @Autowired(name = "billerId")
    public String billerId;

    @Autowired(name= "billerName")
    public String billerName;

    @Autowired(name= "customerField1")
    public String customerField1;

    @Override
    public IBasePresenter createPresenter() {
        return new PickPaymentItemPresenter();
    }

    @Override
    public void initData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.qt_activity_pick_payment_item;
    }

    @Override
    public void setupView() {
        // Must run first, because the title, the adapter mode and the click fallbacks below all
        // read the injected fields.
        ARouter.getInstance().inject(this);
        showCustomHomeAsUp(false);
        setTitle(billerName);
        getSupportActionBar().setElevation(0f);

        recyclerView = findViewById(R.id.paymentItemList);

        // Favourite mode is fixed for the adapter's lifetime; for example categoryId "5" gives
        // star rows, while "3" or null gives plain text rows.
        adapter = new PaymentItemListAdapter(getApplicationContext(), "2".equals(categoryId)
                || "5".equals(categoryId));

        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setItemViewCacheSize(8);
        recyclerView.setAdapter(adapter);
        adapter.itemViewOnClickListener = new BaseRecyclerViewAdapter.ItemViewOnClickListener<PaymentItemBean>() {
            @Override
            public void OnItemViewOnClick(View view, PaymentItemBean bean, RecyclerView.ViewHolder holder) {
                // Blank biller fields on the item are filled from the screen's extras before
                // routing, so the order screen gets the screen's values when the item carries
                // none; this writes into the bean held in the adapter's list.
                if (TextUtils.isEmpty(bean.billerName)) {
                    bean.billerName = billerName;
                }

                if(TextUtils.isEmpty(bean.customerField1)) {
                    bean.customerField1 = customerField1;
                }
                if (TextUtils.isEmpty(bean.billerId)) {
                    bean.billerId = billerId;
                }

                // The order screen gets the item's own categoryId, not the screen's, and the whole
                // bean as a Parcelable.
                ARouter.getInstance().build("/quick_teller/create_payment_order")
                        .withParcelable("payment_item", bean)
                        .withString("categoryId", bean.categoryId)
                        .navigation();
            }
        };
    }

    @Override
    public void processLogic() {
        super.processLogic();

        // The cast holds because createPresenter returns a PickPaymentItemPresenter.
        PickPaymentItemPresenter presenter = (PickPaymentItemPresenter) this.presenter;
        PaymentItemListReq req = new PaymentItemListReq();
        req.billerId = billerId;
        req.categoryId = categoryId;
        presenter.view.showLoadingView(true);
        // The request runs on the io scheduler and its result is delivered on the main thread, so
        // the subscriber can update views; the subscriber receives the presenter to report back
        // through.
        TellerApiClient.SingletonHolder.INSTANCE.apiService.getPaymentItemList(req).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PickPaymentItemPresenter.PaymentItemListSubscriber(presenter));
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    @Override
    public void refreshPaymentItemList(boolean myFavorite, String paymentItemId) {
        // Only a true flag flips the stored favourite state, and it does so for every item whose
        // paymentItemId matches; false just redraws the list. For example, flag true with id "A"
        // turns a favourite item "A" into a non-favourite.
        if (myFavorite) {
            for (PaymentItemBean bean : adapter.dataList) {
                if (bean.paymentItemId.equals(paymentItemId)) {
                    bean.myFavorite = !bean.myFavorite;
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showPaymentItemList(List<PaymentItemBean> data) {
        // A null or empty response keeps the previous list on screen instead of clearing it.
        if (data != null && !data.isEmpty()) {
            adapter.dataList = data;
            adapter.notifyDataSetChanged();

        }
    }

    @Override
    public void showLoadingView(boolean val) {
        showLoadingDialog(val);
    }

    /**
     * Adapter for the item list; favoriteMode picks both the holder that is created and the way it
     * is bound, so the two methods must agree.
     */
    public class PaymentItemListAdapter extends BaseRecyclerViewAdapter<PaymentItemBean> {
        public boolean favoriteMode;

        public PaymentItemListAdapter(Context cxt, boolean mode) {
            super(cxt);
            favoriteMode = mode;
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            PaymentItemBean itemBean = dataList.get(position);
            // The holder casts below hold only because onCreateViewHolder chose the holder type
            // from the same favoriteMode.
            if (favoriteMode) {
                ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
                itemViewHolder.mTextViewLine1.setText(itemBean.paymentItemName);
                // A positive amount is shown as the currency symbol, a space and the amount; zero
                // or less shows the prompt to fill in an amount.
                if (itemBean.amount > 0) {
                    StringBuilderUtils.setAmountText(itemBean.amount,
                            new StringBuilder().
                                    append(MainApplication.getCurrencySymbol()).
                                    append(" "),
                            itemViewHolder.mTextViewLine2);
                } else {
                    itemViewHolder.mTextViewLine2.setText(R.string.qt_fill_amount);
                }
                // The tag carries the bound item to the star's onClick, and the selected state
                // draws the current favourite flag.
                itemViewHolder.mImageViewFavorite.setTag(itemBean);
                itemViewHolder.mImageViewFavorite.setSelected(itemBean.myFavorite);
            } else {
                UtilitiesItemViewHolder utilitiesItemViewHolder = (UtilitiesItemViewHolder) holder;
                utilitiesItemViewHolder.mTextViewText.setText(itemBean.paymentItemName);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (favoriteMode) {
                // Inflated without a parent, so layout params from the XML root are not applied to
                // the row.
                return new ItemViewHolder(View.inflate(context, R.layout.qt_layout_payment_item_list_item, null));
            } else {
                return new UtilitiesItemViewHolder(View.inflate(context, R.layout.qt_layout_biller_list_item, null));
            }
        }


        public class UtilitiesItemViewHolder extends BaseRecyclerViewAdapter<PaymentItemBean>.BaseViewHolder {
            @BindView(R.id.textViewText)
            public TextView mTextViewText;

            public UtilitiesItemViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                // Row clicks go to the base adapter's clickListener rather than to a handler here.
                itemView.setOnClickListener(clickListener);
            }
        }

        public class ItemViewHolder extends BaseRecyclerViewAdapter<PaymentItemBean>.BaseViewHolder implements View.OnClickListener {
            @BindView(R.id.textViewLine1)
            public TextView mTextViewLine1;
            @BindView(R.id.textViewLine2)
            public TextView mTextViewLine2;
            @BindView(R.id.imageViewFavorite)
            public ImageView mImageViewFavorite;

            public ItemViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                itemView.setOnClickListener(clickListener);
                // The star is made visible and clickable only for categories "2" and "5";
                // otherwise it keeps its layout visibility and has no click handler.
                if ("2".equals(PickPaymentItemActivity.this.categoryId)
                        || "5".equals(PickPaymentItemActivity.this.categoryId)) {
                    mImageViewFavorite.setVisibility(View.VISIBLE);
                    mImageViewFavorite.setOnClickListener(this);
                }
            }

            @Override
            @AutoDataInstrumented
            public void onClick(View view) {
                AutoTrackEvents.trackViewOnClick(view);
                // The tag was set in onBindViewHolder; a row that was never bound has no tag and
                // the click is ignored.
                PaymentItemBean itemBean = (PaymentItemBean) view.getTag();
                if (itemBean == null) return;

                // The star's selected state is flipped at once, before the server replies; the
                // bean's myFavorite flag itself is not changed here.
                if (itemBean.myFavorite) {
                    view.setSelected(false);
                    // 移出我的收藏
                    PickPaymentItemPresenter presenter = (PickPaymentItemPresenter) PickPaymentItemActivity.this.presenter;
                    int id = itemBean.id;
                    String paymentItemId = itemBean.paymentItemId;
                    presenter.view.showLoadingView(true);
                    DelFavoriteReq req = new DelFavoriteReq();
                    // Deletion identifies the favourite by both its record id and its
                    // paymentItemId, with collectType 1.
                    req.collectType = 1;
                    req.id = id;
                    req.paymentItemId = paymentItemId;
                    // Like the list request, this runs on io and delivers on the main thread; the
                    // subscriber gets the presenter and the removed item's paymentItemId.
                    TellerApiClient.SingletonHolder.INSTANCE.apiService.delFavorite(req).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new PickPaymentItemPresenter.DelFavoriteSubscriber(presenter, paymentItemId));
                } else {
                    view.setSelected(true);
                    // 收藏

                    AddFavoriteReq req = new AddFavoriteReq();
                    // The add request copies the item's fields; billerName and customerField1 fall
                    // back to the screen's extras when blank, but billerId is sent as the item
                    // holds it.
                    req.categoryId = itemBean.categoryId;
                    req.categoryName = itemBean.categoryName;
                    req.paymentItemName = itemBean.paymentItemName;
                    req.billerId = itemBean.billerId;
                    req.billerName = itemBean.billerName;
                    req.icon = itemBean.institutionLogo;
                    if(TextUtils.isEmpty(req.billerName)) {
                        req.billerName = PickPaymentItemActivity.this.billerName;
                    }
                    req.customerField1 = itemBean.customerField1;
                    if(TextUtils.isEmpty(req.customerField1)) {
                        req.customerField1 = PickPaymentItemActivity.this.customerField1;
                    }
                    req.amount = itemBean.amount;
                    req.paymentItemId = itemBean.paymentItemId;

                    PickPaymentItemPresenter presenter = (PickPaymentItemPresenter) PickPaymentItemActivity.this.presenter;
                    presenter.view.showLoadingView(true);
                    // The subscriber receives the whole request alongside the presenter.
                    TellerApiClient.SingletonHolder.INSTANCE.apiService.addFavorite(req).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new PickPaymentItemPresenter.AddFavoriteSubscriber(presenter, req));
                }
            }
        }
    }

}
