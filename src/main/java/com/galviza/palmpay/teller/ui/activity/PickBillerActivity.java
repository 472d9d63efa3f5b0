/*
 * Lists the billers of one category and forwards a tapped biller to the next payment step.
 * setupView injects the category, sets up the list with BillerListAdapter and installs the item
 * click handler. processLogic shows the loading state, fetches that category's billers on an IO
 * thread and passes the reply to PickBillerPresenter.BillerListObserver on the main thread.
 * showBillerList, part of the view contract, puts a non-empty result into the adapter, and only
 * billers with status 1 get enabled rows.
 */
package com.galviza.palmpay.teller.ui.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import app.base2.BasePresenterDialogFragment;
import app.base2.MainApplication;
import com.mobile.app.teller.R;
import app.teller.api.TellerApiClient;
import teller.recentbiller.PickBillerPresenter;
import app.teller.util.BillerNameFormatter;
import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.custom_view.adapter.BaseRecyclerViewAdapter;
import com.galviza.palmpay.teller.bean.BillerListRsp;
import com.galviza.palmpay.teller.ui.mvp.contract.PickBillerContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

@Route(path = "/quick_teller/pick_biller")
public class PickBillerActivity extends BasePresenterDialogFragment implements PickBillerContract.View {
    /**
     * ARouter injection in setupView overwrites this from the "categoryId" extra; if the extra is
     * absent, the default "0" becomes null.
     */
    @Autowired(name = "categoryId")
    public String category = "0";
    public RecyclerView billerListView;
    public BillerListAdapter billerListAdapter;

    @Override
    public void setupView() {
        // Injection runs before anything reads category, including the click handler and
        // processLogic.
        ARouter.getInstance().inject(this);
        showCustomHomeAsUp();
        setTitle(R.string.qt_select_biller);
        getSupportActionBar().setElevation(0.0F);
        billerListView = findViewById(R.id.billerList);
        billerListAdapter = new BillerListAdapter(getApplicationContext());
        billerListView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Keeps up to 8 off-screen rows ready to reattach without rebinding them.
        billerListView.setItemViewCacheSize(8);
        //set adapter
        billerListView.setAdapter(billerListAdapter);

        // Both routes receive the same four biller fields; only the destination differs.
        billerListAdapter.itemViewOnClickListener = new BaseRecyclerViewAdapter.ItemViewOnClickListener() {
            @Override
            public void OnItemViewOnClick(View view, Object o, RecyclerView.ViewHolder holder) {
                BillerListRsp.DataBean bean = (BillerListRsp.DataBean) o;
                // The tap skips item selection and goes straight to order creation only when
                // isGhana() is true and category is "7" in any case; with category "5", for
                // example, it goes to pick_payment_item, and a null category also compares false.
                if (MainApplication.isGhana() && "7".equalsIgnoreCase(category)) {
                    ARouter.getInstance().build("/quick_teller/create_payment_order")
                            .withString("categoryId", bean.categoryId)
                            .withString("billerId", bean.billerId)
                            .withString("billerName", bean.billerName)
                            .withString("customerField1", bean.customerField1)
                            .navigation();
                } else {
                    ARouter.getInstance().build("/quick_teller/pick_payment_item")
                            .withString("categoryId", bean.categoryId)
                            .withString("billerId", bean.billerId)
                            .withString("billerName", bean.billerName)
                            .withString("customerField1", bean.customerField1)
                            .navigation();
                }
            }
        };
    }

    @Override
    public void initData() {

    }

    @Override
    public void processLogic() {
        super.processLogic();
        // The cast holds because createPresenter below returns a PickBillerPresenter; the
        // superclass's processLogic runs first.
        PickBillerPresenter pickBillerPresenter = (PickBillerPresenter) presenter;
        pickBillerPresenter.view.showLoadingView(true);
        // The category is sent as is, and the observer receives the presenter so the reply is
        // routed back through it.
        TellerApiClient.SingletonHolder.INSTANCE.apiService.getBillerList(category)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PickBillerPresenter.BillerListObserver(pickBillerPresenter));
    }

    @Override
    public int getLayoutId() {
        return R.layout.qt_activity_pick_biller;
    }

    @Override
    public IBasePresenter createPresenter() {
        return new PickBillerPresenter();
    }

    @Override
    public void showLoadingView(boolean show) {
        showLoadingDialog(show);
    }

    @Override
    public void showBillerList(List<BillerListRsp.DataBean> billerLists) {
        // A null or empty reply leaves the list already shown in place instead of clearing it.
        if (billerLists != null && !billerLists.isEmpty()) {
            billerListAdapter.dataList = billerLists;
            billerListAdapter.notifyDataSetChanged();
        }
    }

    public class BillerListAdapter extends BaseRecyclerViewAdapter<BillerListRsp.DataBean> {

        public BillerListAdapter(Context context) {
            super(context);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating without a parent means the row root's layout parameters from the XML are
            // not applied.
            return new ItemViewHolder(View.inflate(context, R.layout.qt_layout_biller_list_item, null));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            BillerListRsp.DataBean dataBean = dataList.get(position);
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            itemViewHolder.mTextViewText.setText(dataBean.billerName);
            // Only status 1 makes a row clickable; for example, status 0 disables it, and
            // applyStatus receives the same status to style the name.
            itemViewHolder.itemView.setEnabled(1 == dataBean.status);
            BillerNameFormatter.applyStatus(dataBean.status, new View[]{itemViewHolder.mTextViewText});
        }

        @Override
        public int getItemCount() {
            // Within this activity, dataList is replaced only by showBillerList.
            return dataList.size();
        }

        public class ItemViewHolder extends BaseViewHolder {
            @BindView(R.id.textViewText)
            public TextView mTextViewText;

            public ItemViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                // Row clicks go to the inherited clickListener; the handler set in setupView
                // receives the item as an Object and casts it to DataBean.
                itemView.setOnClickListener(clickListener);
            }
        }
    }
}
