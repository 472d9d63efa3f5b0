package com.galviza.palmpay.core.bean.loan;

/**
 * Body of the BVN check for a loan. No screen reads or sets a field of it.
 */
public class VerifyBvnForLoanReq {
}
