/*
 * Collects a phone number and SMS code to apply for a recruitment relationship and shows the two
 * latest recruited partners. processLogic requests page 1 with two entries, the send-code button
 * asks for an SMS, and the apply button submits phone and code. Each request runs on the IO
 * scheduler and is observed on the main thread through an observer built with the presenter; the
 * show methods of the view contract handle the three responses. The apply button stays disabled
 * until both fields hold a value, and a successful application opens the result screen.
 */
package com.galviza.palmpay.raldarel.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.bean.CommonResult;
import com.galviza.palmpay.core.viewmodel.MobileEditView;
import com.galviza.palmpay.custom_view.TitleEditView;
import com.galviza.palmpay.raldarel.bean.req.ApplyAgentRelationReq;
import com.galviza.palmpay.raldarel.bean.req.QueryLevelAgentReq;
import com.galviza.palmpay.raldarel.bean.req.SendSmsReq;
import com.galviza.palmpay.raldarel.bean.rsp.QueryLevelAgentListResp;
import com.galviza.palmpay.raldarel.contract.PromoterRecruitContract;
import com.blankj.utilcode.util.ToastUtils;

import app.analytics.AnalyticsTracker;
import app.autotrack.AutoTrackEvents;
import app.base2.BasePresenterDialogFragment;
import app.raldarel.presenter.PromoterRecruitPresenter;
import app.raldarel.presenter.ApplyAgentRelationObserver;
import app.raldarel.presenter.PromoterQueryLevelAgentObserver;
import app.raldarel.presenter.PromoterSendSmsObserver;
import app.remote.RaldaRelApiProvider;
import app.res3.LayoutId;
import app.res3.StringResources;
import app.res3.ViewIds;
import app.util.CommonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 推广员招募
 */
@Route(path = "/p2p/partner_recruit")
public class PromoterRecruitActivity extends BasePresenterDialogFragment implements PromoterRecruitContract.IView {
    /**
     * Title and list rows open the full recruit list; both start hidden or shown according to the
     * layout and are made visible only when the query returns entries.
     */
    @BindView(ViewIds.recruit_list_title_view)
    public ViewGroup mRecruitTitleView;
    @BindView(ViewIds.recruit_list_view)
    public ViewGroup mRecruitListView;
    @BindView(ViewIds.name_1)
    public TextView mName1Tv;
    @BindView(ViewIds.time_1)
    public TextView mTime1Tv;
    /**
     * Second recruit row, made visible only when the response holds at least two entries.
     */
    @BindView(ViewIds.recruit_2)
    public ViewGroup mRecruit2View;
    @BindView(ViewIds.name_2)
    public TextView mName2Tv;
    @BindView(ViewIds.time_2)
    public TextView mTime2Tv;
    @BindView(ViewIds.divider_view)
    public View dividerView;
    @BindView(ViewIds.mobileEditView)
    public MobileEditView mMobileEditView;
    @BindView(ViewIds.titleEditViewSms)
    public TitleEditView mTitleEditViewSms;
    @BindView(ViewIds.apply_btn)
    public Button mApplyBtn;


    @Override
    public IBasePresenter createPresenter() {
        return new PromoterRecruitPresenter();
    }

    @Override
    public int getLayoutId() {
        return LayoutId.p2p_promoter_recruit_activity;
    }

    @Override
    public void setupView() {
        // Must run first, since every line below uses the bound views.
        ButterKnife.bind(this);
        // Starts disabled; the two listeners below re-enable it only when both fields are filled.
        mApplyBtn.setEnabled(false);
        mMobileEditView.setArrowViewVisible(false);
        mMobileEditView.getEditTextMobile().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Re-evaluated on each phone edit: enabled when the phone is non-empty and the
                // code has at least six characters, so "12345" keeps it disabled and "123456"
                // enables it.
                if (!TextUtils.isEmpty(mMobileEditView.getEditTextMobile().getText().toString())
                        && !TextUtils.isEmpty(mTitleEditViewSms.getEditText()) && mTitleEditViewSms.getEditText().length() >= 6) {
                    mApplyBtn.setEnabled(true);
                } else {
                    mApplyBtn.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mMobileEditView.setSendSmsClickListener(v -> {
            AutoTrackEvents.trackViewOnClick(v);
            AnalyticsTracker.Holder.INSTANCE.logClickEvent("Palmpay_recruit_Click_Send_code");
            SendSmsReq req = new SendSmsReq();
            // Business type 6 and voiceSms 0 are fixed for this request, and the full number comes
            // from the view, not the raw text field.
            req.setBusinessType(6L);
            req.setPhoneNo(mMobileEditView.getFullMobileNumber());
            req.setVoiceSms(0);
            PromoterRecruitPresenter presenter = (PromoterRecruitPresenter) PromoterRecruitActivity.this.presenter;
            // No loading dialog here; the result toast in showSendSmsResp is the only feedback.
            RaldaRelApiProvider.Holder.INSTANCE.api.sendSms(req).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new PromoterSendSmsObserver(presenter));
        });
        mTitleEditViewSms.setOnTextInputListener((String text) -> {
            // Code edits need exactly six characters plus a non-empty phone, stricter than the
            // phone watcher's at-least-six check.
            if (!TextUtils.isEmpty(text) && text.length() == 6 && !TextUtils.isEmpty(mMobileEditView.getEditTextMobile().getText().toString())) {
                mApplyBtn.setEnabled(true);
            } else {
                mApplyBtn.setEnabled(false);
            }
        });
    }

    @Override
    public void initData() {
    }

    @OnClick({ViewIds.recruit_list_title_view, ViewIds.recruit_list_view, ViewIds.apply_btn})
    public void onViewClick(View view) {
        int id = view.getId();
        // Any clicked id other than the two list views is treated as the apply button, the only
        // other id bound to this method.
        if (id == ViewIds.recruit_list_title_view || id == ViewIds.recruit_list_view) {
            AnalyticsTracker.Holder.INSTANCE.logClickEvent("Palmpay_recruit_Click_recruit_list");
            LevelOnePartnerActivity.start(PromoterRecruitActivity.this);
        } else {
            AnalyticsTracker.Holder.INSTANCE.logClickEvent("Palmpay_recruit_Click_Apply");
            // Shown before the request; showError and showApplyAgentRelationResp both hide it
            // again.
            showLoadingDialog(true);
            ApplyAgentRelationReq req = new ApplyAgentRelationReq();
            req.setPhone(mMobileEditView.getFullMobileNumber());
            req.setSmsCode(mTitleEditViewSms.getEditText());
            PromoterRecruitPresenter presenter = (PromoterRecruitPresenter) PromoterRecruitActivity.this.presenter;
            RaldaRelApiProvider.Holder.INSTANCE.api.applyAgentRelation(req).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApplyAgentRelationObserver(presenter));
        }
    }


    @Override
    public void processLogic() {
        super.processLogic();
        QueryLevelAgentReq req = new QueryLevelAgentReq();
        // Page size 2 matches the two recruit rows in the layout.
        req.setPageNum(1);
        req.setPageSize(2);
        PromoterRecruitPresenter presenter = (PromoterRecruitPresenter) PromoterRecruitActivity.this.presenter;
        RaldaRelApiProvider.Holder.INSTANCE.api.queryLevelAgentList(req).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PromoterQueryLevelAgentObserver(presenter));
    }

    @Override
    public void showError(String errorMsg) {
        showLoadingDialog(false);
        ToastUtils.showLong(errorMsg);
    }

    @Override
    public void showQueryLevelAgentListResp(QueryLevelAgentListResp resp) {
        // Fills rows only for a successful, non-null, non-empty list; otherwise the views keep
        // their layout visibility.
        if (resp.isSuccess() && resp.getData() != null && resp.getData().getList() != null && !resp.getData().getList().isEmpty()) {
            List<QueryLevelAgentListResp.DataBean.LevelAgent> levelAgents = resp.getData().getList();
            mRecruitTitleView.setVisibility(View.VISIBLE);
            mRecruitListView.setVisibility(View.VISIBLE);
            // Entry 0 always fills row one; the time is formatted from the entry's update time.
            mName1Tv.setText(getString(StringResources.p2p_recruit_format, levelAgents.get(0).getFullName()));
            mTime1Tv.setText(CommonUtils.formatDateTime(levelAgents.get(0).getUpdateTime()));
            if (levelAgents.size() > 1) {
                mRecruit2View.setVisibility(View.VISIBLE);
                mName2Tv.setText(getString(StringResources.p2p_recruit_format, levelAgents.get(1).getFullName()));
                mTime2Tv.setText(CommonUtils.formatDateTime(levelAgents.get(1).getUpdateTime()));
            }
            dividerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showSendSmsResp(CommonResult comRsp) {
        if (comRsp.isSuccess()) {
            ToastUtils.showLong(getString(StringResources.p2p_one_time_code_sent));
        } else {
            ToastUtils.showLong(comRsp.getRespMsg());
        }
    }

    @Override
    public void showApplyAgentRelationResp(CommonResult comRsp) {
        showLoadingDialog(false);
        // Success opens the result screen; failure shows the server message and the form stays as
        // filled.
        if (comRsp.isSuccess()) {
            PromoterRecruitResultActivity.launch(this);
        } else {
            ToastUtils.showLong(comRsp.getRespMsg());
        }
    }
}
