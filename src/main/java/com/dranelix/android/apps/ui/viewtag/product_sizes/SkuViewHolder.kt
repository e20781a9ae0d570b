/*
 * Binds one SKU row in two parts. The schema whose country is any of the three marker constants
 * fills the international size text. Every other schema goes to a nested list backed by
 * SchemasAdapter. The nested list uses a RecycledViewPool supplied by the caller, so rows can
 * share recycled views.
 */
package com.dranelix.android.apps.ui.viewtag.product_sizes

import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.widget.TextView

import com.dranelix.android.apps.R
import com.dranelix.android.apps.ui.adapter.product_sizes.SchemasAdapter
import com.obrario.sdk.product.model.Sku

class SkuViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private var internationalSize: TextView = itemView.findViewById<View>(R.id.size_help_card_international) as TextView
    var recyclerView: RecyclerView = itemView.findViewById(R.id.size_recyclerview)

    fun onBind(holder: SkuViewHolder, sku: Sku, viewPool: RecyclerView.RecycledViewPool) {
        val schemas = sku.size.schemas
        val international = schemas.find {
            it.country == INTERNATIONAL || it.country == INT || it.country == SEARCH_SIZE
        }
        // The safe call only guards a null labels list. An empty list still throws on get(0).
        holder.internationalSize.text = international?.labels?.get(0) ?: ""
        val filterSchemas = schemas.filter {
            it.country != INTERNATIONAL && it.country != INT && it.country != SEARCH_SIZE
        }
        recyclerView.setRecycledViewPool(viewPool)
        // The limit applies to view type 0 in a pool that other holders may share, so the most
        // recent bind sets it. For example, 5 remaining schemas let the pool keep 5 views.
        recyclerView.recycledViewPool.setMaxRecycledViews(0, filterSchemas.size)
        // Disabling nested scrolling stops the inner list from taking scroll gestures away from
        // the outer list.
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.adapter = SchemasAdapter(filterSchemas)
    }

    companion object {
        const val INTERNATIONAL = "International"
        const val INT = "INT"
        const val SEARCH_SIZE = "SearchSize"
    }
}
