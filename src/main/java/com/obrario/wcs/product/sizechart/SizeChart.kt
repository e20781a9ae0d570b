package com.obrario.wcs.product.sizechart

import java.io.Serializable

/** A product's size chart: one row of measurements per size, under the chart's columns. */
data class SizeChart(
    val partNumber: String = "",
    val sizeScheme: String = "",
    val columns: List<String> = emptyList(),
    val rows: List<SizeChartRow> = emptyList()
) : Serializable {
    companion object {
        private const val serialVersionUID = 2340910823460791512L
    }
}

data class SizeChartRow(val size: String = "", val values: List<String> = emptyList()) : Serializable {
    companion object {
        private const val serialVersionUID = -6120359851160425303L
    }
}
