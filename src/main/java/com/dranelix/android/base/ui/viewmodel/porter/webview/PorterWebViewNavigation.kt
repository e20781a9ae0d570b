package com.dranelix.android.base.ui.viewmodel.porter.webview

import com.dranelix.android.base.ui.fragment.base.AbstractBaseFragment

abstract class PorterWebViewNavigation : PorterEvent {

    data class OpenFragment(val fragment: AbstractBaseFragment) : PorterWebViewNavigation()

    /** A screen reached through a redirect of the article page: it replaces the article. */
    data class OpenFragmentFromRedirect(val fragment: AbstractBaseFragment) : PorterWebViewNavigation()

    data class Share(val title: String, val url: String) : PorterWebViewNavigation()
}
