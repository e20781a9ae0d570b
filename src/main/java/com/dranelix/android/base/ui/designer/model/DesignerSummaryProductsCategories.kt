package com.dranelix.android.base.ui.designer.model

import com.obrario.sdk.product.model.Category
import com.obrario.sdk.product.model.ProductSummary

/** A designer's products and the categories they fall in. */
data class DesignerSummaryProductsCategories(
    val products: List<ProductSummary>,
    val categories: List<Category>,
)
