package com.dranelix.android.base.ui.deeplink.interpreters

import com.dranelix.android.base.ui.deeplink.Handler
import com.dranelix.android.base.ui.deeplink.factories.FragmentResolverFactory
import com.dranelix.android.base.ui.fragment.base.AbstractBaseFragment
import com.dranelix.android.base.ui.fragment.webview.result.InterpreterResult

/**
 * Matches a url against one pattern gallery and lets the factory turn the match into a result.
 */
open class PatternInterpreter(
    private val patterns: () -> HashMap<Regex, UrlPatternResult>,
    private val factory: FragmentResolverFactory<UrlParsedDataBehaviour, InterpreterResult<AbstractBaseFragment>>,
    /** Galleries that name hosts or queries match the whole url, not just its path. */
    private val forceFullUrl: Boolean = false
) : Handler<String, InterpreterResult<AbstractBaseFragment>> {

    override fun handle(key: String): InterpreterResult<AbstractBaseFragment> =
        factory.create(Patterns.resolve(key, patterns(), forceFullUrl))
}
