/*
 * Pairs a code string with the user's answer text, as items of AnswerReq.
 */
package com.galviza.palmpay.core.bean.question;

public class AnswerBean {
    public String code;
    public String answer;
}
