package com.galviza.analysis.data.bean.resp;

/**
 * Reply envelope of the analytics server; SUCCESS_CODE is the respCode of a success.
 */
public class AnalysisCommonResult {
    public static final String SUCCESS_CODE = "00000000";
    public String respCode;
    public String respMsg;

    @Override
    public String toString() {
        return "respCode: " + respCode + " respMsg " + respMsg;
    }
}
