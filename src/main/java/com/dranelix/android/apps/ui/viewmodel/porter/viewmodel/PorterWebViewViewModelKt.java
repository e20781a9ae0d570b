/*
 * Holds language constants for the Porter web view: a locale-tag pattern and a list of six
 * language codes.
 */
package com.dranelix.android.apps.ui.viewmodel.porter.viewmodel;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class PorterWebViewViewModelKt {
    /**
     * Requires two ASCII letters, a hyphen and two more letters in either case, so both en-GB and
     * EN-gb fit.
     */
    private static final String LOCALE_REGEX = "[a-zA-Z]{2}-[a-zA-Z]{2}";
    private static final String ARABIC_LANGUAGE_ISO = "ar";
    private static final String ITALIAN_LANGUAGE_ISO = "it";
    private static final String JAPANESE_LANGUAGE_ISO = "ja";
    private static final String KOREAN_LANGUAGE_ISO = "ko";
    private static final String GERMAN_LANGUAGE_ISO = "de";
    private static final String FRENCH_LANGUAGE_ISO = "fr";
    /**
     * Built once when the class loads, with six entries, all lowercase, in the order the constants
     * are declared.
     */
    static final List<String> UNSUPPORTED_LANGUAGES = CollectionsKt.listOf(new String[]{ARABIC_LANGUAGE_ISO, ITALIAN_LANGUAGE_ISO, JAPANESE_LANGUAGE_ISO, KOREAN_LANGUAGE_ISO, GERMAN_LANGUAGE_ISO, FRENCH_LANGUAGE_ISO});
}
