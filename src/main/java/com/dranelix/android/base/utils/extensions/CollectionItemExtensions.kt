/*
 * Reads a CMS collection's layout variant, promotion teasers, placeholder state and debug labels,
 * matching layout variants against LayoutVariantCollection values without regard to case; the
 * promotion helpers build on that match.
 */
@file:JvmName("CollectionItemExtensions")

package com.dranelix.android.base.utils.extensions

import com.dranelix.core.extensions.orFalse
import com.dranelix.domain.gdpr.coremedia.LayoutVariantCollection
import com.obrario.sdk.coremedia.model.ArticleItem
import com.obrario.sdk.coremedia.model.CollectionItem
import com.obrario.sdk.coremedia.model.YNAPTeaser

fun CollectionItem.isLayoutVariant(layoutVariantCollections: List<LayoutVariantCollection>): Boolean = layoutVariantCollections.any {
    it.value.equals(layoutVariant, true)
}

fun CollectionItem.isLayoutVariant(layoutVariantCollection: LayoutVariantCollection): Boolean {
    return layoutVariantCollection.value.equals(this.layoutVariant, true)
}

/**
 * Checks whether the layout variant of a collection is one of the known layout variants
 */
fun CollectionItem?.isSupportedLayoutVariant(): Boolean {
    return LayoutVariantCollection.entries.any { it.value.equals(this?.layoutVariant.orEmpty(), true) }
}

/**
 * A collection counts when it is one of the two native carousel variants, whatever its items are,
 * or when any of its teasers has a promotion.
 */
fun CollectionItem.hasPromotionTeasers(): Boolean {
    val isCarousel = isLayoutVariant(listOf(LayoutVariantCollection.COLLECTION_NATIVE_CAROUSEL_ITEMS, LayoutVariantCollection.COLLECTION_NATIVE_CAROUSEL_PROMOTIONS))
    val promotions = items.filterIsInstance<YNAPTeaser>()
    return isCarousel || (promotions.isNotEmpty() && promotions.any { it.hasPromotion() })
}

/**
 * A loading row has no tags and no title, and either no items or a first article item that is
 * itself a placeholder.
 */
val CollectionItem.isPlaceholder: Boolean
    get() = tags.isEmpty() && (items.isEmpty() || items.filterIsInstance(ArticleItem::class.java).firstOrNull()?.isPlaceholder.orFalse()) && title.isEmpty()

/**
 * Every teaser of a qualifying collection is returned, including teasers without a promotion when
 * the collection qualified as a carousel.
 */
fun List<CollectionItem>.getPromotionTeasers(): List<YNAPTeaser> = filter { it.hasPromotionTeasers() }.flatMap { it.items.filterIsInstance<YNAPTeaser>() }

val CollectionItem.debugName: CharSequence get() {
    var value = title
    if (value.isNullOrBlank()) value = text
    // Falls back from title to text; e.g. id 42 with both blank gives "#42", and with title Sale
    // gives "#42, Sale".
    value = if (value.isNullOrBlank()) "#$contentId" else "#$contentId, $value"
    return value
}

/**
 * Joins the text of the first child of each tag of the given type, for debug output
 */
fun CollectionItem.formatTagsForDebug(tagType: String): String {
    val taggedTags = tags.filter { it.text.equals(tagType, ignoreCase = true) }
    return taggedTags.joinToString(transform = { it.children.firstOrNull()?.text ?: "" })
}
