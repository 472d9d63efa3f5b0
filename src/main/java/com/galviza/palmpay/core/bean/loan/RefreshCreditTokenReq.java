package com.galviza.palmpay.core.bean.loan;

/**
 * Body of the credit token refresh. No screen reads or sets a field of it.
 */
public class RefreshCreditTokenReq {
}
