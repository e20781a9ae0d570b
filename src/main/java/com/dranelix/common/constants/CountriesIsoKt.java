/*
 * Two-letter codes kept as string constants: lowercase ones are language codes and the uppercase
 * one is a country code.
 */
package com.dranelix.common.constants;

public final class CountriesIsoKt {
    public static final String KOREAN_LANGUAGE_ISO = "ko";
    public static final String SOUTH_KOREA_ISO = "KR";
    public static final String CHINESE_LANGUAGE_ISO = "zh";
    public static final String ARABIC_LANGUAGE_ISO = "ar";
    public static final String JAPANESE_LANGUAGE_ISO = "ja";
}
