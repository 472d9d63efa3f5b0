/*
 * Second step of a balance application form. It collects birthday, gender, residential address and
 * optional ID document and selfie photos, and keeps them in the ApplyBalanceReq shared through the
 * host ApplyBalanceActivity. The form is copied into that request in onPause and read back in
 * onResume, so values survive moving between steps. Photo content URIs also pass through the saved
 * instance state. Photos are picked in SetUserPhotoActivity under request codes 488 and 489 and
 * handled in onActivityResult. updateNextButtonState validates the form: it hides errors when run
 * after edits and photo results, and shows them when the binding class's next-button handler runs
 * it.
 */
package com.galviza.palmpay.account.ui.fragment.sva;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.account.bean.ApplyBalanceReq;
import com.galviza.palmpay.account.ui.activity.ApplyBalanceActivity;
import com.galviza.palmpay.account.ui.activity.SetUserPhotoActivity;
import com.galviza.palmpay.custom_view.StateListTextView;
import com.galviza.palmpay.custom_view.TitleEditView;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.resources3.AccountLayoutRes;
import app.resources3.ArrayRes;
import app.resources3.ResourceIds;
import app.resources3.StringResources;
import app.base2.BaseFragment;
import app.base2.MainApplication;
import app.autotrack.AutoTrackEvents;
import app.dialog2.SingleDatePickDialog;
import com.galviza.palmpay.custom_view.filter.SpecialCharInputFilter;
import com.app.pay.widget.photo.PhotoItemHolder;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class ApplyBalanceGH2Fragment extends BaseFragment {


    /**
     * 身份证照片
     */
    @BindView(ResourceIds.layoutPhoto)
    public View mLayoutPhoto;

    /**
     * 自拍照
     */
    @BindView(ResourceIds.layoutSelfie)
    public View mLayoutSelfie;

    @BindView(ResourceIds.viewBirthdayInput)
    public TitleEditView mViewBirthdayInput;

    @BindView(ResourceIds.viewGenderInput)
    public TitleEditView mViewGenderInput;

    @BindView(ResourceIds.viewAddressInput)
    public TitleEditView mViewAddressInput;

    @BindView(ResourceIds.textViewNext)
    public StateListTextView mTextViewNext;

    public Unbinder unbinder;
    /**
     * Path returned by the document picker under "photoUrl". It is mirrored into the request, and
     * outside Nigeria and Ghana it is required by updateNextButtonState.
     */
    public String photoPath;

    public PhotoItemHolder documentPhotoView;
    public PhotoItemHolder selfiePhotoView;
    public String selfiePhotoPath;

    /**
     * Content URIs are kept apart from the paths so that onResume and onViewStateRestored can
     * redraw the previews.
     */
    public Uri selfiePhotoUri;
    public Uri documentPhotoUri;
    public String[] genderEntries;
    /**
     * Index into genderEntries, where -1 means no gender is chosen, which blocks the next button.
     * getStyleResId resets it to -1, overriding this initial 0.
     */
    public int genderIndex = 0;

    @Override
    public int getLayoutId() {
        return AccountLayoutRes.ac_fragment_apply_balance_gh_2;
    }


    @Override
    public int getStyleResId() {
        // Marks gender as unset and loads the entries that the gender dialog and onResume index
        // into. Returning 0 supplies no style.
        genderIndex = -1;
        genderEntries = getResources().getStringArray(ArrayRes.core_gender_entries);
        return 0;
    }

    @Override
    public void initViews() {

        // Each edit re-runs validation with errors hidden, so it only toggles the next button.
        mViewAddressInput.setOnTextInputListener(text -> updateNextButtonState(true));
        mViewBirthdayInput.setOnTextInputListener(text -> updateNextButtonState(true));
        mViewGenderInput.setOnTextInputListener(text -> updateNextButtonState(true));

    }


    /**
     * Stores the dialog's calendar in the tag that getBirthdayCalendar reads, then displays it as
     * dd/MM/yyyy. The request copy uses yyyy-MM-dd instead.
     */
    public void onBirthdayPicked(SingleDatePickDialog dialog, DialogInterface dialogInterface) {
        mViewBirthdayInput.setTag(dialog.getDate());
        mViewBirthdayInput.setEditText(TimeUtils.date2String(getBirthdayCalendar().getTime(), new SimpleDateFormat("dd/MM/yyyy")));
    }

    /**
     * Returns the birthday stored in the view's tag, set by the picker or by onResume. Without one
     * it falls back to 1 Jan 2000. clear() zeroes the time fields, so the result is midnight. An
     * unpicked birthday is not saved to the request.
     */
    public final Calendar getBirthdayCalendar() {
        Object tag = mViewBirthdayInput.getTag();
        if (tag instanceof Calendar) {
            return (Calendar) tag;
        }
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(Calendar.YEAR, 2000);
        c.set(Calendar.MONTH, Calendar.JANUARY);
        c.set(Calendar.DAY_OF_MONTH, 1);
        return c;
    }

    @Override
    public int getTitleResId() {
        // ButterKnife.bind builds ApplyBalanceGH2Fragment_ViewBinding, which fills the views and
        // click handlers used below. The Unbinder it returns is released in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        // Limits the address to 100 characters and filters out the special characters listed in
        // the pattern.
        mViewAddressInput.setInputFilter(new InputFilter[]{new InputFilter.LengthFilter(100),
                new SpecialCharInputFilter("[`~!@#$%^&*()+=|{}':;'\\[\\]<>/?~\uff01@#\uffe5%\u2026\u2026&*\uff08\uff09\u2014\u2014+|{}\u3010\u3011\u2018\uff1b\uff1a\u201d\u201c\u2019\u3001\uff1f]\n")});
        // The photo sections are forced visible only for Tanzania and Ghana; elsewhere their
        // visibility comes from the layout.
        if (MainApplication.isTanzania()
                || MainApplication.isGhana()) {
            mLayoutPhoto.setVisibility(View.VISIBLE);
            mLayoutSelfie.setVisibility(View.VISIBLE);
        }

        documentPhotoView = new PhotoItemHolder(mLayoutPhoto);
        documentPhotoView.titleText.setText(StringResources.ac_document_photo_optional);
        documentPhotoView.descText.setText(StringResources.ac_msg_set_document_photo);
        // Request code 488 routes this picker's result to the document branch of onActivityResult.
        documentPhotoView.findView(ResourceIds.imageViewPhoto).setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoDataInstrumented
            public void onClick(View view) {
                AutoTrackEvents.trackViewOnClick(view);
                Intent intent = new Intent(
                        getContext()
                        , SetUserPhotoActivity.class
                );
                startActivityForResult(intent, 488);
            }
        });
        selfiePhotoView = new PhotoItemHolder(mLayoutSelfie);
        selfiePhotoView.titleText.setText(StringResources.ac_selfie_optional);

        selfiePhotoView.descText.setText(StringResources.ac_msg_take_your_selfie);
        selfiePhotoView.findView(ResourceIds.imageViewPhoto).setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoDataInstrumented
            public void onClick(View view) {
                AutoTrackEvents.trackViewOnClick(view);
                Intent intent = new Intent(
                        getContext()
                        , SetUserPhotoActivity.class
                );
                // The selfie picker is limited to taking a photo, and code 489 routes its result
                // to the selfie branch.
                intent.putExtra("takePhotoOnly", true);
                startActivityForResult(intent, 489);
            }
        });

        updateNextButtonState(true);
        return 0;
    }

    /**
     * Returns whether the form may proceed and enables the next button to match. The birthday,
     * gender and address checks form an else-if chain, so only the first missing one is reported.
     * For example, with a birthday set and genderIndex -1, the gender error is set and the address
     * is not checked. Outside Nigeria and Ghana both photos are also required; each is checked on
     * its own, so both toasts can appear. With hideError true, only the button changes.
     */
    public final boolean updateNextButtonState(boolean hideError) {
        boolean ok = true;
        if (TextUtils.isEmpty(mViewBirthdayInput.getEditText())) {
            if (!hideError) {
                mViewBirthdayInput.setError(getString(StringResources.core_msg_sth_is_empty, getString(StringResources.ac_date_of_birth)));
            }
            ok = false;
        } else if (genderIndex < 0) {
            if (!hideError) {
                mViewGenderInput.setError(getString(StringResources.core_msg_sth_is_empty, getString(StringResources.core_gender)));
            }
            ok = false;
        } else if (TextUtils.isEmpty(mViewAddressInput.getEditText())) {
            if (!hideError) {
                mViewAddressInput.setError(getString(StringResources.core_msg_sth_is_empty, getString(StringResources.ac_residential_address)));
            }
            ok = false;

        }
        if (!MainApplication.isNigeria() && !MainApplication.isGhana()) {
            if (TextUtils.isEmpty(photoPath)) {
                if (!hideError) {
                    ToastUtils.showLong(getString(StringResources.core_msg_sth_is_empty, getString(StringResources.ac_document_photo)));
                }
                ok = false;
            }
        }
        if (!MainApplication.isNigeria() && !MainApplication.isGhana()) {
            if (TextUtils.isEmpty(selfiePhotoPath)) {
                if (!hideError) {
                    ToastUtils.showLong(getString(StringResources.core_msg_sth_is_empty, getString(StringResources.ac_selfie)));
                }
                ok = false;
            }
        }
        // mTextViewNext is null after unbind, so a late call only computes the result.
        if (mTextViewNext != null) {
            mTextViewNext.setEnabled(ok);
        }
        return ok;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If the host is not ApplyBalanceActivity there is no request, but the photo still updates
        // the fragment's own fields.
        ApplyBalanceActivity a = getApplyBalanceActivity();
        ApplyBalanceReq applyBalanceReq = null;
        if (a != null) {
            applyBalanceReq = a.getApplyBalanceReq();
        }
        if (488 == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                String photoUrl = data.getStringExtra("photoUrl");
                Uri photoUri = data.getData();
                // An empty photoUrl or a missing holder returns here and skips the re-validation
                // at the end.
                if (null == documentPhotoView || TextUtils.isEmpty(photoUrl)) {
                    return;
                }
                // The content Uri is preferred for the preview and remembered for restoration;
                // otherwise the path is parsed as a Uri.
                if (photoUri != null) {
                    documentPhotoView.setImage(photoUri);
                    documentPhotoUri = photoUri;
                } else {
                    documentPhotoView.setImage(Uri.parse(photoUrl));
                }
                photoPath = photoUrl;
                if (applyBalanceReq != null) {
                    applyBalanceReq.photoPath = photoUrl;
                }
            }
        } else if (489 == requestCode) {

            if (resultCode == Activity.RESULT_OK) {
                String photoUrl = data.getStringExtra("photoUrl");
                Uri photoUri = data.getData();
                if (null == selfiePhotoView || TextUtils.isEmpty(photoUrl)) {
                    return;
                }
                if (photoUri != null) {
                    selfiePhotoView.setImage(photoUri);
                    selfiePhotoUri = photoUri;
                } else {
                    selfiePhotoView.setImage(Uri.parse(photoUrl));
                }
                selfiePhotoPath = photoUrl;
                if (applyBalanceReq != null) {
                    applyBalanceReq.selfiePhotoPath = photoUrl;
                }

            }
        }
        // Re-evaluates the button, since a new photo can satisfy the photo checks.
        updateNextButtonState(true);

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder was set in getTitleResId. The binding throws if it is unbound a second time.
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        // Saving before the pause keeps the request current when another step or the photo picker
        // takes over.
        saveFormToRequest();
        super.onPause();
    }

    /**
     * activity comes from BaseFragment. A null result means the fragment is hosted elsewhere, and
     * callers then skip the request.
     */
    public final ApplyBalanceActivity getApplyBalanceActivity() {
        if (activity instanceof ApplyBalanceActivity) {
            return (ApplyBalanceActivity) activity;
        }
        return null;
    }


    public final void saveFormToRequest() {
        ApplyBalanceActivity applyBalanceActivity = getApplyBalanceActivity();
        if (applyBalanceActivity == null) {
            return;
        }
        ApplyBalanceReq req = applyBalanceActivity.getApplyBalanceReq();
        // Gender is stored as the index text, so an unset gender becomes "-1". onResume parses it
        // back.
        req.gender = String.valueOf(genderIndex);
        if (mViewBirthdayInput.getTag() instanceof Calendar) {
            // This yyyy-MM-dd form is what onResume splits on '-' when it restores the birthday.
            req.birthday = TimeUtils.date2String(getBirthdayCalendar().getTime(), new SimpleDateFormat("yyyy-MM-dd"));
        }
        req.addressLine1 = mViewAddressInput.getEditText();
        // Photo paths are copied even when null, overwriting any earlier value in the request.
        req.photoPath = photoPath;
        req.selfiePhotoPath = selfiePhotoPath;
        applyBalanceActivity.applyBalanceReq = req;
    }

    @Override
    public void onResume() {
        super.onResume();
        ApplyBalanceActivity activity = getApplyBalanceActivity();
        if (activity == null) {
            return;
        }
        // Restores the form from the shared request. An empty value leaves the current view as it
        // is.
        ApplyBalanceReq req = activity.getApplyBalanceReq();
        if (!TextUtils.isEmpty(req.addressLine1)) {
            mViewAddressInput.setEditText(req.addressLine1);
        }
        if (!TextUtils.isEmpty(req.gender)) {
            try {
                // A non-numeric value is logged and leaves genderIndex unchanged.
                genderIndex = Integer.parseInt(req.gender);
                mViewGenderInput.setEditText(genderEntries[genderIndex]);
            } catch (Exception e) {
                Log.e(tag, "onResume: ", e);
            }
        }

        if (!TextUtils.isEmpty(req.birthday)) {
            //yyyy-MM-dd
            String date = req.birthday;
            int year = 2000;
            int month = 0;
            int day = 1;
            if (!TextUtils.isEmpty(date)) {
                try {
                    // For example, "1995-07-14" gives year 1995, month 6 (Calendar months start at
                    // 0) and day 14. If a part fails to parse, the parts read before it are kept
                    // and the rest keep the defaults of 2000, January and 1.
                    String[] dateParts = date.split("-");
                    year = Integer.parseInt(dateParts[0]);
                    month = Integer.parseInt(dateParts[1]);
                    month = month > 0 ? month - 1 : 0;
                    day = Integer.parseInt(dateParts[2]);
                } catch (Exception e) {
                    Log.e(tag, "parseDate: ", e);
                }
            }
            Calendar c = Calendar.getInstance();
            // clear() drops the current time of day, so the restored date is midnight, like the
            // fallback in getBirthdayCalendar.
            c.clear();
            c.set(Calendar.YEAR, year);
            c.set(Calendar.MONTH, month);
            c.set(Calendar.DAY_OF_MONTH, day);
            mViewBirthdayInput.setTag(c);
            mViewBirthdayInput.setEditText(TimeUtils.date2String(getBirthdayCalendar().getTime(), new SimpleDateFormat("dd/MM/yyyy")));
        }



        // A remembered content Uri takes priority over the stored path for the preview.
        if (documentPhotoUri != null) {
            documentPhotoView.setImage(documentPhotoUri);
        } else {
            if (!TextUtils.isEmpty(req.photoPath)) {
                documentPhotoView.setImage(Uri.parse(req.photoPath));
            }
        }
        if (selfiePhotoUri != null) {
            selfiePhotoView.setImage(selfiePhotoUri);
        } else {
            if (!TextUtils.isEmpty(req.selfiePhotoPath)) {
                selfiePhotoView.setImage(Uri.parse(req.selfiePhotoPath));
            }
        }
        // The local paths are refreshed from the request so that validation counts photos picked
        // before the fragment was recreated.
        if (!TextUtils.isEmpty(req.selfiePhotoPath)) {
            selfiePhotoPath = req.selfiePhotoPath;
        }
        if (!TextUtils.isEmpty(req.photoPath)) {
            photoPath = req.photoPath;
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the content URIs are kept here; the paths and form fields live in the activity's
        // request. These keys must match the ones read in onViewStateRestored.
        if (selfiePhotoUri != null) {
            outState.putParcelable("mSelfieUri", selfiePhotoUri);
        }
        if (documentPhotoUri != null) {
            outState.putParcelable("mDocumentPhotoUri", documentPhotoUri);
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState == null) {
            return;
        }
        // The holders may not exist yet. In that case only the fields are set, and onResume draws
        // the previews later.
        Uri uri = savedInstanceState.getParcelable("mSelfieUri");
        if (uri != null) {
            selfiePhotoUri = uri;
            if (selfiePhotoView != null) {
                selfiePhotoView.setImage(uri);
            }
        }
        uri = savedInstanceState.getParcelable("mDocumentPhotoUri");
        if (uri != null) {
            documentPhotoUri = uri;
            if (documentPhotoView != null) {
                documentPhotoView.setImage(uri);
            }
        }
    }
}
