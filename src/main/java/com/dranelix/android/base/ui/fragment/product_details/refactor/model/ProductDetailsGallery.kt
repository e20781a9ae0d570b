/*
 * Holds the gallery section as an immutable item: one Gallery per colour, the selected index, the
 * recommendation and watch flags, and optional view state for position and column layout. A colour
 * change produces a copy. The diff hooks then report a change of colour alone as a payload, so the
 * view holder can move to the new gallery instead of rebinding in full. The view holder is given
 * the lifecycle found in the parent's view tree.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.model

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.dranelix.android.base.databinding.ItemProductDetailsGalleryBinding
import com.dranelix.android.base.ui.base.model.ListItem
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.fragment.product_details.refactor.adapter.SectionViewType
import com.dranelix.android.base.ui.fragment.product_details.refactor.item.ColourSelection
import com.dranelix.android.base.ui.base.viewholder.ViewHolderHandlerActions
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.SectionEvents
import com.dranelix.android.base.ui.fragment.product_details.refactor.viewholder.ProductGalleryViewHolder
import com.obrario.sdk.product.model.Colour
import com.obrario.sdk.product.model.MasterCategory

/**
 * The product's image gallery: one gallery per colour, the one of the selected colour shown.
 */
data class ProductDetailsGallery(
    val galleries: List<Gallery>,
    val selectedColourPosition: Int,
    val hasWearItWithRecommendations: Boolean,
    val hasYouMayAlsoLikeRecommendations: Boolean,
    val isLuxuryWatch: Boolean,
    val galleryViewPosition: Int? = null,
    val galleryColumn: Boolean = false,
    val galleryColumnChanged: Boolean = false
) : ProductDetailsItem<ViewHolderListener<SectionEvents>>, ColourSelection,
    ViewHolderHandlerActions<ProductGalleryViewHolder, ViewGroup, ViewHolderListener<SectionEvents>> {

    /**
     * Pairs one colour with the product's master category; either may be null.
     */
    data class Gallery(val colour: Colour?, val masterCategory: MasterCategory?)

    override val sectionViewType: SectionViewType = SectionViewType.Gallery

    /**
     * Copies with only the index changed, which is exactly the case getChangePayload turns into a
     * payload.
     */
    override fun setSelectedColour(selectedColour: Int): ProductDetailsItem<ViewHolderListener<SectionEvents>> =
        copy(selectedColourPosition = selectedColour)

    /** The gallery follows the lifecycle of the screen holding the list. */
    override fun createViewHolder(view: ViewGroup, handler: ViewHolderListener<SectionEvents>): ProductGalleryViewHolder =
        ProductGalleryViewHolder(
            ItemProductDetailsGalleryBinding.inflate(LayoutInflater.from(view.context), view, false),
            handler,
            view.findViewTreeLifecycleOwner()!!.lifecycle
        )

    /**
     * Any gallery item matches any other, so every update arrives as a content change on one row.
     */
    override fun <ITEM : ListItem> isTheSameItemAs(newItem: ITEM): Boolean = newItem is ProductDetailsGallery

    /**
     * Equality covers every field, view state included. When contents differ, the payload is the
     * new index only if selectedColourPosition is the sole difference. For example, moving from
     * colour 0 to 2 gives 2, while also toggling galleryColumn gives null.
     */
    override fun <ITEM : ListItem> hasTheSameContentsAs(newItem: ITEM): Boolean = this == newItem

    /** A change of colour alone is told to the view holder as the new gallery's index. */
    override fun <ITEM : ListItem> getChangePayload(newItem: ITEM): Any? =
        (newItem as? ProductDetailsGallery)
            ?.takeIf { it.copy(selectedColourPosition = selectedColourPosition) == this }
            ?.selectedColourPosition
}
