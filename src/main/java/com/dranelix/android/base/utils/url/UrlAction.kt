package com.dranelix.android.base.utils.url

import android.content.Intent
import android.os.Bundle
import com.dranelix.android.base.ui.deeplink.interpreters.UrlPatternResult
import com.dranelix.android.base.ui.fragment.base.AbstractBaseFragment
import com.dranelix.android.base.ui.fragment.webview.result.InterpreterResult

/** What opening a URL inside the app comes to: a screen, an activity, an intent, or a resolved pattern. */
sealed class UrlAction {
    data class CompleteAction(val action: UrlPatternResult, val args: Bundle? = null) : UrlAction()
    data class OpenFragment(val fragment: AbstractBaseFragment, val tag: String? = null) : UrlAction()
    data class OpenFragmentForResult(val bundle: Bundle, val clazz: Class<*>, val code: Int) : UrlAction()
    data class OpenIntent(val intent: Intent) : UrlAction()
    data class OpenViewFactoryResult(val result: InterpreterResult.ViewFactoryResult) : UrlAction()
}
