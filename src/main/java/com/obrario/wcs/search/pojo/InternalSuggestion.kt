package com.obrario.wcs.search.pojo

/** A suggestion on the wire; [type] is PRODUCT, DESIGNER, CATEGORY or anything else for plain text. */
data class InternalSuggestion(
    val type: String? = null,
    val name: String? = null,
    val identifier: String? = null,
    val searchTerm: String? = null,
    val seoURLKeyword: String? = null,
    val partNumber: String? = null,
    val imageUrl: String? = null,
    val imageTemplate: String? = null,
    val imageViews: List<String>? = null,
    val groupPosition: Int? = null
)

data class InternalSuggestions(val suggestions: List<InternalSuggestion>? = null)

data class InternalCombinedSuggestions(
    val designers: List<InternalSuggestion>? = null,
    val categories: List<InternalSuggestion>? = null,
    val products: List<InternalSuggestion>? = null
)
