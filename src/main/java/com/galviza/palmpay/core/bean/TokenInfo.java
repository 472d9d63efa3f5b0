package com.galviza.palmpay.core.bean;

/**
 * Reply of the account binding check. No screen reads or sets a field of it.
 */
public class TokenInfo extends CommonResult {
}
