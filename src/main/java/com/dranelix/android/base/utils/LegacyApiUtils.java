package com.dranelix.android.base.utils;

import com.dranelix.android.base.NapApplication;
import com.dranelix.android.base.core.persistence.legacy.SessionManager;
import com.dranelix.api.client.core.env.Language;
import com.dranelix.persistence.database.ormlite.pojo.CountryLegacy;
import com.dranelix.persistence.models.Country;
import com.dranelix.persistence.settings.LegacyApiAppSetting;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Whether the app talks to the legacy API rather than the commerce one (as the older app's
 * LegacyApiUtils); the choice is kept in its setting.
 */
public class LegacyApiUtils {

    private static LegacyApiUtils instance;

    @Inject protected LegacyApiAppSetting legacyApiAppSetting;
    @Inject protected SessionManager sessionManager;

    private LegacyApiUtils() {
        NapApplication.getComponent().inject(this);
    }

    public static LegacyApiUtils getInstance() {
        return instance == null
            ? instance = new LegacyApiUtils()
            : instance;
    }

    public static boolean useLegacyApi() {
        return getInstance().legacyApiAppSetting.get();
    }

    public static void setUseLegacyApi(boolean useLegacyApi) {
        getInstance().legacyApiAppSetting.save(useLegacyApi);
    }

    /**
     * Signed in with the API in use: the legacy session's sign-in, or the commerce API's session.
     */
    public static boolean isUserAuthenticated() {
        return useLegacyApi() ? getInstance().sessionManager.isSignedIn() : LoginUtils.isUserAuthenticated();
    }

    /** GDPR consents go to the commerce API's consent service, which the legacy API lacks. */
    public static boolean isGdprSupported() {
        return !useLegacyApi();
    }

    /** The isos of the given countries, in their order. */
    public static List<String> getCountriesIsoList(List<CountryLegacy> countries) {
        List<String> isos = new ArrayList<>();
        if (countries != null) {
            for (CountryLegacy country : countries) {
                isos.add(country.getCountryIso());
            }
        }
        return isos;
    }

    /** The isos of the languages the legacy API serves, in its order. */
    public static List<String> getLanguagesIsoList() {
        List<String> isos = new ArrayList<>();
        for (Language language : Language.values()) {
            isos.add(language.iso);
        }
        return isos;
    }

    /**
     * The country with this iso (case ignored) among the legacy API's countries, in the form the
     * settings keep; null when none has it.
     */
    public static Country getCountry(List<CountryLegacy> countries, String countryIso) {
        if (countries != null) {
            for (CountryLegacy country : countries) {
                if (country.getCountryIso().equalsIgnoreCase(countryIso)) {
                    return new Country(country.getCountryIso(), country.getCurrencyIso(), country.getChannel());
                }
            }
        }
        return null;
    }

    /** The legacy API's language with this iso. */
    public static Language getLanguage(String languageIso) {
        return Language.getLanguage(languageIso);
    }

    /** Drops the instance, so the next call injects from the current component. */
    public static void refreshDependencies() {
        instance = null;
    }
}
