package com.dranelix.android.base.ui.deeplink.factories

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.dranelix.android.base.deeplinking.FlavourFragmentFactory
import com.dranelix.android.base.ui.deeplink.ProductListArguments
import com.dranelix.android.base.ui.deeplink.interpreters.UrlParsedDataBehaviour
import com.dranelix.android.base.ui.deeplink.interpreters.UrlPatternResult
import com.dranelix.android.base.ui.fragment.base.AbstractBaseFragment
import com.dranelix.android.base.ui.fragment.webview.result.InterpreterResult
import com.dranelix.android.base.ui.resetpassword.fragment.ResetPasswordFragment
import com.dranelix.android.base.utils.StringUtils
import com.dranelix.core.extensions.capitalizeAll
import com.obrario.sdk.product.model.Catalog

/**
 * Maps the app's own patterns (see Patterns) to what opens them: a landing screen, a ViewFactory
 * screen, a product list, another app, or nothing.
 */
object DefaultFragmentFactory : FragmentResolverFactory<UrlParsedDataBehaviour, InterpreterResult<AbstractBaseFragment>> {

    const val ARG_WISH_LIST_ID = "WISH_LIST_ID"
    const val ARG_WISH_LIST_KEY = "WISH_LIST_KEY"

    private val ACTIONS = setOf(
        UrlPatternResult.HOME,
        UrlPatternResult.CATEGORIES,
        UrlPatternResult.DESIGNERS,
        UrlPatternResult.WHATS_NEW,
        UrlPatternResult.BAG,
        UrlPatternResult.MY_ACCOUNT,
        UrlPatternResult.LOGIN,
        UrlPatternResult.REGISTER,
        UrlPatternResult.FORGOTTEN_PASSWORD,
        UrlPatternResult.CONSENTS,
        UrlPatternResult.GUEST_TRACK_ORDER,
        UrlPatternResult.NOTIFICATIONS_SYSTEM_SETTINGS
    )

    private val VIEW_FACTORY = setOf(
        UrlPatternResult.ACCOUNT_DETAILS,
        UrlPatternResult.ADDRESS_BOOK,
        UrlPatternResult.EMAIL_PREFERENCES,
        UrlPatternResult.WALLET,
        UrlPatternResult.ORDER_HISTORY,
        UrlPatternResult.DELIVERY_TRACKING,
        UrlPatternResult.GUEST_CREATE_RETURN,
        UrlPatternResult.RESET_FORGOTTEN_PASSWORD,
        UrlPatternResult.EIP_BENEFITS,
        UrlPatternResult.EIP_DISCOVER,
        UrlPatternResult.PRE_EIP,
        UrlPatternResult.LOYALTY_PROGRAMME_SILVER,
        UrlPatternResult.LOYALTY_PROGRAMME_GOLD,
        UrlPatternResult.LOYALTY_PROGRAMME_PLATINUM,
        UrlPatternResult.LIVE_STREAM,
        UrlPatternResult.LIVE_STREAM_AUTOPLAY,
        UrlPatternResult.HELP_PAGE,
        UrlPatternResult.SEARCH,
        UrlPatternResult.SEARCH_CAMERA,
        UrlPatternResult.SEARCH_GALLERY
    )

    private val PRODUCT_LISTS = setOf(
        UrlPatternResult.CATEGORY_LIST_BY_KEY,
        UrlPatternResult.DESIGNER_LIST,
        UrlPatternResult.DESIGNERS_SALE,
        UrlPatternResult.SALE,
        UrlPatternResult.SEARCH_TERM_LIST,
        UrlPatternResult.EIP_PREVIEW,
        UrlPatternResult.PRODUCT_DETAILS
    )

    /** Pages that leave the app for the browser or a viewer. */
    private val EXTERNAL = setOf(
        UrlPatternResult.UNKNOWN_EXTERNAL,
        UrlPatternResult.UNKNOWN_INTERNAL_OTHER_BRAND,
        UrlPatternResult.YNAP_PAGE,
        UrlPatternResult.AD_REDIRECT,
        UrlPatternResult.PDF_FILE,
        UrlPatternResult.INTENT
    )

    override fun create(input: UrlParsedDataBehaviour): InterpreterResult<AbstractBaseFragment> {
        val result = input.result
        return when {
            result == UrlPatternResult.WISH_LIST_MULTIPLE || result == UrlPatternResult.WISH_LIST_MULTIPLE_DEFAULT ->
                InterpreterResult.ActionResult(result, wishListArgs(input))
            result in ACTIONS -> InterpreterResult.ActionResult(result, catalog = catalogOf(input.url))
            // The e-mailed reset link carries its token: the new-password form; without one, the recovery dialog.
            result == UrlPatternResult.RESET_FORGOTTEN_PASSWORD && resetToken(input.url) != null ->
                InterpreterResult.FragmentResult(ResetPasswordFragment.newInstance(resetToken(input.url)!!))
            result in VIEW_FACTORY -> InterpreterResult.ViewFactoryResult(result, input.url)
            result in PRODUCT_LISTS -> listKey(input)?.let {
                InterpreterResult.ProductListResult(
                    result,
                    ProductListArguments(it, input.facets, input.orderBy, listName(input.result, it)),
                    catalogOf(input.url)
                )
            } ?: InterpreterResult.UnresolvedResult
            result == UrlPatternResult.MAIL_TO -> InterpreterResult.IntentResult(Intent.ACTION_SENDTO, Uri.parse(input.url))
            result == UrlPatternResult.CALL_TO -> InterpreterResult.IntentResult(Intent.ACTION_DIAL, Uri.parse(input.url))
            result in EXTERNAL -> InterpreterResult.IntentResult(Intent.ACTION_VIEW, Uri.parse(input.url))
            result == UrlPatternResult.UNKNOWN_INTERNAL -> InterpreterResult.UnresolvedInternalResult
            else -> InterpreterResult.UnresolvedResult
        }
    }

    /**
     * The list key is the pattern's last group with its slashes trimmed, e.g. "/shop/clothing/dresses"
     * gives "clothing/dresses"; a designer's list is that designer's category, "designers/{designer}"; a product id for PRODUCT_DETAILS; the decoded term for a search.
     */
    private fun listKey(input: UrlParsedDataBehaviour): String? {
        val groups = input.arguments.drop(1)
        val last = groups.lastOrNull()?.trim('/') ?: return null
        val key = when (input.result) {
            UrlPatternResult.PRODUCT_DETAILS -> last.substringAfterLast('/')
            UrlPatternResult.SEARCH_TERM_LIST -> Uri.decode(last)
            UrlPatternResult.DESIGNER_LIST -> FlavourFragmentFactory.DESIGNER_CATEGORY_LEGACY_KEY.trimStart('/') + groups.joinToString("/") { it.trim('/') }
            else -> last
        }
        return key.takeIf { it.isNotBlank() }
    }

    /**
     * A list's name read from its key, as a sale link's event name is read from its link: a designer's list is named
     * by its designer, another by the key's last part ("designers/ardent-row" gives "Ardent Row", "clothing/dresses"
     * "Dresses"); a product or a search has none.
     */
    private fun listName(result: UrlPatternResult, key: String): String? = when (result) {
        UrlPatternResult.DESIGNER_LIST -> key.split('/')[1]
        UrlPatternResult.CATEGORY_LIST_BY_KEY, UrlPatternResult.DESIGNERS_SALE -> key.substringAfterLast('/')
        else -> null
    }?.let { StringUtils.replaceHyphensAndUnderscoresWithSpaces(it).capitalizeAll() }

    private fun wishListArgs(input: UrlParsedDataBehaviour): Bundle? {
        if (input.result != UrlPatternResult.WISH_LIST_MULTIPLE) return null
        val groups = input.arguments.drop(1)
        val id = groups.getOrNull(0)?.toLongOrNull() ?: return null
        return Bundle().apply {
            putLong(ARG_WISH_LIST_ID, id)
            groups.getOrNull(1)?.let { putString(ARG_WISH_LIST_KEY, it.trim('/')) }
        }
    }

    private fun resetToken(url: String): String? =
        runCatching { Uri.parse(url).getQueryParameter("token") }.getOrNull()?.takeIf { it.isNotBlank() }

    /** Menswear links switch the catalogue; others leave it as it is. */
    private fun catalogOf(url: String): Catalog? {
        val path = runCatching { Uri.parse(url).path }.getOrNull().orEmpty()
        return if (path.split('/').any { it.equals(Catalog.MEN.value, ignoreCase = true) }) Catalog.MEN else null
    }
}
