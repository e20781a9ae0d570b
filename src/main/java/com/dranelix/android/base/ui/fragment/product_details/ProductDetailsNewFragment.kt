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
import com.dranelix.android.base.ui.view.CustomSpinner
import com.dranelix.android.base.ui.view.GalleryPosition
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

class ProductDetailsNewFragment : BaseViewModelFragment<ProductDetailsViewModel>(),
        BaseDialogFragment.OnResultNewListener,
        CustomSpinner.OnSpinnerEventsListener,
        SkuSelectorListener,
        GalleryPosition {

    companion object {

        /**
         * The part number is required. The title is optional.
         */
        fun newInstance(partNumber: String, title: String?): AbstractBaseFragment {
            val fragment = ProductDetailsNewFragment()
            fragment.arguments = Bundle().apply {
                // A null title is replaced through orWhitespace, so FRAGMENT_TITLE is never stored
                // as null.
                putString("FRAGMENT_TITLE", title.orWhitespace())
                putString(PART_NUMBER, partNumber)
            }
            return fragment
        }

        private const val PART_NUMBER = "PART_NUMBER"
        private const val SELECTED_POSITION_GALLERY = "SELECTED_POSITION_GALLERY"
        private const val COUNTRY_ISO_UNITED_STATES = "US"
        private const val SHARE_IMAGE_DIMENSION = 512
        const val PRODUCT_PAGE = "Product page"
        private const val ITEM_IMPORTED_ATTR = "imported"
        private val DEFAULT_IMAGE_INDEX = 0


        const val LOGIN_REQUEST_CODE = 1001
    }

    @Inject
    lateinit var appSessionStore: AppSessionStore

    @Inject
    lateinit var environmentAppSetting: EnvironmentAppSetting

    @Inject
    lateinit var approxPriceNewAppSetting: ApproxPriceNewAppSetting

    @Inject
    lateinit var currencyRatesRepository: CurrencyRatesRepository

    @Inject
    lateinit var countryRepositoryFactory: CountryRepository.Factory

    @Inject
    lateinit var componentsAppSetting: ComponentsAppSetting

    @Inject
    lateinit var languageNewAppSetting: LanguageNewAppSetting

    @Inject
    lateinit var countryNewAppSetting: CountryNewAppSetting

    @Inject
    lateinit var brand: Brand

    @BindView(R.id.scroll_view)
    lateinit var scrollView: ViewGroup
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

    @BindView(R.id.product_details_wait_for_it_wrapper)
    lateinit var productDetailsSingleSkuStockBadgeWrapper: View
    @BindView(R.id.product_details_wait_for_it)
    lateinit var productDetailsSingleSkuStockBadge: TextView
    @BindView(R.id.product_details_wait_for_it_image)
    lateinit var productDetailsSingleSkuStockBadgeIcon: ImageView

    @BindView(R.id.product_details_stock_badge)
    lateinit var productDetailsStockBadge: View
    @BindView(R.id.product_details_stock_badge_text)
    lateinit var productDetailsStockBadgeText: TextView
    @BindView(R.id.product_details_stock_badge_icon)
    lateinit var productDetailsStockBadgeIcon: ImageView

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
    @BindView(R.id.add_to_bag_divider)
    @JvmField
    var buttonDivider: View? = null
    @BindView(R.id.add_to_wish_list_button)
    lateinit var addToWishListButton: ActionButton
    @BindView(R.id.error_view)
    lateinit var errorView: View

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


    val approxPriceRate: MutableLiveData<Pair<String, Float>> = MutableLiveData()
    @JvmField
    var isTablet = false
    private lateinit var partNumber: String
    @Inject
    lateinit var appTracker: TrackerFacade

    private lateinit var fragmentTitle: String
    private lateinit var shareAnimatedVectorDrawable: AnimatedVectorDrawable

    private var activityCallbacks: ActionBarActivityCallbacks? = null

    private var productDetails: ProductDetails? = null
    private var currentPrice: Price? = null
    private var components: List<Components> = emptyList()

    private var buttonBagPressed: Boolean = false
    private var buttonWishListPressed: Boolean = false

    /**
     * Created on first use, so fragments that never play video don't allocate it.
     */
    private val videoRunnable by lazy { VideoRunnable(this) }

    private var customerCarePhone: String? = null
    private var customerCareEmail: String? = null

    private var userType: SkuSelectorFragment.UserType = SkuSelectorFragment.UserType.USER_TYPE_NORMAL

    /**
     * The gallery starts at the first image until a position is restored or selected.
     */
    private var currentImageIndex = DEFAULT_IMAGE_INDEX

    private fun addToBagVisibility(colour: Colour?, sku: Sku?) {
        // Every condition must hold for the button to show. A null colour or sku counts as
        // buyable, unrestricted, in stock and available to all segments, so missing data leaves
        // the button visible.
        var isVisible = colour?.isBuyable.orTrue() &&
                sku?.isBuyable.orTrue() &&
                !colour?.shippingRestricted.orFalse() &&
                !sku?.shippingRestricted.orFalse() &&
                !colour?.soldOutOnline.orFalse() &&
                !sku?.soldOutOnline.orFalse() &&
                (colour?.availableToSegments(getUserSegments()).orTrue())

        // Both views are nullable bindings, so these are no-ops when they are absent from the
        // layout.
        addToBagButton?.isVisible = isVisible
        buttonDivider?.isVisible = isVisible
    }

    private fun addToBag() {
        productDetails?.let { product ->
            val colour = product.getSelectedColour()
            val skuPositionSelected = colour.getSelectedSkuPosition()
            // -1 means no size is selected. Depending on the selector style, the size picker is
            // opened or the size list shakes, and nothing is added.
            if (skuPositionSelected == -1) {
                if (ApplicationUtils.useSkuSpinner())
                    performSkuClick(true) else {
                    productSizesRecyclerView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.shake))
                }
            } else {
                // getOrNull turns an out-of-range position into an empty part number instead of
                // throwing.
                addItemToBag(colour?.skus?.getOrNull(skuPositionSelected)?.partNumber.orEmpty())
            }
        }
    }

    internal fun addToWishList() {
        productDetails?.let { product ->
            val colour = product.getSelectedColour()
            val skuPositionSelected = colour.getSelectedSkuPosition()
            if (skuPositionSelected == -1) {
                if (ApplicationUtils.useSkuSpinner()) {
                    // Set before the picker opens, so the picker flow can tell it was started from
                    // the wish-list button rather than from add to bag.
                    buttonWishListPressed = true
                    performSkuClick()
                } else {
                    productSizesRecyclerView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.shake))
                }
            } else {
                // The connection is checked only once a size is chosen. Opening the picker works
                // offline.
                if (!isConnected()) {
                    ViewUtils.showToast(activity, R.string.error_check_connection, Toast.LENGTH_SHORT)
                } else {
                    colour?.skus?.getOrNull(skuPositionSelected)?.partNumber.orEmpty().run {
                        // Signed-out users are sent to sign in with the chosen SKU's part number,
                        // and the item is not added here.
                        if (!LoginUtils.isUserAuthenticated()) {
                            signIn(AccountActivity.SignInOperation.SIGN_IN_ADD_TO_WISH_LIST, this)
                        } else {
                            addItemToWishList(this)
                        }
                    }
                }
            }
        }
    }

    private fun addItemToWishList(itemPartNumber: String) {
        // The request is posted to the view's queue, so the progress state below is applied first.
        // requireView throws if the fragment has no view.
        requireView().post {
            viewModel.addItemToWishList(partNumber = itemPartNumber)
        }
        showAddToWishListProgress()
    }

    /**
     * Always returns true, whether or not anything was copied.
     */
    private fun displayPartNumber(): Boolean {
        productDetails?.let { product ->
            val colour = product.getSelectedColour()
            val selectedSkuPosition = colour.getSelectedSkuPosition()
            // Nothing is copied until a size is selected.
            if (selectedSkuPosition != -1) {
                val sku = colour?.skus?.getOrNull(selectedSkuPosition)
                val partNumber = sku?.partNumber.orEmpty()
                // The copy is skipped when the activity is no longer active, since getString and
                // the clipboard need a live context.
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

    private fun addItemToBag(partNumber: String) {
        // Checked before anything else, so offline taps show a toast and neither change state nor
        // track.
        if (!isConnected()) {
            ViewUtils.showToast(activity, R.string.error_check_connection, Toast.LENGTH_SHORT)
            return
        }

        viewModel.addItemToBag(partNumber = partNumber)
        showAddToBagProgress()

        // The tracked SKU is looked up again by part number in the selected colour. If none
        // matches, or it has no price, nothing is tracked.
        val sku: Sku? = productDetails
                ?.getSelectedColour()
                ?.skus
                ?.firstOrNull { it.partNumber == partNumber }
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
            // isImported is false as soon as either text already names the origin or contains the
            // localised "imported" wording, compared case-insensitively. Only then is a separate
            // origin line built, so the origin is never stated twice.
            val isImported = !(colour.detailsAndCare.contains(colour.madeIn.orEmpty(), true) ||
                    colour.technicalDescription.contains(colour.madeIn.orEmpty(), true) ||
                    colour.detailsAndCare.contains(getString(R.string.product_details_imported), true) ||
                    colour.technicalDescription.contains(getString(R.string.product_details_imported), true))
            // An absent or empty madeIn yields null even for the US, so callers must handle a null
            // result.
            if (!colour.madeIn.isNullOrEmpty()) {
                if (isImported) {
                    // A madeIn value equal to "imported" in any case gets the localised imported
                    // text. Any other value is formatted as a country. For example, with country
                    // "US", madeIn "Italy" and neither text mentioning Italy, the result is the
                    // product_details_made_in string with "Italy".
                    madeInString = if (colour.madeIn.equalsAnyIgnoreCase(ITEM_IMPORTED_ATTR))
                        getString(R.string.product_details_imported)
                    else
                        getString(R.string.product_details_made_in, colour.madeIn)
                }
            }
        }
        return madeInString
    }

}
