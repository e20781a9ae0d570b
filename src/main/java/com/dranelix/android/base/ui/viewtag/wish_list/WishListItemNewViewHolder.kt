/*
 * Binds one wish list item into a recycled list row: the item is converted into display data, an
 * image URL is derived, and buyability and segment availability are computed before any view is
 * touched. bindProductDetailsView first resets the row and then sets text, image, prices, badge
 * and add-to-bag state. setListeners routes clicks to the constructor callbacks. handleTransaction
 * runs last so that an in-flight remove or add-to-bag can override the reset with loading and
 * disabled controls. After each image load, a background luminance check tints the remove icon.
 * The tintJob field tracks that check and is cancelled on every rebind.
 */
package com.dranelix.android.base.ui.viewtag.wish_list

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView

import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.ViewProductListPriceBinding
import com.dranelix.android.base.databinding.ViewWishListItemNewBinding
import com.dranelix.android.base.ui.adapter.wish_list.WishListAdapterArguments
import com.dranelix.android.base.ui.adapter.wish_list.WishListPagingAdapter
import com.dranelix.android.base.ui.model.converter.BagAndWishListDataNewConverter
import com.dranelix.android.base.ui.model.pojo.DisplayBagAndWishListData
import com.dranelix.android.base.ui.view.ImageLoadListener
import com.dranelix.android.base.utils.ApplicationUtils
import com.dranelix.android.base.utils.BadgeUtils
import com.dranelix.android.base.utils.ImageUtils
import com.dranelix.android.base.utils.StringUtils
import com.dranelix.android.base.utils.extensions.applyFonts
import com.dranelix.android.base.utils.extensions.availableToSegments
import com.dranelix.android.base.utils.extensions.isNotNullOrEmpty
import com.dranelix.android.base.utils.extensions.orTrue
import com.dranelix.android.ui.extension.getCompatColor
import com.obrario.sdk.product.model.SkuSummary
import com.obrario.sdk.wishlist.model.WishListItem

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The add-to-bag callback receives the part number, the remove callback the wish list item ID, and
 * the click callbacks the adapter position read at the moment of the click.
 */
class WishListItemNewViewHolder(val binding: ViewWishListItemNewBinding, private val onItemAddToBag: (String) -> Unit, private val onItemRemove: (String) -> Unit, private val onItemClick: (Int) -> Unit, private val onLongItemClick: (View, Int) -> Unit) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Holds the background tint check started by the latest image load. loadImage cancels it first
     * so that an earlier check has less chance to tint this recycled row.
     */
    private var tintJob: Job? = null

    /**
     * Returns the same itemView. The order matters: the detail binding resets the row's state, and
     * handleTransaction must come after it or the reset would wipe out the loading and disabled
     * state.
     */
    fun onBind(wishListItem: WishListItem, position: Int, adapterArguments: WishListAdapterArguments): View {
        val itemView = itemView
        val wishListItemBinding = binding
        val displayBagAndWishListData = BagAndWishListDataNewConverter.convertWishListItem(itemView.context, wishListItem)
        val imageUrl = generateImageUrl(itemView.context, wishListItem.skuSummary)
        val isBuyableOnChannel = isBuyable(wishListItem.skuSummary)
        // When skuSummary or its restricted segment list is null, the value falls back through
        // orTrue rather than blocking the item.
        val isAvailableForSegments = wishListItem.skuSummary?.restrictedToSegments?.availableToSegments(adapterArguments.userSegments).orTrue()

        // A null displayable flag goes through the same orTrue fallback before it chooses between
        // the normal and error layouts.
        bindProductDetailsView(wishListItemBinding, displayBagAndWishListData, imageUrl, isBuyableOnChannel, isAvailableForSegments, wishListItem.skuSummary?.displayable.orTrue())
        setListeners(wishListItem.partNumber, wishListItem.wishListItemID)
        // Set after the reset. toggleVisibility leaves GONE views GONE, so a guest's hidden remove
        // button stays hidden while a transaction is shown.
        wishListItemBinding.itemRemove.visibility = if (!adapterArguments.isGuest) View.VISIBLE else View.GONE

        handleTransaction(position, adapterArguments)

        return itemView
    }

    private fun bindProductDetailsView(binding: ViewWishListItemNewBinding, wishListAndBagData: DisplayBagAndWishListData, imageUrl: String, isBuyableOnChannel: Boolean, isAvailableForSegments: Boolean, isDisplayable: Boolean) {
        val context: Context = itemView.context

        // Reset View
        toggleVisibility(View.VISIBLE)
        // A recycled row may still show a previous transaction's spinner, a translucent disabled
        // remove button or a loading add-to-bag button, so these are restored first.
        binding.loading.visibility = View.GONE
        binding.itemRemove.isEnabled = true
        binding.itemRemove.alpha = ApplicationUtils.getFloatFromResources(R.dimen.alpha_opaque)
        binding.addToBag.showAction()
        binding.addToBag.isEnabled = true

        //Set data to view
        loadImage(imageUrl, binding.itemImage)
        binding.itemDesigner.text = wishListAndBagData.designerName
        binding.description.text = wishListAndBagData.description
        // Only a non-empty size is wrapped in the formatted HTML string; an empty size leaves the
        // text blank rather than showing the label alone.
        binding.itemSize.text = if (wishListAndBagData.displaySize.isNotEmpty()) StringUtils.fromHtml(itemView.context.getString(R.string.bag_item_size, wishListAndBagData.displaySize)) else ""
        binding.itemColour.text = wishListAndBagData.colour

        if (isDisplayable) {
            binding.itemImage.alpha = 1f
            binding.itemError.visibility = View.GONE
            // A non-empty wasPrice selects the sale layout. Otherwise a boolean resource chooses
            // between the red current-price layout and the plain one.
            if(wishListAndBagData.wasPrice.isNotEmpty()){
                bindSale(binding.viewProductListPrice, wishListAndBagData, context)
            } else {
                if (context.resources.getBoolean(R.bool.price_non_sale_use_sale_view)) {
                    bindNonSaleWithSaleView(binding.viewProductListPrice, wishListAndBagData, context)
                } else {
                    bindNonSale(binding.viewProductListPrice, context, wishListAndBagData)
                }
            }
            // All three price views are forced visible here, undoing the INVISIBLE set by the
            // non-displayable branch or by an earlier transaction on this recycled row.
            binding.viewProductListPrice.productCurrentPrice.visibility = View.VISIBLE
            binding.viewProductListPrice.productWasPrice.visibility = View.VISIBLE
            binding.viewProductListPrice.productSaleDiscount.visibility = View.VISIBLE

            val skuSummarySpecialBadgeKey = wishListAndBagData.badgeKey
            val skuSummarySpecialBadgeLabel = wishListAndBagData.badgeLabel

            // A badge needs both a key and a label. Otherwise it turns INVISIBLE, which keeps its
            // layout space, and its button loses any listener.
            if (skuSummarySpecialBadgeKey.isNotNullOrEmpty() && skuSummarySpecialBadgeLabel.isNotNullOrEmpty()) {
                if (isAvailableForSegments) { //Only show badges if available to segments
                    binding.viewProductListBadge.productViewBadge.text = skuSummarySpecialBadgeLabel
                    // Only badges that pass isValidSpecialBadge get the info button and the
                    // explanatory dialog; other badges show their label alone.
                    if (isValidSpecialBadge(skuSummarySpecialBadgeKey, context)) {
                        binding.viewProductListBadge.productViewBadgeButton.visibility = View.VISIBLE
                        binding.viewProductListBadge.productViewBadgeButton.setOnClickListener {
                            with(AlertDialog.Builder(context)) {
                                setTitle(skuSummarySpecialBadgeLabel)
                                // The message is formatted with the designer name twice, the
                                // price, the discount percent and the app name, with null price
                                // and discount passed through StringUtils.toEmptyIfNull.
                                setMessage(context.getString(R.string.exclusive_price_description, wishListAndBagData.designerName, StringUtils.toEmptyIfNull(wishListAndBagData.price), StringUtils.toEmptyIfNull(wishListAndBagData.discountPercent), wishListAndBagData.designerName, context.getString(R.string.app_name)))
                                setPositiveButton(R.string.button_ok) { dialog, _ -> dialog.dismiss() }
                                create()
                            }.applyFonts().show()
                        }
                    } else {
                        binding.viewProductListBadge.productViewBadgeButton.visibility = View.GONE
                        // The listener is cleared so a recycled row cannot open the previous
                        // item's dialog.
                        binding.viewProductListBadge.productViewBadgeButton.setOnClickListener(null)
                    }
                } else {
                    // A segment-restricted item still shows a badge, but with the restricted text
                    // and no info button.
                    binding.viewProductListBadge.productViewBadge.text = itemView.context.getString(R.string.wish_list_eip_restricted_badge)
                    binding.viewProductListBadge.productViewBadgeButton.visibility = View.GONE
                    binding.viewProductListBadge.productViewBadgeButton.setOnClickListener(null)
                }

                binding.viewProductListBadge.productViewBadge.visibility = View.VISIBLE

            } else {
                binding.viewProductListBadge.productViewBadge.visibility = View.INVISIBLE
                binding.viewProductListBadge.productViewBadgeButton.visibility = View.GONE
                binding.viewProductListBadge.productViewBadgeButton.setOnClickListener(null)
            }

            binding.addToBag.visibility = View.VISIBLE
            // The button is shown for every displayable item but only enabled when it is both
            // buyable on this channel and available to the user's segments.
            binding.addToBag.isEnabled = isBuyableOnChannel && isAvailableForSegments

        } else {
            // The image is dimmed only when there is one to dim. loadImage's failure callback can
            // later restore full alpha.
            if (imageUrl.isNotEmpty()) binding.itemImage.alpha = 0.3f else binding.itemImage.alpha = 1f
            binding.itemError.setText(R.string.wish_list_item_generic_error)
            binding.itemError.visibility = View.VISIBLE
            binding.viewProductListPrice.productCurrentPrice.visibility = View.INVISIBLE
            binding.viewProductListPrice.productWasPrice.visibility = View.INVISIBLE
            binding.viewProductListPrice.productSaleDiscount.visibility = View.INVISIBLE
            binding.viewProductListBadge.productViewBadge.visibility = View.INVISIBLE
            binding.viewProductListBadge.productViewBadgeButton.visibility = View.GONE
            // INVISIBLE rather than GONE keeps the row's height the same as that of a displayable
            // item.
            binding.addToBag.visibility = View.INVISIBLE
            binding.addToBag.isEnabled = false
        }
    }

    /**
     * With no sale, the price is shown in the wasPrice view without strikethrough, and the
     * current-price and discount views are emptied.
     */
    private fun bindNonSale(binding: ViewProductListPriceBinding, context: Context, wishListAndBagData: DisplayBagAndWishListData) {
        binding.productCurrentPrice.text = null
        binding.productCurrentPrice.setTextColor(context.getCompatColor(R.color.text_dark))
        binding.productWasPrice.text = wishListAndBagData.price
        // The flags are taken from the current-price view with the strikethrough bit cleared, so a
        // recycled sale row loses its line.
        binding.productWasPrice.paintFlags = binding.productCurrentPrice.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        binding.productSaleDiscount.text = null
    }

    /**
     * Used when a resource flag asks for non-sale prices in the sale layout: the price goes in the
     * red current-price slot and the other two views are emptied.
     */
    private fun bindNonSaleWithSaleView(binding: ViewProductListPriceBinding, wishListAndBagData: DisplayBagAndWishListData, context: Context) {
        binding.productCurrentPrice.text = wishListAndBagData.price
        binding.productCurrentPrice.setTextColor(context.getCompatColor(R.color.tab_sale_red))
        binding.productWasPrice.text = null
        binding.productWasPrice.paintFlags = binding.productCurrentPrice.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        binding.productSaleDiscount.text = null

    }

    private fun bindSale(binding: ViewProductListPriceBinding, wishListAndBagData: DisplayBagAndWishListData, context: Context) {
        binding.productCurrentPrice.text = wishListAndBagData.price
        binding.productCurrentPrice.setTextColor(context.getCompatColor(R.color.tab_sale_red))
        binding.productWasPrice.text = wishListAndBagData.wasPrice
        // The strikethrough bit is added on top of the current-price view's flags, marking the old
        // price.
        binding.productWasPrice.paintFlags = binding.productCurrentPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        binding.productSaleDiscount.text = wishListAndBagData.discount
    }

    /**
     * Returns the first image URL sized to the list height, or an empty string when skuSummary is
     * null or yields no images.
     */
    private fun generateImageUrl(context: Context, skuSummary: SkuSummary?): String {
        // The ratio is a string resource parsed with toFloat, which throws if it is not numeric.
        // For example, 0.75 and a 400 px height request size 300.
        val ratio = context.resources.getString(R.string.product_image_ratio).toFloat()
        val imageHeight = context.resources.getDimensionPixelSize(R.dimen.product_list_image_height)

        val images = skuSummary?.let {
            ImageUtils.getFinalImages(it, (ratio * imageHeight).toInt())
        }

        return images?.firstOrNull()?.url ?: ""
    }


    private fun setListeners(partNumber: String, id: String) {
        binding.addToBag.setOnClickListener { onItemAddToBag(partNumber) }
        binding.itemRemove.setOnClickListener { onItemRemove(id) }
        // adapterPosition is read at click time rather than captured from onBind, so clicks follow
        // moved items; it can be NO_POSITION (-1) while the holder is detached.
        itemView.setOnClickListener { onItemClick(adapterPosition) }
        itemView.setOnLongClickListener {
            onLongItemClick(itemView, adapterPosition)
            // Returning true consumes the long press so the normal click does not also fire.
            true
        }
    }

    private fun handleTransaction(position: Int, adapterArguments: WishListAdapterArguments) = with(adapterArguments) {
        // Pair(-1, FINISHED) is the idle marker; any other value means a transaction is running
        // somewhere in the list.
        if (transaction != Pair(-1, WishListPagingAdapter.Companion.ItemTransaction.FINISHED)) {
            // Only the row at the transaction's position shows progress. For example, (3,
            // ADD_TO_BAG) puts the loading state on row 3's button, while every other row only
            // gets disabled controls.
            if (transaction.first == position) {
                if (transaction.second == WishListPagingAdapter.Companion.ItemTransaction.REMOVE_FROM_WISH_LIST) {
                    binding.loading.visibility = View.VISIBLE
                    // The removing row hides its content with INVISIBLE, keeping its size, while
                    // the spinner shows.
                    toggleVisibility(View.INVISIBLE)
                } else if (transaction.second == WishListPagingAdapter.Companion.ItemTransaction.ADD_TO_BAG) {
                    binding.addToBag.showLoading()
                }
            }

            // Reached for every row during any transaction, so no second remove or add-to-bag can
            // start until the adapter passes the idle marker again.
            binding.itemRemove.isEnabled = false
            binding.itemRemove.alpha = ApplicationUtils.getFloatFromResources(R.dimen.alpha_partially_transparent)
            binding.addToBag.isEnabled = false
        }
    }

    /**
     * Views that are already GONE stay GONE, so elements hidden on purpose, such as a guest's
     * remove button, are not revealed. The returned binding is not used by either caller.
     */
    private fun toggleVisibility(visibility: Int): ViewWishListItemNewBinding {
        binding.itemImage.visibility = if (binding.itemImage.visibility == View.GONE) View.GONE else visibility
        binding.itemDesigner.visibility = if (binding.itemDesigner.visibility == View.GONE) View.GONE else visibility
        binding.viewProductListBadge.productViewBadgeButton.visibility = if (binding.viewProductListBadge.productViewBadgeButton.visibility == View.GONE) View.GONE else visibility
        binding.itemColour.visibility = if (binding.itemColour.visibility == View.GONE) View.GONE else visibility
        binding.description.visibility = if (binding.description.visibility == View.GONE) View.GONE else visibility
        binding.itemSize.visibility = if (binding.itemSize.visibility == View.GONE) View.GONE else visibility
        binding.viewProductListPrice.productCurrentPrice.visibility = if (binding.viewProductListPrice.productCurrentPrice.visibility == View.GONE) View.GONE else visibility
        binding.viewProductListPrice.productWasPrice.visibility = if (binding.viewProductListPrice.productWasPrice.visibility == View.GONE) View.GONE else visibility
        binding.viewProductListPrice.productSaleDiscount.visibility = if (binding.viewProductListPrice.productSaleDiscount.visibility == View.GONE) View.GONE else visibility
        binding.viewProductListBadge.productViewBadge.visibility = if (binding.viewProductListBadge.productViewBadge.visibility == View.GONE) View.GONE else visibility
        binding.itemRemove.visibility = if (binding.itemRemove.visibility == View.GONE) View.GONE else visibility
        binding.addToBag.visibility = if (binding.addToBag.visibility == View.GONE) View.GONE else visibility
        return binding
    }

    private fun loadImage(imageUrl: String, imageView: ImageView) {
        tintJob?.cancel()
        // With an empty URL nothing is requested, and the listener never runs, so the previous
        // picture and tint are cleared here.
        if (imageUrl.isEmpty()) {
            imageView.setImageDrawable(null)
            binding.itemRemove.clearColorFilter()
            return
        }

        ImageUtils.loadInto(imageView, imageUrl, object : ImageLoadListener {
            override fun onImageLoad(resource: Drawable) {
                // The sampled region uses 0, 0 and 5% of the intrinsic width twice. With a width
                // of 400 px that is 20, using integer division.
                val scaleNum = 5
                val length = resource.intrinsicWidth
                // Pixel work runs on Dispatchers.Default and switches to Main for the view update.
                // The job is not tied to any lifecycle; the only cancellation is the next
                // loadImage call.
                tintJob = GlobalScope.launch(Dispatchers.Default) {
                    val imageDark = ImageUtils.isImageDark(ImageUtils.getLuminance(resource, 0 * length, 0, length * scaleNum / 100, length * scaleNum / 100))
                    // A dark image corner gets a white remove icon and a light one gets black,
                    // keeping the icon visible over the picture.
                    if (imageDark) {
                        withContext(Dispatchers.Main) { binding.itemRemove.setColorFilter(Color.WHITE) }
                    } else {
                        withContext(Dispatchers.Main) { binding.itemRemove.setColorFilter(Color.BLACK) }
                    }

                }
            }

            override fun onImageLoadFailed() {
                // Full alpha is restored on failure, which also undoes the 0.3 dimming of a
                // non-displayable item.
                imageView.alpha = 1f
            }
        })
    }

    /**
     * Every check must pass. Null buyable or displayable flags fall back through orTrue, and any
     * out-of-stock, more-stock-coming-soon or coming-soon badge blocks buying.
     */
    private fun isBuyable(skuSummary: SkuSummary?): Boolean {
        return skuSummary?.buyable.orTrue() &&
                skuSummary?.displayable.orTrue() &&
                !BadgeUtils.isOutOfStock(skuSummary?.badges) &&
                !BadgeUtils.isMoreStockComingSoon(skuSummary?.badges) &&
                !BadgeUtils.isComingSoon(skuSummary?.badges)
    }

    /**
     * Requires a special badge that is also an exclusive-price badge, and a boolean resource that
     * enables exclusive prices.
     */
    private fun isValidSpecialBadge(specialBadgeKey: String, context: Context): Boolean {
        return BadgeUtils.isSpecialBadge(specialBadgeKey) && BadgeUtils.isExclusivePrice(specialBadgeKey)
                && context.resources.getBoolean(R.bool.has_exclusive_price)
    }
}
