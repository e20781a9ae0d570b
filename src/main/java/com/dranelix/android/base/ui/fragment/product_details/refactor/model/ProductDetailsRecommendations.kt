/*
 * Models the recommendations section as an immutable value holding a recommendations key, the SKU
 * summaries, the locale, the country code and two feature flags. It inflates the recommendations
 * layout into a view holder that also receives the caller's event handler. Both comparison methods
 * use the generated equality over all six constructor properties.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.model

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dranelix.android.base.databinding.ItemProductDetailsRecommendationsBinding
import com.dranelix.android.base.ui.base.model.ListItem
import com.dranelix.android.base.ui.base.viewholder.ViewHolderHandlerActions
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.fragment.product_details.refactor.adapter.SectionViewType
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.SectionEvents
import com.dranelix.android.base.ui.fragment.product_details.refactor.viewholder.ProductRecommendationsViewHolder
import com.dranelix.android.base.utils.Recommendations
import com.obrario.sdk.product.model.SkuSummary
import java.util.Locale

data class ProductDetailsRecommendations(
    val key: Recommendations,
    val recommendations: @JvmSuppressWildcards List<SkuSummary>,
    val locale: Locale,
    val countryIso: String,
    val isNewPriceUIEnabled: Boolean,
    val isOmnibusEnabled: Boolean
) : ProductDetailsItem<ViewHolderListener<SectionEvents>>,
    ViewHolderHandlerActions<ProductRecommendationsViewHolder, ViewGroup, ViewHolderListener<SectionEvents>> {

    override val sectionViewType: SectionViewType = SectionViewType.Recommendations

    override fun createViewHolder(parent: ViewGroup, handler: ViewHolderListener<SectionEvents>): ProductRecommendationsViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemProductDetailsRecommendationsBinding.inflate(inflater, parent, false)
        // Only locale and countryIso are handed to the view holder alongside the handler; key,
        // recommendations and both flags are not passed here.
        return ProductRecommendationsViewHolder(binding, handler, locale, countryIso)
    }

    /**
     * Equality includes isNewPriceUIEnabled and isOmnibusEnabled, so toggling either flag on its
     * own marks the contents as changed.
     */
    override fun <ITEM : ListItem> hasTheSameContentsAs(newItem: ITEM): Boolean {
        return this == newItem
    }

    /**
     * Identity uses the same full equality, so a new key, a new country or any changed flag makes
     * this count as a different item rather than an update.
     */
    override fun <ITEM : ListItem> isTheSameItemAs(newItem: ITEM): Boolean {
        return this == newItem
    }
}
