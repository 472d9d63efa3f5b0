/*
 * Bill-payment screen where a teller enters a customer ID and an amount for a payment item, and
 * moves on to confirmation once the server returns a name for that ID. setupView fills the public
 * fields from the router extras and binds the views, and initData and processLogic rely on both.
 * processLogic fetches the payment item when none was passed, and fetches amount limits for the
 * water, electricity and TV categories. The view methods updateViewWithPaymentItemBean,
 * handleTransactionLimit and handleCheckCustomerResult take in this data and update the
 * paymentItem and limit fields, which the Next-button handler in the view binding checks.
 */
package com.galviza.palmpay.teller.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.merchant.api.ApiClient;
import app.base2.BasePresenterDialogFragment;
import app.base2.MainApplication;
import app.res5.LayoutRes;
import app.res5.StringIds;
import app.teller.api.TellerApiClient;
import teller.recentbiller.CreatePaymentOrderPresenter;
import teller.recentbiller.CreatePaymentOrderPresenter.PaymentItemListObserver;
import teller.recentbiller.CreatePaymentOrderPresenter.QueryLimitAmountObserver;
import app.teller.util.BillerNameFormatter;
import app.util.CommonUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.bean.req.QueryLimitAmountReq;
import com.galviza.palmpay.custom_view.TitleEditView;
import com.galviza.palmpay.custom_view.input.PayAmountEditText;
import com.galviza.palmpay.teller.bean.CheckCustomerIdRsp;
import com.galviza.palmpay.teller.bean.PaymentItemBean;
import com.galviza.palmpay.teller.bean.PaymentItemListReq;
import com.galviza.palmpay.teller.ui.mvp.contract.CreatePaymentOrderContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 创建支付订单。根据用户输入的customer ID和金额查询，如果当前的customer ID是有效的，
 * 并且得到了用户的真实姓名，跳转到确认支付订单页面进行下一步支付流程。
 */
@Route(path = "/quick_teller/create_payment_order")
public class CreatePaymentOrderActivity extends BasePresenterDialogFragment
        implements CreatePaymentOrderContract.View {

    /**
     * May arrive null. processLogic then loads it, and updateViewWithPaymentItemBean replaces it.
     * The Next handler only re-requests it while it is still null.
     */
    @Autowired(name = "payment_item")
    public PaymentItemBean paymentItem;

    /**
     * Category code string. It selects the limit query, the customer-field title, the icon
     * placeholder and, for "7", the ID length. processLogic switches on it directly.
     */
    @Autowired(name = "categoryId")
    public String categoryId;

    @Autowired(name = "customerId")
    public String customerId;

    @Autowired(name = "billerId")
    public String billerId;

    @Autowired(name = "billerName")
    public String billerName;

    /**
     * Sent with categoryId and billerId to fetch the payment item when none was passed.
     */
    @Autowired(name = "key_payment_item_id")
    public String paymentItemId;

    /**
     * Fallback label, used when the item's own customerField1 is empty.
     */
    @Autowired(name = "customerField1")
    public String customerField1;

    /**
     * The view fields are filled by ButterKnife.bind in setupView and set back to null by the
     * binding's unbind.
     */
    @BindView(com.galviza.palmpartner.R.id.viewCustomerId)
    public TitleEditView mViewCustomerId;

    @BindView(com.galviza.palmpartner.R.id.editTextPayAmount)
    public PayAmountEditText mEditTextAmount;

    @BindView(com.galviza.palmpartner.R.id.imageViewIcon)
    public ImageView mImageViewIcon;

    @BindView(com.galviza.palmpartner.R.id.textViewBiller)
    public TextView mTextViewBiller;

    @BindView(com.galviza.palmpartner.R.id.textViewTitle)
    public TextView mTextViewTitle;

    @BindView(com.galviza.palmpartner.R.id.textViewPaymentItem)
    public TextView mTextViewPaymentItem;

    @BindView(com.galviza.palmpartner.R.id.textViewNext)
    public TextView mTextViewNext;

    //交易最大限额，没有最大限额时置为Long.MAX_VALUE
    public long transactionLimitMax = Long.MAX_VALUE;
    /**
     * Lower bound on the amount in cents. It is only ever raised through Math.max, from both the
     * item's minAmount and the limit query, so the larger value wins whichever arrives first. A
     * value of 0 means there is no lower bound.
     */
    public long transactionLimitMin = 0;

    @Override
    public IBasePresenter createPresenter() {
        return new CreatePaymentOrderPresenter();
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.qt_activity_create_order;
    }

    @Override
    public void initData() {
        if (!TextUtils.isEmpty(customerId)) {
            mViewCustomerId.setEditText(customerId);
        }

        // Handles null: when no item was passed, nothing is drawn here, and the screen fills in
        // once the list request delivers an item.
        updateViewWithPaymentItemBean(paymentItem);

        // Runs with messages suppressed, so it only sets whether Next is enabled. For example, an
        // empty amount disables Next without showing an error.
        validateInput(true);

        // Every edit to either field re-evaluates Next silently.
        mEditTextAmount.setTextInputListener((input) -> validateInput(true));
        mViewCustomerId.setOnTextInputListener((input) -> validateInput(true));
    }

    @Override
    public void processLogic() {
        super.processLogic();
        if (paymentItem == null) {
            loadPaymentItemList();
        }

        // Relies on createPresenter returning this type.
        CreatePaymentOrderPresenter presenter = (CreatePaymentOrderPresenter) this.presenter;
        QueryLimitAmountReq req = new QueryLimitAmountReq();
        // 按类别设置限额查询的服务类型，其他类别不查询
        switch (categoryId) {
            case "0":
                req.setServiceType(QueryLimitAmountReq.BILL_TYPE_WATER);
                break;
            case "1":
                req.setServiceType(QueryLimitAmountReq.BILL_TYPE_ELECTRICITY);
                break;
            case "2":
                req.setServiceType(QueryLimitAmountReq.BILL_TYPE_TV);
                break;
            default:
                // Other categories return before any limit request and keep the bounds 0 and
                // Long.MAX_VALUE.
                return;
        }
        presenter.view.showLoadingView(true);
        // The request runs on the io scheduler and the result is delivered on the main thread, so
        // the observer can update views.
        ApiClient.getInstance().apiService.queryLimitAmount(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QueryLimitAmountObserver(presenter));
    }

    @Override
    public void setupView() {
        // Must come first, because the calls below read categoryId and paymentItem from the
        // extras.
        ARouter.getInstance().inject(this);
        showCustomHomeAsUp(true);
        setTitle("");
        initStatusBar(true);
        // Binds the view fields that the next lines and loadBillerLogo write to.
        ButterKnife.bind(this);
        mEditTextAmount.setCurrencySymbol(MainApplication.getCurrencySymbol());
        mViewCustomerId.setTitle(getString(BillerNameFormatter.getCustomerFieldNameRes(categoryId)));
        loadBillerLogo(paymentItem);

        // "7" is the insurance category, per the title mapping in updateViewWithPaymentItemBean.
        // Other categories keep the view's default length.
        if("7".equalsIgnoreCase(categoryId)) {
            // 最大长度32位
            mViewCustomerId.setMaxLength(32);
        }
    }

    @Override
    public void showLoadingView(boolean isLoading) {
        showLoadingDialog(isLoading);
    }

    @Override
    public void handleTransactionLimit(long min, long max) {

        // The min keeps the larger value: a server min of 500 against an item minAmount of 1000
        // leaves 1000. The max is taken as given and replaces Long.MAX_VALUE.
        transactionLimitMin = Math.max(transactionLimitMin, min);
        transactionLimitMax = max;

    }

    @Override
    public void updateViewWithPaymentItemBean(PaymentItemBean paymentItemBean) {
        if (paymentItemBean == null) {
            return;
        }

        // From here on, the Next check and the confirm route use this bean.
        paymentItem = paymentItemBean;
        loadBillerLogo(paymentItemBean);

        // 如果bean里面的billerId为空，则用我们已经有的billerId补上。
        if (TextUtils.isEmpty(paymentItem.billerId)) {
            paymentItem.billerId = billerId;
        }

        // This local shadows the field. The title and icon below use the bean's category, while
        // loadBillerLogo above used the routed one.
        final String categoryId = paymentItemBean.categoryId;

        // Also the result for an empty or unlisted code, such as "3".
        int categoryNameId = StringIds.qt_electricity_bills;
        if (!TextUtils.isEmpty(categoryId)) {
            switch (categoryId) {
                case "1":
                    categoryNameId = StringIds.qt_electricity_bills;
                    break;
                case "0":
                    categoryNameId = StringIds.qt_water_bills;
                    break;
                case "2":
                    categoryNameId = StringIds.qt_cable_tv_bills;
                    break;
                case "5":
                    categoryNameId = StringIds.qt_internet_bills;
                    break;
                case "7":
                    categoryNameId = StringIds.qt_insurance_bills;
                    break;
                case "8":
                    categoryNameId = StringIds.qt_betting_bills;
                    break;
                default:
                    break;
            }
        }
        mTextViewTitle.setText(categoryNameId);

        // Writes the routed biller name into the bean, so the bean passed on to confirmation
        // carries it.
        if (TextUtils.isEmpty(paymentItemBean.billerName)) {
            paymentItemBean.billerName = billerName;
            mTextViewBiller.setText(paymentItemBean.billerName);
        } else {
            mTextViewBiller.setText(paymentItemBean.billerName);
        }

        if (TextUtils.isEmpty(paymentItemBean.paymentItemName)) {
            mTextViewPaymentItem.setVisibility(View.GONE);
        } else {
            mTextViewPaymentItem.setText(paymentItemBean.paymentItemName);
        }
        mImageViewIcon.setImageResource(BillerNameFormatter.getCategoryIconRes(categoryId));

        // An item-specific label replaces the category-based title set in setupView.
        mViewCustomerId.setTitle(getCustomerFieldName(paymentItemBean));

        if (paymentItemBean.amount > 0) {
            mEditTextAmount.setAmount(CommonUtils.formatAmount(paymentItemBean.amount));
        }

        // Locks the amount only when isAmountFixed is 0 and the amount is positive. For example,
        // isAmountFixed 1 with amount 5000 prefills the amount but leaves the input editable with
        // no lock icon.
        if (paymentItemBean.isAmountFixed == 0 && paymentItemBean.amount > 0) {
            mEditTextAmount.setEnabled(false);
            mEditTextAmount.showLockIcon(true);
        } else {
            mEditTextAmount.showLockIcon(false);
        }

        //限额逻辑有单独的接口去拿
        transactionLimitMin = Math.max(transactionLimitMin, paymentItemBean.minAmount);
    }

    @Override
    public void handleCheckCustomerResult(CheckCustomerIdRsp.DataBean dataBean) {

        // A null result changes nothing on screen.
        if (dataBean == null) {
            return;
        }

        String fieldName = getCustomerFieldName(paymentItem);

        // Without a name, the screen does not navigate. The error tells an ID that was found but
        // has no name apart from an unknown ID, and both messages carry the item's field label.
        if (TextUtils.isEmpty(dataBean.fullName)) {
            if (dataBean.available) {
                // 查询的customer ID是有效的，但是查不出名字
                mViewCustomerId.setError(getString(StringIds.qt_msg_customer_id_unverified,
                        fieldName));
            } else {
                mViewCustomerId.setError(getString(StringIds.qt_msg_customer_id_invalid,
                        fieldName));
            }
            return;
        }

        // 查询的customer ID是有效的，并且拿到了customer name
        ARouter.getInstance().build("/quick_teller/confirm_payment_order")
                .withParcelable("payment_item", paymentItem)
                .withString("customerId", getCustomerId())
                .withString("fullName", dataBean.fullName)
                .withString("reference_id", dataBean.referenceId)
                .withLong("amount", CommonUtils.doubleToCents(mEditTextAmount.getDoubleAmount()))
                .navigation();
    }

    /**
     * Returns an empty string before the views are bound, so validateInput counts the ID as
     * missing.
     */
    public final String getCustomerId() {
        if (mViewCustomerId != null) {
            return mViewCustomerId.getEditText();
        } else {
            return "";
        }
    }

    /**
     * Returns an empty string for a null bean. The default category label is looked up even when
     * an override wins.
     */
    public final String getCustomerFieldName(PaymentItemBean bean) {
        if (bean == null) {
            return "";
        }

        String fieldName = getString(BillerNameFormatter.getCustomerFieldNameRes(bean.categoryId));

        // 名称优先顺序：bean数据 > 路由参数 > 本地默认。
        if (!TextUtils.isEmpty(bean.customerField1)) {
            return bean.customerField1;
        } else if (!TextUtils.isEmpty(customerField1)) {
            return customerField1;
        } else {
            return fieldName;
        }
    }

    /**
     * With no logo URL, shows the routed category's icon. Otherwise Glide loads the URL and shows
     * that icon as a placeholder until the image arrives.
     */
    public final void loadBillerLogo(PaymentItemBean paymentItemBean) {

        if (paymentItemBean == null || TextUtils.isEmpty(paymentItemBean.institutionLogo)) {
            mImageViewIcon.setImageResource(BillerNameFormatter.getCategoryIconRes(categoryId));
        } else {
            Glide.with(mImageViewIcon)
                    .load(paymentItemBean.institutionLogo)
                    .apply(new RequestOptions()
                            .placeholder(BillerNameFormatter.getCategoryIconRes(categoryId)))
                    .into(mImageViewIcon);
        }
    }

    /**
     * Called from processLogic, and again from the Next handler while paymentItem is still null,
     * which lets the user retry.
     */
    public final void loadPaymentItemList() {
        PaymentItemListReq req = new PaymentItemListReq();
        req.categoryId = categoryId;
        req.billerId = billerId;
        req.paymentItemId = paymentItemId;
        CreatePaymentOrderPresenter presenter = (CreatePaymentOrderPresenter) this.presenter;
        presenter.view.showLoadingView(true);
        TellerApiClient.SingletonHolder.INSTANCE.apiService.getPaymentItemList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PaymentItemListObserver(presenter));
    }

    /**
     * Runs every check even after one fails, so both fields can show errors at once when
     * suppressMsg is false. With suppressMsg true, only Next's enabled state changes.
     */
    public final boolean validateInput(boolean suppressMsg) {
        boolean valid = true;
        if (TextUtils.isEmpty(getCustomerId())) {
            valid = false;

            if (!suppressMsg) {
                // Reads paymentItem.categoryId. Messages are only requested by the Next handler,
                // and only after it has confirmed paymentItem is non-null.
                String fieldName = getString(BillerNameFormatter.getCustomerFieldNameRes(paymentItem.categoryId));
                mViewCustomerId.setError(getString(StringIds.qt_msg_sth_is_empty, fieldName));
            }
        }

        if (TextUtils.isEmpty(mEditTextAmount.getAmountString())) {
            valid = false;
            if (!suppressMsg) {
                String amount = getString(StringIds.qt_amount);
                mEditTextAmount.setError(getString(StringIds.qt_msg_sth_is_empty,
                        amount));
            }
        }

        // A non-empty amount that comes to 0 cents, such as "0.00", still disables Next, and no
        // message is shown for it.
        valid = CommonUtils.doubleToCents(mEditTextAmount.getDoubleAmount()) > 0 && valid;

        mTextViewNext.setEnabled(valid);
        return valid;
    }
}
