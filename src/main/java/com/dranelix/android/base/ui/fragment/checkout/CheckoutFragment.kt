/*
 * Runs the checkout screen. A RecyclerView adapter shows the bag's sections, row clicks open child
 * screens, and their results return through onActivityResult and become view-model transactions
 * whose LiveData replies set the adapter status. The bag, the pending CVV and the flags
 * sendFingerprint, sendChallengeToken, orderModifiedError and updatedPaymentInstructionFromWebView
 * are shared state that tells the payment-instruction observer which step a reply answers, so each
 * flag must be set before its request is sent. Placing an order goes through onCompleteOrder,
 * which may ask for a CVV or authorise the card, and then checkout; a 3DS or redirect reply
 * re-sends the payment instruction and checks out again. Most bag results pass through
 * onTransactionResult, which may open removed-item or shipping-restriction dialogs before it
 * updates the adapter.
 */
package com.dranelix.android.base.ui.fragment.checkout

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.transition.TransitionInflater
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.adyen.threeds2.customization.ButtonCustomization
import com.adyen.threeds2.customization.UiCustomization
import com.dranelix.analytics.TrackerFacade
import com.dranelix.analytics.models.AnalyticsPage
import com.dranelix.analytics.models.GTMTrackingParameters
import com.dranelix.analytics.models.MigrationAnalytics
import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.R
import com.dranelix.android.base.core.adyen.Adyen3DSAuthenticator
import com.dranelix.android.base.core.adyen.ThreeDSResult
import com.dranelix.android.base.ui.activity.CheckoutActivity
import com.dranelix.android.base.ui.activity.CheckoutWebViewActivity
import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity
import com.dranelix.android.base.ui.activity.base.BaseActivity
import com.dranelix.android.base.ui.activity.base.OnBackPressInterceptListener
import com.dranelix.android.base.ui.activity.legacy.WebViewActivity
import com.dranelix.android.base.ui.adapter.checkout.CheckoutAdapter
import com.dranelix.android.base.ui.adapter.checkout.CheckoutAdapter.Companion.Status
import com.dranelix.android.base.ui.adapter.checkout.CheckoutAdapter.Companion.Status.CheckoutFailed
import com.dranelix.android.base.ui.adapter.checkout.CheckoutAdapter.Companion.Status.CheckoutLoading
import com.dranelix.android.base.ui.adapter.checkout.CheckoutAdapter.Companion.Status.EmptyBag
import com.dranelix.android.base.ui.adapter.checkout.CheckoutAdapter.Companion.Status.Hazmat
import com.dranelix.android.base.ui.adapter.checkout.CheckoutAdapter.Companion.Status.PageLoadFailed
import com.dranelix.android.base.ui.adapter.checkout.CheckoutAdapter.Companion.Status.PageLoadSuccess
import com.dranelix.android.base.ui.adapter.checkout.CheckoutAdapter.Companion.Status.PageLoading
import com.dranelix.android.base.ui.adapter.checkout.CheckoutAdapter.Companion.Status.SectionLoading
import com.dranelix.android.base.ui.adapter.checkout.CheckoutAdapter.Companion.Status.SectionLoadingFailed
import com.dranelix.android.base.ui.adapter.checkout.CheckoutAdapter.Companion.Status.SectionLoadingSuccess
import com.dranelix.android.base.ui.adapter.checkout.CheckoutAddressesAdapter
import com.dranelix.android.base.ui.fragment.account.AddressFormFragment
import com.dranelix.android.base.ui.fragment.base.BaseViewModelFragment
import com.dranelix.android.base.ui.fragment.dialog.CvvDialogFragment
import com.dranelix.android.base.ui.model.Resource
import com.dranelix.android.base.ui.presenter.webview.page.UnknownWebPage
import com.dranelix.android.base.ui.viewmodel.checkout.CheckoutViewModel
import com.dranelix.android.base.utils.AnalyticsNewUtils
import com.dranelix.android.base.utils.ApplicationUtils
import com.dranelix.android.base.utils.OnAddCvvListener
import com.dranelix.android.base.utils.OnCheckoutItemsListener
import com.dranelix.android.base.utils.OnEditResultListener
import com.dranelix.android.base.utils.OnFetchBagListener
import com.dranelix.android.base.utils.RecyclerItemClick
import com.dranelix.android.base.utils.ViewType
import com.dranelix.android.base.utils.ViewUtils
import com.dranelix.android.base.utils.extensions.allItemsHazardous
import com.dranelix.android.base.utils.extensions.cvvEntered
import com.dranelix.android.base.utils.extensions.getPaymentMethod
import com.dranelix.android.base.utils.extensions.getPaymentMethodOrUnknown
import com.dranelix.android.base.utils.extensions.getShippingAddress
import com.dranelix.android.base.utils.extensions.getShippingMethod
import com.dranelix.android.base.utils.extensions.getWalletItem
import com.dranelix.android.base.utils.extensions.isActive
import com.dranelix.android.base.utils.extensions.isNotNullOrEmpty
import com.dranelix.android.base.utils.extensions.isPackagingAndGiftOptionsEnabled
import com.dranelix.android.base.utils.extensions.isPaymentMethodEnabled
import com.dranelix.android.base.utils.extensions.isShippingMethodEnabled
import com.dranelix.android.base.utils.extensions.orFalse
import com.dranelix.android.base.utils.extensions.orOne
import com.dranelix.android.base.utils.extensions.orZero
import com.dranelix.android.base.utils.extensions.requiresReturnUrl
import com.dranelix.android.base.utils.extensions.shippingMethodsAvailable
import com.dranelix.android.base.utils.extensions.someItemsHazardous
import com.dranelix.api.client.core.env.Brand
import com.dranelix.core.L
import com.dranelix.core.errors.ApiError
import com.dranelix.core.errors.ApiNewException
import com.dranelix.persistence.settings.CountryNewAppSetting
import com.dranelix.persistence.settings.LanguageNewAppSetting
import com.dranelix.persistence.settings.PaymentSystemAppSetting
import com.obrario.sdk.account.address.model.Address
import com.obrario.sdk.account.order.model.PaymentMethod
import com.obrario.sdk.bag.model.Bag
import com.obrario.sdk.bag.model.Checkout
import com.obrario.sdk.bag.model.CreditCardStatus
import com.obrario.sdk.bag.model.OrderItem
import com.obrario.sdk.bag.model.OrderMessage
import com.obrario.sdk.bag.model.PackagingOptionType
import com.obrario.sdk.bag.model.RedirectParameter
import com.obrario.sdk.bag.model.RedirectType
import com.obrario.sdk.bag.model.RemovedItem
import com.obrario.sdk.bag.model.TaxType
import com.obrario.sdk.wallet.model.PaymentSystem

import java.io.Serializable
import java.math.BigDecimal
import java.net.URLEncoder
import java.util.ArrayList
import java.util.Date

import javax.inject.Inject

/**
 * Serves as target fragment and listener for the CVV dialog, address form, items screens and bag
 * refetch through the interfaces it implements. onResume casts its activity to CheckoutActivity,
 * so it must be hosted there.
 */
class CheckoutFragment : BaseViewModelFragment<CheckoutViewModel>(), OnAddCvvListener,
    OnEditResultListener, OnCheckoutItemsListener, OnFetchBagListener, OnBackPressInterceptListener {

    /**
     * These injected settings and trackers are filled in onCreate by
     * NapApplication.getComponent().inject(this), which runs before the view-model factory reads
     * brand.isTon.
     */
    @Inject lateinit var brand: Brand
    @Inject lateinit var paymentSystemAppSetting: PaymentSystemAppSetting
    @Inject lateinit var countryNewAppSetting: CountryNewAppSetting
    @Inject lateinit var languageNewAppSetting: LanguageNewAppSetting
    @Inject lateinit var appTracker: TrackerFacade
    /**
     * Built in onCreate with brand-coloured challenge UI. createFingerprint and createChallenge
     * run their 3DS steps through it.
     */
    private lateinit var adyenAuthenticator: Adyen3DSAuthenticator

    @BindView(R.id.checkout_toolbar_progress_bar)
    lateinit var toolbarProgressBar: View

    @BindView(R.id.checkout_recycler_view)
    lateinit var recyclerView: RecyclerView

    /**
     * The current bag. It is replaced by onTransactionResult, child-screen results, a checkout
     * error that carries a bag, and the web view payment reply. It is saved in onSaveInstanceState
     * and stays null until state or a result supplies one.
     */
    private var bag: Bag? = null
    /**
     * CVV from the dialog, kept so a later 3DS or web view step can check out again with it. It is
     * cleared after any checkout reply, success or error, so the next attempt on YPAYMENT asks for
     * it again.
     */
    private var cvv: String? = null
    /**
     * Set by sendChallenge before its request. The payment-instruction observer clears it and
     * checks out on success, or shows the error on failure.
     */
    private var sendChallengeToken = false
    /**
     * Set by sendFingerprint before its request and handled like sendChallengeToken by the
     * payment-instruction observer.
     */
    private var sendFingerprint = false
    /**
     * Set in onResume when the web view returned parameters. It stops updatePaymentInstruction
     * from showing a section spinner and makes a successful reply check out straight away.
     */
    private var updatedPaymentInstructionFromWebView = false
    /**
     * Set when checkout fails with ERR_ORDER_MODIFIED and the stored payment is re-added. On
     * success the observer clears it and shows the order-changed snackbar instead of placing the
     * order.
     */
    private var orderModifiedError = false
    /**
     * Read by the adapter through a lambda, so the adapter always sees the current value. It is
     * written by setDduAcceptance, refreshed from the bag in onResume for DDU orders, and sent
     * with every checkout.
     */
    private var dduAccepted = false
    /**
     * Time in milliseconds when the toolbar progress bar was last shown. hideToolbarProgressBar
     * measures its minimum display time from it.
     */
    private var showProgressBarStartTime: Long = 0L
    /**
     * Replaced on each hideToolbarProgressBar call. clearListener removes the pending hide from
     * the latest one.
     */
    private var visibilityHandler: Handler? = null
    private var asGuest: Boolean = false
    private var guestEmail: String? = null
    /**
     * Set true only in onCreate and consumed by the first post after view creation. A view rebuilt
     * from the back stack without a new onCreate therefore does not apply the checkout profile
     * again.
     */
    private var applyFastCheckout: Boolean = false

    override fun getTitle(): String {
        return getString(R.string.purchase_path)
    }

    override fun getViewType(): ViewType? = null

    override fun supportCollapsingToolbar(): Boolean = false

    override fun hideToolbarShadowByDefault(): Boolean? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_checkout
    }

    // Hides the toolbar progress bar once its minimum display time has passed.
    private val hideProgressBarRunnable = object : Runnable {
        override fun run() {
            toolbarProgressBar.visibility = View.GONE
            // Also drops any other queued copy of this runnable on the same handler, so one hide
            // does not leave a second one pending.
            visibilityHandler?.removeCallbacks(this)
        }
    }

    /**
     * Copies the brand colours into the 3DS challenge screen. Continue, verify and next share a
     * dark background with light text, and resend gets only dark text. Colours become "#" plus
     * Integer.toHexString of the ARGB int; for example, opaque 0xFF112233 becomes "#ff112233".
     */
    private fun buildAdyenChallengeUI(): UiCustomization {
        val uiCustomization = UiCustomization()
        val darkColor = ContextCompat.getColor(requireContext(), R.color.brand_dark)
        val lightColor = ContextCompat.getColor(requireContext(), R.color.brand_light)

        val buttonCustomization = ButtonCustomization()
        buttonCustomization.setBackgroundColor("#" + Integer.toHexString(darkColor))
        buttonCustomization.setTextColor("#" + Integer.toHexString(lightColor))

        val resendButtonCustomization = ButtonCustomization()
        resendButtonCustomization.setTextColor("#" + Integer.toHexString(darkColor))



        uiCustomization.setButtonCustomization(buttonCustomization, UiCustomization.ButtonType.CONTINUE);
        uiCustomization.setButtonCustomization(buttonCustomization, UiCustomization.ButtonType.VERIFY);
        uiCustomization.setButtonCustomization(resendButtonCustomization, UiCustomization.ButtonType.RESEND);
        uiCustomization.setButtonCustomization(buttonCustomization, UiCustomization.ButtonType.NEXT);
        return uiCustomization
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come first: the factory below reads brand, which is a lateinit field.
        NapApplication.getComponent().inject(this)
        init(CheckoutViewModel::class.java, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The guest flag comes from saved state if there is any, otherwise from the
                // arguments, and is false when neither has it.
                return CheckoutViewModel((savedInstanceState ?: arguments)?.getBoolean(AS_GUEST)
                    ?: false, brand.isTon) as T
            }
        })
        // Loads bag, guest flag and email before the view exists. onViewCreated calls it again
        // because a view rebuilt from the back stack gets no saved bundle.
        setState(savedInstanceState ?: arguments)
        applyFastCheckout = true
        // Passes this fragment to the authenticator, so this must run in onCreate once the context
        // is available to buildAdyenChallengeUI.
        adyenAuthenticator = Adyen3DSAuthenticator(this, uiCustomization = buildAdyenChallengeUI())
    }

    override fun onCancelled() {}

    /**
     * Keeps the three values that setState and onViewStateRestored read back. Adapter status and
     * the flags are not saved.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.apply {
            putSerializable(BAG, bag)
            putBoolean(AS_GUEST, asGuest)
            putString(GUEST_EMAIL, guestEmail)
        }
    }

    /**
     * Runs after onViewCreated has built the adapter from setState's values, so these assignments
     * change the fields but not what the adapter was first built with.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            bag = savedInstanceState.getSerializable(BAG) as? Bag
            asGuest = savedInstanceState.getBoolean(AS_GUEST).orFalse()
            guestEmail = savedInstanceState.getString(GUEST_EMAIL)
        }
    }

    /**
     * Builds the adapter from the current bag, then registers one observer per view-model
     * transaction. Each observer turns the transaction's Resource into an adapter status.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setState(savedInstanceState ?: arguments)
        setupViews(recyclerView, bag)
        val adapter = getAdapter()

        // Answers clearOrderMessages. Success replaces the bag as a page load; an error with no
        // error entries returns early and leaves the page in PageLoading.
        observeNullable(viewModel.getOrderCalculateLiveData()) {
            when (it?.status) {
                Resource.Status.SUCCESS -> {
                    hideToolbarProgressBar()
                    onTransactionResult(it?.data, PageLoadSuccess)
                }
                Resource.Status.ERROR -> {
                    hideToolbarProgressBar()
                    val error = it?.errors?.firstOrNull() ?: return@observeNullable
                    handleError(error)
                }
                else -> { // Do nothing
                }
            }
        }

        // Answers applyCheckoutProfile, both on first view creation and on onFetchBag. Failure
        // shows the full-page error and reports the current order ID and number, as empty strings
        // when the bag is null.
        observeNullable(viewModel.getFastCheckoutLiveData()) {
            when (it?.status) {
                Resource.Status.SUCCESS -> {
                    hideToolbarProgressBar()
                    onTransactionResult(it?.data, PageLoadSuccess)
                }
                Resource.Status.ERROR -> {
                    hideToolbarProgressBar()
                    adapter.updateAdapter(status = PageLoadFailed)
                    Bundle().apply {
                        putString("orderId", bag?.orderId.orEmpty())
                        putString("orderNumber", bag?.orderNumber.orEmpty())
                        appTracker.trackCustomEvent("Apply Checkout Profile Failed", this)
                    }
                }
                else -> { // Do nothing
                }
            }
        }

        // Answers the shipping address, shipping method and packaging updates. Success goes
        // through onTransactionResult, so restriction and removed-item dialogs can appear after
        // any of them.
        observeNullable(viewModel.getShippingInfoLiveData()) {
            when (it?.status) {
                Resource.Status.SUCCESS -> {
                    onTransactionResult(it?.data, SectionLoadingSuccess)
                }
                Resource.Status.ERROR -> {
                    val error = it?.errors?.firstOrNull() ?: return@observeNullable
                    // The packaging, shipping address and shipping method updates set SectionLoading
                    // to their row type. The error is shown on that row. Any other state falls
                    // back to a generic failure with a toast.
                    when (getAdapter().currentStatus) {
                        is SectionLoading -> {
                            val currentStatus = getAdapter().currentStatus as SectionLoading
                            when (currentStatus.viewType) {
                                CheckoutAdapter.CHECKOUT_PACKAGING_AND_GIFT_ITEM -> handleError(error, CheckoutAdapter.CHECKOUT_PACKAGING_AND_GIFT_ITEM)
                                CheckoutAdapter.CHECKOUT_SHIPPING_ADDRESS -> handleError(error, CheckoutAdapter.CHECKOUT_SHIPPING_ADDRESS)
                                CheckoutAdapter.CHECKOUT_SHIPPING_METHOD -> handleError(error, CheckoutAdapter.CHECKOUT_SHIPPING_METHOD)
                                else -> handleError(error)
                            }
                        }
                        else -> handleError(error)
                    }
                }
                else -> { // Do nothing
                }
            }
        }

        // The flags are checked in a fixed order, so the first one set decides what a reply means.
        // On success orderModifiedError comes second, while on error it is checked after the three
        // 3DS and web view flags.
        observeNullable(viewModel.getPaymentInstructionLiveData()) {
            when (it?.status) {
                Resource.Status.SUCCESS -> {
                    when {
                        updatedPaymentInstructionFromWebView -> {
                            // Stores the reply bag directly, without the removed-item and
                            // restriction checks of onTransactionResult, because checkout follows
                            // at once.
                            bag = it?.data
                            adapter.updateAdapter(bag, CheckoutLoading)
                            // Pays with the CVV kept from the dialog, if there was one, and clears
                            // the flag only after the request has been sent.
                            checkout(cvv, true)
                            updatedPaymentInstructionFromWebView = false
                        }
                        orderModifiedError -> {
                            orderModifiedError = false
                            // The re-added payment worked, but the order changed under the buyer.
                            // The page shows a failed section and a snackbar and stops the
                            // checkout spinner, so the buyer reviews the order instead of it being
                            // placed.
                            onTransactionResult(bag, SectionLoadingFailed())
                            ApplicationUtils.showSnackbar(view, R.string.checkout_order_modified_error)
                            adapter.setCheckoutProgress(false)
                        }
                        sendFingerprint -> {
                            sendFingerprint = false
                            // The 3DS fingerprint is now on the payment, so checkout runs again to
                            // get the next step or the placed order.
                            checkout(cvv, true)
                        }
                        sendChallengeToken -> {
                            sendChallengeToken = false
                            checkout(cvv, true)
                        }
                        else -> onTransactionResult(it?.data, SectionLoadingSuccess)
                    }
                }
                Resource.Status.ERROR -> {
                    when {
                        updatedPaymentInstructionFromWebView -> {
                            // A failed web view, fingerprint or challenge update ends the purchase
                            // attempt, so the error goes to the checkout button rather than to the
                            // payment row.
                            setCheckoutError(it?.errors?.firstOrNull()?.message.orEmpty())
                            updatedPaymentInstructionFromWebView = false
                        }
                        sendFingerprint -> {
                            setCheckoutError(it?.errors?.firstOrNull()?.message.orEmpty())
                            sendFingerprint = false
                        }
                        sendChallengeToken -> {
                            setCheckoutError(it?.errors?.firstOrNull()?.message.orEmpty())
                            sendChallengeToken = false
                        }
                        orderModifiedError -> {
                            adapter.setCheckoutProgress(false)
                            val errorMessage = getString(R.string.checkout_order_modified__update_failed)
                            // Wraps a local message in an ApiNewException so handleError can show
                            // it on the payment row like a server error.
                            val modifiedOrderPaymentErrorException = ApiNewException(errorMessage, ApiError.UNSPECIFIED)
                            // Re-adding the payment after an order change failed. A local message
                            // replaces the server one, shown on the payment row.
                            handleError(modifiedOrderPaymentErrorException, CheckoutAdapter.CHECKOUT_PAYMENT_METHOD)
                        }
                        else -> {
                            // With no error entry the observer returns, and the payment row keeps
                            // its SectionLoading status.
                            val error = it?.errors?.firstOrNull() ?: return@observeNullable
                            handleError(error, CheckoutAdapter.CHECKOUT_PAYMENT_METHOD)
                        }
                    }
                }
                else -> { // Do nothing
                }
            }
        }

        observeNullable(viewModel.getCheckoutLiveData()) {
            val data = it?.data

            // Returns true for every credit-card bag, even when the redirect type matches none of
            // the three branches. The success handler then stops, and no order confirmation
            // follows. For example, a card payment with FINGERPRINT starts the Adyen fingerprint
            // step.
            fun checkForThreeDSecureFlow(): Boolean =
                when (bag?.paymentInstruction?.firstOrNull()?.paymentMethod) {
                    PaymentMethod.CREDIT_CARD -> {
                        when (data?.redirectType) {
                            RedirectType.FINGERPRINT -> createFingerprint(data?.token.orEmpty())
                            RedirectType.CHALLENGE -> createChallenge(data?.token.orEmpty())
                            RedirectType.REDIRECT -> openWebView(data?.redirectUrl, data?.redirectParameters)
                            else -> { // Do nothing
                            }
                        }
                        true
                    }
                    else -> false
                }

            // Checked only when the reply has a redirect URL. PayPal and card payments both open
            // the checkout web view, whose result returns through CheckoutActivity to onResume.
            fun checkForPayPal(): Boolean = when (bag?.paymentInstruction?.firstOrNull()?.paymentMethod) {
                PaymentMethod.PAYPAL -> {
                    openWebView(data?.redirectUrl, data?.redirectParameters)
                    true
                }
                PaymentMethod.CREDIT_CARD -> {
                    openWebView(data?.redirectUrl, data?.redirectParameters)
                    true
                }
                else -> false
            }

            when (it?.status) {
                Resource.Status.SUCCESS -> {
                    // Order of checks: a 3DS step first, then a redirect URL, and only then a
                    // placed order with a bag. A success with none of these changes nothing.
                    if (data?.redirectType != null && checkForThreeDSecureFlow()) return@observeNullable
                    if (data?.redirectUrl != null && checkForPayPal()) return@observeNullable
                    if (data?.bag != null) {
                        adapter.updateAdapter(data.bag, PageLoadSuccess)
                        // The order is placed, so the kept CVV is cleared before the confirmation
                        // screen opens.
                        cvv = null
                        openCheckoutConfirmationFragment(data)

                        // Important Analytics metrics
                        val orderId = data.orderId
                        val orderNumber = data.bag?.orderNumber.orEmpty()

                        L.d("CHECKOUT", "Order Complete, orderId - $orderId")
                        L.d("CHECKOUT", "Order Complete, orderNumber - $orderNumber")

                        val grandTotal = data.bag?.grandTotal
                        var grandTotalAmount = BigDecimal.valueOf(0)
                        try {
                            // Amount divided by divisor. For example, 12345 over 100 gives 123.45;
                            // a null amount counts as 0 and a null divisor as 1. A zero divisor
                            // gives Infinity, which BigDecimal.valueOf rejects; the exception is
                            // reported as non-fatal and the amount stays 0.
                            grandTotalAmount = BigDecimal.valueOf(grandTotal?.amount.orZero()
                                .toDouble().div(grandTotal?.divisor.orOne()))
                        } catch (t: Throwable) {
                            appTracker.trackNonFatal(t)
                        }
                        val currentCountry = countryNewAppSetting.get()
                        val orderQuantity = data.bag?.orderQuantity.orZero()
                        val currency = grandTotal?.currency.orEmpty()
                        // Part numbers are joined with joinToString's default ", " separator, and
                        // a null part number becomes an empty entry.
                        val orderItems = data.bag?.orderItems.orEmpty()
                            .joinToString(transform = { orderItem -> orderItem.partNumber.orEmpty() })

                        appTracker.trackPurchase(true,
                            currentCountry, orderId, orderNumber, orderQuantity, grandTotalAmount, currency, orderItems)

                        // bag_count reads the fragment's bag field, which this branch has not
                        // replaced with data.bag. The price string repeats the amount-over-divisor
                        // division, so 12345 and 100 give "123.45".
                        MigrationAnalytics.EventConfigBuilder()
                            .key("ecommerce_purchase")
                            .value("bag_count", bag?.orderQuantity.orZero().toString())
                            .value("country", getCurrentCountry())
                            .value("price", grandTotal?.amount.orZero().toDouble()
                                .div(grandTotal?.divisor.orOne()).toString())
                            .value("currency", grandTotal?.currency.orEmpty())
                            .build()
                            .also {
                                appTracker.track(it)
                            }
                    }
                }
                Resource.Status.ERROR -> {
                    // Any failure clears the kept CVV, so a YPAYMENT card asks for it again on the
                    // next attempt.
                    cvv = null
                    val error = it?.errors?.firstOrNull()
                    when (error?.errorType) {
                        ApiError.ERR_ORDER_MODIFIED -> {
                            // Re-adds the first PayPal, PayPal Express or card instruction with
                            // its stored card details, so the order can be confirmed against the
                            // changed totals. The reply goes to the orderModifiedError branch of
                            // the payment observer.
                            val paymentInstruction = bag?.paymentInstruction?.firstOrNull { paymentInstruction ->
                                paymentInstruction.paymentMethod == PaymentMethod.PAYPAL ||
                                    paymentInstruction.paymentMethod == PaymentMethod.PAYPAL_EXPRESS ||
                                    paymentInstruction.paymentMethod == PaymentMethod.CREDIT_CARD
                            }
                            if (paymentInstruction != null) {
                                orderModifiedError = true
                                viewModel.addPaymentInstructionTransaction(
                                    paymentInstruction.paymentMethod,
                                    paymentInstruction.creditCardDetails?.cardToken,
                                    paymentInstruction.creditCardDetails?.card?.type,
                                    bag?.creditCardStatus == CreditCardStatus.NOT_SAVED,
                                    paymentInstruction.creditCardDetails?.primary.orFalse(),
                                    paymentInstruction.billingAddress?.id,
                                    paymentInstruction.creditCardDetails?.card?.lastFourDigits,
                                    paymentInstruction.creditCardDetails?.card?.expireYear,
                                    paymentInstruction.creditCardDetails?.card?.expireMonth,
                                    if (paymentSystemAppSetting.get() == PaymentSystem.GPS && bag.cvvEntered()) true else null
                                )
                            }
                        }
                        ApiError.INVALID_REQUESTED_DATE -> {
                            //reset bag if changed
                            (it?.errors?.firstOrNull()
                                ?.extraParameters
                                ?.get("CHECKOUT_PAYMENT_FAILED_BAG") as? Bag)
                                ?.let { bagResult ->
                                    bag = bagResult
                                }
                            setCheckoutError(it?.errors?.firstOrNull()?.message.orEmpty())
                        }
                        ApiError.DDU_NOT_ACCEPTED -> {
                            // Uses a local message that asks the buyer to tick the DDU box instead
                            // of the server text.
                            setCheckoutError(getString(R.string.checkout_ddu_checkbox_error))
                        }
                        ApiError.EXPIRED_SESSION -> {
                            // Shows the session snackbar and also marks the checkout as failed
                            // with the server message.
                            it?.errors?.firstOrNull()?.let { error ->
                                showExpiredSessionMessage(error)
                                setCheckoutError(error.message.orEmpty())
                            }
                        }
                        else -> {
                            setCheckoutError(it?.errors?.firstOrNull()?.message.orEmpty())
                        }
                    }

                    // Order ID and number come from the fragment's bag, not from the reply, and
                    // are logged and tracked as empty strings when absent.
                    val orderId = bag?.orderId
                    L.d("CHECKOUT", "Payment Failed, orderId - ${orderId.orEmpty()}")

                    val orderNumber = bag?.orderNumber
                    L.d("CHECKOUT", "Payment Failed, orderNumber - ${orderNumber.orEmpty()}")
                    Bundle().apply {
                        putString("orderId", bag?.orderId.orEmpty())
                        putString("orderNumber", bag?.orderNumber.orEmpty())
                        appTracker.trackCustomEvent("Payment Failed", this)
                    }

                    // In debug and beta builds the IDs are copied to the clipboard, but only while
                    // the activity is active.
                    if (ApplicationUtils.isDebug() || ApplicationUtils.isBeta()) {
                        if (activity.isActive()) ApplicationUtils
                            .copyToClipboard(
                                "ORDER",
                                "ID - ${orderId.orEmpty()}, NUMBER - ${orderNumber.orEmpty()}",
                                "${"DEBUG - order ID and number copied to clipboard"}"
                            )
                    }
                }
                else -> { // Do nothing
                }
            }
        }

        // Answers the GPS card authorisation that onCompleteOrder starts when a CVV is present.
        // Success checks out with no CVV, since the card is already authorised.
        observeNullable(viewModel.getAuthoriseCardLiveData()) {
            when (it?.status) {
                Resource.Status.SUCCESS -> {
                    checkout(payNow = true)
                }
                Resource.Status.ERROR -> {
                    setCheckoutError(getString(R.string.checkout_unknown_error))
                }
                else -> {
                    // Do nothing
                }
            }
        }

        // Posting waits until the view is attached and the observers above are registered, so the
        // profile reply has an observer. The flag is cleared first so that this runs once per
        // onCreate.
        recyclerView.post {
            if (applyFastCheckout) {
                applyFastCheckout = false
                applyCheckoutProfile()
            }
        }

        AnalyticsNewUtils.trackScreen(activity, this)
    }

    /**
     * Only keys present in the bundle overwrite fields, so a bundle without BAG keeps the current
     * bag. A null bundle changes nothing.
     */
    private fun setState(bundle: Bundle?) {
        if (bundle?.containsKey(BAG) == true) {
            bag = bundle.getSerializable(BAG) as? Bag
        }
        if (bundle?.containsKey(AS_GUEST) == true) {
            asGuest = bundle.getBoolean(AS_GUEST)
        }
        if (bundle?.containsKey(GUEST_EMAIL) == true) {
            guestEmail = bundle.getString(GUEST_EMAIL)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            // Any result other than RESULT_OK is only logged, with the same fixed message,
            // whatever the request code, so a cancelled child screen leaves the checkout as it
            // was.
            resultCode != Activity.RESULT_OK -> {
                L.e(
                    CHECKOUT_FRAGMENT_TAG, ApiNewException(
                        "Register user call failed",
                        ApiError.UNSPECIFIED
                    )
                )
            }
            // Request codes match the target codes set when each child screen was opened. The
            // codes here must stay distinct from one another.
            requestCode == CHECKOUT_UPDATE_SHIPPING_ADDRESS_CODE -> updateShippingAddress(data)
            requestCode == CHECKOUT_UPDATE_SHIPPING_METHOD_CODE -> updateShippingMethod(data)
            requestCode == CHECKOUT_UPDATE_PACKAGING_AND_GIFTING_OPTIONS_CODE -> updatePackagingAndGiftingOptions(
                data
            )
            requestCode == CHECKOUT_UPDATE_PAYMENT_METHOD_CODE -> {
                (data?.getSerializableExtra(BAG) as? Bag)?.let { cartResult ->
                    bag = cartResult
                    getAdapter().updateAdapter(bag, PageLoadSuccess)
                    data?.removeExtra(BAG)
                }
                updatePaymentInstruction(data)
            }
            requestCode == CHECKOUT_ADD_PAYMENT_METHOD_CODE -> {
                (data?.getSerializableExtra(BAG) as? Bag)?.let { cartResult ->
                    bag = cartResult
                    getAdapter().updateAdapter(bag, PageLoadSuccess)
                    data?.removeExtra(BAG)
                }
                // A PAYMENT_METHOD extra means a new method was chosen and has to be added;
                // without it the existing instruction is updated.
                if (data?.hasExtra(PAYMENT_METHOD) == true) addPaymentInstruction(data)
                else updatePaymentInstruction(data)
            }
            requestCode == CHECKOUT_UNAVAILABLE_ITEMS_ADDED_TO_WISH_LIST_CODE -> {
                // The removed or restricted items were moved to the wish list. The returned bag
                // goes through onTransactionResult again, so the dialogs can reopen if problems
                // remain.
                ViewUtils.showToast(context, R.string.checkout_added_items_to_wish_list, Toast.LENGTH_LONG)
                if (data != null) {
                    data.extras?.let {
                        val bagObject: Any? = it[BAG]
                        if (bagObject != null) {
                            onTransactionResult(bagObject as? Bag, PageLoadSuccess)
                        }
                    }
                }
            }
            requestCode == CHECKOUT_RESTRICTED_ITEMS_REMOVED_FROM_BAG_CODE -> {
                ViewUtils.showToast(context, R.string.checkout_items_removed_from_bag, Toast.LENGTH_LONG)
                if (data != null) {
                    data.extras?.let {
                        val bagObject: Any? = it[BAG]
                        if (bagObject != null) {
                            onTransactionResult(bagObject as? Bag, PageLoadSuccess)
                        }
                    }
                }
            }
            requestCode == CHECKOUT_SHIPPING_RESTRICTION_EDIT_ADDRESS -> {
                // Finds the shipping method row on screen and uses it as the shared-element view
                // for the address flow. If the row is not laid out, findViewByPosition returns
                // null and nothing opens.
                val layoutManager = recyclerView.layoutManager
                if (layoutManager != null) {
                    val holder = layoutManager.findViewByPosition(getAdapter().getShippingMethodPosition())
                    if (holder != null) {
                        onWrapperAddressShippingClick(holder)
                    }
                }
            }
            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun connectionError() {
        view?.let { ApplicationUtils.showSnackbar(it, getString(R.string.account_error)) }
    }

    override fun onResume() {
        super.onResume()

        (activity as CheckoutActivity).apply {
            if (webViewFailed) {
                val error = getString(R.string.checkout_webview_error)
                setCheckoutError(error)
                webViewFailed = false
            }
            if (webViewCancelled) {
                getAdapter().updateAdapter(bag, PageLoadSuccess)
                webViewCancelled = false
            }
            if (additionalParams != null) {
                // Shows the checkout spinner and sets the flag before the request, so the payment
                // reply calls checkout directly.
                getAdapter().updateAdapter(bag, CheckoutLoading)
                updatedPaymentInstructionFromWebView = true
                when {
                    // YPAYMENT PayPal return: the token becomes the reference and PayerID is sent
                    // as the payer ID.
                    additionalParams?.containsKey(PAY_PAL_TOKEN).orFalse()
                        && additionalParams?.containsKey(PAY_PAL_PAYER_ID).orFalse()
                        && paymentSystemAppSetting.get() == PaymentSystem.YPAYMENT -> {
                            viewModel.updatePaymentInstruction(
                                bag.getPaymentMethodOrUnknown(),
                                reference = additionalParams?.get(PAY_PAL_TOKEN),
                                payPalPayerId = additionalParams?.get(PAY_PAL_PAYER_ID)
                            )
                    }
                    additionalParams?.containsKey(PAY_PAL_PAYER_ID).orFalse()
                        && paymentSystemAppSetting.get() == PaymentSystem.GPS -> {
                        // GPS PayPal return keeps only PayerID. For example, {token=a, PayerID=b}
                        // becomes {PayerID=b}.
                        val additionalParams = additionalParams?.mapNotNull { entry ->
                            if (entry.key == PAY_PAL_PAYER_ID) {
                                Pair(entry.key, entry.value)
                            } else null
                        }?.toMap()

                        viewModel.updatePaymentInstruction(
                            bag.getPaymentMethodOrUnknown(),
                            parameters = additionalParams
                        )
                    }
                    else -> {
                        // Any other return passes all parameters. For the Ton brand the PaRes
                        // value is also sent as the reference.
                        viewModel.updatePaymentInstruction(
                            bag.getPaymentMethodOrUnknown(),
                            reference = if (brand.isTon) additionalParams?.get(PARES) else null,
                            parameters = additionalParams
                        )
                    }
                }
                additionalParams = null
            }
            // Restores the DDU checkbox from the bag for DDU orders, so the adapter and checkout
            // agree with the server.
            if (bag?.taxType == TaxType.DDU) dduAccepted = bag?.dduAcceptance.orFalse()
            // A challenge result stored by the createChallenge callback is sent here, on the next
            // resume. sendChallenge then clears it.
            if (viewModel.challengeResult.isNotNullOrEmpty()) sendChallenge()

            (activity as? BaseActionBarActivity)?.apply {
                if (activity.isActive()) {
                    setOnBackPressIntercept(this@CheckoutFragment)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        (activity as? BaseActionBarActivity)?.apply {
            clearOnBackPressIntercept(this@CheckoutFragment)
        }
    }

    override fun onStop() {
        // Drops a pending progress-bar hide so it cannot run on a stopped fragment. The bar can
        // then stay visible until it is next hidden.
        clearListener()
        super.onStop()
    }

    private fun clearListener() {
        visibilityHandler?.removeCallbacks(hideProgressBarRunnable)
    }

    /**
     * Item animations are turned off, so status updates redraw rows without animating. The adapter
     * gets callbacks instead of a reference to the fragment: complete order, whose second argument
     * is ignored; retry, which reapplies the checkout profile; DDU read and write; and privacy
     * policy.
     */
    private fun setupViews(view: RecyclerView, bag: Bag?) {
        view.itemAnimator = null

        view.adapter = CheckoutAdapter(
            bag,
            { cvv, _ -> onCompleteOrder(cvv) },
            { applyCheckoutProfile() },
            { dduAccepted },
            { setDduAcceptance(it) },
            { openPrivacyPolicy() },
            getCurrentCountry(),
            brand.isTon,
            asGuest,
            guestEmail,
            requireContext()
        )

        RecyclerItemClick
            .add(view)
            .setOnItemClickListener(object : RecyclerItemClick.OnItemClickListener {
                override fun onItemClicked(recyclerView: RecyclerView, position: Int, v: View) {
                    onItemClick(position, v)
                }
            })

        // Long-press is wired only in debug builds, where it runs the simulated removed-items
        // flow.
        if (ApplicationUtils.isDebug()) {
            RecyclerItemClick
                .add(view)
                .setOnItemLongClickListener(object : RecyclerItemClick.OnItemLongClickListener {
                    override fun onItemLongClicked(
                        recyclerView: RecyclerView,
                        position: Int,
                        v: View
                    ) {
                        onItemLongClick(position)
                    }
                })
        }
    }

    /**
     * Returns an empty string when no country is set.
     */
    private fun getCurrentCountry(): String {
        return countryNewAppSetting.get().orEmpty()
    }

    /**
     * The caller checks for the PAYMENT_METHOD extra first, because the cast here requires it.
     * Missing boolean extras read as false, and CVV_ENTERED is sent as true or null, never false.
     */
    private fun addPaymentInstruction(data: Intent?) {
        data?.extras?.let {
            getAdapter().updateAdapter(status = SectionLoading(CheckoutAdapter.CHECKOUT_PAYMENT_METHOD))
            viewModel.addPaymentInstructionTransaction(
                it.getSerializable(PAYMENT_METHOD) as PaymentMethod,
                it.getString(API_TOKEN),
                it.getString(BRAND),
                it.getBoolean(SAVE_CARD),
                it.getBoolean(PRIMARY),
                it.getString(BILLING_ADDRESS_ID),
                it.getString(LAST_FOUR_DIGITS),
                it.getString(EXPIRY_YEAR),
                it.getString(EXPIRY_MONTH),
                if (it.getBoolean(CVV_ENTERED)) true else null
            )
        }
    }

    /**
     * The section spinner is skipped while the web view flow already shows CheckoutLoading.
     * Without a PAYMENT_METHOD extra, the bag's own method, or an unknown one, is used.
     */
    private fun updatePaymentInstruction(data: Intent?) {
        data?.extras?.let { extras ->
            if (!updatedPaymentInstructionFromWebView) {
                getAdapter().updateAdapter(status = SectionLoading(CheckoutAdapter.CHECKOUT_PAYMENT_METHOD))
            }
            viewModel.updatePaymentInstruction(
                paymentMethod = if (extras.containsKey(PAYMENT_METHOD)) extras.getSerializable(
                    PAYMENT_METHOD
                ) as PaymentMethod else bag.getPaymentMethodOrUnknown(),
                cardId = extras.getString(API_TOKEN),
                billingAddressId = extras.getString(BILLING_ADDRESS_ID),
                reference = extras.getString(GATEWAY_TRANSACTION_TOKEN),
                payPalPayerId = extras.getString(PAY_PAL_USER_ACCOUNT_ID)
            )
        }
    }

    /**
     * The first instruction that is neither store credit nor unknown picks the path. A YPAYMENT
     * card without CVV, or a GPS card that requires one and has none, opens the CVV dialog. A GPS
     * card with CVV authorises first, and its observer then checks out. Every other case checks
     * out at once with whatever CVV there is.
     */
    private fun onCompleteOrder(cvv: String?) {
        L.d("CHECKOUT", "Complete Order")
        getAdapter().updateAdapter(bag, CheckoutLoading)
        bag?.let { bag ->
            val paymentInstruction = bag.paymentInstruction.firstOrNull {
                it.paymentMethod != PaymentMethod.STORE_CREDIT && it.paymentMethod != PaymentMethod.UNKNOWN
            }

            if (paymentInstruction?.paymentMethod == PaymentMethod.CREDIT_CARD) {
                when {
                    paymentSystemAppSetting.get() == PaymentSystem.YPAYMENT && cvv == null -> {
                        openCvvDialog()
                    }
                    paymentSystemAppSetting.get() == PaymentSystem.GPS && bag.isCvvRequired && cvv == null -> {
                        openCvvDialog()
                    }
                    paymentSystemAppSetting.get() == PaymentSystem.GPS && cvv != null -> {
                        paymentInstruction.creditCardDetails?.cardToken?.let { cardToken ->
                            viewModel.authoriseCardTransaction(cvv, cardToken)
                        }
                    }
                    else -> {
                        checkout(cvv, true)
                    }
                }
            } else {
                checkout(cvv, true)
            }

            // The purchase-now event is tracked for every path once a bag exists, including when
            // only the CVV dialog opens.
            AnalyticsNewUtils.trackEvent(context,"purchase_now", "checkout", "cart", "purchase now")
        } ?: Log.e("CHECKOUT", "onCompleteOrder bag not found")
    }

    /**
     * Without a wallet item no dialog opens. The dialog reports back through onSuccess or onCancel
     * because this fragment is its target.
     */
    private fun openCvvDialog() {
        val walletItem = bag.getWalletItem()

        if (walletItem != null) {
            activity?.let {
                with(it) {
                    val ft = supportFragmentManager.beginTransaction()
                    val fragment = CvvDialogFragment.newInstance()
                    fragment.apply {
                        arguments = Bundle().apply { putSerializable(WALLET_ITEM, walletItem) }
                        setTargetFragment(this@CheckoutFragment, 0)
                        show(ft, "CVV_DIALOG_FRAGMENT_TAG")
                    }
                }
            }
        }
    }

    /**
     * Nothing is sent, and no spinner shown, when the selected ID equals the current shipping
     * address.
     */
    private fun updateShippingAddress(data: Intent?) {
        val selectedAddressId = data?.getStringExtra(SHIPPING_ADDRESS_ID)
        if (selectedAddressId != null) {
            val oldAddress = bag.getShippingAddress()
            if (oldAddress?.id != selectedAddressId) {
                getAdapter().updateAdapter(status = SectionLoading(CheckoutAdapter.CHECKOUT_SHIPPING_ADDRESS))
                viewModel.updateShippingAddressTransaction(selectedAddressId)
            }
        }
    }

    /**
     * Optional extras are sent as null when absent. Bundle.getInt would otherwise give 0 for a
     * missing time slot and getBoolean false for a missing signature flag.
     */
    private fun updateShippingMethod(data: Intent?) {
        data?.extras?.let {
            getAdapter().updateAdapter(status = SectionLoading(CheckoutAdapter.CHECKOUT_SHIPPING_METHOD))
            viewModel.updateShippingMethodTransaction(
                it.getString(SHIPPING_METHOD_ID),
                if (it.containsKey(REQUESTED_SHIP_DATE)) it.getString(REQUESTED_SHIP_DATE) else null,
                if (it.containsKey(REQUESTED_TIME_SLOT)) it.getInt(REQUESTED_TIME_SLOT) else null,
                if (it.containsKey(SIGNATURE_REQUIRED)) it.getBoolean(SIGNATURE_REQUIRED) else null
            )
        }
    }

    /**
     * The gift flag is null when absent, not false, and an unknown packaging type also becomes
     * null.
     */
    private fun updatePackagingAndGiftingOptions(data: Intent?) {
        data?.extras?.let {
            getAdapter().updateAdapter(status = SectionLoading(CheckoutAdapter.CHECKOUT_PACKAGING_AND_GIFT_ITEM))
            viewModel.updatePackagingOptionsTransaction(
                it.getSerializable(PACKAGING_OPTION) as? PackagingOptionType,
                if (it.containsKey(IS_GIFT)) it.getBoolean(IS_GIFT) else null,
                it.getString(GIFT_LABEL),
                it.getString(GIFT_MESSAGE)
            )
        }
    }

    /**
     * Every checkout sends the current DDU acceptance and whether the bag needs a return URL along
     * with the CVV and pay-now flag.
     */
    private fun checkout(cvvValue: String? = null, payNow: Boolean) {
        viewModel.checkoutTransaction(cvvValue, payNow, dduAccepted, bag.requiresReturnUrl())
    }

    /**
     * Fails if called before setupViews has set the adapter, so it must not run before
     * onViewCreated.
     */
    fun getAdapter(): CheckoutAdapter = recyclerView.adapter as CheckoutAdapter

    /**
     * The page name is built from the adapter's next checkout step: a step "payment" gives
     * "checkout - payment".
     */
    private fun trackGTMPage() {
        val checkoutStep = getAdapter().getAnalyticsNextCheckoutStep()
        val page = AnalyticsPage(
            "checkout - $checkoutStep",
            "",
            "checkout",
            "purchase",
            "checkout",
            "",
            language = "android app"
        )
        val parameters = GTMTrackingParameters.Builder()
            .page(page)
            .gtmUser(true)
            .build()

        appTracker.trackPage(parameters)
    }

    /**
     * Only successful loads are tracked as page views; loading and failure statuses update the
     * adapter alone.
     */
    private fun updateStatusAndNotify(bag: Bag?, status: Status) {
        getAdapter().updateAdapter(bag, status)

        if (status == PageLoadSuccess || status == SectionLoadingSuccess) {
            trackGTMPage()
        }
    }

    private fun onItemClick(position: Int, v: View) {
        // Offline clicks only show a toast; the click is still handled below.
        if (!isConnected()) ViewUtils.showToast(context, R.string.error_check_connection, Toast.LENGTH_SHORT)

        val viewType: Int = getAdapter().getItemViewType(position)
        if (position < 0) {
            return
        }
        // The order message clear row recalculates the order, which clears its messages.
        when (viewType) {
            CheckoutAdapter.CHECKOUT_ORDER_MESSAGE_CLEAR -> {
                clearOrderMessages() //clear previous order messages
            }
            CheckoutAdapter.CHECKOUT_ORDER_ITEMS -> {
                onWrapperItemsClick(v)
            }
            CheckoutAdapter.CHECKOUT_SHIPPING_ADDRESS -> {
                onWrapperAddressShippingClick(v)
            }
            CheckoutAdapter.CHECKOUT_SHIPPING_METHOD -> {
                if (bag.isShippingMethodEnabled()) onWrapperMethodShippingClick(v)
            }
            CheckoutAdapter.CHECKOUT_PACKAGING_AND_GIFT_ITEM -> {
                if (bag.isPackagingAndGiftOptionsEnabled()) onWrapperPackagingAndGiftClick(v)
            }
            CheckoutAdapter.CHECKOUT_PAYMENT_METHOD -> {
                if (bag.isPaymentMethodEnabled()) onWrapperMethodPaymentClick(v)
            }
        }
    }

    private fun onItemLongClick(position: Int) {
        val viewType: Int = getAdapter().getItemViewType(position)
        if (viewType == CheckoutAdapter.CHECKOUT_ORDER_ITEMS) {
            onTriggerRemovedItemsClick()
        }
    }

    /**
     * A debug simulation: copies the bag with an out-of-stock warning and marks every item that
     * has product details as removed. For example, three items with two having details give two
     * removed items. EmptyBag then goes through the restriction checks, which open the
     * removed-items dialog because removedItems is not empty.
     */
    private fun onTriggerRemovedItemsClick() {
        val newBag = bag?.copy(
            orderMessages = listOf(
                OrderMessage("WARNING", listOf(), "CART_ITEM_OUT_OF_STOCK")
            ),
            removedItems = bag?.orderItems?.mapNotNull {
                val productDetails = it.productDetails
                if (productDetails != null) RemovedItem(it.partNumber, productDetails) else null
            }.orEmpty()
        )
        bag = newBag
        onTransactionResult(bag, EmptyBag)
    }

    /**
     * Packaging options come from the first order item, while the gift fields come from the bag.
     * The choice returns through the packaging request code to updatePackagingAndGiftingOptions.
     */
    private fun onWrapperPackagingAndGiftClick(v: View) {
        bag?.let {
            val packagingFragment = PackagingAndGiftingFragment.newInstance(
                it.orderItems[0].packagingOptions,
                it.packagingOptionType,
                it.isGift.orFalse(),
                it.giftLabel,
                it.giftMessage
            ).apply {
                setSharedElementTransition(this)
                setTargetFragment(this@CheckoutFragment, CHECKOUT_UPDATE_PACKAGING_AND_GIFTING_OPTIONS_CODE)
            }

            (activity as BaseActivity).fragmentTransaction(packagingFragment, "PACKAGING_AND_GIFTING_TAG", false, true, v)
        }
    }

    /**
     * Keeps the CVV so 3DS or web view steps can check out again with it, then runs the order flow
     * again, this time with a CVV.
     */
    override fun onSuccess(cvv: String) {
        this.cvv = cvv
        onCompleteOrder(cvv)
    }

    override fun onCancel() {
        // A dismissed CVV dialog ends the attempt and resets the checkout button to failed,
        // without a message.
        getAdapter().updateAdapter(bag, CheckoutFailed())
    }

    /**
     * The items screen is shown as a dialog with no target, so nothing comes back from it. The
     * list is cast to ArrayList for newInstance.
     */
    private fun onWrapperItemsClick(v: View) = bag?.orderItems?.let {
        CheckoutItemsFragment
            .newInstance(it as ArrayList<OrderItem>, bag?.taxType)
            .apply {
                setSharedElementTransition(this)
                show(this@CheckoutFragment.requireFragmentManager(), "CHECKOUT_ITEMS_FRAGMENT_TAG")
            }
        AnalyticsNewUtils.trackEvent(context,"my bag", "checkout", "my bag", "back")
    }

    /**
     * Methods, selected method, requested date and signature flag come from the first order item,
     * so nothing opens for an empty bag. The analytics event is sent even then, as "add" when no
     * method is set.
     */
    private fun onWrapperMethodShippingClick(v: View) {
        bag?.let {
            val deliveryTimeFrame = it.deliveryTimeFrame
            if (it.orderItems.isNotEmpty()) {
                val orderItem = it.orderItems.first()
                val fragment = ShippingMethodsFragment.newInstance(
                    orderItem.shippingMethods,
                    orderItem.shippingMethodId,
                    orderItem.requestedShipDate,
                    deliveryTimeFrame,
                    orderItem.signatureRequired
                )
                    .apply {
                        setSharedElementTransition(this)
                        setTargetFragment(this@CheckoutFragment, CHECKOUT_UPDATE_SHIPPING_METHOD_CODE)
                    }
                (activity as BaseActivity).fragmentTransaction(fragment, "SHIPPING_METHODS_FRAGMENT_TAG", false, true, v)
            }
        }
        val isMethodAdded = bag?.getShippingMethod() != null
        AnalyticsNewUtils.trackEvent(context,"shipping options", "checkout", "cart",
            if (isMethodAdded) "shipping options - edit" else "shipping options - add")
    }

    private fun onWrapperAddressShippingClick(v: View) {
        bag?.let {
            val currentCountry = countryNewAppSetting.get()
            val selectedAddress = it.getShippingAddress()
            // When no saved address fits the current country and the selected one is not valid
            // there, an address form opens instead of the list, and only when online. The form
            // answers through onAddSuccess or onUpdateSuccess.
            val availableAddresses = CheckoutAddressesAdapter.filterAddresses(it.addresses, currentCountry)
            if (availableAddresses.isEmpty() &&
                !CheckoutAddressesAdapter.isSelectedAddressValid(selectedAddress, currentCountry)
            ) {
                if (isConnected()) {
                    AddressFormFragment.newInstance(true, null,
                        (recyclerView.adapter as? CheckoutAddressesAdapter)?.itemCount == 0).apply {
                        setTargetFragment(this@CheckoutFragment, 0)
                        show(this@CheckoutFragment.requireFragmentManager(), CHECKOUT_FRAGMENT_TAG)
                    }
                } else {
                    ViewUtils.showToast(context, R.string.error_check_connection, Toast.LENGTH_SHORT)
                }
            } else {
                // The list screen returns the chosen ID through the shipping address request code
                // to updateShippingAddress.
                CheckoutAddressesFragment.newInstance(
                    availableAddresses as ArrayList<Address>,
                    selectedAddress
                ).apply {
                    setSharedElementTransition(this)
                    setTargetFragment(this@CheckoutFragment, CHECKOUT_UPDATE_SHIPPING_ADDRESS_CODE)
                    (this@CheckoutFragment.activity as? BaseActivity)?.fragmentTransaction(this, "CHECKOUT_SHIPPING_ADDRESSES_FRAGMENT_TAG", false, true, v)
                }
            }
        }
        val isAddressAdded = bag?.getShippingAddress() != null
        AnalyticsNewUtils.trackEvent(context,"shipping_address", "checkout", "cart",
            if (isAddressAdded) "shipping address - edit" else "shipping address - add")
    }

    private fun onWrapperMethodPaymentClick(v: View) {
        bag?.let {
            val fragment = PaymentMethodsFragment.newInstance(it).apply {
                setSharedElementTransition(this)
                // A bag that still needs payment uses the add code, otherwise the update code.
                // That choice decides which onActivityResult branch handles the result.
                if (it.paymentRequired) {
                    setTargetFragment(this@CheckoutFragment, CHECKOUT_ADD_PAYMENT_METHOD_CODE)
                } else {
                    setTargetFragment(this@CheckoutFragment, CHECKOUT_UPDATE_PAYMENT_METHOD_CODE)
                }
            }
            (activity as BaseActivity).fragmentTransaction(fragment, "PAYMENT_METHODS_FRAGMENT_TAG", false, true, v)
        }
        // A null or UNKNOWN method counts as missing and is tracked as "add".
        val isPaymentMethodMissing = bag?.getPaymentMethod().let { it == null || it == PaymentMethod.UNKNOWN }
        AnalyticsNewUtils.trackEvent(context,
            "payment type",
            "checkout",
            "cart",
            if (isPaymentMethodMissing) "payment type - add" else "payment type - edit"
        )
    }

    /**
     * Stores the result even when it is null. A null bag shows the full-page failure and a toast;
     * any other bag goes through the restriction checks before its status is set.
     */
    private fun onTransactionResult(bag: Bag?, status: Status) {
        val adapter = getAdapter()
        this.bag = bag
        bag?.let {
            checkForRestrictionsOrRemovedItems(it, status)
        } ?: run {
            adapter.updateAdapter(status = PageLoadFailed)
            ViewUtils.showToast(
                context,
                context?.getString(R.string.checkout_get_bag_error_unknown),
                Toast.LENGTH_SHORT
            )
        }
    }

    /**
     * With a row type, an expired session shows only the snackbar and leaves the adapter as it is,
     * while any other error marks that row failed with the server message. Without a row type, the
     * generic failure status is set and the message is shown as a toast.
     */
    private fun handleError(apiNewException: ApiNewException, status: Int? = null) {
        val adapter = getAdapter()
        L.e(this, apiNewException)
        if(status != null) {
            when (apiNewException.errorType) {
                ApiError.EXPIRED_SESSION -> showExpiredSessionMessage(apiNewException)
                else -> adapter.updateAdapter(
                    status = SectionLoadingFailed(status, apiNewException.message)
                )
            }
        } else {
            adapter.updateAdapter(status = SectionLoadingFailed())
            Toast.makeText(context, apiNewException.message, Toast.LENGTH_SHORT).show()
        }
    }

    private fun showExpiredSessionMessage(apiNewException: ApiNewException) {
        ApplicationUtils.showSnackbar(requireView(), getString(R.string.session_expired_error))
        L.e(this, apiNewException)
    }

    /**
     * Only the first value is used as the address ID. The update runs only while the list shows a
     * CheckoutAdapter.
     */
    private fun onAddressSelected(vararg addresses: String) {
        if (addresses.isEmpty()) {
            return
        }

        if (recyclerView.adapter is CheckoutAdapter) {
            val data = Intent().apply {
                putExtra(SHIPPING_ADDRESS_ID, addresses[0])
            }
            updateShippingAddress(data)
        }
    }

    override fun onAddSuccess(vararg optionalValues: String) {
        // An address added from the addresses list closes the list too, as picking one does.
        fragmentManager?.popBackStack("CHECKOUT_SHIPPING_ADDRESSES_FRAGMENT_TAG", FragmentManager.POP_BACK_STACK_INCLUSIVE)
        onAddressSelected(*optionalValues)
    }

    override fun onUpdateError() {
        view?.let { ApplicationUtils.showSnackbar(it, getString(R.string.account_error)) }
    }

    override fun onUpdateSuccess(vararg optionalValues: String) {
        onAddressSelected(*optionalValues)
    }

    /**
     * Checks run in priority order. No order items opens the removed-items dialog in
     * all-out-of-stock mode and forces EmptyBag. Removed items open that dialog but keep the given
     * status. No shipping methods with some hazardous items opens the restrictions dialog and sets
     * Hazmat.
     */
    private fun checkForRestrictionsOrRemovedItems(bag: Bag, status: Status) {
        when {
            bag.allOutOfStock() -> {
                openRemovedItemsFragment(true)
                updateStatusAndNotify(bag, EmptyBag)
            }
            bag.hasRemovedItems() -> {
                openRemovedItemsFragment()
                updateStatusAndNotify(bag, status)
            }
            !bag.shippingMethodsAvailable() && bag.someItemsHazardous() -> {
                openShippingRestrictionsFragment()
                updateStatusAndNotify(bag, Hazmat)
            }
            else -> {
                updateStatusAndNotify(bag, status)
            }
        }
    }

    private fun openRemovedItemsFragment(allOutOfStock: Boolean? = null) {
        val removedItems: List<RemovedItem>? = bag?.removedItems
        // An existing removed-items dialog is refreshed in place, so repeated results do not stack
        // dialogs. allOutOfStock only affects a newly created one.
        val fragment = fragmentManager?.findFragmentByTag(REMOVED_ITEMS_FRAGMENT_TAG)
        if (fragment is RemovedItemsFragment) {
            fragment.adapter?.updateData(removedItems.orEmpty())
        } else {
            RemovedItemsFragment
                .newInstance(removedItems.orEmpty(), allOutOfStock)
                .apply {
                    setTargetFragment(this@CheckoutFragment, CHECKOUT_UNAVAILABLE_ITEMS_ADDED_TO_WISH_LIST_CODE)
                    show(this@CheckoutFragment.requireFragmentManager(), REMOVED_ITEMS_FRAGMENT_TAG)
                }
        }
    }

    private fun openShippingRestrictionsFragment() {
        bag?.let {
            // Restrictions and removed items share one tag. A restrictions dialog already showing
            // is dismissed and replaced, but a RemovedItemsFragment under that tag stays.
            val fragment = fragmentManager?.findFragmentByTag(REMOVED_ITEMS_FRAGMENT_TAG)
            if (fragment is ShippingRestrictionsFragment) {
                fragment.dismiss()
            }
            ShippingRestrictionsFragment
                .newInstance(it.orderItems, bag.allItemsHazardous())
                .apply {
                    setTargetFragment(this@CheckoutFragment, CHECKOUT_UNAVAILABLE_ITEMS_ADDED_TO_WISH_LIST_CODE)
                    show(this@CheckoutFragment.requireFragmentManager(), REMOVED_ITEMS_FRAGMENT_TAG)
                }
        }
    }

    /**
     * An empty item list here means every item was removed as unavailable.
     */
    private fun Bag.allOutOfStock(): Boolean {
        return orderItems.isEmpty()
    }

    private fun Bag.hasRemovedItems(): Boolean {
        return removedItems.isNotNullOrEmpty()
    }

    /**
     * Runs the Adyen fingerprint on the token from the checkout reply. Any result other than a
     * fingerprint ends the attempt with a generic error.
     */
    private fun createFingerprint(fingerprintToken: String) {
        adyenAuthenticator.fingerprint(fingerprintToken) { result ->
            when (result) {
                is ThreeDSResult.Fingerprint -> {
                    sendFingerprint(result.value)
                }
                else -> {
                    setCheckoutError(getString(R.string.checkout_error_generic))
                }
            }
        }
    }

    /**
     * The challenge value is stored in the view model rather than sent here. onResume sends it
     * through sendChallenge.
     */
    private fun createChallenge(challengeToken: String) {
        adyenAuthenticator.challenge(challengeToken) { challengeResult ->
            when (challengeResult) {
                is ThreeDSResult.Challenge -> {
                    viewModel.challengeResult = challengeResult.value
                }
                else -> {
                    setCheckoutError(getString(R.string.checkout_error_generic))
                }
            }
        }
    }

    private fun sendFingerprint(fingerprintToken: String) {
        // The flag is set before the request so that the payment observer treats the reply as a
        // fingerprint step and checks out.
        sendFingerprint = true
        viewModel.updatePaymentInstruction(
            bag.getPaymentMethodOrUnknown(),
            token = fingerprintToken,
            parameters = mapOf(TOKEN_TYPE to FINGERPRINT)
        )
    }

    private fun sendChallenge() {
        sendChallengeToken = true
        viewModel.updatePaymentInstruction(
            bag.getPaymentMethodOrUnknown(),
            token = viewModel.challengeResult,
            parameters = mapOf(TOKEN_TYPE to CHALLENGE)
        )
        // Cleared after the request so the next onResume does not send the same challenge twice.
        viewModel.challengeResult = null
    }

    /**
     * The failure status keeps the current bag, so the page stays filled in around the error.
     */
    private fun setCheckoutError(checkoutError: String) {
        getAdapter().updateAdapter(bag, CheckoutFailed(checkoutError))
    }

    /**
     * The order recalculation reply arrives in the order-calculate observer, which hides the
     * progress bar again.
     */
    private fun clearOrderMessages() {
        showToolbarProgressBar()
        getAdapter().updateAdapter(status = PageLoading)
        viewModel.orderCalculateTransaction(true)
    }

    /**
     * No items can be bought, so the whole checkout activity closes.
     */
    override fun onAllItemsUnavailable() {
        activity?.finish()
    }

    override fun onFetchBag() {
        applyCheckoutProfile()
    }

    /**
     * Used for the first load, the adapter's retry and onFetchBag. The fast-checkout observer
     * hides the bar and sets the result status.
     */
    private fun applyCheckoutProfile() {
        showToolbarProgressBar()
        getAdapter().updateAdapter(status = PageLoading)
        viewModel.applyCheckoutProfile()
    }

    private fun showToolbarProgressBar() {
        toolbarProgressBar.visibility = View.VISIBLE
        // Recorded so hideToolbarProgressBar can keep the bar up for its minimum time.
        showProgressBarStartTime = Date().time
    }

    private fun hideToolbarProgressBar() {
        // Shown 500 ms ago gives a 900 ms delay; shown 2000 ms ago gives 0. A bar that is already
        // hidden schedules nothing.
        if (toolbarProgressBar.visibility == View.VISIBLE) {
            val timeDiff = Date().time - showProgressBarStartTime
            // Show the loading bar for a minimum of 1.4 seconds
            val timeToKeepTheLoadingBar = if (timeDiff < 1400) {
                1400 - timeDiff
            } else {
                0L
            }
            visibilityHandler = Handler().apply { postDelayed(hideProgressBarRunnable, timeToKeepTheLoadingBar) }
        }
    }

    private fun setDduAcceptance(accepted: Boolean) {
        dduAccepted = accepted
        // Revalidates at once so the adapter's checkout state follows the DDU checkbox.
        getAdapter().validateCheckout()
    }

    private fun openPrivacyPolicy() {
        val privacyPolicyUrl = requireContext().getString(R.string.privacy_policy_link)
        val language = languageNewAppSetting.get()
        val country = countryNewAppSetting.get()
        // The link resource is a format string filled with the language ISO code and the country,
        // in that order.
        val formattedUrl = String.format(privacyPolicyUrl, language?.iso, country)
        val page = UnknownWebPage(false, false, formattedUrl)
        val intent = Intent(requireActivity(), WebViewActivity::class.java).putExtra(
            "WEB_VIEW_TYPE",
            page as Serializable
        )
        startActivity(intent)
    }

    /**
     * Records the event for leaving checkout and returns false for every press.
     */
    override fun onBackPressIntercept(): Boolean {
        AnalyticsNewUtils.trackEvent(context, "back_from_checkout", "checkout", "cart", "back")
        return false
    }

    /**
     * Sets this fragment's return transition and the child's enter transition from the same
     * resource, so the shared row animates both ways.
     */
    private fun setSharedElementTransition(toFragment: Fragment) {
        val inflater = TransitionInflater.from(activity)
        sharedElementReturnTransition =
            inflater.inflateTransition(R.transition.shared_element_transition)
        toFragment.sharedElementEnterTransition =
            inflater.inflateTransition(R.transition.shared_element_transition)
    }

    /**
     * Builds the page from the first redirect parameter: key=value pairs with URL-encoded values,
     * joined by "&", where a null value becomes empty, so {a=1, b=x y} gives "a=1&b=x+y". POST
     * sends them as a body extra; other methods append a non-empty string as a query. The activity
     * starts the web view, so its result goes to the activity, which sets the flags onResume
     * reads.
     */
    private fun openWebView(url: String?, redirectParameters: List<RedirectParameter>?) {
        url?.let {
            val intent = Intent(context, CheckoutWebViewActivity::class.java)
            var redirectUrl = it

            redirectParameters?.firstOrNull()?.let { redirectParameter ->
                val postBody = redirectParameter.additionalParams
                    .map { parameter ->
                        "${parameter.key}=${parameter.value?.let { URLEncoder.encode(parameter.value, UTF_8) }.orEmpty()}"
                    }.joinToString(AND_SEPARATOR)
                if (redirectParameter.redirectMethod == POST) {
                    intent.putExtra("POST_BODY", postBody)
                } else {
                    if (postBody.isNotNullOrEmpty()) {
                        redirectUrl = "$redirectUrl?$postBody"
                    }
                }
            }

            UnknownWebPage(false, false, redirectUrl).let { page ->
                intent.data = Uri.parse(page.url)
                intent.putExtra("CHECKOUT_WEB_VIEW_PAGE", page)
                activity?.startActivityForResult(intent, CHECKOUT_WEB_VIEW_REDIRECT_REQUEST)
            }
        }
    }

    private fun openCheckoutConfirmationFragment(checkout: Checkout) {
        (activity as? BaseActivity)?.fragmentTransaction(
            CheckoutOrderConfirmationFragment.newInstance(checkout).apply {
                // Not added to the back stack, with a purchase request code as target.
                setTargetFragment(this@CheckoutFragment, CHECKOUT_PURCHASE_REQUEST_CODE)
            },
            CHECKOUT_CONFIRMATION_TAG,
            false,
            false
        )
    }

    /**
     * Bundle keys shared with the child screens that send results back, plus request codes that
     * onActivityResult dispatches on, so each code must stay unique.
     */
    companion object {

        const val AS_GUEST = "AS_GUEST"
        const val GUEST_EMAIL = "GUEST_EMAIL"
        const val CHECKOUT_FRAGMENT_TAG = "CHECKOUT_FRAGMENT_TAG"
        const val REMOVED_ITEMS_FRAGMENT_TAG = "REMOVED_ITEMS_FRAGMENT_TAG"
        const val SHIPPING_RESTRICTIONS_FRAGMENT_TAG = "REMOVED_ITEMS_FRAGMENT_TAG"
        const val BAG = "BAG"
        const val PAYMENT_METHOD = "PAYMENT_METHOD"
        const val WEB_VIEW_RESULT_ADDITIONAL_PARAMETERS = "WEB_VIEW_RESULT_ADDITIONAL_PARAMETERS"
        const val CUSTOMER_CARE_PHONE = "CUSTOMER_CARE_PHONE"
        const val CUSTOMER_CARE_EMAIL = "CUSTOMER_CARE_EMAIL"
        const val CHECKOUT_UPDATE_SHIPPING_ADDRESS_CODE = 2
        const val CHECKOUT_UPDATE_SHIPPING_METHOD_CODE = 3
        const val CHECKOUT_UPDATE_PACKAGING_AND_GIFTING_OPTIONS_CODE = 4
        const val CHECKOUT_ADD_PAYMENT_METHOD_CODE = 5
        const val CHECKOUT_UPDATE_PAYMENT_METHOD_CODE = 6
        const val CHECKOUT_WEB_VIEW_REDIRECT_REQUEST = 7
        const val CHECKOUT_PURCHASE_REQUEST_CODE = 10110
        const val AUTH_RESULT = "authResult"
        private const val CHECKOUT_CONFIRMATION_TAG = "CHECKOUT_CONFIRMATION_TAG"
        private const val CHALLENGE = "challenge"
        private const val POST = "POST"
        private const val PARES = "PaRes"
        private const val FINGERPRINT = "fingerprint"
        private const val AND_SEPARATOR = "&"
        private const val TOKEN_TYPE = "tokenType"
        private const val UTF_8 = "UTF8"
        private const val WALLET_ITEM = "WALLET_ITEM"
        private const val CHECKOUT = "CHECKOUT"

        const val GIFT_LABEL = "GIFT_LABEL"
        const val GIFT_MESSAGE = "GIFT_MESSAGE"

        const val SHIPPING_ADDRESS_ID = "SHIPPING_ADDRESS_ID"
        const val REQUESTED_SHIP_DATE = "REQUESTED_SHIP_DATE"
        const val REQUESTED_TIME_SLOT = "REQUESTED_TIME_SLOT"
        const val PACKAGING_OPTION = "PACKAGING_OPTION"
        const val IS_GIFT = "IS_GIFT"

        const val SHIPPING_METHOD_ID = "SHIPPING_METHOD_ID"
        const val API_TOKEN = "API_TOKEN"
        const val BRAND = "BRAND"
        const val SAVE_CARD = "SAVE_CARD"
        const val CVV_ENTERED = "CVV_ENTERED"
        const val PRIMARY = "PRIMARY"
        const val BILLING_ADDRESS_ID = "BILLING_ADDRESS_ID"
        const val LAST_FOUR_DIGITS = "LAST_FOUR_DIGITS"
        const val EXPIRY_YEAR = "EXPIRY_YEAR"
        const val EXPIRY_MONTH = "EXPIRY_MONTH"
        const val GATEWAY_TRANSACTION_TOKEN = "GATEWAY_TRANSACTION_TOKEN"
        const val PAY_PAL_USER_ACCOUNT_ID = "PAY_PAL_USER_ACCOUNT_ID"
        /**
         * Keys of the PayPal parameters in the web view result, matched in onResume.
         */
        const val PAY_PAL_TOKEN = "token"
        const val PAY_PAL_PAYER_ID = "PayerID"
        const val SIGNATURE_REQUIRED = "SIGNATURE_REQUIRED"
        const val CHECKOUT_RESTRICTED_ITEMS_REMOVED_FROM_BAG_CODE = 9
        const val CHECKOUT_SHIPPING_RESTRICTION_EDIT_ADDRESS = 10
        const val CHECKOUT_UNAVAILABLE_ITEMS_ADDED_TO_WISH_LIST_CODE = 8

        /**
         * Puts the guest flag and email in the arguments, where the view-model factory and
         * setState read them when there is no saved state.
         */
        fun newInstance(asGuest: Boolean, guestEmail: String?) = CheckoutFragment().apply {
            arguments = Bundle().apply {
                putBoolean(AS_GUEST, asGuest)
                putString(GUEST_EMAIL, guestEmail)
            }
        }
    }
}
