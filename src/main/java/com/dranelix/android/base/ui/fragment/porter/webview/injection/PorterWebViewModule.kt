/*
 * Supplies Dagger bindings scoped to one PorterWebViewFragment: a transaction factory, the
 * fragment's Context and a deep-link handler provider. Each binding reads from the fragment handed
 * to the constructor, and @PerFragment keeps a single instance of each within the subcomponent
 * that uses this module.
 */
package com.dranelix.android.base.ui.fragment.porter.webview.injection

import android.content.Context
import com.dranelix.android.base.ui.deeplink.Handler
import com.dranelix.android.base.ui.deeplink.Provider
import com.dranelix.android.base.ui.deeplink.interpreters.FlavourInterpreter
import com.dranelix.android.base.ui.fragment.base.AbstractBaseFragment
import com.dranelix.android.base.ui.fragment.porter.webview.PorterWebViewFragment
import com.dranelix.android.base.ui.fragment.webview.result.InterpreterResult
import com.dranelix.android.base.ui.view.AbstractBaseFragmentTransactionFactory
import com.dranelix.android.base.zlayer.core.injection.PerFragment
import dagger.Module
import dagger.Provides
import java.lang.ref.SoftReference

@Module
class PorterWebViewModule(private val fragment: PorterWebViewFragment) {

    @PerFragment
    @Provides
    fun provideAbstractBaseFragmentTransactionFactory() = AbstractBaseFragmentTransactionFactory(SoftReference(fragment))

    @PerFragment
    @Provides
    @JvmName("provideContext\$feature_base_napRelease")
    internal fun provideContext(): Context = fragment.requireContext()

    @Suppress("UNCHECKED_CAST")
    @PerFragment
    @Provides
    @JvmName("providesFlavourHandlers\$feature_base_napRelease")
    internal fun providesFlavourHandlers(): Provider<String, InterpreterResult<AbstractBaseFragment>> {
        // The object is declared with an out-projected result type and cast to the invariant type
        // the function returns; the cast is unchecked, hence the suppression, and the list holds
        // only FlavourInterpreter.
        return object : Provider<String, InterpreterResult<out AbstractBaseFragment>> {
            override fun getProviders(): List<Handler<String, InterpreterResult<out AbstractBaseFragment>>> = mutableListOf(FlavourInterpreter)
        } as Provider<String, InterpreterResult<AbstractBaseFragment>>
    }
}
