/*
 * Extracts page keys from core-media links and flattens CoreMedia content lists so that
 * collections and query lists give way to their teasers and articles.
 */
package com.dranelix.android.base.utils

import com.obrario.sdk.coremedia.model.ArticleItem
import com.obrario.sdk.coremedia.model.CollectionItem
import com.obrario.sdk.coremedia.model.ContentItem
import com.obrario.sdk.coremedia.model.ImageItem
import com.obrario.sdk.coremedia.model.QueryListItem
import com.obrario.sdk.coremedia.model.YNAPTeaser

object CoreMediaUtils {

    private const val PAGE_KEY_REGEX_VALUE = "(?<=core-media://)([^\\s])(.*?)($|[^\\s]+)"

    fun getPageKey(coreMediaString: String?): String {
        val regexValue = Regex(PAGE_KEY_REGEX_VALUE)
        return if (regexValue.containsMatchIn(coreMediaString.orEmpty()))
            regexValue.find(coreMediaString.orEmpty())?.value.orEmpty()
        else ""
    }

    fun mapContentItems(items: List<ContentItem>): List<ContentItem> {
        val mappedItems = mutableListOf<ContentItem>()
        // Top-level items of any kind stay in order; a collection or query list is replaced by its
        // teasers and articles, so its other children, nested lists included, are dropped.
        items.forEach { item ->
            when (item) {
                is ImageItem -> mappedItems.add(item)
                is YNAPTeaser -> mappedItems.add(item)
                is ArticleItem -> mappedItems.add(item)
                is CollectionItem -> mappedItems.addAll(mapItems(item.items))
                is QueryListItem -> mappedItems.addAll(mapItems(item.items))
                else -> mappedItems.add(item)
            }
        }
        return mappedItems
    }

    private fun mapItems(items: List<ContentItem>): List<ContentItem> {
        return mutableListOf<ContentItem>().apply {
            items.forEach { item ->
                when (item) {
                    is YNAPTeaser -> add(item)
                    is ArticleItem -> add(item)
                }
            }
        }
    }
}
