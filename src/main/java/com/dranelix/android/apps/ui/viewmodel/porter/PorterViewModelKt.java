/*
 * Holds language-code and column-count constants for the porter package. Only
 * UNSUPPORTED_LANGUAGES is visible outside this class, at package-private access; the other
 * constants are private.
 */
package com.dranelix.android.apps.ui.viewmodel.porter;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class PorterViewModelKt {
    private static final String ARABIC_LANGUAGE_ISO = "ar";
    /**
     * A private column count of 2.
     */
    private static final int DEFAULT_COLUMNS_NUMBER = 2;
    private static final String FRENCH_LANGUAGE_ISO = "fr";
    private static final String GERMAN_LANGUAGE_ISO = "de";
    private static final String ITALIAN_LANGUAGE_ISO = "it";
    private static final String JAPANESE_LANGUAGE_ISO = "ja";
    private static final String KOREAN_LANGUAGE_ISO = "ko";
    /**
     * Six lowercase two-letter ISO 639-1 codes: Arabic, Italian, Japanese, Korean, German and
     * French. It is package-private so other porter classes can read it.
     */
    static final List<String> UNSUPPORTED_LANGUAGES = CollectionsKt.listOf(new String[]{ARABIC_LANGUAGE_ISO, ITALIAN_LANGUAGE_ISO, JAPANESE_LANGUAGE_ISO, KOREAN_LANGUAGE_ISO, GERMAN_LANGUAGE_ISO, FRENCH_LANGUAGE_ISO});
}
