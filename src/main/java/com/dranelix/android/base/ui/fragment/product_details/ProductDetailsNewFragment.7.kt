package com.dranelix.android.base.ui.fragment.product_details

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import butterknife.BindView
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.adapter.product_gallery.ProductGalleryIndicatorAdapter
import com.dranelix.android.base.ui.adapter.product_sizes.ProductSizesAdapter
import com.dranelix.android.base.ui.fragment.base.BaseDialogFragment
import com.dranelix.android.base.ui.fragment.base.BaseViewModelFragment
import com.dranelix.android.base.ui.fragment.gallery.GalleryItemAdapter
import com.dranelix.android.base.ui.model.converter.DetailsDataNewConverter
import com.dranelix.android.base.ui.model.pojo.DisplayDetailsPrice
import com.dranelix.android.base.ui.view.CustomSpinner
import com.dranelix.android.base.ui.view.GalleryPosition
import com.dranelix.android.base.ui.view.TagItemSpacingDecoration
import com.dranelix.android.base.ui.viewmodel.product_details.ProductDetailsViewModel
import com.dranelix.android.base.utils.BadgeUtils
import com.dranelix.android.base.utils.ImageUtils
import com.dranelix.android.base.utils.ProductUtils
import com.dranelix.android.base.utils.RecyclerItemClick
import com.dranelix.android.base.utils.SkuSelectorListener
import com.dranelix.android.base.utils.StringUtils
import com.dranelix.android.base.utils.ViewUtils
import com.dranelix.android.base.utils.extensions.applyFonts
import com.dranelix.android.base.utils.extensions.getSelectedColour
import com.dranelix.android.base.utils.extensions.isActive
import com.dranelix.android.base.utils.extensions.isLuxuryWatch
import com.dranelix.android.base.utils.extensions.isNotNullOrEmpty
import com.dranelix.android.base.utils.extensions.orFalse
import com.dranelix.android.base.utils.extensions.orZero
import com.dranelix.android.base.utils.extensions.shouldHideSkusSelector
import com.dranelix.api.client.core.env.Brand
import com.obrario.sdk.product.model.Badge
import com.obrario.sdk.product.model.Colour
import com.obrario.sdk.product.model.Price
import com.obrario.sdk.product.model.ProductDetails

class ProductDetailsNewFragment : BaseViewModelFragment<ProductDetailsViewModel>(), BaseDialogFragment.OnResultNewListener, CustomSpinner.OnSpinnerEventsListener, SkuSelectorListener, GalleryPosition {

    lateinit var brand: Brand

    private var currentImageIndex: Int = 0

    private var currentPrice: Price? = null

    private var partNumber: String? = null

    private var productDetails: ProductDetails? = null

    @BindView
    lateinit var productSelectSize: TextView

    @BindView
    lateinit var productSelectSizeWrapper: View

    @BindView
    lateinit var productSize: TextView

    @BindView
    lateinit var productSizesRecyclerView: RecyclerView

    @BindView
    lateinit var detailsSizeHelpText: TextView

    @BindView
    lateinit var sizeHelpButtonText: View

    @BindView
    lateinit var productShareWrapper: ViewGroup

    @BindView
    lateinit var productShareImage: ImageView

    @BindView
    lateinit var productShareDescription: TextView

    @BindView
    lateinit var productShareDesigner: TextView

    @BindView
    lateinit var productDetailsBusinessBadgeDescription: ImageView

    @BindView
    lateinit var productDetailsBusinessBadgeWrapper: View

    private fun setProductSizesSpinner(selectedColour: Colour, selectedIndex: Int) {
        if (!selectedColour.shouldHideSkusSelector()) {
            // An index of -1 means no size is chosen yet, so the prompt text is shown and no SKU
            // is marked as selected.
            if (selectedIndex == -1) {
                productSize.text = getString(R.string.product_details_select_size)
            } else {
                updateSku(selectedIndex)
                productDetails = productDetails?.apply {
                    // An index past the end of the SKU list gives an empty SKU part number instead
                    // of throwing.
                    setSelected(getSelectedColour(this)?.partNumber.orEmpty(), selectedColour.skus.getOrNull(selectedIndex)?.partNumber.orEmpty())
                }
            }

            productSelectSizeWrapper.visibility = View.VISIBLE
            productSize.visibility = View.VISIBLE
            productSelectSize.visibility = View.GONE

            // The size help views are only made visible for MRP. For other brands their visibility
            // is left as it already was.
            if (brand == Brand.MRP) {
                sizeHelpButtonText.visibility = View.VISIBLE
                detailsSizeHelpText.visibility = View.VISIBLE
            }
        } else {
            productSizesRecyclerView.visibility = View.GONE
            productSelectSizeWrapper.visibility = View.GONE
            productSize.visibility = View.GONE
        }
    }

    private fun setShareView(selectedColour: Colour) {
        // The image is loaded after layout because the image choice depends on the view's measured
        // width, which is zero before measurement. The isActive check skips loading if the
        // fragment is no longer active by the time layout happens.
        ViewUtils.autoOnGlobalLayoutListener(productShareImage, object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (isActive()) {
                    // If the colour yields no images, nothing is loaded and the view keeps its
                    // previous content.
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
        // A null badge, or a key that is not a valid special badge, leaves the badge wrapper
        // non-clickable with its description icon hidden.
        if (badge != null && isValidSpecialBadge(badge.key)) {

            // Determine which dialog message to show
            var message = ""
            if (BadgeUtils.isExclusivePrice(badge)) {
                val priceDescription: DisplayDetailsPrice = DetailsDataNewConverter.formatDisplayPrice(context, currentPrice)

                // The designer name fills two format slots. A missing was-price or discount
                // becomes an empty string rather than "null".
                message = getString(R.string.exclusive_price_description, productDetails?.designerName.orEmpty(), StringUtils.toEmptyIfNull(priceDescription.wasPrice),
                        StringUtils.toEmptyIfNull(priceDescription.discountPercent), productDetails?.designerName.orEmpty(), getString(R.string.app_name))
            } else if (BadgeUtils.isFinalSale(badge)) {
                message = getString(R.string.product_non_returnable_description)
            }

            // A valid special badge that is neither exclusive price nor final sale produces an
            // empty message and is treated like no badge.
            if (message.isNotNullOrEmpty()) {

                // The message is copied to a val so the click listener captures a fixed value
                // rather than the mutable local.
                val dialogMessage = message

                // There is a dialog description to show, so the wrapper opens it on click.
                productDetailsBusinessBadgeWrapper.setOnClickListener { _ ->
                    val dialogBuilder = AlertDialog.Builder(requireContext())
                    dialogBuilder.apply {
                        setTitle(badge.label)
                        setMessage(dialogMessage)

                        // The shared listener does nothing. The OK button only dismisses the
                        // dialog.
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

    private fun setupIndicators(viewPager: ViewPager2, indicatorRecycler: RecyclerView) {
        val galleryAdapter = (viewPager.adapter as? GalleryItemAdapter)
        val isVideoWatch = galleryAdapter?.hasVideo().orFalse() && productDetails?.masterCategory?.isLuxuryWatch().orFalse()
        indicatorRecycler.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        // The indicator count matches the gallery item count, or 0 when the pager has no adapter.
        // The watch flag is passed only when the gallery has a video, otherwise null.
        indicatorRecycler.adapter = ProductGalleryIndicatorAdapter(viewPager.adapter?.itemCount.orZero(), currentImageIndex, if ((viewPager.adapter as? GalleryItemAdapter)?.hasVideo().orFalse()) isLuxuryWatch() else null)
        // A new pager already starts at item 0. Otherwise it jumps to the saved index without a
        // scroll animation.
        if (currentImageIndex != 0) {
            viewPager.setCurrentItem(currentImageIndex, false)
        }
    }

    private fun setupSizeRecyclerView() {

        productSizesRecyclerView.addItemDecoration(TagItemSpacingDecoration(context))
        // The adapter starts with no sizes and is filled later.
        productSizesRecyclerView.adapter = ProductSizesAdapter(null)
        RecyclerItemClick.add(productSizesRecyclerView).setOnItemClickListener(object : RecyclerItemClick.OnItemClickListener {
            override fun onItemClicked(recyclerView: RecyclerView, position: Int, view: View) {
                with(productSizesRecyclerView.adapter as? ProductSizesAdapter) {

                    // Tapping the size that is already selected does nothing. Without product
                    // details the click is ignored.
                    if (this != null && selected != position) {
                        val details = productDetails ?: return
                        val selectedColour = getSelectedColour(details)
                        val selectedSku = selectedColour?.skus?.getOrNull(position)

                        // The adapter selection is updated before the product's selected colour
                        // and SKU, and everything below reads from the newly chosen SKU.
                        selected = position
                        productDetails = details.setSelected(selectedColour?.partNumber.orEmpty(), selectedSku?.partNumber.orEmpty())

                        showEquivalentSize(selectedColour, selectedSku)
                        // A SKU without its own price falls back to the colour price.
                        setProductDetailsPrice(selectedSku?.price ?: selectedColour?.price)
                        setProductBadge(BadgeUtils.getBadgeListFromRightLevel(selectedColour, selectedSku), false)
                        addToBagVisibility(selectedColour, selectedSku)

                        with(details) {
                            // Colour-level fit and measurement lists default to empty; the
                            // SKU-level ones are passed as they are, possibly null.
                            val combined = ProductUtils.combineSizeAndFit(sizeAndFit, selectedColour?.fitDetailAttributes ?: emptyList(), selectedColour?.measurementAttributes ?: emptyList(), selectedSku?.fitDetailAttributes, selectedSku?.measurementAttributes)
                            setDetailsOnView(productDetailsSizeFit, combined, productDetailsSizeFitTitle, true)
                        }

                        // The warning is shown if either the colour or the chosen SKU is final
                        // sale.
                        finalSaleWarning.visibility = if (selectedColour?.isFinalSale.orFalse() || selectedSku?.isFinalSale.orFalse()) View.VISIBLE else View.GONE

                        setProductRestriction(selectedColour, selectedSku)
                    }
                }
            }
        })

    }
}

private val specialBadgeOkListener = DialogInterface.OnClickListener { _, _ ->
}
