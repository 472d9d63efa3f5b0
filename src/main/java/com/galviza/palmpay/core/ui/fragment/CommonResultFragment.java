/*
 * Shows the outcome of an operation as an icon, a heading, a message and up to two buttons, all
 * configured from the fragment's arguments. onCreate reads the arguments into fields. onCreateView
 * then picks a layout state from result and applies any title, icon, message and button texts on
 * top of it. The host context may implement OnNextActionListener and OnButtonActionListener, which
 * the binding's click handlers call. The lifecycle overrides forward visibility and view events to
 * AutoTrackEvents.
 */
package com.galviza.palmpay.core.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import app.res2.ViewIds;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;

import app.res2.DrawableIds;
import app.res2.LayoutRes;
import app.res2.StringResources;
import app.autotrack.AutoTrackEvents;

public class CommonResultFragment extends Fragment {
    @BindView(ViewIds.imageViewResult)
    public ImageView mImageViewResult;
    @BindView(ViewIds.textViewResult)
    public TextView mTextViewResult;
    @BindView(ViewIds.textViewMessage)
    public TextView mTextViewMessage;
    @BindView(ViewIds.textViewButton2)
    public TextView mTextViewButton2;
    @BindView(ViewIds.textViewButton1)
    public TextView mTextViewButton1;
    /**
     * Both listeners are taken from the context in onAttach and stay null when the host implements
     * neither interface; the click handlers fall back to default actions in that case.
     */
    public OnNextActionListener nextActionListener;
    public OnButtonActionListener buttonActionListener;
    /**
     * Chooses the layout state: 1 is success, 0 is failure and 2 is pending; any other value keeps
     * the layout's own icon and heading.
     */
    public int result;
    public String message;
    public String button1Text;
    public Unbinder unbinder;
    public int titleIconRes;
    public String title;
    public String button2Text;

    public CommonResultFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Each interface is checked separately, so one host can supply both listeners.
        if (context instanceof OnNextActionListener) {
            nextActionListener = (OnNextActionListener) context;
        }
        if (context instanceof OnButtonActionListener) {
            buttonActionListener = (OnButtonActionListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every field keeps its Java default: result 0 shows the failure state
        // and the texts stay null.
        if (getArguments() != null) {
            message = getArguments().getString("message");
            title = getArguments().getString("title");
            result = getArguments().getInt("result", 0);
            titleIconRes = getArguments().getInt("title_icon", 0);
            // The defaults apply only when the key is absent or maps to null. An empty string
            // passes through and can hide the button in the fallback branch of onCreateView.
            button1Text = getArguments().getString("button1", getString(StringResources.core_confirm));
            button2Text = getArguments().getString("button2", getString(StringResources.core_try_again));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutRes.core_fragment_common_result, container, false);
        unbinder = ButterKnife.bind(this, view);
        //显示结果
        if (result == 1) {
            mImageViewResult.setImageResource(DrawableIds.cv_result_success);
            mTextViewResult.setText(StringResources.core_success);
            mTextViewButton2.setVisibility(View.GONE);
            mTextViewButton1.setVisibility(View.VISIBLE);
        } else if (result == 0) {
            mImageViewResult.setImageResource(DrawableIds.cv_result_fail);
            mTextViewResult.setText(StringResources.core_fail);
            mTextViewButton2.setVisibility(View.VISIBLE);
            mTextViewButton1.setVisibility(View.GONE);
        } else if (result == 2) {
            mImageViewResult.setImageResource(DrawableIds.cv_result_pending);
            mTextViewResult.setText(StringResources.core_pending);
            mTextViewButton2.setVisibility(View.GONE);
            mTextViewButton1.setVisibility(View.VISIBLE);
        } else {
            // For any other result, a button is hidden only when its text is empty. For example,
            // result 3 with no "button1" key gets the confirm text and keeps the visibility set in
            // the layout.
            if (TextUtils.isEmpty(button1Text)) {
                mTextViewButton1.setVisibility(View.GONE);
            }

            if (TextUtils.isEmpty(button2Text)) {
                mTextViewButton2.setVisibility(View.GONE);
            }
        }

        //显示信息
        if (!TextUtils.isEmpty(title)) {
            mTextViewResult.setText(title);
        }
        if (titleIconRes > 0) {
            mImageViewResult.setImageResource(titleIconRes);
        }
        mTextViewMessage.setText(message);
        mTextViewButton2.setText(button2Text);
        mTextViewButton1.setText(button1Text);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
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
        // Each tracking override calls its super method first and then reports to AutoTrackEvents.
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

    public interface OnNextActionListener {
        void onNext(int result);
    }

    public interface OnButtonActionListener {
        void onButtonAction(int action);
    }
}
