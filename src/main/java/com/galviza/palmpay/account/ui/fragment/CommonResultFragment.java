/*
 * Shows a success or failure result with an icon, a title, a message and either an OK or an Again
 * button. The outcome and the message come from arguments read in onCreate and are applied once,
 * when the view is created. The generated binder wires the button clicks and reports them to the
 * host activity, which onAttach requires to implement OnFragmentNextActionListener. The other
 * lifecycle overrides pass view and visibility events to AutoTrackEvents.
 */
package com.galviza.palmpay.account.ui.fragment;

import app.resources3.ResourceIds;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;

import app.resources3.AccountLayoutRes;
import app.resources3.DrawableResources;
import app.resources3.StringResources;
import app.autotrack.AutoTrackEvents;

public class CommonResultFragment extends Fragment {

    /**
     * Set in onAttach and cleared in onDetach, so it is non-null only while the fragment is
     * attached.
     */
    public OnFragmentNextActionListener nextActionListener;

    @BindView(ResourceIds.imageViewResult)
    public ImageView mImageViewResult;
    @BindView(ResourceIds.textViewResult)
    public TextView mTextViewResult;
    @BindView(ResourceIds.textViewMessage)
    public TextView mTextViewMessage;
    @BindView(ResourceIds.textViewAgain)
    public TextView mTextViewAgain;
    @BindView(ResourceIds.textViewOk)
    public TextView mTextViewOk;

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    public Unbinder butterKnifeUnbinder;

    /**
     * Optional text from the "message" argument; it is null when absent.
     */
    public String message;
    /**
     * With no arguments bundle at all, this keeps the field default false, so the failure layout
     * is shown.
     */
    public boolean showSuccess;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentNextActionListener) {
            nextActionListener = (OnFragmentNextActionListener) context;
        } else {
            // A host that does not implement the listener fails at attach time, before any view
            // exists.
            throw new IllegalArgumentException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            message = getArguments().getString("message");
            // A missing "result" key inside a present bundle counts as success.
            showSuccess = getArguments().getBoolean("result",true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(AccountLayoutRes.ac_fragment_common_result, container, false);
        butterKnifeUnbinder = ButterKnife.bind(this, view);
        // On success the Again button is hidden and OK is shown. On failure the fail icon and the
        // default failure message appear, with Again shown instead of OK.
        if(showSuccess){
            mImageViewResult.setImageResource(DrawableResources.ac_operation_success);
            mTextViewResult.setText(StringResources.ac_success);

            mTextViewAgain.setVisibility(View.GONE);
            mTextViewOk.setVisibility(View.VISIBLE);
        }else {
            mImageViewResult.setImageResource(DrawableResources.ac_operation_fail);
            mTextViewResult.setText(StringResources.ac_fail);
            mTextViewMessage.setText(StringResources.ac_msg_set_pin_fail);

            mTextViewAgain.setVisibility(View.VISIBLE);
            mTextViewOk.setVisibility(View.GONE);
        }
        // On success the argument message is always used, so a null message leaves the text empty.
        // On failure the default text stays unless a message was given; for example, failure with
        // message "X" shows "X".
        if (showSuccess || message != null) {
            mTextViewMessage.setText(message);
        }
        return view;
    }




    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding here also makes the binder drop its click listeners.
        butterKnifeUnbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        nextActionListener = null;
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


    public interface OnFragmentNextActionListener {
        /**
         * Both Again and OK call this with the fragment's showSuccess, so the host chooses the
         * next step from the outcome alone.
         */
        void onNext(boolean isSuccess);
    }

}
