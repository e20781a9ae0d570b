package com.dranelix.android.base.ui.fragment.product_details

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import butterknife.BindView
import com.dranelix.analytics.TrackerFacade
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.activity.base.ActionBarActivityCallbacks
import com.dranelix.android.base.ui.adapter.product_gallery.ProductGalleryIndicatorAdapter
import com.dranelix.android.base.ui.fragment.base.BaseDialogFragment
import com.dranelix.android.base.ui.fragment.base.BaseViewModelFragment
import com.dranelix.android.base.ui.fragment.product_details.legacy.SizeHelpFragment
import com.dranelix.android.base.ui.view.CustomSpinner
import com.dranelix.android.base.ui.view.GalleryPosition
import com.dranelix.android.base.ui.view.MessageView
import com.dranelix.android.base.ui.viewmodel.product_details.ProductDetailsViewModel
import com.dranelix.android.base.utils.ApplicationUtils
import com.dranelix.android.base.utils.BadgeUtils
import com.dranelix.android.base.utils.ProductUtils
import com.dranelix.android.base.utils.SkuSelectorListener
import com.dranelix.android.base.utils.ViewUtils
import com.dranelix.android.base.utils.extensions.getSelectedSkuPosition
import com.dranelix.android.base.utils.extensions.getSelectedColour
import com.dranelix.android.base.utils.extensions.getSizeLabel
import com.dranelix.android.base.utils.extensions.orFalse
import com.dranelix.api.client.core.env.Brand
import com.dranelix.persistence.database.room.repository.CountryRepository
import com.dranelix.persistence.database.room.repository.CurrencyRatesRepository
import com.dranelix.persistence.session.AppSessionStore
import com.dranelix.persistence.settings.ApproxPriceNewAppSetting
import com.dranelix.persistence.settings.ComponentsAppSetting
import com.dranelix.persistence.settings.CountryNewAppSetting
import com.dranelix.persistence.settings.EnvironmentAppSetting
import com.dranelix.persistence.settings.LanguageNewAppSetting
import com.obrario.sdk.product.model.Colour
import com.obrario.sdk.product.model.ProductDetails

/**
 * Fragment that shows a product's details page.
 */
class ProductDetailsNewFragment :
    BaseViewModelFragment<ProductDetailsViewModel>(),
    BaseDialogFragment.OnResultNewListener,
    CustomSpinner.OnSpinnerEventsListener,
    SkuSelectorListener,
    GalleryPosition {

    lateinit var appSessionStore: AppSessionStore

    lateinit var appTracker: TrackerFacade

    lateinit var environmentAppSetting: EnvironmentAppSetting

    lateinit var countryNewAppSetting: CountryNewAppSetting

    lateinit var countryRepositoryFactory: CountryRepository.Factory

    lateinit var brand: Brand

    lateinit var componentsAppSetting: ComponentsAppSetting

    lateinit var currencyRatesRepository: CurrencyRatesRepository

    lateinit var approxPriceNewAppSetting: ApproxPriceNewAppSetting

    lateinit var languageNewAppSetting: LanguageNewAppSetting

    override fun getLayoutId(): Int = R.layout.fragment_product_details_wrapper

    private lateinit var activityCallbacks: ActionBarActivityCallbacks

    private var productDetails: ProductDetails? = null
    private var partNumber: String? = null

    private var buttonBagPressed = false
    private var buttonWishListPressed = false

    private var customerCareEmail: String? = null
    private var customerCarePhone: String? = null

    /**
     * Stays at the normal user type unless changed, and is passed on to the size chart.
     */
    private var userType = SkuSelectorFragment.UserType.USER_TYPE_NORMAL

    @BindView(R.id.product_details_details_title)
    lateinit var productDetailsDetailsTitle: TextView

    @BindView(R.id.product_details_details)
    lateinit var productDetailsDetails: TextView

    @BindView(R.id.product_details_sizeAndFit_title)
    lateinit var productDetailsSizeFitTitle: TextView

    @BindView(R.id.product_details_sizeAndFit)
    lateinit var productDetailsSizeFit: TextView

    @BindView(R.id.details_size_help_title_and_divider)
    lateinit var detailsDivider: View

    @BindView(R.id.details_size_help_title)
    lateinit var detailsSizeHelpText: TextView

    @BindView(R.id.product_details_brand_business_badge_description)
    lateinit var productDetailsBusinessBadgeDescription: ImageView

    @BindView(R.id.product_details_business_badge_wrapper)
    lateinit var productDetailsBusinessBadgeWrapper: View

    @BindView(R.id.product_details_customer_care_border)
    lateinit var productDetailsCustomerCareBorder: View

    @BindView(R.id.product_details_customer_care_email)
    lateinit var productDetailsCustomerCareEmail: View

    @BindView(R.id.product_details_customer_care_call)
    lateinit var productDetailsCustomerCareCall: View

    @BindView(R.id.container)
    lateinit var container: LinearLayout

    @BindView(R.id.fragment_product_colours_recycler_view)
    lateinit var productColoursRecyclerView: RecyclerView

    @BindView(R.id.fragment_product_details_button_wrapper)
    lateinit var buttonWrapper: View

    @BindView(R.id.product_details_customer_care_wrapper)
    lateinit var productDetailsCustomerCareWrapper: View

    @BindView(R.id.fragment_product_details_error)
    lateinit var errorView: View

    @BindView(R.id.message_view)
    lateinit var messageView: MessageView

    @BindView(R.id.product_details_fine_jewellery_protection_message)
    lateinit var eipMessage: MessageView

    @BindView(R.id.fragment_product_details_gallery_view_pager)
    lateinit var galleryViewPager: ViewPager2

    @BindView(R.id.product_details_gallery_indicator)
    lateinit var galleryIndicatorRecyclerView: RecyclerView

    @BindView(R.id.product_details_approximate_price)
    lateinit var productDetailsApproximatePrice: TextView

    @BindView(R.id.product_details_details_and_care)
    lateinit var detailsAndCare: TextView

    @BindView(R.id.details_and_care_title)
    lateinit var detailsAndCareTitle: TextView

    @BindView(R.id.product_details_selected_size)
    lateinit var productSize: TextView

    @BindView(R.id.fragment_product_details_warning)
    lateinit var finalSaleWarning: TextView

    @BindView(R.id.product_details_brand_business_badge)
    lateinit var productDetailsBusinessBadge: TextView

    @BindView(R.id.product_details_gallery_discount_percentage)
    lateinit var productDetailsDiscountPercentage: TextView

    private var currentImageIndex = 0

    /**
     * Backed by currentImageIndex, which starts at 0 and is not range-checked on set.
     */
    override var currentPosition: Int
        get() = currentImageIndex
        set(current) {
            currentImageIndex = current
        }

    private fun sizeHelpButtonClick() {
        // This flag chooses between the size chart dialog and the activity's size-help navigation.
        // Missing customer-care contacts are passed as empty strings.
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

    private fun startTransaction(action: () -> Unit) {
        // The action runs only when the selected colour reports a SKU position other than -1.
        if (productDetails?.getSelectedColour().getSelectedSkuPosition() != -1) {
            action.invoke()
        }
    }

    /**
     * shouldResetIndicator moves the indicator selection back to the first image after the adapter
     * is replaced.
     */
    private fun updateGallery(galleryViewPager: ViewPager2?, galleryIndicatorRecyclerView: RecyclerView,
                              productDetails: ProductDetails, colour: Colour?, shouldResetIndicator: Boolean) {
        // With no pager, only the indicator reset below runs.
        galleryViewPager?.let {
            setGalleryAdapter(it, productDetails, colour, galleryIndicatorRecyclerView)
            // When the pager is taller than either screen dimension, its layout height is pinned
            // to the measured height.
            if (it.height > ViewUtils.getScreenWidth() || it.height > ViewUtils.getScreenHeight()) {
                it.layoutParams.height = it.height //override layout params
            }
        }

        // Select first indicator
        if (shouldResetIndicator) {
            ((galleryIndicatorRecyclerView.adapter as? ProductGalleryIndicatorAdapter)?.setSelectedIndicator(0))
        }
    }

    private fun updateSku(index: Int) {
        // Nothing is updated until product details have been loaded.
        val productDetails = productDetails ?: return
        val colour = productDetails.getSelectedColour()
        // getOrNull turns an out-of-range index into a null sku, and the steps below then fall
        // back to colour-level values.
        val sku = colour?.skus?.getOrNull(index)

        // The result of setSelected replaces the stored details so later reads see this selection.
        // A missing colour or SKU is passed as an empty part number.
        this.productDetails = productDetails.setSelected(colour?.partNumber.orEmpty(), sku?.partNumber.orEmpty())

        // colour is non-null here because sku was taken from colour.skus. The size schema comes
        // from the colour attributes followed by the SKU attributes.
        val sizeLabel = sku?.size?.let { it.getSizeLabel(requireContext(), ProductUtils.getSizeSchemaAttribute(colour!!.attributes + sku.attributes)) }
        productSize.text = ProductUtils.formatSkuSizeWithBadge(sku, sizeLabel.orEmpty())

        showEquivalentSize(colour, sku)
        // A SKU price is used when present, otherwise the colour price. Both may be null.
        val priceToSet = sku?.price ?: colour?.price
        setProductDetailsPrice(priceToSet)
        val badgeList = BadgeUtils.getBadgeListFromRightLevel(colour, sku)
        setProductBadge(badgeList, false)
        addToBagVisibility(colour, sku)
        val sizeAndFitSetSku = productDetails.sizeAndFit

        // Colour-level fit and measurement lists default to empty, while the SKU-level ones are
        // passed on as nullable.
        val sizes = colour?.fitDetailAttributes.orEmpty()
        val measurements = colour?.measurementAttributes.orEmpty()
        val skuSizesText = ProductUtils.combineSizeAndFit(
                sizeAndFitSetSku,
                sizes,
                measurements,
                sku?.fitDetailAttributes,
                sku?.measurementAttributes)
        setDetailsOnView(productDetailsSizeFit, skuSizesText, productDetailsSizeFitTitle, true)
        // True only when neither the colour nor the SKU is marked final sale, so the warning
        // appears if either one is.
        val isFinalSale = (colour?.isFinalSale.orFalse() || sku?.isFinalSale.orFalse()).not()
        finalSaleWarning.visibility = if (isFinalSale) View.GONE else View.VISIBLE

        setProductRestriction(colour, sku)
    }

    /**
     * Clears both pressed flags so neither a bag press nor a wish-list press carries past a
     * dismissed selector.
     */
    override fun dismissSelector() {
        buttonBagPressed = false
        buttonWishListPressed = false
    }
}
