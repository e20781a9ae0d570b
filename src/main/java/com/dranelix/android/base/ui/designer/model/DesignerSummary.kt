package com.dranelix.android.base.ui.designer.model

/** What the designer summary sheet shows about one designer. */
data class DesignerSummary(
    val badge: String,
    val summary: String?,
    val label: String,
    val productCount: Int,
    val productsAndCategories: DesignerSummaryProductsCategories? = null,
)
