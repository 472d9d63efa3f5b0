package com.galviza.palmpay.core.bean;

/**
 * Reply of the short link service: data is the short URL for the long one sent.
 */
public class ShortUrlResp extends CommonResult {
    public String data;
}
