package com.dranelix.android.base.ui.deeplink.handlers

import com.dranelix.android.base.ui.deeplink.Handler
import com.dranelix.android.base.ui.deeplink.Provider
import com.dranelix.android.base.ui.deeplink.factories.DefaultFragmentFactory
import com.dranelix.android.base.ui.deeplink.interpreters.PatternInterpreter
import com.dranelix.android.base.ui.deeplink.interpreters.Patterns
import com.dranelix.android.base.ui.deeplink.interpreters.UrlPatternResult
import com.dranelix.android.base.ui.fragment.base.AbstractBaseFragment
import com.dranelix.android.base.ui.fragment.webview.result.InterpreterResult

private typealias UrlHandler = Handler<String, InterpreterResult<AbstractBaseFragment>>
/** Gives code working on a provider instance (e.g. inside `run`) the resolver by name. */
abstract class ResolverAccess {
    @Suppress("PropertyName")
    val HandlersResolver: HandlersProvider.HandlersResolver get() = HandlersProvider.HandlersResolver
}

private typealias UrlProvider = Provider<String, InterpreterResult<AbstractBaseFragment>>

/**
 * The deep-link interpreters in the order they are tried: the other brands and the intercepted
 * checkout, the specific galleries (loyalty, account, bag, wish list, catalogue), then the screen's
 * own handlers (a flavour provider), then the general pages, and last the catch-all of home,
 * internal and external urls. Each gallery answers UnresolvedResult for a url it does not match.
 */
class HandlersProvider @JvmOverloads constructor(
    private val provider: UrlProvider? = null
) : ResolverAccess(), UrlProvider {

    override fun getProviders(): List<UrlHandler> {
        val own = provider?.let { screen -> screen.getProviders() + UrlHandler { screen.get(it) ?: InterpreterResult.UnresolvedResult } }
        return listOf(
            interpreter(fullUrl = true) { Patterns.Exception.get() },
            interpreter { Patterns.Eip.get() },
            interpreter { Patterns.Account.get() },
            interpreter { Patterns.Bag.get() },
            interpreter { Patterns.WishList.get() },
            interpreter { Patterns.Product.get() }
        ) + own.orEmpty() + listOf(
            interpreter(fullUrl = true) { Patterns.General.get() },
            interpreter(fullUrl = true) { Patterns.Default.get() }
        )
    }

    /** The first result that satisfies [isResolved], or UnresolvedResult. */
    override fun get(key: String): InterpreterResult<AbstractBaseFragment> =
        HandlersResolver.getInterpreterResult(this, ::isResolved, key)

    private fun interpreter(fullUrl: Boolean = false, patterns: () -> HashMap<Regex, UrlPatternResult>): UrlHandler =
        PatternInterpreter(patterns, DefaultFragmentFactory, fullUrl)

    companion object HandlersResolver {

        fun isResolved(result: InterpreterResult<*>): Boolean =
            result != InterpreterResult.UnresolvedResult && result != InterpreterResult.UnresolvedInternalResult

        /**
         * Tries the provider's handlers in order and returns the first result [accept] takes; when
         * none does, the last handler's answer (UnresolvedResult with no handlers).
         */
        @JvmStatic
        fun getInterpreterResult(
            provider: UrlProvider,
            accept: (InterpreterResult<AbstractBaseFragment>) -> Boolean,
            url: String
        ): InterpreterResult<AbstractBaseFragment> {
            var last: InterpreterResult<AbstractBaseFragment> = InterpreterResult.UnresolvedResult
            for (handler in provider.getProviders()) {
                last = handler.handle(url)
                if (accept(last)) return last
            }
            return last
        }

        @JvmStatic
        fun getInterpreterResult(
            accept: (InterpreterResult<AbstractBaseFragment>) -> Boolean,
            url: String
        ): InterpreterResult<AbstractBaseFragment> = getInterpreterResult(HandlersProvider(), accept, url)

        /** The first handler of [provider] that resolves the url. */
        @JvmStatic
        @JvmOverloads
        fun getSuitableHandler(url: String, provider: UrlProvider = HandlersProvider()): UrlHandler? =
            provider.getProviders().firstOrNull { isResolved(it.handle(url)) }
    }
}
