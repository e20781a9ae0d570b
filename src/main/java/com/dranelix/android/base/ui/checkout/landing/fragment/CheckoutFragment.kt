/*
 * Runs the checkout screen: a recycler list of checkout sections plus a bottom-sheet footer that
 * shows the order total, up to three item thumbnails and an expandable list of order items. Data
 * flows one way: the view model's bagState drives the footer and the toolbar progress bar, and
 * each item on its checkoutEvents stream is routed to a method that opens a dialog, a sub-screen,
 * a redirect web view or a 3DS step. User actions come from section view holders through the
 * listener and go to the view model, mostly followed by an interaction tracking call. Results from
 * the opened screens come back through fragment result listeners keyed by the companion's request
 * keys, and through the redirect activity-result launcher. Footer binding reads the lateinit
 * bottomSheetBehaviour, so it relies on onViewCreated having run first.
 */
package com.dranelix.android.base.ui.checkout.landing.fragment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.transition.TransitionInflater
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dranelix.analytics.constants.PageTypes
import com.dranelix.analytics.constants.ScreenNames
import com.dranelix.android.base.R
import com.dranelix.android.base.core.adyen.Adyen3DSAuthenticator
import com.dranelix.android.base.core.adyen.ThreeDSResult
import com.dranelix.android.base.databinding.FragmentCheckoutBinding
import com.dranelix.android.base.databinding.ViewCheckoutFooterHeaderBinding
import com.dranelix.android.base.ui.activity.CheckoutWebViewActivity
import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity
import com.dranelix.android.base.ui.activity.base.OnBackPressInterceptListener
import com.dranelix.android.base.ui.addressform.fragment.AddressFormFragment
import com.dranelix.android.base.ui.base.ProgressBarHandler
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.checkout.checkoutitems.adapter.CheckoutOrderItemAdapter
import com.dranelix.android.base.ui.fragment.checkout.CheckoutOrderConfirmationFragment
import com.dranelix.android.base.ui.checkout.landing.adapter.CheckoutAdapter
import com.dranelix.android.base.ui.checkout.landing.model.BillingAddressClicked
import com.dranelix.android.base.ui.checkout.landing.model.CheckoutBagState
import com.dranelix.android.base.ui.checkout.landing.model.CheckoutEvents
import com.dranelix.android.base.ui.checkout.landing.model.CheckoutStatus
import com.dranelix.android.base.ui.checkout.landing.model.ClearOrderMessages
import com.dranelix.android.base.ui.checkout.landing.model.CompletePurchaseClicked
import com.dranelix.android.base.ui.checkout.landing.model.CopyToClipboard
import com.dranelix.android.base.ui.checkout.landing.model.CreateChallenge
import com.dranelix.android.base.ui.checkout.landing.model.CreateFingerprint
import com.dranelix.android.base.ui.checkout.landing.model.DduAcceptanceChanged
import com.dranelix.android.base.ui.checkout.landing.model.DebugCompletePurchaseClicked
import com.dranelix.android.base.ui.checkout.landing.model.DebugRectifierClicked
import com.dranelix.android.base.ui.checkout.landing.model.DebugRemovedItemsClicked
import com.dranelix.android.base.ui.checkout.landing.model.DeletePromotionClicked
import com.dranelix.android.base.ui.checkout.landing.model.Failed
import com.dranelix.android.base.ui.checkout.landing.model.InitCheckout
import com.dranelix.android.base.ui.checkout.landing.model.Loading
import com.dranelix.android.base.ui.checkout.landing.model.OnBillingAgreementSelected
import com.dranelix.android.base.ui.checkout.landing.model.OnCopyToClipboard
import com.dranelix.android.base.ui.checkout.landing.model.OnSaveBillingAgreement
import com.dranelix.android.base.ui.checkout.landing.model.OpenAddressForm
import com.dranelix.android.base.ui.checkout.landing.model.OpenBillingAddress
import com.dranelix.android.base.ui.checkout.landing.model.OpenCheckoutConfirmation
import com.dranelix.android.base.ui.checkout.landing.model.OpenCvv
import com.dranelix.android.base.ui.checkout.landing.model.OpenNaptcha
import com.dranelix.android.base.ui.checkout.landing.model.OpenPackagingAndGifting
import com.dranelix.android.base.ui.checkout.landing.model.OpenPaymentMethods
import com.dranelix.android.base.ui.checkout.landing.model.OpenRedirectWebView
import com.dranelix.android.base.ui.checkout.landing.model.OpenRemovedItems
import com.dranelix.android.base.ui.checkout.landing.model.OpenShippingAddress
import com.dranelix.android.base.ui.checkout.landing.model.OpenShippingMethod
import com.dranelix.android.base.ui.checkout.landing.model.OpenShippingRestrictions
import com.dranelix.android.base.ui.checkout.landing.model.PackagingAndGiftingClicked
import com.dranelix.android.base.ui.checkout.landing.model.PaymentMethodsClicked
import com.dranelix.android.base.ui.checkout.landing.model.PromoTextChanged
import com.dranelix.android.base.ui.checkout.landing.model.SectionEvents
import com.dranelix.android.base.ui.checkout.landing.model.SetPromotionClicked
import com.dranelix.android.base.ui.checkout.landing.model.SetPromotionOnFocusChange
import com.dranelix.android.base.ui.checkout.landing.model.ShippingAddressClicked
import com.dranelix.android.base.ui.checkout.landing.model.ShippingMethodsClicked
import com.dranelix.android.base.ui.checkout.landing.model.ShowDefaultError
import com.dranelix.android.base.ui.checkout.landing.model.ShowSnackbar
import com.dranelix.android.base.ui.checkout.landing.model.Success
import com.dranelix.android.base.ui.checkout.landing.viewmodel.CheckoutViewModel
import com.dranelix.android.base.ui.checkout.paymentmethods.fragment.PaymentMethodsFragment
import com.dranelix.android.base.ui.checkout.shippingmethods.fragment.ShippingMethodsFragment
import com.dranelix.android.base.ui.checkout.shippingmethods.model.ShipmentStore
import com.dranelix.android.base.ui.cvvform.fragment.CvvFormFragment
import com.dranelix.android.base.ui.fragment.checkout.CheckoutAddressesFragment
import com.dranelix.android.base.ui.fragment.checkout.PackagingAndGiftingFragment
import com.dranelix.android.base.ui.fragment.checkout.RemovedItemsFragment
import com.dranelix.android.base.ui.fragment.checkout.ShippingRestrictionsFragment
import com.dranelix.android.base.ui.fragment.dialog.NaptchaDialogFragment
import com.dranelix.android.base.ui.presenter.webview.page.WebPage
import com.dranelix.android.base.utils.UrlUtils
import com.dranelix.android.base.utils.ViewUtils
import com.dranelix.android.base.utils.extensions.hideKeyboard
import com.dranelix.android.base.utils.extensions.isActive
import com.dranelix.android.base.utils.extensions.launchWithRepeat
import com.dranelix.android.base.utils.extensions.loadInto
import com.dranelix.android.base.utils.extensions.newFragmentTransaction
import com.dranelix.android.base.utils.extensions.withArguments
import com.dranelix.android.base.utils.model.ImageFactory
import com.dranelix.android.ui.extension.fadeInAnimation
import com.dranelix.android.ui.extension.fadeOutAnimation
import com.dranelix.android.ui.extension.isRTL
import com.dranelix.core.InputMode
import com.dranelix.domain.bag.model.ShipmentType
import com.dranelix.core.formatItemsCount
import com.dranelix.core.extensions.isNotNullOrEmpty
import com.dranelix.core.lifecycle.InputModeLifecycleObserver
import com.dranelix.core.resources.StringResource
import com.dranelix.core.resources.toString
import com.dranelix.core.utils.ApplicationUtils
import com.dranelix.core.utils.PriceFormatter
import com.dranelix.core.viewBinding
import com.dranelix.domain.checkout.model.AddPaymentInstruction
import com.obrario.sdk.account.address.model.Address
import com.obrario.sdk.account.order.model.PaymentInstruction
import com.obrario.sdk.account.order.model.PaymentMethod
import com.obrario.sdk.bag.model.Bag
import com.obrario.sdk.bag.model.Checkout
import com.obrario.sdk.bag.model.OrderItem
import com.obrario.sdk.bag.model.PackagingOption
import com.obrario.sdk.bag.model.PackagingOptionType
import com.obrario.sdk.bag.model.PaymentInformation
import com.obrario.sdk.bag.model.RemovedItem
import com.obrario.sdk.account.order.model.Amount
import com.obrario.sdk.product.model.Colour
import com.obrario.wcs.wallet.model.WalletItem
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import java.util.HashMap
import java.util.regex.Pattern
import javax.inject.Inject

/**
 * Hilt injects the two fields below when the fragment attaches, so they are ready in onCreate. The
 * fragment is registered as the activity's back-press intercept only between onResume and onPause.
 */
@AndroidEntryPoint
class CheckoutFragment : Hilt_CheckoutFragment<CheckoutViewModel>(), OnBackPressInterceptListener {

    /**
     * Initialised once in onCreate. Both of its 3DS steps, fingerprint and challenge, report
     * through callbacks that feed viewModel.onAdyenResult.
     */
    @Inject
    lateinit var adyen3DSAuthenticator: Adyen3DSAuthenticator
    /**
     * Shows and hides the toolbar progress bar as the bag state's status changes.
     */
    @Inject
    lateinit var progressBarHandler: ProgressBarHandler

    /**
     * Fragment-scoped through viewModels(). init is requested once per fragment instance in
     * onCreate, not once per view.
     */
    override val viewModel: CheckoutViewModel by viewModels()
    /**
     * Bound to the fragment's view. It is used only from view-lifecycle callbacks, collectors,
     * listeners or coroutines tied to viewLifecycleOwner.
     */
    private val binding by viewBinding(FragmentCheckoutBinding::bind)

    /**
     * Created with the fragment, so it outlives individual views. It is attached and given the
     * listener in setup, loses its event handler and recycler view in onDestroyView, and is
     * released only in onDestroy. Its callback scrolls the section list back to the top.
     */
    var checkoutAdapter: CheckoutAdapter? = CheckoutAdapter { scrollToTop() }
    /**
     * Feeds the bottom-sheet list; its contents are replaced through bindFooterOrderItems.
     */
    var checkoutOrderItemAdapter: CheckoutOrderItemAdapter? = CheckoutOrderItemAdapter()
    private var showProgressBarStartTime: Long = 0

    /**
     * Created in onViewCreated from checkoutBottomSheet. Reading it earlier, through
     * toggleFooterTitle, the header click listener or onDestroyView, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bottomSheetBehaviour: BottomSheetBehavior<View>

    override val layoutRes: Int = R.layout.fragment_checkout

    /**
     * Picks one of three footer layouts from the bag state. Failed with InitCheckout and no bag
     * gives the error title with a retry button. Loading, or any state with no bag, gives a
     * generic title, a cleared total and placeholder items. Otherwise the footer shows the full
     * total, thumbnails, the extra-count badge and an item-count title. For example, status
     * Failed, a transaction other than InitCheckout and a null bag reaches the else branch and
     * shows the placeholder layout, not the error.
     */
    fun bindFooter(state: CheckoutBagState) {
        with(binding.viewCheckoutFooterHeader) {
            if (state.status is Failed && state.transaction is InitCheckout && state.bag == null) {
                bindFooterError()
                bindFooterOrderItems(true, null)
            } else {
                val bagRemoved = state.bag == null
                val showInitialError = state.status is Loading || bagRemoved
                // Undo the error layout that an earlier bindFooterError call may have left
                // visible, before either remaining layout is applied.
                checkoutFooterErrorButton.visibility = View.GONE
                checkoutFooterTotalTitle.visibility = View.VISIBLE
                checkoutFooterTotalValue.visibility = View.VISIBLE
                if (showInitialError) {
                    // The total is disabled and its text cleared, so a stale amount from a
                    // previous state does not stay on screen while loading.
                    ViewUtils.enableDisableView(checkoutFooterTotalValue, false)
                    checkoutFooterTitle.text = requireContext().getString(R.string.checkout_footer_title)
                    checkoutFooterTotalValue.text = ""
                    // error = true asks getCheckoutOrderItems for the placeholder list, the same
                    // flag used by the error branch and the initial binding in onViewCreated.
                    bindFooterOrderItems(true, state.bag)
                } else {
                    ViewUtils.enableDisableView(checkoutFooterTotalValue, true)
                    // The view model derives the grand total, the colours used for thumbnails and
                    // the item count from the whole state.
                    val info = viewModel.buildCheckoutFooterInformation(state)
                    bindGrandTotal(info.grandTotal)
                    bindFooterOrderItems(bag = state.bag)
                    bindFooterImages(info.colours)
                    // colours.size counts every colour, while bindFooterImages fills at most three
                    // slots.
                    bindFooterCount(info.colours.size, info.itemsCount)
                    val itemsCount = info.itemsCount.formatItemsCount(
                        checkoutFooterTitle.isRTL,
                        viewModel.getLocale()
                    )
                    // Uses context?, so a detached fragment sets the title to null instead of
                    // throwing. The count is formatted for the title view's text direction and the
                    // view model's locale.
                    checkoutFooterTitle.text = context?.getString(R.string.checkout_footer_title_items)?.format(itemsCount)
                }
                // Applies the current sheet state. Collapsed shows thumbnails and hides the title;
                // any other state does the reverse. The error branch skips this because
                // bindFooterError sets the title itself.
                toggleFooterTitle(this)
            }
        }
    }

    /**
     * Badge for the items not covered by a colour. For example, 3 colours and 5 items shows 2.
     * Equal counts, or fewer items than colours, hide the circle.
     */
    private fun bindFooterCount(colourCount: Int, itemsCount: Int) {
        with(binding.viewCheckoutFooterHeader) {
            if (itemsCount > colourCount) {
                checkoutOrderCount.text = context?.getString(R.string.order_history_count)?.format(itemsCount - colourCount)
                checkoutFooterCountCircle.isVisible = true
            } else {
                checkoutFooterCountCircle.isVisible = false
            }
        }
    }

    /**
     * Swaps the footer to an error title with a retry button. Tapping retry switches the button to
     * its loading state and reruns viewModel.init with the screen title. The thumbnails are hidden
     * without animation and the title is forced fully opaque, because onSlide otherwise drives its
     * alpha; onSlide also stops changing the title while this button is visible.
     */
    private fun bindFooterError() {
        with(binding.viewCheckoutFooterHeader) {
            checkoutFooterTotalTitle.isVisible = false
            checkoutFooterTotalValue.isVisible = false
            toggleFooterImages(false)
            checkoutFooterTitle.text = getString(R.string.checkout_section_items_single_error_title)
            checkoutFooterTitle.alpha = 1f
            checkoutFooterTitle.isVisible = true
            with(checkoutFooterErrorButton) {
                isVisible = true
                showLoading(false)
                setOnClickListener {
                    showLoading(true)
                    viewModel.init(getTitle())
                }
            }
        }
    }

    /**
     * Fills the three fixed slots in order from the first three colours and sets the slots without
     * a colour to GONE. For example, with two colours slots 0 and 1 load images and slot 2 is
     * hidden. Using GONE matters because setVisibility skips GONE views, so sheet toggling never
     * reveals an empty slot.
     */
    private fun bindFooterImages(colours: List<Colour>) {
        for (index in 0 until 3) {
            val colour = colours.getOrNull(index)
            val footerImage = getFooterImage(index)
            if (colour != null) {
                footerImage.setBackgroundColor(requireContext().getColor(R.color.border_grey))
                footerImage.visibility = View.VISIBLE
                setImageUrl(footerImage, colour)
            } else {
                footerImage.visibility = View.GONE
            }
        }
    }

    /**
     * Maps indices 0 to 2 to the three slots; any other index falls back to the first slot. The
     * only caller passes 0 to 2.
     */
    private fun getFooterImage(index: Int) = with(binding.viewCheckoutFooterHeader) {
        when (index) {
            0 -> checkoutFooterItemOne
            1 -> checkoutFooterItemTwo
            2 -> checkoutFooterItemThree
            else -> checkoutFooterItemOne
        }
    }

    /**
     * The view model builds the list; this method only submits it. With the defaults, error false
     * and bag null, the list is built from no bag.
     */
    private fun bindFooterOrderItems(error: Boolean = false, bag: Bag? = null) {
        checkoutOrderItemAdapter?.submitList(viewModel.getCheckoutOrderItems(error, bag))
    }

    /**
     * Shows a total only when an amount with a non-empty currency exists; otherwise the previous
     * text is left as it is. Amount and divisor are passed separately to PriceFormatter, together
     * with the currency and the view model's locale.
     */
    private fun bindGrandTotal(grandTotal: Amount?) {
        if (grandTotal != null && grandTotal.currency.isNotNullOrEmpty()) {
            val grandTotalFormattedAmount = PriceFormatter.format(
                grandTotal.amount,
                grandTotal.divisor,
                grandTotal.currency,
                viewModel.getLocale(),
                true,
            )
            binding.viewCheckoutFooterHeader.checkoutFooterTotalValue.text = grandTotalFormattedAmount
        }
    }

    private fun setImageUrl(imageView: ImageView, colour: Colour) {
        // The target size is the product_image_ratio string parsed as a float, multiplied by the
        // tab height in pixels and truncated. For example, a ratio of 1.5 and 48 px gives 72. A
        // non-numeric ratio string throws NumberFormatException.
        val imageSize = (requireContext().resources.getString(R.string.product_image_ratio).toFloat() * requireContext().resources.getDimensionPixelSize(R.dimen.standard_tabs_height)).toInt()
        val imageList = ImageFactory.getFinalImages(colour, imageSize)
        // The first image for that size is cleaned up. When there is none, an empty string is
        // loaded instead.
        val imageUrl = UrlUtils.cleanupUrl(imageList.firstOrNull()?.url)
        imageView.loadInto(imageUrl.orEmpty(), ImageView.ScaleType.CENTER)
    }

    /**
     * Failed and Success hide the bar and Loading shows it. Any other status leaves the bar as it
     * is.
     */
    fun bindProgressToolbar(status: CheckoutStatus) {
        if (status is Failed || status is Success) {
            hideToolbarProgressBar()
        } else if (status is Loading) {
            showToolbarProgressBar()
        }
    }

    /**
     * Puts a fixed debug label with the order ID and number on the clipboard. A null number is
     * written as the text null.
     */
    private fun copyToClipboardMessage(orderId: String, orderNumber: String?) {
        ApplicationUtils.copyToClipboard(
            "ORDER",
            "ID - $orderId, NUMBER - $orderNumber",
            "DEBUG - order ID and number copied to clipboard"
        )
    }

    /**
     * Starts the 3DS challenge with the event's token and action. Its result goes to the same view
     * model sink as the fingerprint step below.
     */
    private fun createChallenge(token: String, action: String) {
        adyen3DSAuthenticator.challenge(token, action) { result: ThreeDSResult ->
            viewModel.onAdyenResult(result)
        }
    }

    private fun createFingerprint(token: String, action: String) {
        adyen3DSAuthenticator.fingerprint(token, action) { result: ThreeDSResult ->
            viewModel.onAdyenResult(result)
        }
    }

    /**
     * Each user-driven action below forwards to the view model first and then records an
     * interaction, in that order.
     */
    private fun deletePromotion(promotion: String) {
        viewModel.deletePromotion(promotion)
        viewModel.trackInteraction()
    }

    /**
     * Routes each one-off event from checkoutEvents to the method that opens the matching screen
     * or performs the matching action. OpenAddressForm is inverted on the way: isBillingForm false
     * means the shipping form request key is used.
     */
    fun handleCheckoutEvents(event: CheckoutEvents) {
        when (event) {
            is CopyToClipboard -> copyToClipboardMessage(event.orderId, event.orderNumber)
            is CreateChallenge -> createChallenge(event.threeDsToken, event.action)
            is CreateFingerprint -> createFingerprint(event.threeDsToken, event.action)
            is OpenAddressForm -> openAddressForm(!event.isBillingForm, event.allowCountryChange)
            is OpenBillingAddress -> openBillingAddresses(event.addressList, event.billingAddress, event.preferredAddress)
            is OpenCheckoutConfirmation -> openCheckoutConfirmation(event.checkout)
            is OpenCvv -> openCvv(event.creditCardDetails, event.cvvRegex)
            is OpenNaptcha -> openNaptcha()
            is OpenPackagingAndGifting -> openPackagingAndGifting(event.packageOptions, event.isGift, event.packagingOptionType, event.giftLabel, event.giftMessage)
            is OpenPaymentMethods -> openPaymentMethods(event.paymentInformation, event.savedCards, event.paymentInstruction)
            is OpenRedirectWebView -> openRedirectWebview(event.url, event.postData)
            is OpenRemovedItems -> openRemovedItems(event.items, event.error)
            is OpenShippingAddress -> openShippingAddresses(event.addresses, event.currentAddress, event.billingAddress)
            is OpenShippingMethod -> openShippingMethods(event.bag)
            is OpenShippingRestrictions -> openShippingRestrictions(event.items, event.openBag, event.clearCheckout)
            is ShowDefaultError -> showDefaultError()
            is ShowSnackbar -> showSnackbarMessage(event.message)
        }
    }

    private fun hideToolbarProgressBar() {
        with(binding.checkoutToolbarProgressBar) {
            progressBarHandler.hideToolbarProgressBar(this)
        }
    }

    /**
     * Opens billing addresses indirectly: the view model answers with an OpenBillingAddress event
     * that handleCheckoutEvents routes back here.
     */
    private fun onBillingAddressClicked() {
        viewModel.onBillingAddressClicked()
        viewModel.trackInteraction()
    }

    private fun onClearOrderMessagesClicked() {
        // Order messages are cleared by refreshing the bag with true, the same argument used after
        // the removed-items dialog returns.
        viewModel.refreshBag(true)
        viewModel.trackInteraction()
    }

    /**
     * Starts the purchase, then records the button click, the interaction and the purchase, in
     * that order. trackPurchase is also called after a successful redirect in
     * handleRedirectResult.
     */
    private fun onCompletePurchaseClicked() {
        viewModel.onCompletePurchase(requireContext())
        viewModel.trackPurchaseButtonClicked()
        viewModel.trackInteraction()
        viewModel.trackPurchase()
    }

    private fun onDduAcceptanceChanged(hasUserAcceptedDduConsents: Boolean) {
        viewModel.onDduAcceptanceChanged(hasUserAcceptedDduConsents)
        viewModel.trackInteraction()
    }

    /**
     * The debug hooks below are reached from debug section events; init failure is also reachable
     * from the long-press listener that setup installs when isDebugEnabled is true.
     */
    private fun onDebugCompletePurchase() {
        viewModel.debugCompletePurchase()
    }

    private fun onDebugInitFailed() {
        viewModel.debugInitFailed()
    }

    private fun onDebugRectifierClicked() {
        viewModel.debugRectifier()
    }

    private fun onDebugRemovedItems() {
        viewModel.debugRemovedItems()
    }

    /**
     * Hides the keyboard when the promo field loses focus; gaining focus does nothing.
     */
    private fun onFocusChange(hasFocus: Boolean) {
        if (!hasFocus) {
            requireActivity().hideKeyboard()
        }
    }

    private fun onPackagingAndGiftingClicked() {
        viewModel.onPackagingAndGiftingClicked()
        viewModel.trackInteraction()
    }

    private fun onPaymentMethodsClicked() {
        viewModel.onPaymentMethodsClicked()
        viewModel.trackInteraction()
    }

    /**
     * Forwards each text change without an interaction tracking call, unlike the other section
     * actions.
     */
    private fun onPromoTextChanged(text: String?) {
        viewModel.onPromoTextChanged(text)
    }

    private fun onShippingAddressClicked() {
        viewModel.onShippingAddressClicked()
        viewModel.trackInteraction()
    }

    private fun onShippingMethodClicked() {
        viewModel.onShippingMethodClicked()
        viewModel.trackInteraction()
    }

    /**
     * Shows the address form as a dialog on the parent fragment manager. The request key decides
     * which listener in setup handles the result: the shipping form key leads to
     * updateShippingAddress and the billing form key to updateBillingAddress.
     * trackShippingAddressClicked is recorded for both kinds.
     */
    private fun openAddressForm(isShippingAddress: Boolean, allowCountrySelection: Boolean) {
        AddressFormFragment.newInstance(
            lookupEnabled = true,
            hasDefaultAddress = false,
            allowCountrySelection = allowCountrySelection,
            requestKeyOverride = if (isShippingAddress) CHECKOUT_SHIPPING_ADDRESS_FORM_REQUEST_KEY else CHECKOUT_BILLING_ADDRESS_FORM_REQUEST_KEY,
        ).show(
            parentFragmentManager,
            CHECKOUT_FRAGMENT_TAG
        )
        viewModel.trackShippingAddressClicked()
    }

    /**
     * Pushes the address list onto the back stack. The selected billing address is preselected and
     * the shipping address is given for comparison. The pick comes back under
     * CHECKOUT_BILLING_ADDRESSES_REQUEST_KEY. No click tracking is recorded here, unlike the
     * shipping path.
     */
    private fun openBillingAddresses(addresses: List<Address>, selectedBillingAddress: Address?, selectedShippingAddress: Address?) {
        val checkoutAddressesFragment = CheckoutAddressesFragment.newInstance(
            addresses = addresses,
            selectedAddress = selectedBillingAddress,
            selectedAddressToCompare = selectedShippingAddress,
            requestKey = CHECKOUT_BILLING_ADDRESSES_REQUEST_KEY,
            paymentMethod = viewModel.getPaymentMethod(),
        )
        activity?.newFragmentTransaction(
            checkoutAddressesFragment,
            "CHECKOUT_SHIPPING_ADDRESSES_FRAGMENT_TAG",
            false,
            addToBackStack = true
        )
    }

    /**
     * Opened with addToBackStack = false, unlike the other sub-screens opened here.
     */
    private fun openCheckoutConfirmation(checkout: Checkout) {
        val checkoutConfirmationFragment = CheckoutOrderConfirmationFragment.newInstance(checkout)
        activity?.newFragmentTransaction(
            checkoutConfirmationFragment,
            "CHECKOUT_ORDER_CONFIRMATION_FRAGMENT_TAG",
            false,
            addToBackStack = false
        )
    }

    /**
     * Shows the CVV dialog with a new transaction on the activity's fragment manager. The CVV
     * listener in setup reruns onCompletePurchase with the value entered. Nothing happens if the
     * fragment has no activity.
     */
    private fun openCvv(cardDetails: WalletItem, cvvRegex: Pattern?) {
        activity?.supportFragmentManager
            ?.beginTransaction()
            ?.let { transaction ->
                CvvFormFragment
                    .newInstance(cardDetails, cvvRegex)
                    .show(transaction, "CVV_DIALOG_FRAGMENT_TAG")
            }
    }

    /**
     * Tagged with this class's simple name. A verified result under NAPTCHA_RESULT_KEY resubmits
     * the promotion.
     */
    private fun openNaptcha() {
        NaptchaDialogFragment.newInstance().show(
            parentFragmentManager,
            CheckoutFragment::class.java.simpleName
        )
    }

    /**
     * The current packaging type, gift flag, label and message are passed in so that the screen
     * opens with them. Its result comes back under CHECKOUT_PACKAGING_AND_GIFTING_REQUEST_KEY.
     */
    private fun openPackagingAndGifting(packagingOptions: List<PackagingOption>, isGift: Boolean, packagingOptionType: PackagingOptionType? = null, giftLabel: String? = null, giftMessage: String? = null) {
        val fragment = PackagingAndGiftingFragment.newInstance(
            packagingOptions = packagingOptions,
            packagingOptionType = packagingOptionType,
            isGift = isGift,
            giftLabel = giftLabel,
            giftMessage = giftMessage
        )
        activity?.newFragmentTransaction(
            fragment,
            "PACKAGING_AND_GIFTING_TAG",
            false,
            addToBackStack = true
        )
        viewModel.trackPackagingAndGiftingClicked()
    }

    /**
     * The options, saved cards and current instruction are passed in. A chosen instruction comes
     * back under CHECKOUT_PAYMENT_METHODS_REQUEST_KEY.
     */
    private fun openPaymentMethods(paymentOptions: List<PaymentInformation>, savedCards: List<WalletItem>, selectedPaymentInstruction: PaymentInstruction?) {
        val paymentMethodsFragment = PaymentMethodsFragment.newInstance(paymentOptions, savedCards, selectedPaymentInstruction)
        activity?.newFragmentTransaction(
            paymentMethodsFragment,
            "PAYMENT_METHODS_FRAGMENT_TAG",
            false,
            addToBackStack = true
        )
        viewModel.trackPaymentMethodsClicked()
    }

    /**
     * Registered as a property initializer because the Activity Result API needs registration
     * before the fragment is created. Every result is handled by handleRedirectResult.
     */
    private val redirect = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
        handleRedirectResult(activityResult)
    }

    /**
     * Builds the web view intent. The POST body is added only when non-empty. The URL is set both
     * as the intent data and inside an UnknownWebPage extra that does not require login. A null
     * URL is passed on as an empty string.
     */
    private fun openRedirectWebview(url: String?, params: String?) {
        val intent = Intent(requireContext(), CheckoutWebViewActivity::class.java).apply {
            if (params.isNotNullOrEmpty()) {
                putExtra("POST_BODY", params)
            }
            val page = WebPage.UnknownWebPage(needsLogin = false, url = url.orEmpty())
            data = Uri.parse(page.url)
            putExtra("CHECKOUT_WEB_VIEW_PAGE", page)
        }
        redirect.launch(intent)
    }

    /**
     * If the dialog is already open, only its list is replaced; the allItemsUnavailable flag is
     * applied only when a new dialog is created, so an open dialog keeps its first value.
     */
    private fun openRemovedItems(removedItems: List<RemovedItem>, allItemsUnavailable: Boolean = false) {
        val fragment = parentFragmentManager.findFragmentByTag("REMOVED_ITEMS_FRAGMENT_TAG")
        if (fragment is RemovedItemsFragment) {
            fragment.adapter?.updateData(removedItems)
        } else {
            RemovedItemsFragment.newInstance(removedItems, allItemsUnavailable)
                .show(parentFragmentManager, "REMOVED_ITEMS_FRAGMENT_TAG")
        }
    }

    /**
     * Mirror of openBillingAddresses with the roles swapped: shipping is preselected, billing is
     * compared, and the result returns under the shipping addresses key. Unlike the billing path,
     * it also records the shipping address click.
     */
    private fun openShippingAddresses(addresses: List<Address>, selectedShippingAddress: Address?, selectedBillingAddress: Address?) {
        CheckoutAddressesFragment.newInstance(
            addresses = addresses,
            selectedAddress = selectedShippingAddress,
            selectedAddressToCompare = selectedBillingAddress,
            requestKey = CHECKOUT_SHIPPING_ADDRESSES_REQUEST_KEY,
            paymentMethod = viewModel.getPaymentMethod(),
        ).also { fragment ->
            activity?.newFragmentTransaction(
                fragment,
                "CHECKOUT_SHIPPING_ADDRESSES_FRAGMENT_TAG",
                false,
                addToBackStack = true
            )
        }
        viewModel.trackShippingAddressClicked()
    }

    /**
     * The whole bag is handed over. The chosen stores come back under
     * CHECKOUT_SHIPPING_METHOD_REQUEST_KEY.
     */
    private fun openShippingMethods(bag: Bag) {
        val fragment = ShippingMethodsFragment.newInstance(bag)
        activity?.newFragmentTransaction(
            fragment,
            "SHIPPING_METHODS_FRAGMENT_TAG",
            false,
            addToBackStack = true
        )
        viewModel.trackShippingMethodClicked()
    }

    /**
     * Unlike removed items, an open dialog is dismissed and a new one is always shown, so the
     * latest items and flags replace the old ones.
     */
    private fun openShippingRestrictions(orderItems: List<OrderItem>, allItemsHazardous: Boolean, isUserAuthenticated: Boolean = false) {
        val fragment = parentFragmentManager.findFragmentByTag("SHIPPING_RESTRICTIONS_FRAGMENT_TAG")
        if (fragment is ShippingRestrictionsFragment) {
            fragment.dismiss()
        }

        ShippingRestrictionsFragment.newInstance(orderItems, allItemsHazardous, isUserAuthenticated)
            .show(parentFragmentManager, "SHIPPING_RESTRICTIONS_FRAGMENT_TAG")
    }

    /**
     * Maps the web view result onto the view model. RESULT_OK with a parameter map counts as a
     * redirect success and records the purchase, while RESULT_OK without a map reports
     * onRedirectError(true). RESULT_CANCELED passes the authResult extra, which is false when the
     * extra or the data is missing. Any other code reports onRedirectError(false).
     */
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    private fun handleRedirectResult(activityResult: ActivityResult) {
        when (activityResult.resultCode) {
            Activity.RESULT_OK -> {
                // From API 33 the typed getSerializableExtra is used; older versions use the
                // deprecated call with a safe cast, so a value of another type becomes null.
                val additionalParameters = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    activityResult.data?.getSerializableExtra(WEB_VIEW_RESULT_ADDITIONAL_PARAMETERS, HashMap::class.java)
                } else {
                    activityResult.data?.getSerializableExtra(WEB_VIEW_RESULT_ADDITIONAL_PARAMETERS) as? HashMap<*, *>
                }

                if (additionalParameters != null) {
                    // Unchecked cast: the map's keys and values are required to be Strings.
                    viewModel.onRedirectSuccess(additionalParameters as HashMap<String, String>)
                    viewModel.trackPurchase()
                } else {
                    viewModel.onRedirectError(true)
                }
            }
            Activity.RESULT_CANCELED -> {
                val isAuthResult = activityResult.data?.getBooleanExtra("authResult", false) ?: false
                viewModel.onRedirectError(isAuthResult)
            }
            else -> viewModel.onRedirectError(false)
        }
    }

    private fun saveBillingAgreement(saveBillingAgreement: Boolean) {
        viewModel.saveBillingAgreement(saveBillingAgreement)
        viewModel.trackInteraction()
    }

    /**
     * Launched in the view lifecycle scope, so the scroll runs while the view exists and is
     * cancelled with it.
     */
    private fun scrollToTop() {
        viewLifecycleOwner.lifecycleScope.launch {
            binding.checkoutRecyclerView.scrollToPosition(0)
        }
    }

    /**
     * The keyboard is hidden before the promotion is submitted.
     */
    private fun setPromotion(promotion: String) {
        requireActivity().hideKeyboard()
        viewModel.setPromotion(requireContext(), promotion)
        viewModel.trackInteraction()
    }

    /**
     * Views that are GONE are never changed, so slots hidden by bindFooterImages stay hidden
     * whatever is requested. With isToggle the view fades in or out; without it, the view switches
     * between VISIBLE and INVISIBLE and keeps its layout space.
     */
    private fun setVisibility(view: View, shouldBeVisible: Boolean, isToggle: Boolean) {
        if (view.visibility == View.GONE) {
            return
        } else if (isToggle) {
            if (shouldBeVisible) {
                view.fadeInAnimation()
            } else {
                view.fadeOutAnimation()
            }
        } else {
            view.visibility = if (shouldBeVisible) View.VISIBLE else View.INVISIBLE
        }
    }

    /**
     * Generic failure feedback: a short toast with the connection error string.
     */
    private fun showDefaultError() {
        ViewUtils.showToast(context, R.string.error_check_connection, Toast.LENGTH_SHORT)
    }

    /**
     * Skipped when there is no view. The StringResource is resolved with the fragment's context.
     */
    private fun showSnackbarMessage(message: StringResource) {
        view?.let { view ->
            ApplicationUtils.showSnackbar(view, message.toString(requireContext()))
        }
    }

    /**
     * Hands the handler this fragment's isActive() result together with the bar.
     */
    private fun showToolbarProgressBar() {
        with(binding.checkoutToolbarProgressBar) {
            progressBarHandler.showToolbarProgressBar(isActive(), this)
        }
    }

    /**
     * Applies the same request to the three thumbnail slots and the count circle. Animation is off
     * unless asked for, as onSlide does when the sheet reaches fully collapsed.
     */
    private fun toggleFooterImages(isExpanded: Boolean, isAnimationEnabled: Boolean = false) {
        with(binding.viewCheckoutFooterHeader) {
            setVisibility(checkoutFooterItemOne, isExpanded, isAnimationEnabled)
            setVisibility(checkoutFooterItemTwo, isExpanded, isAnimationEnabled)
            setVisibility(checkoutFooterItemThree, isExpanded, isAnimationEnabled)
            setVisibility(checkoutFooterCountCircle, isExpanded, isAnimationEnabled)
        }
    }

    /**
     * Only STATE_COLLAPSED shows the thumbnails. Every other sheet state, dragging and settling
     * included, shows the title instead.
     */
    private fun toggleFooterTitle(viewHolder: ViewCheckoutFooterHeaderBinding) {
        if (bottomSheetBehaviour.state == BottomSheetBehavior.STATE_COLLAPSED) {
            toggleFooterImages(true)
            viewHolder.checkoutFooterTitle.isVisible = false
        } else {
            toggleFooterImages(false)
            viewHolder.checkoutFooterTitle.isVisible = true
        }
    }

    private fun updatePayPalPaymentMethod(isBillingAgreementSelected: Boolean, billingAgreement: String?) {
        viewModel.updatePayPalPaymentMethod(isBillingAgreementSelected, billingAgreement)
        viewModel.trackInteraction()
    }

    /**
     * Only records the back press. It returns false in every case.
     */
    override fun onBackPressIntercept(): Boolean {
        viewModel.trackBackPressed()
        return false
    }

    /**
     * Page type and screen name are read from the view model on each access rather than stored.
     */
    override val pageType: PageTypes get() = viewModel.getPageType()
    override val screenName: ScreenNames get() = viewModel.getScreenName()
    /**
     * Also passed to viewModel.init from onCreate and from the footer retry button.
     */
    override fun getTitle() = getString(R.string.purchase_path)

    /**
     * Runs three collectors in separate launches inside launchWithRepeat on the view lifecycle:
     * two read bagState, one for the footer and one for toolbar progress, and one reads
     * checkoutEvents. Separate launches keep one collector from holding up the others.
     */
    override fun observeState() {
        super.observeState()

        viewLifecycleOwner.launchWithRepeat {
            launch { viewModel.bagState.collect { state -> bindFooter(state) } }
            launch { viewModel.bagState.collect { state -> bindProgressToolbar(state.status) } }
            launch { viewModel.checkoutEvents.collect { event -> handleCheckoutEvents(event) } }
        }
    }

    /**
     * The 3DS authenticator is initialised and checkout init is requested here, once per fragment
     * instance, so rebuilding the view after returning from a back-stack sub-screen does not start
     * checkout again. The exit transition is a fade.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adyen3DSAuthenticator.init()
        viewModel.init(getTitle())

        val transition = TransitionInflater.from(requireContext())
        this.exitTransition = transition.inflateTransition(android.R.transition.fade)
    }

    /**
     * Drops the section adapter only after onDestroyView has detached it.
     */
    override fun onDestroy() {
        checkoutAdapter = null
        super.onDestroy()
    }

    /**
     * Undoes the view-bound wiring: the adapter loses its event handler, the sheet callback that
     * touches binding is removed, and both recycler views release their adapters so none of them
     * is held after the view is gone.
     */
    override fun onDestroyView() {
        checkoutAdapter?.unregisterEventHandler()
        bottomSheetBehaviour.removeBottomSheetCallback(bottomSheetCallback)
        binding.checkoutRecyclerView.adapter = null
        binding.checkoutBottomSheetRecyclerView.adapter = null
        super.onDestroyView()
    }

    /**
     * Paired with onResume, so the intercept is active only while this fragment is resumed.
     */
    override fun onPause() {
        super.onPause()
        (activity as? BaseActionBarActivity)?.clearOnBackPressIntercept(this)
    }

    /**
     * Registers the intercept only when the host activity reports isActive().
     */
    override fun onResume() {
        super.onResume()
        (activity as? BaseActionBarActivity)?.let { activity ->
            if (activity.isActive()) {
                activity.setOnBackPressIntercept(this)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Switches the window to adjust-resize input mode, with the observer tied to the view
        // lifecycle.
        viewLifecycleOwner.lifecycle.addObserver(InputModeLifecycleObserver(activity?.window, InputMode.ADJUST_RESIZE))

        bottomSheetBehaviour = BottomSheetBehavior.from(binding.checkoutBottomSheet)
        bottomSheetBehaviour.addBottomSheetCallback(bottomSheetCallback)
        binding.checkoutBottomSheetRecyclerView.adapter = checkoutOrderItemAdapter
        // Tapping the header flips the sheet between expanded and collapsed. Taps while it is
        // dragging or settling are ignored.
        binding.viewCheckoutFooterHeader.root.setOnClickListener {
            if (bottomSheetBehaviour.state == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehaviour.state = BottomSheetBehavior.STATE_COLLAPSED
            } else if (bottomSheetBehaviour.state == BottomSheetBehavior.STATE_COLLAPSED) {
                bottomSheetBehaviour.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        // Shows placeholder items before the first bag state arrives.
        bindFooterOrderItems(true)
        viewModel.trackScreen(CheckoutFragment::class.java.simpleName)
    }

    /**
     * Attaches the section adapter and its listener, then registers one result listener per
     * sub-screen on the activity's supportFragmentManager. Each is bound to viewLifecycleOwner, so
     * it is removed when the view is destroyed.
     */
    override fun setup() {
        super.setup()
        binding.checkoutRecyclerView.adapter = checkoutAdapter
        checkoutAdapter?.registerEventHandler(listener)

        if (viewModel.isDebugEnabled()) {
            // Debug only. The listener returns false, so the long press is not consumed.
            binding.viewCheckoutFooterHeader.root.setOnLongClickListener {
                onDebugInitFailed()
                false
            }
        }

        // The address ID may be null. The override flag defaults to false when it is absent.
        activity?.supportFragmentManager?.setFragmentResultListener(CHECKOUT_SHIPPING_ADDRESSES_REQUEST_KEY, viewLifecycleOwner) { _, bundle ->
            viewModel.updateShippingAddress(
                addressId = bundle.getString("ADDRESS_ID"),
                shouldOverrideAddress = bundle.getBoolean("ADDRESS_OVERRIDE_REQUIRED", false)
            )
        }

        // The form returns only an address ID; the override flag keeps the view model's default.
        activity?.supportFragmentManager?.setFragmentResultListener(CHECKOUT_SHIPPING_ADDRESS_FORM_REQUEST_KEY, viewLifecycleOwner) { _, bundle ->
            viewModel.updateShippingAddress(
                addressId = bundle.getString("ADDRESS_ID")
            )
        }

        // Reads the chosen stores map and ignores the result when it is missing or of another
        // type. The unchecked cast requires ShipmentType keys and ShipmentStore values.
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        activity?.supportFragmentManager?.setFragmentResultListener(CHECKOUT_SHIPPING_METHOD_REQUEST_KEY, viewLifecycleOwner) { _, bundle ->
            val storeIds = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable(SHIPMENT_METHOD_STORES, HashMap::class.java)
            } else {
                bundle.getSerializable(SHIPMENT_METHOD_STORES) as? HashMap<*, *>
            }

            if (storeIds != null) {
                viewModel.updateShippingMethod(storeIds as HashMap<ShipmentType, ShipmentStore>)
            }
        }

        // isGift is null when the key is absent, so a missing flag can be told apart from false.
        // The packaging type is null when it is missing or of another type.
        activity?.supportFragmentManager?.setFragmentResultListener(CHECKOUT_PACKAGING_AND_GIFTING_REQUEST_KEY, viewLifecycleOwner) { _, bundle ->
            viewModel.updatePackagingAndGiftingOptions(
                packagingOptionType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getSerializable("PACKAGING_OPTION", PackagingOptionType::class.java)
                } else {
                    bundle.getSerializable("PACKAGING_OPTION") as? PackagingOptionType
                },
                isGift = if (bundle.containsKey("IS_GIFT")) bundle.getBoolean("IS_GIFT") else null,
                giftLabel = bundle.getString("GIFT_LABEL"),
                giftMessage = bundle.getString("GIFT_MESSAGE")
            )
        }

        // A missing or mistyped instruction is ignored and the view model is not called.
        activity?.supportFragmentManager?.setFragmentResultListener(CHECKOUT_PAYMENT_METHODS_REQUEST_KEY, viewLifecycleOwner) { _, bundle ->
            val addPaymentInstruction = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(ADD_PAYMENT_INSTRUCTION, AddPaymentInstruction::class.java)
            } else {
                bundle.getParcelable(ADD_PAYMENT_INSTRUCTION) as? AddPaymentInstruction
            }

            if (addPaymentInstruction != null) {
                viewModel.addPaymentInstruction(addPaymentInstruction)
            }
        }

        // Same shape as the shipping addresses result, applied to the billing address.
        activity?.supportFragmentManager?.setFragmentResultListener(CHECKOUT_BILLING_ADDRESSES_REQUEST_KEY, viewLifecycleOwner) { _, bundle ->
            viewModel.updateBillingAddress(
                addressId = bundle.getString("ADDRESS_ID"),
                shouldOverrideAddress = bundle.getBoolean("ADDRESS_OVERRIDE_REQUIRED", false)
            )
        }

        // The form returns only an address ID.
        activity?.supportFragmentManager?.setFragmentResultListener(CHECKOUT_BILLING_ADDRESS_FORM_REQUEST_KEY, viewLifecycleOwner) { _, bundle ->
            viewModel.updateBillingAddress(bundle.getString("ADDRESS_ID"))
        }

        // Shows the wish-list toast when items were moved. Then it either closes the activity when
        // all items are unavailable or refreshes the bag with true. A missing
        // ALL_ITEMS_UNAVAILABLE reads as false and refreshes.
        activity?.supportFragmentManager?.setFragmentResultListener(CHECKOUT_REMOVED_ITEMS_REQUEST_KEY, viewLifecycleOwner) { _, bundle ->
            if (bundle.getBoolean("ITEMS_MOVED_TO_WISH_LIST", false)) {
                ViewUtils.showToast(context, R.string.checkout_added_items_to_wish_list, Toast.LENGTH_LONG)
            }

            if (bundle.getBoolean("ALL_ITEMS_UNAVAILABLE")) {
                closeCheckout()
            } else {
                viewModel.refreshBag(true)
            }
        }

        activity?.supportFragmentManager?.setFragmentResultListener(CHECKOUT_SHIPPING_RESTRICTIONS_REQUEST_KEY, viewLifecycleOwner) { _, bundle ->
            // Action codes sent back by the shipping restrictions dialog
            when (bundle.getInt(SHIPPING_RESTRICTION_ACTION)) {
                // getInt returns 0 when the key is absent, which reaches the else branch and only
                // refreshes the bag.
                1 -> closeCheckout()

                // Reopens the shipping address flow through the view model, which answers with an
                // OpenShippingAddress event.
                2 -> viewModel.onShippingAddressClicked()

                // Codes 3 and 4 each show their own toast and then refresh the bag without an
                // argument, unlike the removed-items result.
                3 -> {
                    ViewUtils.showToast(context, R.string.checkout_added_items_to_wish_list, Toast.LENGTH_LONG)
                    viewModel.refreshBag()
                }

                4 -> {
                    ViewUtils.showToast(context, R.string.checkout_items_removed_from_bag, Toast.LENGTH_LONG)
                    viewModel.refreshBag()
                }

                else -> viewModel.refreshBag()
            }
        }

        // Only a non-empty verified value resubmits the promotion; anything else is ignored.
        activity?.supportFragmentManager?.setFragmentResultListener("NAPTCHA_RESULT_KEY", viewLifecycleOwner) { _, bundle ->
            val result = bundle.getString("ON_NAPTCHA_CHALLENGE_VERIFIED")
            if (result.isNotNullOrEmpty()) {
                viewModel.reSubmitPromotion(requireContext(), result)
            }
        }

        // Reruns the purchase with the CVV entered. The tracking calls made by
        // onCompletePurchaseClicked are not repeated here.
        activity?.supportFragmentManager?.setFragmentResultListener(CHECKOUT_CVV_REQUEST_KEY, viewLifecycleOwner) { _, bundle ->
            val cvv = bundle.getString(CVV)
            if (cvv.isNotNullOrEmpty()) {
                viewModel.onCompletePurchase(requireContext(), cvv)
            }
        }
    }

    /**
     * The offset runs from 0 when collapsed to 1 when expanded. The arrow flips at half way.
     * Unless the error button is visible, the title's alpha follows the offset. Exactly 0 fades
     * the thumbnails in and hides the title, and any other value hides the thumbnails at once and
     * shows the title. For example, at 0.3 the arrow points up, the title is at 30% opacity and
     * the thumbnails are hidden.
     */
    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            with(binding.viewCheckoutFooterHeader) {
                if (slideOffset >= 0.5f) {
                    checkoutFooterExpand.setImageDrawable(AppCompatResources.getDrawable(requireContext(), R.drawable.ic_arrow_drop_down_black))
                } else {
                    checkoutFooterExpand.setImageDrawable(AppCompatResources.getDrawable(requireContext(), R.drawable.ic_arrow_drop_up_black))
                }
                if (checkoutFooterErrorButton.visibility != View.VISIBLE) {
                    checkoutFooterTitle.alpha = slideOffset
                    if (slideOffset == 0f) {
                        toggleFooterImages(true, true)
                        checkoutFooterTitle.isVisible = false
                    } else {
                        toggleFooterImages(false)
                        checkoutFooterTitle.isVisible = true
                    }
                }
            }
        }

        // Visibility is handled entirely in onSlide and toggleFooterTitle.
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // No Impl needed
        }
    }

    /**
     * Finishes the host activity, which removes the whole checkout. It does nothing when the
     * fragment is detached.
     */
    private fun closeCheckout() {
        activity?.finish()
    }

    /**
     * Receives section events from checkoutAdapter between setup and onDestroyView. Events without
     * a branch are ignored.
     */
    private val listener = object : ViewHolderListener<SectionEvents> {
        override fun handle(item: SectionEvents) {
            when (item) {
                is BillingAddressClicked -> onBillingAddressClicked()
                is ClearOrderMessages -> onClearOrderMessagesClicked()
                is CompletePurchaseClicked -> onCompletePurchaseClicked()
                is DduAcceptanceChanged -> onDduAcceptanceChanged(item.hasUserAcceptedConsents)
                is DebugCompletePurchaseClicked -> onDebugCompletePurchase()
                is DebugRemovedItemsClicked -> onDebugRemovedItems()
                is DebugRectifierClicked -> onDebugRectifierClicked()
                is DeletePromotionClicked -> deletePromotion(item.promotion)
                is OnBillingAgreementSelected -> updatePayPalPaymentMethod(item.isBillingAgreementSelected, item.billingAgreement)
                is OnCopyToClipboard -> copyToClipboardMessage(item.orderId, item.orderNumber)
                is OnSaveBillingAgreement -> saveBillingAgreement(item.saveBillingAgreement)
                is PackagingAndGiftingClicked -> onPackagingAndGiftingClicked()
                is PaymentMethodsClicked -> onPaymentMethodsClicked()
                is PromoTextChanged -> onPromoTextChanged(item.text)
                is SetPromotionClicked -> setPromotion(item.promotion)
                is SetPromotionOnFocusChange -> onFocusChange(item.hasFocus)
                is ShippingAddressClicked -> onShippingAddressClicked()
                is ShippingMethodsClicked -> onShippingMethodClicked()
                else -> {
                    // Do Nothing
                }
            }
        }
    }

    companion object {
        /**
         * Argument key for the optional forced payment method set by newInstance.
         */
        const val FORCED_PAYMENT_METHOD = "FORCED_PAYMENT_METHOD"
        /**
         * Bundle key for the integer action code read by the shipping restrictions listener.
         */
        const val SHIPPING_RESTRICTION_ACTION = "SHIPPING_RESTRICTION_ACTION"
        /**
         * Tag for the address form dialog.
         */
        const val CHECKOUT_FRAGMENT_TAG = "CHECKOUT_FRAGMENT_TAG"

        // Checkout Results
        const val SHIPMENT_METHOD_STORES = "SHIPMENT_METHOD_STORES"
        /**
         * Parcelable key for the payment instruction returned by the payment methods screen.
         */
        const val ADD_PAYMENT_INSTRUCTION = "ADD_PAYMENT_INSTRUCTION"
        /**
         * String key for the value returned by the CVV dialog.
         */
        const val CVV = "CVV"
        const val DEBUG_CONFIRMATION = "DEBUG_CONFIRMATION"
        /**
         * Key for the parameter map that the web view returns on RESULT_OK.
         */
        const val WEB_VIEW_RESULT_ADDITIONAL_PARAMETERS = "WEB_VIEW_RESULT_ADDITIONAL_PARAMETERS"

        // Checkout Request Keys
        const val CHECKOUT_SHIPPING_ADDRESSES_REQUEST_KEY = "CHECKOUT_SHIPPING_ADDRESSES_REQUEST_KEY"
        /**
         * Each request key pairs one opener with one listener in setup. Reusing a key for another
         * screen would send its result to the wrong handler.
         */
        const val CHECKOUT_SHIPPING_ADDRESS_FORM_REQUEST_KEY = "CHECKOUT_SHIPPING_ADDRESS_FORM_REQUEST_KEY"
        const val CHECKOUT_SHIPPING_METHOD_REQUEST_KEY = "CHECKOUT_SHIPPING_METHOD_REQUEST_KEY"
        const val CHECKOUT_PACKAGING_AND_GIFTING_REQUEST_KEY = "CHECKOUT_PACKAGING_AND_GIFTING_REQUEST_KEY"
        const val CHECKOUT_PAYMENT_METHODS_REQUEST_KEY = "CHECKOUT_PAYMENT_METHODS_REQUEST_KEY"
        const val CHECKOUT_BILLING_ADDRESSES_REQUEST_KEY = "CHECKOUT_BILLING_ADDRESSES_REQUEST_KEY"
        const val CHECKOUT_BILLING_ADDRESS_FORM_REQUEST_KEY = "CHECKOUT_BILLING_ADDRESS_FORM_REQUEST_KEY"
        const val CHECKOUT_REMOVED_ITEMS_REQUEST_KEY = "CHECKOUT_REMOVED_ITEMS_REQUEST_KEY"
        const val CHECKOUT_SHIPPING_RESTRICTIONS_REQUEST_KEY = "CHECKOUT_SHIPPING_RESTRICTIONS_REQUEST_KEY"
        const val CHECKOUT_CVV_REQUEST_KEY = "CHECKOUT_CVV_REQUEST_KEY"

        /**
         * The forced payment method may be null; it is stored in the arguments under
         * FORCED_PAYMENT_METHOD.
         */
        fun newInstance(forcedPaymentMethod: PaymentMethod? = null): CheckoutFragment = CheckoutFragment().withArguments(
            FORCED_PAYMENT_METHOD to forcedPaymentMethod
        )
    }
}
