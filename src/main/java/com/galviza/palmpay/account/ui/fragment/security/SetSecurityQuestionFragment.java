/*
 * Lets the user choose three different security questions and type an answer for each, then
 * replaces the saved set on the server. The question list comes from a cache read followed by a
 * network call. showQuestion stores it in questionList and fills three spinners. Each spinner
 * offers a numbered placeholder plus every question not already picked in the other two slots. The
 * picks live in selectedQuestion1 to selectedQuestion3, and updateCompleteButton reads them
 * together with the answer lengths to decide whether Complete is enabled. Clicking Complete sends
 * a delete request first and then the three answers.
 */
package com.galviza.palmpay.account.ui.fragment.security;

import app.util.CommonUtils;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galviza.palmpay.account.ui.activity.SecurityQuestionActivity;
import com.galviza.palmpay.account.ui.mvp.contract.SecurityQuestionContract;
import com.galviza.palmpay.account.ui.view.SecurityQuestionView;
import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.bean.question.AnswerBean;
import com.galviza.palmpay.core.bean.question.AnswerReq;
import com.galviza.palmpay.core.bean.question.QuestionBean;
import com.galviza.palmpay.core.bean.question.QuestionRsp;
import com.blankj.utilcode.util.ToastUtils;

import app.resources3.AccountLayoutRes;
import app.resources3.ResourceIds;
import app.resources3.StringResources;
import account.mvp.presenter.SecurityQuestionPresenter;
import account.mvp.presenter.AllQuestionObserver;
import account.mvp.presenter.CreateAnswerFunction;
import account.mvp.presenter.CreateAnswerObserver;
import app.base2.BasePresenterFragment;
import app.merchant.api.ApiClient;
import app.analytics.CacheWriter;
import app.util.StringBuilderUtils;
import app.analytics.DiskCache;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SetSecurityQuestionFragment extends BasePresenterFragment
        implements SecurityQuestionContract.View,
        SecurityQuestionView.OnTextInputListener,
        SecurityQuestionView.OnSpinnerEventsListener,
        SecurityQuestionView.OnItemSelectListener {

    @BindView(ResourceIds.viewQuestion1)
    public SecurityQuestionView mViewQuestion1;

    @BindView(ResourceIds.viewQuestion2)
    public SecurityQuestionView mViewQuestion2;

    @BindView(ResourceIds.viewQuestion3)
    public SecurityQuestionView mViewQuestion3;

    @BindView(ResourceIds.textViewComplete)
    public TextView mTextViewComplete;

    @BindView(ResourceIds.scrollView)
    public View mScrollView;

    public Unbinder unbinder;
    /**
     * Holds the full question list from the latest non-empty load. showQuestion replaces its
     * contents in place, and buildQuestionOptions filters it for each slot.
     */
    public List<QuestionBean> questionList = new ArrayList<>();
    /**
     * Current pick for slot one. It starts as a placeholder whose id is 0, and that id keeps
     * Complete disabled until a real question is chosen.
     */
    public QuestionBean selectedQuestion1;
    public QuestionBean selectedQuestion2;
    public QuestionBean selectedQuestion3;

    @Override
    public int getTitleResId() {
        // Binding fills the annotated view fields, so it has to run before any of them is used
        // below. The returned unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        // The tags 0, 1 and 2 give each view its slot index. onSpinnerOpened reads them back and
        // passes them to buildQuestionOptions.
        mViewQuestion1.setTag(0);
        mViewQuestion2.setTag(1);
        mViewQuestion3.setTag(2);
        mViewQuestion1.setTitle(StringResources.ac_question1);
        mViewQuestion2.setTitle(StringResources.ac_question2);
        mViewQuestion3.setTitle(StringResources.ac_question3);
        mViewQuestion1.setTitle2(StringResources.ac_answer1);
        mViewQuestion2.setTitle2(StringResources.ac_answer2);
        mViewQuestion3.setTitle2(StringResources.ac_answer3);
        // Only the last answer field gets the Done action; the first two keep their default
        // action.
        mViewQuestion3.setImeOptions(EditorInfo.IME_ACTION_DONE);
        selectedQuestion1 = createPlaceholderQuestion(1);
        selectedQuestion2 = createPlaceholderQuestion(2);
        selectedQuestion3 = createPlaceholderQuestion(3);
        // Until showQuestion runs, each view holds only its own placeholder.
        mViewQuestion1.setQuestions(selectedQuestion1);
        mViewQuestion2.setQuestions(selectedQuestion2);
        mViewQuestion3.setQuestions(selectedQuestion3);
        mViewQuestion1.setOnTextInputListener(this);
        mViewQuestion2.setOnTextInputListener(this);
        mViewQuestion3.setOnTextInputListener(this);
        return 0;
    }

    @Override
    public int getLayoutId() {
        return AccountLayoutRes.ac_fragment_set_security_question;
    }

    @Override
    public void initViews() {
        super.initViews();
        SecurityQuestionPresenter presenter = (SecurityQuestionPresenter) SetSecurityQuestionFragment.this.presenter;
        presenter.view.showLoading(true);
        String cacheKey = DiskCache.buildKey("loadAllQuestion");
        // CacheWriter is built with the same key that readCacheAsync uses. subscribeOn moves both
        // the cache read and the request onto the io scheduler, and results reach
        // AllQuestionObserver on the main thread.
        Observable observable = ApiClient.Holder.INSTANCE.apiService.queryAllSecurityQuestion()
                .compose(new CacheWriter(cacheKey));
        // Cached questions are emitted first, then the ones from the server.
        Observable.concat(CommonUtils.readCacheAsync(cacheKey, QuestionRsp.class), observable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AllQuestionObserver(presenter, presenter.getDisposables()));
    }

    @Override
    public int getStyleResId() {
        return 0;
    }

    @Override
    public IBasePresenter createPresenter() {
        return new SecurityQuestionPresenter();
    }

    /**
     * Complete is enabled only when every slot has an answer of at least 3 characters and a
     * question whose id is not 0. For example, the answers "cat", "dog" and "ab" fail on the third
     * slot, so the button stays disabled.
     */
    public final void updateCompleteButton() {
        if (countAnswerLength(mViewQuestion1) < 3
                || selectedQuestion1.id == 0) {
            mTextViewComplete.setEnabled(false);
        } else if (countAnswerLength(mViewQuestion2) < 3
                || selectedQuestion2.id == 0) {
            mTextViewComplete.setEnabled(false);
        } else if (countAnswerLength(mViewQuestion3) < 3
                || selectedQuestion3.id == 0) {
            mTextViewComplete.setEnabled(false);
        } else {
            mTextViewComplete.setEnabled(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound view fields are null, so no method that touches them may run
        // after this point.
        unbinder.unbind();
    }

    @Override
    public void OnTextInput(String text) {
        updateCompleteButton();
    }

    @Override
    public void OnItemSelect(SecurityQuestionView view, int position) {
        // All three picks are read again whatever view fired, so later option lists exclude the
        // current choices of every slot.
        selectedQuestion1 = mViewQuestion1.getSelectQuestion();
        selectedQuestion2 = mViewQuestion2.getSelectQuestion();
        selectedQuestion3 = mViewQuestion3.getSelectQuestion();
        updateCompleteButton();
    }

    @Override
    public void onSpinnerOpened(SecurityQuestionView view) {
        if (view == null) {
            return;
        }
        // Maps the view to slot 0, 1 or 2 through the tag set in getTitleResId.
        Integer index = (Integer) view.getTag();
        // The view's own pick stays in this list, because only the other two slots' picks are
        // filtered out. That lets the loop below find it.
        List<QuestionBean> list = buildQuestionOptions(index);
        int selectedIndex = 0;
        String id = view.getQuestionId();
        // If the id is empty or matches no code, selectedIndex stays 0, which is the placeholder.
        // For example, a current code found at position 3 gives selectedIndex 3.
        if (!TextUtils.isEmpty(id)) {
            for (int i = 0; i < list.size(); i++) {
                QuestionBean bean = list.get(i);
                if (id.equals(bean.code)) {
                    selectedIndex = i;
                    break;
                }
            }
        }
        List<QuestionBean> questionOptions = buildQuestionOptions(index);
        Spinner spinner = view.spinner;
        if (spinner != null) {
            // A fresh adapter is installed on every opening, so the choices reflect what the other
            // two slots hold at that moment. setSelection then restores the earlier pick.
            spinner.setAdapter(view.new QuestionAdapter(questionOptions));
            view.setSelection(selectedIndex);
        }
    }

    @Override
    public void onSpinnerClosed(SecurityQuestionView view) {

    }

    @Override
    public void showLoading(boolean isLoading) {
        showLoading2(isLoading);
    }

    @Override
    public void showQuestion(List<QuestionBean> questions) {

        // Results that arrive after the fragment is detached are dropped.
        if (!isAdded()) {
            return;
        }

        // On a null or empty list the form is hidden and an error toast is shown, and questionList
        // keeps its previous contents.
        if (questions == null || questions.isEmpty()) {
            if (mScrollView != null) {
                mScrollView.setVisibility(View.INVISIBLE);
            }
            ToastUtils.showLong(StringResources.ac_network_error);
            return;
        }

        this.questionList.clear();
        this.questionList.addAll(questions);

        // Each spinner gets its filtered options and is reset to position 0, the placeholder.
        List<QuestionBean> questionOptions1 = buildQuestionOptions(0);
        Spinner spinner1 = mViewQuestion1.spinner;
        if (spinner1 != null) {
            spinner1.setAdapter(mViewQuestion1.new QuestionAdapter(questionOptions1));
            mViewQuestion1.setSelection(0);
        }

        List<QuestionBean> questionOptions2 = buildQuestionOptions(1);
        Spinner spinner2 = mViewQuestion2.spinner;
        if (spinner2 != null) {
            spinner2.setAdapter(mViewQuestion2.new QuestionAdapter(questionOptions2));
            mViewQuestion2.setSelection(0);
        }

        List<QuestionBean> questionOptions3 = buildQuestionOptions(2);
        Spinner spinner3 = mViewQuestion3.spinner;
        if (spinner3 != null) {
            spinner3.setAdapter(mViewQuestion3.new QuestionAdapter(questionOptions3));
            mViewQuestion3.setSelection(0);
        }

        // The listeners are attached only here, after questionList is filled. Before that, opening
        // or selecting in a spinner does not reach this fragment.
        mViewQuestion1.setOnItemSelectedListener(this);
        mViewQuestion2.setOnItemSelectedListener(this);
        mViewQuestion3.setOnItemSelectedListener(this);
        mViewQuestion1.setSpinnerEventsListener(this);
        mViewQuestion2.setSpinnerEventsListener(this);
        mViewQuestion3.setSpinnerEventsListener(this);
    }

    /**
     * Builds a slot's options: first a placeholder numbered index + 1, then questionList minus the
     * picks of the other two slots. For example, index 1 gives placeholder "2" plus every question
     * except selectedQuestion1 and selectedQuestion3. An index outside 0 to 2 yields only the
     * placeholder.
     */
    public final List<QuestionBean> buildQuestionOptions(int index) {
        List<QuestionBean> list = new ArrayList<>();
        list.add(createPlaceholderQuestion(index + 1));
        if (questionList == null) {
            return list;
        }
        switch (index) {
            case 0:
                list.addAll(
                        filterQuestions(questionList, selectedQuestion2, selectedQuestion3));
                break;
            case 1:
                list.addAll(filterQuestions(questionList, selectedQuestion1, selectedQuestion3));
                break;
            case 2:
                list.addAll(filterQuestions(questionList, selectedQuestion1, selectedQuestion2));
                break;
        }
        return list;
    }

    /**
     * @param beans 被排除的对象
     */
    public final List<QuestionBean> filterQuestions(List<QuestionBean> list, QuestionBean... beans) {
        // Keeps the order of the input list and drops any bean whose code equals the code of one
        // of the excluded beans. For example, codes A, B, C with B excluded give A, C. Each
        // excluded bean needs a non-null code, because its code is the one equals is called on.
        List<QuestionBean> result = new ArrayList<>();
        for (QuestionBean bean : list) {
            boolean add = true;
            for (QuestionBean questionBean : beans) {
                if (questionBean.code.equals(bean.code)) {
                    add = false;
                    break;
                }
            }
            if (add) {
                result.add(bean);
            }
        }
        return result;
    }

    @Override
    public void showMyQuestion(List<QuestionBean> questions) {

    }

    @Override
    public void showResult(boolean success, String message) {
        // Only the success flag is forwarded, and only to a SecurityQuestionActivity host; the
        // message is ignored.
        if (activity instanceof SecurityQuestionActivity) {
            SecurityQuestionActivity activity = (SecurityQuestionActivity) this.activity;
            activity.handleFragmentResult(success);
        }
    }

    @OnClick(ResourceIds.textViewComplete)
    void onViewClicked() {
        // The answers go in slot order, from one to three. The handler does not check again the
        // rules enforced by updateCompleteButton.
        AnswerReq req = new AnswerReq();
        List<AnswerBean> answerList = new ArrayList<>();
        AnswerBean answer1 = buildAnswer(mViewQuestion1, selectedQuestion1);
        answerList.add(answer1);
        AnswerBean answer2 = buildAnswer(mViewQuestion2, selectedQuestion2);
        answerList.add(answer2);
        AnswerBean answer3 = buildAnswer(mViewQuestion3, selectedQuestion3);
        answerList.add(answer3);
        req.answerlist = answerList;
        SecurityQuestionPresenter presenter = (SecurityQuestionPresenter) SetSecurityQuestionFragment.this.presenter;
        // After the delete call emits, CreateAnswerFunction maps that emission using the presenter
        // and req. The result goes to CreateAnswerObserver on the main thread.
        presenter.view.showLoading(true);
        // The existing questions are deleted before the new answers are sent.
        ApiClient.Holder.INSTANCE.apiService.deleteMySecurityQuestion()
                .subscribeOn(Schedulers.io())
                .flatMap(new CreateAnswerFunction(presenter, req))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CreateAnswerObserver(presenter, presenter.getDisposables()));
    }

    /**
     * Pairs the typed text with the chosen question's code. An unchosen slot would send the
     * placeholder code "0".
     */
    public final AnswerBean buildAnswer(SecurityQuestionView view, QuestionBean bean) {
        AnswerBean answer = new AnswerBean();
        String text = view.getEditText();
        answer.answer = text;
        answer.code = bean.code;
        return answer;
    }

    /**
     * Returns 0 for a null view or empty text, otherwise the text length. For example, "abc" gives
     * 3.
     */
    public final int countAnswerLength(SecurityQuestionView view) {
        if (view == null) {
            return 0;
        }
        if (!TextUtils.isEmpty(view.getEditText())) {
            return view.getEditText().length();
        }
        return 0;
    }

    /**
     * Placeholders use code "0" and id 0. The id marks a slot as unchosen for
     * updateCompleteButton, and the text is the select-question message formatted with the slot
     * number 1 to 3.
     */
    public final QuestionBean createPlaceholderQuestion(int index) {
        QuestionBean bean = new QuestionBean();
        String format = getResources().getString(StringResources.ac_msg_select_question);
        bean.code = String.valueOf(0);
        bean.question = StringBuilderUtils.format(format, index);
        bean.id = 0;
        return bean;
    }
}
