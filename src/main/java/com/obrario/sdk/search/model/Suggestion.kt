package com.obrario.sdk.search.model

import android.content.Context
import androidx.annotation.RawRes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import java.io.Serializable

/** A search suggestion for what the user has typed so far: a product, a designer, a category or plain text. */
sealed class Suggestion(
    open val name: String,
    open val identifier: String,
    open val searchTerm: String?,
    open val groupPosition: Int?
) : Serializable {

    /** The same suggestion at another group position (history entries are stored with none). */
    fun groupPosition(groupPosition: Int?): Suggestion = when (this) {
        is SuggestionProduct -> copy(groupPosition = groupPosition)
        is SuggestionDesigner -> copy(groupPosition = groupPosition)
        is SuggestionCategory -> copy(groupPosition = groupPosition)
        is SuggestionDefault -> copy(groupPosition = groupPosition)
        is SuggestionVisualSearch -> this
    }
}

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
) : Suggestion(name, identifier, searchTerm, groupPosition) {

    companion object {
        /**
         * The popular searches shown before anything is typed, from a raw JSON resource: an array
         * of objects with "name" and, optionally, "searchTerm" (the name when absent).
         */
        suspend fun getPopularSuggestions(context: Context, @RawRes resource: Int): List<SuggestionDefault> = withContext(Dispatchers.IO) {
            val json = context.resources.openRawResource(resource).bufferedReader().use { it.readText() }
            val entries = JSONArray(json)
            (0 until entries.length()).map { index ->
                val entry = entries.getJSONObject(index)
                val name = entry.getString("name")
                SuggestionDefault(name, name, entry.optString("searchTerm", name), null)
            }
        }
    }
}
