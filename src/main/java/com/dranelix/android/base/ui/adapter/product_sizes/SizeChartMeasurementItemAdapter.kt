package com.dranelix.android.base.ui.adapter.product_sizes

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.databinding.ViewSizeChartCardItemBinding
import com.dranelix.android.base.ui.viewmodel.sizechart.SizeDimension
import com.dranelix.android.base.ui.viewtag.product_sizes.SizeChartCardItemViewHolder
import com.dranelix.persistence.settings.SizeUnitAppSetting
import java.util.Locale
import kotlin.math.floor
import kotlin.math.roundToLong

/**
 * The measurements of one size of the chart, one "name: value" row each. The chart gives them in
 * centimetres; in inches they are shown to the nearest quarter, with a fraction sign.
 */
class SizeChartMeasurementItemAdapter(
    private val dimensions: List<SizeDimension>,
    private val dimensionUnit: String
) : RecyclerView.Adapter<SizeChartCardItemViewHolder>() {

    override fun getItemCount() = dimensions.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SizeChartCardItemViewHolder(ViewSizeChartCardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: SizeChartCardItemViewHolder, position: Int) {
        val dimension = dimensions[position]
        holder.onBind(dimension.name, formatDimension(dimension.value, dimensionUnit))
    }

    companion object {
        private const val INCHES_PER_CM = 0.393700787

        /** A value that is no number (e.g. "-") is shown as given. */
        @JvmStatic
        fun formatDimension(centimetres: String, unit: String): String {
            val cm = centimetres.trim().replace(',', '.').toDoubleOrNull() ?: return centimetres
            if (unit != SizeUnitAppSetting.INCHES) return String.format(Locale.ROOT, "%.0f", cm)
            val quarters = (cm * INCHES_PER_CM * 4).roundToLong() / 4.0
            val whole = floor(quarters)
            val fraction = quarters - whole
            val symbol = when {
                fraction > 0.7 -> "\u00be"
                fraction > 0.4 -> "\u00bd"
                fraction > 0.2 -> "\u00bc"
                else -> ""
            }
            return if (whole == 0.0 && symbol.isNotEmpty()) symbol else String.format(Locale.ROOT, "%.0f%s", whole, symbol)
        }
    }
}
