package com.dranelix.android.apps.ui.viewtag.porter;

/**
 * Holds constants only. LINE_BREAK is a single newline character.
 */
public final class PorterDynamicArticleViewHolderKt {
    private static final String LINE_BREAK = "\n";
    private static final String TAG_VIDEO = "video";
}
