/*
 * Drives an account application screen: it loads three pick lists (regions, banks and business
 * natures) over the network and keeps them in public fields that the view reads when it shows its
 * pick dialogs. It then sends the user's collected choices as one application request. Each query
 * subscribes on the RxJava io scheduler and delivers on the Android main thread. It hides the
 * fragment's loading indicator on both success and error, and replaces its list only when the
 * response holds at least one item. The caller must fill the upload fields before calling
 * submitApplyData, whose result AccountApplySubmitObserver handles.
 */
package app.coupon.history;

import android.app.Activity;

import app.account.ui.AccountApplyFragment;
import app.base.ActivityApiObserver;
import app.base2.BasePresenter;
import app.merchant.api.ApiClient;

import com.galviza.palmpay.core.bean.BankInfo;
import com.galviza.palmpay.core.bean.QueryBankListRsp;
import com.galviza.palmpay.core.bean.account.AccountApplyReq;
import com.galviza.palmpay.core.bean.account.NatureBusinessRsp;
import com.galviza.palmpay.core.bean.rsp.CountryRegionList;
import com.galviza.palmpay.ui.mvp.contract.AccountApplyContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AccountApplyPresenter extends BasePresenter<AccountApplyContract.IAccountApplyView>
        implements AccountApplyContract.IAccountApplyPresenter {

    /**
     * Finished by AccountApplySubmitObserver after a successful upload.
     */
    public Activity activity;
    public List<BankInfo> bankList;
    public List<NatureBusinessRsp.NatureBean> natureList;
    public List<CountryRegionList.DataBean> areaList;
    /**
     * Parent region names in server order, parallel to areaList; provinceIndex indexes into it.
     */
    public List<String> areaNameList;
    /**
     * Maps each parent region name to its children's names; if two parents share a name, only the
     * last one's children are kept.
     */
    public HashMap<String, List<String>> childAreaMap;
    /**
     * Used here only through showLoading2(false), to hide the loading indicator when a request
     * ends.
     */
    public AccountApplyFragment loadingDialog;
    //上传数据
    public BankInfo bankInfo;
    public String customerSignature;
    /**
     * Its id must be a decimal integer string, because submitApplyData parses it with
     * Integer.parseInt.
     */
    public NatureBusinessRsp.NatureBean natureBean;
    public String streetName;
    public String areaCode;
    public String stateCode;
    public String email;
    /**
     * Reset to 0 whenever a non-empty region list arrives, so an earlier selection never indexes
     * into a replaced list.
     */
    public int provinceIndex;
    public int cityIndex;

    /**
     * Copied unchanged into every upload request.
     */
    public int applyType;

    public AccountApplyPresenter(Activity activity, AccountApplyFragment loadingDialog, int type) {
        this.activity = activity;
        this.loadingDialog = loadingDialog;
        this.applyType = type;
        bankList = new ArrayList<>();
        natureList = new ArrayList<>();
        areaList = new ArrayList<>();
        areaNameList = new ArrayList<>();
        childAreaMap = new HashMap<>();
    }

    @Override
    public void queryAreaCode(final boolean isShowDialog, String stateCode) {
        // When isShowDialog is true, the region dialog opens once the data is in, and it receives
        // the stateCode argument, not the field of the same name.
        ApiClient.Holder.INSTANCE.apiService.queryAreaCode()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActivityApiObserver(getDisposables()) {
                    @Override
                    public void onSuccess(Object result) {
                        CountryRegionList countryRegionList = (CountryRegionList) result;
                        loadingDialog.showLoading2(false);
                        if (countryRegionList.data != null && countryRegionList.data.size() != 0) {
                            // All three region structures are cleared and rebuilt together so
                            // names, map and beans stay in step; a null or empty response leaves
                            // the old data as it was and opens no dialog.
                            areaList.clear();
                            areaNameList.clear();
                            childAreaMap.clear();
                            areaList.addAll(countryRegionList.data);
                            for (CountryRegionList.DataBean dataBean : areaList) {
                                //父级省份的名称列表
                                areaNameList.add(dataBean.areaName);
                                //子集
                                List<String> childTemp = new ArrayList<>();
                                if (dataBean.children != null) {
                                    for (CountryRegionList.DataBean.ChildrenBean childBean : dataBean.children) {
                                        childTemp.add(childBean.areaName);
                                    }
                                }
                                // Every parent gets an entry, with an empty list when its children
                                // are null.
                                childAreaMap.put(dataBean.areaName, childTemp);
                            }
                            provinceIndex = 0;
                            cityIndex = 0;
                            if (isShowDialog) {
                                view.showStateDialog(stateCode);
                            }
                        }
                    }

                    @Override
                    public boolean onError2(String code, String msg) {
                        // Loading is hidden on failure too, so the indicator is not left showing.
                        loadingDialog.showLoading2(false);
                        return false;
                    }
                });
    }

    @Override
    public void queryBankList(final boolean isShowDialog) {
        ApiClient.Holder.INSTANCE.apiService.queryBankList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActivityApiObserver(getDisposables()) {
                    @Override
                    public void onSuccess(Object result) {
                        QueryBankListRsp bankListRsp = (QueryBankListRsp) result;
                        loadingDialog.showLoading2(false);
                        // Same pattern as the region query: a null or empty bank list keeps the
                        // previous banks and suppresses the dialog.
                        if (bankListRsp.data != null && bankListRsp.data.size() != 0) {
                            bankList.clear();
                            bankList.addAll(bankListRsp.data);
                            if (isShowDialog) {
                                view.showBankDialog();
                            }
                        }
                    }

                    @Override
                    public boolean onError2(String code, String msg) {
                        loadingDialog.showLoading2(false);
                        return false;
                    }
                });
    }

    @Override
    public void queryNatureList(final boolean isShowDialog) {
        ApiClient.Holder.INSTANCE.apiService.queryNatureBusiness()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActivityApiObserver(getDisposables()) {
                    @Override
                    public void onSuccess(Object result) {
                        NatureBusinessRsp natureListRsp = (NatureBusinessRsp) result;
                        loadingDialog.showLoading2(false);
                        // A null or empty response keeps the earlier natures and opens no dialog.
                        if (natureListRsp.data != null && natureListRsp.data.size() != 0) {
                            natureList.clear();
                            natureList.addAll(natureListRsp.data);
                            if (isShowDialog) {
                                view.showNatureDialog();
                            }
                        }
                    }

                    @Override
                    public boolean onError2(String code, String msg) {
                        loadingDialog.showLoading2(false);
                        return false;
                    }
                });
    }

    @Override
    public void submitApplyData() {
        // bankInfo and natureBean are dereferenced here, so both must be chosen first; a
        // non-integer nature id throws NumberFormatException before any request is sent.
        AccountApplyReq req = new AccountApplyReq();
        req.applyType = applyType;
        req.bankCode = bankInfo.bankCode;
        req.customerSignatureB64 = customerSignature;
        req.agentBusiness = Integer.parseInt(natureBean.getId());
        req.streetName = streetName;
        req.areaCode = areaCode;
        req.stateCode = stateCode;
        req.email = email;
        ApiClient.Holder.INSTANCE.apiService.accountApplyUpload(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AccountApplySubmitObserver(this, getDisposables()));
    }
}
