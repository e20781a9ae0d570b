package com.dranelix.android.base.ui.fragment.product_details.refactor.viewholder

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.ItemProductDetailsRecommendationsBinding
import com.dranelix.android.base.ui.adapter.product_recommendations.ProductDetailsRecommendationsAdapter
import com.dranelix.android.base.ui.base.viewholder.BaseListItemInputViewHolder
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.OpenProductDetailsSource
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ProductDetailsRecommendations
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.OpenProductDetails
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.SectionEvents
import com.dranelix.android.base.ui.view.SimpleSnapHelper
import com.dranelix.android.base.utils.Recommendations
import com.dranelix.android.base.utils.extensions.convertToAnalyticsItem
import com.dranelix.android.base.utils.extensions.getDesignerNameLabel
import java.util.Locale

/**
 * A recommendations list of the product page: its title and a carousel of the products; a tap
 * opens the product, reported as coming from this list. The rows format their prices in the
 * user's own locale, so [locale] and [countryIso] (the page's) are not needed to draw them.
 */
@Suppress("UNUSED_PARAMETER")
class ProductRecommendationsViewHolder(
    override val binding: ItemProductDetailsRecommendationsBinding,
    override val handler: ViewHolderListener<SectionEvents>,
    locale: Locale,
    countryIso: String
) : BaseListItemInputViewHolder<ProductDetailsRecommendations, SectionEvents>(binding, handler) {

    override fun bind(input: ProductDetailsRecommendations) {
        val view = binding.recommendations
        view.title.setText(
            if (input.key == Recommendations.WEAR_IT_WITH) R.string.recommendations_outfit_title
            else R.string.recommendations_you_may_also_like_title
        )
        view.recyclerView.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = ProductDetailsRecommendationsAdapter(input.recommendations) { summary ->
                this@ProductRecommendationsViewHolder.handler.handle(
                    OpenProductDetails(
                        partNumber = summary.partNumber,
                        designerName = summary.getDesignerNameLabel().orEmpty(),
                        analyticsItem = summary.convertToAnalyticsItem(input.recommendations.indexOf(summary), isRecommendation = true),
                        recommendationId = input.key,
                        source = OpenProductDetailsSource.RECOMMENDATION
                    )
                )
            }
            // A snap helper refuses a list that already has a fling listener, so a rebound row
            // drops the old one first.
            onFlingListener = null
            SimpleSnapHelper().attachToRecyclerView(this)
        }
    }
}
