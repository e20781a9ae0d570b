/*
 * Dagger module that supplies a CustomWebViewFragment's per-fragment dependencies from the
 * fragment passed to its constructor. It provides a transaction factory that holds the fragment
 * only softly, the fragment's Context, and a handler provider. Every binding is PerFragment
 * scoped, so each component that carries that scope builds each one once and reuses it. The
 * Context binding needs the fragment to be attached, so the component must be built after
 * attachment.
 */
package com.dranelix.android.base.ui.fragment.webview.injection

import android.content.Context
import com.dranelix.android.base.ui.deeplink.Provider
import com.dranelix.android.base.ui.fragment.base.AbstractBaseFragment
import com.dranelix.android.base.ui.fragment.webview.CustomWebViewFragment
import com.dranelix.android.base.ui.fragment.webview.result.InterpreterResult
import com.dranelix.android.base.ui.view.AbstractBaseFragmentTransactionFactory
import com.dranelix.android.base.zlayer.core.injection.PerFragment
import dagger.Module
import dagger.Provides
import java.lang.ref.SoftReference

@Module
class CustomWebViewModule(private val fragment: CustomWebViewFragment) {

    @PerFragment
    @Provides
    fun provideAbstractBaseFragmentTransactionFactory(): AbstractBaseFragmentTransactionFactory {
        // The SoftReference keeps the factory from holding the fragment strongly, so the collector
        // may clear the referent under memory pressure.
        return AbstractBaseFragmentTransactionFactory(SoftReference(fragment))
    }

    @PerFragment
    @Provides
    @JvmName("provideContext\$feature_base_napRelease")
    internal fun provideContext(): Context {
        // requireContext throws IllegalStateException when the fragment is not attached, so
        // resolving this binding too early fails.
        return fragment.requireContext()
    }

    @PerFragment
    @Provides
    @JvmName("providesFlavourHandlers\$feature_base_napRelease")
    internal fun providesFlavourHandlers(): Provider<String, InterpreterResult<AbstractBaseFragment>> {
        // No flavour-specific handlers for this screen
        return object : Provider<String, InterpreterResult<AbstractBaseFragment>> {
            /**
             * Any key, known or not, yields null, so callers must handle a missing handler.
             */
            override fun get(key: String): InterpreterResult<AbstractBaseFragment>? = null
        }
    }
}
