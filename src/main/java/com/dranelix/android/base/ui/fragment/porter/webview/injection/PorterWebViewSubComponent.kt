/*
 * Declares the fragment-scoped Dagger subcomponent, built from PorterWebViewModule, that injects a
 * PorterWebViewFragment's fields.
 */
package com.dranelix.android.base.ui.fragment.porter.webview.injection

import com.dranelix.android.base.ui.fragment.porter.webview.PorterWebViewFragment
import com.dranelix.android.base.zlayer.core.injection.PerFragment
import dagger.Subcomponent

@PerFragment
@Subcomponent(modules = [PorterWebViewModule::class])
interface PorterWebViewSubComponent {
    fun inject(fragment: PorterWebViewFragment)
}
