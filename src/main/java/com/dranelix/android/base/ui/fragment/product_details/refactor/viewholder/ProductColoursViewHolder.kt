/*
 * Shows the colours as a horizontal list nested in the row. The row's item view is a bare
 * RecyclerView built by create, and an inner adapter reads whatever input bind stored last. Each
 * bind swaps the input and redraws the whole list. A tap in an inner colour holder becomes
 * ColourSelected with that colour and its position.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.ViewtagProductColourBinding
import com.dranelix.android.base.ui.base.viewholder.BaseListItemInputViewHolder
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ProductDetailsColours
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.ColourSelected
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.SectionEvents
import com.dranelix.android.base.ui.viewtag.product_colours.ProductColoursViewHolder as ColourViewHolder
import com.obrario.sdk.product.model.Colour

/**
 * The colours row: a picture per colour (named by its label), the chosen one marked; a tap chooses
 * that colour.
 */
class ProductColoursViewHolder(
    override val handler: ViewHolderListener<SectionEvents>?,
    private val colours: RecyclerView
) : BaseListItemInputViewHolder<ProductDetailsColours, SectionEvents>(ViewBinding { colours }, handler) {

    // Null until the first bind, so the adapter reports no items before then.
    private var input: ProductDetailsColours? = null

    private val coloursAdapter = object : RecyclerView.Adapter<ColourViewHolder>() {
        override fun getItemCount() = input?.colours?.size ?: 0

        // A tap that yields no colour sends nothing.
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ColourViewHolder(ViewtagProductColourBinding.inflate(LayoutInflater.from(parent.context), parent, false)) { colour: Colour?, position ->
                colour?.let { handler?.handle(ColourSelected(it, position)) }
            }

        override fun onBindViewHolder(holder: ColourViewHolder, position: Int) {
            // Without input the selected position is NO_POSITION, so no colour is marked.
            holder.bind(input?.colours, position, input?.selectedPosition ?: RecyclerView.NO_POSITION)
            holder.itemView.contentDescription = input?.colours?.getOrNull(position)?.label
        }
    }

    init {
        // The id is set in code because this view is not inflated from a layout.
        colours.id = R.id.product_details_colours
        colours.layoutManager = LinearLayoutManager(colours.context, RecyclerView.HORIZONTAL, false)
        colours.adapter = coloursAdapter
    }

    override fun bind(input: ProductDetailsColours) {
        this.input = input
        // The whole list is redrawn because the input is replaced at once, with no diff between
        // old and new.
        coloursAdapter.notifyDataSetChanged()
    }

    companion object {
        /**
         * The list fills the parent's width and wraps its height.
         */
        fun create(parent: ViewGroup, handler: ViewHolderListener<SectionEvents>?) = ProductColoursViewHolder(handler,
            RecyclerView(parent.context).apply { layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) })
    }
}
