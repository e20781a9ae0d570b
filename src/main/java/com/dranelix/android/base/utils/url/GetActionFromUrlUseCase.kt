/*
 * Resolves a URL opened in the app into a UrlAction. The deep-link handlers return an interpreter
 * result, and each kind of result is wrapped in its matching action. Product list results need one
 * more step: the product list deep-link manager builds their screen from the matched pattern and
 * arguments.
 */
package com.dranelix.android.base.utils.url

import android.content.Intent
import com.dranelix.android.base.ui.deeplink.ProductListDeeplinkManager
import com.dranelix.android.base.ui.deeplink.handlers.HandlersProvider
import com.dranelix.android.base.ui.fragment.base.AbstractBaseFragment
import com.dranelix.android.base.ui.fragment.webview.result.InterpreterResult
import javax.inject.Inject

/**
 * What opening a URL inside the app does, as the deep-link handlers resolve it; null when no
 * handler resolves it to something the app can open.
 */
class GetActionFromUrlUseCase @Inject constructor(
    private val productListDeeplinkManager: ProductListDeeplinkManager,
) {

    /**
     * Null comes back when the product list manager builds no screen, or for any result kind not
     * listed here. An intent result is rebuilt as a new Intent from its action and data.
     */
    suspend operator fun invoke(url: String): UrlAction? =
        when (val result = HandlersProvider.HandlersResolver.getInterpreterResult(HandlersProvider.HandlersResolver::isResolved, url)) {
            is InterpreterResult.ActionResult -> UrlAction.CompleteAction(result.action, result.args)
            is InterpreterResult.FragmentResult -> UrlAction.OpenFragment(result.value)
            is InterpreterResult.ProductListResult ->
                productListDeeplinkManager.get(result.urlPatternResult, result.arguments)?.let { UrlAction.OpenFragment(it) }
            is InterpreterResult.FragmentOnActivityForResult -> UrlAction.OpenFragmentForResult(result.bundle, result.clazz, result.code)
            is InterpreterResult.IntentResult -> UrlAction.OpenIntent(Intent(result.action, result.data))
            is InterpreterResult.ViewFactoryResult -> UrlAction.OpenViewFactoryResult(result)
            else -> null
        }
}
