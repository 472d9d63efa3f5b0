package com.galviza.palmpay.core.bean.req;

/**
 * Asks for a POS terminal to be installed.
 */
public class InstallPosReq {
    public String phone;
    public String posSn;
    public String routerId;
}
