package com.dranelix.android.base.ui.fragment.product_details.refactor.model

import com.dranelix.android.base.ui.base.item.ModelMapper
import com.dranelix.android.base.utils.extensions.getSelectedColour
import com.dranelix.android.base.utils.extensions.getSelectedColourPosition
import com.dranelix.android.base.utils.extensions.getSelectedSkuPosition
import com.dranelix.android.base.utils.extensions.isAttributeUnbuyable
import com.dranelix.api.client.core.env.Brand
import com.dranelix.persistence.models.WishListSummary
import com.dranelix.persistence.session.AppSessionStore
import com.obrario.sdk.product.model.ProductDetails
import javax.inject.Inject

/**
 * The buttons section, one entry per colour: bag and wish list buttons work for a buyable colour
 * that is not sold only through a personal shopper; the bag button shows for the sizes that can be
 * bought; a signed-in user with several wish lists gets the list selector, the chosen list given.
 */
@Suppress("UNUSED_PARAMETER")
class ButtonsModelMapper @Inject constructor(private val appSessionStore: AppSessionStore, brand: Brand) : ModelMapper {

    fun get(details: ProductDetails, wishListSummary: WishListSummary?, isWishListEnabled: Boolean): ProductDetailsButtons {
        val isWishListExtensionEnabled = isWishListEnabled && appSessionStore.isUserAuthenticated()
        val buttons = details.colours.map { colour ->
            ProductDetailsButtons.Buttons(
                isEnabled = colour.isBuyable && !colour.isAttributeUnbuyable(),
                isAddToBagVisible = colour.skus.map { it.isBuyable && !it.soldOutOnline },
                isWishListExtensionEnabled = isWishListExtensionEnabled,
                selectedWishList = wishListSummary
            )
        }
        return ProductDetailsButtons(buttons, details.getSelectedColourPosition(), details.getSelectedColour().getSelectedSkuPosition())
    }
}
