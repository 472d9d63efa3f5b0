/*
 * Wires the BVN-entry fragment's views from a root view into the fragment's fields and attaches
 * debounced click handlers, then undoes that binding in unbind. The face image, the take-photo
 * text and the take-photo image all open the photo picker. The agreement checkbox toggles itself
 * and can reveal a terms page in a web view, and the close label hides that page. The next button
 * either submits a verification request or, when no ID photo is stored yet, opens the picker. The
 * request object lives on the hosting upgrade activity and carries data set by the earlier details
 * step, and unbind may run only once after the constructor.
 */
package com.galviza.palmpay.account.ui.fragment;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckedTextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galviza.palmpay.account.bean.bvn.BvnVerifyReq;
import com.galviza.palmpay.account.ui.activity.UpgradeAccountActivity;
import com.galviza.palmpay.custom_view.StateListTextView;
import com.galviza.palmpay.custom_view.TitleEditView;

import app.resources3.ResourceIds;
import app.account.AccountApi;
import app.account.ui.flow.SetBvnSubscriber;
import app.base2.MainApplication;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 设置BVN
 */

public class SetBvnFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled in. unbind sets this to null, and a second unbind
     * detects that null and throws.
     */
    public SetBvnFragment target;

    /**
     * Views that carry click listeners, kept only so that unbind can detach each listener.
     */
    public View viewda6;
    public View viewc97;
    public View viewf6c;
    public View viewdad;
    public View viewf60;
    public View viewf42;

    /**
     * findRequiredView throws if an ID is absent from source, so the layout must contain every
     * view listed here. The description strings only feed that exception's message.
     */
    public SetBvnFragment_ViewBinding(final SetBvnFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, ResourceIds.imageViewFace, "field 'mImageViewFace' and method 'onImageViewFaceClicked'");
        target.mImageViewFace = Utils.castView(view, ResourceIds.imageViewFace, "field 'mImageViewFace'", ImageView.class);
        viewda6 = view;
        // DebouncingOnClickListener ignores a rapid second click, so a double tap does not open
        // the picker twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.launchPhotoPicker();
            }
        });
        target.mViewSmsCode = Utils.findRequiredViewAsType(source, ResourceIds.viewSmsCode, "field 'mViewSmsCode'", TitleEditView.class);
        view = Utils.findRequiredView(source, ResourceIds.checkAgreement, "field 'mCheckAgreement' and method 'onCheckAgreementViewClicked'");
        target.mCheckAgreement = Utils.castView(view, ResourceIds.checkAgreement, "field 'mCheckAgreement'", AppCompatCheckedTextView.class);
        viewc97 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Show the terms page the first time the agreement is ticked
                if (target.mViewAgreement.getTag() == null && !target.mCheckAgreement.isChecked()) {
                    // The tag records that the terms page has been opened once. After that,
                    // ticking or unticking never reloads or reshows it, even after the close label
                    // has hidden it.
                    target.mViewAgreement.setTag(Boolean.valueOf(true));
                    target.mWebView.loadUrl("https://h5.wallet.example/#/promoter/NG/t&cs");
                    target.mViewAgreement.setVisibility(View.VISIBLE);
                }
                // The checked state is flipped by hand, and updateNextButton runs after the new
                // state is in place.
                target.mCheckAgreement.setChecked(!target.mCheckAgreement.isChecked());
                target.updateNextButton();
            }
        });
        view = Utils.findRequiredView(source, ResourceIds.textViewTakePhoto, "field 'mTextViewTakePhoto' and method 'onMTextViewTakePhotoClicked'");
        target.mTextViewTakePhoto = Utils.castView(view, ResourceIds.textViewTakePhoto, "field 'mTextViewTakePhoto'", TextView.class);
        viewf6c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.launchPhotoPicker();
            }
        });
        view = Utils.findRequiredView(source, ResourceIds.imageViewTakePhoto, "field 'mImageViewTakePhoto' and method 'onImageViewTakePhotoClicked'");
        // The cast only checks the view's type. Its result is not stored, so the fragment keeps no
        // field for this image.
        Utils.castView(view, ResourceIds.imageViewTakePhoto, "field 'mImageViewTakePhoto'", ImageView.class);
        viewdad = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.launchPhotoPicker();
            }
        });
        view = Utils.findRequiredView(source, ResourceIds.textViewNext, "field 'mTextViewNext' and method 'onMTextViewNextClicked'");
        target.mTextViewNext = Utils.castView(view, ResourceIds.textViewNext, "field 'mTextViewNext'", TextView.class);
        viewf60 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // An ID photo counts as present only when the activity, its request and a
                // non-empty idPhoto all exist. A missing activity or request sends the user to the
                // picker instead.
                UpgradeAccountActivity activity = target.getUpgradeActivity();
                boolean hasIdPhoto = false;
                if (activity != null) {
                    BvnVerifyReq req = activity.bvnRequest;
                    if (req != null && !TextUtils.isEmpty(req.idPhoto)) {
                        hasIdPhoto = true;
                    }
                }
                if (hasIdPhoto) {
                    // The loading state is switched on before the request goes out. Nothing in
                    // this handler switches it off; the subscriber is handed the fragment.
                    target.showLoading2(true);
                    UpgradeAccountActivity upgradeActivity = target.getUpgradeActivity();
                    if (upgradeActivity != null) {
                        BvnVerifyReq verifyReq = upgradeActivity.bvnRequest;
                        // A failure while reading the current user's phone number is only logged,
                        // so the request still goes out with whatever mobileNo it already held.
                        try {
                            verifyReq.mobileNo = MainApplication.getInstance().getCurrentUser().getPhoneNumber();
                        } catch (Exception e) {
                            Log.e(target.tag, "verifyBvn: ", e);
                        }
                        TitleEditView bvnInput = target.mEditTextBvnInput;
                        // A null BVN view leaves bvn null rather than failing. The SMS code view
                        // gets no such check.
                        verifyReq.bvn = bvnInput != null ? bvnInput.getEditText() : null;
                        verifyReq.smsCode = target.mViewSmsCode.getEditText();
                        // The call runs on the IO scheduler and its result is delivered on the
                        // main thread, so the subscriber can touch views.
                        AccountApi.SingletonHolder.instance.accountService.bvnVerify(verifyReq).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SetBvnSubscriber(target));
                    }
                } else {
                    target.launchPhotoPicker();
                }
            }
        });
        // These fields are bound after the listeners above are attached. The handlers read them
        // only when clicked, and by then the constructor has finished.
        target.mEditTextBvnInput = Utils.findRequiredViewAsType(source, ResourceIds.editTextBvnInput, "field 'mEditTextBvnInput'", TitleEditView.class);
        target.mTextViewSendSms = Utils.findRequiredViewAsType(source, ResourceIds.textViewSendSms, "field 'mTextViewSendSms'", StateListTextView.class);
        target.mWebView = Utils.findRequiredViewAsType(source, ResourceIds.webView1, "field 'mWebView'", WebView.class);
        target.mViewAgreement = Utils.findRequiredView(source, ResourceIds.viewAgreement, "field 'mViewAgreement'");
        // Only a listener is bound here; the fragment has no field for the close view.
        view = Utils.findRequiredView(source, ResourceIds.textViewClose, "method 'onViewCloseClicked'");
        viewf42 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.mViewAgreement.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void unbind() {
        // Clearing target before anything else makes a second unbind throw instead of repeating
        // the work.
        SetBvnFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mImageViewFace = null;
        target.mViewSmsCode = null;
        target.mCheckAgreement = null;
        target.mTextViewTakePhoto = null;
        target.mTextViewNext = null;
        target.mEditTextBvnInput = null;
        target.mTextViewSendSms = null;
        target.mWebView = null;
        target.mViewAgreement = null;
        // Each listener is detached before its view reference is dropped, so the views stop
        // holding handlers that capture the fragment.
        viewda6.setOnClickListener(null);
        viewda6 = null;
        viewc97.setOnClickListener(null);
        viewc97 = null;
        viewf6c.setOnClickListener(null);
        viewf6c = null;
        viewdad.setOnClickListener(null);
        viewdad = null;
        viewf60.setOnClickListener(null);
        viewf60 = null;
        viewf42.setOnClickListener(null);
        viewf42 = null;
    }
}
