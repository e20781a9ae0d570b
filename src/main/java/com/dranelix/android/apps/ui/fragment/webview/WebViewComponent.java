package com.dranelix.android.apps.ui.fragment.webview;

/**
 * hideToolbarShadowByDefault returns a boxed Boolean, so callers must allow for null.
 * supportCollapsingToolbar never returns null.
 */
public interface WebViewComponent {
    /**
     * Perform view initialisation tasks.
     */
    void setup();

    /**
     * Perform any observation tasks.
     */
    void observeState();

    /**
     * Whether the toolbar shadow is hidden by default.
     *
     * @return hideShadowByDefault
     */
    Boolean hideToolbarShadowByDefault();

    /**
     * Whether the toolbar view supports collapsing.
     *
     * @return supportCollapsingToolbar
     */
    boolean supportCollapsingToolbar();

    /**
     * No-op default implementations of {@link #setup()} and {@link #observeState()}.
     */
    final class DefaultImpls {
        /**
         * Empty body for implementations that need no setup.
         */
        public static void setup(WebViewComponent webViewComponent) {
        }

        public static void observeState(WebViewComponent webViewComponent) {
        }
    }
}
