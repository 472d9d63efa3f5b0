/*
 * Pairs a QR code id with a changeable selection flag that the owner of the object sets or clears.
 */
package com.galviza.palmpromoter.shop.bean;

public class DeviceQRCode {
    public String codeId;
    public boolean isSelected;

    public String getCodeId() {
        return codeId;
    }

    public void setCodeId(String codeId) {
        this.codeId = codeId;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
