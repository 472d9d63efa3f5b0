package app.core.util;

import android.text.TextUtils;

/**
 * Cleans a number read from the phone's contacts, which may hold spaces, dashes, brackets or a
 * leading "+", so that only its digits remain for the country's normalizer.
 */
public final class PhoneNumberUtils {

    private PhoneNumberUtils() {
    }

    /**
     * "+234 (803) 123-4567" gives "2348031234567". Null or empty input is returned as it is.
     */
    public static String normalizeContactNumber(String number) {
        if (TextUtils.isEmpty(number)) {
            return number;
        }
        return number.replaceAll("[^0-9]", "");
    }
}
