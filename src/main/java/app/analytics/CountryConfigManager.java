package app.analytics;

import com.galviza.palmpay.core.bean.CountryCode;

import java.util.ArrayList;
import java.util.List;

import app.base2.MainApplication;
import app.res2.DrawableIds;

/**
 * The countries a phone number can belong to, with their flags. The first is the default.
 */
public class CountryConfigManager {

    public final List<CountryCode.CountriesBean> countries = new ArrayList<>();

    public CountryConfigManager() {
        countries.add(new CountryCode.CountriesBean(234, "Nigeria", "NG"));
        countries.add(new CountryCode.CountriesBean(233, "Ghana", "GH"));
        countries.add(new CountryCode.CountriesBean(255, "Tanzania", "TZ"));
    }

    public List<CountryCode.CountriesBean> getCountries() {
        return countries;
    }

    public CountryCode.CountriesBean getDefaultCountry() {
        return countries.get(0);
    }

    /**
     * The country the app is set to, or the default one.
     */
    public CountryCode.CountriesBean getCurrentCountry() {
        CountryCode.CountriesBean country = getCountryByLocale(MainApplication.getCountryLocale());
        return country != null ? country : getDefaultCountry();
    }

    /**
     * The country with this calling code, or null.
     */
    public CountryCode.CountriesBean getCountryByCode(int code) {
        for (CountryCode.CountriesBean country : countries) {
            if (country.code == code) {
                return country;
            }
        }
        return null;
    }

    /**
     * The country with this locale (any case), or null.
     */
    public CountryCode.CountriesBean getCountryByLocale(String locale) {
        for (CountryCode.CountriesBean country : countries) {
            if (country.locale.equalsIgnoreCase(locale)) {
                return country;
            }
        }
        return null;
    }

    /**
     * The flag shown beside a phone number; Nigeria's for an unknown locale.
     */
    public static int getFlagResId(String locale) {
        if ("GH".equalsIgnoreCase(locale)) {
            return DrawableIds.core_country_gh;
        }
        if ("TZ".equalsIgnoreCase(locale)) {
            return DrawableIds.core_country_tz;
        }
        return DrawableIds.core_country_ng;
    }

    /**
     * The icon of a country in the country list.
     */
    public static int getIconResId(String locale) {
        return getFlagResId(locale);
    }
}
