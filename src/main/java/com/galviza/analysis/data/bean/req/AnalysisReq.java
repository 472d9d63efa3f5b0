package com.galviza.analysis.data.bean.req;

/**
 * Upload request of the analytics SDK: bizInfo holds the JSON array of details, and the signature
 * header covers every field.
 */
public class AnalysisReq {
    public String nonceStr;
    public long requestTime;
    public String version;
    public String bizInfo;
}
