package com.galviza.palmpay.core.bean.question;

/**
 * One security question: code identifies it to the server, id 0 marks the "choose a question"
 * placeholder.
 */
public class QuestionBean {
    public int id;
    public String code;
    public String question;
}
