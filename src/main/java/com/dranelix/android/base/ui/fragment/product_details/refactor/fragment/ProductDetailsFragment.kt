/*
 * Shows one product's details in a portrait list and, where the layout has one, a second list for
 * the landscape gallery, with both fed by ProductDetailsViewModel. onViewCreated builds the two
 * adapters, registers `listener` and asks the view model for details, and setup() attaches the
 * adapters to the lists. observeState routes the view model's state, event and transaction streams
 * to the handlers that show the lists and loading or error views, open the share sheet and refresh
 * button rows. Each tap in a row reaches `listener` as a SectionEvents value, which is cached by
 * its class in `viewModel.stateStore.cachedValues` before it is handled. Later flows, such as a
 * successful sign-in or a size picked in a selector sheet, read that cache to replay a pending bag
 * or wish-list action.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.fragment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ShareCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.analytics.constants.PageTypes
import com.dranelix.analytics.constants.ScreenNames
import com.dranelix.android.base.R
import com.dranelix.android.base.core.AbstractBaseFragmentTransactionFactory
import com.dranelix.android.base.core.viewfactory.WishListViewFactory
import com.dranelix.android.base.databinding.FragmentProductDetailsRefactoredBinding
import com.dranelix.android.base.ui.activity.AccountActivity
import com.dranelix.android.base.ui.activity.base.ActivityCallbacks
import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity
import com.dranelix.android.base.ui.activity.base.activityActions
import com.dranelix.android.base.ui.activity.legacy.WebViewActivity
import com.dranelix.android.base.ui.base.model.PriceInformation
import com.dranelix.android.base.ui.base.viewholder.ViewHolderEventsListenerProvider
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.fragment.account.CoreMediaBottomSheetFragment
import com.dranelix.android.base.ui.fragment.product_details.ProductDetailsRecommendationsFragment
import com.dranelix.android.base.ui.fragment.product_details.SizeChartFragment
import com.dranelix.android.base.ui.fragment.product_details.SkuSelectorFragment
import com.dranelix.android.base.ui.fragment.product_details.refactor.adapter.ProductDetailsAdapter
import com.dranelix.android.base.ui.fragment.product_details.refactor.adapter.SectionViewType
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.OpenProductDetailsSource
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ProductDetailsButtons
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ProductDetailsGallery
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ProductDetailsItem
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ProductDetailsSizesRecycler
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ProductDetailsSizesSpinner
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.SizeScreensRequest
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.AddItemToBag
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.AddItemToBagAuthenticationRequired
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.AddItemToWishListById
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.AddItemToWishListPrimary
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.CallCustomerCare
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.ClearRecentProducts
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.ColourSelected
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.ConsideredBadgeClicked
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.DisplayRecommendationButton
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.EmailCustomerCare
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.EmailProductCustomerCare
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.FavouriteDesigner
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.OnGalleryPageSelected
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.OpenConsideredEditorial
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.OpenCoreMediaBottomSheet
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.OpenDesignerCategory
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.OpenFullScreenGallery
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.OpenProductDetails
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.OpenSizeHelp
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.OpenSizeSelector
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.OpenUrl
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.OpenWishListSelector
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.PartNumberClick
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.PartNumberLongPress
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.PricingInformationClicked
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.ProductDetailsEvent
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.ProductDetailsState
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.RequiresSignIn
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.ScrollToPosition
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.SectionEvents
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.SetupGallery
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.SetupGalleryRequired
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.ShareEvent
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.ShareProduct
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.ShowBadgeInfo
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.ShowRecommendations
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.ShowRestrictionsMessage
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.ShowWishList
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.SizeSelected
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.TagLongPressed
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.TagPressed
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.WishListTransactionSuccess
import com.dranelix.android.base.ui.fragment.product_details.refactor.viewmodel.ProductDetailsViewModel
import com.dranelix.android.base.ui.fragment.product_list.ProductListFragmentFactory
import com.dranelix.android.base.ui.nps.QualtricsNps
import com.dranelix.android.base.ui.presenter.webview.page.WebPage
import com.dranelix.android.base.ui.pricinginformation.fragment.PricingInformationBottomSheetFragment
import com.dranelix.android.base.ui.registerandlogin.model.SignInOperation
import com.dranelix.android.base.ui.wishlist.model.WishListEvent
import com.dranelix.android.base.ui.wishlist.model.WishListMultipleHandler
import com.dranelix.android.base.ui.wishlist.selector.fragment.WishListSelectorFragment
import com.dranelix.android.base.utils.CoreMediaUtils
import com.dranelix.android.base.utils.EmailUtils
import com.dranelix.android.base.utils.SkuSelectorListener
import com.dranelix.android.base.utils.ViewType
import com.dranelix.android.base.utils.ViewUtils
import com.dranelix.android.base.utils.extensions.applyFonts
import com.dranelix.android.base.utils.extensions.getAnalyticsContent
import com.dranelix.android.base.utils.extensions.getOpenRecommendationsCustomEventName
import com.dranelix.android.base.utils.extensions.launchWithRepeat
import com.dranelix.android.base.utils.extensions.orOne
import com.dranelix.android.base.utils.extensions.orZero
import com.dranelix.android.base.utils.extensions.withArguments
import com.dranelix.core.autoClearedValue
import com.dranelix.core.extensions.cleanPhoneNumber
import com.dranelix.core.extensions.isNotNullOrEmpty
import com.dranelix.core.extensions.orFalse
import com.dranelix.core.resources.StringResource
import com.dranelix.core.utils.ApplicationUtils
import com.dranelix.core.utils.FeatureToggleUtils
import com.dranelix.core.utils.exhaustive
import com.dranelix.core.viewBinding
import com.dranelix.android.base.utils.Recommendations
import com.dranelix.persistence.models.AnalyticsItem
import com.example.galleryview.ClipboardHelper
import com.obrario.sdk.product.model.Category
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Hilt injects fragmentFactory. The fragment also hands `listener` to view holders through
 * ViewHolderEventsListenerProvider, and receives wish-list picks through
 * WishListMultipleHandler.onEvent.
 */
@AndroidEntryPoint
class ProductDetailsFragment : Hilt_ProductDetailsFragment<ProductDetailsViewModel>(),
        ViewHolderEventsListenerProvider<SectionEvents>, WishListMultipleHandler {

    /**
     * Argument keys used when building the fragment, and the factory that fills them.
     */
    companion object {
        private const val TEXT_PLAIN = "text/plain"
        const val ANALYTICS_LIST_ITEM_POSITION = "ANALYTICS_LIST_ITEM_POSITION"
        const val ANALYTICS_LIST_NAME = "ANALYTICS_LIST_NAME"
        const val PART_NUMBER = "PART_NUMBER"
        const val VARIANT_PART_NUMBER = "VARIANT_PART_NUMBER"

        /**
         * Wait in milliseconds used twice: by handleDetails before it pushes the restored items,
         * and by promptSizeSelection between starting the smooth scroll and notifying the size
         * row.
         */
        private const val SCROLL_TO_POSITION_DELAY = 200L

        /**
         * A null title is stored as "", so getTitle falls back to the view model's designer name.
         * For example, newInstance("123", null) gives a fragment titled by the designer. The other
         * optional arguments are stored as given, including null.
         */
        fun newInstance(
                partNumber: String,
                title: String?,
                analyticsListName: String? = null,
                variantPartNumber: String? = null,
                analyticsListItemPosition: Int? = null
        ) = ProductDetailsFragment().withArguments(
                "FRAGMENT_TITLE" to (title ?: ""),
                PART_NUMBER to partNumber,
                VARIANT_PART_NUMBER to variantPartNumber,
                ANALYTICS_LIST_NAME to analyticsListName,
                ANALYTICS_LIST_ITEM_POSITION to analyticsListItemPosition
        )
    }

    /**
     * The one navigator used to move forward to another product, a wish list or a category list.
     * Every call here passes false, true as its last two flags.
     */
    @Inject
    lateinit var fragmentFactory: AbstractBaseFragmentTransactionFactory

    /**
     * The host activity has to implement ActivityCallbacks, or this cast fails when the delegate
     * runs the lambda.
     */
    private val activityCallbacks by activityActions { requireActivity() as ActivityCallbacks }

    /**
     * Exists only between onViewCreated and onDestroyView. Every caller reaches it through ?., so
     * an event arriving outside that window does nothing.
     */
    private var adapterHelperProduct: ProductDetailsAdapterHelper? = null

    /**
     * Registered while the fragment is being constructed, since registerForActivityResult has to
     * be called before the fragment is created. After a successful sign-in it retries the
     * favourite with updateDesignerAfterSignIn set to true.
     */
    private val addFavouriteDesigner =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (it.resultCode == Activity.RESULT_OK)
                    onFavouriteClick(true)
            }

    /**
     * Central dispatcher for every SectionEvents raised by the view holders in both adapters.
     */
    val listener = object : ViewHolderListener<SectionEvents> {
        override fun handle(event: SectionEvents) {
            // Stores the event keyed by its class, replacing any earlier event of the same class.
            // Deferred replays and the size screens read these entries back later.
            viewModel.stateStore.cachedValues[event::class] = event
            // Using this when as the receiver of exhaustive makes it an expression, so Kotlin
            // requires it to cover every case of SectionEvents or to have an else branch.
            when (event) {
                is AddItemToBag -> addItemToBag()
                is AddItemToWishListPrimary -> addItemToWishList()
                is AddItemToWishListById -> addItemToWishListMultiple()
                is AddItemToBagAuthenticationRequired -> addItemToBagAuthenticationRequired()
                is OpenWishListSelector -> openWishListSelector()
                is CallCustomerCare -> callCustomerCare(event.phoneNumber)
                is ColourSelected -> colourSelected(event.position)
                is ConsideredBadgeClicked -> scrollToConsideredSection()
                is DisplayRecommendationButton -> trackDisplayRecommendationButton(event.recommendation)
                is EmailCustomerCare -> emailCustomerCare(event.email, event.name, event.partNumber, event.isUnbuyable)
                is EmailProductCustomerCare -> emailProductCustomerCare(event.email, event.partNumber, event.shortDescription)
                is FavouriteDesigner -> onFavouriteClick()
                is OpenConsideredEditorial -> openWebView(event.url, event.title)
                is OpenSizeHelp -> openSizeHelp(event.sizeScreensRequest)
                is OpenSizeSelector -> openSizeSelector(event.sizeScreensRequest)
                is TagPressed -> tagPress(event.category)
                is TagLongPressed -> tagLongPress(event.category)
                is OpenUrl -> openUrl(event.url)
                is OpenFullScreenGallery -> openFullScreenGallery(event.bundle)
                is OnGalleryPageSelected -> onGalleryPageSelected(event.position)
                is PartNumberClick -> partNumberInfo()
                is PartNumberLongPress -> partNumberCopy(event.partNumber)
                is PricingInformationClicked -> onPricingInformationClicked(event.priceInformation)
                is RequiresSignIn -> requiresSignedInUser()
                is SetupGalleryRequired -> setupGalleryRequired()
                is ShareProduct -> shareProduct(event)
                is ShowBadgeInfo -> showBadgeInfo(event.title, event.message)
                is ShowRecommendations -> showRecommendations(event.recommendation)
                is ShowRestrictionsMessage -> openRestrictionsMessage()
                is ShowWishList -> openWishList(event.wishListId)
                is SizeSelected -> sizeSelected(event.index)
                is OpenDesignerCategory -> tagPress(event.category)
                is ClearRecentProducts -> onClearRecentProductsClick(event.position)
                is ScrollToPosition -> scrollToPosition(event.position)
                is OpenCoreMediaBottomSheet -> openCoreMediaBottomSheet(event.pageUrl)
                is OpenProductDetails -> {
                    // The designer name of the tapped item becomes the title of the new fragment.
                    openProductDetails(
                            partNumber = event.partNumber,
                            title = event.designerName,
                            analyticsItem = event.analyticsItem,
                            recommendations = event.recommendationId,
                            source = event.source
                    )
                }
            }.exhaustive
        }
    }

    /**
     * On RESULT_OK, the back stack is popped first if the account screen asks for that. Then any
     * pending bag or wish-list action is replayed. If the user cancels, nothing is replayed.
     */
    private val signIn =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (it.resultCode == Activity.RESULT_OK) {
                    // With no result data or no extra, the value is false and the back stack stays
                    // as it is.
                    val shouldPopBackStack = it.data?.getBooleanExtra("SHOULD_POP_BACK_STACK",
                            false) ?: false
                    if (shouldPopBackStack) {
                        requireActivity().supportFragmentManager.popBackStack()
                    }
                    handleDeferredAuthenticationTransaction()
                }
            }

    /**
     * The custom getter builds a new listener on every read, so each size sheet gets its own
     * instance. Like `listener`, it caches its events so openSizeHelp, openSizeSelector and the
     * deferred replay can see the latest pick.
     */
    private val skuSelectorListener
        get() = object : SkuSelectorListener {
            override fun onSizeHelpClicked(sizeScreensRequest: SizeScreensRequest) {
                val event = OpenSizeHelp(sizeScreensRequest)
                viewModel.stateStore.cachedValues[event::class] = event
                openSizeHelp(sizeScreensRequest)
            }

            // `sku.first` is the index and `sku.second` is the value stored in the event. For
            // example, (2, x) caches SizeSelected(x, 2), selects index 2, and then replays a
            // pending action if the selector was opened as deferred.
            override fun onSkuSelected(sku: Pair<Int, String>) {
                val index = sku.first
                val event = SizeSelected(sku.second, index)
                viewModel.stateStore.cachedValues[event::class] = event
                sizeSelected(index)
                handleDeferredTransaction()
            }

            // Dismissing the selector needs no handling here.
            override fun dismissSelector() {}
        }

    /**
     * The binding is valid only while the view exists, so every handler that touches it must run
     * between onViewCreated and onDestroyView.
     */
    private val binding by viewBinding(FragmentProductDetailsRefactoredBinding::bind)

    override val layoutRes: Int = R.layout.fragment_product_details_refactored

    override val viewModel by viewModels<ProductDetailsViewModel>()

    /**
     * Read from the view model on every access, not cached in the fragment.
     */
    override val pageType: PageTypes get() = viewModel.pageType

    override val screenName: ScreenNames get() = viewModel.screenName

    /**
     * Uses the FRAGMENT_TITLE argument when it is neither null nor empty, and otherwise the view
     * model's designer name. A blank title passed to newInstance therefore still yields the
     * designer name.
     */
    override fun getTitle(): String? {
            return if (arguments?.getString("FRAGMENT_TITLE").isNotNullOrEmpty()) arguments?.getString(
                    "FRAGMENT_TITLE"
            ) else viewModel.designerName
        }

    /**
     * onDestroyView resets this view-model value to 0, so a recreated view starts with a hidden
     * toolbar title.
     */
    override val initialToolbarTitleAlpha: Float
        get() = viewModel.toolbarTitleAlpha

    /**
     * Added and removed only when isRecentlyViewedEnabled is true, in the matching onResume and
     * onPause calls.
     */
    private val recentlyViewedScrollListener by autoClearedValue {
        object : RecyclerView.OnScrollListener() {}
    }

    /**
     * A single lazy instance, so the object removed in onPause is the same one added in onResume.
     * Scrolling reports an alpha that changeToolbarAlpha applies to the toolbar title.
     */
    private val onAlphaScrollListener: ProductDetailsOnScrollListener by lazy {
        ProductDetailsOnScrollListener(::changeToolbarAlpha)
    }

    /**
     * Offline, the method shows a toast and stops. A one-size product has its single size selected
     * and is added at once. Otherwise the item is added only if the view model reports a valid
     * part number, meaning a size was chosen. If not, the user is prompted to pick a size.
     */
    private fun addItemToBag() {
        if (!isConnected()) {
            ViewUtils.showToast(activity, R.string.error_check_connection, Toast.LENGTH_SHORT)
            return
        }
        val partNumber = viewModel.isPartNumberValid()
        if (viewModel.isOneSize()) {
            viewModel.selectSingleSize()
            viewModel.addToBag()
        } else if (partNumber) {
            viewModel.addToBag()
        } else {
            promptSizeSelection()
        }
    }

    private fun addItemToBagAuthenticationRequired() {
        requiresSignedInUser()
    }

    /**
     * Follows the same checks as addItemToBag. The target list is the given id, or else the
     * currently selected wish list's id, which may be null.
     */
    private fun addItemToWishList(wishListId: Long? = null) {
        if (!isConnected()) {
            ViewUtils.showToast(activity, R.string.error_check_connection, Toast.LENGTH_SHORT)
            return
        }
        val partNumber = viewModel.isPartNumberValid()
        if (viewModel.isOneSize()) {
            viewModel.selectSingleSize()
            addToWishList(wishListId ?: viewModel.getSelectedWishList()?.id)
        } else if (partNumber) {
            addToWishList(wishListId ?: viewModel.getSelectedWishList()?.id)
        } else {
            promptSizeSelection()
        }
    }

    /**
     * Without a valid part number, it only highlights the size selector row. A signed-out user is
     * sent to sign in. Otherwise the selector opens with followUp = true, so the chosen list comes
     * back through onEvent or handleWishListEvent and is added to with that id. The value -1 is
     * passed when no list is selected.
     */
    private fun addItemToWishListMultiple() {
        if (!viewModel.isPartNumberValid()) openSizeSelector()
        else {
            if (!viewModel.isUserAuthenticated()) {
                requiresSignedInUser()
                return
            }
            val fragmentTransaction = requireActivity().supportFragmentManager.beginTransaction()
            val wishListSelectorFragment = WishListSelectorFragment.newInstance(
                    areActionEnabled = true,
                    wishListId = viewModel.getSelectedWishList()?.id ?: -1,
                    followUp = true
            )
            wishListSelectorFragment.show(fragmentTransaction, "WISH_LIST_SELECTOR_TAG")
        }
    }

    /**
     * Gate shared by both wish-list paths. When sign-in is needed, the triggering event stays
     * cached, so the signIn result can replay it.
     */
    private fun addToWishList(wishListId: Long? = null) {
        if (!viewModel.isUserAuthenticated()) {
            requiresSignedInUser()
            return
        }
        viewModel.addToWishList(wishListId = wishListId)
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in, without placing the call. On devices
     * that cannot make calls, the raw number is copied to the clipboard instead.
     */
    private fun callCustomerCare(phoneNumber: String) {
        if (ApplicationUtils.canMakePhoneCalls()) {
            val callIntent = Intent(Intent.ACTION_DIAL)
            // The number is cleaned before the tel prefix is added. The clipboard fallback copies
            // the number uncleaned.
            callIntent.data =
                    Uri.parse(getString(R.string.tel_prefix) + phoneNumber.cleanPhoneNumber())
            startActivity(callIntent)
        } else {
            ApplicationUtils.copyToClipboard(
                    label = getString(R.string.customer_care_number),
                    textToCopy = phoneNumber,
                    notificationMessage = requireContext().getString(R.string.customer_care_phone_number_copied)
            )
        }
    }

    /**
     * `as?` yields null for other activities, so the call is a no-op there.
     */
    private fun changeToolbarAlpha(alpha: Float) {
        (activity as? BaseActionBarActivity)?.toolbarTitle?.alpha = alpha
    }

    private fun colourSelected(position: Int) {
        viewModel.onColourSelected(position)
    }

    /**
     * For an unbuyable product, the subject is a string template filled with "name - pid".
     * Otherwise the subject is "name - pid" itself. Any failure inside runCatching, such as
     * startActivity finding no app for the mailto URI, falls back to copying the address.
     */
    private fun emailCustomerCare(email: String, name: String, pid: String, isUnbuyable: Boolean) {
        runCatching {
            val personalShopperEmail = if (isUnbuyable) {
                val subject = getString(R.string.personal_shopper_samsung_email_subject).format("$name - $pid")
                EmailUtils.generateMailTo(requireContext(), email, subject)
            } else {
                EmailUtils.generateMailTo(requireContext(), email, "$name - $pid")
            }
            val emailIntent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(personalShopperEmail)
            }
            startActivity(emailIntent)
        }.onFailure {
            ApplicationUtils.copyToClipboard(
                    label = getString(R.string.customer_care_email_us),
                    textToCopy = email,
                    notificationMessage = requireContext().getString(R.string.customer_care_email_copied)
            )
        }
    }

    /**
     * The subject carries the short description, and the body carries the product URL from the
     * view model. Any failure falls back to copying the address, the same way emailCustomerCare
     * does.
     */
    private fun emailProductCustomerCare(email: String, pid: String, shortDescription: String) {
        runCatching {
            val personalShopperEmail = EmailUtils.generateMailTo(
                    requireContext(),
                    email,
                    getString(R.string.personal_shopper_high_price_name).format(shortDescription),
                    getString(R.string.personal_shopper_high_price_product).format(viewModel.getProductUrl(pid))
            )
            val emailIntent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(personalShopperEmail)
            }
            startActivity(emailIntent)
        }.onFailure {
            ApplicationUtils.copyToClipboard(
                    label = getString(R.string.customer_care_email_us),
                    textToCopy = email,
                    notificationMessage = requireContext().getString(R.string.customer_care_email_copied)
            )
        }
    }

    /**
     * Runs after details load and on every resume. It opens sign-in marked as a restricted product
     * when the view model says sign-in is forced. requiresSignedInUser returns early for a user
     * who is already signed in.
     */
    private fun forceSignInIfNeeded() {
        if (viewModel.checkNeedsForceSignIn()) {
            requiresSignedInUser(true)
        }
    }

    /**
     * Replays at most one pending action, checked in this order: bag, primary wish list, then wish
     * list by id. If both AddItemToBag and AddItemToWishListPrimary are cached, only the bag
     * action runs.
     */
    private fun handleDeferredAuthenticationTransaction() {
        val stateStore = viewModel.stateStore
        when {
            stateStore.cachedValues[AddItemToBag::class] != null -> addItemToBag()
            stateStore.cachedValues[AddItemToWishListPrimary::class] != null -> addItemToWishList()
            stateStore.cachedValues[AddItemToWishListById::class] != null -> addItemToWishListMultiple()
        }
    }

    /**
     * Replays only when the cached OpenSizeSelector is marked deferred. A missing entry casts to
     * null, and orFalse turns that into false, so nothing runs. The priority order is the same as
     * after sign-in.
     */
    private fun handleDeferredTransaction() {
        val stateStore = viewModel.stateStore
        if ((stateStore.cachedValues[OpenSizeSelector::class] as OpenSizeSelector?)?.isDeferred.orFalse()) {
            when {
                stateStore.cachedValues[AddItemToBag::class] != null -> addItemToBag()
                stateStore.cachedValues[AddItemToWishListPrimary::class] != null -> addItemToWishList()
                stateStore.cachedValues[AddItemToWishListById::class] != null -> addItemToWishListMultiple()
            }
        }
    }

    /**
     * Shows the list, resets the error view for next time and sets the toolbar title to the
     * designer. The view model restores the gallery into the item list. After the wait, the
     * adapter gets the new items, and nothing happens if the view has since been destroyed.
     */
    private fun handleDetails(details: List<ProductDetailsItem<ViewHolderListener<SectionEvents>>>) {
        binding.productDetails.visibility = View.VISIBLE
        binding.viewError.setTextTop(getString(R.string.error_loading_data_top))
        binding.viewError.bottomVisibility(false, true)
        binding.viewError.visibility = View.GONE
        (activity as? BaseActionBarActivity)?.setUpToolbarTitle(viewModel.designerName)
        lifecycleScope.launch {
            val newItems = viewModel.restoreGallery(details)
            delay(SCROLL_TO_POSITION_DELAY)
            adapterHelperProduct?.detailsAdapter?.updateItems(newItems)
        }
        forceSignInIfNeeded()
    }

    /**
     * Hides both lists and shows the error view. The portrait list stays hidden until the next
     * Loaded state.
     */
    private fun handleError() {
        binding.productDetails.visibility = View.GONE
        binding.productDetailsLandscape?.visibility = View.GONE
        binding.viewError.visibility = View.VISIBLE
        onLoadingError()
    }

    /**
     * Only sharing and landscape gallery events are handled here. Any other ProductDetailsEvent is
     * ignored.
     */
    private fun handleEvent(event: ProductDetailsEvent) {
        when (event) {
            is ShareEvent -> handleShare(event.product, event.url)
            is SetupGallery -> setupGallery(event.details)
            else -> Unit
        }
    }

    /**
     * submitList(null) empties the adapter, so stale rows of a previous product are not shown
     * while the view is hidden.
     */
    private fun handleLoading() {
        binding.productDetails.visibility = View.GONE
        binding.viewError.visibility = View.GONE
        adapterHelperProduct?.detailsAdapter?.submitList(null)
    }

    /**
     * Both extras default to 0. If no data comes back, both values are null, and the gallery row
     * receives (null, null).
     */
    private fun handleResumeGallery(data: Intent?) {
        val itemPosition = data?.getIntExtra("GALLERY_ITEM_POSITION", 0)
        val videoPosition = data?.getLongExtra("GALLERY_VIDEO_POSITION", 0L)
        updateGalleryPosition(itemPosition, videoPosition)
    }

    /**
     * `url` defaults to the product's own URL, and a null argument also falls back to it. The
     * subject is the product name when it is not blank. Otherwise it is a template filled with the
     * designer name and the app name.
     */
    private fun handleShare(shareProduct: ShareProduct, url: String? = shareProduct.url) {
        val shareIntent = ShareCompat.IntentBuilder(requireActivity())
                .setType(TEXT_PLAIN)
        val shareDescription = viewModel.buildShareDescription(shareProduct, url ?: shareProduct.url)
        val subject = shareProduct.name.let {
            if (it.isNotBlank()) {
                it
            } else {
                getString(R.string.product_details_share_subject).format(
                        shareProduct.designerName,
                        getString(R.string.app_name)
                )
            }
        }
        shareIntent.apply {
            setText(shareDescription)
            setSubject(subject)
        }
        launchSharePartNumberActivity(shareIntent, shareProduct.partNumber)
    }

    /**
     * Every ProductDetailsState maps to exactly one of the loading, loaded or error handlers.
     */
    private fun handleState(state: ProductDetailsState) {
        when (state) {
            is ProductDetailsState.Loading -> handleLoading()
            is ProductDetailsState.Loaded -> handleDetails(state.details)
            is ProductDetailsState.Error -> handleError()
        }.exhaustive
    }

    /**
     * Finds the buttons row in each adapter and notifies it with the event as payload, so the row
     * can rebind only its button state. A successful wish-list transaction also refreshes the
     * host's wish-list tab.
     */
    private fun handleTransactionEvent(event: ProductDetailsEvent) {
        adapterHelperProduct?.detailsAdapter?.let { adapter ->
            (0 until adapter.itemCount).indexOfFirst { adapter.accessGetItem(it) is ProductDetailsButtons }
                    .let { position ->
                        adapter.notifyItemChanged(position, event)
                    }
        }
        adapterHelperProduct?.standaloneGalleryAdapter?.let { adapter ->
            (0 until adapter.itemCount).indexOfFirst { adapter.accessGetItem(it) is ProductDetailsButtons }
                    .let { position ->
                        adapter.notifyItemChanged(position, event)
                    }
        }
        when (event) {
            is WishListTransactionSuccess -> activityCallbacks.refreshWishListTab()
            else -> Unit
        }
    }

    /**
     * A null event is ignored. A follow-up event adds the item to the returned list. Any other
     * event only makes that list the selected one.
     */
    private fun handleWishListEvent(event: WishListEvent?) {
        event?.let {
            if (event.wishListFollowUp.orFalse()) {
                addItemToWishList(event.wishList.id)
            } else {
                viewModel.setWishList(event.wishList)
            }
        }
    }

    /**
     * The chooser starts only if some activity can resolve it. The share is tracked either way.
     */
    private fun launchSharePartNumberActivity(shareIntent: ShareCompat.IntentBuilder, partNumber: String) {
        val shareIntentChooser = shareIntent.createChooserIntent()
        if (shareIntentChooser.resolveActivity(requireActivity().packageManager) != null) {
            startActivity(shareIntentChooser)
        }
        viewModel.trackShare(partNumber)
    }

    /**
     * Clears the recently viewed items in the view model and logs a fixed custom event.
     */
    private fun onClearRecentProductsClick(totalItems: Int) {
        viewModel.onClearRecentProductsClick(totalItems)
        viewModel.trackCustomEvent("product_details_recently_viewed_cleared")
    }

    /**
     * When the user is signed in and online, the view model updates the favourite state using the
     * current title. Offline, the user gets a toast. When signed out, sign-in is launched, and its
     * result calls back here with true.
     */
    private fun onFavouriteClick(updateDesignerAfterSignIn: Boolean = false) {
        if (viewModel.isUserAuthenticated()) {
            if (viewModel.isConnected()) {
                viewModel.updateFavouriteDesignerState(updateDesignerAfterSignIn, getTitle().orEmpty())
            } else {
                Toast.makeText(context, getString(R.string.error_check_connection), Toast.LENGTH_SHORT).show()
            }
        } else {
            signInToAddFavourite()
        }
    }

    /**
     * Runs in the view lifecycle's scope, so the update is cancelled once the view is destroyed.
     */
    private fun onGalleryPageSelected(position: Int) {
        viewLifecycleOwner.lifecycleScope.launch { viewModel.onGalleryPositionUpdated(position) }
    }

    /**
     * Opens the pricing bottom sheet with the designer name, the product title and the tapped
     * price data.
     */
    private fun onPricingInformationClicked(priceInformation: PriceInformation) {
        PricingInformationBottomSheetFragment
                .newInstance(viewModel.designerName, viewModel.productTitle, priceInformation)
                .show(
                        parentFragmentManager,
                        "PRICING_INFORMATION_FRAGMENT_TAG"
                )
    }

    /**
     * When no page key can be read from the URL, no sheet is shown.
     */
    private fun openCoreMediaBottomSheet(pageUrl: String) {
        CoreMediaUtils.getPageKey(pageUrl)?.let { pageKey ->
            CoreMediaBottomSheetFragment
                    .newInstance(pageKey)
                    .show(
                            parentFragmentManager,
                            "CORE_MEDIA_BOTTOM_SHEET_FRAGMENT_TAG"
                    )
        }
    }

    /**
     * Uses the landscape list when the layout has one, and the portrait list otherwise.
     */
    private fun openFullScreenGallery(bundle: Bundle) {
        ClipboardHelper.openFullScreenGallery(this, binding.productDetailsLandscape ?: binding.productDetails, bundle)
    }

    /**
     * A source, when present, is logged first, and then the select and view events are tracked.
     * The next product opens with only its part number and the designer name as title, tagged by
     * the part number.
     */
    private fun openProductDetails(
            partNumber: String,
            title: String,
            analyticsItem: AnalyticsItem,
            recommendations: Recommendations,
            source: OpenProductDetailsSource?
    ) {
        source?.let { trackOpenProductDetailsEvent(it) }
        viewModel.trackSelectItem(analyticsItem, recommendations, source)
        viewModel.trackViewItem(analyticsItem, recommendations, source)
        fragmentFactory.transaction(newInstance(partNumber = partNumber, title = title), partNumber, false, true)
    }

    /**
     * The sheet is requested by a fixed resource key as a single component.
     */
    private fun openRestrictionsMessage() {
        CoreMediaBottomSheetFragment.newInstance(
                resources.getString(R.string.cms_shipping_restrictions_key),
                CoreMediaBottomSheetFragment.CoreMediaRequestType.GET_COMPONENT)
                .show(parentFragmentManager, "CORE_MEDIA_BOTTOM_SHEET_FRAGMENT_TAG")
    }

    /**
     * The last cached colour and size override the values in the request, so the chart opens at
     * the current choice. For example, a request with position 0 and a cached SizeSelected at
     * index 3 opens at 3. The size a user picks in the chart flows back through
     * skuSelectorListener.
     */
    private fun openSizeHelp(request: SizeScreensRequest) {
        val fm = requireActivity().supportFragmentManager
        val selectedColour = (viewModel.stateStore.cachedValues[ColourSelected::class] as ColourSelected?)?.colour
        val selectedSize = (viewModel.stateStore.cachedValues[SizeSelected::class] as SizeSelected?)?.index
        val requestToSelectedSku = request.copy(
                selectedColour = selectedColour ?: request.selectedColour,
                selectedSkuPosition = selectedSize ?: request.selectedSkuPosition
        )
        SizeChartFragment.newInstance(requestToSelectedSku, getTitle())
                .apply { setSkuSelectedListener(skuSelectorListener) }
                .show(fm, "SIZE_CHART_FRAGMENT_TAG")
    }

    /**
     * Notifies the size row with payload -2, choosing the spinner row or the recycler row
     * according to getUseSkuSpinner. Both adapters are notified, so the row reacts in whichever
     * list holds it.
     */
    private fun openSizeSelector() {
        if (viewModel.getUseSkuSpinner()) {
            adapterHelperProduct?.detailsAdapter?.let { adapter ->
                (0 until adapter.itemCount).indexOfFirst { adapter.accessGetItem(it) is ProductDetailsSizesSpinner }
                        .let { position ->
                            adapter.notifyItemChanged(position, -2)
                        }
            }
        } else {
            adapterHelperProduct?.detailsAdapter?.let { adapter ->
                (0 until adapter.itemCount).indexOfFirst { adapter.accessGetItem(it) is ProductDetailsSizesRecycler }
                        .let { position ->
                            adapter.notifyItemChanged(position, -2)
                        }
            }
        }
        if (viewModel.getUseSkuSpinner()) {
            adapterHelperProduct?.standaloneGalleryAdapter?.let { adapter ->
                (0 until adapter.itemCount).indexOfFirst { adapter.accessGetItem(it) is ProductDetailsSizesSpinner }
                        .let { position ->
                            adapter.notifyItemChanged(position, -2)
                        }
            }
        } else {
            adapterHelperProduct?.standaloneGalleryAdapter?.let { adapter ->
                (0 until adapter.itemCount).indexOfFirst { adapter.accessGetItem(it) is ProductDetailsSizesRecycler }
                        .let { position ->
                            adapter.notifyItemChanged(position, -2)
                        }
            }
        }
    }

    /**
     * Merges the cached colour and size into the request the same way openSizeHelp does. Picks
     * made in the sheet are then cached and replayed through skuSelectorListener.
     */
    private fun openSizeSelector(request: SizeScreensRequest) {
        val selectedColour = (viewModel.stateStore.cachedValues[ColourSelected::class] as ColourSelected?)?.colour
        val selectedSize = (viewModel.stateStore.cachedValues[SizeSelected::class] as SizeSelected?)?.index
        val requestToSelectedSku = request.copy(
                selectedColour = selectedColour ?: request.selectedColour,
                selectedSkuPosition = selectedSize ?: request.selectedSkuPosition
        )
        SkuSelectorFragment.newInstance(requestToSelectedSku)
                .apply { skuSelectedListener = skuSelectorListener }
                .show(parentFragmentManager, "SKU_SELECTOR_FRAGMENT_TAG")
    }

    fun openUrl(url: String) {
        try {
            val intent = if (!url.startsWith("http://", true) && !url.startsWith("https://", true))
                Intent(Intent.ACTION_VIEW, Uri.parse("https://$url")) else Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(url)
            )
            startActivity(intent)
        } catch (exception: Exception) {
            viewModel.trackCustomEvent("PDP MessageView URL click exception - $url")
        }
    }

    /**
     * Opens the URL in WebViewActivity as an unknown page type with the given title. The false
     * flag is passed on to the page type as given.
     */
    fun openWebView(url: String, title: StringResource) {
        val type = WebPage.UnknownWebPage(false, url, title)
        startActivity(Intent(requireActivity(), WebViewActivity::class.java).apply {
            putExtra("WEB_VIEW_TYPE", type)
        })
    }

    /**
     * Opens the wish list with the given id, or with a null id when none is known.
     */
    private fun openWishList(listId: Long?) {
        val fragment = WishListViewFactory.newInstance(listId)
        fragmentFactory.transaction(fragment, "WISH_LIST_FRAGMENT_TAG", false, true)
    }

    /**
     * Opened without followUp, so the list picked here only becomes the selected list. Nothing is
     * added to it.
     */
    private fun openWishListSelector() {
        val fragmentTransaction = requireActivity().supportFragmentManager.beginTransaction()
        val wishListSelectorFragment = WishListSelectorFragment.newInstance(
                areActionEnabled = true,
                wishListId = viewModel.getSelectedWishList()?.id ?: -1
        )
        wishListSelectorFragment.show(fragmentTransaction, "WISH_LIST_SELECTOR_TAG")
    }

    /**
     * The clipboard entry is labelled with the PART_NUMBER key, and the user gets a confirmation
     * message.
     */
    private fun partNumberCopy(partNumber: String) {
        ApplicationUtils.copyToClipboard(
                PART_NUMBER,
                partNumber,
                requireContext().getString(R.string.product_details_pids_copied)
        )
    }

    /**
     * A tap only shows a hint. The copy itself happens on a long press.
     */
    private fun partNumberInfo() {
        Toast.makeText(context, getString(R.string.product_details_pids_copy), Toast.LENGTH_LONG).show()
    }

    /**
     * With the spinner, the size row is highlighted directly. Otherwise the list scrolls to the
     * size row when its position is known (not negative). After the wait, that row is notified
     * with payload true.
     */
    private fun promptSizeSelection() {
        if (viewModel.getUseSkuSpinner()) {
            openSizeSelector()
        } else {
            val scrollPosition = viewModel.getSizeRecyclerPosition()
            if (scrollPosition >= 0)
                binding.productDetails.smoothScrollToPosition(scrollPosition)
            binding.productDetails.postDelayed({
                adapterHelperProduct?.detailsAdapter?.let { adapter ->
                    (0 until adapter.itemCount).indexOfFirst { adapter.accessGetItem(it) is ProductDetailsSizesRecycler }
                            .let { position ->
                                adapter.notifyItemChanged(position, true)
                            }
                }
            }, SCROLL_TO_POSITION_DELAY)
        }
    }

    /**
     * Returns at once for a user who is signed in. Offline, it shows a toast instead of opening
     * the account screen. The result comes back to `signIn`, which replays any cached bag or
     * wish-list action.
     */
    private fun requiresSignedInUser(atRestrictedProduct: Boolean = false) {
        if (viewModel.isUserAuthenticated()) return
        if (isConnected()) {
            val intent = Intent(context, AccountActivity::class.java).apply {
                putExtra("ACCOUNT_ACTIVITY", ViewType.LOGIN)
                putExtra("SIGN_IN_OPERATION", SignInOperation.SIGN_IN)
                if (atRestrictedProduct) putExtra("AT_RESTRICTED_PRODUCT", true)
            }
            signIn.launch(intent)
        } else {
            ViewUtils.showToast(activity, R.string.error_check_connection, Toast.LENGTH_SHORT)
        }
    }

    /**
     * Finds the first item whose view type equals the Considered section's ordinal. If there is
     * none, the index stays -1 and nothing scrolls.
     */
    private fun scrollToConsideredSection() {
        val index = (binding.productDetails.adapter as? ProductDetailsAdapter)
                ?.currentList
                ?.indexOfFirst { it.getViewType() == SectionViewType.Considered.ordinal } ?: -1
        if (index != -1) {
            if (index < binding.productDetails.adapter?.itemCount.orOne()) {
                scrollToPosition(index)
            }
        }
    }

    /**
     * Smooth-scrolls the portrait list only.
     */
    private fun scrollToPosition(position: Int) {
        binding.productDetails.smoothScrollToPosition(position)
    }

    /**
     * The landscape list is shown and filled only when the layout has one. Otherwise the call does
     * nothing.
     */
    private fun setupGallery(details: List<ProductDetailsItem<ViewHolderListener<SectionEvents>>>) {
        binding.productDetailsLandscape?.apply {
            visibility = View.VISIBLE
            adapterHelperProduct?.standaloneGalleryAdapter?.updateItems(details)
        }
    }

    private fun setupGalleryRequired() {
        viewModel.setupGallery()
    }

    /**
     * When dynamic links are enabled, the view model builds the link in a coroutine and no share
     * sheet opens here. The only other route to handleShare is a ShareEvent from eventLiveData.
     */
    private fun shareProduct(shareProduct: ShareProduct) {
        if (FeatureToggleUtils.enableDynamicLinks()) {
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.createDynamicLink(
                        shareProduct,
                        getString(R.string.dynamic_link_url),
                        getString(R.string.dynamic_link_ios_project)
                )
            }
        } else {
            handleShare(shareProduct)
        }
    }

    /**
     * Shows a simple dialog with a single OK button that only dismisses it, and applies the app
     * fonts before showing it.
     */
    private fun showBadgeInfo(title: String, message: String) {
        val alertDialog = AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.button_ok) { dialog, _ ->
                    dialog.dismiss()
                }
                .create()
        alertDialog.applyFonts().show()
    }

    /**
     * The sheet opens only while an activity is attached. The target fragment is set so the sheet
     * can reach this fragment, and both tracking calls run only when the sheet is actually shown.
     */
    private fun showRecommendations(recommendations: Recommendations) {
        val skuList = viewModel.getRecommendations(recommendations)
        val fragment = ProductDetailsRecommendationsFragment.newInstance(
                recommendations,
                skuList,
                viewModel.getCountryIso(),
                viewModel.isNewPriceUIEnabled(),
                viewModel.isOmnibusEnabled()
        )
        activity?.supportFragmentManager?.let {
            fragment.setTargetFragment(this, 0)
            fragment.show(it, "PRODUCT_DETAILS_RECOMMENDATIONS_FRAGMENT_TAG")
            viewModel.trackCustomEvent(recommendations.getOpenRecommendationsCustomEventName())
            viewModel.trackRecommendationsClick(recommendations.getAnalyticsContent())
        }
    }

    /**
     * Unlike requiresSignedInUser, this path sets no sign-in operation extra. Its result goes to
     * addFavouriteDesigner rather than to the bag and wish-list replay.
     */
    private fun signInToAddFavourite() {
        if (isConnected()) {
            val intent = Intent(context, AccountActivity::class.java).apply {
                putExtra("ACCOUNT_ACTIVITY", ViewType.LOGIN)
            }
            addFavouriteDesigner.launch(intent)
        } else {
            ViewUtils.showToast(activity, R.string.error_check_connection, Toast.LENGTH_SHORT)
        }
    }

    private fun sizeSelected(index: Int) {
        viewModel.onSizeSelected(index)
    }

    /**
     * A null count is treated as 0. Exactly 1 uses the singular text, and every other value fills
     * the plural template. For example, 0 or 12 would show the plural text with that number.
     */
    private fun tagLongPress(category: Category) {
        val amount = category.count.orZero()
        val label = if (amount == 1)
            getString(R.string.product_list_total_singular)
        else
            getString(R.string.product_list_total_plural).format(amount)
        Toast.makeText(context, label, Toast.LENGTH_SHORT).show()
    }

    /**
     * Opens the product list for the category's URL keyword under its label. The category id is
     * used as the transaction tag.
     */
    private fun tagPress(category: Category) {
        val fragment = category.let {
            ProductListFragmentFactory.fromCategoryKey(
                    categoryKey = it.urlKeyword,
                    title = it.label
            )
        }
        fragmentFactory.transaction(fragment, category.categoryId, false, true)
    }

    private fun trackDisplayRecommendationButton(recommendations: Recommendations) {
        viewModel.trackRecommendationsButtonDisplayed(recommendations.getAnalyticsContent())
    }

    /**
     * Only recently viewed items log an event. Every other source logs nothing.
     */
    private fun trackOpenProductDetailsEvent(source: OpenProductDetailsSource) {
        when (source) {
            OpenProductDetailsSource.RECENTLY_VIEWED ->
                viewModel.trackCustomEvent("product_details_recently_viewed_item_clicked")
            else -> {
                // no event should be tracked
            }
        }
    }

    /**
     * Sends the (item, video) position pair as payload to the gallery row in both adapters.
     */
    private fun updateGalleryPosition(itemPosition: Int?, videoPosition: Long?) {
        val pair: Pair<Int?, Long?> = itemPosition to videoPosition
        adapterHelperProduct?.detailsAdapter?.let { adapter ->
            (0 until adapter.itemCount).indexOfFirst { adapter.accessGetItem(it) is ProductDetailsGallery }
                    .let { position ->
                        adapter.notifyItemChanged(position, pair)
                    }
        }
        adapterHelperProduct?.standaloneGalleryAdapter?.let { adapter ->
            (0 until adapter.itemCount).indexOfFirst { adapter.accessGetItem(it) is ProductDetailsGallery }
                    .let { position ->
                        adapter.notifyItemChanged(position, pair)
                    }
        }
    }

    /**
     * Routes each of the view model's three LiveData streams to its handler. The user flow is
     * collected through launchWithRepeat on the view lifecycle.
     */
    override fun observeState() {
        super.observeState()
        with(viewModel) {
            observe(stateLiveData) { handleState(it) }
            observe(eventLiveData) { handleEvent(it) }
            observe(transactionStateLiveData) { handleTransactionEvent(it) }
        }
        viewLifecycleOwner.launchWithRepeat {
            viewModel.userFlow?.collect { }
        }
    }

    /**
     * Non-OK results go to super. Among OK results, only request code 100 is handled here, to
     * resume the gallery at its returned position. Other OK results are not passed to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (resultCode) {
            Activity.RESULT_OK ->
                when (requestCode) {
                    100 -> handleResumeGallery(data)
                }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * The view model receives the title before any view exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.setPageTitle(getTitle())
    }

    /**
     * Resets view-model values tied to this view, unregisters the helper, and detaches both
     * adapters before super, while the binding is still usable.
     */
    override fun onDestroyView() {
        with(viewModel) {
            updateOptimizelyCategoryAttribute(null)
            toolbarTitleAlpha = 0F
        }
        adapterHelperProduct?.apply {
            unregisterLifecycle()
            unregisterEventHandler()
        }
        adapterHelperProduct = null
        binding.productDetails.adapter = null
        binding.productDetailsLandscape?.adapter = null
        super.onDestroyView()
    }

    /**
     * Follows the same rule as handleWishListEvent for an event that is not null: a follow-up adds
     * the item, and anything else only selects the list.
     */
    override fun onEvent(event: WishListEvent) {
        if (event.wishListFollowUp.orFalse()) {
            addItemToWishList(event.wishList.id)
        } else {
            viewModel.setWishList(event.wishList)
        }
    }

    /**
     * Removes the same listeners that onResume added, so resume and pause cycles never stack
     * duplicates.
     */
    override fun onPause() {
        binding.productDetails.removeOnScrollListener(onAlphaScrollListener)
        binding.productDetailsLandscape?.removeOnScrollListener(onAlphaScrollListener)
        if (viewModel.isRecentlyViewedEnabled()) {
            binding.productDetails.removeOnScrollListener(recentlyViewedScrollListener)
            binding.productDetailsLandscape?.removeOnScrollListener(recentlyViewedScrollListener)
        }
        super.onPause()
    }

    /**
     * Adds the scroll listeners each time the fragment resumes. The recently viewed listener is
     * added only when the feature is enabled.
     */
    override fun onResume() {
        super.onResume()
        binding.productDetails.addOnScrollListener(onAlphaScrollListener)
        binding.productDetailsLandscape?.addOnScrollListener(onAlphaScrollListener)
        if (viewModel.isRecentlyViewedEnabled()) {
            binding.productDetails.addOnScrollListener(recentlyViewedScrollListener)
            binding.productDetailsLandscape?.addOnScrollListener(recentlyViewedScrollListener)
        }
        // The NPS check runs in the fragment's lifecycle scope after the screen is recorded under
        // this class's simple name.
        lifecycleScope.launch {
            with(QualtricsNps) {
                trackFragment(ProductDetailsFragment::class.java.simpleName)
                evaluateNpsDialog(requireContext())
            }
        }
        // Checks forced sign-in again on every resume, for example after returning from another
        // screen.
        forceSignInIfNeeded()
    }

    /**
     * The saved toolbar alpha is applied first. The helper is built before super.onViewCreated
     * because setup() attaches its adapters. The helper is then bound to the lifecycle and to
     * `listener` before details are requested.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        changeToolbarAlpha(viewModel.toolbarTitleAlpha)
        adapterHelperProduct = ProductDetailsAdapterHelper(ProductDetailsAdapter(), ProductDetailsAdapter())
        super.onViewCreated(view, savedInstanceState)
        adapterHelperProduct?.apply {
            registerLifecycle(lifecycle)
            registerEventHandler(listener)
        }
        viewModel.getProductDetails(requireContext())
        // Wish-list results from other fragments arrive under this key. The event is read with the
        // typed getSerializable on API 33 and later, and with the older call below that.
        setFragmentResultListener("WISH_LIST_FRAGMENT_RESULT_KEY") { key, bundle ->
            if (key == "WISH_LIST_FRAGMENT_RESULT_KEY") {
                val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getSerializable(
                            "WISH_LIST_EVENT",
                            WishListEvent::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getSerializable("WISH_LIST_EVENT")
                }
                // A result that is missing or of another type becomes null and is ignored.
                handleWishListEvent(result as? WishListEvent)
            }
        }
    }

    /**
     * The view holders pull their event sink from here, so every row reports to the same
     * dispatcher.
     */
    override fun provideListener(): ViewHolderListener<SectionEvents>? {
        return listener
    }

    /**
     * Attaches the portrait adapter and, when present, the landscape gallery adapter. If the
     * helper is null, both lists get a null adapter.
     */
    override fun setup() {
        super.setup()
        with(binding) {
            productDetails.setHasFixedSize(true)
            productDetails.adapter = adapterHelperProduct?.detailsAdapter
            productDetailsLandscape?.setHasFixedSize(true)
            productDetailsLandscape?.adapter = adapterHelperProduct?.standaloneGalleryAdapter
        }
    }

}
