/*
 * Opens the screen for a parsed deep-link pattern on the given activity, and does nothing unless
 * that activity is a BaseActionBarActivity. Most patterns go to a ViewFactory entry shown on that
 * activity. The search patterns go through callback interfaces the activity may implement.
 */
package com.dranelix.android.base.ui.deeplink

import android.app.Activity
import com.dranelix.android.base.ui.activity.base.ActivityCallbacks
import com.dranelix.android.base.ui.activity.base.ActionBarActivityCallbacks
import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity
import com.dranelix.android.base.ui.deeplink.interpreters.UrlPatternResult
import com.dranelix.android.base.ui.fragment.ViewFactory
import javax.inject.Inject

/**
 * Opens the screen of a ViewFactory deep link (account pages, returns, help, visual search) on the
 * shell activity (the bottom navigation or a shopping activity).
 */
class ViewFactoryDeeplinkManager @Inject constructor() {

    fun handle(activity: Activity, urlPatternResult: UrlPatternResult) {
        // This early return also stops the search patterns, even though those use other
        // interfaces.
        val shopping = activity as? BaseActionBarActivity ?: return
        // Patterns without a branch here, such as EIP_BENEFITS or LIVE_STREAM, reach the empty
        // else and open nothing.
        when (urlPatternResult) {
            UrlPatternResult.ACCOUNT_DETAILS -> ViewFactory.AccountDetails.show(shopping)
            UrlPatternResult.ADDRESS_BOOK -> ViewFactory.AddressBook.show(shopping)
            UrlPatternResult.ORDER_HISTORY -> ViewFactory.OrderHistory.show(shopping)
            UrlPatternResult.WALLET -> ViewFactory.Wallet.show(shopping)
            UrlPatternResult.EMAIL_PREFERENCES -> ViewFactory.EmailPreferences.show(shopping)
            UrlPatternResult.DELIVERY_TRACKING -> ViewFactory.GuestTrackOrderReturn.show(shopping)
            UrlPatternResult.GUEST_CREATE_RETURN -> ViewFactory.GuestReturnOrder.show(shopping)
            UrlPatternResult.RESET_FORGOTTEN_PASSWORD -> ViewFactory.ForgottenPassword.show(shopping)
            UrlPatternResult.HELP_PAGE -> ViewFactory.openHelpFragment(shopping)
            // An activity that does not implement the needed callback interface ignores these
            // links.
            UrlPatternResult.SEARCH -> (activity as? ActionBarActivityCallbacks)?.navigateToSearch()
            UrlPatternResult.SEARCH_CAMERA -> (activity as? ActivityCallbacks)?.onVisualSearchClick()
            UrlPatternResult.SEARCH_GALLERY -> (activity as? ActivityCallbacks)?.onVisualSearchUploadPhotoClick()
            else -> {}
        }
    }
}
