/*
 * Shows the bag's payment options as a grid list and lets the user pick a method, add a card, add
 * a billing address, or apply and remove a promotion code. On confirm it hands the choice back to
 * its target fragment through onActivityResult, as extras on an Intent. The bag arrives in the
 * arguments or saved state under "BAG". Promotion requests go through the view model, and each
 * successful LiveData result replaces the bag, sets hasBagUpdated and reloads the adapter.
 * getAdapter builds the adapter on demand, so callers get one even before the country data has
 * arrived. The toolbar progress bar stays up for at least VISIBILITY_DELAY ms before a Handler
 * hides it.
 */
package com.dranelix.android.base.ui.fragment.checkout

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.transition.TransitionSet
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity
import com.dranelix.android.base.ui.activity.base.OnBackPressInterceptListener
import com.dranelix.android.base.ui.adapter.bag.PaymentMethodsAdapter
import com.dranelix.android.base.ui.fragment.account.AddressFormFragment
import com.dranelix.android.base.ui.fragment.base.BaseBottomSheetDialogViewModelFragment
import com.dranelix.android.base.ui.fragment.base.BaseViewModelFragment
import com.dranelix.android.base.ui.fragment.dialog.NaptchaDialogFragment
import com.dranelix.android.base.ui.model.Resource
import com.dranelix.android.base.ui.view.PaymentMethodsDecoration
import com.dranelix.android.base.ui.viewmodel.checkout.PaymentMethodsViewModel
import com.dranelix.android.base.utils.AnalyticsNewUtils
import com.dranelix.android.base.utils.ApplicationUtils
import com.dranelix.android.base.utils.OnAddBillingAddressListener
import com.dranelix.android.base.utils.OnAddCardToCheckoutListener
import com.dranelix.android.base.utils.OnEditResultListener
import com.dranelix.android.base.utils.TransitionUtils
import com.dranelix.android.base.utils.ViewType
import com.dranelix.android.base.utils.ViewUtils
import com.dranelix.android.base.utils.extensions.ActivityExtensions
import com.dranelix.android.ui.view.ActionButton
import com.dranelix.api.client.core.env.Brand
import com.dranelix.core.errors.ApiError
import com.dranelix.core.errors.ApiNewException
import com.dranelix.persistence.database.room.repository.CountryRepository
import com.dranelix.persistence.settings.PaymentSystemAppSetting
import com.obrario.sdk.account.address.model.Address
import com.obrario.sdk.account.order.model.PaymentMethod
import com.obrario.sdk.bag.model.Bag
import com.obrario.sdk.wallet.model.PaymentSystem
import com.obrario.wcs.wallet.model.WalletItem

import java.util.Date
import javax.inject.Inject

/**
 * Listens for a card being added, a billing address being added (through both
 * OnAddBillingAddressListener and OnEditResultListener), and back presses while resumed.
 */
class PaymentMethodsFragment : BaseViewModelFragment<PaymentMethodsViewModel>(),
    OnAddCardToCheckoutListener,
    OnAddBillingAddressListener,
    OnEditResultListener,
    OnBackPressInterceptListener {

    override fun getLayoutId(): Int =
        R.layout.fragment_checkout_payment_methods

    override fun getTitle(): String =
        getString(R.string.checkout_payment_details_title)

    override fun supportCollapsingToolbar(): Boolean {
        return false
    }

    override fun getViewType(): ViewType? {
        return null
    }

    override fun hideToolbarShadowByDefault(): Boolean? {
        return null
    }

    /**
     * Set in onCreate only when a "BAG" entry exists, so the fragment must be created through
     * newInstance; reading it while unset throws UninitializedPropertyAccessException.
     */
    lateinit var bag: Bag
    @Inject
    lateinit var brand: Brand
    @Inject
    lateinit var countryRepositoryFactory: CountryRepository.Factory
    @Inject
    lateinit var paymentSystemAppSetting: PaymentSystemAppSetting

    @BindView(R.id.payment_methods_recycler_view)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.payment_methods_button)
    lateinit var confirmButton: ActionButton

    @BindView(R.id.view_loading)
    lateinit var progressBar: View

    @BindView(R.id.payment_methods_toolbar_progress_bar)
    lateinit var toolbarProgressBar: View

    @BindView(R.id.payment_methods_wrapper)
    lateinit var paymentMethodsWrapper: Group

    @BindView(R.id.view_error)
    lateinit var emptyView: View

    @BindView(R.id.view_error_text_top)
    lateinit var errorTopText: TextView

    @BindView(R.id.view_error_text_bottom)
    lateinit var errorBottomText: TextView

    @BindView(R.id.view_error_button_bottom)
    lateinit var errorBottomButton: ActionButton

    /**
     * Becomes true when a promotion response replaces the bag. Back press and confirm then send
     * the new bag to the target, and confirm resets it to false.
     */
    private var hasBagUpdated = false
    /**
     * Filled from the country repository and passed to the adapter when the list is built.
     */
    private var customerCarePhone: String? = null
    /**
     * The pending promotion code and challenge token. They are kept after a naptcha error so
     * addPromotion can resend them, and they are cleared together by clearPromotionValues.
     */
    private var promotion: String? = null
    private var naptchaToken: String? = null
    /**
     * Replaced on every hideToolbarProgressBar call; onStop cancels the pending hide through it.
     */
    private var visibilityHandler: Handler? = null
    /**
     * Wall-clock millis of the last showToolbarProgressBar call, read by hideToolbarProgressBar.
     */
    private var showProgressBarStartTime: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before init and before any use of brand, the repository factory or the
        // payment system setting.
        NapApplication.getComponent().inject(this)
        init(PaymentMethodsViewModel::class.java)
        // Saved state wins over the arguments, so a bag changed by a promotion survives recreation
        // instead of reverting to the bag the fragment was opened with.
        val arguments = savedInstanceState ?: arguments
        if (arguments != null) {
            val bundleBag: Bag? = arguments.getSerializable("BAG") as Bag?
            if (bundleBag != null) {
                bag = bundleBag
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        postponeEnterTransition()
        startPostponedEnterTransition()
        // The list is first built only when country data arrives, not here.
        getCountry()
        // Only SUCCESS and ERROR are handled; any other status, or a null result, does nothing.
        // Observers are bound to viewLifecycleOwner, so they are dropped with the view.
        viewModel.getAddPromotionLiveData().observe(viewLifecycleOwner, Observer<Resource<Bag>> { result ->
            when (result?.status) {
                Resource.Status.SUCCESS -> onPromotionAdded(result.data)
                Resource.Status.ERROR -> onPromotionAddedError(result.errors?.firstOrNull())
            }
        })
        viewModel.getDeletePromotionLiveData().observe(viewLifecycleOwner, Observer<Resource<Bag>> { result ->
            when (result?.status) {
                Resource.Status.SUCCESS -> onPromotionDeleted(result.data)
                Resource.Status.ERROR -> onPromotionDeletedBagError(result.errors?.firstOrNull())
            }
        })
        confirmButton.setOnClickListener { onConfirm() }

        AnalyticsNewUtils.trackScreen(activity, this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // recyclerView is bound only after a view has been created, so this runs only on a later
        // attach. The transition gets two actions: one sets the list's children to alpha 0, the
        // other fades them in.
        if (this::recyclerView.isInitialized) {
            TransitionUtils.setTransitionActions(sharedElementEnterTransition as? TransitionSet,
                { TransitionUtils.setAlphaOnChildViews(recyclerView, 0f) },
                { TransitionUtils.fadeInChildViews(recyclerView) })
        }
    }

    override fun onResume() {
        super.onResume()
        val baseActionBarActivity = activity as? BaseActionBarActivity
        // The back intercept is registered while resumed and removed in onPause, so only the
        // visible fragment takes back presses.
        if (ActivityExtensions.isActive(baseActionBarActivity)) {
            baseActionBarActivity?.setOnBackPressIntercept(this)
        }
    }

    override fun onPause() {
        super.onPause()
        val baseActionBarActivity = activity as? BaseActionBarActivity
        baseActionBarActivity?.clearOnBackPressIntercept(this)
    }

    override fun onStop() {
        // Cancels a pending hide before stopping, so the runnable does not run against a stopped
        // fragment.
        clearListener()
        super.onStop()
    }

    private fun clearListener() {
        visibilityHandler?.removeCallbacks(hideProgressBarRunnable)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the current bag, including any promotion change, under the key that onCreate and
        // onViewStateRestored read.
        outState.putSerializable("BAG", bag)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            // Uses a safe cast, so a missing or wrong-typed entry keeps the existing bag.
            val bundleBag: Bag? = savedInstanceState.getSerializable("BAG") as? Bag
            if (bundleBag != null) {
                bag = bundleBag
            }
        }
    }

    private fun getCountry() {
        // Every emission stores the care phone (null when the country is null) and rebuilds the
        // whole list from the current bag.
        observeNullable(countryRepositoryFactory.create().pojoLiveData) {
            customerCarePhone = it?.customerCarePhone
            setPaymentMethods(recyclerView, bag)
        }
    }

    /**
     * Creates a new adapter each call and wires each row callback to a method here. It then
     * replaces any earlier PaymentMethodsDecoration and sets a grid with payment_columns columns.
     */
    private fun setPaymentMethods(recyclerView: RecyclerView, bag: Bag) {
        // Turns off item animations, so reloads via setData redraw rows directly.
        recyclerView.itemAnimator = null
        recyclerView.adapter = PaymentMethodsAdapter(
            { openAddCardForm(paymentSystemAppSetting.get()) },
            { openAddBillingAddressForm() },
            { onCustomerCarePhoneClick(it) },
            customerCarePhone,
            { onPaymentMethodClick(it) },
            { setPromotion(it) },
            { deletePromotion(it) },
            { v, hasFocus -> onFocusChange(v, hasFocus) },
            brand.isTon
        )
        getAdapter().setData(bag)
        val spanCount = resources.getInteger(R.integer.payment_columns)
        (recyclerView.itemDecorationCount - 1 downTo 0).filter { recyclerView.getItemDecorationAt(it) is PaymentMethodsDecoration }.forEach { recyclerView.removeItemDecorationAt(it) }
        recyclerView.addItemDecoration(PaymentMethodsDecoration(requireContext(), spanCount))
        val layoutManager = GridLayoutManager(requireContext(), spanCount)
        // With one column every item already fills its row, so the adapter's column span is
        // consulted only for wider grids.
        if (spanCount > 1)
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return getAdapter().getColumnSpan(position, spanCount)
                }
            }
        recyclerView.layoutManager = layoutManager
    }

    private fun onPaymentMethodClick(paymentMethod: String) {
        // The method name is lowercased into the label, so "PAYPAL" is sent as "paypal - select".
        AnalyticsNewUtils.trackEvent(context, "payment - checkout", "checkout", "shipping options", paymentMethod.toLowerCase() + " - select")
    }

    private fun onCustomerCarePhoneClick(phone: String?) {
        // Opens the dialer with the tel prefix plus the phone. Where calls are not possible, it
        // copies the number to the clipboard instead, using an empty string when phone is null.
        if (ApplicationUtils.canMakePhoneCalls()) {
            val phoneIntent = Intent(Intent.ACTION_DIAL)
            phoneIntent.data = Uri.parse(requireContext().getString(R.string.tel_prefix) + phone)
            startActivity(phoneIntent)
        } else {
            ApplicationUtils.copyToClipboard(requireContext().getString(R.string.customer_care_number), phone.orEmpty(), R.string.phone_number_copied)
        }
    }

    private fun onFocusChange(v: View, hasFocus: Boolean) {
        if (!hasFocus) {
            ApplicationUtils.hideKeyboard(v, activity)
        }
    }

    private fun setPromotion(promo: String) {
        // Hides the keyboard and stores the code so a later naptcha retry can resend it.
        ApplicationUtils.hideKeyboard(view, activity)
        promotion = promo
        addPromotion()
    }

    private fun deletePromotion(code: String?) {
        // The toolbar bar is shown before the null check; a request is sent only for a non-null
        // code.
        showToolbarProgressBar()
        code?.let {
            viewModel.deletePromotion(it)
        }
    }

    private fun addPromotion() {
        // Sends the stored code with the current token, which is null until a challenge succeeds.
        // Once clearPromotionValues has run, this does nothing.
        promotion?.let {
            viewModel.addPromotion(it, naptchaToken)
            showAddPromoProgress(true)
        }
    }

    private fun onPromotionAdded(bag: Bag?) {
        view?.let {
            ApplicationUtils.showSnackbar(it, R.string.promotion_added)
        }
        showAddPromoProgress(false)
        // Clears the code and token so a later challenge result cannot reapply this promotion.
        clearPromotionValues()

        onBagReceived(bag)
    }


    private fun onPromotionDeleted(bag: Bag?) {
        view?.let {
            ApplicationUtils.showSnackbar(it, R.string.promotion_removed)
        }
        onBagReceived(bag)
    }

    private fun onPromotionAddedError(error: ApiNewException?) {
        // The bar hides after the minimum display time. setHasPromotion then lets the adapter
        // refresh its promotion state.
        hideToolbarProgressBar()
        onPromotionError(error)
        setHasPromotion()
    }

    private fun onPromotionDeletedBagError(error: ApiNewException?) {
        hideToolbarProgressBar()
        onPromotionError(error)
        // Redraws rows 0 up to the adapter's promo code threshold, so the promotion rows show the
        // bag's current state again after the failed delete.
        getAdapter().notifyItemRangeChanged(0, getAdapter().getPromoCodesThreshold())
        setHasPromotion()
    }

    /**
     * With no error type, it clears the values and shows the connection toast. NAPTCHA_REQUIRED
     * keeps the code and opens the challenge dialog targeted at this fragment. The four known
     * promo code errors show the server message in a snackbar, and they clear the values only when
     * a view exists. Any other type clears the values and shows the toast. The promo spinner is
     * turned off in every case.
     */
    private fun onPromotionError(error: ApiNewException?) {
        val type = error?.errorType
        if (type == null) {
            clearPromotionValues()
            showError()
        } else {
            when (type) {

                ApiError.NAPTCHA_REQUIRED -> {
                    fragmentManager?.let {
                        val dialog = NaptchaDialogFragment.newInstance()
                        dialog.setTargetFragment(this, 0)
                        dialog.show(it, PaymentMethodsFragment::class.java.simpleName)
                    }
                }

                ApiError.BAG_PROMO_CODE_INVALID, ApiError.BAG_PROMO_CODE_LIMIT_REACHED, ApiError.BAG_PROMO_CODE_UNAVAILABLE, ApiError.BAG_PROMO_CODE_DUPLICATED -> view?.let {
                    clearPromotionValues()
                    ApplicationUtils.showSnackbar(it, error?.message ?: "")
                }

                else -> {
                    clearPromotionValues()
                    showError()
                }
            }
        }
        showAddPromoProgress(false)
    }

    private fun showError() {
        ViewUtils.showToast(context, R.string.error_check_connection, Toast.LENGTH_SHORT)
    }

    private fun clearPromotionValues() {
        promotion = null
        naptchaToken = null
    }

    /**
     * Whatever show is, this makes the toolbar bar visible and restarts its timer; only the
     * adapter's promo spinner follows show.
     */
    private fun showAddPromoProgress(show: Boolean) {
        showToolbarProgressBar()
        getAdapter().showAddPromoProgress(show)
    }

    private fun showToolbarProgressBar() {
        toolbarProgressBar.visibility = View.VISIBLE
        showProgressBarStartTime = System.currentTimeMillis()
    }

    /**
     * Waits for whatever remains of VISIBILITY_DELAY since the bar was shown. If it was shown 400
     * ms ago, the hide runs in 1000 ms; if 2000 ms ago, it runs at once (delay 0).
     */
    private fun hideToolbarProgressBar() {
        val currentTime = Date().time
        val delay = currentTime - showProgressBarStartTime

        val delayShowingVisibilityPromotionsFinish =
            if (delay < VISIBILITY_DELAY) VISIBILITY_DELAY.minus(delay) else 0L

        // Handler() binds to the calling thread's looper, so this is expected to run on the main
        // thread.
        visibilityHandler = Handler()
        visibilityHandler?.postDelayed(
            hideProgressBarRunnable,
            delayShowingVisibilityPromotionsFinish
        )
    }

    /**
     * Hides the bar, then removes any further posts of itself on the current handler.
     */
    private val hideProgressBarRunnable: Runnable = object : Runnable {
        override fun run() {
            toolbarProgressBar.visibility = View.GONE
            visibilityHandler?.removeCallbacks(this)
        }
    }

    override fun onBackPressIntercept(): Boolean {
        AnalyticsNewUtils.trackEvent(context, "payment - go back", "checkout", "payment method", "back")
        // The updated bag is sent with RESULT_OK only when a promotion changed it. The method
        // always returns false.
        if (hasBagUpdated) {
            val intent = Intent(context, PaymentMethodsFragment::class.java)
            intent.putExtra("BAG", bag)
            targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, intent)
        }
        return false
    }

    private fun onConfirm() {
        updatePaymentInfo(recyclerView)
    }

    /**
     * Builds the result Intent. Validation failures show an error on the confirm button, scroll to
     * the problem and return without closing. Otherwise it pops the screen and then delivers the
     * Intent to the target with RESULT_OK.
     */
    private fun updatePaymentInfo(view: RecyclerView, billingAddressId: String? = null) {
        val intent = Intent(context, PaymentMethodsFragment::class.java)
        val paymentAdapter = getAdapter()
        val selectedPaymentMethod = paymentAdapter.selectedPaymentMethod
        // Resolves the selected adapter position to a payment method value.
        val paymentMethod = paymentAdapter.getSelectedPaymentMethod(selectedPaymentMethod)

        if (paymentAdapter.isBillingAddressRequired()) {
            val billingAddressAdapterItem = paymentAdapter.selectedBillingAddress
            val billingAddressViewType = paymentAdapter.getItemViewType(billingAddressAdapterItem)
            // NO_POSITION means no billing address row is selected. That blocks confirming only when
            // no new address id was passed in either.
            if (billingAddressAdapterItem == RecyclerView.NO_POSITION && billingAddressId == null) {
                confirmButton.showError(R.string.checkout_payment_method_missing_billing_address)
                view.smoothScrollToPosition(paymentAdapter.getBillingAddressThreshold())
                return
            } else if (billingAddressViewType == PaymentMethodsAdapter.BILLING_ADDRESS_ITEM) {
                val address = paymentAdapter.getBillingAddress(billingAddressAdapterItem) as? Address
                if (address != null) {
                    intent.putExtra("BILLING_ADDRESS_ID", address.id)
                }
            } else if (billingAddressId != null) {
                intent.putExtra("BILLING_ADDRESS_ID", billingAddressId)
            }
        }
        // NO_POSITION means no payment method is selected. That is an error only when the bag
        // requires payment.
        if (selectedPaymentMethod == RecyclerView.NO_POSITION && bag.paymentRequired) {
            confirmButton.showError(R.string.checkout_payment_method_missing)
            view.smoothScrollToPosition(0)
            return
        } else if (bag.paymentInstruction.size == 1 && paymentAdapter.storeCredit != null) {
            intent.putExtra("PAYMENT_METHOD", PaymentMethod.STORE_CREDIT)
        } else {
            val viewType = paymentAdapter.getItemViewType(selectedPaymentMethod)
            val cardDetails = paymentAdapter.getCurrentSelectedItemCardDetails(selectedPaymentMethod)
            // True when the bag already has an instruction for this method. For cards, both tokens
            // must also be non-null and equal. When it holds, no PAYMENT_METHOD extra is added and
            // the target keeps the bag's current method.
            var instructionExists = bag.paymentInstruction.any {
                it.paymentMethod == paymentMethod &&
                    (it.paymentMethod != PaymentMethod.CREDIT_CARD || it.creditCardDetails?.cardToken != null && it.creditCardDetails?.cardToken == cardDetails?.cardToken)
            }
            if (instructionExists.not()) {
                when (viewType) {
                    PaymentMethodsAdapter.PAYMENT_METHODS_OTHER_ITEM -> {
                        intent.putExtra("PAYMENT_METHOD", paymentMethod)
                    }
                    PaymentMethodsAdapter.PAYMENT_METHODS_CARD_ITEM -> {
                        val originalCreditCardInstruction = bag.paymentInstruction.firstOrNull { it.paymentMethod == PaymentMethod.CREDIT_CARD }
                        val creditCardDetails = originalCreditCardInstruction?.creditCardDetails
                        val saveCard = paymentAdapter.saveCard
                        val cvvEntered = paymentAdapter.cvvEntered
                        // A card sends its details only when its token differs from the bag's
                        // current card instruction. SAVE_CARD and CVV_ENTERED are added only when
                        // the adapter has set them.
                        if (cardDetails?.cardToken != creditCardDetails?.cardToken) {
                            intent.putExtra("PAYMENT_METHOD", paymentMethod)
                            intent.putExtra("API_TOKEN", cardDetails?.cardToken)
                            intent.putExtra("BRAND", cardDetails?.card?.type)
                            intent.putExtra("LAST_FOUR_DIGITS", cardDetails?.card?.lastFourDigits)
                            intent.putExtra("EXPIRY_YEAR", cardDetails?.card?.expireYear)
                            intent.putExtra("EXPIRY_MONTH", cardDetails?.card?.expireMonth)
                            if (saveCard != null) {
                                intent.putExtra("SAVE_CARD", saveCard)
                            }
                            if (cvvEntered != null) {
                                intent.putExtra("CVV_ENTERED", cvvEntered)
                            }
                        }
                    }
                }
            }
        }
        // Reset after attaching, so the same bag change is not sent again.
        if (hasBagUpdated) {
            intent.putExtra("BAG", bag)
            hasBagUpdated = false
        }
        AnalyticsNewUtils.trackEvent(context, "payment option", "checkout", "payment method", "proceed")
        // The screen is popped before the target gets the result.
        activity?.onBackPressed()
        targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, intent)
    }

    private fun onBagReceived(bag: Bag?) {
        hideToolbarProgressBar()
        // A null bag keeps the current one; only the progress bar is hidden.
        if (bag != null) {
            this.bag = bag
            hasBagUpdated = true
            getAdapter().setData(bag)
        }
    }

    private fun openAddCardForm(paymentSystem: PaymentSystem) {
        var fragment: BaseBottomSheetDialogViewModelFragment<*>
        // GPS forms get the whole bag; any other system gets the bag's credit card payment
        // information, which may be null.
        when (paymentSystem) {
            PaymentSystem.GPS -> fragment = CardFormGpsFragment.newInstance(bag)
            else -> {
                val paymentInformation = bag.paymentInformation.firstOrNull { it.paymentMethod == PaymentMethod.CREDIT_CARD }
                fragment = CardFormYPaymentFragment.newInstance(paymentInformation, atCheckout = true)
            }
        }

        // The form is targeted at this fragment so it can reach this fragment's listener methods.
        fragment.setTargetFragment(this@PaymentMethodsFragment, 0)
        fragment.show(requireFragmentManager(), ADD_CARD_TAG)

        AnalyticsNewUtils.trackEvent(context, "payment - add new card", "checkout", "payment method", "add new card")
    }

    private fun openAddBillingAddressForm() {
        val fragment = AddressFormFragment.newInstance(isBillingAddress = true, isShowCompanyFields = true)
        fragment.setTargetFragment(this, 0)
        fragment.show(requireFragmentManager(), ADD_BILLING_ADDRESS_TAG)
    }

    /**
     * Stores the card in the adapter, then reloads the rows from the bag. GPS cards count as
     * having CVV entered. saveCard is only ever set to true here; false leaves the adapter's value
     * as it was.
     */
    override fun onAddCardSuccess(cardDetails: WalletItem, saveCard: Boolean) {
        updateAdapter(recyclerView, bag, cardDetails)
        if (paymentSystemAppSetting.get() == PaymentSystem.GPS) {
            getAdapter().cvvEntered = true
        }
        if (saveCard) {
            getAdapter().saveCard = true
        }
    }

    /**
     * A new billing address confirms the whole screen at once, with that address id passed to
     * updatePaymentInfo.
     */
    override fun onAddBillingAddressSuccess(addressId: String) {
        getAdapter().selectedBillingAddress = -1 // clear the selection so the newly added address is used
        updatePaymentInfo(recyclerView, addressId)
    }

    // The billing address form tells its target through OnEditResultListener, with the new address id first.
    override fun onAddSuccess(vararg optionalValues: String) = onAddBillingAddressSuccess(optionalValues.first())

    /**
     * Updates, errors and cancels from the form need no action here.
     */
    override fun onUpdateSuccess(vararg optionalValues: String) {}

    override fun onUpdateError() {}

    override fun onCancelled() {}

    private fun updateAdapter(view: RecyclerView, bag: Bag, cardDetails: WalletItem) {
        getAdapter().addedCard = cardDetails
        getAdapter().setData(bag)
    }

    /**
     * Builds the list on first use, so this can run before country data arrives, but it needs bag
     * to be set.
     */
    private fun getAdapter(): PaymentMethodsAdapter {
        if (recyclerView.adapter == null) {
            setPaymentMethods(recyclerView, bag)
        }
        return recyclerView.adapter as PaymentMethodsAdapter
    }

    private fun setHasPromotion() {
        getAdapter().setHasPromotion()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A RESULT_OK answer retries the promotion with the returned token, treating a missing
        // token as empty. Any other result clears the code and shows a failure toast. Other
        // request codes go to super.
        if (requestCode == 1111) { // naptcha challenge
            if (resultCode == Activity.RESULT_OK) {
                onChallengeVerified(data?.getStringExtra("NAPTCHA_TOKEN_KEY") ?: "")
            } else {
                onChallengeFailed()
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun onChallengeVerified(naptchaToken: String) {
        this.naptchaToken = naptchaToken
        addPromotion()
    }

    private fun onChallengeFailed() {
        clearPromotionValues()
        ViewUtils.showToast(context, getString(R.string.naptcha_dialog_failed), Toast.LENGTH_SHORT)
    }

    /**
     * VISIBILITY_DELAY is the minimum time in ms the toolbar bar stays visible. newInstance stores
     * the bag under "BAG", the key onCreate reads.
     */
    companion object {
        const val PAYMENT_METHODS_FRAGMENT_TAG = "PAYMENT_METHODS_FRAGMENT_TAG"
        const val ADD_CARD_TAG = "ADD_CARD_TAG"
        const val ADD_BILLING_ADDRESS_TAG = "ADD_BILLING_ADDRESS_TAG"
        private const val VISIBILITY_DELAY = 1400L
        fun newInstance(bag: Bag): PaymentMethodsFragment {
            return PaymentMethodsFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("BAG", bag)
                }
            }
        }
    }
}
