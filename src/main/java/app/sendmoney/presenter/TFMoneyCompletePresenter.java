/*
 * Backs the transfer-complete screen with two independent requests: one adds a beneficiary through
 * the send-money API service, the other checks through the general API client whether matching
 * beneficiaries already exist. Both run on io and deliver on the main thread. Both register their
 * subscription with addDisposable and null-check the view before every callback.
 */
package app.sendmoney.presenter;

import android.annotation.SuppressLint;

import com.galviza.palmpay.core.bean.CommonResult;
import com.galviza.palmpay.core.bean.beneficiary.QueryBeneficiaryReq;
import com.galviza.palmpay.core.bean.beneficiary.QueryBeneficiaryRsp;
import com.galviza.palmpay.send_money.bean.AddBenefitReq;
import com.galviza.palmpay.send_money.contract.TFMoneyCompleteContract;
import com.blankj.utilcode.util.LogUtils;

import app.merchant.api.ApiClient;
import app.base2.BaseObserver;
import app.base2.BasePresenter;
import sendmoney.api.SendMoneyApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class TFMoneyCompletePresenter extends BasePresenter<TFMoneyCompleteContract.IView> implements TFMoneyCompleteContract.IPresenter<TFMoneyCompleteContract.IView> {


    @SuppressLint("CheckResult")
    @Override
    public void addBenefit(AddBenefitReq req) {
        SendMoneyApi.SendMoneyApiHolder.instance.apiService.addBenefit(req)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CommonResult>() {
                    @Override
                    public void onSuccess(CommonResult result) {
                        if (null!=view){
                            view.showAddBenefitResult(result);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onFailure(String msg) {
                        LogUtils.e(msg);
                        if (null!=view){
                            view.addBenefitError(msg);
                        }
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void queryExitInBenefit(QueryBeneficiaryReq req) {
        // Reduces the query to a yes/no answer: true only when the response reports success and
        // its data list is non-null and non-empty.
        ApiClient.Holder.INSTANCE.apiService.queryBeneficiaries(req)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<QueryBeneficiaryRsp>() {

                    @Override
                    public void onSuccess(QueryBeneficiaryRsp queryBeneficiaryRsp) {
                        // Example: a successful response with an empty list gives false, the same
                        // answer as a failed response.
                        if (queryBeneficiaryRsp.isSuccess()&&queryBeneficiaryRsp.getData()!=null&&!queryBeneficiaryRsp.getData().isEmpty()){
                            if (null!=view){
                                view.showExitInBenefit(true);
                            }
                        }else{
                            if (null!=view){
                                view.showExitInBenefit(false);
                            }
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onFailure(String msg) {
                        // Failures are neither logged nor shown as errors; they collapse to false,
                        // so the view sees no difference between an error and no match.
                        if (null!=view){
                            view.showExitInBenefit(false);
                        }
                    }
                });
    }
}
