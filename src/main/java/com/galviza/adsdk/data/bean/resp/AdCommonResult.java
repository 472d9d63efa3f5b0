/*
 * Generic response wrapper holding a code, a message and a typed data payload; toString leaves out
 * data.
 */
package com.galviza.adsdk.data.bean.resp;

public class AdCommonResult<T> {
    public static final String SUCCESS_CODE = "00000000";
    public String respCode;
    public String respMsg;
    public T data;

    @Override
    public String toString() {
        return "respCode: " + respCode + " respMsg " + respMsg;
    }
}
