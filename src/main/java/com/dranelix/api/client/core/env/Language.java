package com.dranelix.api.client.core.env;

import java.util.Locale;

/**
 * The languages the shop's content comes in, by ISO 639-1 code.
 */
public enum Language {
    EN("en", "English"),
    FR("fr", "Français"),
    DE("de", "Deutsch"),
    ZH("zh", "中文");

    public final String iso;
    public final String displayName;
    /** The code as the events (CMS) content and analytics name the language: the ISO code in capitals. */
    public final String eventIso;

    Language(String iso, String displayName) {
        this.iso = iso;
        this.eventIso = iso.toUpperCase(Locale.ROOT);
        this.displayName = displayName;
    }

    public String getIso() {
        return iso;
    }

    /**
     * The language of the given ISO code, in any case; English for a code the shop has no content in.
     */
    public static Language getLanguage(String iso) {
        if (iso != null) {
            String code = iso.toLowerCase(Locale.ROOT);
            for (Language language : values()) {
                if (language.iso.equals(code)) {
                    return language;
                }
            }
        }
        return EN;
    }
}
