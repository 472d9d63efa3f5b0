/*
 * Collects a phone number, a commercial matrix and a shop branch, then submits a WiFi application.
 * processLogic preloads both option lists through the presenter. The handle...Rsp callbacks fill
 * parallel name arrays and bean lists, and the single-choice dialogs index into them by the
 * selected position. The phone field can be typed (and is formatted as it is typed) or filled from
 * a QR scan that also supplies assigneeId; any later edit clears that id. Text watchers and the
 * agreement checkbox keep the apply button enabled only when all inputs are present, and onClick
 * revalidates before it builds the request.
 */
package com.galviza.palmpay.raldarel.ui.activity.wifi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.alibaba.android.arouter.launcher.ARouter;
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.bean.CommonResult;
import com.galviza.palmpay.core.bean.rsp.ParsePromoterBdCodeRsp;
import com.galviza.palmpay.core.bean.rsp.ShopListRsp;
import com.galviza.palmpay.raldarel.bean.req.ApplyWifiReq;
import com.galviza.palmpay.raldarel.bean.rsp.WifiDeployAreaListRsp;
import com.galviza.palmpay.raldarel.contract.PalmWifiApplyContract;
import com.blankj.utilcode.util.ToastUtils;

import app.base2.BasePresenterDialogFragment;
import app.analytics.DisplayUtils;
import app.autotrack.AutoTrackEvents;
import app.wallet.modules.raldarel.R;
import app.remote.RaldaRelApiProvider;
import app.raldarel.presenter.ApplyWifiObserver;
import app.raldarel.presenter.PalmWifiApplyPresenter;
import app.dialog2.SingleChoiceDialog;
import app.util.CommonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * The class is also the TextWatcher for the phone, area and branch views, so one afterTextChanged
 * serves all three.
 */
public class PalmWifiApplyActivity extends BasePresenterDialogFragment implements View.OnClickListener, PalmWifiApplyContract.View, TextWatcher {


    public ImageView clear_btn;
    public ImageView scan_logo;

    public EditText enter_sn_edit;
    public TextView inputArea;
    public TextView inputBranch;
    public TextView tvAgree;
    public TextView tvApply;

    /**
     * matrixNames and matrixList are filled together, so position i in the dialog names the bean
     * at matrixList.get(i); shopNames and shopList are paired the same way.
     */
    public String[] matrixNames;
    public List<WifiDeployAreaListRsp.DataBean> matrixList;
    public String[] shopNames;
    public List<ShopListRsp.DataBean> shopList;
    /**
     * Set only by a scan result and reset to null on every edit of the phone field; while null,
     * the request falls back to the typed number as the assignee phone.
     */
    public String assigneeId;

    /**
     * -1 means nothing has been loaded yet; the list handlers move it to 0 on first load, and the
     * dialogs replace it with the picked position.
     */
    public int selectedMatrixIndex = -1;
    public int selectedShopIndex = -1;

    public AppCompatCheckBox checkAgreement;

    /**
     * Launches through a plain explicit Intent with no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, PalmWifiApplyActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void setupView() {
        showCustomHomeAsUp(false);
        setTitle(R.string.p2p_apply_palmwifi);

        enter_sn_edit = findViewById(R.id.enter_sn_edit);
        clear_btn = findViewById(R.id.clear_btn);
        scan_logo = findViewById(R.id.scan_logo);

        inputArea = findViewById(R.id.inputArea);
        inputBranch = findViewById(R.id.inputBranch);
        tvAgree = findViewById(R.id.tvAgree);
        tvApply = findViewById(R.id.tvApply);

        checkAgreement = findViewById(R.id.checkAgreement);
    }

    @Override
    public void initData() {
        scan_logo.setOnClickListener(this);
        clear_btn.setOnClickListener(this);
        inputArea.setOnClickListener(this);
        inputBranch.setOnClickListener(this);
        tvApply.setOnClickListener(this);
        tvAgree.setOnClickListener(this);
        findViewById(R.id.tvAgreePolicy).setOnClickListener(this);
        // Registers the class-level watcher first; a second watcher on the same field is added
        // below for formatting.
        enter_sn_edit.addTextChangedListener(this);

        inputArea.addTextChangedListener(this);
        inputBranch.addTextChangedListener(this);

        // Ticking or unticking the agreement re-evaluates the button, since the text watchers do
        // not observe the checkbox.
        checkAgreement.setOnCheckedChangeListener((buttonView, isChecked) -> {
            AutoTrackEvents.trackViewOnClick(buttonView);
            updateApplyButton();
        });

        enter_sn_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Spaces are stripped first so earlier grouping does not count toward the length;
                // for example, twelve typed digits keep only the first eleven.
                String phone = s.toString().replaceAll(" ", "");
                if (phone.length() > 11) {
                    phone = phone.substring(0, 11);
                }

                // Only 10- or 11-digit numbers are grouped; shorter input is written back
                // unchanged apart from the removed spaces.
                if (phone.length() == 10 || phone.length() == 11) {
                    phone = DisplayUtils.formatPhoneGrouping(phone);
                }

                // Detach while rewriting the text so this watcher is not triggered again
                enter_sn_edit.removeTextChangedListener(this);

                s.replace(0, s.length(), phone);

                enter_sn_edit.addTextChangedListener(this);

                // Any change to the number, including the rewrite just above, voids an assignee
                // taken from a scan.
                assigneeId = null;
            }
        });
    }

    @Override
    public void processLogic() {
        // Both lists are requested up front with both flags false; onClick repeats a request with
        // both flags true if that list is still empty when its field is tapped.
        super.processLogic();

        ((PalmWifiApplyPresenter) presenter).queryWifiDeployAreaList(false, false);
        ((PalmWifiApplyPresenter) presenter).queryShopList(false, false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.p2p_activity_palm_wifi_apply;
    }

    @Override
    public IBasePresenter createPresenter() {
        return new PalmWifiApplyPresenter();
    }

    @Override
    public void showLoadingView(boolean show) {
        showLoadingDialog(show);
    }

    @Override
    public void handleWifiDeployAreaListRsp(WifiDeployAreaListRsp result, boolean openMatrix) {
        // A null or empty response leaves any previously loaded names, list and selection
        // untouched.
        if (result.data != null && !result.data.isEmpty()) {
            if (matrixList == null) {
                matrixList = new ArrayList<>();
            }
            matrixList.clear();
            // The array is replaced rather than cleared, so a reload with fewer entries shrinks
            // it.
            matrixNames = new String[result.data.size()];
            for (int i = 0; i < result.data.size(); i++) {
                matrixNames[i] = result.data.get(i).subscriberMatrixName;
                matrixList.add(result.data.get(i));
            }

            // A selection kept from an earlier load survives a reload, and onClick's bounds check
            // catches an index that no longer fits. The default 0 does not write inputArea's text,
            // so the apply button stays disabled until the user picks from the dialog.
            if (selectedMatrixIndex < 0) {
                selectedMatrixIndex = 0;
            }

            if (openMatrix) {
                showMatrixDialog();
            }
        }
    }

    @Override
    public void handleShopListRsp(ShopListRsp result, boolean openShop) {
        if (result.data != null && !result.data.isEmpty()) {
            if (shopList == null) {
                shopList = new ArrayList<>();
            }
            shopList.clear();
            // Same name and bean pairing as in the matrix handler.
            String[] names = new String[result.data.size()];
            shopNames = names;
            for (int i = 0; i < result.data.size(); i++) {
                names[i] = result.data.get(i).shopName;
                shopList.add(result.data.get(i));
            }

            if (selectedShopIndex < 0) {
                selectedShopIndex = 0;
            }

            if (openShop) {
                showShopDialog();
            }
        }
    }

    @Override
    public void handleApplyWifiRsp(CommonResult result) {
        // On success the result screen is opened by route with title, message and button-text
        // extras; the numeric extras are passed as they stand.
        if (result.isSuccess()) {

            String title = getString(R.string.core_submit);
            String message = getString(R.string.p2p_msg_apply_wifi_success);
            String btnText = getString(R.string.core_confirm);
            ARouter.getInstance()
                    .build("/core/common_result")
                    .withInt("extra_result", 1)
                    .withString("extra_title", title)
                    .withString("extra_message", message)
                    .withString("extra_Btn1Text", btnText)
                    .withInt("extra_Btn1Text_action", 2)
                    .navigation();
        } else {
            // On failure the server message is shown in a dialog and the form keeps its values, so
            // the user can submit again.
            showErrorMessageDialog(result.getRespMsg());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 896 is the request code passed when the scanner is opened in onClick; any other result
        // is ignored here.
        if (requestCode == 896 && resultCode == Activity.RESULT_OK) {
            ParsePromoterBdCodeRsp.DataBean result = data.getParcelableExtra("extra_data");
            if (result == null) {
                return;
            }

            // Setting the text fires the phone watcher, which nulls assigneeId, so the id must be
            // assigned after this line or it would be lost.
            enter_sn_edit.setText(CommonUtils.maskAccountNumber(result.phone));
            assigneeId = result.assigneeId;
        }
    }

    @Override
    @AutoDataInstrumented
    public void onClick(View v) {
        AutoTrackEvents.trackViewOnClick(v);
        int id = v.getId();
        if (id == R.id.inputArea) {
            // When no matrix names are loaded yet, the list is fetched again instead of showing an
            // empty dialog.
            if (matrixNames == null || matrixNames.length <= 0) {
                ((PalmWifiApplyPresenter) presenter).queryWifiDeployAreaList(true, true);
            } else {
                showMatrixDialog();
            }
        } else if (id == R.id.inputBranch) {
            if (shopNames == null || shopNames.length <= 0) {
                ((PalmWifiApplyPresenter) presenter).queryShopList(true, true);
            } else {
                showShopDialog();
            }
        } else if (id == R.id.tvAgree) {
            // Both agreement links open the same page in the shared web-view route.
            ARouter.getInstance().build("/main/common_web_view")
                    .withString("linkUrl", "https://h5.merchant-app.example/#/agreement/wifi-merchant/NG")
                    .navigation();
        } else if (id == R.id.tvAgreePolicy) {
            ARouter.getInstance().build("/main/common_web_view")
                    .withString("linkUrl", "https://h5.merchant-app.example/#/agreement/wifi-merchant/NG")
                    .navigation();
        } else if (id == R.id.tvApply) {
            // Spaces inserted by the formatter are removed before validation and before the number
            // goes into the request.
            String phone = enter_sn_edit.getText().toString().replaceAll(" ", "");
            if (!CommonUtils.isValidPhoneNumber(phone)) {
                ToastUtils.showLong(R.string.core_invalid_number);
                return;
            }
            String matrixId = null;
            // The bounds check guards against a stored index that no longer fits the current list;
            // any failure leaves matrixId null and stops with a toast.
            if (matrixList != null && selectedMatrixIndex >= 0 && selectedMatrixIndex < matrixList.size()) {
                matrixId = matrixList.get(selectedMatrixIndex).subscriberMatrixId;
            }
            if (TextUtils.isEmpty(matrixId)) {
                ToastUtils.showLong(R.string.p2p_invalid_commercial_matrix);
                return;
            }

            String shopId = null;
            if (shopList != null && selectedShopIndex >= 0 && selectedShopIndex < shopList.size()) {
                shopId = shopList.get(selectedShopIndex).shopId;
            }
            if (TextUtils.isEmpty(shopId)) {
                ToastUtils.showLong(R.string.p2p_invalid_shop_branch);
                return;
            }
            // businessDevCode always carries the typed number with the CommonUtils prefix, whether
            // or not a scan supplied the assignee.
            ApplyWifiReq req = new ApplyWifiReq();
            req.businessDevCode = CommonUtils.prefixWithPhone(phone);
            req.shopId = shopId;
            req.assigneeId = assigneeId;
            req.subscriberMatrix = matrixId;
            if (assigneeId == null) {
                // No assignee from a scanned code: the typed number is used as the assignee
                req.assigneePhone = CommonUtils.prefixWithPhone(phone);
            }
            // The call goes straight to the API service rather than through a presenter method:
            // the loading view is shown through the presenter's view, and ApplyWifiObserver
            // receives the presenter for the response.
            PalmWifiApplyPresenter presenter = (PalmWifiApplyPresenter) PalmWifiApplyActivity.this.presenter;
            presenter.view.showLoadingView(true);
            RaldaRelApiProvider.Holder.INSTANCE.apiService.applyWifi(req).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApplyWifiObserver(presenter));
        } else if (id == R.id.scan_logo) {
            // The scan screen returns its parsed result to onActivityResult under request code
            // 896.
            ARouter.getInstance().build("/qrcode/scan").withString("extra_type", "3")
                    .navigation(this, 896);
        } else if (id == R.id.clear_btn) {
            // Clearing the text runs both watchers, which hide this button, disable apply and drop
            // assigneeId.
            enter_sn_edit.setText("");
        }
    }

    public final void showShopDialog() {
        SingleChoiceDialog dialog = new SingleChoiceDialog(this);
        dialog.setTitle(R.string.p2p_select_branch);
        // The current index is passed as the initial checked row.
        dialog.setSingleChoiceItems(shopNames, selectedShopIndex, (dialog1, which) -> {
            AutoTrackEvents.trackDialogClick(dialog1, which);
            dialog1.dismiss();
            // Writing the name into inputBranch fires the shared watcher, which re-runs
            // updateApplyButton; the matrix dialog works the same way through inputArea.
            selectedShopIndex = which;
            if (inputBranch != null) {
                inputBranch.setText(shopNames[selectedShopIndex]);
            }
        }).show();
    }

    public final void showMatrixDialog() {
        SingleChoiceDialog dialog = new SingleChoiceDialog(this);
        dialog.setTitle(R.string.p2p_commercial_matrix);

        dialog.setSingleChoiceItems(matrixNames, selectedMatrixIndex, (dialog1, which) -> {
            AutoTrackEvents.trackDialogClick(dialog1, which);
            dialog1.dismiss();
            selectedMatrixIndex = which;
            if (inputArea != null) {
                inputArea.setText(matrixNames[selectedMatrixIndex]);
            }
        }).show();
    }

    /**
     * Apply is enabled only when the phone, matrix and branch texts are all non-empty and the
     * agreement is ticked; the ids behind them are checked separately in onClick.
     */
    public final void updateApplyButton() {
        boolean availableToApply = !TextUtils.isEmpty(enter_sn_edit.getEditableText()) &&
                !TextUtils.isEmpty(inputArea.getText()) &&
                !TextUtils.isEmpty(inputBranch.getText()) &&
                checkAgreement.isChecked();
        tvApply.setEnabled(availableToApply);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * 输入框监听到改变
     *
     * @param s 输入的内容
     */
    @Override
    public void afterTextChanged(Editable s) {
        // Whichever of the three views changed, the clear button's visibility follows only the
        // phone field.
        if (TextUtils.isEmpty(enter_sn_edit.getEditableText().toString())) {
            clear_btn.setVisibility(View.GONE);
        } else {
            clear_btn.setVisibility(View.VISIBLE);
        }

        updateApplyButton();
    }
}
