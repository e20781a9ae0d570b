package com.obrario.sdk.search.model

import java.io.Serializable

/** A search suggestion for what the user has typed so far: a product, a designer, a category or plain text. */
sealed class Suggestion(
    open val name: String,
    open val identifier: String,
    open val searchTerm: String?,
    open val groupPosition: Int?
) : Serializable

data class SuggestionProduct(
    override val name: String,
    override val identifier: String,
    override val searchTerm: String?,
    val partNumber: String,
    val imageUrl: String?,
    override val groupPosition: Int?,
    val imageTemplate: String?,
    val imageViews: List<String>
) : Suggestion(name, identifier, searchTerm, groupPosition)

data class SuggestionDesigner(
    override val name: String,
    override val identifier: String,
    override val searchTerm: String?,
    val designerID: String,
    val seoURLKeyword: String,
    override val groupPosition: Int?,
    val childDesigner: String?
) : Suggestion(name, identifier, searchTerm, groupPosition)

data class SuggestionCategory(
    override val name: String,
    override val identifier: String,
    override val searchTerm: String?,
    val categoryID: String,
    val seoURLKeyword: String,
    override val groupPosition: Int?,
    val childCategory: String?
) : Suggestion(name, identifier, searchTerm, groupPosition)

data class SuggestionDefault(
    override val name: String,
    override val identifier: String,
    override val searchTerm: String?,
    override val groupPosition: Int?
) : Suggestion(name, identifier, searchTerm, groupPosition)
