/*
 * Binds one size-schema row by filling its two text views with the schema's country and its first
 * label.
 */
package com.dranelix.android.apps.ui.viewtag.product_sizes

import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.widget.TextView

import com.dranelix.android.apps.R
import com.obrario.sdk.product.model.SizeSchema

class SchemaViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var country: TextView = itemView.findViewById(R.id.size_help_card_country) as TextView
    var size: TextView = itemView.findViewById(R.id.size_help_card_size) as TextView

    fun onBind(holder: SchemaViewHolder, schema: SizeSchema) {
        holder.country.text = schema.country
        // Only the first label is shown, and the list must not be empty or get(0) throws.
        holder.size.text = schema.labels[0]
    }
}
