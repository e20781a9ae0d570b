/*
 * Lists every SKU of one colour as a size option and keeps track of a single selected position.
 * Binding builds each size label from the colour's and the SKU's attributes and marks the selected
 * row. A tap updates the selection first, redrawing the old and new rows, and then sends the
 * position and part number to the caller. Pair is imported as SelectedSku only to make the
 * callback's type easier to read.
 */
package com.dranelix.android.apps.ui.adapter.productsizes

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.NO_POSITION
import com.dranelix.android.base.databinding.ViewtagSkuSelectorItemBinding
import com.dranelix.android.base.ui.viewtag.product_sizes.SkuItemViewHolder
import com.dranelix.android.base.utils.ProductUtils
import com.dranelix.android.base.utils.RecyclerViewUtil
import com.dranelix.android.base.utils.extensions.getSizeLabel
import com.obrario.sdk.product.model.Colour
import com.obrario.sdk.product.model.Sku
import kotlin.Pair as SelectedSku

/**
 * selectedSkuPosition may start as NO_POSITION, meaning no SKU is selected yet.
 */
class SkuSelectorAdapter(
    private val colour: Colour,
    private var selectedSkuPosition: Int,
    private val onSelectSku: (SelectedSku<Int, String>) -> Unit
) : RecyclerView.Adapter<SkuItemViewHolder>() {

    companion object {
        private fun handleSkuClick(
            adapter: SkuSelectorAdapter,
            position: Int,
            sku: Sku,
            view: View
        ) {
            // The selection is updated before the callback runs, so the list already shows the new
            // choice when the caller reacts.
            adapter.updateSelection(position = position)
            adapter.onSelectSku.invoke(
                    SelectedSku(
                            position,
                            sku.partNumber
                    )
            )
        }
    }

    override fun getItemCount() = colour.skus.size

    override fun onBindViewHolder(holder: SkuItemViewHolder, position: Int) {
        val selected = position.isSelectedSku()
        val sku = RecyclerViewUtil.getItem(colour.skus, position) as Sku
        val skuSizeInfo = sku.size
        // Colour attributes come before SKU attributes in the combined list given to the
        // size-schema lookup.
        val sizeSchemaAttribute = ProductUtils.getSizeSchemaAttribute(colour.attributes + sku.attributes)

        holder.onBind(
                skuSize = ProductUtils.formatSkuSizeWithBadge(
                        sku = sku,
                        sizeText = skuSizeInfo.getSizeLabel(holder.itemView.context, sizeSchemaAttribute)
                ),
                isSelected = selected,
        )

        // The listener captures the position at bind time. It is set again on every bind, so it
        // follows rebinds.
        holder.itemView.setOnClickListener {
            handleSkuClick(adapter = this, position = position, sku = sku, view = it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): SkuItemViewHolder {
        val binding = ViewtagSkuSelectorItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SkuItemViewHolder(binding)
    }

    private fun Int.isSelectedSku() = this == selectedSkuPosition
    /**
     * For example, if 2 is selected and 5 is tapped, rows 2 and 5 are rebound and only 5 shows as
     * selected. Passing NO_POSITION clears the selection and redraws only the old row.
     */
    fun updateSelection(position: Int) {
        val previouslySelectedPosition = selectedSkuPosition
        selectedSkuPosition = position

        if (previouslySelectedPosition != NO_POSITION) {
            notifyItemChanged(previouslySelectedPosition)
        }
        if(position != NO_POSITION) {
            notifyItemChanged(position)
        }
    }
}
