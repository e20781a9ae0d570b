package com.dranelix.android.base.ui.fragment.product_details

import android.graphics.drawable.AnimatedVectorDrawable
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import butterknife.BindView

import com.dranelix.analytics.TrackerFacade
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.activity.AccountActivity
import com.dranelix.android.base.ui.activity.base.ActionBarActivityCallbacks
import com.dranelix.android.base.ui.adapter.categories.ProductTagsAdapter
import com.dranelix.android.base.ui.adapter.product_gallery.ProductGalleryIndicatorAdapter
import com.dranelix.android.base.ui.adapter.product_recommendations.ProductRecommendationsAdapter
import com.dranelix.android.base.ui.fragment.base.BaseDialogFragment
import com.dranelix.android.base.ui.fragment.base.BaseViewModelFragment
import com.dranelix.android.base.ui.model.converter.DetailsDataNewConverter
import com.dranelix.android.base.ui.view.CustomSpinner
import com.dranelix.android.base.ui.view.GalleryPosition
import com.dranelix.android.base.ui.view.RecommendationsView
import com.dranelix.android.base.ui.view.SimpleSnapHelper
import com.dranelix.android.base.ui.view.TagItemSpacingDecoration
import com.dranelix.android.base.ui.viewmodel.product_details.ProductDetailsViewModel
import com.dranelix.android.base.utils.AnalyticsNewUtils
import com.dranelix.android.base.utils.ApplicationUtils
import com.dranelix.android.base.utils.CategoryUtils
import com.dranelix.android.base.utils.ImageUtils
import com.dranelix.android.base.utils.PriceNewFormatter
import com.dranelix.android.base.utils.Recommendations
import com.dranelix.android.base.utils.RecyclerItemClick
import com.dranelix.android.base.utils.SkuSelectorListener
import com.dranelix.android.base.utils.ViewUtils
import com.dranelix.android.base.utils.extensions.addUniqueItemDecoration
import com.dranelix.android.base.utils.extensions.getSelectedColour
import com.dranelix.android.base.utils.extensions.getSelectedSkuPosition
import com.dranelix.android.base.utils.extensions.isActive
import com.dranelix.android.base.utils.extensions.isNotNullOrBlank
import com.dranelix.android.base.utils.extensions.orZero
import com.dranelix.persistence.settings.CountryNewAppSetting
import com.obrario.sdk.product.model.Category
import com.obrario.sdk.product.model.Colour
import com.obrario.sdk.product.model.Price
import com.obrario.sdk.product.model.ProductDetails
import com.obrario.sdk.product.model.SkuSummary
import java.math.BigDecimal
import java.util.HashMap

class ProductDetailsNewFragment : BaseViewModelFragment<ProductDetailsViewModel>(), BaseDialogFragment.OnResultNewListener, CustomSpinner.OnSpinnerEventsListener, SkuSelectorListener, GalleryPosition {

    private lateinit var activityCallbacks: ActionBarActivityCallbacks

    // App Tracking
    lateinit var appTracker: TrackerFacade

    lateinit var countryNewAppSetting: CountryNewAppSetting

    @BindView
    lateinit var scrollView: ViewGroup

    @BindView
    lateinit var productShareImage: ImageView

    @BindView
    lateinit var productDetailsSelectedColour: TextView

    @BindView
    lateinit var recommendationsWearItWith: RecommendationsView

    @BindView
    lateinit var recommendationsYouMayAlsoLike: RecommendationsView

    private var customerCareEmail: String? = null
    private var customerCarePhone: String? = null

    private var buttonBagPressed = false
    private var productDetails: ProductDetails? = null
    private var currentPrice: Price? = null
    private var currentImageIndex = 0
    private var partNumber: String? = null

    private var shareAnimatedVectorDrawable: AnimatedVectorDrawable? = null

    private var userType = SkuSelectorFragment.UserType.USER_TYPE_NORMAL

    private val approxPriceRate: MutableLiveData<Pair<String, Float>> = MutableLiveData()

    private fun onLoginFailed(operation: AccountActivity.SignInOperation? = null, signInPartNumber: String? = null) {
        // Does nothing when the activity is gone or finishing.
        activity?.let { activity ->
            if (activity.isFinishing) return
            if (operation == AccountActivity.SignInOperation.SIGN_IN_GATING) {
                // A failed gating sign-in leaves the page only when it was for the part number now
                // shown. A blank part number never leaves.
                if (signInPartNumber.isNotNullOrBlank() && signInPartNumber.equals(productDetails?.getSelectedColour()?.partNumber.orEmpty(), ignoreCase = true)) {
                    activity.onBackPressed()
                }
                // This toast is shown whether or not the page was left.
                ViewUtils.showToast(activity, R.string.error_login_product_details_needs_authentication, Toast.LENGTH_SHORT)
            } else if (operation == AccountActivity.SignInOperation.SIGN_IN_ADD_TO_WISH_LIST) {
                ViewUtils.showToast(activity, R.string.wish_list_sign_in_to_sync, Toast.LENGTH_SHORT)
            }
        }
    }

    private fun onPartNumberClick() {
        Toast.makeText(context, getString(R.string.product_details_pids_copy), Toast.LENGTH_SHORT).show()
    }

    private fun onPartNumberLongClick(): Boolean {
        productDetails?.let { productDetails ->
            activity?.let { activity ->
                if (activity.isFinishing) return true
                val selectedColour = productDetails.getSelectedColour()
                ApplicationUtils.copyToClipboard("PART_NUMBER", selectedColour?.partNumber.orEmpty(), R.string.product_details_pids_copied)
            }
        }
        // The long click is always consumed, even when nothing is copied.
        return true
    }

    private fun onProductAddedToWishList(itemId: String) {
        showAddToWishListCompleted()
        val category: String? = getSubCategory(productDetails?.categories)

        appTracker.trackAddToWishList(
                    itemId,
                    "Product page",
                    countryNewAppSetting.get(),
                    BigDecimal.valueOf(currentPrice?.let { it.amount / it.divisor }.orZero().toLong()),
                    currentPrice?.currency.orEmpty(),
                category ?: this.productDetails?.designerName.orEmpty(),
                this.productDetails?.name.orEmpty())
        AnalyticsNewUtils.trackEvent(context, "add_to_wishlist","product detail page", "item", "add to wishlist")

    }

    private fun onProductRecommendationClick(summary: SkuSummary?) {
        // Opens the details of the tapped recommendation. A null summary does nothing.
        summary?.let { activityCallbacks.navigateToDetailsFragment(it.partNumber, summary.designerName) }
    }

    private fun onShareButtonClick() {
        shareAnimatedVectorDrawable?.start()
        productDetails?.let { productDetails ->
            val selectedColour = productDetails.getSelectedColour()
            val price = DetailsDataNewConverter.formatDisplayPrice(context, selectedColour?.price)
            sharePartNumber(
                    productDetails.designerName.orEmpty(),
                    productDetails.name,
                    price.price,
                    selectedColour?.let {
                        // Image sizes are picked from the share image's measured width, which is 0
                        // before layout.
                        ImageUtils.getFinalImages(it, productShareImage.measuredWidth)
                    }.orEmpty(),
                    selectedColour?.partNumber ?: productDetails.partNumber)
        }
    }

    private fun onSizeHelpButtonClick() {
        sizeHelpButtonClick()
    }

    private fun onSizeHelpTextClick() {
        sizeHelpButtonClick()
    }

    private fun onUserChanged() {
        // Reloads the details so that they match the new user.
        handleOpenDetails()
    }

    private fun openSkuSelector() {
        // Without loaded details the selector is not opened.
        productDetails?.let { productDetails ->
                SkuSelectorFragment.newInstance(
                productDetails,
                productDetails.getSelectedColour().getSelectedSkuPosition(),
                userType,
                customerCareEmail.orEmpty(),
                customerCarePhone.orEmpty()).apply {
            // The selector reports its choice back to this fragment through SkuSelectorListener.
            this.setSkuSelectedListener(this@ProductDetailsNewFragment)
            this.show(parentFragmentManager, "SKU_SELECTOR_FRAGMENT_TAG")
        }
        }
    }

    private fun performSkuClick(buttonBagPressed: Boolean = false) {
        openSkuSelector()
        // Remembers whether the bag button opened the selector, so the selection result can tell
        // the two cases apart.
        this.buttonBagPressed = buttonBagPressed
        ViewUtils.showToast(activity, getString(R.string.product_error_size), Toast.LENGTH_SHORT)
    }

    private fun prepareProductRecommendations(view: RecommendationsView, recommendationsList: List<SkuSummary>?) {
        // Animates the visibility change of the recommendations block within the scroll view.
        TransitionManager.beginDelayedTransition(scrollView)
        if (!recommendationsList.isNullOrEmpty()) {
            view.recyclerView.let {
                it.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                it.adapter = ProductRecommendationsAdapter(recommendationsList) { summary -> onProductRecommendationClick(summary) }
                // SnapHelper.attachToRecyclerView throws if the RecyclerView already has an
                // OnFlingListener, so this clears it first and lets the same view be prepared
                // again.
                it.onFlingListener = null
                SimpleSnapHelper().attachToRecyclerView(it)
            }
            view.visibility = View.VISIBLE
        } else view.visibility = View.GONE
    }

    private fun prepareRecommendations(recommendations: HashMap<Recommendations, List<SkuSummary>>) {
        // Only a non-empty "wear it with" list turns on the recommendations button. A missing or
        // empty list leaves both view and flag as they were.
        recommendations[Recommendations.WEAR_IT_WITH]?.takeIf { it.isNotEmpty() }?.let { list ->
            viewModel.displayRecommendationsButton = true
            recommendationsWearItWith.title.setText(R.string.recommendations_outfit_title)
            prepareProductRecommendations(recommendationsWearItWith, list)
        }
        // A missing or empty list leaves this view's visibility unchanged.
        recommendations[Recommendations.YOU_MAY_ALSO_LIKE]?.takeIf { it.isNotEmpty() }?.let { list ->
            recommendationsYouMayAlsoLike.title.setText(R.string.recommendations_you_may_also_like_title)
            prepareProductRecommendations(recommendationsYouMayAlsoLike, list)
        }
    }

    private fun prepareRelatedCategories(categoryListView: RecyclerView, categoryContainer: View, topContainer: View) {
        val relatedCategories: List<Category>? = productDetails?.let { CategoryUtils.filterRelatedCategories(it) }
        // Hides the list and both containers together so that no empty frame is left.
        if (relatedCategories.isNullOrEmpty()) {
            categoryListView.visibility = View.GONE
            categoryContainer.visibility = View.GONE
            topContainer.visibility = View.GONE
        } else {
            val adapter = ProductTagsAdapter(relatedCategories)
            categoryListView.addUniqueItemDecoration(TagItemSpacingDecoration(context))
            categoryListView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            categoryListView.adapter = adapter
            RecyclerItemClick.add(categoryListView).setOnItemClickListener { _, position, _ ->
                onCategoryClick(adapter.getItemAt(position))
            }
            categoryListView.visibility = View.VISIBLE
            categoryContainer.visibility = View.VISIBLE
            topContainer.visibility = View.VISIBLE
        }
    }

    private fun prepareViewPager(viewPager: ViewPager2, details: ProductDetails, indicatorsRecyclerView: RecyclerView) {
        setGalleryAdapter(viewPager, details, indicatorsRecyclerView)
        // Keeps the indicator, currentImageIndex and the recommendations button in step with the
        // shown page.
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                (indicatorsRecyclerView.adapter as? ProductGalleryIndicatorAdapter)?.setSelectedIndicator(position)
                currentImageIndex = position
                shouldDisplayRecommendationsButton(position)
            }
        })

        ViewUtils.autoOnGlobalLayoutListener(viewPager, ViewTreeObserver.OnGlobalLayoutListener {
            if (isActive()) {
                val layoutParams = viewPager.layoutParams
                // Caps the gallery at a square only when it is taller than wide, so a 1080x1400
                // pager becomes 1080x1080. A wider pager keeps its height. The check is skipped
                // once the fragment is no longer active.
                if (viewPager.width < viewPager.height) {
                    layoutParams.height = viewPager.width
                }
            }
        })

        setupIndicators(viewPager, indicatorsRecyclerView)

    }

    private fun setApproximatePrice() {
        observe(approxPriceRate) {
            // Rate updates that arrive before a price is known are ignored, and the label keeps
            // its previous state.
            if (currentPrice != null && it != null) {
                // The pair's Float is passed before its String, the reverse of the pair's order.
                productDetailsApproximatePrice.text = getString(R.string.product_approximate_price, PriceNewFormatter.convertPrice(currentPrice!!, it.second, it.first))
                productDetailsApproximatePrice.visibility = View.VISIBLE
            }
        }
    }

    private fun setColourLabel(colourList: List<Colour>?) {
        // Only the first colour is shown. A null or empty list leaves the label untouched.
        colourList?.firstOrNull()?.let {
            // Only an empty label falls back to the identifier. A blank, non-empty label is shown
            // as is.
            val label = if (it.label.isEmpty()) it.identifier else it.label
            productDetailsSelectedColour.text = getString(R.string.product_details_colour_notes, label)
            productDetailsSelectedColour.visibility = View.VISIBLE
        }
    }
}
