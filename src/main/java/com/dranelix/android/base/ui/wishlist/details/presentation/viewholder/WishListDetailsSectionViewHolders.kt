/*
 * Binds each details row model to its inflated layout. The product, information and divider
 * holders only display data. The additional actions holder and the recommendations holder turn
 * taps into SectionEvents and send them to the listener given at creation, which the adapter
 * forwards to the fragment. The recommendations holder builds a nested horizontal list with a new
 * adapter on every bind.
 */
package com.dranelix.android.base.ui.wishlist.details.presentation.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.ViewtagCarouselProductItemBinding
import com.dranelix.android.base.databinding.ViewtagWishListDetailsAdditionalButtonsItemBinding
import com.dranelix.android.base.databinding.ViewtagWishListDetailsDividerItemBinding
import com.dranelix.android.base.databinding.ViewtagWishListDetailsInformationItemBinding
import com.dranelix.android.base.databinding.ViewtagWishListDetailsProductItemBinding
import com.dranelix.android.base.databinding.ViewtagWishListDetailsRecommendationsBinding
import com.dranelix.android.base.ui.base.viewholder.BaseListItemInputViewHolder
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.wishlist.details.presentation.models.WishListDetailsAdditionalActions
import com.dranelix.android.base.ui.wishlist.details.presentation.models.WishListDetailsDivider
import com.dranelix.android.base.ui.wishlist.details.presentation.models.WishListDetailsInformation
import com.dranelix.android.base.ui.wishlist.details.presentation.models.WishListDetailsProductSummary
import com.dranelix.android.base.ui.wishlist.details.presentation.models.WishListDetailsRecommendations
import com.dranelix.android.base.utils.extensions.designerNameLabel
import com.obrario.sdk.product.model.SkuSummary

class WishListDetailsProductSummaryViewHolder(
    override val binding: ViewtagWishListDetailsProductItemBinding
) : BaseListItemInputViewHolder<WishListDetailsProductSummary, SectionEvents>(binding) {

    /**
     * A blank or missing size or colour hides its view instead of leaving an empty line. The
     * description is always shown, and is empty when missing.
     */
    override fun bind(input: WishListDetailsProductSummary) = with(binding) {
        val sku = input.skuSummary
        wishlistProductDescriptionTextview.text = sku.shortDescription.orEmpty()
        wishlistProductSizeTextview.text = sku.size.orEmpty()
        wishlistProductSizeTextview.isVisible = !sku.size.isNullOrBlank()
        wishlistProductColorTextview.text = sku.colour.orEmpty()
        wishlistProductColorTextview.isVisible = !sku.colour.isNullOrBlank()
        // Only the first badge is shown.
        val badge = sku.badges.firstOrNull()?.label
        // If there are no badges, or the first badge has no label, the badge view is hidden.
        wishlistProductBadgeTextview.text = badge.orEmpty()
        wishlistProductBadgeTextview.isVisible = !badge.isNullOrBlank()
    }
}

class WishListDetailsAdditionalActionsViewHolder(
    override val binding: ViewtagWishListDetailsAdditionalButtonsItemBinding,
    override val handler: ViewHolderListener<SectionEvents>
) : BaseListItemInputViewHolder<WishListDetailsAdditionalActions, SectionEvents>(binding, handler) {

    override fun bind(input: WishListDetailsAdditionalActions) = with(binding) {
        // The list name is inserted into the title string resource.
        wishlistTitleTextView.text = root.context.getString(R.string.wish_list_details_list_title, input.wishListName)
        wishlistAddBagButton.showAction(R.string.wish_list_details_add_to_bag)
        wishlistPdpButton.showAction(R.string.wish_list_details_view_product)
        wishlistMoveButton.showAction(R.string.wish_list_details_move)
        wishlistRemoveButton.showAction(R.string.button_remove)
        // Lists that don't allow removal neither remove nor move the item.
        wishlistRemoveButton.isVisible = !input.isRemoveDisabled
        // Listeners are set again on each bind, replacing those from any earlier row this holder
        // showed. Each listener only sends an event, and the fragment decides what happens.
        wishlistAddBagButton.setOnClickListener { handler.handle(SectionEvents.AddToBag) }
        wishlistPdpButton.setOnClickListener { handler.handle(SectionEvents.OpenDetails) }
        wishlistMoveButton.setOnClickListener { handler.handle(SectionEvents.MoveToWishList) }
        wishlistRemoveButton.setOnClickListener { handler.handle(SectionEvents.RemoveFromWishList) }
    }
}

class WishListDetailsInformationViewHolder(
    override val binding: ViewtagWishListDetailsInformationItemBinding
) : BaseListItemInputViewHolder<WishListDetailsInformation, SectionEvents>(binding) {

    override fun bind(input: WishListDetailsInformation) = with(binding) {
        // The part number is always shown, formatted into its string resource.
        partNumberView.text = root.context.getString(R.string.wish_list_details_part_number, input.partNumber)
        // The date text is built only when a date exists. A blank date leaves the text empty, and
        // the next line hides the view.
        dateAddedView.text = input.dateAdded?.let { root.context.getString(R.string.wish_list_details_date_added, it) }.orEmpty()
        dateAddedView.isVisible = !input.dateAdded.isNullOrBlank()
    }
}

class WishListDetailsDividerViewHolder(
    override val binding: ViewtagWishListDetailsDividerItemBinding
) : BaseListItemInputViewHolder<WishListDetailsDivider, SectionEvents>(binding) {

    /**
     * The divider layout needs no data; its position matters only for diffing.
     */
    override fun bind(input: WishListDetailsDivider) = Unit
}

class WishListDetailsRecommendationsViewHolder(
    override val binding: ViewtagWishListDetailsRecommendationsBinding,
    override val handler: ViewHolderListener<SectionEvents>
) : BaseListItemInputViewHolder<WishListDetailsRecommendations, SectionEvents>(binding, handler) {

    override fun bind(input: WishListDetailsRecommendations) = with(binding) {
        wishlistRecommendationsTitleTextview.setText(input.title)
        // A new layout manager and adapter on every bind means that a rebind starts the carousel
        // at its first card.
        wishlistRecommendationsRecyclerview.layoutManager =
            LinearLayoutManager(root.context, LinearLayoutManager.HORIZONTAL, false)
        // A tap on a card wraps its sku in OpenRecommendation and sends it up. The fragment then
        // opens that product using its part and variant numbers.
        wishlistRecommendationsRecyclerview.adapter = ProductsAdapter(input.products) {
            handler.handle(SectionEvents.OpenRecommendation(it))
        }
    }

    /** The recommended products as carousel cards: designer and name; a tap opens the product. */
    private class ProductsAdapter(
        private val products: List<SkuSummary>,
        private val onClick: (SkuSummary) -> Unit
    ) : RecyclerView.Adapter<ProductsAdapter.Holder>() {

        class Holder(val binding: ViewtagCarouselProductItemBinding) : RecyclerView.ViewHolder(binding.root)

        /**
         * The product list is fixed for this adapter; new products come with the next bind's
         * adapter.
         */
        override fun getItemCount() = products.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ViewtagCarouselProductItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) = with(holder.binding) {
            val product = products[position]
            // A missing designer label or name is shown as empty text.
            carouselProductItemDesigner.text = product.designerNameLabel.orEmpty()
            carouselProductItemName.text = product.name.orEmpty()
            // The listener is set on every bind, so a recycled card reports the product now at its
            // position.
            carouselProductItemWrapper.setOnClickListener { onClick(product) }
        }
    }
}
