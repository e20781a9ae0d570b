/*
 * Keeps a package-private, read-only list of six two-letter language codes named as unsupported,
 * created once in the static initializer.
 */
package com.dranelix.domain.porter.usecase;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class GetPorterStoriesUseCaseKt {
    private static final String ARABIC_LANGUAGE_ISO = "ar";
    private static final String FRENCH_LANGUAGE_ISO = "fr";
    private static final String GERMAN_LANGUAGE_ISO = "de";
    private static final String ITALIAN_LANGUAGE_ISO = "it";
    private static final String JAPANESE_LANGUAGE_ISO = "ja";
    private static final String KOREAN_LANGUAGE_ISO = "ko";
    static final List<String> UNSUPPORTED_LANGUAGES;

    static {
        // The same six codes as the sections list, in the same order; matching by String equality
        // is case-sensitive, so "ja" matches and "JA" does not.
        UNSUPPORTED_LANGUAGES = CollectionsKt.listOf(ARABIC_LANGUAGE_ISO, ITALIAN_LANGUAGE_ISO, JAPANESE_LANGUAGE_ISO, KOREAN_LANGUAGE_ISO, GERMAN_LANGUAGE_ISO, FRENCH_LANGUAGE_ISO);
    }
}
