/*
 * Per-fragment Dagger subcomponent built from WebViewModule; its inject method fills the four
 * @Inject fields of a WebViewFragment.
 */
package com.dranelix.android.base.ui.fragment.webview.injection

import com.dranelix.android.base.ui.fragment.webview.WebViewFragment
import com.dranelix.android.base.zlayer.core.injection.PerFragment
import dagger.Subcomponent

@PerFragment
@Subcomponent(modules = [WebViewModule::class])
interface WebViewSubComponent {
    fun inject(fragment: WebViewFragment)
}
