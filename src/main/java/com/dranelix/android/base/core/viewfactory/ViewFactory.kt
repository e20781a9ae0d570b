package com.dranelix.android.base.core.viewfactory

import androidx.fragment.app.FragmentActivity
import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity
import com.dranelix.android.base.ui.fragment.base.AbstractBaseFragment
import com.dranelix.android.base.ui.fragment.dialog.PasswordRecoveryDialogFragment
import com.dranelix.android.base.ui.fragment.product_details.refactor.fragment.ProductDetailsFragment
import com.dranelix.android.base.ui.fragment.ViewFactory as ScreenViewFactory

/**
 * The screens the newer callers open: product details by part number, password recovery and
 * help.
 */
object ViewFactory {

    /**
     * A product by its part number (or, when that is blank, the url keyword a search suggestion
     * carries), titled with its designer and opened on the given colour variant.
     */
    @JvmStatic
    @JvmOverloads
    fun newProductDetailsInstance(
        partNumber: String,
        designer: String? = null,
        productUrlKeyword: String? = null,
        variantPartNumber: String? = null
    ): AbstractBaseFragment = ProductDetailsFragment.newInstance(
        partNumber.ifBlank { productUrlKeyword.orEmpty() },
        designer,
        variantPartNumber = variantPartNumber
    )

    @JvmStatic
    fun showForgottenPassword(activity: FragmentActivity) {
        PasswordRecoveryDialogFragment.newInstance().show(
            activity.supportFragmentManager,
            PasswordRecoveryDialogFragment.ACCOUNT_PASSWORD_RECOVERY_DIALOG_FRAGMENT_TAG
        )
    }

    @JvmStatic
    fun newHelpInstance(activity: BaseActionBarActivity) = ScreenViewFactory.openHelpFragment(activity)
}
