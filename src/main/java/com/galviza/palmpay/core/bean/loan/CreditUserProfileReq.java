package com.galviza.palmpay.core.bean.loan;

/**
 * Body of the credit user profile update. No screen reads or sets a field of it.
 */
public class CreditUserProfileReq {
}
