/*
 * Lists recommended products. Each row is a ProductSummariesViewHolder bound with a SkuSummary and
 * the device's default locale, and a tap reports that SkuSummary back through
 * onRecommendationClick. A null recommendation list leaves the adapter empty.
 */
package com.dranelix.android.base.ui.adapter.product_recommendations

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.viewtag.product_list.ProductSummariesViewHolder
import com.dranelix.android.base.utils.RecyclerViewUtil
import com.dranelix.android.base.utils.extensions.orZero
import com.obrario.sdk.product.model.SkuSummary
import java.util.Locale

class ProductDetailsRecommendationsAdapter(private var recommendations: List<SkuSummary>? = null,
	private val onRecommendationClick: (SkuSummary) -> Unit) : RecyclerView.Adapter<ProductSummariesViewHolder>() {

	/**
	 * The cast to SkuSummary throws if RecyclerViewUtil.getItem returns null or another type.
	 */
	private fun getRecommendation(position: Int) = RecyclerViewUtil.getItem(recommendations, position) as SkuSummary

	override fun getItemCount() = recommendations?.size.orZero()

	override fun onBindViewHolder(holder: ProductSummariesViewHolder, position: Int) {
		val recommendation = getRecommendation(position)
		holder.bindViewHolder(recommendation, Locale.getDefault())
		// The listener is replaced on every bind, so a recycled row reports the item it currently
		// shows.
		holder.itemView.setOnClickListener { onRecommendationClick(recommendation) }
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
		ProductSummariesViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.viewtag_product_list_item, parent, false))
}
