/*
 * Builds a fixed list of five designer auto-suggest entries from string resources and drops the
 * ones the user's search history already covers. Each entry's texts and url key are read through
 * the given Context, so the result follows whatever resources that Context resolves. The history
 * filter compares each history search query against each entry's urlKey, ignoring case.
 */
package com.dranelix.android.base.ui.model.pojo

import android.content.Context
import com.dranelix.android.base.R
import com.dranelix.android.base.utils.extensions.orTrue
import com.dranelix.api.client.search.pojo.AutoSuggest
import com.dranelix.api.client.search.pojo.AutoSuggestDesigner
import com.dranelix.api.client.search.pojo.AutoSuggestType

object SearchAutoSuggestDefaults {
    @JvmStatic
    fun getAutoSuggestDefaults(context: Context, history: List<AutoSuggest>?): List<AutoSuggest> {
        // The five entries differ only in their string resources, and each one passes the same
        // name resource as both its first and seventh argument. The filter below reads only urlKey
        // from each entry.
        val array = arrayOf(
            AutoSuggestDesigner(
                context.getString(R.string.search_auto_suggest_designer_one),
                null, null, null,
                context.getString(R.string.search_auto_suggest_designer_one_url_key),
                AutoSuggestType.AUTO_SUGGEST_DESIGNER,
                context.getString(R.string.search_auto_suggest_designer_one), true
            ),
            AutoSuggestDesigner(
                context.getString(R.string.search_auto_suggest_designer_two),
                null, null, null,
                context.getString(R.string.search_auto_suggest_designer_two_url_key),
                AutoSuggestType.AUTO_SUGGEST_DESIGNER,
                context.getString(R.string.search_auto_suggest_designer_two), true
            ),
            AutoSuggestDesigner(
                context.getString(R.string.search_auto_suggest_designer_three),
                null, null, null,
                context.getString(R.string.search_auto_suggest_designer_three_url_key),
                AutoSuggestType.AUTO_SUGGEST_DESIGNER,
                context.getString(R.string.search_auto_suggest_designer_three), true
            ),
            AutoSuggestDesigner(
                context.getString(R.string.search_auto_suggest_designer_four),
                null, null, null,
                context.getString(R.string.search_auto_suggest_designer_four_url_key),
                AutoSuggestType.AUTO_SUGGEST_DESIGNER,
                context.getString(R.string.search_auto_suggest_designer_four), true
            ),
            AutoSuggestDesigner(
                context.getString(R.string.search_auto_suggest_designer_five),
                null, null, null,
                context.getString(R.string.search_auto_suggest_designer_five_url_key),
                AutoSuggestType.AUTO_SUGGEST_DESIGNER,
                context.getString(R.string.search_auto_suggest_designer_five), true
            )
        )
        // asList gives a list view over the array. filter then returns a new list, so the array
        // itself is never altered.
        val list = array.asList()

        // historyValues is null when history is null, and an empty list when history is empty.
        val historyValues = history?.map {
            it.searchQuery
        }

        // Keep only designers that are not already in the search history
        return list.filter {
            // For a null history the safe call yields null, so the outcome rests on orTrue and the
            // true == check. For an empty history none returns true, so all five designers are
            // kept.
            true == historyValues?.none { historyValue -> historyValue.equals(it.urlKey, true) }.orTrue()
        }
    }
}
