package com.galviza.palmpay.core.bean;

/**
 * The countries the app serves.
 */
public class CountryCode {

    public static class CountriesBean {
        /**
         * Calling code, e.g. 234.
         */
        public int code;
        /**
         * English name.
         */
        public String en;
        /**
         * Two-letter locale, e.g. "NG".
         */
        public String locale;

        public CountriesBean(int code, String en, String locale) {
            this.code = code;
            this.en = en;
            this.locale = locale;
        }
    }
}
