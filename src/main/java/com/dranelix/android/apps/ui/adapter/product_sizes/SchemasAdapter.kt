/*
 * Feeds a fixed list of size schemas into a RecyclerView; each row inflates the schema item layout
 * into a SchemaViewHolder, which fills itself from the schema at its position.
 */
package com.dranelix.android.apps.ui.adapter.product_sizes

import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.dranelix.android.apps.R
import com.dranelix.android.apps.ui.viewtag.product_sizes.SchemaViewHolder
import com.obrario.sdk.product.model.SizeSchema

class SchemasAdapter(val schemas: List<SizeSchema>) : RecyclerView.Adapter<SchemaViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SchemaViewHolder {
        // The row is inflated without attaching, because RecyclerView adds each row view to its
        // parent itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_schema_item, parent, false)
        return SchemaViewHolder(view)
    }

    override fun onBindViewHolder(holder: SchemaViewHolder, position: Int) {
        holder.onBind(holder, schemas[position])
    }

    override fun getItemCount() = schemas.size
}
