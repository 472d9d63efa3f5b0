/*
 * Shows a dialog that edits the current user's name in one of two modes, chosen by the "nickname"
 * boolean argument: a single nickname field, or first and last name fields. onCreate takes the
 * user from MainApplication and reads the mode. onCreateView binds the views through ButterKnife,
 * which builds EditNameDialogFragment_ViewBinding; that binding wires the close and complete
 * buttons and sends the change request. onDestroyView releases the binding, and the instrumented
 * overrides report lifecycle events to AutoTrackEvents. The fields are public because the binding
 * class writes the views and reads user and isNickNameMode.
 */
package com.galviza.palmpay.ui.dialog;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputFilter;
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
import com.galviza.palmpay.custom_view.filter.NameInputFilter;

import io.reactivex.disposables.CompositeDisposable;

public class EditNameDialogFragment extends DialogFragment {
    /**
     * Log tag, used when placing the cursor in the prefilled nickname fails.
     */
    public static final String TAG = EditNameDialogFragment.class.getSimpleName();
    @BindView(R.id.textViewTitle)
    public TextView mTextViewTitle;
    @BindView(R.id.inputFirstName)
    public TitleEditView mInputFirstName;
    @BindView(R.id.inputMiddleName)
    public TitleEditView mInputMiddleName;
    @BindView(R.id.inputLastName)
    public TitleEditView mInputLastName;
    @BindView(R.id.editNickName)
    public AppCompatEditText mEditNickName;

    /**
     * Set in onCreateView and released in onDestroyView, so it lives only as long as the current
     * view.
     */
    public Unbinder unbinder;
    /**
     * Disposed and nulled in onDetach when it is non-null.
     */
    public CompositeDisposable disposables;
    /**
     * The user read in onCreate; the binding's complete handler changes this object directly
     * before the request is sent.
     */
    public User user;
    /**
     * Read in onCreate, and read again by the complete handler to decide which fields go into the
     * request.
     */
    public boolean isNickNameMode;

    public EditNameDialogFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        user = MainApplication.getInstance().getCurrentUser();
        // getBoolean needs a Bundle set through setArguments; when the key is missing the default
        // false selects full-name mode.
        isNickNameMode = getArguments().getBoolean("nickname", false);
    }

    @SuppressLint("RestrictedApi")
    @Override
    public View onCreateView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.main_edit_name_dialog_layout, container, false);
        // Fills the @BindView fields and attaches the click handlers, so it must run before any
        // view field is used below.
        unbinder = ButterKnife.bind(this, view);

        // setSupportBackgroundTintList is a restricted AppCompat API, which is the reason for
        // @SuppressLint on this method.
        mEditNickName.setSupportBackgroundTintList(getResources().getColorStateList(R.color.cv_edit_underline_color));

        if (isNickNameMode) {
            mTextViewTitle.setText(R.string.main_edit_nickname);
            String nickName = user.getNickName();
            mEditNickName.setText(nickName);
            // Moves the cursor to the end of the prefilled nickname. For example, "Ada" gives a
            // length of 3 and the cursor lands after the last letter. A failure is only logged, so
            // the dialog still opens.
            try {
                if (!TextUtils.isEmpty(nickName)) {
                    int length = mEditNickName.getEditableText().toString().length();
                    mEditNickName.setSelection(length);
                }
            } catch (Exception e) {
                Log.e(TAG, "onCreateView: ", e);
            }

            // The filters are set after setText, so the prefilled nickname is not passed through
            // them. Only text the user types is filtered, with a limit of 20 given to
            // InputFilter.LengthFilter.
            mEditNickName.setFilters(new InputFilter[]{
                new NameInputFilter(),
                new InputFilter.LengthFilter(20)});
            // Nickname mode shows only the single edit text and hides all three name fields.
            mEditNickName.setVisibility(View.VISIBLE);
            mInputFirstName.setVisibility(View.GONE);
            mInputMiddleName.setVisibility(View.GONE);
            mInputLastName.setVisibility(View.GONE);
        } else {
            mTextViewTitle.setText(R.string.main_edit_full_name);
            // Prefills the three name fields from the stored user; the complete handler compares
            // against these stored values.
            mInputFirstName.setEditText(user.getFirstName());
            mInputMiddleName.setEditText(user.getMiddleName());
            mInputLastName.setEditText(user.getLastName());

            // Only the titles change here; the error messages built from getTitle() in the binding
            // then use these legal-name titles.
            if (MainApplication.isNigeria()) {
                mInputFirstName.setTitle(getString(R.string.main_legal_first_name));
                mInputLastName.setTitle(getString(R.string.main_legal_last_name));
            }

            mEditNickName.setVisibility(View.GONE);
            mInputFirstName.setVisibility(View.VISIBLE);
            // The middle name is prefilled but stays hidden, and the complete handler still copies
            // it into the request.
            mInputMiddleName.setVisibility(View.GONE);
            mInputLastName.setVisibility(View.VISIBLE);
        }
        // 设置Dialog无标题，一定要在setContentView（）之前
        // 否则会程序会报错：requestFeature() must be called before adding content
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the view fields and removes the click listeners, so the binding's handlers no
        // longer reach this fragment after the view is gone.
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (disposables != null) {
            disposables.dispose();
            disposables = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // A transparent window background leaves only the layout's own background visible around
        // the content.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));
    }

    @Override
    @AutoDataInstrumented
    public void onDestroy() {
        super.onDestroy();
        // This override and the instrumented ones below only add an AutoTrackEvents call after the
        // superclass call.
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
