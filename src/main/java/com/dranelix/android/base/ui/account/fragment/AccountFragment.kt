/*
 * Shows the account section as a list whose items come from AccountViewModel's state, and requests
 * the user again on every resume. Item events from the adapter (sign in, register, sign out) reach
 * a listener that calls this fragment's handlers. These handlers start AccountActivity or ask the
 * view model to sign out, then send a tracking event tagged with a page name picked from the
 * parent fragment's type. The listener is registered in setup and unregistered in onDestroyView,
 * but the adapter is dropped only in onDestroy.
 */
package com.dranelix.android.base.ui.account.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.FragmentAccountBinding
import com.dranelix.android.base.ui.account.adapter.AccountAdapter
import com.dranelix.android.base.ui.account.model.OpenRegister
import com.dranelix.android.base.ui.account.model.OpenSignIn
import com.dranelix.android.base.ui.account.model.SectionEvents
import com.dranelix.android.base.ui.account.model.SignOut
import com.dranelix.android.base.ui.account.viewmodel.AccountViewModel
import com.dranelix.android.base.ui.account.viewmodel.AccountViewModelFactory
import com.dranelix.android.base.ui.activity.AccountActivity
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.fragment.base.SimpleViewModelFragment
import com.dranelix.android.base.ui.fragment.product_details.ProductDetailsNewFragment
import com.dranelix.android.base.ui.fragment.product_list.ProductListPagingFragment
import com.dranelix.android.base.ui.fragment.settings.SettingsFragment
import com.dranelix.android.base.utils.ConsentUiUtils
import com.dranelix.android.base.utils.ViewType
import com.dranelix.android.base.utils.ViewUtils
import com.dranelix.android.base.utils.extensions.getComponentProvider
import com.dranelix.android.base.zlayer.features.bag.view.BagFragment
import com.dranelix.core.viewBinding
import javax.inject.Inject

class AccountFragment : SimpleViewModelFragment<AccountViewModel>() {

    /**
     * Set in onAttach and read lazily by the viewModels delegate, so it must be injected before
     * viewModel is first used.
     */
    @Inject
    lateinit var viewModelFactory: AccountViewModelFactory

    /**
     * Created with the fragment rather than the view, so the same adapter is reattached when the
     * view is recreated; it is set to null in onDestroy, which is why every use is a safe call.
     */
    var accountAdapter: AccountAdapter? = AccountAdapter()

    private val binding by viewBinding(FragmentAccountBinding::bind)

    private val viewModel: AccountViewModel by viewModels { viewModelFactory }

    override val layoutRes: Int
        get() = R.layout.fragment_account

    override fun getTitle(): String =
        getString(R.string.account_tab_label)

    //region Lifecycle

    override fun onAttach(context: Context) {
        // Injecting first means viewModelFactory is ready before any later lifecycle step can
        // touch viewModel.
        getComponentProvider().inject(this)
        super.onAttach(context)
    }

    override fun observeState() {
        super.observeState()

        observe(viewModel.state) {
            // Each state emission replaces the adapter's items wholesale.
            accountAdapter?.updateItems(it)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A successful return from the sign-in activity (request code 1) triggers the consent
        // check; the cast throws if the host activity is not an AppCompatActivity.
        if (requestCode == LOGIN_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            ConsentUiUtils.checkConsents(requireActivity() as AppCompatActivity)
        } else if (requestCode == UPDATE_REQUEST_CODE && resultCode != Activity.RESULT_OK) {
            viewModel.trackCustomEvent("Update flow failed", bundleOf("Reason" to "$resultCode"))
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume lets the list reflect a sign-in or registration done in
        // AccountActivity.
        viewModel.getUser()
    }

    override fun setup() {
        super.setup()

        binding.accountRecyclerView.setHasFixedSize(true)
        binding.accountRecyclerView.adapter = accountAdapter
        // Registered after the adapter is attached and undone in onDestroyView, so the retained
        // adapter does not call into a destroyed view.
        accountAdapter?.registerEventHandler(listener)
    }

    override fun onDestroyView() {
        accountAdapter?.unregisterEventHandler()
        super.onDestroyView()
    }

    override fun onDestroy() {
        accountAdapter = null
        super.onDestroy()
    }

    //endregion

    //region SectionEvent

    private fun openRegister() {
        // Offline, only a toast is shown; nothing is started and no event is tracked.
        if (isConnected()) {
            val registerIntent = Intent(context, AccountActivity::class.java)
            // The extra tells AccountActivity which screen to open; registration uses
            // startActivity, so no result comes back here.
            registerIntent.putExtra("ACCOUNT_ACTIVITY", ViewType.REGISTER)
            startActivity(registerIntent)
            viewModel.trackEvent(
                    eventName = "registration_layer_open",
                    stepName = openAccountPageName(),
                    layerName = "registration layer",
                    layerStatus = "open")
        } else {
            ViewUtils.showToast(activity, R.string.error_check_connection, Toast.LENGTH_SHORT)
        }
    }

    private fun openSignIn() {
        if (isConnected()) {
            val loginIntent = Intent(activity, AccountActivity::class.java)
            loginIntent.putExtra("ACCOUNT_ACTIVITY", ViewType.LOGIN_VIEW)
            // Started for result with LOGIN_REQUEST_CODE so that onActivityResult can run the
            // consent check after a successful login.
            this.startActivityForResult(loginIntent, LOGIN_REQUEST_CODE)
            viewModel.trackEvent(
                    eventName = "login_layer_open",
                    stepName = openAccountPageName(),
                    layerName = "login layer",
                    layerStatus = "open")
        } else {
            ViewUtils.showToast(context, R.string.error_check_connection, Toast.LENGTH_SHORT)
        }
    }

    private fun signOut() {
        // The tracking event is sent right after the request, without waiting for the sign-out to
        // finish.
        viewModel.signOut()
        viewModel.trackEvent(
                eventName = "sign_out",
                stepName = openAccountPageName(),
                layerName = "hamburger menu",
                layerStatus = "log out")
    }

    // Tracking page name derived from the kind of fragment hosting the account list
    private fun openAccountPageName(): String = when (val fragment: Fragment? = parentFragment) {
        is ProductDetailsNewFragment -> "product detail page"
        is ProductListPagingFragment -> when (fragment.getViewType()) {
            // Product list hosts are split by view type, so a search results list reports "search
            // results"; a null or unlisted parent falls through to "home".
            ViewType.SEARCH_RESULTS -> "search results"
            else -> "product list page"
        }
        is BagFragment -> "shopping bag"
        is SettingsFragment -> "settings"
        else -> "home"
    }

    //endregion

    //region SectionEvent

    private val listener = object : ViewHolderListener<SectionEvents> {

        // Each of the three event objects maps to exactly one private handler.
        override fun handle(event: SectionEvents) {
            when (event) {
                OpenSignIn -> openSignIn()
                OpenRegister -> openRegister()
                SignOut -> signOut()
            }
        }
    }

    //endregion

    companion object {
        const val ACCOUNT_FRAGMENT_TAG = "ACCOUNT_FRAGMENT_TAG"
        /**
         * Matched in onActivityResult to recognise the sign-in activity's result.
         */
        private const val LOGIN_REQUEST_CODE = 1
        private const val UPDATE_REQUEST_CODE = 999

        fun newInstance(): AccountFragment {
            return AccountFragment()
        }
    }
}
