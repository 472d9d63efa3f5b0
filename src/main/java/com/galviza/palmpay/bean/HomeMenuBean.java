package com.galviza.palmpay.bean;

/**
 * One entry of the side and me menus: id, title and icon.
 */
public class HomeMenuBean {
    public int menuId;
    public String munuName;
    public int menuDrawableRsc;
}
