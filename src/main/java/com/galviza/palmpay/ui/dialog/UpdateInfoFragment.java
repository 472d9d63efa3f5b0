/*
 * Shows the app update stored in UpdateStore: its release note and version name. The host Activity
 * must implement OnActionListener, which onAttach enforces. The binding's buttons call that
 * listener, and onDismiss notifies it on every dismissal. When
 * UpdateStore.isUpdateRequired(isCountrySpecific) is true, the dialog cannot be cancelled, the
 * close and cancel controls are hidden, and the back key is swallowed; otherwise back dismisses
 * the dialog and finishes the activity. isCountrySpecific comes from the "countrySpecific"
 * argument and is saved and restored when the fragment is recreated.
 */
package com.galviza.palmpay.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpartner.R;
import com.galviza.palmpay.core.bean.update.AppUpdate;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ScreenUtils;

import app.prefs.UpdateStore;
import app.autotrack.AutoTrackEvents;

public class UpdateInfoFragment extends DialogFragment {

    public Unbinder unbinder;
    @BindView(R.id.textViewMessage)
    public TextView mTextViewMessage;
    @BindView(R.id.textViewNote)
    public TextView mTextViewNote;
    @BindView(R.id.imageViewClose)
    public ImageView mImageViewClose;
    @BindView(R.id.textViewCancel)
    public TextView mTextViewCancel;
    @BindView(R.id.viewGap)
    public View mViewGap;

    /**
     * Passed to UpdateStore.isUpdateRequired both when the view is built and on each back key
     * press.
     */
    public boolean isCountrySpecific;
    /**
     * The host activity; it is nulled in onDetach, so later dismissals and clicks skip their
     * callbacks.
     */
    public OnActionListener actionListener;

    public UpdateInfoFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a context that does not implement OnActionListener throws a
        // RuntimeException.
        if (context instanceof OnActionListener) {
            actionListener = (OnActionListener) context;
        } else {
            throw new RuntimeException(
                    context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional here; without them the flag stays false.
        if (getArguments() != null) {
            isCountrySpecific = getArguments().getBoolean("countrySpecific", false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_update_info, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The version data is loaded again every time the view is created.
        AppUpdate.VersionBean versionBean = UpdateStore.loadVersionBean();
        mTextViewNote.setText(versionBean.releasenote);
        // ScrollingMovementMethod lets a long release note scroll inside its TextView.
        mTextViewNote.setMovementMethod(new ScrollingMovementMethod());
        // With an empty versionname, the message keeps its layout text; otherwise it is the app
        // name followed by a space and the version name.
        if (!TextUtils.isEmpty(versionBean.versionname)) {
            mTextViewMessage.setText(AppUtils.getAppName() + " " + versionBean.versionname);
        }

        // For a forced update, both the fragment and its dialog are made non-cancelable, and the
        // close icon, cancel button and gap are hidden, which leaves only the OK button.
        if (UpdateStore.isUpdateRequired(isCountrySpecific)) {
            setCancelable(false);
            getDialog().setCancelable(false);
            getDialog().setCanceledOnTouchOutside(false);
            mImageViewClose.setVisibility(View.GONE);
            mTextViewCancel.setVisibility(View.GONE);
            mViewGap.setVisibility(View.GONE);
        }
        // 设置Dialog无标题，一定要在setContentView（）之前
        // 否则会程序会报错：requestFeature() must be called before adding content
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // 设置点击其他不消失
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only the back key's up event is consumed; returning true stops the dialog's own
                // back handling, so a forced update stays open. An optional update closes and also
                // finishes the host activity.
                if (keyCode == android.view.KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    if (!UpdateStore.isUpdateRequired(isCountrySpecific)) {
                        dismissAllowingStateLoss();
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }
                    return true;
                } else {
                    return false; //默认返回 false
                }
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields and the binding's click listeners.
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that onDismiss and the button handlers no longer call a detached host.
        actionListener = null;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs on every dismissal while attached, including those started by the button handlers,
        // so the host gets onDismiss in addition to the button's own callback.
        if (actionListener != null) {
            actionListener.onDismiss();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the flag; onViewStateRestored reads it back.
        if (outState != null) {
            outState.putBoolean("countrySpecific", isCountrySpecific);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        int screenWidth = ScreenUtils.getScreenWidth();
        // The same 91.6% width rule as SignAgreementDialog: 1080 px gives 989 px.
        params.width = (int) (screenWidth * 0.916f);
        window.setAttributes(params);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            // The key defaults to false if the bundle lacks it.
            isCountrySpecific = savedInstanceState.getBoolean("countrySpecific");
        }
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

    /**
     * onDismiss comes from this fragment's onDismiss; the other three come from the binding's OK,
     * cancel and close handlers.
     */
    public interface OnActionListener {
        void onDismiss();
        void onActionConfirm();
        void onActionCancel();
        void onCloseClicked();
    }
}
