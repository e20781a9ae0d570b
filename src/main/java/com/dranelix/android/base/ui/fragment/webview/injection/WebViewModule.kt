/*
 * Dagger module that builds per-fragment bindings for a WebViewFragment from the fragment given at
 * construction. It provides a transaction factory wrapping the fragment in a SoftReference, the
 * fragment's Context, and a string-keyed handler provider. Each binding is PerFragment scoped and
 * is created once per scoped component. The Context binding only resolves while the fragment is
 * attached.
 */
package com.dranelix.android.base.ui.fragment.webview.injection

import android.content.Context
import com.dranelix.android.base.ui.deeplink.Provider
import com.dranelix.android.base.ui.fragment.base.AbstractBaseFragment
import com.dranelix.android.base.ui.fragment.webview.WebViewFragment
import com.dranelix.android.base.ui.fragment.webview.result.InterpreterResult
import com.dranelix.android.base.ui.view.AbstractBaseFragmentTransactionFactory
import com.dranelix.android.base.zlayer.core.injection.PerFragment
import dagger.Module
import dagger.Provides
import java.lang.ref.SoftReference

@Module
class WebViewModule(private val fragment: WebViewFragment) {

    @PerFragment
    @Provides
    fun provideAbstractBaseFragmentTransactionFactory(): AbstractBaseFragmentTransactionFactory {
        // A soft reference lets the fragment be collected even while this factory is alive, so the
        // factory may find it cleared.
        return AbstractBaseFragmentTransactionFactory(SoftReference(fragment))
    }

    @PerFragment
    @Provides
    @JvmName("provideContext\$feature_base_napRelease")
    internal fun provideContext(): Context {
        // Throws IllegalStateException if the fragment is not yet attached, so the component must
        // be created after attachment.
        return fragment.requireContext()
    }

    @PerFragment
    @Provides
    @JvmName("providesFlavourHandlers\$feature_base_napRelease")
    internal fun providesFlavourHandlers(): Provider<String, InterpreterResult<AbstractBaseFragment>> {
        // No flavour-specific handlers for this screen
        return object : Provider<String, InterpreterResult<AbstractBaseFragment>> {
            /**
             * Returns null for every key, so lookups through this provider never find a handler.
             */
            override fun get(key: String): InterpreterResult<AbstractBaseFragment>? = null
        }
    }
}
