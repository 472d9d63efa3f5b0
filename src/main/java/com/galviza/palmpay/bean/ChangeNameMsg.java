package com.galviza.palmpay.bean;

/**
 * businessInfo payload of a name change or account update message.
 */
public class ChangeNameMsg {
    public String title;
}
