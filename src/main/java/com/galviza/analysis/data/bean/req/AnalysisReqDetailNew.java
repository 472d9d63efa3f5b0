package com.galviza.analysis.data.bean.req;

/**
 * One click or screen event in the new shape: the new head and its body.
 */
public class AnalysisReqDetailNew<T> {
    public CommonReqHeadNew head;
    public T body;
}
