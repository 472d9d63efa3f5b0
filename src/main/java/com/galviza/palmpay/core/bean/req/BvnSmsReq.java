/*
 * Carries a BVN and a phone number as a request body, set directly with no setters.
 */
package com.galviza.palmpay.core.bean.req;

public class BvnSmsReq {
    public String bvn;
    public String phone;
}
