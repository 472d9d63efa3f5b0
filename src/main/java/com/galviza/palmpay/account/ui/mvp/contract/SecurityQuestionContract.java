/*
 * Contract for security questions: the presenter loads all questions and the user's own, and
 * verifies or creates answers from an AnswerReq. The view shows each list separately and has one
 * showResult callback with a success flag and a message.
 */
package com.galviza.palmpay.account.ui.mvp.contract;

import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.base.IBaseView;
import com.galviza.palmpay.core.bean.question.AnswerReq;
import com.galviza.palmpay.core.bean.question.QuestionBean;

import java.util.List;

public interface SecurityQuestionContract {

    interface View extends IBaseView {
        void showLoading(boolean isShow);
        void showQuestion(List<QuestionBean> list);
        void showMyQuestion(List<QuestionBean> list);
        void showResult(boolean isSuccess, String msg);
    }

    interface Presenter extends IBasePresenter<SecurityQuestionContract.View> {
        void loadAllQuestion();
        void loadMyQuestion();
        void verifySecurityQuestion(AnswerReq req);
        void createSecurityQuestion(AnswerReq req);
    }
}
