/*
 * Shows the shopping bag in a Material bottom sheet: the item list, the item count and total
 * price, a tax or configured message, an empty or error view, and buttons to proceed to purchase.
 * Taps on list rows arrive as BagSectionEvent values through sectionCallback and become view model
 * calls. The view model's state, events, items and navigation flows are collected from
 * observeState, which onViewCreated starts after setup. State handlers choose between the list, a
 * loading view and an empty or error view, and navigation emissions call the host's
 * ActivityCallbacks and usually dismiss the sheet. Login goes through four activity-result
 * launchers picked by request code, each resuming a different flow, and dismissing the sheet
 * publishes a fragment result for the host.
 */
package com.dranelix.android.base.zlayer.features.bag.view

import android.animation.Animator
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dranelix.analytics.constants.PageTypes
import com.dranelix.analytics.constants.ScreenNames
import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.FragmentBagBottomSheetBinding
import com.dranelix.android.base.ui.activity.AccountActivity
import com.dranelix.android.base.ui.activity.base.ActivityCallbacks
import com.dranelix.android.base.ui.activity.base.activityActions
import com.dranelix.android.base.ui.base.ProgressBarHandler
import com.dranelix.android.base.ui.fragment.dialog.NaptchaDialogFragment
import com.dranelix.android.base.ui.registerandlogin.model.SignInOperation
import com.dranelix.android.base.ui.reservations.fragment.ReservationsFragment
import com.dranelix.android.base.utils.ConfigurationUtils
import com.dranelix.android.base.utils.EmailUtils
import com.dranelix.android.base.utils.StringUtils
import com.dranelix.android.base.utils.ViewType
import com.dranelix.android.base.utils.ViewUtils
import com.dranelix.android.base.utils.extensions.getDesignerNameLabel
import com.dranelix.android.base.utils.extensions.hideKeyboard
import com.dranelix.android.base.utils.extensions.isActive
import com.dranelix.android.base.utils.extensions.launchWithRepeat
import com.dranelix.android.base.utils.extensions.toMessageViewType
import com.dranelix.android.base.zlayer.core.view.ViewComponent
import com.dranelix.android.base.zlayer.features.bag.model.BagError
import com.dranelix.android.base.zlayer.features.bag.model.BagEvent
import com.dranelix.android.base.zlayer.features.bag.model.BagLoading
import com.dranelix.android.base.zlayer.features.bag.model.BagSectionEvent
import com.dranelix.android.base.zlayer.features.bag.model.BagState
import com.dranelix.android.base.zlayer.features.bag.model.BagSuccess
import com.dranelix.android.base.zlayer.features.bag.model.BagTransactionType
import com.dranelix.android.base.zlayer.features.bag.model.ClearOrderMessagesClicked
import com.dranelix.android.base.zlayer.features.bag.model.OnCustomerCareEmailClicked
import com.dranelix.android.base.zlayer.features.bag.model.OnCustomerCarePhoneClicked
import com.dranelix.android.base.zlayer.features.bag.model.OnDeletePromotionClicked
import com.dranelix.android.base.zlayer.features.bag.model.OnMoveAllItemsToWishListClicked
import com.dranelix.android.base.zlayer.features.bag.model.OnMoveAllRemovedItemsToWishListClicked
import com.dranelix.android.base.zlayer.features.bag.model.OnMoveItemToWishListClicked
import com.dranelix.android.base.zlayer.features.bag.model.OnOrderItemClicked
import com.dranelix.android.base.zlayer.features.bag.model.OnOrderItemLongClicked
import com.dranelix.android.base.zlayer.features.bag.model.OnOrderSummaryLongClicked
import com.dranelix.android.base.zlayer.features.bag.model.OnProductClicked
import com.dranelix.android.base.zlayer.features.bag.model.OnPromotionFocusChanged
import com.dranelix.android.base.zlayer.features.bag.model.OnRegisterClicked
import com.dranelix.android.base.zlayer.features.bag.model.OnRemoveAllItemsClicked
import com.dranelix.android.base.zlayer.features.bag.model.OnRemoveAllRemovedItemsClicked
import com.dranelix.android.base.zlayer.features.bag.model.OnRemoveItemClicked
import com.dranelix.android.base.zlayer.features.bag.model.OnRemoveItemsClicked
import com.dranelix.android.base.zlayer.features.bag.model.OnRemovedItemClicked
import com.dranelix.android.base.zlayer.features.bag.model.OnSetPromotionClicked
import com.dranelix.android.base.zlayer.features.bag.model.OnSignInClicked
import com.dranelix.android.base.zlayer.features.bag.model.OnViewMoreClicked
import com.dranelix.android.base.zlayer.features.bag.model.OnWhatsNewClicked
import com.dranelix.android.base.zlayer.features.bag.view.list.BagListAdapter
import com.dranelix.android.base.zlayer.features.bag.viewmodel.BagNavigation
import com.dranelix.android.base.zlayer.features.bag.viewmodel.BagViewModel
import com.dranelix.android.ui.extension.getColorHex
import com.dranelix.android.base.ui.view.MessageView
import com.dranelix.core.InputMode
import com.dranelix.core.L
import com.dranelix.core.autoClearedValue
import com.dranelix.common.models.errors.ApiError
import com.dranelix.common.models.errors.ApiErrorType
import com.dranelix.core.extensions.cleanPhoneNumber
import com.dranelix.core.extensions.isNotNullOrBlank
import com.dranelix.core.extensions.isNotNullOrEmpty
import com.dranelix.core.extensions.orFalse
import com.dranelix.core.lifecycle.InputModeLifecycleObserver
import com.dranelix.core.utils.ApplicationUtils
import com.dranelix.core.utils.FeatureToggleUtils
import com.dranelix.core.utils.PriceFormatter
import com.dranelix.core.viewBinding
import com.dranelix.domain.bag.extensions.hasReservation
import com.dranelix.domain.extensions.getDesignerNameLabel
import com.dranelix.persistence.settings.BagPriceAppSetting
import com.obrario.configuration.pojo.MessageType
import com.obrario.sdk.account.order.model.PaymentMethod
import com.obrario.sdk.bag.model.BagTransactionItem
import com.obrario.sdk.bag.model.OrderItem
import com.obrario.sdk.bag.model.RemovedItem
import com.obrario.sdk.bag.model.TaxType
import com.obrario.sdk.product.model.SkuSummary
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Currency
import java.util.Locale

/**
 * Bottom sheet fragment that binds BagViewModel output to the views and turns user actions into
 * view model calls or navigation through the host activity.
 */
@AndroidEntryPoint
class BagBottomSheetFragment : Hilt_BagBottomSheetFragment(),
    ViewComponent {

    /**
     * Scoped to this fragment through viewModels(), so it outlives view recreation, while the
     * collectors in observeState are tied to the view lifecycle.
     */
    internal val viewModel: BagViewModel by viewModels()

    @Inject
    lateinit var progressBarHandler: ProgressBarHandler

    private var showProgressBarStartTime = 0L

    /**
     * The list adapter gets sectionCallback for every row interaction and ::scrollToTop so a row
     * can ask the list to jump back to the first position.
     */
    private val adapter: BagListAdapter by autoClearedValue {
        BagListAdapter(
            sectionCallback,
            ::scrollToTop
        )
    }

    /**
     * One-shot retry flag for EXPIRED_SESSION errors. The first such error clears it and refreshes
     * the bag, and any later one shows an error instead. Nothing in this class sets it back to
     * true, so there is one retry per fragment instance.
     */
    private var shouldRetry = true

    /**
     * The host activity is cast to ActivityCallbacks, so a host that does not implement it fails
     * with a ClassCastException when this is first used.
     */
    private val activityCallbacks: ActivityCallbacks by activityActions {
        requireActivity() as ActivityCallbacks
    }

    /**
     * Binds to the inflated fragment_bag_bottom_sheet view, so it and anything reading it, such as
     * title, are only usable while the view exists.
     */
    private val binding by viewBinding(FragmentBagBottomSheetBinding::bind)

    /**
     * Routes each BagSectionEvent from the list to one handler. Sign-in and register both use
     * LOGIN_REQUEST_CODE without checkout, so their result reaches the login launcher, which
     * refreshes the bag. Any subtype not listed falls into else and is ignored.
     */
    private val sectionCallback: (BagSectionEvent) -> Unit = {
        when (it) {
            is OnProductClicked -> onProductClicked(it.product)
            is OnPromotionFocusChanged -> onPromotionFocusChange(it.hasFocus)
            is OnSignInClicked -> launchLoginActivity(LOGIN_REQUEST_CODE, false)
            is OnRegisterClicked -> launchLoginActivity(LOGIN_REQUEST_CODE, false, SignInOperation.REGISTER)
            is OnWhatsNewClicked -> openWhatsNew()
            is OnRemoveItemClicked -> onRemoveItem(it.partNumber, it.reservationId)
            is OnRemoveItemsClicked -> onRemoveItems(it.partNumber, it.reservationId, it.quantity)
            is OnRemoveAllRemovedItemsClicked -> onRemoveAllRemovedItemsClick()
            is OnRemoveAllItemsClicked -> onRemoveAllItems()
            is OnMoveAllRemovedItemsToWishListClicked -> onMoveRemovedItemsToWishList()
            is OnMoveItemToWishListClicked -> onMoveItemToWishList(
                it.partNumber,
                it.reservationId,
                it.quantity
            )
            is OnMoveAllItemsToWishListClicked -> onMoveAllItemsToWishList()
            is OnOrderItemLongClicked -> onOrderItemLongClick()
            is OnOrderItemClicked -> onOrderItemClicked(it.orderItem)
            is OnRemovedItemClicked -> onRemovedItemClicked(it.removedItem)
            is OnOrderSummaryLongClicked -> onOrderSummaryLongClicked()
            is OnSetPromotionClicked -> setPromotion(it.promotion)
            is OnDeletePromotionClicked -> deletePromotion(it.promotion)
            is OnCustomerCareEmailClicked -> onCustomerCareEmailClick()
            is OnCustomerCarePhoneClicked -> onCustomerCarePhoneClick()
            is ClearOrderMessagesClicked -> clearOrderMessages()
            is OnViewMoreClicked -> onViewMoreClick()
            else -> Unit
        }
    }

    /**
     * layoutId and layoutRes both name the same layout.
     */
    override val layoutId: Int = R.layout.fragment_bag_bottom_sheet

    override val layoutRes: Int = R.layout.fragment_bag_bottom_sheet

    /**
     * Screen name and page type for analytics both come from the view model.
     */
    override val screenName: ScreenNames
        get() = viewModel.screenName

    override val pageType: PageTypes
        get() = viewModel.pageType

    /**
     * The text shown in the bag title view, or an empty string when it has none. Many view model
     * calls pass it for tracking, and because it reads the binding it must only be used while the
     * view exists.
     */
    override val title: String
        get() = binding.bagTitle.text?.toString().orEmpty()

    /**
     * Order messages are cleared by refreshing the bag with its first argument true, the same call
     * onRemoveAllRemovedItemsClick makes with a transaction type.
     */
    private fun clearOrderMessages() {
        viewModel.refreshBag(true)
    }

    private fun deletePromotion(promotion: String) {
        viewModel.deletePromotion(promotion, title)
    }

    /**
     * Builds the AccountActivity intent for the login view with the sign-in operation and the
     * checkout flag. The request code only picks which launcher starts it, and so which callback
     * handles the result. For example, LOGIN_TRANSACTION_REQUEST_CODE (3) uses loginTransaction. A
     * code not listed launches nothing.
     */
    private fun launchLoginActivity(
        requestCode: Int,
        asCheckout: Boolean,
        signInOperation: SignInOperation = SignInOperation.SIGN_IN
    ) {
        val loginActivityIntent = Intent(context, AccountActivity::class.java).apply {
            putExtra("ACCOUNT_ACTIVITY", ViewType.LOGIN)
            putExtra("SIGN_IN_OPERATION", signInOperation)
            putExtra("AT_CHECKOUT", asCheckout) // Inform login activity if we are redirecting to CHECKOUT page
        }
        when (requestCode) {
            LOGIN_REQUEST_CODE -> login.launch(loginActivityIntent)
            LOGIN_PROCEED_PURCHASE_REQUEST_CODE -> proceedToPurchase.launch(loginActivityIntent)
            LOGIN_TRANSACTION_REQUEST_CODE -> loginTransaction.launch(loginActivityIntent)
            LOGIN_REQUEST_DEBUG_CODE -> loginDebug.launch(loginActivityIntent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reports an options menu, although the bag's own menu is inflated straight into the
        // toolbar in setup.
        this.setHasOptionsMenu(true)
    }

    /**
     * Configures the list, the toolbar and the buttons. onViewCreated calls it before
     * observeState, so the adapter and layout manager are attached before the first items are
     * submitted.
     */
    override fun setup() {
        super.setup()
        with(binding) {
            bagDrawerList.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.bag_background
                )
            )
            bagDrawerList.adapter = adapter
            (bagDrawerList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            // A vertical linear layout manager with predictive item animations turned off.
            bagDrawerList.layoutManager =
                object : LinearLayoutManager(activity) {
                    override fun supportsPredictiveItemAnimations(): Boolean = false
                }

            // The view exists here because setup runs from onViewCreated, so the peek height is
            // always locked.
            view?.let {
                lockPeekHeight(it)
            }

            toolbar.inflateMenu(R.menu.menu_bag)

            // The listener returns true for every item, but only the wish list item does anything:
            // it opens the wish list tab and closes the sheet.
            toolbar.setOnMenuItemClickListener {
                if (it.itemId == R.id.menu_item_wish_list) {
                    openWishList()
                    dismiss()
                }
                return@setOnMenuItemClickListener true
            }
            // The navigation icon is a close icon, and tapping it dismisses the sheet.
            toolbar.navigationIcon = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ic_close_black
            )

            toolbar.setNavigationOnClickListener {
                dismiss()
            }

            viewBagEmpty.bagEmptyViewSignIn.setOnClickListener { onSignInButtonClick() }
            viewBagEmpty.bagEmptyViewButtonBottom.setOnClickListener { onEmptyViewClick() }
            // The main button starts checkout with no forced payment method, and in debug builds a
            // long press opens the debug checkout path.
            proceedToPurchaseButton.setOnClickListener { onPurchaseButtonClick() }
            proceedToPurchaseButton.setOnLongClickListener { onPurchaseButtonLongClick() }
            // The second button runs the same purchase flow with PayPal forced. onLoaded shows it
            // only when PayPal is supported.
            forcedPaymentButton.setOnClickListener { onPurchaseButtonClick(PaymentMethod.PAYPAL) }
        }
    }

    /**
     * Each of the four flows is collected in its own child coroutine. collect suspends until its
     * flow ends, so collecting them one after another in a single coroutine would starve the later
     * ones.
     */
    override fun observeState() {
        with(viewModel) {
            viewLifecycleOwner.launchWithRepeat {
                launch { observeBagState() }
                launch { observeEvents() }
                launch { observeListItems() }
                launch { observeNavigation() }
            }
        }
    }

    /**
     * Maps each BagState subtype to its handler. Success, loading and error are the three cases
     * handled.
     */
    internal suspend fun BagViewModel.observeBagState() {
        state.collect { state ->
            when (state) {
                is BagSuccess -> handleSuccessState(state)
                is BagLoading -> handleLoadingState(state)
                is BagError -> handleErrorState(state)
            }
        }
    }

    /**
     * Only NaptchaEvent is acted on and every other event is dropped. The challenge dialog can
     * also be opened through the OpenNaptcha navigation.
     */
    internal suspend fun BagViewModel.observeEvents() {
        events.collect { event ->
            when (event) {
                is BagEvent.NaptchaEvent -> {
                    openNaptchaDialog()
                }
                else -> {}
            }
        }
    }

    /**
     * submitList is called only here, so the adapter shows whatever the view model last emitted on
     * items.
     */
    internal suspend fun BagViewModel.observeListItems() {
        items.collect { listItems ->
            adapter.submitList(listItems)
        }
    }

    internal suspend fun BagViewModel.observeNavigation() {
        navigation.collect {
            // Only PromptLogin and OpenNaptcha keep the sheet open. The login result launchers and
            // the challenge result listener are registered on this fragment, so it must still exist
            // to handle the result. Every other navigation dismisses the sheet after navigating.
            val noDismiss = it is BagNavigation.PromptLogin || it is BagNavigation.OpenNaptcha

            when (it) {
                is BagNavigation.PromptLogin ->
                    launchLoginActivity(it.requestCode, it.isCheckout)
                is BagNavigation.OpenCheckout ->
                    openCheckoutPage(it.asGuest, it.guestEmail, it.forcedPaymentMethod)
                is BagNavigation.OpenProductDetails ->
                    openProductDetails(it.partNumber, it.designer, it.variantPartNumber)
                is BagNavigation.DebugOpenCheckout ->
                    debugOpenCheckoutPage(it.asGuest, it.guestEmail, it.forcedPaymentMethod)
                is BagNavigation.NavigateToWhatsNew ->
                    openWhatsNew()
                is BagNavigation.NavigateToWishList ->
                    openWishList()
                is BagNavigation.OpenNaptcha ->
                    openNaptchaDialog()
                is BagNavigation.LaunchCustomerCarePhoneIntent ->
                    openCustomerCarePhoneIntent(it.customerCarePhone)
                is BagNavigation.LaunchCustomerCareEmailIntent ->
                    openCustomerCareEmailIntent(it.customerCareEmail)
                is BagNavigation.OpenHelpPage ->
                    openHelpPage()
            }

            if (!noDismiss) {
                dismiss()
            }
        }
    }

    /**
     * Shows the debug toast and then navigates to checkout with the last argument true, where
     * openCheckoutPage passes false. A null current country is sent as an empty string.
     */
    private fun debugOpenCheckoutPage(
        asGuest: Boolean,
        guestEmail: String?,
        forcedPaymentMethod: PaymentMethod?
    ) {
        showDebugToast()
        this@BagBottomSheetFragment.activityCallbacks.navigateToCheckout(
            this@BagBottomSheetFragment, viewModel.bag, asGuest, guestEmail, viewModel.currentCountry ?: "", true
        )
    }

    /**
     * Clears the toolbar spinner first. If the bag has any items or any recommendations the list
     * is shown. Otherwise the empty view is shown with initial-load copy. The transaction that
     * produced this state is handled in either case.
     */
    private fun handleSuccessState(state: BagSuccess) {
        hideToolbarProgressBar()

        if (viewModel.hasAnyItems() || viewModel.hasRecommendations()) {
            updateListAndUI(state)
        } else {
            showErrorView(isInitialLoad = true)
        }
        handleTransaction(state.transactionType)
    }

    /**
     * Both wish-list moves also refresh the wish list tab. All four move and remove transactions
     * may refresh reservations when the moved or removed items carried a reservation. A null or
     * other transaction type does nothing.
     */
    private fun handleTransaction(transactionType: BagTransactionType?) {
        when (transactionType) {
            is BagTransactionType.MoveOrderItemTransaction -> {
                refreshWishList()
                handleReservationTransaction(transactionType.bagTransactionItem.hasReservation())
            }
            is BagTransactionType.MoveAllOrderItemsTransaction -> {
                refreshWishList()
                handleReservationTransaction(transactionType.hasReservations)
            }
            is BagTransactionType.RemoveOrderItemTransaction -> {
                handleReservationTransaction(transactionType.bagTransactionItem.hasReservation())
            }
            is BagTransactionType.RemoveAllOrderItemsTransaction -> {
                handleReservationTransaction(transactionType.hasReservations)
            }
            else -> {}
        }
    }

    /**
     * Reservations are refreshed only when the transaction involved a reservation and the
     * reservations screen sits right under the top of the activity's fragment stack.
     */
    private fun handleReservationTransaction(hasReservation: Boolean) {
        if (shouldRefreshReservations(hasReservation)) {
            refreshReservations()
        }
    }

    /**
     * With items, the list is rebuilt from the loading state and stays visible under the
     * "updating" counter. Without items, showLoading hides the list and shows the drawer progress
     * bar.
     */
    private fun handleLoadingState(state: BagLoading) {
        showToolbarProgressBar()

        val hasItems = viewModel.hasItems()
        if (hasItems) {
            updateList(state)
        }
        showLoading(hasItems)
    }

    /**
     * This checks hasBag rather than hasItems. Any existing bag keeps the list and reports the
     * error through updateListAndUI. With no bag at all, the error view shows either offline or
     * generic copy.
     */
    private fun handleErrorState(state: BagError) {
        hideToolbarProgressBar()

        val hasItems = viewModel.hasBag()
        if (hasItems) {
            updateListAndUI(state)
        } else {
            showErrorView(isInitialLoad = false)
        }
    }

    private fun updateList(state: BagState) {
        viewModel.getListItems(state)
    }

    /**
     * The counter is always updated. The price and the bag message are refreshed only when the bag
     * has any items, so for an empty bag those views keep their last state. The login section
     * follows hasItems, and only a BagError with a non-null error is passed on to handleBagError.
     */
    private fun updateListAndUI(state: BagState) {
        updateList(state)
        updateTotalCount()

        if (viewModel.hasAnyItems()) {
            viewModel.getBagPrice()?.let { onTotalPriceUpdate(it) }
            setBagMessage()
        }
        onLoaded(viewModel.hasItems(), viewModel.isPayPalSupported())
        if (state is BagError) {
            state.error?.let { error ->
                handleBagError(error, state.transactionType)
            }
        }
    }

    private fun showToolbarProgressBar() {
        // Passes whether the fragment is active, so the handler can decide whether to show the
        // bar.
        progressBarHandler.showToolbarProgressBar(this.isActive(), binding.bagToolbarProgressBar)
    }

    private fun hideToolbarProgressBar() {
        progressBarHandler.hideToolbarProgressBar(binding.bagToolbarProgressBar)
    }

    /**
     * Maps the API error type to feedback. Wish-list duplicates and the wish-list limit show
     * toasts. Promo code errors are dropped here. A Naptcha requirement asks the view model to
     * open the challenge and keeps the failed transaction type as pendingTransaction. Anything
     * else goes to showError.
     */
    private fun handleBagError(e: ApiError, transactionType: BagTransactionType? = null) {
        when (e.apiErrorType) {
            ApiErrorType.WISH_LIST_SKU_ALREADY_EXISTS ->
                ViewUtils.showToast(context, R.string.bag_item_already_added_to_wish_list, Toast.LENGTH_SHORT)

            ApiErrorType.WISH_LIST_MAX_ITEMS_REACHED ->
                ViewUtils.showToast(context, R.string.wish_list_max_items_reached_error, Toast.LENGTH_SHORT)

            ApiErrorType.EXPIRED_SESSION -> {
                // For example, the first EXPIRED_SESSION sets shouldRetry to false and refreshes
                // the bag, and a second one then reaches showError.
                if (shouldRetry) {
                    shouldRetry = false
                    viewModel.refreshBag()
                } else {
                    showError()
                }
            }
            ApiErrorType.PROMO_CODE_ERROR -> {
                // Intentionally ignored
            }
            ApiErrorType.NAPTCHA_REQUIRED -> viewModel.openNaptcha(pendingTransaction = transactionType)

            else -> showError()
        }
    }

    /**
     * The listener is registered on the activity's fragment manager, the same manager
     * openNaptchaDialog shows the dialog with, and it is bound to the view lifecycle, so it is
     * removed when the view is destroyed. One result bundle can carry both keys. The failure toast
     * is shown first, and a verified token then resubmits the promotion.
     */
    private fun setupNaptchaFragmentResultListener() {
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "NAPTCHA_RESULT_KEY",
            viewLifecycleOwner
        ) { requestKey, result ->
            if (requestKey == "NAPTCHA_RESULT_KEY") {
                val value = result.getString("ON_NAPTCHA_CHALLENGE_VERIFIED")
                if (result.getBoolean("ON_NAPTCHA_CHALLENGE_FAILED", false)) {
                    onChallengeFailed()
                }
                if (value != null) {
                    onChallengeVerified(value)
                }
            }
        }
    }

    /**
     * Shows the challenge dialog on the activity's fragment manager, tagged with this class's
     * simple name.
     */
    private fun openNaptchaDialog() {
        val dialog = NaptchaDialogFragment.newInstance()
        dialog.show(
            requireActivity().supportFragmentManager,
            BagBottomSheetFragment::class.java.simpleName
        )
    }

    private fun onChallengeFailed() {
        ViewUtils.showToast(
            context,
            getString(R.string.naptcha_dialog_failed),
            Toast.LENGTH_SHORT
        )
    }

    /**
     * The verified token is passed along with the title so the view model can resubmit the
     * promotion.
     */
    private fun onChallengeVerified(naptchaToken: String) {
        viewModel.reSubmitPromotion(requireContext(), title, naptchaToken)
    }

    /**
     * The launchers are created in property initializers, which meets the Activity Result API rule
     * that they are registered before the fragment is created. For this one, OK refreshes the bag
     * and any other result clears the pending wish-list part numbers.
     */
    private val login = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.refreshBag()
        } else {
            L.d(this, "Not logged in")
            viewModel.clearPendingAddToWishListPartNumbers()
        }
    }

    /**
     * After a login started from the purchase button, OK reads AUTH_AS_GUEST. It falls back to
     * false when the extra or the data intent is missing, then opens checkout through
     * onLoginSuccess with no guest email.
     */
    private val proceedToPurchase = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val asGuest = result.data?.getBooleanExtra("AUTH_AS_GUEST", false).orFalse()
            viewLifecycleOwner.lifecycleScope.launch {
                onLoginSuccess(asGuest, null)
            }
        } else {
            L.d(this, "Not logged in")
            viewModel.clearPendingAddToWishListPartNumbers()
        }
    }

    /**
     * After a login started from a wish-list move, OK moves the queued items only when there are
     * any, then scrolls the list to the top. Any other result drops the queue.
     */
    private val loginTransaction = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            if (viewModel.addItemToWishListPendingPartNumbers.isNotNullOrEmpty()) {
                viewModel.moveItemsToWishListAfterLogin(title)
                binding.bagDrawerList.smoothScrollToPosition(0)
            }
        } else {
            L.d(this, "Not logged in")
            viewModel.clearPendingAddToWishListPartNumbers()
        }
    }

    /**
     * Debug login result. OK goes straight to the debug checkout with no guest email or forced
     * method. A cancelled result is ignored here, whereas the other three launchers clear the
     * pending wish-list part numbers.
     */
    private val loginDebug = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val asGuest = result.data?.getBooleanExtra("AUTH_AS_GUEST", false).orFalse()
            viewLifecycleOwner.lifecycleScope.launch {
                debugOpenCheckoutPage(asGuest, null, null)
            }
        }
    }

    /**
     * Online, a toast appears only in debug builds, so a release build that is online shows
     * nothing. Offline, the connection error toast appears.
     */
    private fun showError() {
        if (ApplicationUtils.isConnected()) {
            if (ApplicationUtils.isDebug()) {
                ViewUtils.showToast(
                    context,
                    R.string.app_setup_error_open_landing_page,
                    Toast.LENGTH_SHORT
                )
            }
        } else {
            ViewUtils.showToast(context, R.string.error_check_connection, Toast.LENGTH_SHORT)
        }
    }

    /**
     * Hides the counter, both progress bars, the list and the login section before filling the
     * empty view. Initial-load copy depends on sign-in state and logs a view-cart event with
     * false. Otherwise the copy depends on connectivity.
     */
    private fun showErrorView(isInitialLoad: Boolean) {
        with(binding) {
            bagTotalCountWrapper.isVisible = false
            bagToolbarProgressBar.isVisible = false
            bagDrawerProgressBar.isVisible = false
            bagDrawerList.isVisible = false
            bagDrawerList.isNestedScrollingEnabled = false
            bagLoginWrapper.isVisible = false

            with(viewBagEmpty) {
                if (isInitialLoad) {
                    // A signed-in user sees the empty-bag text and one action button. A guest also
                    // gets a sign-in button.
                    if (viewModel.isUserAuthenticated()) {
                        bagEmptyViewTextTop.setText(R.string.bag_empty_signed_in_text_top)
                        bagEmptyViewTextBottom.isVisible = false
                        bagEmptyViewButtonBottom.showAction(R.string.bag_empty_signed_in_text_bottom)
                        bagEmptyViewButtonBottom.isVisible = true

                        bagEmptyViewSignIn.isVisible = false
                    } else {
                        bagEmptyViewTextTop.setText(R.string.bag_empty_sign_in_text_top)
                        bagEmptyViewTextBottom.isVisible = false
                        bagEmptyViewButtonBottom.showAction(R.string.bag_empty_sign_in_text_bottom)
                        bagEmptyViewButtonBottom.isVisible = true

                        bagEmptyViewSignIn.showAction(R.string.account_sign_in)
                        bagEmptyViewSignIn.isVisible = true
                    }

                    viewModel.trackViewCart(false, title)
                } else {
                    if (viewModel.isConnected()) {
                        bagEmptyViewTextTop.text = getString(R.string.bag_error_generic)

                        bagEmptyViewTextBottom.text =
                            getString(R.string.error_loading_data_bottom_generic)
                        bagEmptyViewTextBottom.isVisible = true
                        bagEmptyViewButtonBottom.isVisible = false
                        bagEmptyViewSignIn.isVisible = false
                    } else {
                        bagEmptyViewTextTop.text = getString(R.string.bag_offline)

                        bagEmptyViewTextBottom.text =
                            getString(R.string.error_check_connection)
                        bagEmptyViewTextBottom.isVisible = true
                        bagEmptyViewButtonBottom.isVisible = false
                        bagEmptyViewSignIn.isVisible = false
                    }
                }
            }

            emptyViewWrapper.isVisible = true
        }
    }

    /**
     * Posted so it runs after the view is laid out, and delayed until the lifecycle reaches
     * STARTED. The height uses the whole display's pixel height from Resources.getSystem(). For
     * example, 2000 px × 0.95 = 1900 px, which is set both as the view's height and as the sheet's
     * peek height, so the sheet opens at that size.
     */
    private fun lockPeekHeight(view: View) {
        view.post {
            lifecycleScope.launchWhenStarted {
                val peekHeight =
                    (Resources.getSystem().displayMetrics.heightPixels * PEEK_HEIGHT_OFFSET_FACTOR).toInt()
                view.layoutParams = view.layoutParams.apply {
                    height = peekHeight
                }
                (dialog as? BottomSheetDialog)?.behavior?.peekHeight = peekHeight
            }
        }
    }

    /**
     * Checks connectivity before promptLogin, which checks it again.
     */
    private fun onSignInButtonClick() {
        if (viewModel.isConnected()) {
            promptLogin(false, LOGIN_REQUEST_CODE, false)
        } else {
            ViewUtils.showToast(activity, R.string.error_check_connection, Toast.LENGTH_SHORT)
        }
    }

    /**
     * Shows the list and hides the empty view and the drawer spinner. With PayPal support, the
     * main button gets the short label and the PayPal button is shown. Without it, the main button
     * gets the long label with a lock icon and the PayPal button is hidden. It logs a view-cart
     * event with true.
     */
    private fun onLoaded(isLoginSectionVisible: Boolean, isPayPalSupported: Boolean) {
        with(binding) {
            emptyViewWrapper.isVisible = false
            bagDrawerProgressBar.isVisible = false
            bagDrawerList.isVisible = true
            bagDrawerList.isNestedScrollingEnabled = true
            bagLoginWrapper.isVisible = isLoginSectionVisible

            if (isPayPalSupported) {
                proceedToPurchaseButton.showAction(
                    label = getString(R.string.proceed_to_purchase_short_button)
                )
            } else {
                proceedToPurchaseButton.showAction(
                    label = getString(R.string.proceed_to_purchase_button), subtextRes = null,
                    icon = requireContext().getDrawable(R.drawable.ic_lock)
                )
            }
            forcedPaymentButton.isVisible = isPayPalSupported
        }

        viewModel.trackViewCart(true, title)
    }

    /**
     * A single removal always sends quantity 1, while onRemoveItems sends the requested quantity.
     */
    private fun onRemoveItem(partNumber: String, reservationId: String?) {
        viewModel.removeItemFromBag(BagTransactionItem(partNumber, 1, reservationId))
    }

    private fun onRemoveItems(partNumber: String, reservationId: String?, quantity: Int) {
        viewModel.removeItemFromBag(BagTransactionItem(partNumber, quantity, reservationId))
    }

    /**
     * Offline, only a toast appears. A guest's item is queued in the view model and login is
     * prompted with the transaction code. loginTransaction then moves the queue, or clears it if
     * login is cancelled. A signed-in user's item is moved at once.
     */
    private fun onMoveItemToWishList(partNumber: String, reservationId: String?, quantity: Int) {
        if (viewModel.isConnected()) {
            if (!viewModel.isUserAuthenticated()) {
                viewModel.addItemToPendingWishList(BagTransactionItem(partNumber, quantity, reservationId))
                promptLogin(false, LOGIN_TRANSACTION_REQUEST_CODE, false)
            } else {
                viewModel.moveItemToWishList(BagTransactionItem(partNumber, quantity, reservationId), title)
            }
        } else {
            ViewUtils.showToast(activity, R.string.error_check_connection, Toast.LENGTH_SHORT)
        }
    }

    /**
     * Called when user selects to move all items to wish list.
     */
    private fun onMoveAllItemsToWishList() {
        // Uses the same connect, queue and login pattern as onMoveItemToWishList, but queues every
        // item in the bag.
        if (viewModel.isConnected()) {
            if (!viewModel.isUserAuthenticated()) {
                viewModel.addItemsToPendingWishList()
                promptLogin(false, LOGIN_TRANSACTION_REQUEST_CODE, false)
            } else {
                viewModel.moveAllItemsToWishList(title)
            }
        } else {
            ViewUtils.showToast(activity, R.string.error_check_connection, Toast.LENGTH_SHORT)
        }
    }

    private fun onPromotionFocusChange(hasFocus: Boolean) {
        // Gaining focus does nothing. Losing it hides the keyboard.
        if (!hasFocus) {
            requireActivity().hideKeyboard()
        }
    }

    /**
     * A missing designer label is sent as an empty string.
     */
    private fun onProductClicked(product: SkuSummary) {
        viewModel.openProductDetails(
            product.partNumber,
            product.getDesignerNameLabel().orEmpty(),
            product.variantPartNumber
        )
    }

    /**
     * The part number is found only when the product has exactly one colour with exactly one SKU,
     * because singleOrNull gives null for none or several. For example, with two colours, colour
     * is null, the part number becomes "" and the variant is null.
     */
    private fun onOrderItemClicked(orderItem: OrderItem) {
        val productDetails = orderItem.productDetails
        val colour = productDetails?.colours?.singleOrNull()
        val partNumber = colour?.skus?.singleOrNull()?.partNumber.orEmpty()
        val designerName = orderItem.productDetails?.getDesignerNameLabel().orEmpty()
        val variantPartNumber = colour?.partNumber

        viewModel.openProductDetails(partNumber, designerName, variantPartNumber)
    }

    private fun onOrderItemLongClick() {
        // No action
    }

    /**
     * Resolves the product the same way as onOrderItemClicked, but from a removed item.
     */
    private fun onRemovedItemClicked(removedItem: RemovedItem) {
        val productDetails = removedItem.productDetails
        val colour = productDetails?.colours?.singleOrNull()
        val partNumber = colour?.skus?.singleOrNull()?.partNumber.orEmpty()
        val designerName = removedItem.productDetails?.getDesignerNameLabel().orEmpty()
        val variantPartNumber = colour?.partNumber

        viewModel.openProductDetails(partNumber, designerName, variantPartNumber)
    }

    private fun onOrderSummaryLongClicked() {
        // only for testing
        onTriggerRemovedItemsClick()
    }

    private fun setPromotion(promotion: String?) {
        // Hides the keyboard before submitting. A null promotion is sent as an empty string.
        requireActivity().hideKeyboard()
        viewModel.setPromotion(requireContext(), promotion.orEmpty(), title)
    }

    private fun onCustomerCareEmailClick() {
        viewModel.launchCustomerCareEmailIntent()
    }

    private fun onCustomerCarePhoneClick() {
        viewModel.launchCustomerCarePhoneIntent()
    }

    private fun onEmptyViewClick() {
        viewModel.navigateToWhatsNew()
    }

    /**
     * A signed-in user goes straight to checkout, and a start-checkout event is logged. A guest is
     * sent to login with the proceed-purchase code. promptLogin gives the forced payment method to
     * the view model first, because onLoginSuccess passes none itself.
     */
    private fun onPurchaseButtonClick(forcedPaymentMethod: PaymentMethod? = null) {
        if (viewModel.isUserAuthenticated()) {
            viewModel.openCheckout(forcedPaymentMethod = forcedPaymentMethod)
            viewModel.trackStartCheckout(title)
        } else {
            promptLogin(true, LOGIN_PROCEED_PURCHASE_REQUEST_CODE, true, forcedPaymentMethod)
        }
    }

    /**
     * Does anything only in debug builds. A guest is sent to login with the debug code, and a
     * signed-in user who is online opens the debug checkout. It always returns true, which
     * consumes every long press, including in release builds.
     */
    private fun onPurchaseButtonLongClick(forcedPaymentMethod: PaymentMethod? = null): Boolean {
        if (ApplicationUtils.isDebug()) {
            if (!viewModel.isUserAuthenticated()) {
                promptLogin(true, LOGIN_REQUEST_DEBUG_CODE, true, forcedPaymentMethod)
            } else if (viewModel.isConnected()) {
                viewModel.trackStartCheckout(title)
                viewModel.debugOpenCheckout(false, forcedPaymentMethod = forcedPaymentMethod)
            }
        }
        return true
    }

    /**
     * Called from the proceedToPurchase launcher. A null asGuest counts as false.
     */
    fun onLoginSuccess(asGuest: Boolean? = false, guestEmail: String?) {
        viewModel.openCheckout(asGuest.orFalse(), guestEmail)
        viewModel.trackStartCheckout(title)
    }

    /**
     * Called when user selects to move all removed items to wish list.
     */
    private fun onMoveRemovedItemsToWishList() {
        viewModel.moveRemovedItemsToWishList(title)
    }

    private fun onRemoveAllItems() {
        viewModel.removeAllItemsFromBag(title)
    }

    private fun onRemoveAllRemovedItemsClick() {
        // Removing all removed items is done as a bag refresh tagged with
        // RemoveAllRemovedItemsTransaction.
        viewModel.refreshBag(true, BagTransactionType.RemoveAllRemovedItemsTransaction)
    }

    private fun onViewMoreClick() {
        viewModel.navigateToHelpPage()
    }

    /**
     * Navigates through the host using the part number as product id and the variant part number
     * as colour id. observeNavigation dismisses the sheet afterwards.
     */
    private fun openProductDetails(partNumber: String, designerName: String, variantPartNumber: String?) {
        activityCallbacks.navigateToDetailsFragment(
            productId = partNumber,
            colourId = variantPartNumber
        )
    }

    /**
     * 0 gives the empty-bag text, 1 the singular format and anything else the plural format.
     * Locale.ENGLISH fixes how the number is written whatever the device locale is. For example, 3
     * fills the plural string with 3.
     */
    fun getCounterText(totalCount: Int): String {
        return when (totalCount) {
            0 -> getString(R.string.bag_empty_signed_in_text_top)
            1 -> String.format(Locale.ENGLISH, getString(R.string.bag_one_item), totalCount)
            else -> String.format(Locale.ENGLISH, getString(R.string.bag_total_number_of_items), totalCount)
        }
    }

    private fun updateCounterText(totalCount: Int) {
        with(binding) {
            val text = getCounterText(totalCount)

            // getGlobalVisibleRect fills the Rect with the wrapper's on-screen bounds, and the
            // block returns that Rect.
            val visibleFrame = with(Rect()) {
                bagTotalCountWrapper.getGlobalVisibleRect(this)
                this
            }
            // The counter animates only when the wrapper is wholly on screen (its on-screen height is at
            // least its height). Otherwise the text is set at once, with no fade.
            if (visibleFrame.height() >= bagTotalCountWrapper.height) {
                viewLifecycleOwner.lifecycleScope.launch {
                    bagTotalCount.crossFadeAnimation(text, COUNTER_ANIMATION_DURATION)
                }
            } else {
                bagTotalCount.text = text
            }
        }
    }

    /**
     * A count of 0 waits COUNTER_ANIMATION_DURATION (500 ms) before the text changes, while any
     * other count updates at once. The delay runs in the view lifecycle scope, so it is cancelled
     * if the view is destroyed first.
     */
    private fun updateTotalCount() {
        val count = viewModel.getTotalCount()
        if (count == 0) {
            viewLifecycleOwner.lifecycleScope.launch {
                delay(COUNTER_ANIMATION_DURATION)
                updateCounterText(count)
            }
        } else {
            updateCounterText(count)
        }
    }

    /**
     * The price block shows only when bagPrice is non-null and totalPrice is greater than 0. The
     * saved amount also needs totalSaved greater than 0 and the feature toggle. The omnibus
     * message's visibility is set only in that branch. Currency.getInstance throws
     * IllegalArgumentException for a code it does not know.
     */
    private fun onTotalPriceUpdate(bagPrice: BagPriceAppSetting.BagPrice?) {
        val appSettingLocale = viewModel.getLocale()

        with(binding) {
            if (bagPrice != null) {
                val totalPrice = bagPrice.totalPrice
                val amountSaved = bagPrice.totalSaved
                val currency = bagPrice.currency
                if (totalPrice > 0f) {
                    val currencyObj = Currency.getInstance(currency)
                    val formattedTotalPrice = PriceFormatter.formatTotalPrice(
                        price = totalPrice,
                        currency = currencyObj,
                        locale = appSettingLocale
                    )
                    val formattedAmountSaved = PriceFormatter.formatTotalPrice(
                        price = amountSaved,
                        currency = currencyObj,
                        locale = appSettingLocale
                    )

                    // The label is built as HTML from a format with the disabled text colour as a
                    // hex string and the currency code.
                    bagTotalPriceLabel.text = StringUtils.fromHtml(
                        String.format(
                            getString(R.string.bag_total_price_label),
                            requireContext().getColorHex(R.color.text_dark_disabled),
                            currency
                        )
                    )
                    bagTotalPrice.text = formattedTotalPrice
                    bagPriceWrapper.isVisible = true

                    if (amountSaved > 0f && FeatureToggleUtils.showBagAmountSaved()) {
                        bagAmountSaved.text = formattedAmountSaved
                        bagAmountSavedWrapper.isVisible = true
                        bagPriceOmnibusMessage.isVisible =
                            FeatureToggleUtils.isOmnibusEnabled(viewModel.currentCountry)
                    } else {
                        bagAmountSavedWrapper.isVisible = false
                    }
                } else {
                    bagPriceWrapper.isVisible = false
                    bagAmountSavedWrapper.isVisible = false
                }
            } else {
                bagPriceWrapper.isVisible = false
                bagAmountSavedWrapper.isVisible =
                    false
            }
        }
    }

    /**
     * Nothing changes when there is no country entity, so the message view keeps its previous
     * state. Otherwise the first matching case wins: a configured bag message for the language,
     * then the US tax note, then a DDP tax note, else hidden. For example, country "us" with no
     * configured message shows the US note.
     */
    private fun setBagMessage() {
        val taxType = viewModel.getTaxType()
        val components = viewModel.getComponents()
        val messageBag = ConfigurationUtils.getMessage(
            components = components,
            country = viewModel.currentCountry,
            messageSection = ConfigurationUtils.MessageSection.MESSAGE_BAG
        )
        viewModel.getCountryEntity()?.let { countryEntity ->
            val message = ConfigurationUtils.findByLanguageOrDefault(
                countryEntity,
                messageBag?.copy ?: emptyMap(),
                viewModel.languageIso
            )
            with(binding) {
                val country = viewModel.currentCountry
                when {
                    message.isNotNullOrBlank() && messageBag != null -> {
                        bagLocalTaxInfo.isVisible = true
                        bagLocalTaxInfo.set(
                            message,
                            messageBag.type.toMessageViewType(),
                            null
                        )
                        // A click listener is attached only when the configured message has a URL,
                        // and it opens the URL with ACTION_VIEW.
                        if (messageBag.url.isNotNullOrBlank()) {
                            bagLocalTaxInfo.setOnClickListener {
                                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(messageBag.url)))
                            }
                        }
                    }
                    country.equals(UNITED_STATES, ignoreCase = true) -> {
                        bagLocalTaxInfo.isVisible = true
                        bagLocalTaxInfo.set(
                            text = getString(R.string.bag_local_us_tax_info),
                            type = MessageType.INFO
                        )
                    }
                    // Both DDP tax types share one message, and getTaxInfoMessage picks the
                    // Canadian or generic wording.
                    taxType == TaxType.DDP || taxType == TaxType.DDP_INCLUDED -> {
                        bagLocalTaxInfo.isVisible = true
                        bagLocalTaxInfo.set(
                            text = getTaxInfoMessage(country),
                            type = MessageType.INFO
                        )
                    }
                    else -> {
                        bagLocalTaxInfo.isVisible = false
                    }
                }
            }
        }
    }

    /**
     * The comparison ignores case, and a null country never equals CANADA, so it gets the generic
     * DDP text.
     */
    private fun getTaxInfoMessage(country: String?): String =
        if (country.equals(CANADA, ignoreCase = true)) {
            getString(R.string.bag_local_ca_tax_info)
        } else {
            getString(R.string.bag_local_ddp_tax_info)
        }

    private fun refreshReservations() {
        activityCallbacks.refreshReservations()
    }

    private fun refreshWishList() {
        activityCallbacks.refreshWishListTab()
    }

    /**
     * True only when the transaction involved a reservation and the second-to-last fragment in the
     * activity's manager is a ReservationsFragment. For example, for [A, ReservationsFragment, B]
     * the size is 3, index 1 matches and the result is true. With fewer than two fragments the
     * result is false.
     */
    private fun shouldRefreshReservations(hasReservation: Boolean): Boolean {
        val fragments = activity?.supportFragmentManager?.fragments.orEmpty()
        return hasReservation &&
                fragments.size >= 2 &&
                fragments[fragments.size - 2] is ReservationsFragment
    }

    private fun openCheckoutPage(
        asGuest: Boolean = false,
        guestEmail: String? = null,
        forcedPaymentMethod: PaymentMethod?
    ) {
        // Passes the view model's bag and the current country, with false as the last argument,
        // where the debug path passes true.
        activityCallbacks.navigateToCheckout(
            this, viewModel.bag, asGuest, guestEmail, viewModel.currentCountry, false
        )
    }

    private fun openWhatsNew() {
        activityCallbacks.navigateToWhatsNew()
    }

    private fun openHelpPage() {
        activityCallbacks.navigateToHelpPage()
    }

    /**
     * A null number does nothing. ACTION_DIAL opens the dialer with the cleaned number after the
     * tel prefix and does not place the call. On devices that cannot make calls, the raw number is
     * copied to the clipboard with a notification message.
     */
    private fun openCustomerCarePhoneIntent(phoneNumber: String?) {
        if (phoneNumber != null) {
            if (ApplicationUtils.canMakePhoneCalls()) {
                val intent = Intent(Intent.ACTION_DIAL).apply {
                    data = Uri.parse(getString(R.string.tel_prefix) + phoneNumber.cleanPhoneNumber())
                }
                startActivity(intent)
            } else {
                ApplicationUtils.copyToClipboard(
                    label = getString(R.string.customer_care_number),
                    textToCopy = phoneNumber,
                    notificationMessage = requireContext().getString(R.string.customer_care_phone_number_copied)
                )
            }
        }
    }

    /**
     * Any exception from building the mailto URI or starting the activity falls back to copying
     * the address to the clipboard. A null address does nothing.
     */
    private fun openCustomerCareEmailIntent(email: String?) {
        if (email != null) {
            try {
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(EmailUtils.generateMailTo(requireContext(), email))
                }
                startActivity(intent)
            } catch (e: Exception) {
                ApplicationUtils.copyToClipboard(
                    label = getString(R.string.customer_care_email_us),
                    textToCopy = email,
                    notificationMessage = requireContext().getString(R.string.customer_care_email_copied)
                )
            }
        }
    }

    /**
     * Opens the wish list tab, forcing it open and clearing the history above it.
     */
    private fun openWishList() {
        activityCallbacks.navigateToWishListTab(
            forcedOpen = true,
            clearHistoryClearTop = true
        )
    }

    /**
     * Prompts the user to log in, or shows a connection error when offline.
     */
    private fun promptLogin(isPurchase: Boolean,
                            requestCode: Int,
                            asCheckout: Boolean,
                            forcedPaymentMethod: PaymentMethod? = null) {
        // The forced payment method is stored before the prompt, so it is still in the view model
        // when login returns. The PromptLogin navigation carries a request code and checkout flag
        // that observeNavigation hands to launchLoginActivity without dismissing the sheet.
        if (viewModel.isConnected()) {
            viewModel.setForcedPaymentMethod(forcedPaymentMethod)
            viewModel.promptLogin(isPurchase, requestCode, asCheckout)
        } else {
            ViewUtils.showToast(activity, R.string.error_check_connection, Toast.LENGTH_SHORT)
        }
    }

    /**
     * The counter cross-fades to the "updating" text only when it does not already show it, so
     * consecutive loading states do not re-animate. With the login section visible the list stays
     * shown, and otherwise the drawer progress bar replaces it.
     */
    private fun showLoading(isLoginSectionVisible: Boolean = false) {
        with(binding) {
            val message = getString(R.string.bag_updating)

            bagTotalCountWrapper.isVisible = true
            if (bagTotalCount.text != message) {
                viewLifecycleOwner.lifecycleScope.launch {
                    bagTotalCount.crossFadeAnimation(message)
                }
            }

            emptyViewWrapper.isVisible = false
            if (isLoginSectionVisible) {
                bagLoginWrapper.isVisible = true
                bagDrawerList.isVisible = true
                bagDrawerProgressBar.isVisible = false
            } else {
                bagLoginWrapper.isVisible = false
                bagDrawerList.isVisible = false
                bagDrawerProgressBar.isVisible = true
            }
        }
    }

    private fun onTriggerRemovedItemsClick() {
        if (ApplicationUtils.isDebug()) {
            // Debug builds only: asks the view model for mock removed items.
            viewModel.mockRemovedItemsRectifier()
        }
    }

    private fun showDebugToast() {
        ViewUtils.showToast(
            requireContext(),
            "Note: Some payment methods on web checkout may not work due to native checkout being enabled",
            Toast.LENGTH_SHORT
        )
    }

    /**
     * Posted to the list so the scroll runs after pending layout passes, such as one caused by a
     * new list submission.
     */
    fun scrollToTop() {
        binding.bagDrawerList.post {
            binding.bagDrawerList.smoothScrollToPosition(0)
        }
    }

    /**
     * setup must run before observeState so the adapter is attached before any items are
     * collected. The Naptcha listener and the ADJUST_PAN input-mode observer are both bound to the
     * view lifecycle, with the observer given the activity window.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setup()
        observeState()

        setupNaptchaFragmentResultListener()
        viewLifecycleOwner.lifecycle.addObserver(
            InputModeLifecycleObserver(
                window = activity?.window,
                mode = InputMode.ADJUST_PAN
            )
        )
    }

    override fun onDestroyView() {
        // Detaching the adapter before super lets the RecyclerView drop its reference to the
        // adapter when the view is torn down.
        binding.bagDrawerList.adapter = null
        super.onDestroyView()
    }

    /**
     * Logs the close event and then sets the fragment result before super, so a host listening on
     * BAG_REQUEST_KEY receives "DISMISSED" whatever path closed the sheet.
     */
    override fun onDismiss(dialog: DialogInterface) {
        viewModel.trackCloseCart(title)
        setFragmentResult(BAG_REQUEST_KEY, bundleOf(BAG_RESULT_KEY to BAG_RESULT_DATA))
        super.onDismiss(dialog)
    }

    companion object {
        fun newInstance(): BagBottomSheetFragment = BagBottomSheetFragment()

        /**
         * The public keys let a host tag the sheet and listen for its dismissal result.
         */
        const val BAG_FRAGMENT_TAG = "BAG_FRAGMENT_TAG"
        const val BAG_REQUEST_KEY = "BAG_REQUEST_KEY"
        const val BAG_RESULT_KEY = "BAG_RESULT_KEY"
        const val BAG_RESULT_DATA = "DISMISSED"

        /**
         * The share of the display height used as the sheet's height and peek height, here 95%.
         */
        private const val PEEK_HEIGHT_OFFSET_FACTOR = .95

        /**
         * These codes select a launcher in launchLoginActivity, so each must stay distinct.
         */
        private const val LOGIN_REQUEST_CODE = 1
        private const val LOGIN_PROCEED_PURCHASE_REQUEST_CODE = 2
        private const val LOGIN_TRANSACTION_REQUEST_CODE = 3
        private const val LOGIN_REQUEST_DEBUG_CODE = 4

        private const val REQUEST_CODE = "REQUEST_CODE"

        /**
         * Used for the counter cross-fade, which crossFadeAnimation splits into 250 ms out and 250
         * ms in, and as the delay before showing a zero count.
         */
        private const val COUNTER_ANIMATION_DURATION = 500L

        /**
         * Country codes are compared to the current country ignoring case.
         */
        private const val UNITED_STATES = "US"

        private const val CANADA = "CA"
    }
}

// Fades the text out, swaps it, then fades it back in
private fun TextView.crossFadeAnimation(
    text: String,
    duration: Long = resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
) = animate().apply {
    // A visible view fades to 0. An invisible one goes to alpha 1 instead, so it skips the
    // fade-out. Each stage takes half the duration, so 500 ms becomes 250 + 250.
    alpha(if (isVisible) 0.0f else 1.0f)
    setDuration(duration / 2)

    setListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) = Unit
        override fun onAnimationCancel(animation: Animator) = Unit
        override fun onAnimationRepeat(animation: Animator) = Unit

        // Swaps the text once the first stage ends, then fades back in. animate() returns the same
        // animator, so clearing the listener stops the fade-in's own end from running this again.
        override fun onAnimationEnd(animation: Animator) {
            this@crossFadeAnimation.text = text
            this@crossFadeAnimation.animate()
                .alpha(1.0f)
                .setDuration(duration / 2)
                .setListener(null)
        }
    })
}
