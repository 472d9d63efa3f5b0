/*
 * A fragment that shows one cash-in record, filled asynchronously by BillDetailCallback2.
 * getTitleResId runs ARouter injection and binds every view field from rootView. getStyleResId
 * then sets the fixed header and bill type texts and starts queryCashInDetail for orderNo. Because
 * getStyleResId and the callback write those public fields, getStyleResId must run after
 * getTitleResId has bound them.
 */
package app.cashin.callback;

import com.alibaba.android.arouter.launcher.ARouter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galviza.palmpay.cash_in.bean.BillDetail;
import com.galviza.palmpay.custom_view.model.ModelAmountList;
import com.galviza.palmpay.custom_view.model.ModelBillDetailTitle;
import com.galviza.palmpay.custom_view.model.ModelTitleContentImg;

import app.base2.BaseFragment;
import app.base2.MainApplication;

import app.res.drawable.DrawableIds;
import app.res.drawable.ResLayouts;
import app.res.drawable.ViewIds;

import cashin.recharge.api.RechargeServiceProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RechargeRecordDetail extends BaseFragment {
    /**
     * The order number sent to queryCashInDetail; nothing in this class assigns it.
     */
    public String orderNo;
    public ModelBillDetailTitle titleArea;
    public ModelTitleContentImg paymentMethod, billType;
    public TextView createTime, orderNumber, remark,postedTime;
    public LinearLayout remarkContainer;
    public ModelAmountList amountList;

    public BillDetail billDetail;


    @Override
    public int getLayoutId() {
        return ResLayouts.activity_recharge_record_detail;
    }

    @Override
    public int getTitleResId() {
        // throw null raises a NullPointerException when ARouter has no instance, before any view
        // is bound.
        if (ARouter.getInstance() == null) {
            throw null;
        }
        ARouter.getInstance().inject(this);
        titleArea = rootView.findViewById(ViewIds.ard_title_area);
        paymentMethod = rootView.findViewById(ViewIds.ard_item_payment_method);
        billType = rootView.findViewById(ViewIds.ard_bill_type);
        createTime = rootView.findViewById(ViewIds.ard_create_time);
        orderNumber = rootView.findViewById(ViewIds.ard_order_number);
        remark = rootView.findViewById(ViewIds.ard_remark);
        remarkContainer = rootView.findViewById(ViewIds.ard_remark_container);
        amountList = rootView.findViewById(ViewIds.ard_amount_list);
        postedTime = rootView.findViewById(ViewIds.ard_posted_time);

        if (ARouter.getInstance() == null) {
            throw null;
        }
        ARouter.getInstance().inject(this);


        // Only when MainApplication.isGhana() is true is the amount list given
        // setCompactFee(false).
        if (MainApplication.isGhana()) {
            amountList.setCompactFee(false);
        }
        // Returns 0 rather than a title resource ID.
        return 0;
    }

    @Override
    public int getStyleResId() {

        titleArea.title.setText(app.res.drawable.StringResources.ci_fund);
        titleArea.icon.setImageResource(DrawableIds.bill_deposit);
        billType.contentTv.setText(app.res.drawable.StringResources.ci_fund);

        // The request runs on an io thread and delivers to BillDetailCallback2 on the main thread,
        // since that callback writes views directly.
        RechargeServiceProvider.Holder.INSTANCE
                .rechargeService
                .queryCashInDetail(orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BillDetailCallback2(this));
        return 0;
    }

    @Override
    public void initViews() {
    }
}
