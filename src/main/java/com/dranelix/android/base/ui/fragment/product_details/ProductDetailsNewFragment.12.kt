package com.dranelix.android.base.ui.fragment.product_details

import android.graphics.drawable.AnimatedVectorDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import butterknife.BindView
import com.dranelix.analytics.TrackerFacade
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.activity.AccountActivity
import com.dranelix.android.base.ui.activity.base.ActionBarActivityCallbacks
import com.dranelix.android.base.ui.adapter.product_colours.ProductColoursAdapter
import com.dranelix.android.base.ui.fragment.base.BaseDialogFragment
import com.dranelix.android.base.ui.fragment.base.BaseViewModelFragment
import com.dranelix.android.base.ui.view.CustomSpinner
import com.dranelix.android.base.ui.view.GalleryPosition
import com.dranelix.android.base.ui.view.TagItemSpacingDecoration
import com.dranelix.android.base.ui.viewmodel.product_details.ProductDetailsViewModel
import com.dranelix.android.base.utils.AnalyticsNewUtils
import com.dranelix.android.base.utils.AppUtils
import com.dranelix.android.base.utils.ApplicationUtils
import com.dranelix.android.base.utils.RecyclerItemClick
import com.dranelix.android.base.utils.SkuSelectorListener
import com.dranelix.android.base.utils.extensions.isActive
import com.dranelix.android.base.utils.extensions.isNotNullOrEmpty
import com.dranelix.android.base.utils.extensions.isSelectable
import com.dranelix.android.base.utils.extensions.orFalse
import com.dranelix.android.base.utils.extensions.orZero
import com.dranelix.android.ui.view.ActionButton
import com.dranelix.core.L
import com.dranelix.core.errors.ApiError
import com.dranelix.persistence.session.AppSessionStore
import com.obrario.sdk.bag.model.Bag
import com.obrario.sdk.product.model.ProductDetails

class ProductDetailsNewFragment :
        BaseViewModelFragment<ProductDetailsViewModel>(),
        BaseDialogFragment.OnResultNewListener,
        CustomSpinner.OnSpinnerEventsListener,
        SkuSelectorListener,
        GalleryPosition {

    @BindView
    @JvmField
    var addToBagButton: ActionButton? = null

    @BindView
    @JvmField
    var addToWishListButton: ActionButton? = null

    @BindView
    lateinit var galleryViewPager: ViewPager2

    @BindView
    lateinit var productColoursRecyclerView: RecyclerView

    @BindView
    lateinit var productShareIcon: ImageView

    lateinit var appSessionStore: AppSessionStore

    lateinit var appTracker: TrackerFacade

    private lateinit var activityCallbacks: ActionBarActivityCallbacks
    private var fragmentTitle: String? = null
    private var partNumber: String? = null
    private var productDetails: ProductDetails? = null
    private lateinit var shareAnimatedVectorDrawable: AnimatedVectorDrawable

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Saved state takes priority over arguments, so after recreation the restored part number,
        // title and gallery position win over the ones the fragment was first opened with.
        val savedBundle = savedInstanceState ?: arguments

        savedBundle?.let { bundle ->
            if (bundle.containsKey("PART_NUMBER")) {
                partNumber = bundle.getString("PART_NUMBER")
            }
            if (bundle.containsKey("FRAGMENT_TITLE")) {
                fragmentTitle = bundle.getString("FRAGMENT_TITLE")
            }
            if (bundle.containsKey("SELECTED_POSITION_GALLERY")) {
                setCurrentGalleryImagePosition(bundle.getInt("SELECTED_POSITION_GALLERY", 0))
            }
        }

        // Resource status: 0 success, 1 loading, 2 error
        observeNullable(viewModel.productDetailsLiveData) { resource ->
            resource ?: return@observeNullable
            when (resource.status) {
                1 -> {
                    onLoading()
                }
                0 -> {
                    onDataLoaded(resource.data)
                }
                2 -> {
                    onLoadingError()
                }
            }
        }
        observeNullable(viewModel.bagLiveData) { resource ->
            resource ?: return@observeNullable
            when (resource.status) {
                0 -> {
                    val bag = resource.data?.data as? Bag
                    // A successful response counts as a failure only when the order-item list is
                    // empty. That case is logged and tracked with the same event as an error
                    // response.
                    if (bag?.orderItems?.isEmpty().orFalse()) {
                        L.d(this, "Bag returned empty after addToBag")
                        showAddToBagError(getString(R.string.added_to_bag_fail))
                        appTracker.trackCustomEvent(
                                "Failed Add to Bag",
                                Bundle().apply {
                                    // Unknown part number or category is sent as an empty string,
                                    // so the event always carries all four keys.
                                    putString("Country", countryNewAppSetting.get())
                                    putLong("Version Code", AppUtils.getAppVersionCode())
                                    putString("PartNumber", partNumber ?: "")
                                    putString("Category", productDetails?.categories?.firstOrNull()?.urlKeyword ?: "")
                                }
                        )
                    } else {
                        showAddToBagCompleted()
                        AnalyticsNewUtils.trackEvent(
                                context, "add_to_shopping_bag",
                                "product detail page", "item", "add to shopping bag")
                    }
                }
                2 -> {
                    // Uses the first error's message, or a generic bag error when there is none.
                    showAddToBagError(resource.errors?.firstOrNull()?.message ?: getString(R.string.checkout_get_bag_error_unknown))
                    appTracker.trackCustomEvent(
                            "Failed Add to Bag",
                            Bundle().apply {
                                putString("Country", countryNewAppSetting.get())
                                putLong("Version Code", AppUtils.getAppVersionCode())
                                putString("PartNumber", partNumber ?: "")
                                putString("Category", productDetails?.categories?.firstOrNull()?.urlKeyword ?: "")
                            }
                    )
                }
            }
        }
        observeNullable(viewModel.wishListLiveData) { resource ->
            resource ?: return@observeNullable
            when (resource.status) {
                0 -> onProductAddedToWishList(resource.data?.data as? String ?: "")
                2 -> {
                    when (resource.errors?.firstOrNull()?.errorType) {
                        // A SKU that is already in the wish list is handled as a successful add,
                        // using the existing wish-list item id from the error's extra parameters.
                        ApiError.WISH_LIST_SKU_ALREADY_EXISTS -> {
                            (resource.errors?.firstOrNull()?.extraParameters?.get("EXTRA_PARAMETER_WISH_LIST_ITEM_ID") as? List<*>)?.first()?.let { wishListId ->
                                onProductAddedToWishList(wishListId as String)
                            }
                        }
                        ApiError.WISH_LIST_MAX_ITEMS_REACHED -> showAddToWishListError(R.string.wish_list_max_items_reached_error)
                        else -> showAddToWishListError(R.string.wish_list_generic_error)
                    }
                }
            }
        }
        // Only success is handled; loading and error states of recommendations are ignored.
        observe(viewModel.recommendationsMediator) { resource ->
            when (resource.status) {
                0 -> resource.data?.let { prepareRecommendations(it) }
            }
        }
        viewModel.userLiveData?.let { observeNullable(it) {
            onUserChanged()
        } }

        // The title is set only when it is non-empty and the activity is still active.
        if (fragmentTitle.isNotNullOrEmpty() && activity?.isActive() == true) {
            activityCallbacks.setTitle(fragmentTitle)
        }

        productColoursRecyclerView.addItemDecoration(TagItemSpacingDecoration(context))
        productColoursRecyclerView.adapter = ProductColoursAdapter(null)

        RecyclerItemClick.add(productColoursRecyclerView).setOnItemClickListener(object : RecyclerItemClick.OnItemClickListener {

            override fun onItemClicked(recyclerView: RecyclerView, position: Int, view: View) {
                val productColoursAdapter = productColoursRecyclerView.adapter as? ProductColoursAdapter
                // Tapping the colour that is already selected does nothing.
                if (productColoursAdapter != null && productColoursAdapter.selected != position) {
                    productDetails?.let { productDetails ->
                        val colour = productDetails.colours[position]
                        if (colour.isSelectable()) {
                            // Colours flagged forceLogin start sign-in for guests, passing that
                            // colour's part number. The current selection stays unchanged until
                            // then.
                            if (colour.forceLogin && !appSessionStore.isUserAuthenticated) {
                                signIn(AccountActivity.SignInOperation.SIGN_IN_GATING, colour.partNumber)
                            } else {
                                productColoursAdapter.selected = position
                                // Hides the stock and size label while the selection changes,
                                // before the views are rebuilt for the new colour.
                                productDetailsStockAndLabelSizeWrapper.visibility = View.GONE
                                // The field is replaced with the result of setSelected, and the
                                // selected colour and SKU are read back from that result rather
                                // than from the old details.
                                this@ProductDetailsNewFragment.productDetails =
                                        productDetails.setSelected(colour.partNumber, getSelectedSkuPartNumber(colour))
                                val selectedColour = this@ProductDetailsNewFragment.productDetails?.colours?.firstOrNull { it.isSelected }
                                // The second argument is true only when there is more than one
                                // colour to choose from.
                                setProductColourViews(selectedColour, this@ProductDetailsNewFragment.productDetails?.colours?.size.orZero() > 1, true)
                                val selectedSku = selectedColour?.skus?.firstOrNull { it.isSelected }
                                setProductRestriction(selectedColour, selectedSku)
                            }
                        }
                    }
                }
            }
        })

        // The size picker is either a spinner or a list, chosen once when the view is created.
        if (ApplicationUtils.useSkuSpinner()) {
            setupSizeSpinner()
        } else {
            setupSizeRecyclerView()
        }

        addToBagButton?.setOnClickListener {
            addToBag()
        }

        addToWishListButton?.setOnClickListener {
            addToWishList()
        }

        // On long click show part number
        if (ApplicationUtils.isDebug()) {
            addToBagButton?.setOnLongClickListener {
                displayPartNumber()
            }
        }

        // The share drawable is assigned only while the activity is active; otherwise the lateinit
        // field stays unset.
        if (activity.isActive()) {
            shareAnimatedVectorDrawable = activity?.getDrawable(R.drawable.ic_share) as AnimatedVectorDrawable
            productShareIcon.setImageDrawable(shareAnimatedVectorDrawable)
        }

        // Runs after onViewCreated returns. Details already held in the field are shown directly;
        // otherwise they are loaded by part number; with neither, a loading error is shown.
        galleryViewPager.post {
            productDetails?.let {
                setDetailsData(it)
            } ?: partNumber?.let {
                loadData(it)
            } ?: onLoadingError()
        }

        initialiseClickListeners()

        AnalyticsNewUtils.trackScreen(activity, this)
    }

    /**
     * Runs after onViewCreated and applies the saved part number, title and gallery position
     * again.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        savedInstanceState?.let { bundle ->
            if (bundle.containsKey("PART_NUMBER")) {
                partNumber = bundle.getString("PART_NUMBER")
            }
            if (bundle.containsKey("FRAGMENT_TITLE")) {
                fragmentTitle = bundle.getString("FRAGMENT_TITLE")
            }
            if (bundle.containsKey("SELECTED_POSITION_GALLERY")) {
                setCurrentGalleryImagePosition(bundle.getInt("SELECTED_POSITION_GALLERY", 0))
            }
        }
    }

}
