/*
 * Drives the supporter application form. setupView reads any earlier application from the intent
 * and wires pickers for ID type, gender and state; initData fills the text fields from that
 * application; processLogic asks the presenter for the ID types and the country's states. The list
 * callbacks refill identityList and states and, for a resubmission, reselect the earlier type and
 * state by code. submit checks the required fields and the ID rule, then builds an
 * ApplySupporterReq with the last known location, and handleApplicationResult moves on or shows
 * the refusal.
 */
package com.galviza.palmpay.raldarel.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.galviza.palmpartner.R;
import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.bean.account.IdIdentityListRsp;
import com.galviza.palmpay.core.bean.rsp.CountryRegionList;
import com.galviza.palmpay.raldarel.bean.req.ApplySupporterReq;
import com.galviza.palmpay.raldarel.bean.rsp.ApplySupporterRsp;
import com.galviza.palmpay.raldarel.bean.rsp.SupporterApplicationStateRsp;
import com.galviza.palmpay.raldarel.contract.SupporterPersonalInfoContract;
import com.google.android.gms.maps.model.LatLng;

import app.base2.BasePresenterDialogFragment;
import app.base2.MainApplication;
import app.dialog2.SingleChoiceDialog;
import app.prefs.UserPrefs;
import app.raldarel.presenter.SupporterPersonalInfoPresenter;
import app.res3.StringResources;

import java.util.ArrayList;
import java.util.List;

/**
 * The supporter application form: ID type and number, gender, state, home address and an
 * emergency contact. A rejected application comes back here with its data ("data") to fix and
 * submit again (applySupporter).
 */
@Route(path = "/p2p/supporter_profile_collect")
public class SupporterProfileCollect2Activity extends BasePresenterDialogFragment
        implements SupporterPersonalInfoContract.View {

    /** The application sent before ("data"), when it comes back to be fixed. */
    public SupporterApplicationStateRsp.DataBean applicationData;

    public TextView idTypeView;
    public EditText idNumberView;
    public TextView genderView;
    public TextView stateView;
    public EditText homeAddressView;
    public EditText emergencyPhoneView;
    public EditText inviterCodeView;
    public TextView submitView;

    public List<IdIdentityListRsp.DataBean> identityList = new ArrayList<>();
    /**
     * Index into identityList, or -1 until a type is picked or restored; submit treats any
     * negative value as unpicked.
     */
    public int selectedIdentityIndex = -1;
    public List<CountryRegionList.DataBean> states = new ArrayList<>();
    /**
     * Index into states, or -1 when none; reset to -1 on each new state list and set again only
     * when the kept code is found.
     */
    public int selectedStateIndex = -1;
    /** 1 male, 2 female, 0 not chosen. */
    public int gender;

    @Override
    public IBasePresenter createPresenter() {
        return new SupporterPersonalInfoPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.p2p_activity_supporter_profile_collect;
    }

    @Override
    public void setupView() {
        // Null on a first application, which initData and both list callbacks check before
        // restoring anything.
        applicationData = getIntent().getParcelableExtra("data");
        idTypeView = findViewById(R.id.inputIdType);
        idNumberView = findViewById(R.id.inputIdNo);
        genderView = findViewById(R.id.inputGender);
        stateView = findViewById(R.id.inputBusinessAddress);
        homeAddressView = findViewById(R.id.inputPostalAddress);
        emergencyPhoneView = findViewById(R.id.inputMobile);
        inviterCodeView = findViewById(R.id.inputInviterCode);
        submitView = findViewById(R.id.tvSubmit);

        idTypeView.setOnClickListener(v -> {
            // With no types loaded yet, a tap asks for the list again (isRetry true) instead of
            // opening an empty picker; a later tap opens it once the list has arrived.
            if (identityList.isEmpty()) {
                ((SupporterPersonalInfoPresenter) presenter).getIdIdentityList(true);
                return;
            }
            String[] names = new String[identityList.size()];
            for (int i = 0; i < names.length; i++) {
                names[i] = identityList.get(i).certificatesName;
            }
            pick(StringResources.p2p_select_identity_type, names, selectedIdentityIndex, which -> {
                selectedIdentityIndex = which;
                idTypeView.setText(names[which]);
            });
        });
        genderView.setOnClickListener(v -> {
            String[] names = {"Male", "Female"};
            // gender maps to picker row gender - 1: 1 (male) is row 0 and 2 (female) is row 1,
            // while 0 gives -1, which pick turns into row 0.
            pick(StringResources.core_gender, names, gender - 1, which -> {
                gender = which + 1;
                genderView.setText(names[which]);
            });
        });
        stateView.setOnClickListener(v -> {
            // As with the ID type, an empty list refetches the states for the app's country,
            // keeping any earlier selection.
            if (states.isEmpty()) {
                ((SupporterPersonalInfoPresenter) presenter).queryRegionList(MainApplication.getCountryLocale(), 0, true);
                return;
            }
            String[] names = new String[states.size()];
            for (int i = 0; i < names.length; i++) {
                names[i] = states.get(i).areaName;
            }
            pick(StringResources.core_state, names, selectedStateIndex, which -> {
                selectedStateIndex = which;
                stateView.setText(names[which]);
            });
        });
        submitView.setOnClickListener(v -> submit());
    }

    interface Picked {
        void on(int which);
    }

    /**
     * Opens a single-choice dialog. A negative selected index still marks the first row, since
     * Math.max clamps it to 0. Choosing a row reports its index and closes the dialog.
     */
    public final void pick(int title, String[] names, int selected, Picked picked) {
        SingleChoiceDialog dialog = new SingleChoiceDialog(this);
        dialog.setTitle(title);
        dialog.setSingleChoiceItems(names, Math.max(selected, 0), (d, which) -> {
            picked.on(which);
            d.dismiss();
        }).show();
    }

    @Override
    public void initData() {
        // a resubmission starts from what was sent before
        if (applicationData != null) {
            idNumberView.setText(applicationData.idNum);
            homeAddressView.setText(applicationData.homeAddress);
            emergencyPhoneView.setText(applicationData.emergencyContactPhone);
            inviterCodeView.setText(applicationData.inviterCode);
            gender = applicationData.gender;
            // Only 1 and 2 get a label; any other stored value is kept in gender without one.
            if (gender == 1 || gender == 2) {
                genderView.setText(gender == 1 ? "Male" : "Female");
            }
        }
    }

    @Override
    public void processLogic() {
        // After the base logic, both lists are requested at start: the ID types without retry, and
        // the states with keepSelection true so that a resubmission's stateCode can be matched.
        super.processLogic();
        ((SupporterPersonalInfoPresenter) presenter).getIdIdentityList(false);
        ((SupporterPersonalInfoPresenter) presenter).queryRegionList(MainApplication.getCountryLocale(), 0, true);
    }

    public final void submit() {
        String idNumber = idNumberView.getText().toString().trim();
        String address = homeAddressView.getText().toString().trim();
        // Yields the hint of the first missing field, checked in the order ID type, ID number,
        // gender, state, home address. For example, a chosen type with a blank number yields the
        // ID number field's hint. Emergency phone and inviter code are not checked.
        String empty = selectedIdentityIndex < 0 ? idTypeView.getHint() + ""
                : TextUtils.isEmpty(idNumber) ? idNumberView.getHint() + ""
                : gender == 0 ? genderView.getHint() + ""
                : selectedStateIndex < 0 ? stateView.getHint() + ""
                : TextUtils.isEmpty(address) ? homeAddressView.getHint() + "" : null;
        if (empty != null) {
            ToastUtils.showShort(getString(StringResources.core_msg_sth_is_empty, empty));
            return;
        }
        // selectedIdentityIndex is at least 0 here, since the check above returned otherwise.
        // String.matches requires the whole trimmed number to fit the type's rule, and a type with
        // an empty rule skips the check.
        IdIdentityListRsp.DataBean identity = identityList.get(selectedIdentityIndex);
        // the ID number must match the rule of its type
        if (!TextUtils.isEmpty(identity.rule) && !idNumber.matches(identity.rule)) {
            ToastUtils.showShort(identity.errorMsg);
            return;
        }
        ApplySupporterReq req = new ApplySupporterReq();
        req.idType = identity.certificatesType;
        req.idNum = idNumber;
        req.gender = gender;
        // Sends the state's code, not its name.
        req.stateCode = states.get(selectedStateIndex).areaCode;
        req.homeAddress = address;
        req.emergencyContactPhone = emergencyPhoneView.getText().toString().trim();
        req.inviterCode = inviterCodeView.getText().toString().trim();
        // Without a stored location, latitude and longitude are left as the request's defaults.
        LatLng location = UserPrefs.getInstance().getLastKnownLocation();
        if (location != null) {
            req.latitude = location.latitude;
            req.longitude = location.longitude;
        }
        ((SupporterPersonalInfoPresenter) presenter).submitApplication(req);
    }

    @Override
    public void showLoadingView(boolean isShow) {
        showLoadingDialog(isShow);
    }

    @Override
    public void handleIdIdentityListRsp(IdIdentityListRsp rsp, boolean isRetry) {
        // The list is replaced on each answer, and null entries are dropped before the pickers
        // read certificatesName.
        identityList.clear();
        if (rsp.data != null) {
            for (IdIdentityListRsp.DataBean bean : rsp.data) {
                if (bean != null) {
                    identityList.add(bean);
                }
            }
        }
        // a resubmission keeps the type chosen before
        if (applicationData != null && selectedIdentityIndex < 0) {
            // Matches on certificatesType and does not stop at the first hit, so with duplicates
            // the last matching row wins. It runs only while nothing is picked, so a user's choice
            // is kept.
            for (int i = 0; i < identityList.size(); i++) {
                if (TextUtils.equals(identityList.get(i).certificatesType, applicationData.idType)) {
                    selectedIdentityIndex = i;
                    idTypeView.setText(identityList.get(i).certificatesName);
                }
            }
        }
    }

    @Override
    public void showRetryIdentityListDialog(String message, boolean isRetry) {
        // Only a toast; the list stays as it was, and a tap on the ID type field retries while it
        // is empty.
        ToastUtils.showShort(message);
    }

    @Override
    public void handleCountryRegionListData(List<CountryRegionList.DataBean> data, int type, boolean keepSelection) {
        // The code to keep is read before the list is cleared: the current pick if any, else the
        // earlier application's stateCode, else null.
        String code = selectedStateIndex >= 0 ? states.get(selectedStateIndex).areaCode
                : applicationData != null ? applicationData.stateCode : null;
        states.clear();
        if (data != null) {
            states.addAll(data);
        }
        selectedStateIndex = -1;
        // With keepSelection false the loop never runs and the state stays unpicked. For example,
        // a pick at index 2 whose code now sits at index 5 becomes 5.
        for (int i = 0; keepSelection && i < states.size(); i++) {
            if (TextUtils.equals(states.get(i).areaCode, code)) {
                selectedStateIndex = i;
                stateView.setText(states.get(i).areaName);
            }
        }
    }

    /** Submitted: the application's state screen follows; refused: the server's message. */
    @Override
    public void handleApplicationResult(ApplySupporterRsp rsp) {
        if (rsp.isSuccess()) {
            // Goes to the result screen and closes the form, so back does not return to the
            // submitted form.
            ARouter.getInstance().build("/p2p/supporter_apply_result").navigation();
            finish();
        } else {
            // A refused application keeps the form filled for another try.
            ToastUtils.showLong(rsp.getRespMsg());
        }
    }
}
