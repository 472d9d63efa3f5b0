/*
 * Request body pairing a BVN token with first, middle and last names.
 */
package com.galviza.palmpay.account.bean;

public class VerifyRealNameReq {
    public String bvnToken;
    public String firstName;
    public String middleName;
    public String lastName;
}
