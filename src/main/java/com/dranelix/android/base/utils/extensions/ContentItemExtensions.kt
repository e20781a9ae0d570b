/*
 * Helps pick which CMS teasers and collections to show and how to report them to analytics.
 * Segment sets come from segmentation tags, plus, for teasers, the first category target's
 * restricted segments. These sets drive both the mutual-exclusion filter and the
 * segmented-experience choice. Layout-variant checks identify banners and special carousels, and
 * convertToAnalyticsItem turns a teaser into promotion parameters.
 */
package com.dranelix.android.base.utils.extensions

import com.dranelix.analytics.extensions.notAvailableIfEmptyOrNull
import com.dranelix.analytics.models.AnalyticsPromotionParams
import com.dranelix.domain.extensions.getTagSegmentationValues
import com.dranelix.domain.extensions.isSegmentationTag
import com.dranelix.domain.gdpr.coremedia.LayoutVariantCollection
import com.dranelix.domain.gdpr.coremedia.LayoutVariantTeaser
import com.obrario.sdk.coremedia.model.CategoryTarget
import com.obrario.sdk.coremedia.model.CollectionItem
import com.obrario.sdk.coremedia.model.ContentItem
import com.obrario.sdk.coremedia.model.LinkTarget
import com.obrario.sdk.coremedia.model.YNAPTeaser

/**
 * Needs a non-empty list, because first() throws otherwise. Keeps items sharing no segment with
 * the first item; e.g. with a first item of {A}, items {B} and {} stay while {A, C} goes, and the
 * first item itself stays only when it has no segments.
 */
val List<ContentItem>.mutuallyExclusive: List<ContentItem>
    get() {
        val segments = when (val first = first()) {
            is YNAPTeaser -> first.segments.orEmpty()
            is CollectionItem -> first.segments.orEmpty()
            else -> emptySet()
        }
        return filter {
            val itemSegmentation = when (it) {
                is YNAPTeaser -> it.segments.orEmpty()
                is CollectionItem -> it.segments.orEmpty()
                else -> emptySet()
            }
            segments.intersect(itemSegmentation).isEmpty()
        }
    }

val List<ContentItem>.hasBanner: Boolean
    get() = any {
        ((it is CollectionItem && it.isLayoutVariant(LayoutVariantCollection.COLLECTION_NATIVE_BANNERS)) ||
                (it is CollectionItem && it.isLayoutVariant(LayoutVariantCollection.COLLECTION_NATIVE_BANNERS_TON)) ||
                (it is YNAPTeaser && it.isLayoutVariant(LayoutVariantTeaser.TEASER_NATIVE_BANNER)))
    }

val List<ContentItem>.segmentedExperience: List<ContentItem>
    get() {
        val items = mutableListOf<ContentItem>()
        for (item in this) {
            val segments = when (item) {
                is YNAPTeaser -> item.tags
                is CollectionItem -> item.tags
                else -> emptyList()
            }
            if (segments.any { it.isSegmentationTag }) items += item
        }
        // When no item carries a segmentation tag, the whole list is returned unchanged.
        return if (items.isNotEmpty()) items else this
    }

fun List<ContentItem>.getPromotionItems() =
    filterIsInstance<YNAPTeaser>().getPromotionTeasers() + filterIsInstance<CollectionItem>().getPromotionTeasers()

fun ContentItem.isTeaserLayoutVariant(layoutVariantTeaser: LayoutVariantTeaser): Boolean =
    this is YNAPTeaser && this.isLayoutVariant(layoutVariantTeaser)

val ContentItem.isFavouriteCategoryTeaser: Boolean
    get() = this is YNAPTeaser && this.isLayoutVariant(LayoutVariantTeaser.TEASER_DEBUG_FAVOURITE_CATEGORY)

val ContentItem.isRecentProductsCarousel: Boolean
    get() = this is YNAPTeaser && (this.isLayoutVariant(LayoutVariantTeaser.TEASER_DEBUG_RECENT_PRODUCTS_CAROUSEL) ||
            this.isLayoutVariant(LayoutVariantTeaser.TEASER_RECENT_PRODUCTS_CAROUSEL))

private val YNAPTeaser.segments: Set<String>
    get() {
        // Takes the union of tag segments and the first target's restrictedToSegments when that
        // target is a CategoryTarget; EIP carousel teasers also get LOS_EIP, so two of them always
        // share a segment.
        return tags.getTagSegmentationValues().union((targets.firstOrNull() as? CategoryTarget)?.restrictedToSegments ?: emptyList()).toMutableSet().apply {
            if (isLayoutVariant(LayoutVariantTeaser.TEASER_NATIVE_EIP_CAROUSEL)) add("LOS_EIP")
        }
    }


private val CollectionItem.segments: Set<String>
    get() = tags.getTagSegmentationValues().toSet()

/**
 * Casts the receiver, so any non-teaser throws ClassCastException. substringBefore returns the
 * whole string when the delimiter is absent, so name and creative fall back to the full analytics
 * text. The link type is a LinkTarget's href, otherwise the first target's seoSegment.
 */
fun ContentItem.convertToAnalyticsItem(sourceComponent: String?) = with(this as YNAPTeaser) {
    val firstTarget = targets.firstOrNull()
    AnalyticsPromotionParams(
            name = analyticsTextString.substringBefore("\""),
            creative = analyticsTextString.substringBefore("-_-"),
            sourceComponent = sourceComponent.notAvailableIfEmptyOrNull(),
            position = layoutVariant,
            linkType = when (firstTarget) {
                is LinkTarget -> firstTarget.href
                else -> firstTarget?.seoSegment
            }.notAvailableIfEmptyOrNull()
    )
}
