/*
 * Builds the title section with one entry per colour of the product. Designer favourite state is
 * worked out once and copied into every entry. Each colour gets its own description, badge and
 * price. The selected colour, selected SKU position and currency locale are added last.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.model

import com.dranelix.android.base.ui.base.item.ModelMapper
import com.dranelix.android.base.ui.designer.model.DesignerPreferenceState
import com.dranelix.android.base.utils.PriceNewFormatter
import com.dranelix.android.base.utils.extensions.getSelectedColour
import com.dranelix.android.base.utils.extensions.getSelectedColourPosition
import com.dranelix.android.base.utils.extensions.getSelectedSkuPosition
import com.dranelix.domain.LocaleManager
import com.dranelix.domain.extensions.getDesignerNameLabel
import com.dranelix.domain.extensions.getShortDescription
import com.obrario.sdk.product.model.ProductDetails
import javax.inject.Inject

/**
 * The title section, one entry per colour: the product's name and designer, whether the designer
 * is among the user's favourites ([designerPreferences] holds their identifiers), the colour's
 * first badge, its price and the product's category.
 */
class ShortDescriptionModelMapper @Inject constructor(private val localeManager: LocaleManager) : ModelMapper {

    /**
     * designerPreferences holds the identifiers of favourite designers; the two flags are copied
     * unchanged into every entry.
     */
    fun get(
        details: ProductDetails,
        designerPreferences: List<String>,
        isDesignerFavouriteEnabled: Boolean,
        usesFavouriteAnimation: Boolean
    ): ProductDetailsShortDescription {
        val designerIdentifier = details.designerIdentifier.orEmpty()
        // Computed once for all colours; a missing designer identifier is never treated as a
        // favourite.
        val preferenceState = DesignerPreferenceState.of(designerIdentifier.isNotEmpty() && designerPreferences.contains(designerIdentifier))
        // One entry per colour, in the product's colour order, so an entry's index matches the
        // colour position.
        val descriptions = details.colours.map { colour ->
            ProductDetailsShortDescription.ShortDescription(
                description = details.getShortDescription(colour),
                designerName = details.getDesignerNameLabel().orEmpty(),
                designerIdentifier = designerIdentifier,
                designerPreferenceState = preferenceState,
                usesFavouriteAnimation = usesFavouriteAnimation,
                pdpDesignerFavouriteEnabled = isDesignerFavouriteEnabled,
                badge = colour.badges.firstOrNull()?.label?.takeIf { it.isNotBlank() },
                currentPrice = (colour.price ?: details.pricing)?.let {
                    // The colour's own price wins over the product pricing, and with neither the
                    // price is null. The amount is converted to Int before it is formatted with
                    // its divisor and currency.
                    PriceNewFormatter.formatPrice(it.amount.toInt(), it.divisor, PriceNewFormatter.getCurrency(it.currency))
                },
                category = details.masterCategory?.label?.takeIf { it.isNotBlank() }
            )
        }
        // The selected positions come from the product's current selection, so the title opens on
        // the colour and size already chosen.
        return ProductDetailsShortDescription(
            descriptions,
            details.getSelectedColourPosition(),
            details.getSelectedColour().getSelectedSkuPosition(),
            localeManager.currencyLocale
        )
    }
}
