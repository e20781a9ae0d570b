/*
 * Shows SKU size rows for a product, each labelled with its size plus stock text when there is
 * any. The selected and recommended rows are fixed by position at construction, and a position
 * outside the list marks no row. Taps report the row's position through onSelectSku.
 */
package com.dranelix.android.base.ui.adapter.product_sizes

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.databinding.ViewtagSkuSelectorItemBinding
import com.dranelix.android.base.ui.viewtag.product_sizes.SkuItemViewHolder
import com.dranelix.android.base.utils.StringUtils
import com.dranelix.android.base.utils.extensions.StringExtensions
import com.dranelix.api.client.lad.pojo.product.Sku

class LegacySkuSelectorAdapter(private val skus: List<Sku>,
	private val selectedSkuPosition: Int,
	private val recommendedSkuPosition: Int,
	private val onSelectSku: (Int) -> Unit) : RecyclerView.Adapter<SkuItemViewHolder>() {

	private fun getDisplaySize(sku: Sku): String {
		val stockLevel = StringUtils.getRightStockLevel(sku.stockLevel)

		// For example, size "M" with stock text "X" shows "M - X", and with no stock text it shows
		// just "M".
		return if (StringExtensions.isNotNullOrEmpty(stockLevel)) "${sku.displaySize} - $stockLevel" else sku.displaySize
	}

	private fun isSelectedSku(position: Int) = position == selectedSkuPosition

	private fun isRecommendedSku(position: Int) = position == recommendedSkuPosition

	override fun getItemCount() = skus.size

	override fun onBindViewHolder(holder: SkuItemViewHolder, position: Int) {
		val isSelected = isSelectedSku(position)
		// The third argument to onBind is whether this row is the recommended position, not a
		// stock check.
		val isAvailable = isRecommendedSku(position)
		holder.onBind(getDisplaySize(skus[position]), isSelected, isAvailable)
		holder.itemView.setOnClickListener { onSelectSku(position) }
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
		SkuItemViewHolder(ViewtagSkuSelectorItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
}
