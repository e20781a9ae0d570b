/*
 * Describes a web view screen by its title, layout resource id and view type.
 */
package com.dranelix.android.apps.ui.fragment.webview;

import com.dranelix.android.base.utils.ViewType;

public interface BaseWebViewComponent {
    String getTitle();
    int getLayoutRes();
    ViewType getViewType();
}
