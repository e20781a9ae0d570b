/*
 * Shows a fixed list of SKUs in a RecyclerView as size help cards, binding each SkuViewHolder to
 * its SKU and to one view pool that this adapter shares across all rows.
 */
package com.dranelix.android.apps.ui.adapter.product_sizes

import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.dranelix.android.apps.R
import com.dranelix.android.apps.ui.viewtag.product_sizes.SkuViewHolder
import com.obrario.sdk.product.model.Sku

class SkusAdapter(val skus: List<Sku>) : RecyclerView.Adapter<SkuViewHolder>() {
    /**
     * Created once per adapter and handed to every holder on bind, so all rows get the same pool
     * instead of a new one each bind.
     */
    val viewPool = RecyclerView.RecycledViewPool()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SkuViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_size_help_card, parent, false)
        return SkuViewHolder(view)
    }

    override fun onBindViewHolder(holder: SkuViewHolder, position: Int) {
        holder.onBind(holder, skus[position], viewPool)
    }

    override fun getItemCount() = skus.size
}
