package com.dranelix.domain.language;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dranelix.persistence.database.room.entity.Language;

import java.util.List;

/**
 * The language the shop is shown in, as the app keeps it, and the names of languages.
 */
public interface LanguageManager {
    /** ISO code of the chosen language; null until one is chosen. */
    @Nullable
    String getLanguageIso();

    /** ISO code of the chosen language, or the default language's. */
    @NonNull
    String getLanguageIsoOrDefault();

    /** ISO code of the chosen language, else the device's language if the app offers it, else the default. */
    @NonNull
    String getLanguageIsoOrSupported();

    /** The chosen language with the current country (e.g. "en-GB"), or the default pair. */
    @NonNull
    String getLanguageCountryOrDefault();

    /** The locale tag of the chosen language; null until one is chosen. */
    @Nullable
    String getLanguageLocale();

    /** The locale tag of the chosen language, or the default language's in the current country. */
    @NonNull
    String getLanguageLocaleOrDefault();

    /** False until a language has been chosen. */
    boolean isLanguageInitialised();

    /** The language's name in the current language. */
    @NonNull
    String getLanguageDisplayName(@Nullable String languageIso);

    /** The language's name in that language itself. */
    @NonNull
    String getLanguageDisplayNameInLanguage(@Nullable String languageIso);

    /** Of the given languages, the preferred one if offered, else the best match; null for none. */
    @Nullable
    Language getSuggestedLanguage(@NonNull List<Language> languages, @NonNull String preferredLanguageIso);

    /** Keeps the language as the chosen one. */
    void saveNewLanguage(@NonNull Language language);
}
