/*
 * Per-fragment Dagger subcomponent built from CustomWebViewModule; its inject method fills the
 * @Inject fields of a CustomWebViewFragment.
 */
package com.dranelix.android.base.ui.fragment.webview.injection

import com.dranelix.android.base.ui.fragment.webview.CustomWebViewFragment
import com.dranelix.android.base.zlayer.core.injection.PerFragment
import dagger.Subcomponent

@PerFragment
@Subcomponent(modules = [CustomWebViewModule::class])
interface CustomWebViewSubComponent {
    fun inject(fragment: CustomWebViewFragment)
}
