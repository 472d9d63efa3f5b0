/*
 * CommonResult carrying a PIN-check outcome in data: a lock flag, a validate flag and an int
 * validateCount, each with a getter and setter.
 */
package com.galviza.palmpay.core.bean.account;

import com.galviza.palmpay.core.bean.CommonResult;

public class CheckPinRsp extends CommonResult {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The boolean accessors use the is prefix. The booleans default to false and the count to
         * 0 when the response omits them.
         */
        public boolean lock;
        public boolean validate;
        public int validateCount;

        public int getValidateCount() {
            return validateCount;
        }

        public boolean isLock() {
            return lock;
        }

        public boolean isValidate() {
            return validate;
        }

        public void setLock(boolean lock) {
            this.lock = lock;
        }

        public void setValidate(boolean validate) {
            this.validate = validate;
        }

        public void setValidateCount(int validateCount) {
            this.validateCount = validateCount;
        }
    }

}
