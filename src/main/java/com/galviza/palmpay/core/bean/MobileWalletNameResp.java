package com.galviza.palmpay.core.bean;

/**
 * Reply of the check of a mobile wallet number.
 */
public class MobileWalletNameResp extends CommonResult {

}
