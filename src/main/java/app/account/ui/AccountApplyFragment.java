/*
 * Collects a bank-account application: bank, business nature, state and local government area,
 * street, email and a signature photo, then uploads it. View binding and listener setup are spread
 * over getTitleResId and getStyleResId, and the second uses fields the first sets. Picked values
 * go into the AccountApplyPresenter fields, and text watchers and dialog callbacks call
 * updateSubmitState after each change. When a choice list is still empty, opening its dialog shows
 * a loader and asks the presenter to query it. Submitting builds an AccountApplyReq from the
 * presenter fields and sends it through ApiClient, with AccountApplySubmitObserver handling the
 * result.
 */
package app.account.ui;

import androidx.core.content.ContextCompat;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpartner.R;
import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.bean.BankInfo;
import com.galviza.palmpay.core.bean.account.AccountApplyReq;
import com.galviza.palmpay.core.bean.account.NatureBusinessRsp;
import com.galviza.palmpay.core.dialog.CommonSelectDialog;
import com.galviza.palmpay.core.dialog.SelectBankDialog;
import com.galviza.palmpay.custom_view.TitleEditView;
import com.galviza.palmpay.ui.mvp.contract.AccountApplyContract;
import com.galviza.palmpay.util.EncodeUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.base2.BasePresenterFragment;
import app.merchant.api.ApiClient;
import app.dialog2.DoubleWheelDialog;
import com.app.pay.widget.photo.PhotoItemHolder;
import app.drawable.DimenRes;
import app.drawable.DrawableIds;
import app.drawable.TitleIconTarget;
import app.coupon.history.AccountApplyPresenter;
import app.coupon.history.AccountApplySubmitObserver;
import app.autotrack.AutoTrackEvents;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class AccountApplyFragment extends BasePresenterFragment implements AccountApplyContract.IAccountApplyView, View.OnClickListener {

    public int applyType;
    public ScrollView scrollView;

    public TitleEditView bankNameView;
    public TitleEditView natureView;
    public TitleEditView governmentView;
    public TitleEditView stateView;
    public TitleEditView streetView;
    public TitleEditView emailView;
    public PhotoItemHolder signatureView;
    public Button submitBt;

    /**
     * Built the first time the bank field is tapped and reused afterwards, so its callback is
     * registered only once.
     */
    public SelectBankDialog bankDialog;
    /**
     * Lazily created like bankDialog and reused for every later opening of the nature field.
     */
    public CommonSelectDialog<NatureBusinessRsp.NatureBean> natureDialog;

    public AccountApplyFragment() {
    }

    /**
     * The type is also written into the arguments Bundle, because createPresenter reads it back
     * from there rather than from the field.
     */
    public AccountApplyFragment(int applyType) {
        this.applyType = applyType;
        Bundle args = new Bundle();
        args.putInt("apply_type", applyType);
        setArguments(args);
    }

    @Override
    public int getLayoutId() {
        return R.layout.main_account_apply_detail_layout;
    }

    @Override
    public int getTitleResId() {
        // Binds the views despite the method name and returns 0; every field used by getStyleResId
        // and the click handlers is assigned here.
        TextView tipTv = rootView.findViewById(R.id.apply_tip_tv);
        scrollView = rootView.findViewById(R.id.apply_content_sv);
        bankNameView = rootView.findViewById(R.id.apply_bank_name_tev);
        natureView = rootView.findViewById(R.id.apply_nature_tev);
        governmentView = rootView.findViewById(R.id.apply_government_tev);
        stateView = rootView.findViewById(R.id.apply_state_tev);
        streetView = rootView.findViewById(R.id.apply_street_tev);
        emailView = rootView.findViewById(R.id.apply_email_tev);
        submitBt = rootView.findViewById(R.id.apply_submit_bt);

        SpannableString spannableString = new SpannableString(getString(R.string.main_account_apply_tips));
        // Colors only the single character between offsets 18 and 19 of the tip string; a shorter
        // translated string would make setSpan throw.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_color_red)),
                18, 19, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tipTv.setText(spannableString);

        // The signature area is wrapped in a PhotoItemHolder, and its image view is what onClick
        // matches as imageViewPhoto.
        signatureView = new PhotoItemHolder(rootView.findViewById(R.id.apply_signature_view));
        signatureView.titleText.setText(R.string.main_account_apply_photo_title);
        signatureView.descText.setText(R.string.main_account_apply_photo_content);

        return 0;
    }

    @Override
    public int getStyleResId() {
        // Dereferences fields assigned in getTitleResId, so that method must already have run or
        // these calls hit null.
        bankNameView.setOnClickListener(this);
        natureView.setOnClickListener(this);
        governmentView.setOnClickListener(this);
        stateView.setOnClickListener(this);
        signatureView.findView(R.id.imageViewPhoto).setOnClickListener(this);
        submitBt.setOnClickListener(this);

        // Street and email are typed, not picked, so each edit copies the current text into the
        // presenter and re-checks the button.
        streetView.extraTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                ((AccountApplyPresenter) presenter).streetName = streetView.getEditText();
                updateSubmitState();
            }
        };

        emailView.extraTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                ((AccountApplyPresenter) presenter).email = emailView.getEditText();
                updateSubmitState();
            }
        };

        return 0;
    }

    @Override
    public void initViews() {
        // Prefetches all three choice lists; the show*Dialog methods repeat these queries with
        // true when a list is still empty.
        super.initViews();
        ((AccountApplyPresenter) presenter).queryBankList(false);
        ((AccountApplyPresenter) presenter).queryNatureList(false);
        ((AccountApplyPresenter)presenter).queryAreaCode(false, "");
    }

    @Override
    public IBasePresenter createPresenter() {
        // requireArguments throws when the fragment was built with the no-argument constructor and
        // no arguments were set.
        applyType = requireArguments().getInt("apply_type");
        return new AccountApplyPresenter(getActivity(), this, applyType);
    }

    /**
     * The button is enabled only when all six text fields and the presenter's customerSignature
     * are non-empty; clearing any one disables it again.
     */
    public final void updateSubmitState() {
        if (TextUtils.isEmpty(bankNameView.getEditText())
                || TextUtils.isEmpty(natureView.getEditText())
                || TextUtils.isEmpty(streetView.getEditText())
                || TextUtils.isEmpty(emailView.getEditText())
                || TextUtils.isEmpty(((AccountApplyPresenter) presenter).customerSignature)
                || TextUtils.isEmpty(governmentView.getEditText())
                || TextUtils.isEmpty(stateView.getEditText())) {
            submitBt.setEnabled(false);
        } else {
            submitBt.setEnabled(true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are ignored unless they are RESULT_OK with data, and only request code 1000 is
        // handled, which matches the photo picker launched in onClick.
        if (resultCode == Activity.RESULT_OK && null != data) {
            if (1000 == requestCode) {
                Uri logoPath = data.getData();
                // The Uri's path is treated as a local file path; if no file exists there, a
                // failure toast is shown and the old signature stays.
                File file = new File(logoPath.getPath());
                if (FileUtils.isFileExists(file)) {
                    // The picked file is shown as the signature and its bytes are stored
                    // base64-encoded in the presenter, which is the form put in the request on
                    // submit.
                    signatureView.setImage(logoPath);
                    ((AccountApplyPresenter) presenter).customerSignature = EncodeUtils.base64Encode(file);
                    scrollToView(signatureView.itemView);
                    updateSubmitState();
                } else {
                    ToastUtils.showLong(R.string.core_failed);
                }
            }
        }
    }

    @Override
    @AutoDataInstrumented
    public void onClick(View v) {
        AutoTrackEvents.trackViewOnClick(v);
        switch (v.getId()){
            case R.id.apply_bank_name_tev:
                showBankDialog();
                break;
            case R.id.apply_nature_tev:
                showNatureDialog();
                break;
            // Both area fields open the same two-level dialog and only the title differs;
            // confirming fills both fields at once.
            case R.id.apply_government_tev:
                showStateDialog("Local Government Area");
                break;
            case R.id.apply_state_tev:
                showStateDialog("State");
                break;
            case R.id.imageViewPhoto:
                ARouter.getInstance()
                        .build("/account/setUserPhoto")
                        .withBoolean("crop_photo", false)
                        .withBoolean("photoBig", false)
                        .withBoolean("origin_photo", true)
                        .navigation(getActivity(), 1000);
                break;
            case R.id.apply_submit_bt:
                String emailStr = emailView.getEditText();
                // An empty email skips this check, but updateSubmitState keeps the button disabled
                // while it is empty, so a submit normally reaches here with text.
                if (!TextUtils.isEmpty(emailStr) && !RegexUtils.isEmail(emailStr)) {
                    scrollToView(emailView);
                    emailView.setError(getString(R.string.p2p_invalid_email_address));
                    return;
                }
                // The loader is shown before the request is built; the submit observer is the only
                // place after this that can handle the response.
                showLoading2(true);
                AccountApplyPresenter applyPresenter = (AccountApplyPresenter) presenter;
                AccountApplyReq req = new AccountApplyReq();
                req.applyType = applyPresenter.applyType;
                req.bankCode = applyPresenter.bankInfo.bankCode;
                req.customerSignatureB64 = applyPresenter.customerSignature;
                // Relies on the dialogs having set bankInfo and natureBean; the nature id must be
                // a decimal integer string or parseInt throws.
                req.agentBusiness = Integer.parseInt(applyPresenter.natureBean.getId());
                req.streetName = applyPresenter.streetName;
                req.areaCode = applyPresenter.areaCode;
                req.stateCode = applyPresenter.stateCode;
                req.email = applyPresenter.email;
                // The upload runs on the io scheduler and its result is delivered on the main
                // thread; the subscription goes into the presenter's disposables.
                ApiClient.Holder.INSTANCE.apiService.accountApplyUpload(req).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new AccountApplySubmitObserver(applyPresenter, applyPresenter.getDisposables()));
                break;
        }
    }

    @Override
    public void showBankDialog() {
        if (((AccountApplyPresenter) presenter).bankList.size() != 0) {
            // The callback is set only on creation, so it always writes into this fragment's
            // presenter and bankNameView.
            if(bankDialog == null) {
                bankDialog = new SelectBankDialog(getContext());
                bankDialog.setTitleText(getString(R.string.core_select_bank));
                bankDialog.callBack = data -> {
                    AccountApplyPresenter presenterView = (AccountApplyPresenter) presenter;
                    presenterView.bankInfo = data;
                    // show the chosen bank's name and logo in the bank name field
                    TitleEditView bankView = bankNameView;
                    String bankName = data.bankName;
                    String bankUrl = data.bankUrl;
                    EditText editText = bankView.editText;
                    if (editText != null) {
                        editText.setText(bankName);
                        try {
                            if (!TextUtils.isEmpty(bankName)) {
                                // Puts the cursor after the bank name; any exception here is only
                                // logged, so the rest of the callback still runs.
                                bankView.editText.setSelection(bankView.editText.getText().length());
                            }
                        } catch (Exception e) {
                            Log.e(TitleEditView.TAG, "setEditText: ", e);
                        }
                    }
                    // Shows the title label and hides the hint once a name is present; the hint
                    // comes back only when the name is empty and the field is not focused.
                    if (bankView.titleView != null && bankView.hintView != null && bankView.editText != null) {
                        if (TextUtils.isEmpty(bankName) && !bankView.editText.isFocused()) {
                            bankView.titleView.setVisibility(View.INVISIBLE);
                            bankView.setHintVisibility(View.VISIBLE);
                        } else {
                            bankView.titleView.setVisibility(View.VISIBLE);
                            bankView.setHintVisibility(View.GONE);
                        }
                        // A bank with a logo URL is loaded asynchronously, with the default logo
                        // as placeholder and on error; without a URL the default logo is set at
                        // once.
                        if (!TextUtils.isEmpty(bankUrl)) {
                            Glide.with(bankView.editText).load(bankUrl)
                                    .apply(new RequestOptions().placeholder(DrawableIds.default_bank_logo)
                                            .error(DrawableIds.default_bank_logo).circleCrop())
                                    .into(new TitleIconTarget(bankView, bankView.editText));
                        } else {
                            bankView.editText.setCompoundDrawablePadding(bankView.getResources().getDimensionPixelOffset(DimenRes.dp5));
                            Drawable drawable = ContextCompat.getDrawable(bankView.getContext(), DrawableIds.default_bank_logo);
                            if (drawable != null) {
                                // The fallback logo is fixed at dp25 square, while the right-hand
                                // drawable keeps its intrinsic size.
                                drawable.setBounds(0, 0, bankView.getResources().getDimensionPixelOffset(DimenRes.dp25),
                                        bankView.getResources().getDimensionPixelOffset(DimenRes.dp25));
                                Drawable rightDrawable = bankView.drawableRight;
                                if (rightDrawable != null) {
                                    rightDrawable.setBounds(0, 0, rightDrawable.getIntrinsicWidth(), bankView.drawableRight.getIntrinsicHeight());
                                }
                                bankView.editText.setCompoundDrawables(drawable, null, bankView.drawableRight, null);
                            }
                        }
                    }
                    bankDialog.dismiss();
                    updateSubmitState();
                };
            }
            // The dialog is shown before its banks are set, and the previous choice is highlighted
            // again so reopening keeps the selection.
            bankDialog.show();
            bankDialog.setBanks(((AccountApplyPresenter) presenter).bankList);
            BankInfo bankInfo = ((AccountApplyPresenter) presenter).bankInfo;
            if (bankInfo != null) {
                bankDialog.selectedBank = bankInfo;
                bankDialog.highlightBank(bankInfo);
            }
        } else {
            // With no banks loaded yet, nothing opens here; a loader is shown and the list is
            // queried with true.
            showLoading2(true);
            ((AccountApplyPresenter) presenter).queryBankList(true);
        }
    }

    @Override
    public void showNatureDialog() {
        // Same lazy-create, show, fill and re-highlight pattern as showBankDialog, using the
        // nature list and natureBean.
        if (((AccountApplyPresenter) presenter).natureList.size() != 0) {
            if(natureDialog == null) {
                natureDialog = new CommonSelectDialog<>(getContext());
                natureDialog.setTitleText(getString(R.string.main_nature_dialog_title));
                natureDialog.callBack = data -> {
                    ((AccountApplyPresenter) presenter).natureBean = data;
                    natureView.setEditText(data.getName());
                    natureDialog.dismiss();
                    updateSubmitState();
                };
            }
            natureDialog.show();
            natureDialog.setItems(((AccountApplyPresenter) presenter).natureList);
            NatureBusinessRsp.NatureBean natureBean = ((AccountApplyPresenter) presenter).natureBean;
            if (natureBean != null) {
                natureDialog.selectedItem = natureBean;
                natureDialog.highlightItem(natureBean);
            }
        } else {
            showLoading2(true);
            ((AccountApplyPresenter) presenter).queryNatureList(true);
        }
    }

    @Override
    public void showStateDialog(String title) {
        if (((AccountApplyPresenter) presenter).areaNameList.size() != 0) {
            // A new dialog is built on every call, and the presenter's provinceIndex and cityIndex
            // put the wheels back on the last confirmed pair.
            DoubleWheelDialog stateDialog = new DoubleWheelDialog(getContext());
            stateDialog.title = title;
            stateDialog.setLeftData(((AccountApplyPresenter) presenter).areaNameList);
            AccountApplyPresenter presenterView = (AccountApplyPresenter) presenter;
            stateDialog.setDataWithSelection(presenterView.childAreaMap, presenterView.provinceIndex, presenterView.cityIndex);
            // The left wheel gives the state and the right wheel gives the local government area
            // inside it, and both indexes are saved for the next opening.
            stateDialog.confirmCallback = (leftIdx, leftTxt, rightIdx, rightTxt) -> {
                governmentView.setEditText(rightTxt);
                stateView.setEditText(leftTxt);

                ((AccountApplyPresenter) presenter).provinceIndex = leftIdx;
                ((AccountApplyPresenter) presenter).cityIndex = rightIdx;
                // Codes are looked up in areaList by the same indexes; if an index is out of range
                // the error is logged and the old codes remain.
                try {
                    ((AccountApplyPresenter) presenter).stateCode = ((AccountApplyPresenter) presenter).areaList.get(leftIdx).areaCode;
                    ((AccountApplyPresenter) presenter).areaCode = ((AccountApplyPresenter) presenter).areaList.get(leftIdx).children.get(rightIdx).areaCode;
                } catch (Exception e) {
                    Log.e(tag, "onConfirm: ", e);
                }
                updateSubmitState();
            };
            stateDialog.show();
        } else {
            // The title is passed to queryAreaCode along with true when the area list is still
            // empty.
            showLoading2(true);
            ((AccountApplyPresenter) presenter).queryAreaCode(true, title);
        }
    }

    /**
     * Scrolls so the target's top sits at the scroll view's top padding. For example, a target 120
     * px inside a container 300 px down gives y 420, and with 16 px of padding it scrolls to 404.
     */
    public final void scrollToView(View targetView){
        if (scrollView != null && targetView != null) {
            Point p = new Point();
            calculateScrollOffset(scrollView, targetView.getParent(), targetView, p);
            int offset = p.y - scrollView.getPaddingTop();
            // Clamped at 0 so a target above the padding never asks for a negative scroll
            // position.
            scrollView.smoothScrollTo(0, Math.max(offset, 0));
        }
    }

    // Sums the target's offsets up through its parents until the scroll view is reached
    public final void calculateScrollOffset(ViewGroup mainView, ViewParent subView, View targetView, Point outPoint){
        // The target must be a descendant of mainView, or the walk up reaches a parent that is not
        // a ViewGroup and this cast throws.
        ViewGroup group = (ViewGroup) subView;
        outPoint.x += targetView.getLeft();
        outPoint.y += targetView.getTop();
        // Stops before adding mainView's own position, so the total is measured from inside the
        // scroll view.
        if (group.equals(mainView)) {
            return;
        } else {
            calculateScrollOffset(mainView, group.getParent(), group, outPoint);
        }
    }
}
