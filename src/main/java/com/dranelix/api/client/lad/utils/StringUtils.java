package com.dranelix.api.client.lad.utils;

/**
 * Text helpers of the LAD library.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * The text of an API value that may carry markup: tags dropped, the common entities turned into
     * their characters, surrounding blanks trimmed. Null stays null.
     */
    public static String cleanHtml(String html) {
        if (html == null) return null;
        return html.replaceAll("<[^>]*>", "")
                .replace("&nbsp;", " ")
                .replace("&lt;", "<")
                .replace("&gt;", ">")
                .replace("&quot;", "\"")
                .replace("&#39;", "'")
                .replace("&amp;", "&")
                .trim();
    }
}
