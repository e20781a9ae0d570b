package com.dranelix.android.base.ui.productlist.domain.model

/** The CMS content kept for a product list's URL: the text that describes the list. */
data class ProductListContent(
    val description: String = "",
)
