/*
 * Works out which localized tracking-consent content applies, by reading a consent definition from
 * an asset JSON file and matching the configuration's current country and language against it. The
 * Context overloads read and parse the asset first and then hand the result to the overloads that
 * take an already-parsed object. Callers that already hold a parsed object can call those
 * overloads directly and skip the file read. Country eligibility is tested against the opt-in list
 * and then the opt-out list. The language lookup tries the current language and then the
 * configured default, and a null parsed object makes every lookup end in null or false.
 */
package com.dranelix.android.apps.modularisation.trackingConsents;

import android.content.Context;

import com.dranelix.android.apps.modularisation.trackingConsents.model.TrackingConsentObject;
import com.dranelix.android.apps.modularisation.trackingConsents.model.TrackingConsentsLanguage;
import com.dranelix.android.apps.utils.FileUtils;
import com.dranelix.core.extensions.MapExtensions;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.c58;
import unnamed.d58;
import unnamed.p29;

public final class TrackingConsentsUtils {

    public static final int $stable = 0;

    @NotNull
    public static final TrackingConsentsUtils INSTANCE = new TrackingConsentsUtils();

    private TrackingConsentsUtils() {

    }

    @Nullable
    public final TrackingConsentsLanguage checkCountryAndGetConsentsLanguage(@NotNull final Context context, @NotNull final TrackingConsentsConfiguration configuration) {
        // The asset is read and parsed again on every call, because nothing here keeps the parsed
        // object between calls.
        TrackingConsentObject trackingConsentObject = getConsentsFromAsset(context, configuration.getAssetsFilename());
        return checkCountryAndGetConsentsLanguage(configuration, trackingConsentObject);
    }

    /**
     * Any null from the lookup falls back to the default, including a key that is mapped to null.
     * For example, country "DE" with map {"FR": 30f} and default 13f returns 13f.
     */
    public final float getConsentDuration(@NotNull final String country, final float defaultDuration, @NotNull final Map<String, Float> countriesWithCustomDuration) {
        Float duration = MapExtensions.getValueOrNull(countriesWithCustomDuration, country, true);
        return duration != null ? duration : defaultDuration;
    }

    @Nullable
    public final TrackingConsentsLanguage getConsentsLanguage(@NotNull final Context context, @NotNull final TrackingConsentsConfiguration configuration) {
        TrackingConsentObject object = getConsentsFromAsset(context, configuration.getAssetsFilename());
        return getConsentsLanguage(configuration, object);
    }

    @Nullable
    public final TrackingConsentObject getConsentsFromAsset(@NotNull final Context context, @NotNull final String filename) {
        Type type = new p29<TrackingConsentObject>() {}.getType();
        // The parse result is cast and returned as it is. A null here flows to shouldGetConsent
        // and getConsentsLanguage, which both treat a null object as "no consent content".
        return (TrackingConsentObject) FileUtils.readJsonAndParseResponse(context, filename, type);
    }

    /**
     * Consent is asked for when the current country is in either list. Because of short-circuit
     * evaluation, the opt-out list is only searched when the opt-in list has no match.
     */
    public final boolean shouldGetConsent(TrackingConsentsConfiguration configuration, TrackingConsentObject object) {
        if (object == null) {
            return false;
        } else {

            // Both lists are iterated without a null check in isCountryEligible, so the parsed
            // object must supply non-null lists for any country check to run.
            return isCountryEligible(configuration.getCurrentCountryIso(), object.getOptInEligibleCountries()) ||
                            isCountryEligible(configuration.getCurrentCountryIso(), object.getOptOutEligibleCountries());
        }
    }

    public final boolean isCountryEligible(String country, List<String> list) {
        // Looks for the first entry equal to the country, ignoring case
        Iterator<String> iterator = list.iterator();

        String it;
        // The loop either breaks with it set to null once the list is used up, or stops on the
        // first entry that satisfies the c58.l test. An empty list therefore ends with null
        // straight away.
        do {
            if (!iterator.hasNext()) {
                it = null;
                break;
            }

            it = (String)iterator.next();
        } while(!c58.l(it, country, true));

        // A null it means no entry matched and gives false. A matched entry must also fail the
        // d58.C test before true is returned.
        return !(it == null || d58.C(it));
    }

    @Nullable
    public final TrackingConsentsLanguage checkCountryAndGetConsentsLanguage(@NotNull final TrackingConsentsConfiguration configuration, @Nullable final TrackingConsentObject object) {
        // Countries outside both eligibility lists get null here, the same result as a missing
        // object, so callers cannot tell those two cases apart.
        return shouldGetConsent(configuration, object) ? (TrackingConsentsLanguage)getConsentsLanguage(configuration, object) : null;
    }

    @Nullable
    public final TrackingConsentsLanguage getConsentsLanguage(@NotNull final TrackingConsentsConfiguration configuration, @Nullable final TrackingConsentObject object) {
        TrackingConsentsLanguage language = null;
        if (object != null) {
            Map<String, TrackingConsentsLanguage> consentsByLanguage = object.getConsentsByLanguage();
            // The first pass looks up the current language. For example, with current "es",
            // default "en" and a map holding only "en", this gives null.
            language = consentsByLanguage != null ? MapExtensions.getValueOrNull(consentsByLanguage, configuration.getCurrentLanguageIso(), true) : null;
        }

        // The second pass runs only when the first found nothing. In the example it returns the
        // "en" entry, and if neither key is present the method returns null.
        if (object != null && language == null) {
            Map<String, TrackingConsentsLanguage> consentsByLanguage = object.getConsentsByLanguage();
            language = consentsByLanguage != null ? MapExtensions.getValueOrNull(consentsByLanguage, configuration.getDefaultLanguage(), true) : null;
        }

        return language;
    }
}
