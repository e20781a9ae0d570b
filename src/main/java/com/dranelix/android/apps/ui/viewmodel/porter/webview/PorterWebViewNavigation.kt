/*
 * Navigation requests raised from the web view as PorterEvent values: open a fragment directly or
 * after a redirect, or share a title with a URL.
 */
package com.dranelix.android.apps.ui.viewmodel.porter.webview

import com.dranelix.android.base.ui.fragment.base.AbstractBaseFragment

sealed class PorterWebViewNavigation: PorterEvent {

    data class OpenFragment(val fragment: AbstractBaseFragment): PorterWebViewNavigation()

    data class OpenFragmentFromRedirect(val fragment: AbstractBaseFragment): PorterWebViewNavigation()

    data class Share(val title: String, val url: String): PorterWebViewNavigation()
}
