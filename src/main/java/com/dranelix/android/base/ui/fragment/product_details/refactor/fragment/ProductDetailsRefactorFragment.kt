/*
 * Shows one product's details as a RecyclerView of section items and turns taps on those items
 * into navigation, dialogs, sharing, sign-in, bag and wish-list actions. The part number from the
 * arguments goes to the view model in onCreate, and the view model loads the details in
 * onViewCreated. Its state, event and transaction LiveData streams then drive the list or error
 * view, sharing, and partial updates of the buttons item. View holders report SectionEvents
 * through one listener, which records each event in the view model's stateStore.cachedValues
 * before dispatching it. That cache lets a bag or wish-list action be replayed after a size is
 * picked in the SKU dialog or after sign-in returns RESULT_OK.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.fragment

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ShareCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.example.galleryview.ClipboardHelper
import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.FragmentProductDetailsRefactoredBinding
import com.dranelix.android.base.ui.activity.AccountActivity
import com.dranelix.android.base.ui.activity.base.ActionBarActivityCallbacks
import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity
import com.dranelix.android.base.ui.activity.base.BaseShoppingActivity
import com.dranelix.android.base.ui.base.viewholder.ViewHolderEventsListenerProvider
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.fragment.ViewFactory
import com.dranelix.android.base.ui.fragment.account.CoreMediaBottomSheetFragment
import com.dranelix.android.base.ui.fragment.base.SimpleViewModelFragment
import com.dranelix.android.base.ui.fragment.product_details.ProductDetailsRecommendationsFragment
import com.dranelix.android.base.ui.fragment.product_details.SizeChartFragment
import com.dranelix.android.base.ui.fragment.product_details.SkuSelectorFragment
import com.dranelix.android.base.ui.fragment.product_details.legacy.SizeHelpFragment
import com.dranelix.android.base.ui.fragment.product_details.refactor.adapter.ProductDetailsAdapter
import com.dranelix.android.base.ui.fragment.product_details.refactor.injection.ProductDetailsModule
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.ProductDetailsEvent
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.ProductDetailsState
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.ShareEvent
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ProductDetailsButtons
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ProductDetailsGallery
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ProductDetailsItem
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ProductDetailsSizesRecycler
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ProductDetailsSizesSpinner
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ProductDetailsUserType
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.SizeScreensRequest
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.AddItemToBag
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.AddItemToWishListPrimary as AddItemToWishList
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.AddItemToWishListById as AddItemToWishListMultiple
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.CallCustomerCare
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.ColourSelected
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.EmailCustomerCare
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.OnGalleryPageSelected
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.OpenFullScreenGallery
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.OpenProductDetails
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.OpenSizeHelp
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.OpenSizeSelector
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.TagPressed as OpenTag
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.PartNumberClick
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.PartNumberLongPress
import com.dranelix.android.base.ui.fragment.product_details.refactor.viewmodel.ProductDetailsViewModel
import com.dranelix.android.base.ui.fragment.product_details.refactor.viewmodel.ProductDetailsViewModelFactory
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.RequiresSignIn
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.SectionEvents
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.SetupGalleryRequired as SetupGallery
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.ShareProduct
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.ShowBadgeInfo
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.ShowRestrictionsMessage
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.ShowRecommendations
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.ShowWishList
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.SizeSelected
import com.dranelix.android.base.ui.fragment.product_list.ProductListFragmentNewFactory
import com.dranelix.android.base.ui.fragment.wish_list.WishListEvent
import com.dranelix.android.base.ui.fragment.wish_list.interfaces.WishListMultipleHandler
import com.dranelix.android.base.ui.fragment.wish_list.selector.WishListMultipleSelectorFragment
import com.dranelix.android.base.ui.view.AbstractBaseFragmentTransactionFactory
import com.dranelix.android.base.utils.ApplicationUtils
import com.dranelix.android.base.utils.EmailUtils
import com.dranelix.android.base.utils.ImageUtils
import com.dranelix.android.base.utils.LoginUtils
import com.dranelix.android.base.utils.Recommendations
import com.dranelix.android.base.utils.SkuSelectorListener
import com.dranelix.android.base.utils.ViewType
import com.dranelix.android.base.utils.ViewUtils
import com.dranelix.android.base.utils.extensions.applyFonts
import com.dranelix.core.utils.exhaustive
import com.dranelix.android.base.utils.extensions.getSelectedColour
import com.dranelix.android.base.utils.extensions.orFalse
import com.dranelix.android.base.utils.extensions.withArguments
import com.dranelix.core.viewBinding
import com.obrario.sdk.product.model.Category
import com.obrario.sdk.product.model.ProductDetails
import javax.inject.Inject
import kotlinx.coroutines.launch

class ProductDetailsRefactorFragment : SimpleViewModelFragment<ProductDetailsViewModel>(), ViewHolderEventsListenerProvider<SectionEvents>, WishListMultipleHandler {

    companion object {

        /**
         * Request code passed with setTargetFragment when the multiple wish-list selector dialog
         * is shown.
         */
        private const val WISH_LIST_MULTIPLE_FRAGMENT_SELECT_CODE = 10001
        /**
         * Used as both the width and the height passed to ImageUtils.downloadImage for the image
         * attached to a share.
         */
        private const val SHARE_IMAGE_DIMENSION = 512
        private const val TEXT_PLAIN = "text/plain"

        /**
         * Serves as the argument key read in onCreate and also as the clipboard label in
         * partNumberCopy.
         */
        const val PART_NUMBER = "PART_NUMBER"
        /**
         * Request code for the sign-in activity. A RESULT_OK with this code replays any cached
         * wish-list action through handleDeferredWishListTransaction.
         */
        const val LOGIN_REQUEST_CODE = 1001

        /**
         * A null key is stored as an empty title, so getTitle returns "" rather than null for
         * fragments built here. The part number is only read back in onCreate.
         */
        fun newInstance(partNumber: String, key: String?): ProductDetailsRefactorFragment {
            return ProductDetailsRefactorFragment().withArguments(
                    "FRAGMENT_TITLE" to (key.orEmpty()),
                    PART_NUMBER to partNumber
            )
        }
    }

    /** The host activity; set in onAttach (and by BaseShoppingActivity's onAttachFragment). */
    lateinit var activityCallbacks: ActionBarActivityCallbacks

    /**
     * Pushes every new screen opened from here: another product, a tag's product list and the wish
     * list.
     */
    @Inject
    lateinit var fragmentTransactionFactory: AbstractBaseFragmentTransactionFactory

    /**
     * Must be set before productDetailsViewModel is first read. onAttach injects it, and the first
     * read happens later, in onCreate.
     */
    @Inject
    internal lateinit var productDetailsViewModelFactory: ProductDetailsViewModelFactory

    /**
     * Handed to the adapter in onViewCreated and returned from provideListener, so every view
     * holder event passes through this one handle method.
     */
    val listener = object : ViewHolderListener<SectionEvents> {
        override fun handle(event: SectionEvents) {
            // Every event is cached by its class before it is handled, and only the latest of each
            // class is kept. A bag or wish-list action replaces any other cached one of those.
            // The handlers and the deferred replays below read these entries.
            if (event is AddItemToBag || event is AddItemToWishList || event is AddItemToWishListMultiple) {
                productDetailsViewModel.stateStore.cachedValues.remove(AddItemToBag::class)
                productDetailsViewModel.stateStore.cachedValues.remove(AddItemToWishList::class)
                productDetailsViewModel.stateStore.cachedValues.remove(AddItemToWishListMultiple::class)
            }
            // The key is the event's runtime class, so a new event of the same class overwrites
            // the old one. The cache belongs to the view model, so entries outlive a recreated
            // view.
            productDetailsViewModel.stateStore.cachedValues[event::class] = event
            when (event) {
                is AddItemToBag -> addItemToBag()
                is AddItemToWishList -> addItemToWishList()
                is AddItemToWishListMultiple -> addItemToWishListMultiple()
                is CallCustomerCare -> callCustomerCare(event.phoneNumber)
                is ColourSelected -> colourSelected(event.position)
                is EmailCustomerCare -> emailCustomerCare(event.email, event.name, event.isUnbuyable)
                is OpenProductDetails -> openProductDetails(event.partNumber, event.designerName)
                is OpenSizeHelp -> with(event.sizeScreensRequest) { openSizeHelp(productDetails, isLuxuryWatch, SkuSelectorFragment.UserType.valueOf(userType.name), email, phone) }
                is OpenSizeSelector -> with(event.sizeScreensRequest) { openSizeSelector(productDetails, SkuSelectorFragment.UserType.valueOf(userType.name), email, phone) }
                is OpenTag -> openTag(event.category)
                is OpenFullScreenGallery -> openFullScreenGallery(event.bundle)
                is OnGalleryPageSelected -> onGalleryPageSelected(event.position)
                is PartNumberClick -> partNumberInfo()
                is PartNumberLongPress -> partNumberCopy(event.partNumber)
                is RequiresSignIn -> requiresSignedInUser(AccountActivity.SignInOperation.SIGN_IN_GATING, productDetailsViewModel.partNumber)
                is SetupGallery -> setupGallery()
                is ShareProduct -> shareProduct(event)
                is ShowBadgeInfo -> showBadgeInfo(event.title, event.message)
                is ShowRecommendations -> showViewTheLookRecommendations(event.recommendation)
                is ShowRestrictionsMessage -> openRestrictionsMessage()
                is ShowWishList -> openWishList(event.wishListId)
                is SizeSelected -> sizeSelected(event.index)
                else -> Unit
            }.exhaustive
        }
    }

    /**
     * Created with the fragment rather than the view, so it keeps its items across view
     * recreation. onDestroyView only detaches it and onDestroy drops it, which is why every use
     * goes through a null-safe call.
     */
    var productDetailsAdapter: ProductDetailsAdapter? = ProductDetailsAdapter()

    /**
     * Lazy so that creation waits until productDetailsViewModelFactory has been injected in
     * onAttach. ViewModelProvider returns the same instance for this fragment across configuration
     * changes.
     */
    private val productDetailsViewModel: ProductDetailsViewModel by lazy {
        ViewModelProvider(this, productDetailsViewModelFactory).get(ProductDetailsViewModel::class.java)
    }

    private val binding by viewBinding(FragmentProductDetailsRefactoredBinding::bind)

    /**
     * Lazy so the same instance is added in onResume and removed in onPause. Its callback copies
     * the float it reports onto the toolbar title's alpha, when the host is a
     * BaseActionBarActivity.
     */
    private val onScrollListener by lazy {
        ProductDetailsOnScrollListener {
            (activity as? BaseActionBarActivity)?.toolbarTitle?.alpha = it
        }
    }

    override val layoutRes: Int = R.layout.fragment_product_details_refactored

    override fun getTitle(): String? = arguments?.getString("FRAGMENT_TITLE")

    override fun observeState() {
        super.observeState()
        // The state stream toggles the list and error views, the event stream triggers sharing,
        // and the transaction stream refreshes only the buttons item.
        observe(productDetailsViewModel.stateLiveData, ::handleState)
        observe(productDetailsViewModel.eventLiveData, ::handleEvent)
        observe(productDetailsViewModel.transactionStateLiveData, ::handleTransactionEvent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only RESULT_OK is handled here. With that result, a request code other than the two
        // below is dropped without reaching super, while every other result code is forwarded to
        // super.
        when (resultCode) {
            RESULT_OK -> {
                when (requestCode) {
                    // Request 100 is treated as the gallery returning its item and video positions
                    // in extras.
                    100 -> handleResumeGallery(data)
                    LOGIN_REQUEST_CODE -> handleDeferredWishListTransaction()
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs first so both injected fields are set before any later lifecycle step
        // reads them.
        NapApplication.getComponent().plus(ProductDetailsModule(this)).inject(this)
        super.onAttach(context)
        // If the host does not implement ActionBarActivityCallbacks and nothing else sets this
        // field, setup throws UninitializedPropertyAccessException when it calls setTitle.
        if (context is ActionBarActivityCallbacks) {
            activityCallbacks = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument becomes an empty part number rather than null.
        productDetailsViewModel.partNumber = arguments?.getString(PART_NUMBER).orEmpty()
    }

    override fun onDestroy() {
        productDetailsAdapter = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Undoes the registrations made in onViewCreated and clears the RecyclerView's adapter, so
        // the adapter can outlive this view until onDestroy.
        productDetailsAdapter?.unregisterLifecycle()
        productDetailsAdapter?.unregisterEventHandler()
        binding.productDetails.adapter = null
        super.onDestroyView()
    }

    override fun onEvent(event: WishListEvent) {
        // The event's wishListId goes through the same connectivity, size and sign-in checks as a
        // primary wish-list add.
        addItemToWishList(event.wishListId)
    }

    override fun onPause() {
        // The listener is removed, and the title is reset to fully opaque, so it is not left faded
        // while this fragment is not resumed.
        binding.productDetails.removeOnScrollListener(onScrollListener)
        super.onPause()
        (activity as? BaseActionBarActivity)?.toolbarTitle?.alpha = 1f
    }

    override fun onResume() {
        (activity as? BaseActionBarActivity)?.toolbarTitle?.alpha = onScrollListener.alpha
        super.onResume()
        binding.productDetails.addOnScrollListener(onScrollListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The handler is registered before loading so view holders can report events as soon as
        // items arrive. getProductDetails runs on every view creation, so a recreated view loads
        // the details again.
        productDetailsAdapter?.registerLifecycle(lifecycle)
        productDetailsAdapter?.registerEventHandler(listener)
        productDetailsViewModel.getProductDetails(requireContext())
    }

    override fun provideListener(): ViewHolderListener<SectionEvents> {
        return listener
    }

    override fun setup() {
        super.setup()
        // Relies on activityCallbacks having been set during attach.
        activityCallbacks.setTitle(getTitle())
        binding.productDetails.apply {
            // The adapter carries over from any earlier view, so a recreated list shows the
            // previous items immediately.
            setHasFixedSize(true)
            adapter = productDetailsAdapter
        }
    }

    /**
     * Checks connectivity first. A one-size product has its only size selected and is added
     * directly. A multi-size product is added only when isPartNumberValid is true; otherwise the
     * in-list size selector is signalled. The AddItemToBag event stays cached in that case.
     * handleDeferredTransaction can replay it after a size is picked in the SKU dialog, provided
     * the cached OpenSizeSelector is deferred.
     */
    private fun addItemToBag() {
        if (!isConnected()) {
            ViewUtils.showToast(activity, R.string.error_check_connection, Toast.LENGTH_SHORT)
            return
        }
        val isPartNumberValid = productDetailsViewModel.isPartNumberValid()
        if (productDetailsViewModel.isOneSize()) {
            productDetailsViewModel.selectSingleSize()
            productDetailsViewModel.addToBag()
        } else if (isPartNumberValid) {
            productDetailsViewModel.addToBag()
        } else {
            openSizeSelector()
        }
    }

    /**
     * Same checks and branches as addItemToBag, but ends in addToWishList, which may send the user
     * to sign in. wishListId is only non-null when called from onEvent.
     */
    private fun addItemToWishList(wishListId: Long? = null) {
        if (!isConnected()) {
            ViewUtils.showToast(activity, R.string.error_check_connection, Toast.LENGTH_SHORT)
            return
        }
        val isPartNumberValid = productDetailsViewModel.isPartNumberValid()
        if (productDetailsViewModel.isOneSize()) {
            productDetailsViewModel.selectSingleSize()
            addToWishList(wishListId)
        } else if (isPartNumberValid) {
            addToWishList(wishListId)
        } else {
            openSizeSelector()
        }
    }

    /**
     * Unlike the two methods above, it has no connectivity check and no one-size shortcut. It
     * opens the selector dialog only when the part number is valid.
     */
    private fun addItemToWishListMultiple() {
        if (productDetailsViewModel.isPartNumberValid()) {
            val transaction = requireActivity().supportFragmentManager.beginTransaction()
            WishListMultipleSelectorFragment.newInstance(false).apply {
                // Sets this fragment as the dialog's target, with the request code from the
                // companion object.
                setTargetFragment(this@ProductDetailsRefactorFragment, WISH_LIST_MULTIPLE_FRAGMENT_SELECT_CODE)
            }.show(transaction, "WISH_LIST_MULTIPLE_SELECTOR_TAG")
        } else {
            openSizeSelector()
        }
    }

    private fun addToWishList(wishListId: Long? = null) {
        // Signed-out users go to sign-in with the selected part number. The cached wish-list event
        // is replayed when login returns RESULT_OK.
        if (LoginUtils.isUserAuthenticated()) {
            productDetailsViewModel.addToWishList(wishListId = wishListId)
        } else {
            requiresSignedInUser(AccountActivity.SignInOperation.SIGN_IN_ADD_TO_WISH_LIST, productDetailsViewModel.selectedPartNumber)
        }
    }

    private fun callCustomerCare(phoneNumber: String) {
        if (ApplicationUtils.canMakePhoneCalls()) {
            val intent = Intent(Intent.ACTION_DIAL)
                .apply {
                    // The dial URI is the tel prefix resource followed directly by the number.
                    // ACTION_DIAL opens the dialler without placing the call.
                    data = Uri.parse("${getString(R.string.tel_prefix)}$phoneNumber")
                }
            startActivity(intent)
        } else {
            // On devices that cannot make calls, the number is copied to the clipboard instead.
            ApplicationUtils.copyToClipboard(
                    getString(R.string.customer_care_number),
                    phoneNumber,
                    R.string.phone_number_copied
            )
        }
    }

    private fun colourSelected(position: Int) {
        productDetailsViewModel.onColourSelected(position)
    }

    private fun emailCustomerCare(email: String, name: String, isUnbuyable: Boolean) {
        // Any Throwable, including failure to start an activity for the mailto URI, falls back to
        // copying the address to the clipboard.
        try {
            // Only unbuyable products get a subject line, formatted with the given name.
            val mailto = if (isUnbuyable) {
                EmailUtils.generateMailTo(requireContext(),
                        email, getString(R.string.personal_shopper_samsung_email_subject, name))
            } else {
                EmailUtils.generateMailTo(requireContext(), email)
            }
            val emailIntent = Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(mailto) }
            startActivity(emailIntent)
        } catch (throwable: Throwable) {
            ApplicationUtils.copyToClipboard(
                    getString(R.string.email_us),
                    email,
                    R.string.email_copied
            )
        }
    }

    /**
     * Runs only after a size is picked in the SKU dialog. The listener keeps at most one of the
     * three action classes cached, so at most one branch below normally matches; if several did,
     * the bag action would win.
     */
    private fun handleDeferredTransaction() {
        val state = productDetailsViewModel.stateStore
        // With no cached OpenSizeSelector, the null falls through orFalse to false and nothing is
        // replayed.
        val deferred = (state.cachedValues[OpenSizeSelector::class] as OpenSizeSelector?)?.isDeferred.orFalse()
        if(!deferred) return

        val addToBag = (state.cachedValues[AddItemToBag::class] as AddItemToBag?) != null
        val addToWishList = (state.cachedValues[AddItemToWishList::class] as AddItemToWishList?) != null
        val addToWishListMultiple = (state.cachedValues[AddItemToWishListMultiple::class] as AddItemToWishListMultiple?) != null

        when {
            addToBag -> addItemToBag()
            addToWishList -> addItemToWishList()
            addToWishListMultiple -> addItemToWishListMultiple()
        }
    }

    /**
     * Runs after sign-in succeeds. Only wish-list actions are replayed; a cached bag action is
     * left untouched.
     */
    private fun handleDeferredWishListTransaction() {
        val state = productDetailsViewModel.stateStore
        val addToWishList = (state.cachedValues[AddItemToWishList::class] as AddItemToWishList?) != null
        val addToWishListMultiple = (state.cachedValues[AddItemToWishListMultiple::class] as AddItemToWishListMultiple?) != null

        when {
            addToWishList -> addItemToWishList()
            addToWishListMultiple -> addItemToWishListMultiple()
        }
    }

    /**
     * Shows the list and hides the error view. The error text and bottom visibility are reset
     * while hidden, so the next handleError shows the view in that state.
     */
    private fun handleDetails(details: List<ProductDetailsItem<ViewHolderListener<SectionEvents>>>) {
        with(binding) {
            productDetails.isVisible = true
            viewError.apply {
                setTextTop(getString(R.string.error_loading_data_top))
                bottomVisibility(false, true)
                isGone = true
            }
        }
        productDetailsAdapter?.updateItems(details)
    }

    private fun handleError() {
        // Hides the list but leaves the adapter's items in place, so a later Loaded state simply
        // shows the list again.
        binding.productDetails.isVisible = false
        binding.viewError.isVisible = true
    }

    /**
     * Only ShareEvent is acted on. It is how a share started through the view model, such as the
     * dynamic-link path, reaches handleShare.
     */
    private fun handleEvent(event: ProductDetailsEvent) {
        when (event) {
            is ShareEvent -> handleShare(event.product, event.url)
            else -> Unit
        }
    }

    private fun handleResumeGallery(data: Intent?) {
        // Null data gives null positions. Data without the extras gives 0 and 0L.
        updateGalleryPosition(
                itemPosition = data?.getIntExtra("GALLERY_ITEM_POSITION", 0),
                videoPosition = data?.getLongExtra("GALLERY_VIDEO_POSITION", 0L))
    }

    /**
     * A caller passing a null url, as a ShareEvent may, still shares product.url because of the
     * fallback in setText.
     */
    private fun handleShare(product: ShareProduct, url: String? = product.url) {
        val intentBuilder = ShareCompat.IntentBuilder.from(requireActivity()).apply {
            setType(TEXT_PLAIN)

            setText(productDetailsViewModel.buildShareDescription(product, url ?: product.url))
            setSubject(
                    when {
                        product.name.isNotBlank() -> product.name
                        else -> getString(R.string.product_details_share_subject, product.designerName, getString(R.string.app_name))
                    }
            )
        }

        // The image download and chooser launch run in lifecycleScope, so they are cancelled if
        // the fragment's lifecycle is destroyed first.
        lifecycleScope.launch {
            launchSharePartNumberActivity(intentBuilder, ImageUtils.downloadImage(
                    requireContext(),
                    product.imageUrl,
                    SHARE_IMAGE_DIMENSION,
                    SHARE_IMAGE_DIMENSION
            ), product.partNumber)
        }
    }

    private fun handleState(state: ProductDetailsState) {
        when (state) {
            is ProductDetailsState.Loaded -> handleDetails(state.details)
            ProductDetailsState.Error -> handleError()
            ProductDetailsState.Loading -> Unit
        }.exhaustive
    }

    private fun handleTransactionEvent(event: ProductDetailsEvent) {
        // The event is sent as a payload to the first buttons item, so only that row reacts
        // instead of the whole list rebinding.
        productDetailsAdapter?.let { adapter ->
            adapter.notifyItemChanged(adapter.items.indexOfFirst { it is ProductDetailsButtons }, event)
        }
    }

    private fun launchSharePartNumberActivity(intentBuilder: ShareCompat.IntentBuilder, bitmap: Bitmap, partNumber: String) {
        // The downloaded bitmap is saved locally and attached as the share stream alongside the
        // text.
        intentBuilder.setStream(ImageUtils.getLocalShareBitmapUri(bitmap, requireContext()))
        val intent = intentBuilder.createChooserIntent()
        // The chooser starts only if some activity can resolve it. The share is tracked either
        // way.
        if (intent.resolveActivity(requireActivity().packageManager) != null) {
            startActivity(intent)
        }
        productDetailsViewModel.trackShare(partNumber)
    }

    private fun openFullScreenGallery(bundle: Bundle) {
        ClipboardHelper.openFullScreenGallery(this, binding.productDetails, bundle)
    }

    private fun onGalleryPageSelected(position: Int) {
    }

    private fun openProductDetails(partNumber: String, key: String?) {
        // Opens another instance of this fragment for the new part number, with the designer name
        // as its title key and the part number as its transaction tag.
        fragmentTransactionFactory.transaction(newInstance(partNumber, key), partNumber, false, true)
    }

    private fun openRestrictionsMessage() {
        // Shows the shipping restrictions content, looked up by its resource key, in a bottom
        // sheet.
        CoreMediaBottomSheetFragment.newInstance(
                resources.getString(R.string.cms_shipping_restrictions_key),
                CoreMediaBottomSheetFragment.CoreMediaRequestType.GET_COMPONENT
        ).show(parentFragmentManager, "CORE_MEDIA_BOTTOM_SHEET_FRAGMENT_TAG")
    }

    private fun openSizeHelp(details: ProductDetails, isLuxuryWatch: Boolean, type: SkuSelectorFragment.UserType, email: String, phone: String) {
        // The host must be a BaseShoppingActivity, or the cast throws ClassCastException.
        with(requireActivity() as BaseShoppingActivity) {
            // A feature flag picks the new size chart dialog, which uses all the arguments. The
            // legacy help screen, pushed as a fragment, uses none of them.
            if (ApplicationUtils.enableNewSizeChart()) {
                SizeChartFragment.newInstance(details, isLuxuryWatch, type, email, phone)
                    .show(parentFragmentManager, SizeHelpFragment.SIZE_HELP_FRAGMENT_TAG)
            } else {
                newFragmentTransaction(SizeHelpFragment.newInstance(), SizeHelpFragment.SIZE_HELP_FRAGMENT_TAG, false, true)
            }
        }
    }

    /**
     * Does not open a dialog. It sends a payload to the first spinner or recycler size item,
     * whichever getUseSkuSpinner selects, so that row can react.
     */
    private fun openSizeSelector() {
        if (productDetailsViewModel.getUseSkuSpinner()) {
            productDetailsAdapter?.let { adapter ->
                adapter.notifyItemChanged(
                    adapter.items.indexOfFirst { it is ProductDetailsSizesSpinner },
                    -2
                )
            }
        } else {
            productDetailsAdapter?.let { adapter ->
                adapter.notifyItemChanged(
                    adapter.items.indexOfFirst { it is ProductDetailsSizesRecycler },
                    -2
                )
            }
        }
    }

    private fun openSizeSelector(details: ProductDetails, type: SkuSelectorFragment.UserType, email: String, phone: String) {
        // The dialog starts at the cached size index, or -1 when none is cached. It uses the
        // cached colour, or else the product's selected colour.
        val sizeSelected = productDetailsViewModel.stateStore.cachedValues[SizeSelected::class] as SizeSelected?
        val colourSelected = productDetailsViewModel.stateStore.cachedValues[ColourSelected::class] as ColourSelected?

        // Use the cached colour selection, or fall back to the product's selected colour
        val fragment = SkuSelectorFragment.newInstance(
                details,
                sizeSelected?.index ?: -1,
                type,
                email,
                phone,
                colourSelected?.colour ?: details.getSelectedColour())

        fragment.skuSelectedListener = object : SkuSelectorListener {
            // Dismissing the selector does nothing here, so any cached action simply stays cached.
            override fun dismissSelector() {}

            override fun onSkuSelected(selection: Pair<Int, String>) {
                val index = selection.first
                val colour = selection.second
                val sizeSelected = SizeSelected(colour, index)
                // Cached directly rather than through listener.handle, so the cached bag or
                // wish-list action is not cleared before it can be replayed.
                productDetailsViewModel.stateStore.cachedValues[sizeSelected::class] = sizeSelected
                // The size reaches the view model before the replay, so the replayed action can
                // pass its isPartNumberValid check instead of reopening the selector.
                this@ProductDetailsRefactorFragment.sizeSelected(index)
                handleDeferredTransaction()
            }

            override fun onSizeHelpClicked(productDetails: ProductDetails?, isLuxuryWatch: Boolean?, userType: SkuSelectorFragment.UserType?, email: String?, phone: String?) {
                // Falls back to the product details of the cached OpenSizeSelector request. If
                // both are null, nothing opens.
                val openSizeSelector = productDetailsViewModel.stateStore.cachedValues[OpenSizeSelector::class] as OpenSizeSelector?
                (productDetails ?: openSizeSelector?.sizeScreensRequest?.productDetails)?.let { pd ->
                    val openSizeHelp = OpenSizeHelp(SizeScreensRequest(
                            productDetails = pd,
                            isLuxuryWatch = isLuxuryWatch.orFalse(),
                            userType = ProductDetailsUserType.valueOf((userType ?: SkuSelectorFragment.UserType.USER_TYPE_NORMAL).name),
                            email = email.orEmpty(),
                            phone = phone.orEmpty(),
                            personalShopperName = "", selectedColour = null, selectedSkuPosition = -1
                    ))
                    // Cached as though it had come from a view holder. Missing arguments are
                    // defaulted: false, the normal user type and empty strings.
                    productDetailsViewModel.stateStore.cachedValues[openSizeHelp::class] = openSizeHelp
                    this@ProductDetailsRefactorFragment.openSizeHelp(pd, isLuxuryWatch.orFalse(), userType ?: SkuSelectorFragment.UserType.USER_TYPE_NORMAL, email.orEmpty(), phone.orEmpty())
                }
            }
        }

        fragment.show(parentFragmentManager, "SKU_SELECTOR_FRAGMENT_TAG")
    }

    private fun openTag(tag: Category) {
        // Pushes a product list for the tag's URL keyword and label, using the category id as the
        // transaction tag.
        fragmentTransactionFactory.transaction(
                ProductListFragmentNewFactory.newInstanceByCategoryKey(tag.urlKeyword, tag.label, false),
                tag.categoryId,
                false,
                true
        )
    }

    private fun openWishList(wishListId: Long?) {
        // A null wishListId is passed on unchanged to the wish list screen.
        fragmentTransactionFactory.transaction(ViewFactory.WishList.newInstance(wishListId), "WISH_LIST_FRAGMENT_TAG", false, true)
    }

    private fun partNumberCopy(partNumber: String) {
        // Copies with PART_NUMBER as the clip label and shows the copied message resource.
        ApplicationUtils.copyToClipboard(PART_NUMBER, partNumber, R.string.product_details_pids_copied)
    }

    private fun partNumberInfo() {
        // A short tap only shows a hint; copying happens on long press.
        Toast.makeText(context, getString(R.string.product_details_pids_copy), Toast.LENGTH_SHORT).show()
    }

    /**
     * Offline, this only shows a toast. Online, it opens the login view with guest checkout
     * hidden. Any RESULT_OK for this request replays a cached wish-list action, whatever the
     * operation was.
     */
    private fun requiresSignedInUser(operation: AccountActivity.SignInOperation, partNumber: String?) {
        if (isConnected()) {
            val intent = Intent(context, AccountActivity::class.java).apply {
                putExtra("ACCOUNT_ACTIVITY", ViewType.LOGIN_VIEW)
                putExtra("SHOW_PROCEED_AS_GUEST", false)
                putExtra("EXTRA_PARAM_PART_NUMBER", partNumber)
                putExtra("EXTRA_PARAM_REASON", operation)
            }
            startActivityForResult(intent, LOGIN_REQUEST_CODE)
        } else {
            ViewUtils.showToast(activity, R.string.error_check_connection, Toast.LENGTH_SHORT)
        }
    }

    private fun setupGallery() {
        // The landscape view is nullable in the binding, so it exists only in some layout
        // variants, and the call does nothing when it is absent.
        binding.productDetailsLandscape?.isVisible = true
    }

    private fun shareProduct(product: ShareProduct) {
        // With dynamic links on, link creation is handed to the view model, and sharing waits for
        // a ShareEvent. Otherwise the product is shared at once with its own url.
        if (ApplicationUtils.enableDynamicLinks()) {
            val stringUrl = getString(R.string.dynamic_link_url)
            val projectCode = getString(R.string.dynamic_link_ios_project)
            productDetailsViewModel.createDynamicLink(product, stringUrl, projectCode)
        } else {
            handleShare(product)
        }
    }

    private fun showBadgeInfo(title: String?, message: String?) {
        val builder = AlertDialog.Builder(requireContext()).apply {
            setTitle(title)
            setMessage(message)
            setPositiveButton(R.string.button_ok) { dialog, _ -> dialog.dismiss() }
        }
        // Fonts are applied to the created dialog before it is shown.
        builder.create().applyFonts().show()
    }

    private fun showViewTheLookRecommendations(recommendation: Recommendations) {
        val viewTheLookRecommendations = productDetailsViewModel.getRecommendations(recommendation)
        val fragment = ProductDetailsRecommendationsFragment.newInstance(viewTheLookRecommendations)
        // Nothing is shown if the fragment has no activity. The dialog targets this fragment with
        // request code 0.
        activity?.supportFragmentManager?.let {
            fragment.setTargetFragment(this, 0)
            fragment.show(it, "PRODUCT_DETAILS_RECOMMENDATIONS_FRAGMENT_TAG")
        }
    }

    private fun sizeSelected(index: Int) {
        productDetailsViewModel.onSizeSelected(index)
    }

    private fun updateGalleryPosition(itemPosition: Int?, videoPosition: Long?) {
        // Sends the item and video positions as a Pair payload to the first gallery item, so the
        // gallery resumes where the full-screen view left off.
        productDetailsAdapter?.let { adapter ->
            adapter.notifyItemChanged(
                adapter.items.indexOfFirst { it is ProductDetailsGallery },
                itemPosition to videoPosition
            )
        }
    }
}
