package com.dranelix.android.base.zlayer.features.categories.legacy.livedata

/** Where the legacy category list asks to go next. */
sealed class CategoriesLegacyNavigation {
    data class OpenCategoryPage(val categoryId: Int, val categoryName: String) : CategoriesLegacyNavigation()
    data class OpenProductDetailsPage(val productId: Int, val designerName: String) : CategoriesLegacyNavigation()
}
