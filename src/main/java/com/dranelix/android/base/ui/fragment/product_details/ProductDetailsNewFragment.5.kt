package com.dranelix.android.base.ui.fragment.product_details

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import butterknife.BindView
import com.dranelix.analytics.TrackerFacade
import com.dranelix.analytics.models.AnalyticsPage
import com.dranelix.analytics.models.GTMTrackingParameters
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.activity.base.ActionBarActivityCallbacks
import com.dranelix.android.base.ui.adapter.product_gallery.ProductGalleryIndicatorAdapter
import com.dranelix.android.base.ui.fragment.base.BaseDialogFragment
import com.dranelix.android.base.ui.fragment.base.BaseViewModelFragment
import com.dranelix.android.base.ui.model.pojo.FilteredProductDetails
import com.dranelix.android.base.ui.view.CustomSpinner
import com.dranelix.android.base.ui.view.GalleryPosition
import com.dranelix.android.base.ui.view.PersonalShopperView
import com.dranelix.android.base.ui.view.url_span.LinkBackgroundMovementMethod
import com.dranelix.android.base.ui.viewmodel.product_details.ProductDetailsViewModel
import com.dranelix.android.base.utils.BadgeUtils
import com.dranelix.android.base.utils.ProductUtils
import com.dranelix.android.base.utils.SkuSelectorListener
import com.dranelix.android.base.utils.StringUtils
import com.dranelix.android.base.utils.extensions.getSelectedColourPosition
import com.dranelix.android.base.utils.extensions.orFalse
import com.dranelix.android.base.utils.extensions.orTrue
import com.dranelix.api.client.core.env.Brand
import com.obrario.sdk.product.model.Badge
import com.obrario.sdk.product.model.Colour
import com.obrario.sdk.product.model.Price
import com.obrario.sdk.product.model.ProductDetails
import com.obrario.sdk.product.model.Sku

/**
 * Product detail screen. It fills text, gallery, colour, badge and expert-advice views from a
 * ProductDetails and reports page and content views to the tracker.
 */
class ProductDetailsNewFragment : BaseViewModelFragment<ProductDetailsViewModel>(),
        SkuSelectorListener, GalleryPosition, BaseDialogFragment.OnResultNewListener, CustomSpinner.OnSpinnerEventsListener {

    @BindView
    lateinit var galleryViewPager: ViewPager2

    @BindView
    lateinit var galleryIndicatorRecyclerView: RecyclerView

    @BindView
    lateinit var detailsAndCare: TextView

    @BindView
    lateinit var detailsAndCareTitle: TextView

    @BindView
    lateinit var productDetailsDetails: TextView

    @BindView
    lateinit var productDetailsDetailsTitle: TextView

    @BindView
    lateinit var tagsRecyclerView: RecyclerView

    @BindView
    lateinit var tagsBorderTop: View

    @BindView
    lateinit var tagsBorderBottom: View

    @BindView
    lateinit var productDetailsExpertAdvice: PersonalShopperView

    lateinit var appTracker: TrackerFacade
    lateinit var brand: Brand
    private var fragmentTitle: String? = null
    private var currentPrice: Price? = null
    private var productDetails: ProductDetails? = null
    private var partNumber: String? = null
    private var currentImageIndex: Int = 0
    private lateinit var activityCallbacks: ActionBarActivityCallbacks

    private fun setDetails(selectedColour: Colour) {
        val madeIn = formatMadeIn(selectedColour)

        // When both descriptions are the same text, only one view is filled so it is not shown
        // twice. The other view is left as it was. MRP uses the details-and-care view and the
        // others use the details view.
        if (selectedColour.technicalDescription == selectedColour.detailsAndCare) {
            if (brand == Brand.MRP) {
                setDetailsOnView(detailsAndCare, ProductUtils.formatProductDescription(selectedColour.detailsAndCare, madeIn), detailsAndCareTitle, true)
            } else {
                setDetailsOnView(productDetailsDetails, ProductUtils.prefixProductDescriptions(
                    ProductUtils.formatProductDescription(selectedColour.technicalDescription, madeIn)
                ), productDetailsDetailsTitle, true)
            }
        } else {
            // The "made in" line is added once: to details-and-care on MRP, and to the technical
            // description otherwise.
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
        // Page tracking below runs on every call, including null details and the error branch.
        // Null fields then appear as "null" in the page name through the string template.
        productDetails?.let {
            // The product is only shown when one of its displayable colours is selected
            if (productDetails.colours.any { it.isDisplayable && it.isSelected }) {
                // A null designer name keeps the previous title instead of clearing it.
                productDetails.designerName?.let { fragmentTitle = it }
                activityCallbacks.setTitle(fragmentTitle)
                val selectedColourPosition = productDetails.getSelectedColourPosition()
                setDetailsAndCareTitle()

                // getOrNull gives null for an out-of-range position instead of throwing, so the
                // price and colour views get null.
                val selectedColour = productDetails.colours.getOrNull(selectedColourPosition)
                setProductDetailsPrice(selectedColour?.price)
                prepareViewPager(galleryViewPager, productDetails, galleryIndicatorRecyclerView)
                setProductColoursRecyclerView(productDetails.colours, selectedColourPosition)
                // The last flag is true only when there is more than one colour to pick from.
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

    private fun setDetailsOnView(detailsTextView: TextView,
                                 details: String,
                                 titleTextView: TextView,
                                 addAsHtml: Boolean = false,
                                 contactsLinkable : Boolean = false) {
        // An empty string hides both the title and the text. Any text, including markup that
        // renders empty, shows both.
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

            // Text direction is forced to RTL only for RTL layouts. Otherwise it is left as set
            // before.
            if (detailsTextView.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                detailsTextView.textDirection = View.TEXT_DIRECTION_RTL
            }
        } else {
            titleTextView.visibility = View.GONE
            detailsTextView.visibility = View.GONE
        }
    }

    private fun setExpertAdvice(selectedColour: Colour, selectedSize: Sku?, expertAdviceContactName: String) {
        // The checks are ordered. Not stocked or unbuyable wins over sold out, which wins over
        // shipping restriction. With no size selected, the size flags count as false and isBuyable
        // counts as true, so only the colour decides.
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
                                    // The call text is set only when a contact name is present.
                                    // Otherwise it keeps whatever it held before.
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

    private fun setGalleryAdapter(pager: ViewPager2,
                                  productDetails: ProductDetails,
                                  galleryIndicatorRecyclerView: RecyclerView? = null) {
        // The gallery is always built from the first colour, not the selected one. With no
        // colours, no adapter is set.
        if (productDetails.colours.isNotEmpty()) {
            setGalleryAdapter(pager, FilteredProductDetails(productDetails, productDetails.colours[0], pager.width), galleryIndicatorRecyclerView)
        }
    }

    private fun setGalleryPosition() {
        // Index 0 leaves the pager, indicator and recommendations button as they are.
        if (currentImageIndex != 0) {
            shouldDisplayRecommendationsButton(currentImageIndex)
            galleryViewPager.setCurrentItem(currentImageIndex, true)
            // Posted so that the indicator is updated after the pager has handled setCurrentItem.
            galleryViewPager.post {
                (galleryIndicatorRecyclerView.adapter as? ProductGalleryIndicatorAdapter)
                        ?.setSelectedIndicator(currentImageIndex)
            }
        }
    }

    /**
     * The business badge is always updated. With showSizeStock, only the per-size stock badge
     * changes and the product stock badge is left alone. Otherwise the product stock badge is
     * shown and the per-size one is cleared with null.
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
}
