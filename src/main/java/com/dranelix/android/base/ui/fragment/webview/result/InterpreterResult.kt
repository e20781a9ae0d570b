package com.dranelix.android.base.ui.fragment.webview.result

import android.net.Uri
import android.os.Bundle
import com.dranelix.android.base.ui.deeplink.ProductListArguments
import com.dranelix.android.base.ui.deeplink.interpreters.UrlPatternResult
import com.obrario.sdk.product.model.Catalog

/**
 * What a deep-link interpreter resolved a url to. T is the screen type a fragment result holds.
 */
abstract class InterpreterResult<out T> {

    /** No interpreter knows the url. */
    object UnresolvedResult : InterpreterResult<Nothing>()

    /** A url of the shop's own site that no pattern opens natively. */
    object UnresolvedInternalResult : InterpreterResult<Nothing>()

    /** The caller's own answer for a url it does not support. */
    class NotSupported<T> : InterpreterResult<T>()

    data class FragmentResult<T>(val value: T, val catalog: Catalog? = null) : InterpreterResult<T>()

    /** Opens a landing screen (see patternToViewTypeMap). */
    data class ActionResult(
        val action: UrlPatternResult,
        val args: Bundle? = null,
        val catalog: Catalog? = null
    ) : InterpreterResult<Nothing>()

    data class ProductListResult(
        val urlPatternResult: UrlPatternResult,
        val arguments: ProductListArguments,
        val catalog: Catalog? = null
    ) : InterpreterResult<Nothing>()

    /** A screen opened through the ViewFactory; some need a signed-in user. */
    data class ViewFactoryResult(val urlPatternResult: UrlPatternResult, val url: String = "") : InterpreterResult<Nothing>()

    data class FragmentOnActivityForResult(val bundle: Bundle, val clazz: Class<*>, val code: Int) : InterpreterResult<Nothing>()

    /** A url handed to another app (mail, phone, browser, pdf viewer). */
    data class IntentResult(val action: String, val data: Uri?) : InterpreterResult<Nothing>()

    data class ActionShareUrlResult(val url: String) : InterpreterResult<Nothing>()

    data class ActionWebAddToBag(val url: String) : InterpreterResult<Nothing>()

    data class ActionWebAddToWishList(val url: String) : InterpreterResult<Nothing>()

    data class ActionOrderComplete(val orderId: String) : InterpreterResult<Nothing>()
}
