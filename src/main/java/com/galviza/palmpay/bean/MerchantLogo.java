package com.galviza.palmpay.bean;

/**
 * Glide model of a merchant's logo: MerchantLogoLoader looks up its URL by merchantNo.
 */
public class MerchantLogo {
    public final String merchantNo;

    public MerchantLogo(String merchantNo) {
        this.merchantNo = merchantNo;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MerchantLogo && (merchantNo == null ? ((MerchantLogo) o).merchantNo == null : merchantNo.equals(((MerchantLogo) o).merchantNo));
    }

    @Override
    public int hashCode() {
        return merchantNo == null ? 0 : merchantNo.hashCode();
    }
}
