/*
 * Builds explicit intents that open either the newer or the legacy web view screen with the page
 * to show. Each method creates the intent for its activity class and puts the page under one extra
 * key; neither starts the activity.
 */
package com.dranelix.android.base.core.intents.factories;

import android.content.Context;
import android.content.Intent;

import com.dranelix.android.base.ui.activity.WebViewNewActivity;
import com.dranelix.android.base.ui.activity.legacy.WebViewActivity;
import com.dranelix.android.base.ui.presenter.webview.page.WebPage;
import com.dranelix.android.base.ui.presenter.webview.page.WebPageType;

public final class WebViewIntentFactory {
    public static final int $stable = 0;
    public static final WebViewIntentFactory INSTANCE = new WebViewIntentFactory();

    private WebViewIntentFactory() {
    }

    public static Intent createNewWebViewIntent(Context context, WebPage page) {
        Intent intent = new Intent(context, WebViewNewActivity.class);
        // The key is a string literal here, whereas the legacy path uses the activity's
        // WEB_VIEW_TYPE constant, so a renamed key must be changed in both places by hand.
        intent.putExtra("WEB_VIEW_PAGE", page);
        return intent;
    }

    /**
     * One of the older shop pages, shown by the legacy web view screen, which reads it under
     * "WEB_VIEW_TYPE".
     */
    public static Intent createWebViewIntent(Context context, WebPageType page) {
        Intent intent = new Intent(context, WebViewActivity.class);
        // Which putExtra overload runs depends on WebPageType's type, for example an enum is
        // stored as Serializable.
        intent.putExtra(WebViewActivity.WEB_VIEW_TYPE, page);
        return intent;
    }
}
