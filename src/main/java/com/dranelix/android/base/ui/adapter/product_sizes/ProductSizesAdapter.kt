/*
 * Binds the SKUs of one nullable colour to size boxes, one per SKU. Changing the selection redraws
 * only the previous and the new box.
 */
package com.dranelix.android.base.ui.adapter.product_sizes

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.databinding.ViewtagProductSizeBinding
import com.dranelix.android.base.ui.viewtag.product_sizes.ProductSizesViewHolder
import com.obrario.sdk.product.model.Colour

/**
 * The sizes of one colour as a row of boxes; [selected] is the chosen size's position (-1 for none).
 */
class ProductSizesAdapter(private var colour: Colour?) : RecyclerView.Adapter<ProductSizesViewHolder>() {

    var selected: Int = RecyclerView.NO_POSITION
        set(value) {
            // Going from 1 to 3 notifies rows 1 and 3; from NO_POSITION only the new row is
            // notified, and to NO_POSITION only the old one.
            val previous = field
            field = value
            if (previous != RecyclerView.NO_POSITION) notifyItemChanged(previous)
            if (value != RecyclerView.NO_POSITION) notifyItemChanged(value)
        }

    fun updateData(colour: Colour?, selectedPosition: Int) {
        this.colour = colour
        // This goes through the setter, and then notifyDataSetChanged redraws everything for the
        // new colour.
        selected = selectedPosition
        notifyDataSetChanged()
    }

    /**
     * A null colour or a null SKU list gives zero rows.
     */
    override fun getItemCount() = colour?.skus?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ProductSizesViewHolder(ViewtagProductSizeBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ProductSizesViewHolder, position: Int) {
        // The holder gets the whole colour plus its position and the selection, and picks its own
        // SKU from them.
        holder.bind(colour, position, selected)
    }
}
