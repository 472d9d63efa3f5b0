/*
 * CommonResult whose data holds registration details: certificate type and id, first and last
 * names, and two photo path strings.
 */
package com.galviza.palmpay.core.bean.account;

import com.galviza.palmpay.core.bean.CommonResult;

public class RegisterInfoRsp extends CommonResult{

    public DataBean data;

    public static class DataBean {
        public String certificatesType;
        public String certificatesId;
        public String firstName;
        public String lastName;
        public String selfiePhotoPath;
        public String photoPath;
    }
}
