package com.dranelix.android.base.ui.activity

import com.dranelix.android.base.ui.fragment.account.AccountCombinedFragment
import com.dranelix.android.base.ui.fragment.account.AccountDetailsFragment
import com.dranelix.android.base.ui.fragment.account.AddressBookFragment
import com.dranelix.android.base.ui.fragment.account.RegisterAndLoginFragment
import com.dranelix.android.base.ui.fragment.account.ReservationsFragment
import com.dranelix.android.base.ui.fragment.account.WalletFragment
import com.dranelix.android.base.ui.fragment.base.AbstractBaseFragment
import com.dranelix.android.base.ui.fragment.emailpreferences.EmailPreferencesFragment
import com.dranelix.android.base.ui.fragment.orders.OrderHistoryPagingFragment
import com.dranelix.android.base.ui.fragment.privacysettings.PrivacySettingsFragment
import com.dranelix.android.base.ui.registerandlogin.model.SignInOperation as RegisterAndLoginOperation
import com.dranelix.android.base.utils.ViewType
import com.dranelix.android.base.ui.registerandlogin.fragment.RegisterAndLoginFragment as RegisterAndLoginNewFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * The account screens opened from the rest of the app: sign-in and registration, and the
 * account's own pages. The screen comes from the "ACCOUNT_ACTIVITY" extra (a [ViewType]); the
 * sign-in screen's options come from the other extras the callers put. A Hilt entry point, as the
 * newer sign-in screen it hosts is one.
 */
@AndroidEntryPoint
class AccountActivity : Hilt_AccountActivity() {

    /**
     * Why a signed-in user was needed. It goes to the sign-in screen and comes back with the
     * result, so the caller can carry on with what it was doing.
     */
    enum class SignInOperation {
        SIGN_IN_ADD_TO_WISH_LIST,
        SIGN_IN_GATING
    }

    override fun getMainFragment(): AbstractBaseFragment {
        val viewType = intent.getSerializableExtra(ACCOUNT_ACTIVITY) as? ViewType
        return when (viewType) {
            ViewType.LOGIN, ViewType.LOGIN_VIEW -> signInFragment(checkLoginOption = true)
            ViewType.REGISTER -> signInFragment(checkLoginOption = false)
            ViewType.ACCOUNT_WALLET -> WalletFragment.newInstance()
            ViewType.ORDER_HISTORY -> OrderHistoryPagingFragment.newInstance()
            ViewType.ACCOUNT_RESERVATIONS -> ReservationsFragment.newInstance()
            ViewType.ACCOUNT_PRIVACY_SETTINGS -> PrivacySettingsFragment.newInstance()
            ViewType.ACCOUNT_EMAIL_PREFERENCES -> EmailPreferencesFragment.newInstance()
            ViewType.ACCOUNT_DETAILS -> AccountDetailsFragment.newInstance()
            ViewType.ACCOUNT_ADDRESS_BOOK -> AddressBookFragment.newInstance()
            // The account overview; also for the pages with no native screen in this version
            // (credit history).
            else -> AccountCombinedFragment.newInstance()
        }
    }

    /**
     * Callers that name the form to show ("SIGN_IN_OPERATION") get the newer sign-in screen;
     * the others the one that takes the prefilled e-mail and password and the reason for signing
     * in.
     */
    private fun signInFragment(checkLoginOption: Boolean): AbstractBaseFragment {
        val operation = intent.getSerializableExtra(SIGN_IN_OPERATION) as? RegisterAndLoginOperation
        val email = intent.getStringExtra(EXTRA_PARAM_EMAIL)
        return if (operation != null) {
            RegisterAndLoginNewFragment.newInstance(
                    signInOperation = operation,
                    atCheckout = intent.getBooleanExtra(AT_CHECKOUT, false),
                    atRestrictedProduct = intent.getBooleanExtra(AT_RESTRICTED_PRODUCT, false),
                    email = email
            )
        } else {
            RegisterAndLoginFragment.newInstance(
                    checkLoginOption = checkLoginOption,
                    showProceedAsGuest = intent.getBooleanExtra(SHOW_PROCEED_AS_GUEST, false),
                    email = email,
                    password = intent.getStringExtra(EXTRA_PARAM_PASSWORD),
                    partNumber = intent.getStringExtra(EXTRA_PARAM_PART_NUMBER),
                    operation = intent.getSerializableExtra(EXTRA_PARAM_REASON) as? SignInOperation
            )
        }
    }

    private companion object {
        const val ACCOUNT_ACTIVITY = "ACCOUNT_ACTIVITY"
        const val SIGN_IN_OPERATION = "SIGN_IN_OPERATION"
        const val SHOW_PROCEED_AS_GUEST = "SHOW_PROCEED_AS_GUEST"
        const val AT_CHECKOUT = "AT_CHECKOUT"
        const val AT_RESTRICTED_PRODUCT = "AT_RESTRICTED_PRODUCT"
        const val EXTRA_PARAM_EMAIL = "EXTRA_PARAM_EMAIL"
        const val EXTRA_PARAM_PASSWORD = "EXTRA_PARAM_PASSWORD"
        const val EXTRA_PARAM_PART_NUMBER = "EXTRA_PARAM_PART_NUMBER"
        const val EXTRA_PARAM_REASON = "EXTRA_PARAM_REASON"
    }
}
