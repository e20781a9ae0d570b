/*
 * Shows one size's value in each sizing scheme, one card row per scheme, with the scheme's name as
 * the label. It reuses the same card holder as the measurement rows.
 */
package com.dranelix.android.base.ui.adapter.product_sizes

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.databinding.ViewSizeChartCardItemBinding
import com.dranelix.android.base.ui.viewmodel.sizechart.SizeSchema
import com.dranelix.android.base.ui.viewtag.product_sizes.SizeChartCardItemViewHolder

/** One size in each scheme of the chart, one "scheme: size" row each. */
class SizeChartSchemaItemAdapter(private val schemas: List<SizeSchema>) : RecyclerView.Adapter<SizeChartCardItemViewHolder>() {

    override fun getItemCount() = schemas.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SizeChartCardItemViewHolder(ViewSizeChartCardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: SizeChartCardItemViewHolder, position: Int) {
        val schema = schemas[position]
        // The name is the label and the value is shown as given, with no unit conversion.
        holder.onBind(schema.name, schema.value)
    }
}
