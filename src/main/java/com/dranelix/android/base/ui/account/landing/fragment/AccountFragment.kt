/*
 * Shows the account tab as a list whose rows come from AccountViewModel's state and whose clicks
 * come back as SectionEvents to a single listener. setup builds the adapter and registers that
 * listener, onResume asks the view model for rows, observeState hands each emitted list to the
 * adapter, and onDestroyView unregisters the listener and drops the adapter. An event opens an
 * account screen, a settings page, a web page, a dialog or a system app through the host activity,
 * but only when the host has the type that action needs. Sign-in and the app update start for a
 * result, which onActivityResult routes by request code.
 */
package com.dranelix.android.base.ui.account.landing.fragment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.FragmentAccountBinding
import com.dranelix.android.base.modularisation.trackingConsents.TrackingConsentsInitializer
import com.dranelix.android.base.ui.account.landing.adapter.AccountAdapter
import com.dranelix.android.base.ui.account.landing.model.*
import com.dranelix.android.base.ui.account.landing.viewmodel.AccountViewModel
import com.dranelix.android.base.ui.activity.AccountActivity
import com.dranelix.android.base.ui.activity.SettingsActivity
import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity
import com.dranelix.android.base.ui.activity.base.BaseShoppingActivity
import com.dranelix.android.base.ui.activity.base.LandingActivityActions
import com.dranelix.android.base.ui.activity.legacy.WebViewActivity
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.fragment.ViewFactory
import com.dranelix.android.base.ui.fragment.base.SimpleViewModelFragment
import com.dranelix.android.base.ui.messageCentre.MessageCentreFragment
import com.dranelix.android.base.ui.activity.FeedbackActivity
import com.dranelix.android.base.ui.presenter.webview.page.WebPage
import com.dranelix.android.base.utils.ConsentUiUtils
import com.dranelix.android.base.utils.ViewType
import com.dranelix.android.base.utils.ViewUtils
import com.dranelix.core.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The account tab: sign-in or the signed-in user's sections, settings, customer care and the
 * app's version. Each row's event opens its screen.
 */
@AndroidEntryPoint
class AccountFragment : Hilt_AccountFragment<AccountViewModel>() {

    /**
     * Filled by inject() when the fragment attaches, so it can be used from then on. Only the
     * tracking-consents row uses it, with force set, so the prompt opens even when an answer is
     * already saved, though not while one is already on screen.
     */
    @Inject
    lateinit var trackingConsentsInitializer: TrackingConsentsInitializer

    private val viewModel: AccountViewModel by viewModels()

    private val binding by viewBinding(FragmentAccountBinding::bind)

    /**
     * Set in setup and cleared in onDestroyView. Because every use goes through ?., a state
     * emission or adapter callback that arrives after the view is gone does nothing.
     */
    private var accountAdapter: AccountAdapter? = null

    override val layoutRes: Int
        get() = R.layout.fragment_account

    override fun getTitle(): String = getString(R.string.account_tab_label)

    override fun observeState() {
        super.observeState()
        // A value that is not a List is dropped. The cast cannot check the element type at
        // runtime, so the list's elements are passed on unchecked.
        observe(viewModel.state) { items ->
            @Suppress("UNCHECKED_CAST")
            (items as? List<AccountListItem>)?.let { accountAdapter?.updateItems(it) }
        }
    }

    override fun setup() {
        super.setup()
        // A changed list rebinds every row, so rows that read settings (notifications) show them anew.
        val adapter = AccountAdapter { accountAdapter?.notifyDataSetChanged() }
        accountAdapter = adapter
        // The listener is registered after the adapter is attached, and onDestroyView removes it
        // again.
        binding.accountRecyclerView.adapter = adapter
        adapter.registerEventHandler(listener)
    }

    override fun onResume() {
        super.onResume()
        // Rebuilt on every resume, so a sign-in or a settings change made elsewhere shows.
        viewModel.getAccountListItems()
    }

    /**
     * Routed by request code. A sign-in that returns RESULT_OK (requestCode 1) runs the consent
     * check. A cancelled sign-in falls through to super. requestCode 999 goes to the view model
     * whatever the result code is, and only the request code is passed on.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            requestCode == LOGIN_REQUEST_CODE && resultCode == Activity.RESULT_OK ->
                ConsentUiUtils.checkConsents(requireActivity() as AppCompatActivity)
            requestCode == UPDATE_REQUEST_CODE -> viewModel.checkState(requestCode, this)
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onDestroyView() {
        // Unregistering before the adapter is dropped stops row events from reaching a listener
        // whose view is gone.
        accountAdapter?.unregisterEventHandler()
        accountAdapter = null
        super.onDestroyView()
    }

    private fun openAccountActivity(viewType: ViewType, requestCode: Int? = null) {
        // When offline, only a toast shows and no screen opens.
        if (!isConnected()) {
            ViewUtils.showToast(context, R.string.error_check_connection, Toast.LENGTH_SHORT)
            return
        }
        val intent = Intent(requireContext(), AccountActivity::class.java).putExtra("ACCOUNT_ACTIVITY", viewType)
        // Only a request code brings the result back to onActivityResult. Sign-in passes one and
        // registration does not, so a finished registration triggers no consent check here.
        if (requestCode != null) startActivityForResult(intent, requestCode) else startActivity(intent)
    }

    private fun openWebPage(page: WebPage?) {
        // A null page, such as a null result from getLoyaltyWebPage, opens nothing.
        page ?: return
        startActivity(Intent(requireContext(), WebViewActivity::class.java).putExtra("WEB_VIEW_TYPE", page))
    }

    private fun openSettings(viewType: ViewType) {
        SettingsActivity.startNewInstance(requireActivity(), viewType)
    }

    private fun startIfHandled(intent: Intent) {
        // When no app handles the dial or mailto intent, nothing starts, so startActivity never
        // gets an intent it cannot resolve.
        if (intent.resolveActivity(requireContext().packageManager) != null) startActivity(intent)
    }

    /**
     * Null when the host is not a BaseShoppingActivity. The EIP preview and every long-click debug
     * action then do nothing.
     */
    private val shoppingActivity: BaseShoppingActivity?
        get() = activity as? BaseShoppingActivity

    /** The tab's host (the bottom navigation) for the screens any action-bar activity can open. */
    private val actionBarActivity: BaseActionBarActivity?
        get() = activity as? BaseActionBarActivity

    private val listener = object : ViewHolderListener<SectionEvents> {
        override fun handle(event: SectionEvents) {
            // Both host casts are read once per event. Each branch uses them null-safely, so an
            // event whose host lacks the needed type is dropped without an error.
            val shopping = shoppingActivity
            val host = actionBarActivity
            when (event) {
                // Sign-in is the only row opened with LOGIN_REQUEST_CODE, so its success is what
                // reaches the consent check in onActivityResult.
                OpenSignIn -> openAccountActivity(ViewType.LOGIN_VIEW, LOGIN_REQUEST_CODE)
                OpenRegister -> openAccountActivity(ViewType.REGISTER)
                SignOutClick -> viewModel.signOut()
                OpenAccountDetails -> host?.let { ViewFactory.AccountDetails.show(it) }
                OpenAddresses -> host?.let { ViewFactory.AddressBook.show(it) }
                OpenWallet -> host?.let { ViewFactory.Wallet.show(it) }
                OpenMyOrders -> host?.let { ViewFactory.OrderHistory.show(it) }
                OpenReservations -> host?.let { ViewFactory.Reservations.show(it) }
                OpenStoreCredit -> host?.let { ViewFactory.CreditHistory.show(it) }
                OpenEmailPreferences -> host?.let { ViewFactory.EmailPreferences.show(it) }
                OpenPrivacySettings -> host?.let { ViewFactory.AccountPrivacy.show(it) }
                OpenForgottenPassword -> host?.let { ViewFactory.ForgottenPassword.show(it) }
                OpenGuestCreateReturn -> host?.let { ViewFactory.GuestReturnOrder.show(it) }
                OpenGuestOrderTracking -> host?.let { ViewFactory.GuestTrackOrderReturn.show(it) }
                OpenChangeCountry -> openSettings(ViewType.CHANGE_COUNTRY)
                OpenChangeApproxPrice -> openSettings(ViewType.APPROX_PRICE_CHANGE)
                // The dialog is shown on the parent's fragment manager, under a fixed tag.
                OpenChangeLanguage -> ViewFactory.ChangeLanguage.newInstance()
                        .show(parentFragmentManager.beginTransaction(), "CHANGE_LANGUAGE_DIALOG_FRAGMENT_TAG")
                OpenEipPreview -> shopping?.newFragmentTransaction(ViewFactory.EipPreview.newInstance(requireContext()),
                        "EIP_PREVIEW_FRAGMENT_TAG", false, true)
                // Opens only when the host implements LandingActivityActions, otherwise nothing
                // happens.
                OpenMessageCentre -> (activity as? LandingActivityActions)?.newFragmentTransaction(MessageCentreFragment.newInstance(),
                        MessageCentreFragment.MESSAGE_CENTRE_FRAGMENT_TAG, true, true)
                OpenEipBenefits -> openWebPage(WebPage.WebPageType.EIP_BENEFITS)
                OpenEipDiscover -> openWebPage(WebPage.WebPageType.EIP_DISCOVER)
                OpenLoyaltyProgramme -> openWebPage(viewModel.getLoyaltyWebPage())
                OpenHelp -> openWebPage(WebPage.WebPageType.HELP_FAQS)
                OpenFeedback -> FeedbackActivity.startNewInstance(activity)
                // The builder gets the app's string resource fields and a title string, then
                // starts its own screen.
                OpenLicences -> com.mikepenz.aboutlibraries.LibsBuilder().apply {
                    withFields(R.string::class.java.fields)
                    withActivityTitle(getString(R.string.about_library_title))
                }.start(requireContext())
                OpenTrackingConsents -> trackingConsentsInitializer.showPromptFragment(requireContext(), parentFragmentManager, true)
                // Passes the fragment and UPDATE_REQUEST_CODE, so the result comes back to
                // onActivityResult's second branch.
                UpdateAppVersion -> viewModel.updateVersion(UPDATE_REQUEST_CODE, this@AccountFragment)
                is CallCustomerCare -> startIfHandled(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${event.phoneNumber}")))
                is EmailCustomerCare -> startIfHandled(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:${event.email}")))
                is HandleNotificationSwitchClick -> viewModel.updateNotificationPreferences(event.compoundButton.isChecked)
                // Delegated to the action-bar host, and nothing happens when the host is not one.
                OpenNotificationSettings -> host?.openSystemNotificationPreferences()
                // Long clicks go to each screen's Debug handler and run only on a shopping host.
                AccountDetailsLongClick -> shopping?.let { ViewFactory.AccountDetails.Debug.onLongClick(it) }
                AddressesLongClick -> shopping?.let { ViewFactory.AddressBook.Debug.onLongClick(it) }
                WalletLongClick -> shopping?.let { ViewFactory.Wallet.Debug.onLongClick(it) }
                MyOrdersLongClick -> shopping?.let { ViewFactory.OrderHistory.Debug.onLongClick(it) }
                ReservationsLongClick -> shopping?.let { ViewFactory.Reservations.Debug.onLongClick(it) }
                StoreCreditLongClick -> shopping?.let { ViewFactory.CreditHistory.Debug.onLongClick(it) }
                EmailPreferencesLongClick -> shopping?.let { ViewFactory.EmailPreferences.Debug.onLongClick(it) }
                PrivacySettingsLongClick -> shopping?.let { ViewFactory.AccountPrivacy.Debug.onLongClick(it) }
                // Rows with no screen in this version (people & planet, pre-owned, staff, CPRA,
                // other brands' apps, the version rows) do nothing.
                else -> Unit
            }
        }
    }

    companion object {
        const val ACCOUNT_FRAGMENT_TAG = "ACCOUNT_FRAGMENT_TAG"
        /**
         * The two request codes differ, and onActivityResult uses them to tell a sign-in result
         * from an update result.
         */
        private const val LOGIN_REQUEST_CODE = 1
        private const val UPDATE_REQUEST_CODE = 999

        /**
         * Takes no arguments, because the fragment reads nothing from a bundle.
         */
        fun newInstance() = AccountFragment()
    }
}
