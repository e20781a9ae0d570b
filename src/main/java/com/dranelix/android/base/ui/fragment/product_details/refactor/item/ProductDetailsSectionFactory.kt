/*
 * Builds the ordered list of section items for a product details screen, then provides helpers
 * that return changed copies of that list. create first trims the product's colours, then asks
 * each section factory in turn and appends the results in display order. Some sections are added
 * only when a brand check, a feature toggle, a visibility flag or a minimum count passes. The
 * apply, update and remove methods map over an existing list and rebuild only items of the
 * matching type, so callers must replace their list with the returned one. createPlaceholders
 * gives a skeleton list to show before details arrive.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.item

import javax.inject.Inject
import android.content.Context
import com.dranelix.android.base.ui.base.item.ItemFactory
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.designer.model.DesignerPreferenceState
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ProductDetailsButtons
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ProductDetailsGallery
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ProductDetailsItem
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ProductDetailsRecentProducts
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ProductDetailsRecommendations
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ProductDetailsShortDescription
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.SectionEvents
import com.dranelix.android.base.utils.extensions.orZero
import com.dranelix.api.client.core.env.Brand
import com.dranelix.core.utils.FeatureToggleUtils
import com.dranelix.domain.LocaleManager
import com.dranelix.android.base.utils.extensions.getSelectedColourPosition
import com.dranelix.domain.product.ConsideredProductHelper
import com.dranelix.android.base.utils.Recommendations
import com.dranelix.persistence.database.room.entity.CountryEntity
import com.dranelix.persistence.models.WishListSummary
import com.dranelix.persistence.settings.RecentProductsAppSetting
import com.obrario.sdk.product.model.Colour
import com.obrario.sdk.product.model.ProductDetails
import com.obrario.sdk.product.model.ProductSummary
import com.obrario.sdk.product.model.SkuSummary
import java.util.HashMap

class ProductDetailsSectionFactory @Inject constructor(
    private val galleryFactory: GalleryFactory,
    private val descriptionFactory: DescriptionFactory,
    private val shortDescriptionFactory: ShortDescriptionFactory,
    private val priceFactory: PriceFactory,
    private val coloursFactory: ColoursFactory,
    private val sizesFactory: SizesFactory,
    private val sizesInformationFactory: SizesInformationFactory,
    private val buttonsFactory: ButtonsFactory,
    private val shareFactory: ShareFactory,
    private val customerCareFactory: CustomerCareFactory,
    private val dividerFactory: DividerFactory,
    private val partNumberFactory: PartNumberFactory,
    private val tagsFactory: TagsFactory,
    private val contentFactory: ContentFactory,
    private val recommendationsFactory: RecommendationsFactory,
    private val recentProductsFactory: RecentProductsFactory,
    private val messageFactory: MessageFactory,
    private val consideredFactory: ConsideredFactory,
    private val localeManager: LocaleManager,
    private val recentProductsAppSetting: RecentProductsAppSetting,
    private val consideredProductHelper : ConsideredProductHelper,
    private val brand: Brand
) : ItemFactory<ProductDetails, List<ProductDetailsItem<ViewHolderListener<SectionEvents>>>> {

    /**
     * Every factory receives updatedInput with its filtered colours, so sections never see colours
     * dropped by filterColours.
     */
    fun create(
        productDetails: ProductDetails,
        context: Context,
        wishListSummary: WishListSummary?,
        isWishListEnabled: Boolean,
        recommendations: HashMap<Recommendations, List<SkuSummary>>,
        designerPreferences: List<String>,
        isDesignerFavouriteEnabled: Boolean,
        usesFavouriteAnimation: Boolean,
        account: CountryEntity? = null,
        pdpCheckoutShippingPriceInfo: Pair<String, Float>? = null
    ): List<ProductDetailsItem<ViewHolderListener<SectionEvents>>> {
        // The selected position is read from the unfiltered details, so it indexes the original
        // colour list that filterColours walks.
        val filteredColours = filterColours(productDetails.colours, productDetails.getSelectedColourPosition())
        // The copy changes only colours; all other fields are the same as productDetails.
        val updatedInput = productDetails.copy(colours = filteredColours)

        // The order of the += steps below is the order of sections in the returned list.
        val items: MutableList<ProductDetailsItem<ViewHolderListener<SectionEvents>>> = mutableListOf()

        // plusAssign accepts either one item or an Iterable; iterable results such as
        // recommendations are appended entry by entry.
        items += galleryFactory.create(updatedInput, recommendations)
        items += shortDescriptionFactory.create(updatedInput, designerPreferences, isDesignerFavouriteEnabled, usesFavouriteAnimation)
        items += priceFactory.create(input = updatedInput, priceInfo =  pdpCheckoutShippingPriceInfo)
        items += descriptionFactory.create(updatedInput)
        items += messageFactory.createEipMessage(input = updatedInput)
        items += messageFactory.createStaffMessage(input = updatedInput)
        // Expert advice items from customerCareFactory appear at three separate points in the
        // list: here, after the buttons, and in the tiered block further down.
        items += customerCareFactory.createUnbuyableExpertAdvice(updatedInput, account)
        items += coloursFactory.create(updatedInput)
        items += sizesFactory.create(updatedInput, countryEntity = account)
        items += sizesInformationFactory.create(input = updatedInput)
        items += buttonsFactory.create(updatedInput, wishListSummary, isWishListEnabled)
        items += customerCareFactory.createHighPriceExpertAdvice(updatedInput, account)
        items += messageFactory.createProductMessage(input = updatedInput, countryEntity = account)
        items += dividerFactory.create()
        items += shareFactory.create(input = updatedInput)
        items += contentFactory.createWhyWeLoveIt(updatedInput)
        items += contentFactory.createDetails(updatedInput)
        items += contentFactory.createSizeAndFit(input = updatedInput, account = account)
        // With no account the safe call yields null before orZero is applied to the return window.
        items += contentFactory.createDeliveryAndReturns(updatedInput, context, account?.returnWindow.orZero())

        // Both conditions must hold; brand.isTon is read only when the considered attribute is
        // present. The unfiltered productDetails is passed, which has the same attributes as
        // updatedInput.
        if (consideredProductHelper.hasConsideredAttribute(attributes = productDetails.attributes) &&
            brand.isTon) {
            items += consideredFactory.create(productDetails)
        }

        items += partNumberFactory.create(updatedInput)

        // All three items are built even if none is shown; only the visibility check decides
        // whether they and their divider are added.
        val expertAdvice = customerCareFactory.createTieredExpertAdvice(updatedInput, account)
        val customerCare = customerCareFactory.createCustomerCare(updatedInput, account)
        val guestExpertAdvice = customerCareFactory.createGuestExpertAdvice(updatedInput, account)
        // If all three are hidden, none of them is added, and neither is the divider; if any one
        // is visible, all three are added together.
        if (expertAdvice.isVisible || customerCare.isVisible || guestExpertAdvice.isVisible) {
            items += dividerFactory.create()
            items += expertAdvice
            items += customerCare
            items += guestExpertAdvice
        }

        items += tagsFactory.create(input = updatedInput)
        items += recommendationsFactory.create(recommendations)
        // The stored list is used only when every entry is a ProductSummary, otherwise it is ignored
        @Suppress("UNCHECKED_CAST")
        val recentProducts = recentProductsAppSetting.products
            .takeIf { products -> products.all { it is ProductSummary } } as List<ProductSummary>? ?: emptyList()
        // A null country ISO is passed when there is no account. The section also needs at least 4
        // recent products; with 3 it is left out entirely.
        if (FeatureToggleUtils.isRecentlyViewedEnabled(account?.countryIso) &&
                recentProducts.size >= 4) {
            // This divider is created with isUniversal set to false, unlike the earlier dividers.
            items += dividerFactory.create(isUniversal = false)
            items += recentProductsFactory.create(locale = localeManager.currencyLocale, recentProducts = recentProducts)
        }

        return items
    }

    /**
     * listOfNotNull drops the gallery placeholder when it is hidden. The remaining placeholders
     * follow the same relative order as their sections in create.
     */
    fun createPlaceholders(isGalleryHidden: Boolean, isDesignerFavourite: Boolean): List<ProductDetailsItem<ViewHolderListener<SectionEvents>>> = listOfNotNull(
        if (isGalleryHidden) null else galleryFactory.createPlaceholder(),
        shortDescriptionFactory.createPlaceholder(isDesignerFavourite),
        priceFactory.createPlaceholder(),
        descriptionFactory.createPlaceholder(),
        sizesFactory.createPlaceholder(),
        buttonsFactory.createPlaceholder()
    )

    /**
     * Returns every recommendations item in the list, not just the first, since create can append
     * several.
     */
    fun getRecommendations(details: List<ProductDetailsItem<ViewHolderListener<SectionEvents>>>): List<ProductDetailsRecommendations> = details.filterIsInstance(ProductDetailsRecommendations::class.java)

    /**
     * Takes the first short description item and picks the entry at its selected colour position.
     * Returns null when there is no such item, when its list is null, or when the position is out
     * of range.
     */
    fun getShortDescription(
            details: List<ProductDetailsItem<ViewHolderListener<SectionEvents>>>): ProductDetailsShortDescription.ShortDescription? = details.filterIsInstance(ProductDetailsShortDescription::class.java)
            .firstOrNull()?.let { it.shortDescriptions?.getOrNull(it.selectedColourPosition) }

    /**
     * Returns a new list without any recent products item; all other items keep their order.
     */
    fun removeRecentProductsSection(
        details: List<ProductDetailsItem<ViewHolderListener<SectionEvents>>>
    ): List<ProductDetailsItem<ViewHolderListener<SectionEvents>>> = details.filter{it !is ProductDetailsRecentProducts}

    /**
     * Each short description item is rebuilt with only the designer preference state replaced. The
     * currency locale is read afresh from localeManager rather than copied from the old item.
     */
    fun updateDesignerFavourite(details: List<ProductDetailsItem<ViewHolderListener<SectionEvents>>>,
                                designerPreferenceState: DesignerPreferenceState): List<ProductDetailsItem<ViewHolderListener<SectionEvents>>> = details.map {
        if (it is ProductDetailsShortDescription) {
            // Every entry keeps its other eight fields unchanged; only the fourth argument takes
            // the new state.
            it.shortDescriptions.map { shortDescription ->
                ProductDetailsShortDescription.ShortDescription(
                        shortDescription.description,
                        shortDescription.designerName,
                        shortDescription.designerIdentifier,
                        designerPreferenceState,
                        shortDescription.usesFavouriteAnimation,
                        shortDescription.pdpDesignerFavouriteEnabled,
                        shortDescription.badge,
                        shortDescription.currentPrice,
                        shortDescription.category)
            }.let { updatedDescriptions ->
                ProductDetailsShortDescription(
                    updatedDescriptions,
                    it.selectedColourPosition,
                    it.selectedSizePosition,
                    localeManager.currencyLocale
                )
            }
        } else it
    }

    /**
     * Items implementing ColourSelection produce their own updated copy through setSelectedColour;
     * all other items are returned unchanged.
     */
    fun applyColourSelection(details: List<ProductDetailsItem<ViewHolderListener<SectionEvents>>>, selectedColour: Int): List<ProductDetailsItem<ViewHolderListener<SectionEvents>>> = details.map {
        if (it is ColourSelection) it.setSelectedColour(selectedColour) else it
    }

    fun applyGalleryColumn(details: List<ProductDetailsItem<ViewHolderListener<SectionEvents>>>, galleryColumn: Boolean): List<ProductDetailsItem<ViewHolderListener<SectionEvents>>> = details.map {
        // Copies six gallery fields, sets the column flag from galleryColumn, and passes true as
        // the final argument.
        if (it is ProductDetailsGallery) ProductDetailsGallery(
            it.galleries,
            it.selectedColourPosition,
            it.hasWearItWithRecommendations,
            it.hasYouMayAlsoLikeRecommendations,
            it.isLuxuryWatch,
            it.galleryViewPosition,
            galleryColumn,
            true
        ) else it
    }

    fun applyGalleryPosition(details: List<ProductDetailsItem<ViewHolderListener<SectionEvents>>>, galleryPosition: Int): List<ProductDetailsItem<ViewHolderListener<SectionEvents>>> = details.map {
        if (it is ProductDetailsGallery){
            // Only six arguments are passed, so the parameters after galleryViewPosition take the
            // constructor's defaults instead of the old item's values.
            ProductDetailsGallery(
                it.galleries,
                it.selectedColourPosition,
                it.hasWearItWithRecommendations,
                it.hasYouMayAlsoLikeRecommendations,
                it.isLuxuryWatch,
                galleryPosition
            )
        } else it
    }

    /**
     * Items implementing SizeSelection update themselves through setSelectedSize; all other items
     * pass through unchanged.
     */
    fun applySizeSelection(details: List<ProductDetailsItem<ViewHolderListener<SectionEvents>>>, selectedSize: Int): List<ProductDetailsItem<ViewHolderListener<SectionEvents>>> = details.map {
        if (it is SizeSelection) it.setSelectedSize(selectedSize) else it
    }

    fun applyWishListSelection(details: List<ProductDetailsItem<ViewHolderListener<SectionEvents>>>, selectedWishList: WishListSummary): List<ProductDetailsItem<ViewHolderListener<SectionEvents>>> = details.map {
        if (it is ProductDetailsButtons) {
            // Every button in the item gets the same selectedWishList; other button fields are
            // copied as they are.
            it.copy(
                buttons = it.buttons.map { button -> button.copy(selectedWishList = selectedWishList) }
            )
        } else it
    }

    /**
     * Builds a new list and leaves the input untouched; an empty input gives an empty result.
     */
    private fun filterColours(colours: List<Colour>, selectedColour: Int): List<Colour> {
        val filteredColours = mutableListOf<Colour>()

        // && binds tighter than ||, so a colour is kept if it is displayable, visible and buyable,
        // or if it sits at the selected index. Example: colours [A unbuyable, B, C] with selected
        // 0 give [A, B, C]; with selected 1 they give [B, C].
        colours.forEachIndexed { index, colour ->
            if (colour.isDisplayable && colour.visible && colour.isBuyable || index == selectedColour) filteredColours += colour
        }

        return filteredColours
    }

}
