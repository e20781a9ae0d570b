/*
 * Binds a nullable list of colours to picture rows, and tracks the selected position so that only
 * the affected rows redraw.
 */
package com.dranelix.android.base.ui.adapter.product_colours

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.databinding.ViewtagProductColourBinding
import com.dranelix.android.base.ui.viewtag.product_colours.ProductColoursViewHolder
import com.obrario.sdk.product.model.Colour

/**
 * The colours of a product as a row of pictures; [selected] is the chosen colour's position.
 * Clicks are read by the screen from the list itself.
 */
class ProductColoursAdapter(private var colours: List<Colour>?) : RecyclerView.Adapter<ProductColoursViewHolder>() {

    /**
     * Changing the selection redraws only the old and new rows. Going from 2 to 5 notifies rows 2
     * and 5, and NO_POSITION on either side is skipped.
     */
    var selected: Int = RecyclerView.NO_POSITION
        set(value) {
            val previous = field
            field = value
            if (previous != RecyclerView.NO_POSITION) notifyItemChanged(previous)
            if (value != RecyclerView.NO_POSITION) notifyItemChanged(value)
        }

    fun updateData(colours: List<Colour>?, selectedPosition: Int) {
        this.colours = colours
        // The setter's item notifications go out first. The full refresh that follows then covers
        // the replaced list as well.
        selected = selectedPosition
        notifyDataSetChanged()
    }

    /**
     * A null list gives no rows.
     */
    override fun getItemCount() = colours?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ProductColoursViewHolder(ViewtagProductColourBinding.inflate(LayoutInflater.from(parent.context), parent, false)) { _, _ -> }

    override fun onBindViewHolder(holder: ProductColoursViewHolder, position: Int) {
        // The holder receives the whole list, its position and the selection, and works out its
        // own state from them.
        holder.bind(colours, position, selected)
    }
}
