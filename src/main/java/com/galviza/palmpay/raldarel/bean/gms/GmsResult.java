/*
 * Holds status and error_message; isSuccess is true only when status equals "ok" in any letter
 * case, and is false for null.
 */
package com.galviza.palmpay.raldarel.bean.gms;

public class GmsResult {

    /**
     * status : OK
     * error_message :
     */

    public String status;
    public String error_message;

    public boolean isSuccess() {
        boolean result = false;
        if ("ok".equalsIgnoreCase(status)) {
            result = true;
        }

        return result;
    }
}
