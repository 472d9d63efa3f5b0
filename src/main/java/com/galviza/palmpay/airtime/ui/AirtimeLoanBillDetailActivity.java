/*
 * Shows one airtime loan's detail, opened through the /airtime/loan_billdetail route. setupView
 * binds the views and relabels the shared amount list for a loan. initData resolves the loan id,
 * shows a loading dialog and queries the loan detail on an io thread. The result goes on the main
 * thread to LoanBillDetailCallback together with the request. The next button routes to repayment
 * confirmation using loanDetail, which must hold the loaded detail for the route to open.
 */
package com.galviza.palmpay.airtime.ui;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.airtime.R;
import airtime.loan.callbacks.LoanBillDetailCallback;
import app.base2.BaseActivity;
import com.galviza.palmpay.core.bean.loan.LoanDetailReq;
import com.galviza.palmpay.core.bean.loan.LoanDetailResp;
import app.merchant.api.ApiClient;
import app.autotrack.AutoTrackEvents;
import com.galviza.palmpay.custom_view.model.ModelAmountList;
import com.galviza.palmpay.custom_view.model.ModelBillDetailTitle;
import com.galviza.palmpay.custom_view.model.ModelTitleContentImg;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@Route(path = "/airtime/loan_billdetail")
public class AirtimeLoanBillDetailActivity extends BaseActivity {

    //loan_id
    @Autowired(name = "loan_id")
    public String loanId;

    public ModelTitleContentImg billTypeView;
    public TextView contractIdTv;
    public TextView applicationDateTv;
    public TextView dueDateTv;
    public Button nextBtn;

    public ModelAmountList principalAmountList;

    public ModelBillDetailTitle billTitleArea;

    /**
     * Read by clickListener; while it is null, the next button shows a toast instead of
     * navigating.
     */
    public LoanDetailResp.LoanDetail loanDetail;

    @Override
    public int getLayoutId() {
        return R.layout.activity_top_up_loan_bill_detail;
    }

    @Override
    public void setupView() {
        ARouter.getInstance().inject(this);
        billTypeView = findViewById(R.id.atulbd_bill_type);
        contractIdTv = findViewById(R.id.atulbd_contract_id_tv);
        applicationDateTv = findViewById(R.id.atulbd_application_date_tv);
        dueDateTv = findViewById(R.id.atulbd_due_date_tv);
        nextBtn = findViewById(R.id.atulbd_next_btn);

        principalAmountList = findViewById(R.id.atulbd_amount_list);
        // The generic amount list is relabelled for a loan: the product amount row becomes
        // Principal, fee becomes INTEREST and vat becomes DEFAULT INTEREST, while the point rows
        // are hidden.
        principalAmountList.productAmount.title.setText("Principal");
        principalAmountList.pointsUsed.setVisibility(View.GONE);
        principalAmountList.pointsEarned.setVisibility(View.GONE);
        principalAmountList.fee.setTitle("INTEREST");
        principalAmountList.vat.setTitle("DEFAULT INTEREST");

        billTitleArea = findViewById(R.id.atulbd_title_info_area);
        billTitleArea.title.setText("Airtime Loan");
        billTitleArea.icon.setImageResource(R.drawable.bill_topup_airtime);
        billTypeView.contentTv.setText("Airtime Loan");
        // The agreement text is set and wired to clickListener but stays GONE within this method.
        billTitleArea.rightTopText.setText("Loan agreement");
        billTitleArea.rightTopText.setVisibility(View.GONE);

        nextBtn.setOnClickListener(clickListener);
        billTitleArea.rightTopText.setOnClickListener(clickListener);

        ARouter.getInstance().inject(this);
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @AutoDataInstrumented
        @Override
        public void onClick(View v) {
            AutoTrackEvents.trackViewOnClick(v);
            int what = v.getId();
            // The next tap forwards loanDetail's ext_ref_no and loan_id to /loan/repay_confirm;
            // with no detail loaded it only shows "data error".
            if (what == R.id.atulbd_next_btn) {
                if (loanDetail != null) {
                    ARouter.getInstance().build("/loan/repay_confirm").
                            withString("ext_ref_no", loanDetail.getExtRefNo()).
                            withString("loan_id", loanDetail.getLoanId()).navigation();
                } else {
                    ToastUtils.showShort("data error");
                }

            } else if (what == R.id.right_top_tv) {
                ToastUtils.showShort("right_top_tv");
                ARouter.getInstance().build("/loan/agreement").withString("loan_agreement", loanDetail.getContractHtml()).navigation();
            }
        }
    };

    @Override
    public void processLogic() {
    }

    @Override
    public void initData() {

        // The loan id is taken from injection, then the "loan_id" extra, then the "loan_id" query
        // parameter of the data URI. Each later source is tried only while the id is still null or
        // empty.
        if (TextUtils.isEmpty(loanId)) {
            loanId = getIntent().getStringExtra("loan_id");
        }
        Uri data = getIntent().getData();
        if (null != data && TextUtils.isEmpty(loanId)) {
            loanId = data.getQueryParameter("loan_id");
        }
        // The loading dialog is shown before the request is built and sent.
        showLoadingDialog(true);
        LoanDetailReq req = new LoanDetailReq();
        req.setLoanId(loanId);
        // The same request object goes to LoanBillDetailCallback along with this activity; the
        // query runs on io and the result arrives on the main thread.
        ApiClient.Holder.INSTANCE.apiService.queryLoanDetail(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoanBillDetailCallback(this, req));

    }
}
