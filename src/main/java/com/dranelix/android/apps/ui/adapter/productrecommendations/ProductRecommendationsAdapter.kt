/*
 * Shows a nullable list of SKU summaries as product carousel cards in a RecyclerView.
 * onCreateViewHolder inflates a card binding and gives every holder the same click listener.
 * onBindViewHolder looks up the summary for the position and passes it on, together with the
 * recommendation id, locale, country code and display flags fixed at construction. A null list
 * simply yields no rows.
 */
package com.dranelix.android.apps.ui.adapter.productrecommendations

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.databinding.ViewtagCarouselProductItemBinding
import com.dranelix.android.base.ui.adapter.event.FeaturedEvents
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.viewtag.event.CarouselProductItemViewHolder
import com.dranelix.android.apps.utils.RecyclerViewUtil
import com.dranelix.android.apps.utils.extensions.orZero
import com.dranelix.android.base.utils.Recommendations
import com.obrario.sdk.product.model.SkuSummary
import java.util.Locale

class ProductRecommendationsAdapter(
        private val recommendationId: Recommendations,
        private val recommendations: List<SkuSummary>? = null,
        private val clickCallbacks: ViewHolderListener<FeaturedEvents>,
        private val locale: Locale,
        private val showExtraProductFields: Boolean = false,
        private val countryIso: String = "",
        private val isNewPriceUIEnabled: Boolean = false,
        private val isOmnibusEnabled: Boolean = false
) : RecyclerView.Adapter<CarouselProductItemViewHolder>() {

    /**
     * A null list counts as zero items, so no binding happens without data.
     */
    override fun getItemCount() = recommendations?.size.orZero()
    /**
     * RecyclerView binds only positions below getItemCount, so this runs only when the list is
     * non-null and the position is in range.
     */
    private fun getRecommendation(position: Int): SkuSummary = RecyclerViewUtil.getItem(recommendations, position)
    override fun onBindViewHolder(holder: CarouselProductItemViewHolder, position: Int) {
        val recommendation = getRecommendation(position)
        // Every card gets the same flags, so changing how one card shows prices means building a
        // new adapter.
        holder.bindSkuItemViewHolder(
            recommendations = recommendationId,
            sku = recommendation,
            locale = locale,
            showExtraProductFields = showExtraProductFields,
            isNewPriceUIEnabled = isNewPriceUIEnabled,
            isOmnibusEnabled = isOmnibusEnabled,
            countryIso = countryIso
        )
    }

    /**
     * Despite its name, the second argument RecyclerView passes here is the view type. There is
     * only one row layout, so it is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, position: Int): CarouselProductItemViewHolder {
        val binding = ViewtagCarouselProductItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CarouselProductItemViewHolder(binding, clickCallbacks)
    }
}
