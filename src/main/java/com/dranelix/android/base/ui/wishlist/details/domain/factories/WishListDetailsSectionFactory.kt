/*
 * Builds the rows of the wish list item details sheet from one wish list item, the recommendations
 * fetched for it, and the name and type of the list holding it. Rows are appended in order to one
 * mutable list. Each divider takes the list's size at the moment it is added as its position, so
 * the two dividers of one build always carry different numbers, which keeps them apart when the
 * adapter diffs lists.
 */
package com.dranelix.android.base.ui.wishlist.details.domain.factories

import com.dranelix.android.base.R
import com.dranelix.android.base.ui.base.model.ListItem
import com.dranelix.android.base.ui.wishlist.details.presentation.models.WishListDetailsAdditionalActions
import com.dranelix.android.base.ui.wishlist.details.presentation.models.WishListDetailsDivider
import com.dranelix.android.base.ui.wishlist.details.presentation.models.WishListDetailsInformation
import com.dranelix.android.base.ui.wishlist.details.presentation.models.WishListDetailsProductSummary
import com.dranelix.android.base.ui.wishlist.details.presentation.models.WishListDetailsRecommendations
import com.dranelix.android.base.utils.Recommendations
import com.dranelix.persistence.models.WishListType
import com.dranelix.persistence.models.isRemoveDisabled
import com.obrario.sdk.product.model.SkuSummary
import com.obrario.sdk.wishlist.model.WishListItem
import javax.inject.Inject

/**
 * The sections of the wish list item details, top to bottom: the product, its buttons, the list it
 * is in with its actions, its information, then each recommendation list that has products.
 */
class WishListDetailsSectionFactory @Inject constructor(private val buttonsFactory: ButtonsFactory) {

    operator fun invoke(
        item: WishListItem,
        recommendations: Map<Recommendations, List<SkuSummary>>,
        wishListName: String,
        type: WishListType
    ): List<ListItem> {
        val sections = mutableListOf<ListItem>()
        // A missing sku summary drops the product row rather than failing, and the list then
        // starts with the buttons.
        item.skuSummary?.let { sections += WishListDetailsProductSummary(it) }
        sections += buttonsFactory.create()
        // The position depends on how many rows came before. For example, with a product row and a
        // single buttons row, this divider gets 2 and the next one gets 4.
        sections += WishListDetailsDivider(sections.size)
        sections += WishListDetailsAdditionalActions(wishListName, type.isRemoveDisabled())
        sections += WishListDetailsDivider(sections.size)
        sections += WishListDetailsInformation(item.partNumber, item.dateAdded)
        // Outfit recommendations always come before "you may also like", whatever the map's order.
        // A kind that is missing from the map or maps to an empty list adds no row, and any other
        // keys in the map are ignored.
        listOf(
            Recommendations.WEAR_IT_WITH to R.string.recommendations_outfit_title,
            Recommendations.YOU_MAY_ALSO_LIKE to R.string.recommendations_you_may_also_like_title
        ).forEach { (kind, title) ->
            recommendations[kind]?.takeIf { it.isNotEmpty() }?.let {
                sections += WishListDetailsRecommendations(title, it)
            }
        }
        return sections
    }
}
