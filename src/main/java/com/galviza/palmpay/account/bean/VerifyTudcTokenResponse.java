/*
 * Reply that adds no fields to CommonResult, so only its common fields exist.
 */
package com.galviza.palmpay.account.bean;

import com.galviza.palmpay.core.bean.CommonResult;

public class VerifyTudcTokenResponse extends CommonResult {
}
