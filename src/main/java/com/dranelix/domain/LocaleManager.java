package com.dranelix.domain;

import java.util.Locale;

/**
 * The locales the app formats with: the user's language and country, and the one prices are shown
 * in.
 */
public interface LocaleManager {
    Locale getLocale();

    Locale getCurrencyLocale();
}
