package com.dranelix.android.base.ui.fragment.product_details

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import butterknife.BindView
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.adapter.product_colours.ProductColoursAdapter
import com.dranelix.android.base.ui.adapter.product_gallery.ProductGalleryIndicatorAdapter
import com.dranelix.android.base.ui.adapter.product_sizes.ProductSizesAdapter
import com.dranelix.android.base.ui.fragment.base.AbstractBaseFragment
import com.dranelix.android.base.ui.fragment.base.BaseDialogFragment
import com.dranelix.android.base.ui.fragment.base.BaseViewModelFragment
import com.dranelix.android.base.ui.fragment.gallery.GalleryItemAdapter
import com.dranelix.android.base.ui.model.converter.DetailsDataNewConverter
import com.dranelix.android.base.ui.model.pojo.FilteredProductDetails
import com.dranelix.android.base.ui.view.CustomSpinner
import com.dranelix.android.base.ui.view.GalleryPosition
import com.dranelix.android.base.ui.view.MessageView
import com.dranelix.android.base.ui.viewmodel.product_details.ProductDetailsViewModel
import com.dranelix.android.base.utils.MediaItem
import com.dranelix.android.base.utils.MediaType
import com.dranelix.android.base.utils.ProductUtils
import com.dranelix.android.base.utils.SkuSelectorListener
import com.dranelix.android.base.utils.ViewType
import com.dranelix.android.base.utils.extensions.hasMoreThanOne
import com.dranelix.android.base.utils.extensions.isNotNullOrEmpty
import com.dranelix.android.base.utils.extensions.orWhitespace
import com.dranelix.android.base.utils.extensions.shouldHideSkusSelector
import com.obrario.sdk.product.model.Colour
import com.obrario.sdk.product.model.Price
import com.obrario.sdk.product.model.ProductDetails
import java.lang.ref.WeakReference

class ProductDetailsNewFragment : BaseViewModelFragment<ProductDetailsViewModel>(),
    BaseDialogFragment.OnResultNewListener, CustomSpinner.OnSpinnerEventsListener, SkuSelectorListener, GalleryPosition {

    companion object {

        fun newInstance(
            partNumber: String,
            title: String?
        ): AbstractBaseFragment {
            val fragment = ProductDetailsNewFragment()
            val args = Bundle()
            // The title goes through orWhitespace before storage, while the part number is stored
            // as given.
            args.putString("FRAGMENT_TITLE", title.orWhitespace())
            args.putString("PART_NUMBER", partNumber)
            fragment.arguments = args
            return fragment
        }

    }

    override fun getViewType(): ViewType? = null

    override fun supportCollapsingToolbar() = false

    @BindView(R.id.scroll_view)
    lateinit var scrollView: ViewGroup

    @BindView(R.id.product_details_price)
    lateinit var productDetailsPrice: TextView

    @BindView(R.id.product_details_was_price)
    lateinit var productDetailsWasPrice: TextView

    @BindView(R.id.product_details_discount_percentage)
    lateinit var productDetailsDiscountPercentage: TextView

    @BindView(R.id.product_details_price_wrapper)
    lateinit var productDetailsPriceWrapper: View

    @BindView(R.id.product_select_size)
    lateinit var productSelectSize: TextView

    @BindView(R.id.product_select_size_wrapper)
    lateinit var productSelectSizeWrapper: View

    @BindView(R.id.view_the_look_button)
    lateinit var viewTheLookButton: View

    @BindView(R.id.product_details_staff_message)
    lateinit var staffMessage: MessageView

    @BindView(R.id.size_help_button_text)
    lateinit var sizeHelpButtonText: View

    @BindView(R.id.product_sizes_recyclerview)
    lateinit var productSizesRecyclerView: RecyclerView

    @BindView(R.id.product_colours_recyclerview)
    lateinit var productColoursRecyclerView: RecyclerView

    @BindView(R.id.tags_recyclerview)
    lateinit var tagsRecyclerView: RecyclerView

    @BindView(R.id.tags_border_top)
    lateinit var tagsBorderTop: View

    @BindView(R.id.tags_border_bottom)
    lateinit var tagsBorderBottom: View

    @BindView(R.id.product_details_and_care_title)
    lateinit var detailsAndCareTitle: TextView

    private var currentPrice: Price? = null
    private var partNumber: String? = null
    /**
     * The runnable is built once, on first access, and reused afterwards.
     */
    private val videoRunnable: Runnable by lazy { createVideoRunnable(this) }

    private fun setDetailsAndCareTitle() {
        // Luxury watches use the technical specification heading instead of details and care.
        if (isLuxuryWatch()) {
            detailsAndCareTitle.text =
                context?.getString(R.string.product_technical_specification_title)
        } else {
            detailsAndCareTitle.text = context?.getString(R.string.product_details_and_care_title)
        }
    }

    private fun setProductColoursRecyclerView(colours: List<Colour>?, colourIndex: Int) {
        // A null list counts as zero colours, so null, empty and single-colour lists all hide the
        // picker and go to setColourLabel.
        val numberOfColours = colours?.size ?: 0
        if (colours != null && numberOfColours > 1) {
            // Only show the recycler view if there are multiple colours
            val adapter = (productColoursRecyclerView.adapter as ProductColoursAdapter)
            adapter.updateData(colours, colourIndex)
            // Keeps up to two preceding colours visible to the left of the selection. With 8
            // colours, index 5 scrolls to 3, index 1 to 0, and the last index (7) scrolls to
            // itself.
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

    private fun setProductDetailsPrice(price: Price?) {
        if (price != null) {
            // A null price leaves the views and currentPrice as they were, and setApproximatePrice
            // is skipped.
            currentPrice = price
            val displayDetailsPrice = DetailsDataNewConverter.formatDisplayPrice(context, price, resources.getBoolean(R.bool.show_pdp_exact_price))
            if (displayDetailsPrice.price.isNotNullOrEmpty()) {
                productDetailsPriceWrapper.visibility = View.VISIBLE
                // From-prices are wrapped in the product_from_price template; other prices are
                // used as formatted.
                val priceText = if (displayDetailsPrice.isFromPrice) {
                    getString(R.string.product_from_price,
                            displayDetailsPrice.price)
                } else {
                    displayDetailsPrice.price
                }
                ProductUtils.showAllTaxesIncludedPrice(requireContext(), productDetailsPrice, priceText)
                if (displayDetailsPrice.wasPrice.isNotNullOrEmpty()) {
                    productDetailsWasPrice.text = displayDetailsPrice.wasPrice
                    // The strike-through flag is ORed in so the existing paint flags are kept.
                    productDetailsWasPrice.paintFlags = productDetailsWasPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    productDetailsWasPrice.visibility = View.VISIBLE
                    // The discount label is checked against discountPercent but shows the separate
                    // discount string.
                    if (displayDetailsPrice.discountPercent.isNotNullOrEmpty()) {
                        productDetailsDiscountPercentage.text = displayDetailsPrice.discount
                        productDetailsDiscountPercentage.visibility = View.VISIBLE
                    }
                } else {
                    productDetailsWasPrice.visibility = View.GONE
                    productDetailsDiscountPercentage.visibility = View.GONE
                }
                // The labelled return lets the sale branch skip the default colour. Sale red
                // applies when a was-price exists or when the resource flag styles non-sale prices
                // as sale.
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
            // This runs whenever a price object exists, even when the wrapper was hidden because
            // the formatted price was empty.
            setApproximatePrice()
        }
    }

    private fun setProductSizesRecyclerView(colour: Colour, sizeIndex: Int) {
        if (!colour.shouldHideSkusSelector()) {
            (productSizesRecyclerView.adapter as? ProductSizesAdapter)?.apply {
                updateData(colour, sizeIndex)
                // Same two-before offset as the colours list, but the bound is skus.size rather
                // than the last index. Index 4 scrolls to 2, index 1 to 0, and -1 (nothing
                // selected) scrolls to the top.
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
        // The width is read at call time and handed to FilteredProductDetails together with the
        // chosen colour.
        setGalleryAdapter(galleryView, FilteredProductDetails(details, colour, galleryView.width), galleryIndicator)
    }

    private fun setGalleryAdapter(galleryView: ViewPager2, details: FilteredProductDetails, galleryIndicator: RecyclerView? = null) {
        // The height is read at call time, so the adapter gets whatever the pager measures right
        // now.
        val adapter = GalleryItemAdapter(false, zoomable = false, height = galleryView.height, imageClick = { onGalleryItemClick(galleryView, WeakReference(details)) })
        val items = mutableListOf<MediaItem>()
        // Luxury watches show videos ahead of images. Every other product shows images first and
        // appends videos.
        if (isLuxuryWatch()) {
            details.videos.forEach { items.add(MediaItem(null, it, MediaType.VIDEO)) }
            details.images.forEach { items.add(MediaItem(it, null, MediaType.IMAGE)) }
        } else {
            details.images.forEach { items.add(MediaItem(it, null, MediaType.IMAGE)) }
            details.videos.forEach { items.add(MediaItem(null, it, MediaType.VIDEO)) }
        }
        adapter.values = items
        galleryIndicator?.apply {
            // Only the image count decides whether the indicator shows. A single image with videos
            // still hides it, even though items.size counts the videos too.
            if (!details.images.hasMoreThanOne()) {
                visibility = View.GONE
            } else {
                // The watch flag is passed only when videos exist. Otherwise the adapter gets null
                // rather than false.
                this.adapter = ProductGalleryIndicatorAdapter(itemsNumber = items.size, itemSelected = 0, isLuxuryWatch = if (details.videos.size > 0) isLuxuryWatch() else null)
            }
        }
        galleryView.adapter = adapter
    }
}
