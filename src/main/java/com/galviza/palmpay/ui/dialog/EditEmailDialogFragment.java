/*
 * Lets the signed-in user change their email in a dialog that reuses the name-editing layout.
 * onCreate takes the current user from the application. onCreateView inflates the layout, binds
 * its views through ButterKnife, hides the three name inputs, and shows the single edit field
 * filled with the user's email. The bound click handlers either close the dialog or validate and
 * submit the new address. The Unbinder from onCreateView is released in onDestroyView, and
 * disposables is disposed on detach if it is set.
 */
package com.galviza.palmpay.ui.dialog;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpartner.R;
import com.galviza.palmpay.core.db.entity.User;
import com.galviza.palmpay.custom_view.TitleEditView;

import app.base2.MainApplication;
import app.autotrack.AutoTrackEvents;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Dialog for editing the user's email address.
 */
public class EditEmailDialogFragment extends DialogFragment {
    public static final String TAG = EditEmailDialogFragment.class.getSimpleName();

    @BindView(R.id.textViewTitle)
    public TextView mTextViewTitle;

    @BindView(R.id.inputFirstName)
    public TitleEditView mInputFirstName;
    @BindView(R.id.inputMiddleName)
    public TitleEditView mInputMiddleName;
    @BindView(R.id.inputLastName)
    public TitleEditView mInputLastName;

    @BindView(R.id.editNickName)
    public AppCompatEditText mEditEmail;

    public Unbinder unbinder;
    public CompositeDisposable disposables;

    public User user;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // user is read only once, here. onCreateView calls user.getEmail() without a null check,
        // so a current user must exist when the dialog opens.
        user = MainApplication.getInstance().getCurrentUser();
    }

    @SuppressLint("RestrictedApi")
    @androidx.annotation.Nullable
    @Override
    public View onCreateView(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_edit_name_dialog_layout, container, false);
        // Binding returns the Unbinder that onDestroyView releases; every annotated field is null
        // until this call.
        unbinder = ButterKnife.bind(this,view);

        // setSupportBackgroundTintList is a restricted AppCompat API, which is why RestrictedApi
        // is suppressed on this method.
        ColorStateList colorStateList = getResources().getColorStateList(R.color.cv_edit_underline_color);
        mEditEmail.setSupportBackgroundTintList(colorStateList);

        mEditEmail.setHint(R.string.main_email);


        mTextViewTitle.setText(R.string.main_edit_email);

        String userEmail = user.getEmail();
        mEditEmail.setText(userEmail);
        try {
            // move the cursor to the end of the existing email
            if(!TextUtils.isEmpty(userEmail)){
                mEditEmail.setSelection(mEditEmail.getEditableText().toString().length());
            }
        } catch (Exception e) {
            Log.e(TAG, "onCreateView: ",e );
        }

        // The layout also serves for editing names; hiding the three name inputs leaves only the
        // email field visible.
        mInputFirstName.setVisibility(View.GONE);
        mInputMiddleName.setVisibility(View.GONE);
        mInputLastName.setVisibility(View.GONE);
        mEditEmail.setVisibility(View.VISIBLE);


        // Like the download dialog, requestFeature has to run before the content is set.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields and click listeners. A second unbind throws, so this relies on
        // onDestroyView running once per created view.
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // disposables may be null, so it is disposed only when set and then nulled so it is never
        // disposed twice.
        if(disposables != null){
            disposables.dispose();
            disposables = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // transparent window background
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    @AutoDataInstrumented
    public void onDestroy() {
        super.onDestroy();
        AutoTrackEvents.checkFragmentName(this);
    }

    @Override
    @AutoDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        AutoTrackEvents.trackFragmentResume(this, hidden);
    }

    @Override
    @AutoDataInstrumented
    public void onResume() {
        super.onResume();
        AutoTrackEvents.trackFragmentIfVisible(this);
    }

    @Override
    @AutoDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AutoTrackEvents.tagFragmentView(this, view);
    }

    @Override
    @AutoDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        AutoTrackEvents.trackFragmentVisibility(this, isVisibleToUser);
    }
}
