package com.dranelix.android.base.core.viewfactory

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.dranelix.android.base.core.intents.factories.WebViewIntentFactory
import com.dranelix.android.base.ui.fragment.dialog.PasswordRecoveryDialogFragment
import com.dranelix.android.base.ui.fragment.product_details.refactor.fragment.ProductDetailsFragment
import com.dranelix.android.base.ui.presenter.webview.page.WebPageNewType

/**
 * Builds or opens the screens other screens navigate to.
 */
object ViewFactory {

    /**
     * The product details of [partNumber] (or [itemId], its other name), titled with the
     * designer. A product reached by its URL keyword is still opened by its part number.
     */
    @JvmStatic
    fun newProductDetailsInstance(
        partNumber: String? = null,
        designer: String? = null,
        productUrlKeyword: String? = null,
        variantPartNumber: String? = null,
        itemId: String? = null
    ): ProductDetailsFragment =
        ProductDetailsFragment.newInstance(
            partNumber = partNumber ?: itemId ?: productUrlKeyword.orEmpty(),
            title = designer,
            variantPartNumber = variantPartNumber
        )

    @JvmStatic
    fun showForgottenPassword(activity: FragmentActivity) {
        PasswordRecoveryDialogFragment.newInstance().show(
            activity.supportFragmentManager,
            PasswordRecoveryDialogFragment.ACCOUNT_PASSWORD_RECOVERY_DIALOG_FRAGMENT_TAG
        )
    }

    /** Opens the help pages in the web view. */
    @JvmStatic
    fun newHelpInstance(activity: Activity) {
        activity.startActivity(WebViewIntentFactory.createNewWebViewIntent(activity, WebPageNewType.HELP_PAGE))
    }
}
