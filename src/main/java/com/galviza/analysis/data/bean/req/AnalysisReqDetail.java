package com.galviza.analysis.data.bean.req;

/**
 * One event or the install report: the common head and its body.
 */
public class AnalysisReqDetail<T> {
    public CommonReqHead head;
    public T body;
}
