/*
 * Builds the list of section items for the product details screen from one ProductDetails, handing
 * each section to an injected per-section factory. create first narrows the product's colours,
 * then passes that narrowed copy to every factory and appends the recommendation items at the end.
 * applyColourSelection and applySizeSelection rework an already built list rather than rebuilding
 * it. createPlaceholders gives a list holding only ProductDetailsPlaceholders, and
 * getRecommendations pulls the recommendation items back out of a built list.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.item

import javax.inject.Inject
import com.dranelix.android.base.ui.base.item.ItemFactory
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ProductDetailsItem
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ProductDetailsPlaceholders
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ProductDetailsPrice
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ProductDetailsRecommendations
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.SectionEvents
import com.dranelix.android.base.utils.Recommendations
import com.dranelix.android.base.utils.extensions.getSelectedColourPosition
import com.dranelix.android.base.utils.extensions.orZero
import com.dranelix.core.utils.ApplicationUtils
import com.dranelix.persistence.database.room.entity.CountryEntity
import com.obrario.sdk.product.model.Colour
import com.obrario.sdk.product.model.ProductDetails
import com.obrario.sdk.product.model.SkuSummary

import java.util.HashMap

class ProductDetailsFactory @Inject constructor(
    private val galleryFactory: GalleryFactory,
    private val descriptionFactory: DescriptionFactory,
    private val eipMessageFactory: EipMessageFactory,
    private val shortDescriptionFactory: ShortDescriptionFactory,
    private val priceFactory: PriceFactory,
    private val coloursFactory: ColoursFactory,
    private val sizesFactory: SizesFactory,
    private val sizesInformationFactory: SizesInformationFactory,
    private val buttonsFactory: ButtonsFactory,
    private val shareFactory: ShareFactory,
    private val customerCareFactory: CustomerCareFactory,
    private val partNumberFactory: PartNumberFactory,
    private val tagsFactory: TagsFactory,
    private val contentFactory: ContentFactory,
    private val recommendationsFactory: RecommendationsFactory,
    private val messageFactory: MessageFactory
) : ItemFactory<ProductDetails, List<ProductDetailsItem<ViewHolderListener<SectionEvents>>>> {

    fun create(
        productDetails: ProductDetails,
        recommendations: HashMap<Recommendations, List<SkuSummary>>,
        storeAvailability: CountryEntity? = null,
        priceRange: Pair<String, Float>? = null
    ): List<ProductDetailsItem<ViewHolderListener<SectionEvents>>> {

        // Every section receives the copy with filtered colours, never the original. The selected
        // position comes from the original list, so it can point elsewhere in the copy: with
        // colours [hidden A, shown B, shown C] and C selected at index 2, the copy is [B, C] and C
        // sits at index 1.
        return productDetails.copy(
            colours = filterColours(
                productDetails.colours,
                productDetails.getSelectedColourPosition()
            )
        ).let {
            // The share section now builds its own content from the product, without this price.
            val price = priceFactory.create(it, priceRange)
            // The 20 fixed entries each come from one factory call, so the list length is 20 plus
            // the number of recommendation items, which the spread operator adds as separate
            // entries at the end.
            listOf(
                eipMessageFactory.create(it),
                galleryFactory.create(it, recommendations),
                shortDescriptionFactory.create(it, emptyList(), false, false),
                price,
                descriptionFactory.create(it),
                customerCareFactory.createUnbuyableExpertAdvice(it, storeAvailability),
                coloursFactory.create(it),
                sizesFactory.create(it, storeAvailability),
                sizesInformationFactory.create(it),
                buttonsFactory.create(it, null, false),
                messageFactory.createProductMessage(it, storeAvailability),
                shareFactory.create(it),
                contentFactory.createWhyWeLoveIt(it),
                contentFactory.createDetails(it),
                contentFactory.createSizeAndFit(it, storeAvailability),
                contentFactory.createDeliveryAndReturns(it, ApplicationUtils.appContext, storeAvailability?.returnWindow.orZero()),
                partNumberFactory.create(it),
                customerCareFactory.createTieredExpertAdvice(it, storeAvailability),
                customerCareFactory.createCustomerCare(it, storeAvailability),
                tagsFactory.create(it),
                *recommendationsFactory.create(recommendations).toTypedArray()
            )
        }
    }

    /**
     * Reapplies a colour choice without calling the section factories again. Each ColourSelection
     * item is replaced by the result of its setSelectedColour, every other item is kept as the
     * same instance, and the order and length of the list stay as given.
     */
    fun applyColourSelection(
        details: List<ProductDetailsItem<ViewHolderListener<SectionEvents>>>,
        selectedColourIndex: Int
    ): List<ProductDetailsItem<ViewHolderListener<SectionEvents>>> = details.map {
        when (it) {
            is ColourSelection -> it.setSelectedColour(selectedColourIndex)
            else -> it
        }
    }

    /**
     * Works like applyColourSelection, but only SizeSelection items receive the new size and all
     * others pass through unchanged.
     */
    fun applySizeSelection(
        details: List<ProductDetailsItem<ViewHolderListener<SectionEvents>>>,
        selectedSize: Int
    ): List<ProductDetailsItem<ViewHolderListener<SectionEvents>>> = details.map {
        when (it) {
            is SizeSelection -> it.setSelectedSize(selectedSize)
            else -> it
        }
    }

    fun createPlaceholders() : List<ProductDetailsItem<ViewHolderListener<SectionEvents>>> {
        return listOf(ProductDetailsPlaceholders)
    }

    /**
     * Returns the recommendation items in their list order, or an empty list when the list
     * contains none.
     */
    fun getRecommendations(details: List<ProductDetailsItem<ViewHolderListener<SectionEvents>>>) : List<ProductDetailsRecommendations> {
        return details.filterIsInstance<ProductDetailsRecommendations>()
    }

    // Keeps displayable, visible colours plus the currently selected one
    private fun filterColours(colours: List<Colour>, selectedColourIndex: Int) : List<Colour> {
        // A colour stays when it is both displayable and visible, or when its index equals the
        // selected index. Because && binds tighter than ||, the selected colour survives even when
        // it is hidden. With [hidden, shown, shown] and index 0 selected, all three stay; a
        // negative index keeps only the visible, displayable ones.
        return colours.filterIndexed {
                i, colour -> colour.isDisplayable && colour.visible || i == selectedColourIndex
        }
    }
}
