/*
 * Holds the filters, sort order and price bounds for one product-list query as an immutable
 * request. Values are set on ProductsRequestConfig.Builder, either from defaults or copied from an
 * earlier request. The builder produces a ProductsRequestConfig, and ProductsRequestBuilder turns
 * that config into a ProductsRequest. Both ProductsRequest and ProductsRequestConfig have private
 * constructors, so they can only be created through this chain. That lets a caller derive a
 * changed request from an existing one, field by field.
 */
package com.dranelix.android.base.ui.viewmodel.providers.product_list

/**
 * Empty strings and null mean "not set". Because this is a data class, equality compares all ten
 * fields. The sortOrder field is a var and can be reassigned after the request is built; every
 * other field is fixed.
 */
data class ProductsRequest private constructor(
    val categoryKey: String = "",
    val selectedFacets: Map<String, List<String>> = emptyMap(),
    val selectedCategoryKey: String = "",
    val selectedCategoryId: String = "",
    var sortOrder: Int? = null,
    val originalCategoryKey: String,
    val additionalCategoryIds: List<String> = emptyList(),
    val minPrice: Int? = null,
    val maxPrice: Int? = null,
    val toggleCategory: ToggleCategory? = null
) {
    /**
     * Copies each config getter into the matching request field, one to one. Each call to build
     * creates a new request from the config's current values.
     */
    data class ProductsRequestBuilder(val config: ProductsRequestConfig) {
        fun build() = ProductsRequest(
            categoryKey = config.categoryKey,
            originalCategoryKey = config.originalCategoryKey,
            selectedFacets = config.selectedFacets,
            selectedCategoryKey = config.selectedCategoryKey,
            selectedCategoryId = config.selectedCategoryId,
            sortOrder = config.sortOrder,
            additionalCategoryIds = config.additionalCategoryIds,
            minPrice = config.minPrice,
            maxPrice = config.maxPrice,
            toggleCategory = config.toggleCategory
        )
    }

    /**
     * The backing fields are private and exposed only through read-only getters. No code in this
     * class writes them after construction, so a built config behaves as a fixed snapshot.
     */
    class ProductsRequestConfig private constructor(
        private var _categoryKey: String = "",
        private var _originalCategoryKey: String = "",
        private var _selectedFacets: Map<String, List<String>> = emptyMap(),
        private var _selectedCategoryKey: String = "",
        private var _selectedCategoryId: String = "",
        private var _sortOrder: Int? = null,
        private var _additionalCategoryIds: List<String> = emptyList(),
        private var _minPrice: Int? = null,
        private var _maxPrice: Int? = null,
        private var _toggleCategory: ToggleCategory? = null
    ) {
        val categoryKey: String
            get() = _categoryKey
        val originalCategoryKey: String
            get() = _originalCategoryKey
        val selectedFacets: Map<String, List<String>>
            get() = _selectedFacets
        val selectedCategoryKey: String
            get() = _selectedCategoryKey
        val selectedCategoryId: String
            get() = _selectedCategoryId
        val sortOrder: Int?
            get() = _sortOrder
        val additionalCategoryIds: List<String>
            get() = _additionalCategoryIds
        val minPrice: Int?
            get() = _minPrice
        val maxPrice: Int?
            get() = _maxPrice
        val toggleCategory: ToggleCategory?
            get() = _toggleCategory

        /**
         * Every field starts with the same default that ProductsRequest uses. Each setter returns
         * this builder through apply, so calls can be chained.
         */
        class Builder() {
            private var categoryKey: String = ""
            private var originalCategoryKey: String = ""
            private var selectedFacets: Map<String, List<String>> = emptyMap()
            private var selectedCategoryKey: String = ""
            private var selectedCategoryId: String = ""
            private var sortOrder: Int? = null
            private var additionalCategoryIds: List<String> = emptyList()
            private var minPrice: Int? = null
            private var maxPrice: Int? = null
            private var toggleCategory: ToggleCategory? = null

            /**
             * A null request leaves every default in place, so Builder(null) behaves like
             * Builder(). A non-null request copies all ten fields. For example,
             * Builder(old).sortOrder(2).build() keeps the keys, facets and prices of old and
             * changes only the sort order. The map and list references are stored as given, not
             * copied.
             */
            constructor(request: ProductsRequest?) : this() {
                request?.let {
                    categoryKey = it.categoryKey
                    originalCategoryKey = it.originalCategoryKey
                    selectedFacets = it.selectedFacets
                    selectedCategoryKey = it.selectedCategoryKey
                    selectedCategoryId = it.selectedCategoryId
                    sortOrder = it.sortOrder
                    additionalCategoryIds = it.additionalCategoryIds
                    minPrice = it.minPrice
                    maxPrice = it.maxPrice
                    toggleCategory = it.toggleCategory
                }
            }

            fun additionalCategoryids(categoryIds: List<String>) = apply { this.additionalCategoryIds = categoryIds }

            /**
             * Values are passed into constructor parameters at this point. Setter calls made on
             * the builder afterwards do not change a config that has already been built.
             */
            fun build() = ProductsRequestConfig(
                _categoryKey = categoryKey,
                _originalCategoryKey = originalCategoryKey,
                _selectedFacets = selectedFacets,
                _selectedCategoryKey = selectedCategoryKey,
                _selectedCategoryId = selectedCategoryId,
                _sortOrder = sortOrder,
                _additionalCategoryIds = additionalCategoryIds,
                _minPrice = minPrice,
                _maxPrice = maxPrice,
                _toggleCategory = toggleCategory
            )

            fun categoryKey(categoryKey: String) = apply { this.categoryKey = categoryKey }
            fun originalCategoryKey(originalCategoryKey: String) = apply { this.originalCategoryKey = originalCategoryKey }
            fun selectedCategoryId(selectedCategoryId: String) = apply { this.selectedCategoryId = selectedCategoryId }
            fun selectedCategoryKey(selectedCategoryKey: String) = apply { this.selectedCategoryKey = selectedCategoryKey }
            fun selectedFacets(selectedFacets: Map<String, List<String>>) = apply { this.selectedFacets = selectedFacets }
            /**
             * Passing null clears a bound. Neither setter checks that minPrice is at most
             * maxPrice.
             */
            fun maxPrice(maxPrice: Int?) = apply { this.maxPrice = maxPrice }
            fun minPrice(minPrice: Int?) = apply { this.minPrice = minPrice }
            fun sortOrder(sortOrder: Int?) = apply { this.sortOrder = sortOrder }
            fun toggleCategory(toggleCategory: ToggleCategory?) = apply { this.toggleCategory = toggleCategory }
        }
    }
}
