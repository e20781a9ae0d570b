package com.dranelix.android.base.utils

import com.dranelix.android.base.ui.model.pojo.DesignerJaroDistance
import com.dranelix.persistence.database.room.entity.Designer
import java.util.Locale
import kotlin.math.max
import kotlin.math.min

/**
 * Spelling suggestions by Jaro-Winkler similarity (1 = same text, 0 = nothing in common):
 * terms at least [SIMILARITY_THRESHOLD] alike to what was typed, most alike first.
 */
object JaroWinklerDistanceUtils {

    const val SIMILARITY_THRESHOLD = 0.8
    private const val MAX_DESIGNER_SUGGESTIONS = 3
    private const val PREFIX_SCALE = 0.1
    private const val MAX_PREFIX = 4

    /** Jaro-Winkler similarity of two texts. */
    @JvmStatic
    fun similarity(first: String, second: String): Double {
        if (first == second) return 1.0
        if (first.isEmpty() || second.isEmpty()) return 0.0
        val window = max(0, max(first.length, second.length) / 2 - 1)
        val firstMatched = BooleanArray(first.length)
        val secondMatched = BooleanArray(second.length)
        var matches = 0
        for (i in first.indices) {
            for (j in max(0, i - window)..min(second.length - 1, i + window)) {
                if (!secondMatched[j] && first[i] == second[j]) {
                    firstMatched[i] = true
                    secondMatched[j] = true
                    matches++
                    break
                }
            }
        }
        if (matches == 0) return 0.0
        var transpositions = 0
        var k = 0
        for (i in first.indices) {
            if (!firstMatched[i]) continue
            while (!secondMatched[k]) k++
            if (first[i] != second[k]) transpositions++
            k++
        }
        val m = matches.toDouble()
        val jaro = (m / first.length + m / second.length + (m - transpositions / 2) / m) / 3
        var prefix = 0
        while (prefix < min(MAX_PREFIX, min(first.length, second.length)) && first[prefix] == second[prefix]) prefix++
        return jaro + prefix * PREFIX_SCALE * (1 - jaro)
    }

    /** Designers whose name is close to the query, most alike first; null when none is. */
    @JvmStatic
    fun getOrderedDesignerJaroWinklerDistances(query: String, designers: List<Designer>): List<DesignerJaroDistance>? {
        val search = query.trim().lowercase(Locale.ROOT)
        return designers
            .map { DesignerJaroDistance(it, similarity(search, it.label.lowercase(Locale.ROOT))) }
            .filter { it.distance >= SIMILARITY_THRESHOLD }
            .sortedByDescending { it.distance }
            .takeIf { it.isNotEmpty() }
    }

    /** The few designers closest to a search that found nothing ("did you mean"). */
    @JvmStatic
    fun getDesignerSearchSuggestions(query: String, designers: List<Designer>): List<DesignerJaroDistance> =
        getOrderedDesignerJaroWinklerDistances(query, designers).orEmpty().take(MAX_DESIGNER_SUGGESTIONS)

    /** Of the terms, up to [maxSuggestions] close to the search, most alike first. */
    @JvmStatic
    fun getSuggestedItems(search: String, terms: List<String>, maxSuggestions: Int): List<String> =
        terms.map { it to similarity(search, it) }
            .filter { it.second >= SIMILARITY_THRESHOLD }
            .sortedByDescending { it.second }
            .take(maxSuggestions)
            .map { it.first }
}
