/*
 * Sends a list of AnswerBean code and answer pairs in one request body.
 */
package com.galviza.palmpay.core.bean.question;

import java.util.List;

public class AnswerReq {
    public List<AnswerBean> answerlist;
}
