/*
 * Shows one product's detail page. It takes a part number from its arguments or saved state and
 * asks ProductDetailsViewModel for the product. On success it keeps a colour-filtered copy in
 * productDetails, and the later steps read that copy and replace it through setSelected.
 * setProductColourViews and updateSku turn the selected colour and size into the gallery, price,
 * badges, size selector, restriction messages and contact options, and colour and size taps call
 * them again. Bag and wish list requests go to the view model, and their results come back through
 * observed LiveData. If no size is picked, the SKU selector opens and the pressed action resumes
 * from onSkuSelected or onSpinnerClosed.
 */
package com.dranelix.android.base.ui.fragment.product_details

import android.graphics.drawable.AnimatedVectorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import butterknife.BindView

import com.dranelix.analytics.TrackerFacade
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.activity.AccountActivity
import com.dranelix.android.base.ui.activity.base.ActionBarActivityCallbacks
import com.dranelix.android.base.ui.fragment.base.AbstractBaseFragment
import com.dranelix.android.base.ui.fragment.base.BaseDialogFragment
import com.dranelix.android.base.ui.fragment.base.BaseViewModelFragment
import com.dranelix.android.base.ui.model.Resource
import com.dranelix.android.base.ui.view.CustomSpinner
import com.dranelix.android.apps.ui.view.GalleryPosition
import com.dranelix.android.base.ui.view.MessageView
import com.dranelix.android.base.ui.view.PersonalShopperView
import com.dranelix.android.base.ui.view.RecommendationsView
import com.dranelix.android.base.ui.viewmodel.product_details.ProductDetailsViewModel
import com.dranelix.android.base.utils.ApplicationUtils
import com.dranelix.android.base.utils.LoginUtils
import com.dranelix.android.base.utils.SkuSelectorListener
import com.dranelix.android.base.utils.ViewUtils
import com.dranelix.android.base.utils.extensions.ActivityExtensions
import com.dranelix.android.base.utils.extensions.availableToSegments
import com.dranelix.android.base.utils.extensions.equalsAnyIgnoreCase
import com.dranelix.android.base.utils.extensions.getSelectedColour
import com.dranelix.android.base.utils.extensions.getSelectedSkuPosition
import com.dranelix.android.base.utils.extensions.orFalse
import com.dranelix.android.base.utils.extensions.orTrue
import com.dranelix.android.base.utils.extensions.orWhitespace
import com.dranelix.android.ui.view.ActionButton
import com.dranelix.api.client.core.env.Brand
import com.dranelix.persistence.database.room.repository.CountryRepository
import com.dranelix.persistence.database.room.repository.CurrencyRatesRepository
import com.dranelix.persistence.session.AppSessionStore
import com.dranelix.persistence.settings.ApproxPriceNewAppSetting
import com.dranelix.persistence.settings.ComponentsAppSetting
import com.dranelix.persistence.settings.CountryNewAppSetting
import com.dranelix.persistence.settings.EnvironmentAppSetting
import com.dranelix.persistence.settings.LanguageNewAppSetting
import com.obrario.configuration.pojo.Components
import com.obrario.sdk.product.model.Colour
import com.obrario.sdk.product.model.Price
import com.obrario.sdk.product.model.ProductDetails
import com.obrario.sdk.product.model.Sku
import java.math.BigDecimal
import javax.inject.Inject
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.app.ShareCompat
import com.dranelix.android.base.ui.activity.FullScreenNewGalleryActivity
import com.dranelix.android.base.ui.fragment.gallery.GalleryItemAdapter
import com.dranelix.android.base.ui.model.pojo.FilteredProductDetails
import com.dranelix.android.base.utils.BadgeUtils
import com.dranelix.android.base.utils.EmailUtils
import com.dranelix.android.base.utils.ImageUtils
import com.dranelix.android.base.utils.Recommendations
import com.dranelix.android.base.utils.UrlUtils
import com.dranelix.android.base.utils.extensions.getOneSizeSku
import com.dranelix.android.base.utils.extensions.getSelectedColourPosition
import com.dranelix.android.base.utils.extensions.isActive
import com.dranelix.android.base.utils.extensions.isLuxuryWatch
import com.dranelix.android.base.utils.extensions.isNotNullOrEmpty
import com.dranelix.android.base.utils.extensions.isOneSize
import com.dranelix.android.base.utils.extensions.isSamsungUnbuyable
import com.obrario.sdk.product.model.Category
import java.lang.ref.WeakReference
import android.transition.TransitionManager
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import com.dranelix.android.base.ui.adapter.categories.ProductTagsAdapter
import com.dranelix.android.base.ui.adapter.product_gallery.ProductGalleryIndicatorAdapter
import com.dranelix.android.base.ui.adapter.product_recommendations.ProductDetailsRecommendationsAdapter as ProductRecommendationsAdapter
import com.dranelix.android.base.ui.model.converter.DetailsDataNewConverter
import com.dranelix.android.base.ui.view.SimpleSnapHelper
import com.dranelix.android.base.ui.view.TagItemSpacingDecoration
import com.dranelix.android.base.utils.AnalyticsNewUtils
import com.dranelix.android.base.utils.CategoryUtils
import com.dranelix.android.base.utils.PriceNewFormatter
import com.dranelix.android.base.utils.RecyclerItemClick
import com.dranelix.android.base.utils.extensions.addUniqueItemDecoration
import com.dranelix.android.base.utils.extensions.isNotNullOrBlank
import com.dranelix.android.base.utils.extensions.orZero
import com.obrario.sdk.product.model.SkuSummary
import java.util.HashMap
import com.dranelix.android.base.utils.extensions.StringExtensions
import com.dranelix.android.base.utils.extensions.isAttributeUnbuyable
import com.dranelix.android.base.utils.extensions.isLuxuryWatchUnbuyable
import com.dranelix.persistence.database.room.entity.CountryEntity
import com.dranelix.analytics.models.AnalyticsPage
import com.dranelix.analytics.models.GTMTrackingParameters
import com.dranelix.android.base.ui.view.url_span.LinkBackgroundMovementMethod
import com.dranelix.android.base.utils.ProductUtils
import com.dranelix.android.base.utils.StringUtils
import com.obrario.sdk.product.model.Badge
import com.dranelix.android.base.ui.fragment.account.CoreMediaBottomSheetFragment
import com.dranelix.android.base.utils.ConfigurationUtils
import com.dranelix.android.base.utils.extensions.getStaffDiscountMessage
import com.dranelix.android.base.utils.extensions.isEipProduct
import com.dranelix.android.base.utils.extensions.isHazmat
import com.dranelix.android.base.utils.extensions.isOnSale
import com.dranelix.android.base.utils.extensions.shouldHideSkusSelector
import com.obrario.configuration.pojo.MessageType
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.dranelix.android.base.ui.adapter.product_sizes.ProductSizesAdapter
import com.dranelix.android.base.ui.model.pojo.DisplayDetailsPrice
import com.dranelix.android.base.utils.extensions.applyFonts
import android.annotation.SuppressLint
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.tasks.Task
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.ShortDynamicLink
import com.dranelix.android.base.utils.OnBitmapLoadedListener
import com.dranelix.android.base.utils.ViewType
import com.dranelix.android.ui.animation.NapAnimationUtils
import com.dranelix.core.L
import com.obrario.sdk.product.model.Image
import com.dranelix.android.base.ui.fragment.product_details.legacy.SizeHelpFragment
import com.dranelix.android.base.utils.extensions.getSizeLabel
import android.app.Activity
import android.content.Context
import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.ui.nps.QualtricsNps
import com.dranelix.core.errors.ApiError
import com.dranelix.core.errors.ApiNewException
import com.dranelix.android.base.ui.adapter.product_colours.ProductColoursAdapter
import com.dranelix.android.base.utils.AppUtils
import com.dranelix.android.base.utils.extensions.isSelectable
import com.obrario.sdk.bag.model.Bag
import android.graphics.Paint
import androidx.core.content.ContextCompat
import com.dranelix.android.base.utils.MediaItem
import com.dranelix.android.base.utils.MediaType
import com.dranelix.android.base.utils.extensions.hasMoreThanOne

/**
 * Product detail screen. It fills text, gallery, colour, badge and expert-advice views from a
 * ProductDetails and reports page and content views to the tracker.
 *
 * Product details screen: gallery, size and stock badges, add-to-bag and wish-list buttons,
 * sign-in and sharing by part number.
 *
 * Fragment that shows a product's details page.
 *
 * Product details screen that also handles results from the colour gallery and from sign-in
 * started for a wish list add or for gating.
 *
 * Product details screen that pairs a size selector with pending bag and wish list actions, which
 * wait until a size is picked or the spinner closes.
 *
 * The fragment is its own listener for dialog results, spinner events, SKU selection and gallery
 * position. Any of those callbacks may read the fields below, so they must all be set before a
 * callback can fire.
 */
class ProductDetailsNewFragment : BaseViewModelFragment<ProductDetailsViewModel>(),
        BaseDialogFragment.OnResultNewListener,
        CustomSpinner.OnSpinnerEventsListener,
        SkuSelectorListener,
        GalleryPosition {

    /**
     * Argument and saved-state keys, request codes and fixed values used across the fragment's
     * lifecycle and tracking calls.
     */
    companion object {

        /**
         * The part number is required. The title is optional.
         *
         * The part number and title are passed as fragment arguments under the PART_NUMBER and
         * FRAGMENT_TITLE keys. This keeps them available when the fragment is recreated.
         */
        fun newInstance(partNumber: String, title: String?): AbstractBaseFragment {
            val fragment = ProductDetailsNewFragment()
            fragment.arguments = Bundle().apply {
                // The title goes through orWhitespace before it is stored, so onCreate reads back
                // whatever that extension returns for a null title instead of a null value.
                putString("FRAGMENT_TITLE", orWhitespace(title))
                putString(PART_NUMBER, partNumber)
            }
            return fragment
        }

        /**
         * Used as the part number key in the fragment arguments and in the saved state. onCreate,
         * onViewCreated and onViewStateRestored read it back, the last two as the literal
         * "PART_NUMBER", so the literal and this value must stay equal.
         */
        private const val PART_NUMBER = "PART_NUMBER"
        private const val SELECTED_POSITION_GALLERY = "SELECTED_POSITION_GALLERY"
        /**
         * formatMadeIn adds a made-in line only when the country setting equals this ISO code.
         */
        private const val COUNTRY_ISO_UNITED_STATES = "US"
        /**
         * Width and height in pixels of the bitmap loaded for the share intent in shareAction.
         */
        private const val SHARE_IMAGE_DIMENSION = 512
        /**
         * Page type sent with trackAddToCart.
         */
        const val PRODUCT_PAGE = "Product page"
        /**
         * A madeIn value equal to this, ignoring case, shows the generic imported string instead
         * of "made in <country>".
         */
        private const val ITEM_IMPORTED_ATTR = "imported"
        private val DEFAULT_IMAGE_INDEX = 0


        /**
         * Request code for the AccountActivity sign-in started by signIn. onActivityResult matches
         * it on both the OK and the non-OK paths.
         */
        const val LOGIN_REQUEST_CODE = 1001

        /**
         * Request code whose OK result carries CURRENT_IMAGE_INDEX, which onActivityResult copies
         * into currentImageIndex so onResume can restore the gallery page.
         */
        const private val COLOUR_GALLERY_REQUEST_CODE: Int = 1

        /**
         * onSaveInstanceState writes the gallery index under this key, while onViewCreated and
         * onViewStateRestored look it up as the literal "SELECTED_POSITION_GALLERY". This value
         * must keep matching that literal, or the restored page is lost.
         */
        private const val SELECTED_POSITION = "SELECTED_POSITION_GALLERY"

        private const val FRAGMENT_TITLE = "FRAGMENT_TITLE"
    }

    /**
     * Source of user segments, authentication, EIP and staff flags, the user id and the dedicated
     * personal shopper read while the views are filled.
     */
    @Inject
    lateinit var appSessionStore: AppSessionStore

    @Inject
    lateinit var environmentAppSetting: EnvironmentAppSetting

    @Inject
    lateinit var approxPriceNewAppSetting: ApproxPriceNewAppSetting

    @Inject
    lateinit var currencyRatesRepository: CurrencyRatesRepository

    /**
     * create() is called each time handleCustomerCare needs country data. The customer care phone
     * and email come from the resulting repository's pojoLiveData.
     */
    @Inject
    lateinit var countryRepositoryFactory: CountryRepository.Factory

    /**
     * Read once in onCreate into components, which setProductRestriction searches for configured
     * messages.
     */
    @Inject
    lateinit var componentsAppSetting: ComponentsAppSetting

    @Inject
    lateinit var languageNewAppSetting: LanguageNewAppSetting

    @Inject
    lateinit var countryNewAppSetting: CountryNewAppSetting

    /**
     * Brand.MRP switches on the personal shopper and expert advice panels, the luxury watch
     * handling and the MRP layout of the details text.
     */
    @Inject
    lateinit var brand: Brand

    @BindView(R.id.scroll_view)
    lateinit var scrollView: ViewGroup
    /**
     * Nullable, so every use goes through ?. and a missing button just skips the visibility and
     * progress updates.
     */
    @BindView(R.id.add_to_bag_button)
    @JvmField
    var addToBagButton: ActionButton? = null
    @BindView(R.id.gallery_view_pager)
    lateinit var galleryViewPager: ViewPager2
    @BindView(R.id.detail_mls_related_message)
    lateinit var messageView: MessageView
    @BindView(R.id.product_share_wrapper)
    lateinit var productShareWrapper: ViewGroup
    @BindView(R.id.product_share_description)
    lateinit var productShareDescription: TextView
    @BindView(R.id.product_share_designer)
    lateinit var productShareDesigner: TextView
    @BindView(R.id.product_share_image)
    lateinit var productShareImage: ImageView
    @BindView(R.id.product_share_icon)
    lateinit var productShareIcon: ImageView
    @BindView(R.id.product_details_price)
    lateinit var productDetailsPrice: TextView
    @BindView(R.id.product_details_approximate_price)
    lateinit var productDetailsApproximatePrice: TextView
    @BindView(R.id.product_details_share_button)
    lateinit var productDetailsShareButton: View
    @BindView(R.id.product_sizes_recycler_view)
    lateinit var productSizesRecyclerView: RecyclerView
    @BindView(R.id.product_details_size_label)
    lateinit var productDetailsSizeLabel: TextView
    @BindView(R.id.product_details_size_fit)
    lateinit var productDetailsSizeFit: TextView
    @BindView(R.id.details_size_help_text)
    lateinit var detailsSizeHelpText: TextView
    @BindView(R.id.product_details_size_help_button)
    lateinit var productDetailsSizeHelpButton: View
    @BindView(R.id.custom_spinner_size)
    lateinit var productSelectSizeWrapper: View
    @BindView(R.id.product_select_size)
    lateinit var productSelectSize: TextView
    @BindView(R.id.size_help_button_text)
    lateinit var sizeHelpButtonText: View
    @BindView(R.id.item_sku_item_size)
    lateinit var productSize: TextView
    @BindView(R.id.product_details_details)
    lateinit var productDetailsDetails: TextView
    @BindView(R.id.product_details_returns)
    lateinit var productDetailsReturns: TextView
    @BindView(R.id.product_details_personal_shopping)
    lateinit var productDetailsPersonalShopping: PersonalShopperView
    @BindView(R.id.product_details_expert_advice)
    lateinit var productDetailsExpertAdvice: PersonalShopperView
    @BindView(R.id.product_details_short_description)
    lateinit var productDetailsShortDescription: TextView
    @BindView(R.id.recommendations_wear_it_with)
    lateinit var recommendationsWearItWith: RecommendationsView
    @BindView(R.id.recommendations_you_may_also_like)
    lateinit var recommendationsYouMayAlsoLike: RecommendationsView
    @BindView(R.id.details_and_care_title)
    lateinit var detailsAndCareTitle: TextView
    @BindView(R.id.details_and_care)
    lateinit var detailsAndCare: TextView
    @BindView(R.id.product_details_details_title)
    lateinit var productDetailsDetailsTitle: TextView
    @BindView(R.id.product_details_returns_title)
    lateinit var productDetailsReturnsTitle: TextView
    @BindView(R.id.product_size_fit_title)
    lateinit var productDetailsSizeFitTitle: TextView
    @BindView(R.id.final_sale_warning)
    lateinit var finalSaleWarning: TextView
    @BindView(R.id.product_details_part_number)
    lateinit var productDetailsPartNumber: TextView
    @BindView(R.id.product_details_selected_colour)
    lateinit var productDetailsSelectedColour: TextView
    @BindView(R.id.eip_message)
    lateinit var eipMessage: MessageView
    @BindView(R.id.product_details_was_price)
    lateinit var productDetailsWasPrice: TextView
    @BindView(R.id.product_details_discount_percentage)
    lateinit var productDetailsDiscountPercentage: TextView

    @BindView(R.id.customer_care_wrapper)
    lateinit var productDetailsCustomerCareWrapper: View
    @BindView(R.id.product_details_customer_care_border)
    lateinit var productDetailsCustomerCareBorder: View
    @BindView(R.id.product_details_customer_care_call)
    lateinit var productDetailsCustomerCareCall: View
    @BindView(R.id.product_details_customer_care_email)
    lateinit var productDetailsCustomerCareEmail: View
    @BindView(R.id.details_divider)
    lateinit var detailsDivider: View
    @BindView(R.id.product_details_business_badge)
    lateinit var productDetailsBusinessBadge: TextView
    @BindView(R.id.product_details_business_badge_description)
    lateinit var productDetailsBusinessBadgeDescription: ImageView

    @BindView(R.id.product_details_business_badge_wrapper)
    lateinit var productDetailsBusinessBadgeWrapper: View

    /**
     * The wait_for_it views hold the stock badge shown for one-size colours. setProductBadge
     * chooses between this badge and productDetailsStockBadge.
     */
    @BindView(R.id.product_details_wait_for_it_wrapper)
    lateinit var productDetailsSingleSkuStockBadgeWrapper: View
    @BindView(R.id.product_details_wait_for_it)
    lateinit var productDetailsSingleSkuStockBadge: TextView
    @BindView(R.id.product_details_wait_for_it_image)
    lateinit var productDetailsSingleSkuStockBadgeIcon: ImageView

    /**
     * The stock badge shown under the size selector. showStockBadge keeps it hidden whenever the
     * SKU spinner is in use.
     */
    @BindView(R.id.product_details_stock_badge)
    lateinit var productDetailsStockBadge: View
    @BindView(R.id.product_details_stock_badge_text)
    lateinit var productDetailsStockBadgeText: TextView
    @BindView(R.id.product_details_stock_badge_icon)
    lateinit var productDetailsStockBadgeIcon: ImageView

    /**
     * The progress views are shown by onLoading and hidden by onLoaded and onLoadingError. The
     * error view follows the loaded flag.
     */
    @BindView(R.id.progress_bar_wrapper)
    lateinit var progressBarWrapper: View
    @BindView(R.id.progress_bar)
    lateinit var progressBar: View
    @BindView(R.id.view_the_look_button)
    lateinit var viewTheLookButton: View
    @BindView(R.id.product_details_details_and_care_container)
    lateinit var container: LinearLayout
    @BindView(R.id.product_details_editors_notes)
    lateinit var productDetailsEditorsNotes: TextView
    @BindView(R.id.product_details_editors_notes_title)
    lateinit var productDetailsEditorsNotesTitle: TextView
    @BindView(R.id.staff_message)
    lateinit var staffMessage: MessageView
    @BindView(R.id.add_to_bag_button_wrapper)
    lateinit var buttonWrapper: View
    /**
     * Nullable like addToBagButton. addToBagVisibility keeps it visible exactly when the bag
     * button is.
     */
    @BindView(R.id.add_to_bag_divider)
    @JvmField
    var buttonDivider: View? = null
    @BindView(R.id.add_to_wish_list_button)
    lateinit var addToWishListButton: ActionButton
    @BindView(R.id.error_view)
    lateinit var errorView: View

    /**
     * The row of page indicators under the gallery. setGalleryAdapter and setupIndicators replace
     * its adapter, and the page-change callback moves its selection.
     */
    @BindView(R.id.selected_colour_gallery_recycler_view)
    lateinit var galleryIndicatorRecyclerView: RecyclerView
    @BindView(R.id.product_details_price_wrapper)
    lateinit var productDetailsPriceWrapper: View
    @BindView(R.id.product_size_stock_recycler_view_wrapper)
    lateinit var productDetailsStockAndLabelSizeWrapper: View
    @BindView(R.id.product_colours_recycler_view)
    lateinit var productColoursRecyclerView: RecyclerView
    @BindView(R.id.sku_tagging_border_top)
    lateinit var tagsBorderTop: View
    @BindView(R.id.sku_tagging_recycler_view)
    lateinit var tagsRecyclerView: RecyclerView
    @BindView(R.id.sku_tagging_border_bottom)
    lateinit var tagsBorderBottom: View


    /**
     * setApproximatePrice observes this field. Each value passes its Float as the rate and its
     * String as the other argument of PriceNewFormatter.convertPrice, applied to currentPrice.
     */
    val approxPriceRate: MutableLiveData<Pair<String, Float>> = MutableLiveData()
    @JvmField
    var isTablet = false
    /**
     * Set from the arguments or saved state and by loadData. It is used for the view model
     * request, the page and view-content tracking, the bag failure events and the Samsung e-mail
     * link.
     */
    private var partNumber: String? = null
    // App Tracking
    @Inject
    lateinit var appTracker: TrackerFacade

    /**
     * Starts from the arguments or saved state and is replaced by the product's designer name once
     * a displayable colour is selected. getTitle returns it.
     */
    private var fragmentTitle: String? = null
    /**
     * Assigned in onViewCreated only while the activity is active. onShareButtonClick starts its
     * animation.
     */
    private lateinit var shareAnimatedVectorDrawable: AnimatedVectorDrawable

    /**
     * Assigned in onAttach, which throws if the host activity does not implement
     * ActionBarActivityCallbacks. All title, bottom nav and navigation calls go through it.
     */
    private lateinit var activityCallbacks: ActionBarActivityCallbacks

    /**
     * Holds the loaded product after filterColours. Colour and size changes replace it with the
     * result of setSelected, and later reads of the selected colour and SKU come from this copy.
     */
    private var productDetails: ProductDetails? = null
    /**
     * The last non-null price passed to setProductDetailsPrice. The approximate price, wish list
     * tracking and the exclusive price dialog read it.
     */
    private var currentPrice: Price? = null
    private var components: List<Components> = emptyList()

    /**
     * Marks an add to bag that is waiting for a size. performSkuClick sets it, and onSkuSelected,
     * onSpinnerClosed and dismissSelector clear it.
     */
    private var buttonBagPressed: Boolean = false
    /**
     * Marks a wish list add that is waiting for a size, cleared by the same three callbacks as
     * buttonBagPressed.
     */
    private var buttonWishListPressed: Boolean = false

    /**
     * Kept so prepareViewPager can unregister the previous callback before registering a new one.
     * Without that, reloads would stack callbacks on the same pager.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    /**
     * Created on first use, so fragments that never play video don't allocate it.
     *
     * The runnable is built once, on first access, and reused afterwards.
     */
    private val videoRunnable by lazy { VideoRunnable(this) }

    /**
     * Filled by setCustomerCareData. Dialling, e-mail, the SKU selector and the size chart read
     * these values, and an empty string means no contact of that kind.
     */
    private var customerCarePhone: String? = null
    private var customerCareEmail: String? = null

    /**
     * Chosen in setCustomerCareData, where a dedicated shopper name comes first, then EIP, then
     * normal. It is passed to the SKU selector and the size chart.
     */
    private var userType: SkuSelectorFragment.UserType = SkuSelectorFragment.UserType.USER_TYPE_NORMAL

    /**
     * Index of the gallery page. The page-change callback, the colour gallery result and restored
     * state all write it, and setGalleryPosition, setupIndicators and onSaveInstanceState read it.
     */
    private var currentImageIndex = DEFAULT_IMAGE_INDEX

    /**
     * GalleryPosition access to currentImageIndex. onSaveInstanceState saves this value.
     */
    override var currentPosition: Int
        get() = currentImageIndex
        set(current) {
            currentImageIndex = current
        }

    /**
     * Null colour or SKU values count as permissive. A missing isBuyable counts as buyable, and
     * missing restriction flags count as false. For example, a buyable colour with a null SKU that
     * is not sold out and is open to the user's segments shows the button. Any single restriction
     * on either level hides it.
     */
    private fun addToBagVisibility(colour: Colour?, sku: Sku?) {
        var isVisible = colour?.isBuyable.orTrue() &&
                sku?.isBuyable.orTrue() &&
                !colour?.shippingRestricted.orFalse() &&
                !sku?.shippingRestricted.orFalse() &&
                !colour?.soldOutOnline.orFalse() &&
                !sku?.soldOutOnline.orFalse() &&
                (colour?.availableToSegments(getUserSegments()).orTrue())

        addToBagButton?.isVisible = isVisible
        buttonDivider?.isVisible = isVisible
    }

    /**
     * Adds the selected size of the selected colour. A position of -1 means no size is picked yet.
     */
    private fun addToBag() {
        productDetails?.let { product ->
            val colour = product.getSelectedColour()
            val skuPositionSelected = colour.getSelectedSkuPosition()
            if (skuPositionSelected == -1) {
                // With the spinner, performSkuClick(true) opens the selector and marks the bag
                // action as pending, so picking a size or closing the spinner resumes it. Without
                // the spinner, the size list shakes instead.
                if (ApplicationUtils.useSkuSpinner())
                    performSkuClick(true) else {
                    productSizesRecyclerView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.shake))
                }
            } else {
                // getOrNull with orEmpty sends an empty part number if the stored position is past
                // the end of the SKU list.
                addItemToBag(colour?.skus?.getOrNull(skuPositionSelected)?.partNumber.orEmpty())
            }
        }
    }

    /**
     * Follows the same size check as addToBag. With a size picked, it checks the connection first,
     * and a signed-out user goes to sign-in carrying the SKU part number.
     */
    internal fun addToWishList() {
        productDetails?.let { product ->
            val colour = product.getSelectedColour()
            val skuPositionSelected = colour.getSelectedSkuPosition()
            if (skuPositionSelected == -1) {
                if (ApplicationUtils.useSkuSpinner()) {
                    // Set before performSkuClick, whose default argument leaves buttonBagPressed
                    // false, so only the wish list action resumes.
                    buttonWishListPressed = true
                    performSkuClick()
                } else {
                    productSizesRecyclerView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.shake))
                }
            } else {
                if (!isConnected()) {
                    ViewUtils.showToast(activity, R.string.error_check_connection, Toast.LENGTH_SHORT)
                } else {
                    colour?.skus?.getOrNull(skuPositionSelected)?.partNumber.orEmpty().run {
                        if (!LoginUtils.isUserAuthenticated()) {
                            // onActivityResult finishes the add when sign-in returns OK with this
                            // operation and part number.
                            signIn(AccountActivity.SignInOperation.SIGN_IN_ADD_TO_WISH_LIST, this)
                        } else {
                            addItemToWishList(this)
                        }
                    }
                }
            }
        }
    }

    /**
     * The view model call is posted to the view's message queue, but the loading state shows at
     * once. requireView throws if the view is gone.
     */
    private fun addItemToWishList(itemPartNumber: String) {
        requireView().post {
            viewModel.addItemToWishList(partNumber = itemPartNumber)
        }
        showAddToWishListProgress()
    }

    /**
     * Debug-only long click on the bag button that copies the selected SKU's part number. It
     * returns true in every case, so the long click always counts as handled.
     */
    private fun displayPartNumber(): Boolean {
        productDetails?.let { product ->
            val colour = product.getSelectedColour()
            val selectedSkuPosition = colour.getSelectedSkuPosition()
            if (selectedSkuPosition != -1) {
                val sku = colour?.skus?.getOrNull(selectedSkuPosition)
                val partNumber = sku?.partNumber.orEmpty()
                if (ActivityExtensions.isActive(activity)) {
                    ApplicationUtils.copyToClipboard(
                            PART_NUMBER,
                            partNumber,
                            getString(R.string.product_code, partNumber))
                }
            }
        }
        return true
    }

    // Hidden colours are dropped, except the one at the selected position.
    private fun filterColours(list: List<Colour>, selectedPosition: Int): List<Colour> {
        val filteredColours = mutableListOf<Colour>()
        list.forEachIndexed { index, colour ->
            if (colour.isDisplayable && colour.visible || index == selectedPosition) {
                filteredColours += colour
            }
        }
        return filteredColours
    }

    /**
     * Sends the add request and shows the loading state only when connected. The tracking SKU is
     * looked up by part number in the selected colour.
     */
    private fun addItemToBag(partNumber: String) {
        if (!isConnected()) {
            ViewUtils.showToast(activity, R.string.error_check_connection, Toast.LENGTH_SHORT)
            return
        }

        viewModel.addItemToBag(partNumber = partNumber)
        showAddToBagProgress()

        val sku: Sku? = productDetails
                ?.getSelectedColour()
                ?.skus
                ?.firstOrNull { it.partNumber == partNumber }
        // The tracked price is amount divided by divisor, so 12500 with divisor 100 gives 125.0.
        // No tracking call is made when the SKU or its price is missing.
        sku?.price?.let { price ->
            try {
                val categories: String? = getSubCategory(productDetails?.categories)
                appTracker.trackAddToCart(
                        pid = partNumber,
                        pageType = PRODUCT_PAGE,
                        currencyCode = countryNewAppSetting.get(),
                        price = BigDecimal.valueOf(price.amount.toDouble() / price.divisor),
                        priceCurrencyCode = price.currency,
                        category = categories ?: productDetails?.designerName.orEmpty(),
                        product = productDetails?.name.orEmpty()
                )
            } catch (error: Throwable) {
                appTracker.trackNonFatal(error)
            }
        }
    }

    // Only for the US, and only when the texts don't already state the origin.
    private fun formatMadeIn(colour: Colour): String? {
        var madeInString: String? = null
        if (countryNewAppSetting.get() == COUNTRY_ISO_UNITED_STATES) {
            val isImported = !(colour.detailsAndCare.orEmpty().contains(colour.madeIn.orEmpty(), true) ||
                    colour.technicalDescription.orEmpty().contains(colour.madeIn.orEmpty(), true) ||
                    colour.detailsAndCare.orEmpty().contains(getString(R.string.product_details_imported), true) ||
                    colour.technicalDescription.orEmpty().contains(getString(R.string.product_details_imported), true))
            // This check also covers an empty madeIn. Every text contains the empty string, so
            // isImported would be false and null is returned either way.
            if (!colour.madeIn.isNullOrEmpty()) {
                if (isImported) {
                    madeInString = if (colour.madeIn.equalsAnyIgnoreCase(ITEM_IMPORTED_ATTR))
                        getString(R.string.product_details_imported)
                    else
                        getString(R.string.product_details_made_in, colour.madeIn)
                }
            }
        }
        return madeInString
    }

    /**
     * Uses only the WEAR_IT_WITH list already held by recommendationsMediator. It starts no
     * request and does nothing when that list or the activity is absent.
     */
    private fun galleryRecommendationsButtonClick() {
        viewModel.recommendationsMediator.value?.data?.let {
            it[Recommendations.WEAR_IT_WITH]?.let { items ->
                val detailsRecommendationsDialog = ProductDetailsRecommendationsFragment.newInstance(items)
                activity?.supportFragmentManager?.let { fragmentManager ->
                    detailsRecommendationsDialog.setTargetFragment(this, 0)
                    detailsRecommendationsDialog.show(fragmentManager, "PRODUCT_DETAILS_RECOMMENDATIONS_FRAGMENT_TAG")
                }
            }
        }
    }

    /**
     * Reuses recommendations already in the mediator. loadRecommendations runs only when it has no
     * data.
     */
    private fun getRecommendations() {
        viewModel.recommendationsMediator.value?.data?.let {
            prepareRecommendations(it)
        } ?: loadRecommendations()
    }

    /**
     * A colour with exactly one SKU preselects that SKU, and a one-size colour preselects its
     * one-size SKU. Otherwise the empty part number leaves the size unselected.
     */
    private fun getSelectedSkuPartNumber(selectedColour: Colour): String {
        if (selectedColour.skus.size == 1) {
            return selectedColour.skus.firstOrNull()?.partNumber ?: ""
        } else if (selectedColour.isOneSize()) {
            val oneSizeSku = selectedColour.getOneSizeSku()
            return oneSizeSku?.partNumber ?: ""
        }
        return ""
    }

    /**
     * Label of the first child of the first category, or that category's own label if it has no
     * children. For categories [Shoes -> [Boots, Flats]] the result is "Boots". A null or empty
     * list gives null.
     */
    private fun getSubCategory(categories: List<Category>?): String? {
        categories?.let {
            if (categories.isNotEmpty()) {
                val subCategories = categories.first().children
                return if (!subCategories.isEmpty()) subCategories.first().label else categories.first().label
            }
        }
        return null
    }

    private fun getUserSegments(): List<String> = appSessionStore.userSegments

    /**
     * Skipped while the fragment is being removed, because the observer or view updates would
     * outlive the screen.
     */
    private fun handleCustomerCare(selectedColour: Colour, selectedSku: Sku?) {
        if (isRemoving) {
            return
        }

        val personalShopper = appSessionStore.userPersonalShopper
        // For Brand.MRP with a dedicated personal shopper, that shopper's phone, e-mail and name
        // are used directly. A non-empty name makes the user type EIP dedicated.
        if (brand == Brand.MRP && personalShopper != null) {
            setCustomerCareData(true, selectedColour, selectedSku, personalShopper.phone
                    ?: "", personalShopper.email ?: "", personalShopper.name ?: "")
        } else {
            val customerCareData = countryRepositoryFactory.create().pojoLiveData
            // The observer is added only while the LiveData has no active observer. Later calls
            // therefore do not add another, and updates keep using the colour and SKU captured by
            // the call that registered it.
            if (!customerCareData.hasActiveObservers()) {
                observe(customerCareData) { country ->
                    setCustomerCareData(false, selectedColour, selectedSku, country?.customerCarePhone.orEmpty(),
                            country?.customerCareEmail.orEmpty(), "")
                }
            }
        }
    }

    /**
     * A colour that forces login sends a signed-out user to gating sign-in and stops. Otherwise
     * the screen is marked loaded and filled, and a null product shows the error view.
     */
    private fun handleOpenDetails() {
        productDetails?.let {
            if (it.getSelectedColour()?.forceLogin.orFalse()) {
                if (!appSessionStore.isUserAuthenticated()) {
                    signIn(AccountActivity.SignInOperation.SIGN_IN_GATING)
                    return
                }
            }
            onLoaded(productDetails != null)
            setDetailsData(productDetails)
        } ?: onLoadingError()
    }

    /**
     * The share, size help, part number and view-the-look buttons get their listeners here. The
     * bag, wish list, colour and size listeners are set in onViewCreated.
     */
    private fun initialiseClickListeners() {
        productDetailsShareButton.setOnClickListener { onShareButtonClick() }
        productDetailsSizeHelpButton.setOnClickListener { onSizeHelpButtonClick() }
        detailsSizeHelpText.setOnClickListener { onSizeHelpTextClick() }
        productDetailsPartNumber.setOnClickListener { onPartNumberClick() }
        productDetailsPartNumber.setOnLongClickListener { onPartNumberLongClick() }
        viewTheLookButton.setOnClickListener { galleryRecommendationsButtonClick() }
    }

    /**
     * True only when the pager's adapter is a GalleryItemAdapter that has video and reports the
     * current page as a video.
     */
    private fun isCurrentPositionVideo(galleryView: ViewPager2): Boolean {
        val adapter = galleryView.adapter as? GalleryItemAdapter
        return adapter?.hasVideo().orFalse() && adapter?.isVideo(galleryView.currentItem).orFalse()
    }

    private fun isLuxuryWatch(): Boolean {
        return brand == Brand.MRP && productDetails?.masterCategory.isLuxuryWatch()
    }

    /**
     * Because && binds tighter than ||, this reads as special and ((exclusive price and the
     * has_exclusive_price flag) or final sale). An exclusive price badge therefore passes only
     * when the resource flag is set.
     */
    private fun isValidSpecialBadge(badge: String?): Boolean {
        return BadgeUtils.isSpecialBadge(badge) && (BadgeUtils.isExclusivePrice(badge) && resources.getBoolean(R.bool.has_exclusive_price) || BadgeUtils.isFinalSale(badge))
    }

    /**
     * The chooser starts only if some activity resolves it, but the share is tracked with the part
     * number label in either case.
     */
    private fun launchSharePartNumberActivity(intentBuilder: ShareCompat.IntentBuilder, bitmap: Bitmap, shareLabel: String) {
        intentBuilder.setStream(ImageUtils.getLocalShareBitmapUri(bitmap, requireContext()))
        val intent = intentBuilder.createChooserIntent()
        if (intent.resolveActivity(requireActivity().packageManager) != null) {
            startActivity(intent)
        }

        appTracker.trackShare("", shareLabel, "")
    }

    private fun loadData(partNumber: String) {
        this.partNumber = partNumber
        viewModel.getProductDetails(partNumber)
    }

    /**
     * The recommendations button flag is cleared first, and prepareRecommendations turns it back
     * on once a non-empty outfit list arrives.
     */
    private fun loadRecommendations() {
        viewModel.displayRecommendationsButton = false
        val recommendationsList = arrayListOf<Recommendations>()

        // A recommendation type is requested only when its string resource is non-empty. If both
        // are empty, no request is made.
        requireContext().let {
            it.resources.getString(R.string.recommendation_wiw).isNotNullOrEmpty { recommendationsList.add(Recommendations.WEAR_IT_WITH) }
            it.resources.getString(R.string.recommendation_ymal).isNotNullOrEmpty { recommendationsList.add(Recommendations.RECS_YMAL) }
        }

        if (recommendationsList.isNotEmpty()) {
            productDetails?.let {
                val colourPartNumber = it.getSelectedColour()?.partNumber.orEmpty()
                // The user id is sent only for an authenticated user, and null otherwise.
                val userId = if (appSessionStore.isUserAuthenticated()) appSessionStore.userId else null
                viewModel.getRecommendations(recommendationsList, colourPartNumber, userId)
            }
        }
    }

    /**
     * Categories with an empty urlKeyword are ignored, so they never open a product list.
     */
    private fun onCategoryClick(category: Category?) {
        category?.let { myCategory ->
            if (myCategory.urlKeyword.isNotEmpty()) {
                activityCallbacks.navigateToProductList(myCategory.categoryId, myCategory.label, myCategory.urlKeyword)
            }
        }
    }

    /**
     * With dialling available, text in parentheses is removed before the tel URI is built. For
     * example, "+1 555 0100 (24h)" dials "+1 555 0100 ". Otherwise the full number, parentheses
     * included, is copied to the clipboard.
     */
    private fun onCustomerCareCallButtonClick() {
        if (customerCarePhone.isNotNullOrEmpty()) {
            if (ApplicationUtils.canMakePhoneCalls()) {
                val intent = Intent(Intent.ACTION_DIAL)
                // Parenthesised parts of the number are removed before dialling
                val customerCarePhoneClean = customerCarePhone?.replace("\\(.*?\\)".toRegex(), "") ?: ""
                intent.data = Uri.parse(getString(R.string.tel_prefix) + customerCarePhoneClean)
                startActivity(intent)
            } else {
                ApplicationUtils.copyToClipboard(getString(R.string.customer_care_number), customerCarePhone!!, R.string.phone_number_copied)
            }
        }
    }

    /**
     * An empty or null e-mail does nothing. Samsung-unbuyable colours get a subject and body
     * naming the product and its part number link, and other colours get a plain mailto.
     */
    private fun onCustomerCareEmailButtonClick() {
        customerCareEmail?.let {
            if (it.isNotEmpty()) {
                try {
                    val intent = Intent(Intent.ACTION_VIEW)
                    if (!productDetails?.getSelectedColour().isSamsungUnbuyable()) {
                        val url = EmailUtils.generateMailTo(requireContext(), it)
                        intent.data = Uri.parse(url)
                        startActivity(intent)
                    } else {

                        val url = EmailUtils.generateMailTo(
                                requireContext(),
                                it,
                                getString(R.string.personal_shopper_samsung_email_subject, productDetails?.name),
                                getString(R.string.personal_shopper_samsung_email_body, UrlUtils.generatePartNumberUrl(partNumber.orEmpty(), countryNewAppSetting.get() as String, environmentAppSetting.get() as String))
                        )
                        intent.data = Uri.parse(url)
                        startActivity(intent)
                    }
                } catch (e: Exception) {
                    ApplicationUtils.copyToClipboard(getString(R.string.email_us), customerCareEmail!!, R.string.email_copied)
                }
            }
        }
    }

    /**
     * Ignored once the fragment is no longer active. The colour filter keeps the colour selected
     * in the unfiltered list, so the page never loses its selection.
     */
    private fun onDataLoaded(details: ProductDetails?) {
        if (!this.isActive()) {
            return
        }

        productDetails = details?.let { productDetails ->
            productDetails.copy(colours = filterColours(productDetails.colours, details.getSelectedColourPosition()))
        }
        // Recommendations are requested before handleOpenDetails, which may stop early for gating
        // sign-in.
        getRecommendations()
        handleOpenDetails()
    }

    /**
     * A playing video on the current page is stopped before the full-screen gallery opens at the
     * same page.
     */
    private fun onGalleryItemClick(galleryView: ViewPager2, filteredProductDetails: WeakReference<FilteredProductDetails>) {
        if (isCurrentPositionVideo(galleryView)) {
            (galleryView.adapter as? GalleryItemAdapter)?.stopVideo(galleryView.currentItem)
        }
        FullScreenNewGalleryActivity.startNewInstanceForResult(this, true, galleryView.currentItem, filteredProductDetails.get())
    }

    /**
     * When gating sign-in for the colour on screen fails, the activity goes back. A toast is shown
     * for both gating and wish list failures, and other operations do nothing.
     */
    private fun onLoginFailed(operation: AccountActivity.SignInOperation? = null, signInPartNumber: String? = null) {
        activity?.let { activity ->
            if (activity.isFinishing) return
            if (operation == AccountActivity.SignInOperation.SIGN_IN_GATING) {
                if (signInPartNumber.isNotNullOrBlank() && signInPartNumber.equals(productDetails?.getSelectedColour()?.partNumber.orEmpty(), ignoreCase = true)) {
                    activity.onBackPressed()
                }
                ViewUtils.showToast(activity, R.string.error_login_product_details_needs_authentication, Toast.LENGTH_SHORT)
            } else if (operation == AccountActivity.SignInOperation.SIGN_IN_ADD_TO_WISH_LIST) {
                ViewUtils.showToast(activity, R.string.wish_list_sign_in_to_sync, Toast.LENGTH_SHORT)
            }
        }
    }

    /**
     * A tap only shows a hint. The copy happens on long press in onPartNumberLongClick.
     */
    private fun onPartNumberClick() {
        Toast.makeText(context, getString(R.string.product_details_pids_copy), Toast.LENGTH_SHORT).show()
    }

    /**
     * Copies the selected colour's part number and returns true, so the long press is consumed
     * even when nothing was copied.
     */
    private fun onPartNumberLongClick(): Boolean {
        productDetails?.let { productDetails ->
            activity?.let { activity ->
                if (activity.isFinishing) return true
                val selectedColour = productDetails.getSelectedColour()
                ApplicationUtils.copyToClipboard("PART_NUMBER", selectedColour?.partNumber.orEmpty(), R.string.product_details_pids_copied)
            }
        }
        return true
    }

    /**
     * The button's completed state comes first, then tracking. A null currentPrice is tracked as
     * 0.0 with an empty currency, and the category falls back to the designer name.
     */
    private fun onProductAddedToWishList(itemId: String) {
        showAddToWishListCompleted()
        val category: String? = getSubCategory(productDetails?.categories)

        appTracker.trackAddToWishList(
                    itemId,
                    "Product page",
                    countryNewAppSetting.get(),
                    BigDecimal.valueOf(currentPrice?.let { it.amount.toDouble() / it.divisor } ?: 0.0),
                    currentPrice?.currency.orEmpty(),
                category ?: this.productDetails?.designerName.orEmpty(),
                this.productDetails?.name.orEmpty())
        AnalyticsNewUtils.trackEvent(context, "add_to_wishlist","product detail page", "item", "add to wishlist")

    }

    private fun onProductRecommendationClick(summary: SkuSummary?) {
        summary?.let { activityCallbacks.navigateToDetailsFragment(it.partNumber, summary.designerName) }
    }

    /**
     * The displayed price and the images sized to the share image's measured width are gathered
     * here. sharePartNumber builds the link, and the selected colour's part number is used when
     * present.
     */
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

    /**
     * Called whenever the user LiveData changes, so a sign-in or sign-out runs the force-login
     * gate again.
     */
    private fun onUserChanged() {
        handleOpenDetails()
    }

    /**
     * Registers this fragment as the selector's listener before showing it, so the choice reaches
     * onSkuSelected. Nothing opens before the product has loaded.
     */
    private fun openSkuSelector() {
        productDetails?.let { productDetails ->
                SkuSelectorFragment.newInstance(
                productDetails,
                productDetails.getSelectedColour().getSelectedSkuPosition(),
                userType,
                customerCareEmail.orEmpty(),
                customerCarePhone.orEmpty()).apply {
            this.skuSelectedListener = this@ProductDetailsNewFragment
            this.show(parentFragmentManager, "SKU_SELECTOR_FRAGMENT_TAG")
        }
        }
    }

    /**
     * The flag is written after the selector opens, and the default argument clears any earlier
     * bag intent.
     */
    private fun performSkuClick(buttonBagPressed: Boolean = false) {
        openSkuSelector()
        this.buttonBagPressed = buttonBagPressed
        ViewUtils.showToast(activity, getString(R.string.product_error_size), Toast.LENGTH_SHORT)
    }

    /**
     * beginDelayedTransition animates the visibility change. The fling listener is cleared because
     * a snap helper cannot attach to a RecyclerView that already has one, and this method may run
     * again for the same list.
     */
    private fun prepareProductRecommendations(view: RecommendationsView, recommendationsList: List<SkuSummary>?) {
        TransitionManager.beginDelayedTransition(scrollView)
        if (!recommendationsList.isNullOrEmpty()) {
            view.recyclerView.let {
                it.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                it.adapter = ProductRecommendationsAdapter(recommendationsList) { summary -> onProductRecommendationClick(summary) }
                it.onFlingListener = null
                SimpleSnapHelper().attachToRecyclerView(it)
            }
            view.visibility = View.VISIBLE
        } else view.visibility = View.GONE
    }

    /**
     * Only the outfit list turns on the recommendations button, and an empty or absent list leaves
     * the matching view as it was.
     */
    private fun prepareRecommendations(recommendations: HashMap<Recommendations, List<SkuSummary>>) {
        recommendations[Recommendations.WEAR_IT_WITH]?.takeIf { it.isNotEmpty() }?.let { list ->
            viewModel.displayRecommendationsButton = true
            recommendationsWearItWith.title.setText(R.string.recommendations_outfit_title)
            prepareProductRecommendations(recommendationsWearItWith, list)
        }
        recommendations[Recommendations.YOU_MAY_ALSO_LIKE]?.takeIf { it.isNotEmpty() }?.let { list ->
            recommendationsYouMayAlsoLike.title.setText(R.string.recommendations_you_may_also_like_title)
            prepareProductRecommendations(recommendationsYouMayAlsoLike, list)
        }
    }

    /**
     * The category list and both borders are shown or hidden together. Taps resolve through the
     * adapter to onCategoryClick.
     */
    private fun prepareRelatedCategories(categoryListView: RecyclerView, categoryContainer: View, topContainer: View) {
        val relatedCategories: List<Category>? = productDetails?.let { CategoryUtils.filterRelatedCategories(it) }
        if (relatedCategories.isNullOrEmpty()) {
            categoryListView.visibility = View.GONE
            categoryContainer.visibility = View.GONE
            topContainer.visibility = View.GONE
        } else {
            val adapter = ProductTagsAdapter(relatedCategories)
            categoryListView.addUniqueItemDecoration(TagItemSpacingDecoration(requireContext()))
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
        // The earlier page callback is removed before a new one is made, so repeated calls leave
        // only one callback on the pager.
        pageChangeCallback?.let { viewPager.unregisterOnPageChangeCallback(it) }
        pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                (indicatorsRecyclerView.adapter as? ProductGalleryIndicatorAdapter)?.setSelectedIndicator(position)
                currentImageIndex = position
                shouldDisplayRecommendationsButton(position)
            }
        }
        pageChangeCallback?.let { viewPager.registerOnPageChangeCallback(it) }

        // Once laid out, a pager that is taller than wide gets its height set to its width. For
        // example, 1080 by 1400 becomes 1080 by 1080, while a wider pager keeps its height.
        ViewUtils.autoOnGlobalLayoutListener(viewPager, ViewTreeObserver.OnGlobalLayoutListener {
            if (isActive()) {
                val layoutParams = viewPager.layoutParams
                if (viewPager.width < viewPager.height) {
                    layoutParams.height = viewPager.width
                }
            }
        })

        // The indicators are built after the adapter exists, because their count comes from the
        // adapter's item count.
        setupIndicators(viewPager, indicatorsRecyclerView)

    }

    /**
     * Earlier observers are removed first, so calling this on every price change keeps only one.
     * The label shows only when both currentPrice and a rate are present.
     */
    private fun setApproximatePrice() {
        approxPriceRate.removeObservers(viewLifecycleOwner)
        observe(approxPriceRate) {
            if (currentPrice != null && it != null) {
                productDetailsApproximatePrice.text = getString(R.string.product_approximate_price, PriceNewFormatter.convertPrice(currentPrice!!, it.second, it.first))
                productDetailsApproximatePrice.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Only the first colour is used. Its label, or its identifier when the label is empty, fills
     * the colour notes text.
     */
    private fun setColourLabel(colourList: List<Colour>?) {
        colourList?.firstOrNull()?.let {
            val label = if (it.label.isEmpty()) it.identifier else it.label
            productDetailsSelectedColour.text = getString(R.string.product_details_colour_notes, label)
            productDetailsSelectedColour.visibility = View.VISIBLE
        }
    }

    /**
     * Does nothing for a null country. For EIP users, the personal shopper phone and e-mail are
     * used. Otherwise, unbuyable luxury watches and Samsung items get no phone and a fixed e-mail
     * string, and other colours use the country's customer care contacts.
     */
    fun setCountryCustomerData(countryEntity: CountryEntity?, colour: Colour, sku: Sku) {
        if (countryEntity != null) {
            val isEip = appSessionStore.isEip()
            val customerCarePhone = if (isEip)
                countryEntity.personalShopperPhone ?: "" else when {
                colour.isLuxuryWatchUnbuyable() -> ""
                colour.isSamsungUnbuyable() -> ""
                else -> countryEntity.customerCarePhone ?: ""

            }
            val customerCareEmail = if (isEip) {
                countryEntity.personalShopperEmail ?: ""
            } else when {
                colour.isLuxuryWatchUnbuyable() -> getString(R.string.product_unbuyable_email)
                colour.isSamsungUnbuyable() -> getString(R.string.product_samsung_email)
                else -> countryEntity.customerCareEmail ?: ""

            }
            setCustomerCareData(isEip, colour, sku, customerCarePhone, customerCareEmail)
        }
    }

    /**
     * The video check reads the pager's current item before setCurrentItem moves it. If that item
     * is a video, videoRunnable is posted to run after 1800 ms.
     */
    private fun setCurrentGalleryImagePosition(currentImageIndex: Int) {
        this.currentImageIndex = currentImageIndex
        if (isCurrentPositionVideo(galleryViewPager)) {
            galleryViewPager.postDelayed(videoRunnable, 1800)
        }
        galleryViewPager.setCurrentItem(currentImageIndex, false)
        shouldDisplayRecommendationsButton(this.currentImageIndex)
    }

    private fun setCustomerCareData(isEip: Boolean, colour: Colour, sku: Sku?, customerCarePhone: String, customerCareEmail: String, dedicatedShopperName: String = "") {
        this.customerCarePhone = customerCarePhone
        this.customerCareEmail = customerCareEmail
        // A non-empty dedicated shopper name takes priority over the EIP flag, so an EIP user with
        // a named shopper gets USER_TYPE_EIP_DEDICATED.
        userType = if (StringExtensions.isNotNullOrEmpty(dedicatedShopperName)) SkuSelectorFragment.UserType.USER_TYPE_EIP_DEDICATED
        else if (isEip) SkuSelectorFragment.UserType.USER_TYPE_EIP
        else SkuSelectorFragment.UserType.USER_TYPE_NORMAL

        // Brand.MRP with an attribute-unbuyable colour shows only the personal shopping panel. Its
        // avatar is the EIP or the generic one.
        if (brand == Brand.MRP && colour.isAttributeUnbuyable()) {
            with(productDetailsPersonalShopping) {
                visibility = View.VISIBLE
            }
            with(productDetailsCustomerCareWrapper) {
                this.visibility = View.GONE
            }
            with(productDetailsCustomerCareBorder) {
                this.visibility = View.GONE
            }
            with(productDetailsExpertAdvice) {
                visibility = View.GONE
            }

            if (isEip) {
                with(productDetailsPersonalShopping) {
                    // The base URL resource is a format pattern filled with the avatar asset name,
                    // the avatar size in pixels and "webp".
                    val url = String.format(
                            getString(R.string.mobile_assets_base_url),
                            getString(R.string.mobile_assets_personal_shopper_eip_avatar),
                            this@ProductDetailsNewFragment.resources.getDimensionPixelSize(R.dimen.details_expert_advice_avatar_size),
                            "webp")
                    setAvatar(url)
                }
            } else {
                with(productDetailsPersonalShopping) {
                    val url = String.format(
                            getString(R.string.mobile_assets_base_url),
                            getString(R.string.mobile_assets_personal_shopper_generic_avatar),
                            this@ProductDetailsNewFragment.resources.getDimensionPixelSize(R.dimen.details_expert_advice_avatar_size),
                            "webp")
                    setAvatar(url)
                }
            }

            with(productDetailsPersonalShopping) {
                setTitle(null)

                if (dedicatedShopperName.isNotEmpty()) {
                    setDescription(getString(R.string.expert_advice_message_unbuyable_dedicated, dedicatedShopperName))
                    setCallText(getString(R.string.expert_advice_call_name, dedicatedShopperName))
                } else {
                    setDescription(getString(R.string.expert_advice_message_unbuyable))
                }

                // A call or e-mail handler is passed only for a non-empty contact, so an empty
                // phone gets a null call listener.
                setOnClickListeners(
                        if (customerCarePhone.isNotEmpty()) View.OnClickListener { onCustomerCareCallButtonClick() } else null,
                        if (customerCareEmail.isNotEmpty()) View.OnClickListener { onCustomerCareEmailButtonClick() } else null
                )
            }
        } else if (brand == Brand.MRP && isEip) {
            with(productDetailsPersonalShopping) {
                visibility = View.GONE
            }
            with(productDetailsCustomerCareWrapper) {
                this.visibility = View.GONE
            }
            with(productDetailsCustomerCareBorder) {
                this.visibility = View.VISIBLE
            }
            with(productDetailsExpertAdvice) {
                visibility = View.VISIBLE
            }

            with(productDetailsExpertAdvice) {
                val url = String.format(
                        getString(R.string.mobile_assets_base_url),
                        getString(R.string.mobile_assets_personal_shopper_eip_avatar),
                        this@ProductDetailsNewFragment.resources.getDimensionPixelSize(R.dimen.details_expert_advice_avatar_size),
                        "webp")
                setAvatar(url)
            }
            setExpertAdvice(colour, sku, dedicatedShopperName)

            with(productDetailsExpertAdvice) {
                setOnClickListeners(
                        if (customerCarePhone.isNotEmpty()) View.OnClickListener { onCustomerCareCallButtonClick() } else null,
                        if (customerCareEmail.isNotEmpty()) View.OnClickListener { onCustomerCareEmailButtonClick() } else null
                )
            }
        } else {
            with(productDetailsPersonalShopping) {
                visibility = View.GONE
            }
            with(productDetailsExpertAdvice) {
                visibility = View.GONE
            }

            // Other cases show the customer care row only when both phone and e-mail are
            // non-empty. One missing contact hides the whole row.
            if (StringExtensions.isNotNullOrEmpty(customerCarePhone) && StringExtensions.isNotNullOrEmpty(customerCareEmail)) {
                with(productDetailsCustomerCareWrapper) {
                    this.visibility = View.VISIBLE
                }
                with(productDetailsCustomerCareBorder) {
                    this.visibility = View.VISIBLE
                }
                with(productDetailsCustomerCareEmail) {
                    setOnClickListener { onCustomerCareEmailButtonClick() }
                }
                with(productDetailsCustomerCareCall) {
                    setOnClickListener { onCustomerCareCallButtonClick() }
                }
            } else {
                with(productDetailsCustomerCareWrapper) {
                    this.visibility = View.GONE
                }
                with(productDetailsCustomerCareBorder) {
                    this.visibility = View.GONE
                }
            }
        }
    }

    /**
     * When both texts are equal, one section is filled. MRP uses the details-and-care view, and
     * other brands use the details view with prefixed paragraphs. The made-in line always joins
     * the section that holds the shared text.
     */
    private fun setDetails(selectedColour: Colour) {
        val madeIn = formatMadeIn(selectedColour)

        if (selectedColour.technicalDescription == selectedColour.detailsAndCare) {
            if (brand == Brand.MRP) {
                setDetailsOnView(detailsAndCare, ProductUtils.formatProductDescription(selectedColour.detailsAndCare, madeIn), detailsAndCareTitle, true)
            } else {
                setDetailsOnView(productDetailsDetails, ProductUtils.prefixProductDescriptions(
                    ProductUtils.formatProductDescription(selectedColour.technicalDescription, madeIn)
                ), productDetailsDetailsTitle, true)
            }
        } else {
            // When the texts differ, MRP puts madeIn in details-and-care and other brands put it
            // in the technical details.
            if (brand == Brand.MRP) {
                setDetailsOnView(detailsAndCare, ProductUtils.formatProductDescription(selectedColour.detailsAndCare, madeIn), detailsAndCareTitle, true)
                setDetailsOnView(productDetailsDetails, ProductUtils.formatProductDescription(selectedColour.technicalDescription), productDetailsDetailsTitle, true)
            } else {
                setDetailsOnView(detailsAndCare, ProductUtils.prefixProductDescriptions(ProductUtils.formatProductDescription(
                    selectedColour.detailsAndCare
                )), detailsAndCareTitle, true)
                setDetailsOnView(productDetailsDetails, ProductUtils.prefixProductDescriptions(
                    ProductUtils.formatProductDescription(selectedColour.technicalDescription, madeIn)
                ), productDetailsDetailsTitle, true)
            }
        }
    }

    private fun setDetailsData(productDetails: ProductDetails?) {
        this.productDetails = productDetails
        productDetails?.let {
            // The product is only shown when one of its displayable colours is selected
            if (productDetails.colours.any { it.isDisplayable && it.isSelected }) {
                productDetails.designerName?.let { fragmentTitle = it }
                activityCallbacks.setTitle(fragmentTitle)
                // Position in the filtered colour list, used for the price, the colour row and
                // setProductColourViews.
                val selectedColourPosition = productDetails.getSelectedColourPosition()
                setDetailsAndCareTitle()

                val selectedColour = productDetails.colours.getOrNull(selectedColourPosition)
                setProductDetailsPrice(selectedColour?.price)
                // The pager is first built for the first colour. setProductColourViews then
                // rebuilds it for the selected colour, so the selected colour's images end up on
                // screen.
                prepareViewPager(galleryViewPager, productDetails, galleryIndicatorRecyclerView)
                setProductColoursRecyclerView(productDetails.colours, selectedColourPosition)
                setProductColourViews(productDetails.colours.getOrNull(selectedColourPosition), productDetails.colours.size > 1, false)
                prepareRelatedCategories(tagsRecyclerView, tagsBorderTop, tagsBorderBottom)

                appTracker.trackViewContent(
                    getSubCategory(productDetails.categories) ?: productDetails.designerName.orEmpty(),
                    partNumber,
                    currentPrice?.currency ?: "",
                    productDetails.name
                )
            } else {
                onLoadingError()
            }
        }
        // The page name joins designer, name and part number. With null details, it contains the
        // text "null" for designer and name.
        appTracker.trackPage(GTMTrackingParameters.Builder()
                .page(AnalyticsPage("product - ${productDetails?.designerName} - " +
                        "${productDetails?.name} - $partNumber",
                        pageLanguage = "",
                        pageSiteSection = "product details page",
                        pageContentGroup = "ecommerce",
                        pageSubSection = "product page",
                        pageDesigner = productDetails?.designerName
                                ?: "",
                        pagePrimaryCategory = productDetails?.masterCategory?.label ?: "",
                        pagePlatform = "android app"))
                .gtmUser(true)
                .build())
    }

    /**
     * Empty details hide both the text and its title. Non-empty details are set as HTML when
     * requested, links are styled only when contactsLinkable is true, and an RTL layout forces RTL
     * text direction.
     */
    private fun setDetailsOnView(detailsTextView: TextView,
                                 details: String,
                                 titleTextView: TextView,
                                 addAsHtml: Boolean = false,
                                 contactsLinkable : Boolean = false) {
        if ((details.isNotEmpty())) {
            detailsTextView.text = if (addAsHtml) StringUtils.fromHtml(details) else details
            if (contactsLinkable){
                detailsTextView.movementMethod = LinkBackgroundMovementMethod.getInstance()
                StringUtils.setUpCustomLinks(detailsTextView, underlineLinks = true)
            }
            if (detailsTextView.visibility != View.VISIBLE) {
                detailsTextView.visibility = View.VISIBLE
            }
            if (titleTextView.visibility != View.VISIBLE) {
                titleTextView.visibility = View.VISIBLE
            }

            if (detailsTextView.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                detailsTextView.textDirection = View.TEXT_DIRECTION_RTL
            }
        } else {
            titleTextView.visibility = View.GONE
            detailsTextView.visibility = View.GONE
        }
    }

    /**
     * The checks run in order: not stocked online or unbuyable, then sold out, then shipping
     * restricted. The first one that fails picks the message. For example, a buyable SKU that is
     * sold out online with contact name "Ana" gets the dedicated sold-out text and "call Ana".
     * Without a name, only the description changes and the call text is left as it was.
     */
    private fun setExpertAdvice(selectedColour: Colour, selectedSize: Sku?, expertAdviceContactName: String) {
        when {
            !selectedColour.notStockedOnline &&
            !selectedSize?.notStockedOnline.orFalse() &&
            selectedColour.isBuyable &&
            selectedSize?.isBuyable.orTrue() -> {
                with(productDetailsExpertAdvice) {
                    when {
                        !selectedColour.soldOutOnline && !selectedSize?.soldOutOnline.orFalse() -> {
                            when {
                                !selectedColour.shippingRestricted && !selectedSize?.shippingRestricted.orFalse() -> {
                                    if (expertAdviceContactName.isNotEmpty()) {
                                        setDescription(getString(R.string.expert_advice_message_generic_dedicated, expertAdviceContactName))
                                        setCallText(getString(R.string.expert_advice_call_name, expertAdviceContactName))
                                    } else {
                                        setDescription(getString(R.string.expert_advice_message_generic))
                                    }
                                }
                                expertAdviceContactName.isNotEmpty() -> {
                                    setDescription(getString(R.string.expert_advice_message_shipping_restriction_dedicated, expertAdviceContactName))
                                    setCallText(getString(R.string.expert_advice_call_name, expertAdviceContactName))
                                }
                                else -> {
                                    setDescription(getString(R.string.expert_advice_message_shipping_restriction))
                                }
                            }
                        }
                        expertAdviceContactName.isNotEmpty() -> {
                            setDescription(getString(R.string.expert_advice_message_sold_out_online_dedicated, expertAdviceContactName))
                            setCallText(getString(R.string.expert_advice_call_name, expertAdviceContactName))
                        }
                        else -> {
                            setDescription(getString(R.string.expert_advice_message_sold_out_online))
                        }
                    }
                }
            }
            expertAdviceContactName.isNotEmpty() -> {
                productDetailsExpertAdvice.setDescription(getString(R.string.expert_advice_message_unbuyable_dedicated, expertAdviceContactName))
                productDetailsExpertAdvice.setCallText(getString(R.string.expert_advice_call_name, expertAdviceContactName))
            }
            else -> {
                productDetailsExpertAdvice.setDescription(getString(R.string.expert_advice_message_unbuyable))
            }
        }
    }

    /**
     * Builds the gallery from the first colour in the list, whatever colour is selected. An empty
     * colour list leaves the pager unchanged.
     */
    private fun setGalleryAdapter(pager: ViewPager2,
                                  productDetails: ProductDetails,
                                  galleryIndicatorRecyclerView: RecyclerView? = null) {
        if (productDetails.colours.isNotEmpty()) {
            setGalleryAdapter(pager, FilteredProductDetails(productDetails, productDetails.colours[0], pager.width), galleryIndicatorRecyclerView)
        }
    }

    /**
     * Page 0 needs no restoring. Any other index is applied with animation, and the indicator
     * update is posted so it runs after the pager moves.
     */
    private fun setGalleryPosition() {
        if (currentImageIndex != 0) {
            shouldDisplayRecommendationsButton(currentImageIndex)
            galleryViewPager.setCurrentItem(currentImageIndex, true)
            galleryViewPager.post {
                (galleryIndicatorRecyclerView.adapter as? ProductGalleryIndicatorAdapter)
                        ?.setSelectedIndicator(currentImageIndex)
            }
        }
    }

    /**
     * For one-size items, the stock badge appears next to the size label. Otherwise it appears in
     * the size area, and the one-size badge is hidden.
     */
    private fun setProductBadge(badges: List<Badge>, showSizeStock: Boolean) {
        val stockBadge = BadgeUtils.getFirstStockBadge(badges)
        val businessBadge = BadgeUtils.getFirstBusinessBadge(badges)
        showBusinessBadge(businessBadge)
        if (showSizeStock) {
            showSingleSkuStockBadge(stockBadge)
        } else {
            showStockBadge(stockBadge)
            showSingleSkuStockBadge(null)
        }
    }

    private fun setProductColourViews(colour: Colour?, showName: Boolean, resetGallery: Boolean) {
        if (colour == null) return

        // The SKU comes from the stored selection, else the only SKU, else the one-size SKU. A
        // colour with several sizes and none picked gets a null SKU, which leaves the price at
        // colour level.
        productDetails?.let { details ->
            val skuPosition = colour.getSelectedSkuPosition()
            val sku: Sku? = if (skuPosition != -1) {
                colour.skus.getOrNull(skuPosition)
            } else if (colour.skus.size == 1) {
                colour.skus.first()
            } else if (colour.isOneSize) {
                colour.getOneSizeSku()
            } else null

            // When the size selector is hidden, the resolved SKU is written as selected, so later
            // bag and wish list calls find a position other than -1.
            if (colour.shouldHideSkusSelector()) {
                productDetails = details.setSelected(colour.partNumber, sku?.partNumber.orEmpty())
            } else {
                if (ApplicationUtils.useSkuSpinner()) {
                    setProductSizesSpinner(colour, skuPosition)
                } else {
                    setProductSizesRecyclerView(colour, skuPosition)
                }
                showEquivalentSize(colour, sku)
            }

            // resetGallery is true only for colour taps. The first fill passes false, so the
            // indicator restored from saved state is kept.
            updateGallery(galleryViewPager, galleryIndicatorRecyclerView, details, colour, resetGallery)

            if (details.name?.isNotEmpty() == true) {
                productDetailsShortDescription.text = details.name
            } else {
                productDetailsShortDescription.visibility = View.GONE
            }
            val price = sku?.price ?: colour.price
            setProductDetailsPrice(price)

            if (showName) setColourLabel(listOf(colour))
            setProductBadge(BadgeUtils.getBadgeListFromRightLevel(colour, sku), colour.isOneSize)

            productDetailsPartNumber.text = getString(
                R.string.product_code,
                StringUtils.formatLargeNumber(colour.partNumber)
            )
            productDetailsPartNumber.visibility = View.VISIBLE
            // The bag button visibility follows the buyable and restriction flags, while the whole
            // button row below depends only on attribute-unbuyable and not-stocked-online.
            addToBagVisibility(colour, sku)

            /***
             * Handle the visibility of the customer care buttons
             */

            handleCustomerCare(colour, sku)


            /**
             * Handle the visibility of the buy button
             */
            if (!colour.isAttributeUnbuyable() && !colour.notStockedOnline &&
                !sku?.notStockedOnline.orFalse()
            ) {
                buttonWrapper.visibility = View.VISIBLE
            } else {
                buttonWrapper.visibility = View.GONE
            }
            detailsDivider.visibility = View.VISIBLE

            setShareView(colour)
            // Editor's notes are the only section passed with contactsLinkable true, so only their
            // links get the link background styling.
            val editorNotes = ProductUtils.cleanProductDescription(colour.editorialDescription)

            setDetailsOnView(
                productDetailsEditorsNotes, editorNotes, productDetailsEditorsNotesTitle,
                true, true
            )
            val productSizeAndFit = ProductUtils.combineSizeAndFit(
                details.sizeAndFit,
                colour.fitDetailAttributes,
                colour.measurementAttributes,
                sku?.fitDetailAttributes,
                sku?.measurementAttributes
            )

            setDetailsOnView(productDetailsSizeFit, productSizeAndFit, productDetailsSizeFitTitle, true)

            setDetails(colour)

            finalSaleWarning.visibility = if (colour.isFinalSale || sku?.isFinalSale.orFalse()) View.VISIBLE else View.GONE

            setProductRestriction(colour, sku)

            // This only turns the size help text on for luxury watches. Other products keep
            // whatever the size selector methods set.
            if (isLuxuryWatch()) {
                detailsSizeHelpText.visibility = View.VISIBLE
            }

        }

    }

    /**
     * messageView loses any earlier click handler first. Only the hazmat message sets a new one.
     */
    private fun setProductRestriction(colour: Colour?, sku: Sku?) {
        if (colour == null) return
        messageView.setOnClickListener(null)

        // Not stocked online or unbuyable, unless attribute-unbuyable, shows the configured
        // unbuyable message. The generic unavailable text is used when the item is only not
        // stocked, or when no message or copy exists for the current language.
        if ((colour.notStockedOnline || sku?.notStockedOnline.orFalse() || !colour.isBuyable || !sku?.isBuyable.orTrue()) && !colour.isAttributeUnbuyable()) {
            eipMessage.visibility = View.GONE

            val message = ConfigurationUtils.getMessage(
                components,
                countryNewAppSetting.get(),
                ConfigurationUtils.MessageSection.MESSAGE_PDP_UNBUYABLE
            )
            val messages = message?.copy ?: emptyMap()
            val messageCopy: String? = ConfigurationUtils.findByLanguageOrDefault(
                messages,
                languageNewAppSetting.get()?.iso.orEmpty()
            )
            if (colour.isBuyable && sku?.isBuyable.orTrue() || message == null || !messageCopy.isNotNullOrBlank()) {
                messageView.set(
                    getString(R.string.product_details_message_item_unavailable),
                    MessageType.INFO
                )
            } else {
                messageView.set(messageCopy.orEmpty(), message.type ?: MessageType.INFO)
            }
            messageView.visibility = View.VISIBLE
        } else {

            // Items outside the user's segments show only the segment message. Otherwise, EIP and
            // staff notes are decided first, then the stock chain runs.
            if (availableToSegments(colour, segments = getUserSegments())) {

                if (isEipProduct(colour)) {
                    eipMessage.setText(StringUtils.fromHtml(getString(R.string.product_details_eip_message)))
                    eipMessage.visibility = View.VISIBLE
                } else {
                    eipMessage.visibility = View.GONE
                }

                // Staff see their discount message only for colours that are not on sale.
                if (appSessionStore.isStaff() && !colour.isOnSale()) {
                    staffMessage.setText(getStaffDiscountMessage(colour))
                    staffMessage.visibility = View.VISIBLE
                } else {
                    staffMessage.visibility = View.GONE
                }

                // Attribute-unbuyable colours skip the sold-out, shipping and hazmat checks and go
                // straight to the configured buyable message.
                if (!colour.soldOutOnline && !sku?.soldOutOnline.orFalse() || colour.isAttributeUnbuyable()) {
                    if (!colour.shippingRestricted && !sku?.shippingRestricted.orFalse() || colour.isAttributeUnbuyable()) {
                        if (!colour.isHazmat() && !sku.isHazmat() || colour.isAttributeUnbuyable()) {

                            val message = ConfigurationUtils.getMessage(
                                components,
                                countryNewAppSetting.get(),
                                ConfigurationUtils.MessageSection.MESSAGE_PDP_BUYABLE
                            )
                            val messages = message?.copy ?: emptyMap()
                            val messageCopy: String? = ConfigurationUtils.findByLanguageOrDefault(
                                messages,
                                languageNewAppSetting.get()?.iso.orEmpty()
                            )
                            // Without a configured message or copy for the language, the message
                            // view is hidden.
                            if (message != null && messageCopy.isNotNullOrBlank()) {
                                messageView.set(messageCopy.orEmpty(), message.type ?: MessageType.INFO)
                                messageView.visibility = View.VISIBLE
                            } else {
                                messageView.visibility = View.GONE
                            }
                        } else {
                            messageView.set(
                                getString(R.string.product_details_message_hazmat),
                                MessageType.INFO
                            )
                            // The hazmat message opens the shipping restrictions content in a
                            // bottom sheet when tapped.
                            messageView.setOnClickListener(View.OnClickListener {
                                CoreMediaBottomSheetFragment.newInstance(
                                    resources.getString(R.string.cms_shipping_restrictions_key),
                                    CoreMediaBottomSheetFragment.CoreMediaRequestType.GET_COMPONENT
                                )
                                    .show(
                                        parentFragmentManager,
                                        "CORE_MEDIA_BOTTOM_SHEET_FRAGMENT_TAG"
                                    )
                            })
                            messageView.visibility = View.VISIBLE
                        }
                    } else {
                        messageView.set(
                            getString(R.string.product_details_message_shipping_restriction),
                            MessageType.INFO
                        )
                        messageView.visibility = View.VISIBLE
                    }
                } else {
                    messageView.set(
                        getString(R.string.product_details_message_sold_out_online),
                        MessageType.INFO
                    )
                    messageView.visibility = View.VISIBLE
                }
            } else {
                eipMessage.visibility = View.GONE
                messageView.set(
                    getString(R.string.product_details_message_segment_restricted),
                    MessageType.INFO
                )
                messageView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * A picked index goes through updateSku, which refreshes price, badges and restrictions before
     * the selection is stored again. With no pick, the label prompts for a size.
     */
    private fun setProductSizesSpinner(selectedColour: Colour, selectedIndex: Int) {
        if (!selectedColour.shouldHideSkusSelector()) {
            if (selectedIndex == -1) {
                productSize.text = getString(R.string.product_details_select_size)
            } else {
                updateSku(selectedIndex)
                productDetails = productDetails?.apply {
                    setSelected(this.getSelectedColour()?.partNumber.orEmpty(), selectedColour.skus.getOrNull(selectedIndex)?.partNumber.orEmpty())
                }
            }

            productSelectSizeWrapper.visibility = View.VISIBLE
            productSize.visibility = View.VISIBLE
            productSelectSize.visibility = View.GONE

            // Only Brand.MRP shows the size help texts next to the spinner.
            if (brand == Brand.MRP) {
                sizeHelpButtonText.visibility = View.VISIBLE
                detailsSizeHelpText.visibility = View.VISIBLE
            }
        } else {
            // A hidden selector hides the size list as well as the spinner views.
            productSizesRecyclerView.visibility = View.GONE
            productSelectSizeWrapper.visibility = View.GONE
            productSize.visibility = View.GONE
        }
    }

    /**
     * The image waits for layout because getFinalImages needs the share image's measured width.
     * The designer and name lines are hidden when empty.
     */
    private fun setShareView(selectedColour: Colour) {
        ViewUtils.autoOnGlobalLayoutListener(productShareImage, object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (isActive()) {
                    val image = ImageUtils.getFinalImages(selectedColour, productShareImage.measuredWidth).firstOrNull()
                    image?.apply {
                        ImageUtils.loadInto(productShareImage, url)
                    }
                }
            }
        })

        if (productDetails?.designerName.isNotNullOrEmpty()) {
            productShareDesigner.text = productDetails?.designerName.orEmpty()
            productShareDesigner.visibility = View.VISIBLE
        } else {
            productShareDesigner.visibility = View.GONE
        }

        if (productDetails?.name.isNotNullOrEmpty()) {
            productShareDescription.text = productDetails?.name.orEmpty()
            productShareDescription.visibility = View.VISIBLE
        } else {
            productShareDescription.visibility = View.GONE
        }

        productShareWrapper.visibility = View.VISIBLE
    }

    private fun setUpDialogForSpecialBusinessBadges(badge: Badge?) {
        // Only valid special badges become clickable. An exclusive price shows was-price and
        // discount in its dialog, and final sale shows the non-returnable text.
        if (badge != null && isValidSpecialBadge(badge.key)) {

            // Determine which dialog message to show
            var message = ""
            if (BadgeUtils.isExclusivePrice(badge)) {
                val priceDescription: DisplayDetailsPrice = DetailsDataNewConverter.formatDisplayPrice(context, currentPrice)

                message = getString(R.string.exclusive_price_description, productDetails?.designerName.orEmpty(), StringUtils.toEmptyIfNull(priceDescription.wasPrice),
                        StringUtils.toEmptyIfNull(priceDescription.discountPercent), productDetails?.designerName.orEmpty(), getString(R.string.app_name))
            } else if (BadgeUtils.isFinalSale(badge)) {
                message = getString(R.string.product_non_returnable_description)
            }

            // An empty message makes the badge not clickable. Setting a click listener in the
            // other branch makes it clickable again.
            if (message.isNotNullOrEmpty()) {

                val dialogMessage = message

                // There is a dialog description to show, so the wrapper opens it on click.
                productDetailsBusinessBadgeWrapper.setOnClickListener { _ ->
                    val dialogBuilder = AlertDialog.Builder(requireContext())
                    dialogBuilder.apply {
                        setTitle(badge.label)
                        setMessage(dialogMessage)

                        // The shared listener does nothing itself. The button press only closes
                        // the dialog.
                        setPositiveButton(R.string.button_ok, specialBadgeOkListener)
                    }
                    dialogBuilder.create().applyFonts().show()
                }
                productDetailsBusinessBadgeDescription.visibility = View.VISIBLE
            } else {
                productDetailsBusinessBadgeWrapper.isClickable = false
                productDetailsBusinessBadgeDescription.visibility = View.GONE
            }
        } else {
            productDetailsBusinessBadgeWrapper.isClickable = false
            productDetailsBusinessBadgeDescription.visibility = View.GONE
        }
    }

    /**
     * A non-null luxury watch flag is passed only when the gallery has video, and null otherwise.
     * The initial selection comes from currentImageIndex.
     */
    private fun setupIndicators(viewPager: ViewPager2, indicatorRecycler: RecyclerView) {
        val galleryAdapter = (viewPager.adapter as? GalleryItemAdapter)
        val isVideoWatch = galleryAdapter?.hasVideo().orFalse() && productDetails?.masterCategory?.isLuxuryWatch().orFalse()
        indicatorRecycler.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        indicatorRecycler.adapter = ProductGalleryIndicatorAdapter(viewPager.adapter?.itemCount.orZero(), currentImageIndex, if ((viewPager.adapter as? GalleryItemAdapter)?.hasVideo().orFalse()) isLuxuryWatch() else null)
        if (currentImageIndex != 0) {
            viewPager.setCurrentItem(currentImageIndex, false)
        }
    }

    /**
     * Tapping the size already selected does nothing. Any other tap stores the new SKU and
     * refreshes price, badges, bag button, size and fit, final sale warning and restriction
     * message for it.
     */
    private fun setupSizeRecyclerView() {

        productSizesRecyclerView.addItemDecoration(TagItemSpacingDecoration(requireContext()))
        productSizesRecyclerView.adapter = ProductSizesAdapter(null)
        RecyclerItemClick.add(productSizesRecyclerView).setOnItemClickListener(object : RecyclerItemClick.OnItemClickListener {
            override fun onItemClicked(recyclerView: RecyclerView, position: Int, view: View) {
                with(productSizesRecyclerView.adapter as? ProductSizesAdapter) {

                    if (this != null && selected != position) {
                        // Returns from the click handler when the product has not loaded, so no
                        // selection is recorded.
                        val details = productDetails ?: return
                        val selectedColour = details.getSelectedColour()
                        val selectedSku = selectedColour?.skus?.getOrNull(position)

                        selected = position
                        productDetails = details.setSelected(selectedColour?.partNumber.orEmpty(), selectedSku?.partNumber.orEmpty())

                        showEquivalentSize(selectedColour, selectedSku)
                        setProductDetailsPrice(selectedSku?.price ?: selectedColour?.price)
                        setProductBadge(BadgeUtils.getBadgeListFromRightLevel(selectedColour, selectedSku), false)
                        addToBagVisibility(selectedColour, selectedSku)

                        with(details) {
                            val combined = ProductUtils.combineSizeAndFit(sizeAndFit, selectedColour?.fitDetailAttributes ?: emptyList(), selectedColour?.measurementAttributes ?: emptyList(), selectedSku?.fitDetailAttributes, selectedSku?.measurementAttributes)
                            setDetailsOnView(productDetailsSizeFit, combined, productDetailsSizeFitTitle, true)
                        }

                        finalSaleWarning.visibility = if (selectedColour?.isFinalSale.orFalse() || selectedSku?.isFinalSale.orFalse()) View.VISIBLE else View.GONE

                        setProductRestriction(selectedColour, selectedSku)
                    }
                }
            }
        })

    }

    /**
     * With the spinner, tapping the size label opens the SKU selector, and the choice arrives in
     * onSkuSelected.
     */
    private fun setupSizeSpinner() {
        productSize.setOnClickListener { openSkuSelector() }
    }

    /**
     * Without a connection, only a toast appears and no result will arrive. The operation and part
     * number travel as extras, so onActivityResult can tell gating from wish list sign-in.
     */
    private fun signIn(operation: AccountActivity.SignInOperation, partNumber: String? = null) {
        if (isConnected()) {
            val intent = Intent(context, AccountActivity::class.java)
            intent.putExtra("ACCOUNT_ACTIVITY", ViewType.LOGIN_VIEW)
            intent.putExtra("SHOW_PROCEED_AS_GUEST", false)
            intent.putExtra("EXTRA_PARAM_PART_NUMBER", partNumber)
            intent.putExtra("EXTRA_PARAM_REASON", operation)
            // The result comes back under LOGIN_REQUEST_CODE along with the operation and part
            // number.
            startActivityForResult(intent, LOGIN_REQUEST_CODE)
        } else {
            ViewUtils.showToast(activity, R.string.error_check_connection, Toast.LENGTH_SHORT)
        }
    }

    /**
     * Text is designer, blank line, description, price and URL, one per line. Without a
     * description, the subject is built from the designer and app name. The chooser launches only
     * after the first image's bitmap loads.
     */
    private fun shareAction(description: String?, designer: String?, price: String?, url: String, images: List<Image>, partNumber: String?) {
        val intentBuilder = ShareCompat.IntentBuilder.from(requireActivity())
        intentBuilder.setType("text/plain")

        if (description.isNotNullOrEmpty()) {
            intentBuilder.setText("$designer\n\n$description\n$price\n$url")
            intentBuilder.setSubject(description)
        } else {
            intentBuilder.setText("$designer\n\n$price\n$url")
            intentBuilder.setSubject(getString(R.string.product_details_share_subject, designer, getString(R.string.app_name)))
        }

        ImageUtils.loadIntoBitmap(images.firstOrNull()?.url ?: "", object : OnBitmapLoadedListener {
            override fun onBitmapLoaded(bitmap: Bitmap) { launchSharePartNumberActivity(intentBuilder, bitmap, partNumber.orEmpty()) }
        }, SHARE_IMAGE_DIMENSION, SHARE_IMAGE_DIMENSION)
    }

    /**
     * With dynamic links enabled, a short link is built from the part number URL, and both success
     * and failure go on to shareAction. Otherwise, the plain URL is shared straight away.
     */
    private fun sharePartNumber(designer: String?, description: String?, price: String?, images: List<Image>, partNumber: String?) {
        val countryCode = countryNewAppSetting.get()
        val environment = environmentAppSetting.get()
        val partNumberUrl = UrlUtils.generatePartNumberUrl(partNumber.orEmpty(), countryCode, environment)

        if (ApplicationUtils.enableDynamicLinks()) {
            val builder = FirebaseDynamicLinks.getInstance().createDynamicLink()
            builder.setLink(Uri.parse(partNumberUrl))
            builder.setDomainUriPrefix(getString(R.string.dynamic_link_url))
            builder.setAndroidParameters(DynamicLink.AndroidParameters.Builder().build())
            builder.setIosParameters(DynamicLink.IosParameters.Builder(getString(R.string.dynamic_link_ios_project)).build())
            val navigationParameters = DynamicLink.NavigationInfoParameters.Builder()
            navigationParameters.setForcedRedirectEnabled(false)
            builder.setNavigationInfoParameters(navigationParameters.build())

            val task: Task<ShortDynamicLink> = builder.buildShortDynamicLink()
            // The share runs asynchronously when the link task finishes, so the view may already
            // be gone by then.
            task.addOnSuccessListener { result: ShortDynamicLink ->
                shareAction(description, designer, price, result.shortLink.toString(), images, partNumber)
                L.d(this@ProductDetailsNewFragment, "Dynamic Link - ${result.shortLink}")
            }
            task.addOnFailureListener { exception: Exception ->
                // Fall back to the plain part number url when the short link can't be built
                shareAction(description, designer, price, partNumberUrl, images, partNumber)
                L.d(this@ProductDetailsNewFragment, "Dynamic Link error - ${exception.message}")
            }
        } else {
            shareAction(description, designer, price, partNumberUrl, images, partNumber)
        }
    }

    /**
     * The button shows only on a full-outfit shot, and only after a non-empty outfit
     * recommendation list has set the view model flag.
     */
    private fun shouldDisplayRecommendationsButton(position: Int) {
        if ((galleryViewPager.adapter as? GalleryItemAdapter)?.isFullOutfit(position, getString(R.string.image_shot_outfit)).orFalse()
                && viewModel.displayRecommendationsButton) {
            viewTheLookButton.visibility = View.VISIBLE
            NapAnimationUtils.fadeInView(viewTheLookButton)
        } else {
            NapAnimationUtils.fadeOutView(viewTheLookButton, null)
        }
    }

    /**
     * After the completed animation, the button returns to its normal action state.
     */
    private fun showAddToBagCompleted() = addToBagButton?.showCompleted {
        addToBagButton?.showAction()
    }

    private fun showAddToBagError(errorMessage: String) = addToBagButton?.showError(errorMessage)

    private fun showAddToBagProgress() = addToBagButton?.showLoading()

    /**
     * The update waits until the view lifecycle is at least created, and the button ends up
     * selected to mark the item as in the wish list.
     */
    private fun showAddToWishListCompleted() {
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            addToWishListButton?.showCompleted {
                addToWishListButton?.showAction()
                addToWishListButton?.isSelected = true
            }
        }
    }

    private fun showAddToWishListError(errorResId: Int) = addToWishListButton?.showError(errorResId)

    private fun showAddToWishListProgress() = addToWishListButton?.showLoading()

    /**
     * A badge with an empty label hides the wrapper. The icon appears only for low-stock badge
     * keys.
     */
    private fun showSingleSkuStockBadge(badge: Badge?) {
        if (badge != null && badge.label.isNotNullOrEmpty()) {
            productDetailsSingleSkuStockBadgeIcon.visibility = if (BadgeUtils.isLowStockColour(badge.key)) View.VISIBLE else View.GONE
            productDetailsSingleSkuStockBadge.text = badge.label
            productDetailsSingleSkuStockBadgeWrapper.visibility = View.VISIBLE
        } else {
            productDetailsSingleSkuStockBadgeWrapper.visibility = View.GONE
        }
    }

    /**
     * Showing the badge also shows the shared stock and size label wrapper. Hiding it leaves that
     * wrapper alone, because the size label may still need it.
     */
    private fun showStockBadge(badge: Badge?) {
        if (badge != null && badge.label.isNotNullOrEmpty() && !ApplicationUtils.useSkuSpinner()) {
            productDetailsStockBadgeIcon.visibility = if (BadgeUtils.isLowStockColour(badge.key)) View.VISIBLE else View.GONE
            productDetailsStockBadgeText.text = badge.label
            productDetailsStockBadge.visibility = View.VISIBLE
            productDetailsStockAndLabelSizeWrapper.visibility = View.VISIBLE
        } else {
            productDetailsStockBadge.visibility = View.GONE
        }
    }

    private fun showBusinessBadge(badge: Badge?) {
        if (badge != null && badge.label.isNotNullOrEmpty()) {
            productDetailsBusinessBadge.text = badge.label
            setUpDialogForSpecialBusinessBadges(badge)
            productDetailsBusinessBadgeWrapper.visibility = View.VISIBLE
        } else {
            productDetailsBusinessBadgeWrapper.visibility = View.GONE
        }
    }

    /**
     * A colour with no SKUs leaves the label as it is. Otherwise, the first label of the SKU's
     * size schema is shown with its country, for example "UK 8", when enabled.
     */
    @SuppressLint("StringFormatInvalid")
    private fun showEquivalentSize(colour: Colour?, sku: Sku?) {
        if (colour?.skus.isNullOrEmpty()) {
            return
        }

        val selectedSizeSchema = ProductUtils.selectedSizeSchema(sku)
        if (ApplicationUtils.showEquivalentSizeLabel() && selectedSizeSchema != null && selectedSizeSchema.labels.isNotEmpty()) {
            productDetailsSizeLabel.text = getString(R.string.product_details_label_size, selectedSizeSchema.country, selectedSizeSchema.labels[0])
            productDetailsSizeLabel.visibility = View.VISIBLE
            productDetailsStockAndLabelSizeWrapper.visibility = View.VISIBLE

        } else {
            productDetailsSizeLabel.text = ""
            productDetailsSizeLabel.visibility = View.GONE
        }
    }

    /**
     * Only navigates while the host activity is active.
     */
    internal fun showWishList() {
        if (activity.isActive()) {
            activityCallbacks.navigateToWishList()
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_product_details_wrapper

    /**
     * The new size chart receives the product, user type and contacts. Otherwise, navigation goes
     * to the size help screen.
     */
    private fun sizeHelpButtonClick() {
        if (ApplicationUtils.enableNewSizeChart()) {
            SizeChartFragment.newInstance(productDetails,
                    isLuxuryWatch(),
                    userType,
                    customerCareEmail.orEmpty(),
                    customerCarePhone.orEmpty())
                    .show(parentFragmentManager, SizeHelpFragment.SIZE_HELP_FRAGMENT_TAG)
        } else {
            activityCallbacks.navigateToSizeHelp()
        }
    }

    /**
     * Runs the action only when the selected colour has a selected size. The resumed bag or wish
     * list call is dropped if the selection is still -1.
     */
    private fun startTransaction(action: () -> Unit) {
        if (productDetails?.getSelectedColour().getSelectedSkuPosition() != -1) {
            action.invoke()
        }
    }

    private fun updateGallery(galleryViewPager: ViewPager2?, galleryIndicatorRecyclerView: RecyclerView,
                              productDetails: ProductDetails, colour: Colour, shouldResetIndicator: Boolean) {
        galleryViewPager?.let {
            setGalleryAdapter(it, productDetails, colour, galleryIndicatorRecyclerView)
            // When the pager is taller than the screen's width or height, its current height is
            // written into the layout params.
            if (it.height > ViewUtils.getScreenWidth() || it.height > ViewUtils.getScreenHeight()) {
                it.layoutParams.height = it.height //override layout params
            }
        }

        // Select first indicator
        if (shouldResetIndicator) {
            ((galleryIndicatorRecyclerView.adapter as? ProductGalleryIndicatorAdapter)?.setSelectedIndicator(0))
        }
    }

    /**
     * The updated selection is stored first, so the checks below and later bag requests read the
     * new SKU.
     */
    private fun updateSku(index: Int) {
        val productDetails = productDetails ?: return
        val colour = productDetails.getSelectedColour()
        val sku = colour?.skus?.getOrNull(index)

        this.productDetails = productDetails.setSelected(colour?.partNumber.orEmpty(), sku?.partNumber.orEmpty())

        val sizeLabel = sku?.size?.let { it.getSizeLabel(requireContext(), ProductUtils.getSizeSchemaAttribute(colour!!.attributes + sku.attributes)) }
        productSize.text = ProductUtils.formatSkuSizeWithBadge(sku, sizeLabel.orEmpty())

        showEquivalentSize(colour, sku)
        val priceToSet = sku?.price ?: colour?.price
        setProductDetailsPrice(priceToSet)
        val badgeList = BadgeUtils.getBadgeListFromRightLevel(colour, sku)
        setProductBadge(badgeList, false)
        addToBagVisibility(colour, sku)
        val sizeAndFitSetSku = productDetails.sizeAndFit

        val sizes = colour?.fitDetailAttributes.orEmpty()
        val measurements = colour?.measurementAttributes.orEmpty()
        val skuSizesText = ProductUtils.combineSizeAndFit(
                sizeAndFitSetSku,
                sizes,
                measurements,
                sku?.fitDetailAttributes,
                sku?.measurementAttributes)
        setDetailsOnView(productDetailsSizeFit, skuSizesText, productDetailsSizeFitTitle, true)
        // The variable is true when neither level is final sale, and then the warning is hidden.
        val isFinalSale = (colour?.isFinalSale.orFalse() || sku?.isFinalSale.orFalse()).not()
        finalSaleWarning.visibility = if (isFinalSale) View.GONE else View.VISIBLE

        setProductRestriction(colour, sku)
    }

    /**
     * Closing the selector without a choice drops any pending bag or wish list action.
     */
    override fun dismissSelector() {
        buttonBagPressed = false
        buttonWishListPressed = false
    }

    override fun getTitle(): String? = fragmentTitle

    override fun hideToolbarShadowByDefault(): Boolean = false

    /**
     * The bottom nav is hidden while this screen is attached and shown again in onDetach.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activityCallbacks.hideBottomNav()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        var signInReason: AccountActivity.SignInOperation?
        var partNumber: String? = null

        // A colour gallery result restores the gallery index. A login result resumes the wish list
        // add, or moves the selection to the gated colour and reopens the details.
        if (Activity.RESULT_OK == resultCode) {
            when (requestCode) {
                COLOUR_GALLERY_REQUEST_CODE -> {
                    if (data != null) {
                        currentImageIndex = data.getIntExtra("CURRENT_IMAGE_INDEX", 0)
                    }
                }
                LOGIN_REQUEST_CODE -> {
                    signInReason = data?.getSerializableExtra("EXTRA_PARAM_REASON") as? AccountActivity.SignInOperation
                    partNumber = data?.getStringExtra("EXTRA_PARAM_PART_NUMBER")
                    // The wish list add resumes only when the user is authenticated after sign-in.
                    if (signInReason == AccountActivity.SignInOperation.SIGN_IN_ADD_TO_WISH_LIST && !partNumber.isNullOrBlank() && LoginUtils.isUserAuthenticated()) {
                        addItemToWishList(partNumber!!)
                    } else if (signInReason == AccountActivity.SignInOperation.SIGN_IN_GATING) {
                        if (!partNumber.isNullOrBlank()) {
                            productDetails?.let {
                                val colour = it.colours.firstOrNull { it.partNumber.equals(partNumber, true) }
                                val sku = colour?.let {
                                    getSelectedSkuPartNumber(it)
                                }
                                // The gated colour is selected together with its single or
                                // one-size SKU, when it has one.
                                productDetails = it.setSelected(partNumber!!, sku ?: "")
                            }
                        }
                        handleOpenDetails()
                    }
                }
            }
        } else {
            // Any non-OK sign-in result goes to onLoginFailed with the operation and part number
            // from the returned data.
            if (requestCode == LOGIN_REQUEST_CODE) {
                signInReason = data?.getSerializableExtra("EXTRA_PARAM_REASON") as? AccountActivity.SignInOperation
                partNumber = data?.getStringExtra("EXTRA_PARAM_PART_NUMBER")
                onLoginFailed(signInReason, partNumber)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ActionBarActivityCallbacks) {
            activityCallbacks = context
        } else
            throw IllegalArgumentException("context to attach fragment must be BaseActionBarActivityCallbacks")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection and view model creation must come first, because the injected settings are
        // used just below.
        NapApplication.getComponent().inject(this)
        init(ProductDetailsViewModel::class.java)

        // Falls back to the fragment arguments when there is no saved state
        (savedInstanceState ?: arguments)?.let {
            fragmentTitle = it.getString(FRAGMENT_TITLE)
            partNumber = it.getString(PART_NUMBER, null)
        }

        components = (componentsAppSetting.get() as? List<Components>) ?: emptyList()

        QualtricsNps.trackFragment(ProductDetailsNewFragment::class.java.name)
    }

    /**
     * A pending videoRunnable is removed before the pager loses its views. Transitions are ended,
     * and the tag list's click helper is removed while the view still exists.
     */
    override fun onDestroyView() {
        if (isCurrentPositionVideo(galleryViewPager)) {
            galleryViewPager.removeCallbacks(videoRunnable)
        }
        galleryViewPager.removeAllViews()
        TransitionManager.endTransitions(scrollView)
        RecyclerItemClick.remove(tagsRecyclerView)
        super.onDestroyView()
    }

    override fun onDetach() {
        activityCallbacks.showBottomNav()
        super.onDetach()
    }

    override fun onError(error: ApiNewException) {
        // Only a cancelled login error is handled, by calling onLoginFailed with no operation.
        // Without an operation it shows no toast.
        if (error?.errorType == ApiError.LOGIN_CANCELLED_ACTION) {
            onLoginFailed()
        }
    }

    /**
     * The loaded flag decides between content and the error view. The progress views are hidden
     * either way.
     */
    override fun onLoaded(loaded: Boolean) {
        super.onLoaded(loaded)
        errorView.visibility = if (loaded) View.GONE else View.VISIBLE
        progressBarWrapper.visibility = View.GONE
        progressBar.visibility = View.GONE
    }

    override fun onLoading() {
        super.onLoading()
        errorView.visibility = View.GONE
        progressBarWrapper.visibility = View.VISIBLE
        progressBar.visibility = View.VISIBLE
    }

    override fun onLoadingError() {
        super.onLoadingError()
        progressBarWrapper.visibility = View.GONE
        progressBar.visibility = View.GONE
        errorView.visibility = View.VISIBLE
    }

    /**
     * A video on the current page is stopped, and the colour row's views and recycled pool are
     * cleared.
     */
    override fun onPause() {
        super.onPause()
        if (isCurrentPositionVideo(galleryViewPager)) {
            (galleryViewPager.adapter as? GalleryItemAdapter)?.stopVideo(galleryViewPager.currentItem)
        }
        productColoursRecyclerView.recycledViewPool.clear()
        productColoursRecyclerView.removeAllViews()
    }

    /**
     * Applies an index restored from saved state or the colour gallery result.
     */
    override fun onResume() {
        super.onResume()
        setGalleryPosition()
    }

    /**
     * The index, part number and title are saved under the keys that onCreate, onViewCreated and
     * onViewStateRestored read.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(SELECTED_POSITION, currentPosition)
        outState.putString(PART_NUMBER, partNumber)
        outState.putString(FRAGMENT_TITLE, fragmentTitle)
        super.onSaveInstanceState(outState)
    }

    override fun onSizeHelpClicked(productDetails: ProductDetails?, sizeHelpAdded: Boolean?, userType: SkuSelectorFragment.UserType?, selectedSkuId: String?, accountRangeId: String?) {
        sizeHelpButtonClick()
    }

    /**
     * The size is applied first. A pending action resumes only if its button is enabled, and
     * otherwise the flag stays set until the spinner closes or is dismissed.
     */
    override fun onSkuSelected(item: Pair<Int, String>) {
        updateSku(item.first)

        // Resume a bag or wish list action that was waiting for a size to be picked
        if (buttonBagPressed) {
            if (addToBagButton?.isEnabled.orFalse()) {
                buttonBagPressed = false
                startTransaction { addToBag() }
            }
        }
        if (buttonWishListPressed) {
            if (addToWishListButton?.isEnabled.orFalse()) {
                buttonWishListPressed = false
                startTransaction { addToWishList() }
            }
        }
    }

    /**
     * Any action still pending is cleared and tried once. startTransaction drops it when no size
     * is selected.
     */
    override fun onSpinnerClosed() {
        if (buttonBagPressed) {
            buttonBagPressed = false
            startTransaction { addToBag() }
        }
        if (buttonWishListPressed) {
            buttonWishListPressed = false
            startTransaction { addToWishList() }
        }
    }

    /**
     * Reopens the details, which re-checks force-login gating.
     */
    override fun onSuccess() {
        handleOpenDetails()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This repeats the restore done in onCreate and also applies the saved gallery position.
        // The bundle is read before the observers are attached.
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

        // Loading, success and error drive the progress view, the data fill and the error view. A
        // null resource is ignored.
        observeNullable(viewModel.productDetailsLiveData) { resource ->
            resource ?: return@observeNullable
            when (resource.status) {
                Resource.Status.LOADING -> {
                    onLoading()
                }
                Resource.Status.SUCCESS -> {
                    onDataLoaded(resource.data)
                }
                Resource.Status.ERROR -> {
                    onLoadingError()
                }
            }
        }
        observeNullable(viewModel.bagLiveData) { resource ->
            resource ?: return@observeNullable
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    val bag = resource.data?.data as? Bag
                    // A successful response whose bag has an empty orderItems list counts as a
                    // failed add, and is reported and tracked like an error.
                    if (bag?.orderItems?.isEmpty().orFalse()) {
                        L.d(this, "Bag returned empty after addToBag")
                        showAddToBagError(getString(R.string.added_to_bag_fail))
                        appTracker.trackCustomEvent(
                                "Failed Add to Bag",
                                Bundle().apply {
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
                Resource.Status.ERROR -> {
                    // The first API error message is shown, or a generic message when none is
                    // given.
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
                Resource.Status.SUCCESS -> onProductAddedToWishList(resource.data?.data as? String ?: "")
                Resource.Status.ERROR -> {
                    when (resource.errors?.firstOrNull()?.errorType) {
                        // An item already in the wish list counts as added, using the first
                        // existing wish list item id from the error's extra parameters.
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
        observe(viewModel.recommendationsMediator) { resource ->
            when (resource.status) {
                Resource.Status.SUCCESS -> resource.data?.let { prepareRecommendations(it) }
            }
        }
        // The user LiveData may be null, and then no user observer is added.
        viewModel.userLiveData?.let { observeNullable(it) {
            onUserChanged()
        } }

        // The title from the arguments or saved state is shown before the product loads.
        if (fragmentTitle.isNotNullOrEmpty() && activity?.isActive() == true) {
            activityCallbacks.setTitle(fragmentTitle)
        }

        productColoursRecyclerView.addItemDecoration(TagItemSpacingDecoration(requireContext()))
        productColoursRecyclerView.adapter = ProductColoursAdapter(null)

        RecyclerItemClick.add(productColoursRecyclerView).setOnItemClickListener(object : RecyclerItemClick.OnItemClickListener {

            override fun onItemClicked(recyclerView: RecyclerView, position: Int, view: View) {
                val productColoursAdapter = productColoursRecyclerView.adapter as? ProductColoursAdapter
                // Tapping the selected colour does nothing. A force-login colour tapped by a
                // signed-out user starts gating sign-in instead of switching colour.
                if (productColoursAdapter != null && productColoursAdapter.selected != position) {
                    productDetails?.let { productDetails ->
                        val colour = productDetails.colours[position]
                        if (colour.isSelectable()) {
                            if (colour.forceLogin && !appSessionStore.isUserAuthenticated()) {
                                signIn(AccountActivity.SignInOperation.SIGN_IN_GATING, colour.partNumber)
                            } else {
                                productColoursAdapter.selected = position
                                // Hidden before the views are rebuilt, so only the new colour's
                                // badge or size label shows it again.
                                productDetailsStockAndLabelSizeWrapper.visibility = View.GONE
                                this@ProductDetailsNewFragment.productDetails =
                                        productDetails.setSelected(colour.partNumber, getSelectedSkuPartNumber(colour))
                                // Looks up the selected colour and SKU in the updated copy, so the
                                // restriction message matches the new selection.
                                val selectedColour = this@ProductDetailsNewFragment.productDetails?.colours?.firstOrNull { it.isSelected }
                                setProductColourViews(selectedColour, this@ProductDetailsNewFragment.productDetails?.colours?.size.orZero() > 1, true)
                                val selectedSku = selectedColour?.skus?.firstOrNull { it.isSelected }
                                setProductRestriction(selectedColour, selectedSku)
                            }
                        }
                    }
                }
            }
        })

        // The same setting decides between the spinner and the size list everywhere else in the
        // fragment.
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

        if (activity.isActive()) {
            shareAnimatedVectorDrawable = activity?.getDrawable(R.drawable.ic_share) as AnimatedVectorDrawable
            productShareIcon.setImageDrawable(shareAnimatedVectorDrawable)
        }

        // Posted so the pager is laid out and has a width before the gallery adapter reads it.
        // Existing details refill the views, a part number loads, and otherwise the error view
        // shows.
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
     * After the views restore their own state, the part number, title and gallery position are
     * read again from the saved bundle, if one exists.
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

    override fun getViewType(): ViewType? = null

    override fun supportCollapsingToolbar() = false

    /**
     * Luxury watches get the technical specification title, and everything else gets the details
     * and care title.
     */
    private fun setDetailsAndCareTitle() {
        if (isLuxuryWatch()) {
            detailsAndCareTitle.text =
                context?.getString(R.string.product_technical_specification_title)
        } else {
            detailsAndCareTitle.text = context?.getString(R.string.product_details_and_care_title)
        }
    }

    /**
     * Adapter for more than one colour. The row scrolls to show up to two colours before the
     * selected one. With 5 colours, index 3 scrolls to 1, index 1 to 0, and the last index to
     * itself. With one colour, only its label is shown.
     */
    private fun setProductColoursRecyclerView(colours: List<Colour>?, colourIndex: Int) {
        val numberOfColours = colours?.size ?: 0
        if (colours != null && numberOfColours > 1) {
            // Only show the recycler view if there are multiple colours
            val adapter = (productColoursRecyclerView.adapter as ProductColoursAdapter)
            adapter.updateData(colours, colourIndex)
            val scrollToPosition = if (colourIndex > 1 && colourIndex != colours.lastIndex) {
                colourIndex - 2
            } else if (colourIndex > 0 && colourIndex != colours.lastIndex) {
                colourIndex - 1
            } else {
                colourIndex
            }
            productColoursRecyclerView.scrollToPosition(scrollToPosition)
            productColoursRecyclerView.visibility = View.VISIBLE
        } else {
            productColoursRecyclerView.visibility = View.GONE
            // Display colour name if only one colour is available
            setColourLabel(colours)
        }
    }

    /**
     * A null price leaves every price view and currentPrice as they were. An empty formatted price
     * hides the wrapper, but the approximate price observer is still set up.
     */
    private fun setProductDetailsPrice(price: Price?) {
        if (price != null) {
            currentPrice = price
            val displayDetailsPrice = DetailsDataNewConverter.formatDisplayPrice(context, price, resources.getBoolean(R.bool.show_pdp_exact_price))
            if (displayDetailsPrice.price.isNotNullOrEmpty()) {
                productDetailsPriceWrapper.visibility = View.VISIBLE
                val priceText = if (displayDetailsPrice.isFromPrice) {
                    getString(R.string.product_from_price,
                            displayDetailsPrice.price)
                } else {
                    displayDetailsPrice.price
                }
                ProductUtils.showAllTaxesIncludedPrice(requireContext(), productDetailsPrice, priceText)
                if (displayDetailsPrice.wasPrice.isNotNullOrEmpty()) {
                    productDetailsWasPrice.text = displayDetailsPrice.wasPrice
                    productDetailsWasPrice.paintFlags = productDetailsWasPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    productDetailsWasPrice.visibility = View.VISIBLE
                    // The discount only becomes visible here. When a was-price exists without a
                    // discount percentage, the discount view keeps its earlier visibility.
                    if (displayDetailsPrice.discountPercent.isNotNullOrEmpty()) {
                        productDetailsDiscountPercentage.text = displayDetailsPrice.discount
                        productDetailsDiscountPercentage.visibility = View.VISIBLE
                    }
                } else {
                    productDetailsWasPrice.visibility = View.GONE
                    productDetailsDiscountPercentage.visibility = View.GONE
                }
                // A sale shows the price in sale red, and so does the price_non_sale_use_sale_view
                // flag. Otherwise the price is dark.
                run priceTextColour@{
                    if (displayDetailsPrice.wasPrice.isNotNullOrEmpty() ||
                            requireContext().resources.getBoolean(R.bool.price_non_sale_use_sale_view)) {
                        productDetailsPrice.setTextColor(ContextCompat.getColor(requireContext(),
                                R.color.tab_sale_red))
                        return@priceTextColour
                    }
                    productDetailsPrice.setTextColor(ContextCompat.getColor(requireContext(),
                            R.color.text_dark))
                }
            } else {
                productDetailsPriceWrapper.visibility = View.GONE
            }
            setApproximatePrice()
        }
    }

    /**
     * The list scrolls to show up to two sizes before the selected one. The checks compare against
     * the SKU count, not the last index, so with 5 SKUs index 4 scrolls to 2 and index 1 to 0. No
     * selection (-1) scrolls to 0.
     */
    private fun setProductSizesRecyclerView(colour: Colour, sizeIndex: Int) {
        if (!colour.shouldHideSkusSelector()) {
            (productSizesRecyclerView.adapter as? ProductSizesAdapter)?.apply {
                updateData(colour, sizeIndex)
                val scrollToPosition = when {
                    sizeIndex > 1 && sizeIndex != colour.skus.size -> {
                        sizeIndex - 2
                    }
                    sizeIndex > 0 && sizeIndex != colour.skus.size -> {
                        sizeIndex - 1
                    }
                    else -> {
                        if (sizeIndex == -1) {
                            0
                        } else {
                            sizeIndex
                        }
                    }
                }
                productSizesRecyclerView.scrollToPosition(scrollToPosition)
                productSizesRecyclerView.visibility = View.VISIBLE
                productSelectSizeWrapper.visibility = View.VISIBLE
                productSelectSize.visibility = View.VISIBLE
                productSelectSize.text = getString(R.string.product_details_select_size)
            }
        } else {
            productSizesRecyclerView.visibility = View.GONE
            productSelectSizeWrapper.visibility = View.GONE
        }
    }

    private fun setGalleryAdapter(galleryView: ViewPager2, details: ProductDetails, colour: Colour, galleryIndicator: RecyclerView? = null) {
        setGalleryAdapter(galleryView, FilteredProductDetails(details, colour, galleryView.width), galleryIndicator)
    }

    /**
     * Luxury watches list videos before images, and other products list images before videos. The
     * indicator appears only when there is more than one image, and then counts every media item.
     */
    private fun setGalleryAdapter(galleryView: ViewPager2, details: FilteredProductDetails, galleryIndicator: RecyclerView? = null) {
        val adapter = GalleryItemAdapter(isFullScreen = false, isZoomable = false, recyclerHeight = galleryView.height, onItemClick = { onGalleryItemClick(galleryView, WeakReference(details)) })
        val items = mutableListOf<MediaItem>()
        if (isLuxuryWatch()) {
            details.videos.forEach { items.add(MediaItem(null, it, MediaType.VIDEO)) }
            details.images.forEach { items.add(MediaItem(it, null, MediaType.IMAGE)) }
        } else {
            details.images.forEach { items.add(MediaItem(it, null, MediaType.IMAGE)) }
            details.videos.forEach { items.add(MediaItem(null, it, MediaType.VIDEO)) }
        }
        adapter.values = items
        galleryIndicator?.apply {
            if (!details.images.hasMoreThanOne()) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                this.adapter = ProductGalleryIndicatorAdapter(itemsNumber = items.size, itemSelected = 0, isLuxuryWatch = if (details.videos.size > 0) isLuxuryWatch() else null)
            }
        }
        galleryView.adapter = adapter
    }

}

/**
 * Shared by every special badge dialog. It runs no code, so pressing OK only closes the dialog.
 */
private val specialBadgeOkListener = DialogInterface.OnClickListener { _, _ ->
}
