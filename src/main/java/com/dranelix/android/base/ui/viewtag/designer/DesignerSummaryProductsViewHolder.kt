/*
 * Shows a list of product summaries inside one row of an outer RecyclerView. The constructor
 * attaches an adapter to the inner RecyclerView and adds a pager-style indicator decoration to it.
 * onBind then passes each new product list to that same adapter.
 */
package com.dranelix.android.base.ui.viewtag.designer

import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.databinding.ViewtagDesignerSummaryProductsBinding
import com.dranelix.android.base.ui.designer.adapter.DesignerSummaryProductsAdapter
import com.dranelix.android.base.ui.viewtag.event.CarouselLinePagerIndicator
import com.dranelix.android.base.utils.extensions.addUniqueItemDecoration
import com.obrario.sdk.product.model.ProductSummary
import java.util.Locale

class DesignerSummaryProductsViewHolder(binding: ViewtagDesignerSummaryProductsBinding,
                                        private val locale: Locale,
                                        private val onProductClick: (ProductSummary) -> Unit,
                                        private val isTon: Boolean,
                                        private val countryIso: String,
                                        private val isNewPriceUIEnabled: Boolean,
                                        private val isOmnibusEnabled: Boolean) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The adapter is built once for each holder, on first use in init. Every later onBind reuses
     * it, so the click callback and price settings fixed at construction apply to all lists shown
     * by this holder.
     */
    private val adapter: DesignerSummaryProductsAdapter by lazy { DesignerSummaryProductsAdapter(locale, onProductClick, isTon, countryIso, isNewPriceUIEnabled, isOmnibusEnabled) }

    init {
        val recyclerView = binding.summaryProductsRecyclerView
        recyclerView.adapter = adapter
        // This runs only when the holder is created, so a rebind does not add another indicator.
        recyclerView.addUniqueItemDecoration(CarouselLinePagerIndicator(recyclerView.context))
    }

    //region public functions
    fun onBind(products: List<ProductSummary>) {
        // Each bind hands over the whole list, which replaces what the shared adapter showed
        // before.
        adapter.submitList(products)
    }
    //endregion
}
