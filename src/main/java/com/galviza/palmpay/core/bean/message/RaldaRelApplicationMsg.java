/*
 * Data holder for an application approval message, with the applicant, the result and both
 * timestamps.
 */
package com.galviza.palmpay.core.bean.message;

public class RaldaRelApplicationMsg {


    public String title;
    public String approvalResult;
    public String applicant;
    public long applicantTime;
    public long approvalTime;
}
