package com.obrario.sdk.coremedia.model

import java.io.Serializable

/**
 * One item of a CMS page: its title, layout variant and where it sits (the layout variants and
 * content ids of the items it is nested in).
 */
abstract class ContentItem(
    open val title: String = "",
    open val layoutVariant: String = "",
    open val parentLayoutVariants: List<String> = emptyList(),
    open val contentId: String = "",
    open val parentContentIds: List<String> = emptyList()
) : Serializable {
    companion object {
        private const val serialVersionUID = 5710270384650871241L
        val EMPTY_ITEM: ContentItem = EmptyItem()
    }
}
