/*
 * Sealed set of navigation events for a CMS article web view: open a fragment, share a URL with
 * title and image, share a product by part number, or refresh.
 */
package com.dranelix.android.base.ui.fragment.webview.viewmodel

import com.dranelix.android.base.ui.fragment.base.AbstractBaseFragment

sealed class CMSArticleWebViewNavigation {
    data class OpenFragment(val fragment: AbstractBaseFragment) : CMSArticleWebViewNavigation()
    data class ShareUrl(val title: String, val url: String, val image: String) : CMSArticleWebViewNavigation()
    data class ShareProduct(val partNumber: String) : CMSArticleWebViewNavigation()
    /**
     * Refresh carries no data, so one shared object serves every refresh.
     */
    object Refresh : CMSArticleWebViewNavigation()
}
