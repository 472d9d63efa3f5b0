/*
 * Shows one point transaction: ARouter supplies its id, the presenter fetches the detail, and
 * showDetail writes it into a header and four label/value rows. setupView must run first, because
 * it binds the views, injects transactionId and creates the row holders that showDetail writes
 * into; processLogic then asks the presenter for the detail. The header avatar and name come from
 * the current user, not from the transaction.
 */
package com.galviza.palmpay.ui.activity.detail;

import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galviza.palmpartner.R;
import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.bean.point.PointTransactionDetail;
import com.galviza.palmpay.ui.mvp.contract.PointDetailContract;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.TimeUtils;

import app.base2.BasePresenterDialogFragment;
import app.base2.MainApplication;
import app.coupon.history.PointDetailPresenter;

import java.text.SimpleDateFormat;

/**
 * 点币流水详情
 *
 */
@Route(path = "/main/point/detail")
public class PointDetailActivity extends BasePresenterDialogFragment implements PointDetailContract.View {

    @BindView(R.id.imageViewAvatar)
    public ImageView mImageViewAvatar;

    @BindView(R.id.textViewName)
    public TextView mTextViewName;

    @BindView(R.id.textViewType)
    public TextView mTextViewType;

    @BindView(R.id.textViewAmount)
    public TextView mTextViewAmount;

    @BindView(R.id.viewLine1)
    public View mViewLine1;

    @BindView(R.id.viewLine2)
    public View mViewLine2;

    @BindView(R.id.viewLine3)
    public View mViewLine3;

    @BindView(R.id.viewLine4)
    public View mViewLine4;

    /**
     * Filled from the "id" intent extra by the injection in setupView.
     */
    @Autowired(name = "id")
    public String transactionId;

    /**
     * Each holder wraps one included row view and is created in setupView; showDetail fills only
     * their right-hand text.
     */
    public ViewHolder rewardHolder;
    public ViewHolder billTypeHolder;
    public ViewHolder createTimeHolder;
    public ViewHolder tradingNumberHolder;

    @Override
    public IBasePresenter createPresenter() {
        return new PointDetailPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_point_statement_detail;
    }

    @Override
    public void initData() {

    }

    @Override
    public void setupView() {
        showCustomHomeAsUp();
        getSupportActionBar().setElevation(0.0f);
        setTitle("");

        // Binding must come before the holders are built, because they wrap the mViewLine fields
        // that this assigns.
        ButterKnife.bind(this);

        ARouter.getInstance().inject(PointDetailActivity.this);

        rewardHolder = new ViewHolder(mViewLine1);
        billTypeHolder = new ViewHolder(mViewLine2);
        createTimeHolder = new ViewHolder(mViewLine3);
        tradingNumberHolder = new ViewHolder(mViewLine4);

        // Row labels are fixed English text; only the values come from the response.
        rewardHolder.mTextViewLeft.setText("Reward message");
        billTypeHolder.mTextViewLeft.setText("Bill type");
        createTimeHolder.mTextViewLeft.setText("Create Time");
        tradingNumberHolder.mTextViewLeft.setText("Trading Number");

        // The avatar is loaded from the current user with a circle crop and a placeholder while
        // loading.
        Glide.with(this)
                .load(Uri.parse(MainApplication.getInstance().getCurrentUser().getAvatar()))
                .apply(new RequestOptions().circleCrop()
                        .placeholder(R.drawable.avatar_example)).into(mImageViewAvatar);
        mTextViewName.setText(MainApplication.getInstance().getCurrentUser().getFirstName());
    }

    @Override
    public void processLogic() {
        // Asks for the transaction named by the injected id; the cast assumes the
        // PointDetailPresenter from createPresenter implements the contract's Presenter.
        super.processLogic();
        ((PointDetailContract.Presenter) presenter).getDetail(transactionId);
    }

    @Override
    public void showDetail(PointTransactionDetail rsp) {

        // The amount is shown as a small "P" at 14sp followed by the number at 30sp, e.g. 250
        // becomes "P250" with larger digits; sp sizes are converted to pixels first.
        long amount = rsp.data.amount;

        int amountSize = SizeUtils.sp2px(14f);
        int pointsSize = SizeUtils.sp2px(30f);
        SpannableStringBuilder ssPoints = new SpanUtils().append("P").setFontSize(amountSize).append(String.valueOf(amount)).setFontSize(pointsSize).create();
        mTextViewAmount.setText(ssPoints);
        mTextViewType.setText(rsp.data.message);
        rewardHolder.mTextViewRight.setText(rsp.data.remark);
        billTypeHolder.mTextViewRight.setText(rsp.data.businessType);

        // createTime is read as epoch milliseconds and printed as hour:minute, a comma, short
        // month name and day, a comma, and the year.
        createTimeHolder.mTextViewRight.setText(TimeUtils.millis2String(rsp.data.createTime, new SimpleDateFormat("HH:mm,MMM dd,yyyy")));
        tradingNumberHolder.mTextViewRight.setText(rsp.data.payId);
    }


    public static class ViewHolder {
        @BindView(R.id.textViewLeft)
        public TextView mTextViewLeft;

        @BindView(R.id.textViewRight)
        public TextView mTextViewRight;

        /**
         * Binds the row's left and right text views inside the given view, so that view must
         * contain both ids.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
