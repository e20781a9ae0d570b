/*
 * Shows the selected colour's sizes as a horizontal list and turns a tap into SizeSelected. bind
 * stores that colour and hands it, with the selected size, to the adapter. The click listener, set
 * once in init, reads the stored colour at tap time, so it follows the last bind. The payload bind
 * rebinds, then may swap the label for the size error.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.viewholder

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.ItemProductDetailsSizeRecyclerBinding
import com.dranelix.android.base.ui.adapter.product_sizes.ProductSizesAdapter
import com.dranelix.android.base.ui.base.viewholder.BaseListItemInputPayloadViewHolder
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ProductDetailsSizesRecycler
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.SectionEvents
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.SizeSelected
import com.dranelix.android.base.utils.RecyclerItemClick
import com.obrario.sdk.product.model.Colour

/**
 * The sizes row (recycler form): the selected colour's sizes, the chosen one marked; a tap chooses
 * that size. The payload true (or -2), sent when an action needs a size first, asks for one.
 */
class ProductSizesRecyclerViewHolder(
    override val binding: ItemProductDetailsSizeRecyclerBinding,
    override val handler: ViewHolderListener<SectionEvents>?
) : BaseListItemInputPayloadViewHolder<ProductDetailsSizesRecycler, SectionEvents>(binding, handler) {

    /**
     * Starts without data; each bind fills it through updateData.
     */
    private val sizesAdapter = ProductSizesAdapter(null)

    /**
     * Shared by bind, which writes it, and the click listener, which reads it.
     */
    private var colour: Colour? = null

    init {
        binding.sizes.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
        binding.sizes.adapter = sizesAdapter
        // Before any bind, or at a position past the colour's SKUs, a tap sends nothing.
        RecyclerItemClick.add(binding.sizes).setOnItemClickListener { _, position, _ ->
            colour?.skus?.getOrNull(position)?.let { handler?.handle(SizeSelected(it.partNumber, position)) }
        }
    }

    override fun bind(input: ProductDetailsSizesRecycler) {
        // Null sizes or an out-of-range colour position leave colour null, and both the adapter
        // and the click listener then receive null.
        colour = input.sizes?.getOrNull(input.selectedPosition)?.colour
        // Resetting the label here clears an earlier size error on a plain bind.
        binding.selectSizeLabel.setText(R.string.product_details_select_size)
        sizesAdapter.updateData(colour, input.selectedSizePosition)
    }

    override fun bind(input: ProductDetailsSizesRecycler, payload: Any) {
        bind(input)
        // Only true or -2 show the error; false, -1 or any other payload just rebinds.
        if (payload == true || payload == -2) binding.selectSizeLabel.setText(R.string.product_error_size)
    }
}
