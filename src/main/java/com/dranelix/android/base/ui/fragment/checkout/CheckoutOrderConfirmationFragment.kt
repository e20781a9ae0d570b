/*
 * Shows the order confirmation screen after checkout. It reads a Checkout and optional
 * customer-care email and phone from saved state or arguments, fills in missing contact details
 * from the country repository, then builds a CheckoutConfirmationAdapter whose callbacks lead back
 * into this fragment. Those callbacks finish the host activity, open a payment redirect in a
 * bank-selection dialog or an external browser, launch registration, or contact customer care. The
 * checkout and contact fields are shared state that is saved and restored under string keys, and
 * onCreate must fill them before onViewCreated binds the views and builds the list.
 */
package com.dranelix.android.base.ui.fragment.checkout

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.dranelix.analytics.TrackerFacade
import com.dranelix.analytics.models.AnalyticsPage
import com.dranelix.analytics.models.GTMTrackingParameters
import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.activity.AccountActivity
import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity
import com.dranelix.android.base.ui.activity.base.BaseActivity
import com.dranelix.android.base.ui.activity.base.OnBackPressInterceptListener
import com.dranelix.android.base.ui.adapter.checkout.CheckoutConfirmationAdapter
import com.dranelix.android.base.ui.fragment.base.BasicBaseFragment
import com.dranelix.android.base.utils.AnalyticsNewUtils
import com.dranelix.android.base.utils.ApplicationUtils
import com.dranelix.android.base.utils.EmailUtils
import com.dranelix.android.base.utils.EnvironmentUtils
import com.dranelix.android.base.utils.OnPayEaseRedirectUrlListener
import com.dranelix.android.base.utils.ViewType
import com.dranelix.android.base.utils.extensions.isActive
import com.dranelix.android.base.utils.extensions.isNotNullOrFinishing
import com.dranelix.api.client.core.env.Brand
import com.dranelix.persistence.database.room.repository.CountryRepository
import com.dranelix.persistence.settings.CountryNewAppSetting
import com.dranelix.persistence.settings.EnvironmentAppSetting
import com.dranelix.persistence.settings.UserAppSetting
import com.threatmetrix.TrustDefender.ProfilingOptions
import com.threatmetrix.TrustDefender.TrustDefender
import com.obrario.sdk.bag.model.Checkout
import com.obrario.sdk.bag.model.PayEaseBankRedirectUrl
import com.obrario.wcs.user.model.User
import java.util.ArrayList
import javax.inject.Inject

/**
 * Acts as the PayEase redirect listener and as the back-press interceptor. Both paths end in a
 * browser launch or in finishing the host activity.
 */
class CheckoutOrderConfirmationFragment : BasicBaseFragment(), OnPayEaseRedirectUrlListener, OnBackPressInterceptListener {

    @Inject lateinit var brand: Brand

    @Inject lateinit var environmentAppSetting: EnvironmentAppSetting

    @Inject lateinit var appTracker: TrackerFacade

    @Inject lateinit var countryRepositoryFactory: CountryRepository.Factory

    @Inject lateinit var userAppSetting: UserAppSetting

    @Inject lateinit var countryNewAppSetting: CountryNewAppSetting

    private var unbinder: Unbinder? = null

    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.progress_bar)
    lateinit var progressBar: View

    /**
     * Stays null if neither the arguments nor the saved state hold a Checkout. In that case
     * getCountry does nothing, the list never gets an adapter, and profiling is skipped.
     */
    private var checkout: Checkout? = null

    /**
     * Both contact values are null until they come from the bundle or the country entity. If
     * either one is null, getCountry loads them from the repository.
     */
    private var customerCareEmail: String? = null
    private var customerCarePhone: String? = null

    private fun getUser(): User? = userAppSetting.get()

    private fun getEnvironment() = EnvironmentUtils.getEnvironment(environmentAppSetting.get())

    override val layoutId: Int = R.layout.fragment_checkout_order_confirmation

    override fun getViewType(): ViewType? = null

    override fun getTitle(): String = getString(R.string.checkout_confirmation_title)

    override fun supportCollapsingToolbar(): Boolean = false

    override fun hideToolbarShadowByDefault(): Boolean? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must come before any use of an injected field, including getEnvironment a few
        // lines below.
        NapApplication.getComponent().inject(this)

        (savedInstanceState ?: arguments)?.let {
            // A saved state, when present, replaces the arguments entirely. The safe cast turns a
            // missing or mistyped entry into null rather than throwing.
            checkout = it.getSerializable(CHECKOUT) as? Checkout
            if (it.containsKey("CUSTOMER_CARE_EMAIL")) {
                customerCareEmail = it.getString("CUSTOMER_CARE_EMAIL")
            }
            if (it.containsKey("CUSTOMER_CARE_PHONE")) {
                customerCarePhone = it.getString("CUSTOMER_CARE_PHONE")
            }
        }

        // Profiling runs only when the resolved environment equals "live-production" and a
        // checkout exists, and the order id serves as the session id. Any exception is logged and
        // swallowed, so the screen still opens.
        if (getEnvironment().equals("live-production")) {
            try {
                if (checkout != null) {
                    val profileOptions = ProfilingOptions().setSessionID(checkout!!.orderId)
                    TrustDefender.getInstance().doProfileRequest(profileOptions) { trustDefenderResponse ->
                    }
                }
            } catch (e: Exception) {
                Log.e("DALSALIO", "Error - " + e.message)
                Log.e("DALSALIO", "Error from dalsalio server")
            }
        }
    }

    override fun onDestroyView() {
        // Unbinding happens before super, and nulling the binder prevents a second unbind if the
        // view is destroyed again.
        unbinder?.unbind()
        unbinder = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding must happen before getCountry, because getCountry writes to progressBar and
        // recyclerView.
        unbinder = ButterKnife.bind(this, view)

        (activity as? BaseActivity)?.setToolbarTitle(getTitle())

        getCountry()

        AnalyticsNewUtils.trackScreen(activity,this@CheckoutOrderConfirmationFragment)


        // Track the order confirmation page
        val analyticsPage = AnalyticsPage("checkout - order confirmation", "default", "checkout","purchase","checkout",  "order confirmation",null, null,"android app", null)

        // The page event carries the checkout, which may be null, together with a flag that
        // includes the user.
        val gtmTrackingParameters = GTMTrackingParameters.Builder()
            .page(analyticsPage)
            .gtmUser(true)
            .checkout(checkout)
            .build()
        appTracker.trackPage(gtmTrackingParameters)

    }

    override fun onResume() {
        super.onResume()

        val activity = activity as? BaseActionBarActivity
        // The intercept is registered only while the fragment is resumed, and onPause clears it. A
        // fragment that is paused or in the back stack therefore never captures back presses.
        if (isActive(activity)) {
            activity?.setOnBackPressIntercept(this@CheckoutOrderConfirmationFragment)
        }
    }

    override fun onPause() {
        super.onPause()

        val activity = activity

        (activity as? BaseActionBarActivity)?.let {
            it.clearOnBackPressIntercept(this@CheckoutOrderConfirmationFragment)
        }
    }

    /**
     * A back press records two events, "back" here and "continue shopping" inside finishCheckout,
     * and then ends the activity with RESULT_OK.
     */
    override fun onBackPressIntercept(): Boolean {
        AnalyticsNewUtils.trackEvent(context,"thank_you_page","checkout","thankyou page","back")
        finishCheckout()
        return true
    }

    private fun getCountry() {
        checkout?.apply {
            // If even one contact value is missing, both are overwritten from the repository. A
            // null country entity therefore clears a value that was already known. A progress bar
            // replaces the list until the callback rebuilds the adapter.
            if (customerCarePhone == null || customerCareEmail == null) {
                progressBar.visibility = View.VISIBLE
                recyclerView.visibility = View.GONE
                observeNullable(countryRepositoryFactory.create().pojoLiveData) { countryEntity ->
                    customerCareEmail = countryEntity?.customerCareEmail
                    customerCarePhone = countryEntity?.customerCarePhone
                    setUpConfirmationView(checkout = this)
                    progressBar.visibility = View.GONE
                    recyclerView.visibility = View.VISIBLE
                }
            } else {
                // Both values are already present, for example after a restore, so the adapter is
                // built at once without showing the progress bar.
                setUpConfirmationView(checkout = this)
            }
        }
    }

    private fun customerCareEmailClick() {
        // Nothing happens when the email is null. If no app can handle the mailto view intent,
        // startActivity throws, and the address is copied to the clipboard with a toast message
        // id.
        customerCareEmail?.let { email ->
            isNotNullOrFinishing(activity) {
                try {
                    startActivity(Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(EmailUtils.generateMailTo(requireContext(), email)) })
                } catch (ex: Exception) {
                    ApplicationUtils.copyToClipboard(getString(R.string.email_us), email, R.string.email_copied)
                }
            }
        }
    }

    private fun customerCarePhoneClick() {
        customerCarePhone?.let {
            // On a device that can place calls, the dialer opens with the tel_prefix string
            // followed by the number. Otherwise the number is copied to the clipboard, but only
            // while the fragment is attached to an activity.
            if (ApplicationUtils.canMakePhoneCalls()) {
                startActivity(Intent(Intent.ACTION_DIAL).apply { data = Uri.parse(getString(R.string.tel_prefix) + it) })
            } else if (activity != null) {
                ApplicationUtils.copyToClipboard(getString(R.string.customer_care_number), it, R.string.phone_number_copied)
            }
        }
    }

    /**
     * Each call creates a new adapter from the current contact fields, user, brand flag and stored
     * country ISO. It must be called again whenever those values change.
     */
    internal fun setUpConfirmationView(checkout: Checkout) {
        recyclerView.adapter = CheckoutConfirmationAdapter(
                        checkout = checkout,
                        customerCareEmail = customerCareEmail,
                        customerCarePhone = customerCarePhone,
                        user = getUser(),
                        onFinishClick = { finishCheckout() },
                        onPayNowClick = { redirectUrl, bankPaymentRedirectUrls -> redirectToWebView(redirectUrl, bankPaymentRedirectUrls) },
                        isTon = brand.isTon(),
                        countryIso = countryNewAppSetting.get(),
                        onCustomerCareEmailClick = { customerCareEmailClick() },
                        onCustomerCarePhoneClick = { customerCarePhoneClick() },
                        onRegisterUser = { email -> registerUser(email) }
                )
    }

    override fun onRedirectUrlClick(redirectUrl: String) {
        openBrowser(redirectUrl)
    }

    private fun redirectToWebView(redirectUrl: String, bankPaymentRedirectUrls: List<PayEaseBankRedirectUrl>?) {
        // A null or empty bank list opens the URL directly in a browser. A non-empty list opens
        // the bank-selection dialog.
        if (!bankPaymentRedirectUrls.isNullOrEmpty()) {
            openPayEaseRedirectFragment(redirectUrl, bankPaymentRedirectUrls!!)
        } else {
            openBrowser(redirectUrl)
        }
    }

    private fun openPayEaseRedirectFragment(redirectUrl: String, bankPaymentRedirectUrls: List<PayEaseBankRedirectUrl>) {
        CheckoutPayEaseRedirectFragment.newInstance(redirectUrl, bankPaymentRedirectUrls as ArrayList<PayEaseBankRedirectUrl>).apply {
            // This fragment is set as the dialog's target with request code 0, and the dialog is
            // shown under a fixed tag.
            setTargetFragment(this@CheckoutOrderConfirmationFragment, 0)
            show(requireFragmentManager(), PAYEASE_REDIRECT_FRAGMENT_TAG)
        }
    }

    private fun openBrowser(redirectUrl: String) {
        // The host activity finishes without setResult, unlike finishCheckout, so the caller does
        // not receive RESULT_OK through this path.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(redirectUrl)))
        activity?.finish()
    }

    private fun registerUser(email: String) {
        val intent = Intent(activity, AccountActivity::class.java)
        // The account screen opens in REGISTER mode with the email prefilled. Its result comes
        // back under CHECKOUT_REGISTER_REQUEST_CODE.
        intent.putExtra("ACCOUNT_ACTIVITY", ViewType.REGISTER)
        intent.putExtra("EXTRA_PARAM_EMAIL", email)
        startActivityForResult(intent, CHECKOUT_REGISTER_REQUEST_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            CHECKOUT_REGISTER_REQUEST_CODE -> {
                // Only RESULT_OK ends checkout. A cancel or any other code just logs, and the
                // confirmation screen stays open.
                if (resultCode == Activity.RESULT_OK)
                    finishCheckout()
                else
                    Log.e("CHECKOUT_FRAGMENT_TAG", "Register user call failed")
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun finishCheckout() {
        AnalyticsNewUtils.trackEvent(context,"purchase_now","checkout","thankyou page","continue shopping")
        requireActivity().apply {
            // Every adapter "finish" action, every back press and every successful registration
            // reports RESULT_OK to the activity that started checkout.
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only non-null values are written. On restore, a missing key leaves the corresponding
        // field untouched.
        checkout?.let {
            outState.putSerializable(CHECKOUT, it)
        }
        customerCareEmail?.let {
            outState.putString("CUSTOMER_CARE_EMAIL", it)
        }
        customerCarePhone?.let {
            outState.putString("CUSTOMER_CARE_PHONE", it)
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        savedInstanceState?.let {
            // The same keys are read again after the views are restored. The containsKey checks
            // keep the values that onCreate already set when a key is absent.
            if (it.containsKey(CHECKOUT)) {
                checkout = it.getSerializable(CHECKOUT) as? Checkout
            }
            if (it.containsKey("CUSTOMER_CARE_EMAIL")) {
                customerCareEmail = it.getString("CUSTOMER_CARE_EMAIL")
            }
            if (it.containsKey("CUSTOMER_CARE_PHONE")) {
                customerCarePhone = it.getString("CUSTOMER_CARE_PHONE")
            }
        }
    }

    companion object {

        private const val CHECKOUT = "CHECKOUT"

        private const val PAYEASE_REDIRECT_FRAGMENT_TAG = "PAYEASE_REDIRECT_FRAGMENT_TAG"

        private const val CHECKOUT_REGISTER_REQUEST_CODE = 1

        /**
         * Only the checkout goes into the arguments. A fresh instance with a non-null checkout
         * therefore always loads its contact details through getCountry.
         */
        fun newInstance(checkout: Checkout): CheckoutOrderConfirmationFragment {
            val bundle = Bundle()
            bundle.putSerializable(CHECKOUT, checkout)
            return CheckoutOrderConfirmationFragment().apply {
                arguments = bundle
            }
        }

    }

}
