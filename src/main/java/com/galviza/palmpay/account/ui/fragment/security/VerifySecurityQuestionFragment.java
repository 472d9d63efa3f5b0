/*
 * Asks the user to answer the three security questions saved on the account and sends the answers
 * for checking. initViews loads the saved questions, and showMyQuestion puts their text in the
 * title views and stores each question code as the tag of the matching answer field. A shared text
 * watcher enables Complete once all three answers have at least 3 characters. Clicking it builds
 * the request from the fields and their tags, so the tags must be set first. showResult shows a
 * failure dialog, or a success dialog whose dismissal tells the host activity.
 */
package com.galviza.palmpay.account.ui.fragment.security;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.account.ui.activity.SecurityQuestionActivity;
import com.galviza.palmpay.account.ui.mvp.contract.SecurityQuestionContract;
import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.bean.question.AnswerBean;
import com.galviza.palmpay.core.bean.question.AnswerReq;
import com.galviza.palmpay.core.bean.question.QuestionBean;
import com.galviza.palmpay.custom_view.TitleEditView;

import app.resources3.AccountLayoutRes;
import app.resources3.ResourceIds;
import app.resources3.StringResources;
import account.mvp.presenter.SecurityQuestionPresenter;
import account.mvp.presenter.MyQuestionObserver;
import account.mvp.presenter.VerifyAnswerObserver;
import app.base2.BasePresenterFragment;
import app.merchant.api.ApiClient;
import app.autotrack.AutoTrackEvents;
import app.dialog2.ResultDialog;
import com.galviza.palmpay.custom_view.filter.NoEmojiFilter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class VerifySecurityQuestionFragment extends BasePresenterFragment
        implements TextWatcher, SecurityQuestionContract.View {

    @BindView(ResourceIds.editTextQuestion1)
    public EditText mEditTextQuestion1;
    @BindView(ResourceIds.editTextQuestion2)
    public EditText mEditTextQuestion2;
    @BindView(ResourceIds.editTextQuestion3)
    public EditText mEditTextQuestion3;
    @BindView(ResourceIds.textViewComplete)
    public TextView mTextViewComplete;

    @BindView(ResourceIds.textViewMessage)
    public TextView mTextViewMessage;

    @BindView(ResourceIds.viewQuestion1)
    public TitleEditView mViewQuestion1;

    @BindView(ResourceIds.viewQuestion2)
    public TitleEditView mViewQuestion2;

    @BindView(ResourceIds.viewQuestion3)
    public TitleEditView mViewQuestion3;

    public Unbinder unbinder;

    @Override
    public int getTitleResId() {
        // Binding must come first, because the filters and watchers below use the bound fields.
        unbinder = ButterKnife.bind(this, rootView);
        // Each answer is capped at 40 characters by LengthFilter and also passes through
        // NoEmojiFilter.
        mEditTextQuestion1.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(40)
                , new NoEmojiFilter()
        });
        mEditTextQuestion2.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(40)
                , new NoEmojiFilter()
        });
        mEditTextQuestion3.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(40)
                , new NoEmojiFilter()
        });
        // One watcher serves all three fields, so a change in any of them checks all three again.
        mEditTextQuestion1.addTextChangedListener(this);
        mEditTextQuestion2.addTextChangedListener(this);
        mEditTextQuestion3.addTextChangedListener(this);
        return 0;
    }

    @Override
    public int getLayoutId() {
        return AccountLayoutRes.ac_fragment_verify_security_question;
    }

    @Override
    public int getStyleResId() {
        return 0;
    }

    @Override
    public IBasePresenter createPresenter() {
        return new SecurityQuestionPresenter();
    }

    @Override
    public void initViews() {
        super.initViews();
        SecurityQuestionPresenter presenter = (SecurityQuestionPresenter) VerifySecurityQuestionFragment.this.presenter;
        presenter.view.showLoading(true);
        // The saved questions load off the main thread and reach MyQuestionObserver on the main
        // thread.
        ApiClient.Holder.INSTANCE.apiService.queryMySecurityQuestion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyQuestionObserver(presenter, presenter.getDisposables()));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (countTextLength(mEditTextQuestion1) < 3) {
            mTextViewComplete.setEnabled(false);
        } else if (countTextLength(mEditTextQuestion2) < 3) {
            mTextViewComplete.setEnabled(false);
        } else if (countTextLength(mEditTextQuestion3) < 3) {
            mTextViewComplete.setEnabled(false);
        } else {
            mTextViewComplete.setEnabled(true);
        }
    }

    public final int countTextLength(EditText editText) {
        // A null field or null text counts as length 0.
        if (editText == null || editText.getText() == null) {
            return 0;
        }
        return editText.getText().length();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound fields are null, so nothing that touches them may run afterwards.
        unbinder.unbind();
    }

    @OnClick(ResourceIds.textViewComplete)
    void onViewClicked() {
        AnswerReq req = new AnswerReq();
        List<AnswerBean> answerList = new ArrayList<>();
        // The answers are built in question order, and each takes its code from the tag set by
        // showMyQuestion.
        answerList.add(buildAnswer(1));
        answerList.add(buildAnswer(2));
        answerList.add(buildAnswer(3));
        req.answerlist = answerList;
        SecurityQuestionPresenter presenter = (SecurityQuestionPresenter) VerifySecurityQuestionFragment.this.presenter;
        presenter.view.showLoading(true);
        ApiClient.Holder.INSTANCE.apiService.verifySecurityAnswer(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VerifyAnswerObserver(presenter, presenter.getDisposables()));
    }

    /**
     * Reads the answer text and the code stored in the field's tag. An index outside 1 to 3
     * returns an empty bean. If the tag is not a String, the cast fails after the answer is set,
     * and the exception is logged. The bean then keeps the answer but has a null code.
     */
    public final AnswerBean buildAnswer(int indexQuestion) {
        AnswerBean bean = new AnswerBean();
        try {
            switch (indexQuestion) {
                case 1:
                    bean.answer = mEditTextQuestion1.getText().toString();
                    bean.code = (String) mEditTextQuestion1.getTag();
                    break;
                case 2:
                    bean.answer = mEditTextQuestion2.getText().toString();
                    bean.code = (String) mEditTextQuestion2.getTag();
                    break;
                case 3:
                    bean.answer = mEditTextQuestion3.getText().toString();
                    bean.code = (String) mEditTextQuestion3.getTag();
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            Log.e(tag, "getAnswerBean: ", e);
        }
        return bean;
    }

    @Override
    public void showLoading(boolean isLoading) {
        showLoading2(isLoading);
    }

    @Override
    public void showQuestion(List<QuestionBean> questions) {

    }

    @Override
    public void showMyQuestion(List<QuestionBean> questions) {
        // The list must hold at least three entries. A shorter or null list throws, and the
        // exception is caught and logged, leaving the views filled before the failure as they
        // were.
        try {
            mViewQuestion1.setEditText(questions.get(0).question);
            mViewQuestion2.setEditText(questions.get(1).question);
            mViewQuestion3.setEditText(questions.get(2).question);
            // The codes are kept as tags so buildAnswer can send each answer with its question
            // code.
            mEditTextQuestion1.setTag(questions.get(0).code);
            mEditTextQuestion2.setTag(questions.get(1).code);
            mEditTextQuestion3.setTag(questions.get(2).code);
        } catch (Exception e) {
            Log.e(tag, "showMyQuestion: ", e);
        }
    }

    @Override
    public void showResult(boolean success, String message) {
        // Without an activity no dialog can be built, so the result is dropped.
        if (getActivity() == null) {
            return;
        }
        if (!success) {
            // A failed check shows the server message in a fail-style dialog. Its try-again
            // handler only reports the click to AutoTrackEvents, and the host activity is not
            // notified.
            ResultDialog.Builder builder = new ResultDialog.Builder(getActivity());
            builder.setFailStyle();
            builder.message = message;
            String nextText = getResources().getString(StringResources.ac_msg_try_again);
            builder.nextClickListener = new View.OnClickListener() {
                @Override
                @AutoDataInstrumented
                public void onClick(View v) {
                    AutoTrackEvents.trackViewOnClick(v);
                }
            };
            builder.nextText = nextText;
            builder.showAutoDismiss(false);
        } else {
            // The host activity learns of success only when the dialog is dismissed, not when it
            // is shown. The dialog is shown with showWithTimeout(2000).
            ResultDialog.Builder builder = new ResultDialog.Builder(getActivity());
            builder.setSuccessStyle();
            builder.setMessage(StringResources.ac_msg_security_question_verify_ok);
            builder.dismissListener = new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (activity instanceof SecurityQuestionActivity) {
                        SecurityQuestionActivity activity = (SecurityQuestionActivity) VerifySecurityQuestionFragment.this.activity;
                        activity.handleFragmentResult(true);
                    }
                }
            };
            builder.showWithTimeout(2000);

        }
    }
}
