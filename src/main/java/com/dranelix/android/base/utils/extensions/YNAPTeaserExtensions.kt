/*
 * Extension functions on YNAPTeaser that classify a teaser by its layout variant and parent
 * collections, build analytics promotion parameters, and derive display text. Most checks compare
 * a LayoutVariantTeaser or LayoutVariantCollection value with the teaser's string
 * case-insensitively, and picturesAndMediaIsMandatory, targetIsOptional and hasPromotion are fixed
 * lists run through isLayoutVariant. getDebugName builds on getTextWithFallbacks. Promotion, text
 * fallback and preview detection look only at the first target, while getTargetUrlKeyword searches
 * for the first CategoryTarget.
 */
package com.dranelix.android.base.utils.extensions

import com.dranelix.analytics.extensions.notAvailableIfEmptyOrNull
import com.dranelix.analytics.models.AnalyticsPromotionParams
import com.dranelix.android.base.utils.StringUtils
import com.dranelix.domain.gdpr.coremedia.LayoutVariantCollection
import com.dranelix.domain.gdpr.coremedia.LayoutVariantTeaser
import com.dranelix.domain.gdpr.coremedia.LayoutVariantTeaser.*
import com.obrario.sdk.coremedia.model.CategoryTarget
import com.obrario.sdk.coremedia.model.LinkTarget
import com.obrario.sdk.coremedia.model.PageTarget
import com.obrario.sdk.coremedia.model.PlaceholderTarget
import com.obrario.sdk.coremedia.model.YNAPTeaser

/**
 * A null receiver or a null layoutVariant is compared as an empty string, and each entry's value
 * is matched ignoring case.
 */
fun YNAPTeaser?.isSupportedLayoutVariant() =
    LayoutVariantTeaser.entries.any { layoutVariantTeaser ->
        layoutVariantTeaser.value.equals(this?.layoutVariant.orEmpty(), ignoreCase = true)
    }

/**
 * With contentId 42 and fallback text "Sale" this gives "#42, Sale"; blank fallback text gives
 * just "#42".
 */
fun YNAPTeaser.getDebugName(): CharSequence {
    val text = getTextWithFallbacks()
    return if (text.isBlank()) {
        "#$contentId"
    } else {
        "#$contentId, $text"
    }
}

/**
 * Keeps tags whose own text equals tagType ignoring case, then joins the text of each tag's first
 * child with the default ", " separator. A tag with no children adds an empty entry.
 */
fun YNAPTeaser.formatTagsForDebug(tagType: String): String =
    tags.filter { it.text.equals(tagType, ignoreCase = true) }
        .joinToString { it.children.firstOrNull()?.text.orEmpty() }

fun YNAPTeaser.toAnalyticsPromotionParams(url: String?): AnalyticsPromotionParams {
    // substringAfterLast returns the whole string when the delimiter is absent, so a string with
    // no double quote becomes the slot unchanged. In the same way, "a-_-b" gives the name "b", and
    // a string without "-_-" is used whole.
    val slot = analyticsTextString.substringAfterLast("\"")
    val name = analyticsTextString.substringAfterLast("-_-")
    val creative = layoutVariant
    val positionId = url.notAvailableIfEmptyOrNull()

    // Checking if any targets are available or if seoSegment is needed.
    val target = targets.firstOrNull()
    // A LinkTarget contributes its href, any other target its seoSegment, and no target gives
    // null. Every outcome, null included, then goes through notAvailableIfEmptyOrNull.
    val promotion = when (target) {
        is LinkTarget -> target.href
        null -> null
        else -> target.seoSegment
    }.notAvailableIfEmptyOrNull()
    return AnalyticsPromotionParams(slot, name, positionId, creative, promotion)
}

/**
 * Every teaser receives the same positionUrl, so all results share one positionId.
 */
fun List<YNAPTeaser>.toAnalyticsPromotionsParams(positionUrl: String?): List<AnalyticsPromotionParams> =
    map { it.toAnalyticsPromotionParams(positionUrl) }

fun YNAPTeaser.picturesAndMediaIsMandatory() = isLayoutVariant(TEASER_BLANK) ||
    isLayoutVariant(TEASER_BLOCK) ||
    isLayoutVariant(TEASER_CATEGORY_CUSTOM_LIST) ||
    isLayoutVariant(TEASER_CATEGORY_CUSTOM_LIST_NO_TITLE) ||
    isLayoutVariant(TEASER_CATEGORY_DEFAULT) ||
    isLayoutVariant(TEASER_CATEGORY_DEFAULT_NO_TITLE) ||
    isLayoutVariant(TEASER_CATEGORY_EXTERNAL_LINK) ||
    isLayoutVariant(TEASER_CATEGORY_EXTERNAL_LINK_NO_TITLE) ||
    isLayoutVariant(TEASER_CATEGORY_UNIVERSAL_LINK) ||
    isLayoutVariant(TEASER_CATEGORY_UNIVERSAL_LINK_NO_TITLE) ||
    isLayoutVariant(TEASER_CENTERED_CTA) ||
    isLayoutVariant(TEASER_NATIVE_EDITORIAL) ||
    isLayoutVariant(TEASER_NATIVE_OVERLAY_BANNER) ||
    isLayoutVariant(TEASER_NATIVE_OVERLAY_LEFT_PROMINENT_BANNER) ||
    isLayoutVariant(TEASER_NATIVE_OVERLAY_RIGHT_PROMINENT_BANNER) ||
    isLayoutVariant(TEASER_NATIVE_PROMOTION) ||
    isLayoutVariant(TEASER_NATIVE_PROMOTION_BANNER) ||
    isLayoutVariant(TEASER_NATIVE_TAKEOVER) ||
    isLayoutVariant(TEASER_NATIVE_TAKEOVER_LEFT) ||
    isLayoutVariant(TEASER_NATIVE_TAKEOVER_RIGHT) ||
    isLayoutVariant(TEASER_NATIVE_TAKEOVER_CAROUSEL) ||
    isLayoutVariant(TEASER_NATIVE_TAKEOVER_LEFT_CAROUSEL) ||
    isLayoutVariant(TEASER_NATIVE_TAKEOVER_RIGHT_CAROUSEL) ||
    isLayoutVariant(TEASER_NATIVE_TAKEOVER_SPLIT) ||
    isLayoutVariant(TEASER_NATIVE_TAKEOVER_LEFT_SPLIT) ||
    isLayoutVariant(TEASER_NATIVE_TAKEOVER_RIGHT_SPLIT) ||
    isLayoutVariant(TEASER_PRODUCT_FEED) ||
    isLayoutVariant(TEASER_SUBCATEGORIES_IMAGE)

fun YNAPTeaser.targetIsOptional() = isLayoutVariant(TEASER_NATIVE_FAVOURITE_DESIGNERS_CAROUSEL) ||
    isLayoutVariant(TEASER_NATIVE_WISH_LIST_CAROUSEL) ||
    isLayoutVariant(TEASER_REGISTER_LOGIN) ||
    isLayoutVariant(TEASER_RECENT_PRODUCTS_CAROUSEL)

/**
 * A null layoutVariant never matches, because a non-null string is never equal to null.
 */
fun YNAPTeaser.isLayoutVariant(layoutVariantTeaser: LayoutVariantTeaser) =
    layoutVariantTeaser.value.equals(layoutVariant, ignoreCase = true)

fun YNAPTeaser.isLayoutVariant(layoutVariantTeasers: List<LayoutVariantTeaser>) =
    layoutVariantTeasers.any { it.value.equals(layoutVariant, ignoreCase = true) }

/**
 * Matches the immediate parent, which is the last entry. If that parent is the mutually exclusive
 * collection, it also tries the entry before it. For example, parents [A,
 * COLLECTION_NATIVE_MUTUALLY_EXCLUSIVE] match a call with A. Empty parents give false.
 */
fun YNAPTeaser.isParentLayoutVariant(vararg layoutVariantCollections: LayoutVariantCollection) =
    layoutVariantCollections.any {
        it.value.equals(parentLayoutVariants.lastOrNull(), ignoreCase = true)
    } || if (LayoutVariantCollection.COLLECTION_NATIVE_MUTUALLY_EXCLUSIVE.value.equals(parentLayoutVariants.lastOrNull(), ignoreCase = true)) {
        layoutVariantCollections.any {
            it.value.equals(parentLayoutVariants.dropLast(1).lastOrNull(), ignoreCase = true)
        }
    } else {
        false
    }

/**
 * Unlike the collection overload, this checks only the last parent and never looks through a
 * mutually exclusive wrapper.
 */
fun YNAPTeaser.isParentLayoutVariant(vararg layoutVariantTeasers: LayoutVariantTeaser) =
    layoutVariantTeasers.any {
        it.value.equals(
            parentLayoutVariants.lastOrNull(),
            ignoreCase = true,
        )
    }

/**
 * Each nullable field must be non-null and empty, since ?.isEmpty() == true is false on null. A
 * teaser with a null layoutVariant therefore never counts as a placeholder.
 */
fun YNAPTeaser.isPlaceholder() = title.isEmpty() &&
    analyticsTextString.isEmpty() &&
    additionalCTA.isEmpty() &&
    layoutVariant?.isEmpty() == true &&
    openInBrowserMessage?.isEmpty() == true &&
    picturesAndMedia?.isEmpty() == true &&
    preTitlePlain?.isEmpty() == true &&
    subTitle.isEmpty() &&
    subTitlePlain?.isEmpty() == true &&
    tags.isEmpty() &&
    teaserText.isEmpty() &&
    teaserTextPlain?.isEmpty() == true &&
    textColor?.isEmpty() == true &&
    ynapParameter?.isEmpty() == true

/**
 * Precedence runs teaserText, then title, then a name or title from the first target by its type.
 * Blank texts are skipped.
 */
fun YNAPTeaser.getTextWithFallbacks(): CharSequence {
    val firstTarget = targets.firstOrNull()
    val name: String = when {
        teaserText.isNotBlank() -> teaserText
        title.isNotBlank() -> title
        firstTarget is CategoryTarget -> firstTarget.name
        firstTarget is LinkTarget -> firstTarget.title
        firstTarget is PlaceholderTarget -> firstTarget.title
        firstTarget is PageTarget -> firstTarget.title
        else -> ""
    }
    // The chosen text is parsed as HTML before trailing whitespace is trimmed, so markup never
    // reaches callers.
    return StringUtils.fromHtml(name).trimTrailingWhitespace()
}

/**
 * Takes the first CategoryTarget anywhere in the list, not just the first target. A null teaser or
 * no category target yields an empty string.
 */
fun YNAPTeaser?.getTargetUrlKeyword() = this?.targets?.firstOrNull { it is CategoryTarget }?.seoSegment.orEmpty()

fun YNAPTeaser.hasPromotion() =
    isLayoutVariant(
        layoutVariantTeasers = listOf(
            TEASER_NATIVE_EDITORIAL,
            TEASER_NATIVE_PROMOTION,
            TEASER_BLOCK,
            TEASER_CENTERED_CTA,
            TEASER_PRODUCT_FEED,
            TEASER_NATIVE_PROMOTION_BANNER,
            TEASER_BLANK,
        ),
    )

/**
 * Only the first target is inspected. A category matches through its title or seoSegment, a link
 * through its href, and any other target type or no target gives false.
 */
fun YNAPTeaser.isProbablyEipPreview(): Boolean {
    val targets = targets.firstOrNull()
    return when (targets) {
        is CategoryTarget -> {
            targets.title.isProbablyEipPreview() ||
                targets.seoSegment.isProbablyEipPreview()
        }

        is LinkTarget -> {
            targets.href.isProbablyEipPreview()
        }

        else -> {
            false
        }
    }
}

/**
 * filter preserves the original teaser order.
 */
fun List<YNAPTeaser>.getPromotionTeasers() = filter { it.hasPromotion() }

/**
 * Any text that contains one of these substrings, ignoring case, is treated as a preview.
 */
val eipPreviewSeoKeywords = listOf("eip-preview", "eip-vorschauservice", "avant-premiere-eip", "eip-预览", "نظرة-مسبقة-للعملاء-المميزين", "anteprima-eip", "eip-프리뷰", "eip-プレビュー")

private fun String.isProbablyEipPreview(): Boolean =
    eipPreviewSeoKeywords.any {
        this.contains(it, ignoreCase = true)
    }
