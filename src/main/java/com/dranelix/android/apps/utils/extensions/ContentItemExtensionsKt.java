/*
 * Helpers over mixed ContentItem lists (YNAPTeaser and CollectionItem) for analytics payloads,
 * promotion extraction, segment-based filtering and layout checks. Segments come from two private
 * getSegments overloads: teasers add category-target restrictions and fixed EIP entries to their
 * tag values, and collections use tags only. getMutuallyExclusive and getSegmentedExperience
 * filter on those segments and tags. getPromotionItems merges direct teasers with teasers taken
 * from promotion collections via CollectionItemExtensions.
 */
package com.dranelix.android.apps.utils.extensions;

import com.dranelix.domain.analytics.models.product.AnalyticsPromotionParams;
import com.dranelix.domain.content.extensions.TagExtensions;
import com.dranelix.domain.content.model.coremedia.LayoutVariantCollection;
import com.dranelix.domain.content.model.coremedia.LayoutVariantTeaser;
import com.obrario.coremedia.model.CategoryTarget;
import com.obrario.coremedia.model.CollectionItem;
import com.obrario.coremedia.model.ContentItem;
import com.obrario.coremedia.model.LinkTarget;
import com.obrario.coremedia.model.Target;
import com.obrario.coremedia.model.YNAPTeaser;
import com.obrario.wcs.model.Tag;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import unnamed.CollectionAppender;
import unnamed.EmptyListHolder;
import unnamed.EmptySetHolder;
import unnamed.Helpers;
import unnamed.ListUtils;
import unnamed.StringChecks;
import unnamed.TripleConcatenator;

public final class ContentItemExtensionsKt {
    /**
     * The item must be a YNAPTeaser, or the cast below throws ClassCastException. Only the first
     * target is read, and it may be null when there are no targets.
     */
    public static final AnalyticsPromotionParams convertToAnalyticsItem(ContentItem item, String promotionSource) {
        item.getClass();
        YNAPTeaser teaser = (YNAPTeaser) item;
        Target target = (Target) ListUtils.firstOrNull(teaser.getTargets());
        String id;
        // With analytics text present, the id is that text with quote delimiters handled by
        // stripDelimiter. Otherwise it is layoutVariant, "-", and an id chosen by target type: for
        // example layout "banner" with a link target href "/sale" gives the parts "banner", "-",
        // "/sale".
        if (!StringChecks.isBlank(teaser.getAnalyticsTextString())) {
            id = StringChecks.stripDelimiter(teaser.getAnalyticsTextString(), "\"");
        } else {
            String analyticId;
            if (target instanceof CategoryTarget) {
                CategoryTarget categoryTarget = (CategoryTarget) target;
                analyticId = categoryTarget.getExternalId();
                // A category target with a blank external id falls back to the part of its SEO
                // segment after the last "/".
                if (StringChecks.isBlank(analyticId)) {
                    analyticId = StringChecks.substringAfterLast(categoryTarget.getSeoSegment(), "/");
                }
            } else if (target instanceof LinkTarget) {
                analyticId = ((LinkTarget) target).getHref();
            } else {
                // No target, or a target of another type, uses the teaser's own content id.
                analyticId = teaser.getContentId();
            }
            id = TripleConcatenator.concat(teaser.getLayoutVariant(), "-", analyticId);
        }
        // Name precedence: analytics text handled with the "-_-" delimiter, then a non-blank
        // title, then the category name, then the layout variant.
        String name = !StringChecks.isBlank(teaser.getAnalyticsTextString())
                ? StringChecks.stripDelimiter(teaser.getAnalyticsTextString(), "-_-")
                : !StringChecks.isBlank(teaser.getTitle()) ? teaser.getTitle()
                : target instanceof CategoryTarget ? ((CategoryTarget) target).getName() : teaser.getLayoutVariant();
        // Position is the link href, otherwise the first target's SEO segment, and null when the
        // teaser has no target.
        String position = target instanceof LinkTarget ? ((LinkTarget) target).getHref()
                : target != null ? target.getSeoSegment() : null;
        String layoutVariant = teaser.getLayoutVariant();
        return new AnalyticsPromotionParams(id, name, promotionSource, layoutVariant, position);
    }

    /**
     * Takes a list of [ContentItem]s and returns the [ContentItem]s whose segments
     * include every segment of the first [ContentItem] in the list.
     */
    public static final List<ContentItem> getMutuallyExclusive(List<? extends ContentItem> list) {
        list.getClass();
        // The first item's segments are the required set. For example, with first item {A, B}, an
        // item with {A, B, C} is kept and one with {A} is dropped. If the first item has no
        // segments, every item is kept.
        ContentItem firstItem = (ContentItem) ListUtils.first(list);
        Collection allSegments = firstItem instanceof YNAPTeaser ? (Collection) getSegments((YNAPTeaser) firstItem)
                : firstItem instanceof CollectionItem ? (Collection) getSegments((CollectionItem) firstItem)
                : EmptyListHolder.INSTANCE;
        ArrayList result = new ArrayList<>();
        Iterator<? extends ContentItem> iterator = list.iterator();
        while (iterator.hasNext()) {
            ContentItem item = iterator.next();
            // Items that are neither teasers nor collections get an empty set, so they are kept
            // only when the first item has no segments.
            Set segments = item instanceof YNAPTeaser ? getSegments((YNAPTeaser) item)
                    : item instanceof CollectionItem ? getSegments((CollectionItem) item) : EmptySetHolder.INSTANCE;
            Iterable allSegmentsIterable = (Iterable) allSegments;
            Iterable segmentsIterable = (Iterable) segments;
            allSegmentsIterable.getClass();
            segmentsIterable.getClass();
            Collection segmentsCollection;
            if (segmentsIterable instanceof Collection) {
                segmentsCollection = (Collection) segmentsIterable;
            } else {
                segmentsCollection = ListUtils.toList(segmentsIterable);
            }
            // Segments of the first item that this item does not have
            List missingSegments;
            // An item without segments is missing every required segment, so the full required
            // list is used directly instead of scanning.
            if (segmentsCollection.isEmpty()) {
                missingSegments = ListUtils.toList(allSegmentsIterable);
            } else {
                ArrayList notContained = new ArrayList<>();
                for (Object segment : allSegmentsIterable) {
                    if (!segmentsCollection.contains(segment)) {
                        notContained.add(segment);
                    }
                }
                missingSegments = notContained;
            }
            if (missingSegments.isEmpty()) {
                result.add(item);
            }
        }
        return result;
    }

    /**
     * Result order is the promotion teasers found directly in the list, followed by promotion
     * teasers taken from collections.
     */
    public static final List<YNAPTeaser> getPromotionItems(List<? extends ContentItem> list) {
        ArrayList teasers = Helpers.checkedArrayList(list);
        for (Object item : list) {
            if (item instanceof YNAPTeaser) {
                teasers.add(item);
            }
        }
        // Filtering of the direct teasers is handed to YNAPTeaserExtensions.getPromotionTeasers;
        // collections go through CollectionItemExtensions.getPromotionTeasers below.
        List<YNAPTeaser> promotionTeasers = YNAPTeaserExtensions.getPromotionTeasers(teasers);
        ArrayList collections = new ArrayList<>();
        for (Object item : list) {
            if (item instanceof CollectionItem) {
                collections.add(item);
            }
        }
        return ListUtils.plus(promotionTeasers, CollectionItemExtensions.getPromotionTeasers(collections));
    }

    /**
     * Keeps items that carry at least one segmentation tag. If none qualify, the input list itself
     * is returned, so callers get the unfiltered list rather than an empty one.
     */
    public static final List<ContentItem> getSegmentedExperience(List<? extends ContentItem> list) {
        ArrayList segmentedTeasers = Helpers.checkedArrayList(list);
        Iterator<? extends ContentItem> iterator = list.iterator();
        while (iterator.hasNext()) {
            ContentItem item = iterator.next();
            List tags;
            if (item instanceof YNAPTeaser) {
                tags = ((YNAPTeaser) item).getTags();
            } else if (item instanceof CollectionItem) {
                tags = ((CollectionItem) item).getTags();
            } else {
                tags = EmptyListHolder.INSTANCE;
            }
            // Items with no tags are skipped before the tag scan; items of other types get an
            // empty list and are skipped too.
            if (tags != null && tags.isEmpty()) {
                continue;
            }
            Iterator tagIterator = tags.iterator();
            while (tagIterator.hasNext()) {
                if (TagExtensions.isSegmentationTag((Tag) tagIterator.next())) {
                    segmentedTeasers.add(item);
                    // Stops at the first segmentation tag so an item with several such tags is
                    // added once.
                    break;
                }
            }
        }
        if (segmentedTeasers.isEmpty()) {
            return (List<ContentItem>) list;
        }
        return segmentedTeasers;
    }

    /**
     * The teaser's segments are its tag segmentation values joined with the first target's
     * restricted segments when that target is a CategoryTarget. The set removes duplicates between
     * the two sources.
     */
    private static final Set<String> getSegments(YNAPTeaser teaser) {
        List<String> segments = TagExtensions.getTagSegmentationValues(teaser.getTags());
        Object firstTarget = ListUtils.firstOrNull(teaser.getTargets());
        boolean isCategoryTarget = firstTarget instanceof CategoryTarget;
        List targetSegments = null;
        CategoryTarget target;
        if (isCategoryTarget) {
            target = (CategoryTarget) firstTarget;
        } else {
            target = null;
        }
        if (target != null) {
            targetSegments = target.getRestrictedToSegments();
        }
        if (targetSegments == null) {
            targetSegments = EmptyListHolder.INSTANCE;
        }
        segments.getClass();
        targetSegments.getClass();
        Set tempSet = ListUtils.toMutableSet(segments);
        CollectionAppender.addAll(tempSet, targetSegments);
        Set result = ListUtils.toMutableSet(tempSet);
        // The native EIP carousel layout always adds the two fixed segment names, so such teasers
        // still carry them when their tags do not.
        if (YNAPTeaserExtensions.isLayoutVariant(teaser, LayoutVariantTeaser.TEASER_NATIVE_EIP_CAROUSEL)) {
            result.add("LOS_EIP");
            result.add("EIP Preview");
        }
        return result;
    }

    /**
     * True if any item is a collection with either native banner layout or a teaser with the
     * native banner layout; an empty list gives false.
     */
    public static final boolean hasBanner(List<? extends ContentItem> list) {
        list.getClass();
        if (list.isEmpty()) {
            return false;
        }
        for (ContentItem item : list) {
            boolean isCollection = item instanceof CollectionItem;
            if (isCollection && CollectionItemExtensions.isLayoutVariant((CollectionItem) item,
                    LayoutVariantCollection.COLLECTION_NATIVE_BANNERS) || isCollection
                    && CollectionItemExtensions.isLayoutVariant((CollectionItem) item,
                    LayoutVariantCollection.COLLECTION_NATIVE_BANNERS_TON) || item instanceof YNAPTeaser
                    && YNAPTeaserExtensions.isLayoutVariant((YNAPTeaser) item, LayoutVariantTeaser.TEASER_NATIVE_BANNER)) {
                return true;
            }
        }
        return false;
    }

    public static final boolean isFavouriteCategoryTeaser(ContentItem item) {
        item.getClass();
        return item instanceof YNAPTeaser && YNAPTeaserExtensions.isLayoutVariant((YNAPTeaser) item,
                LayoutVariantTeaser.TEASER_DEBUG_FAVOURITE_CATEGORY);
    }

    /**
     * Both the debug and the regular recent-products carousel layouts count.
     */
    public static final boolean isRecentProductsCarousel(ContentItem item) {
        item.getClass();
        if (item instanceof YNAPTeaser) {
            YNAPTeaser teaser = (YNAPTeaser) item;
            if (YNAPTeaserExtensions.isLayoutVariant(teaser, LayoutVariantTeaser.TEASER_DEBUG_RECENT_PRODUCTS_CAROUSEL)
                    || YNAPTeaserExtensions.isLayoutVariant(teaser, LayoutVariantTeaser.TEASER_RECENT_PRODUCTS_CAROUSEL)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Non-teaser items always give false, whatever the layout variant.
     */
    public static final boolean isTeaserLayoutVariant(ContentItem item, LayoutVariantTeaser layoutVariant) {
        item.getClass();
        layoutVariant.getClass();
        return item instanceof YNAPTeaser && YNAPTeaserExtensions.isLayoutVariant((YNAPTeaser) item, layoutVariant);
    }

    /**
     * Collections take segments from their tags only; unlike teasers, there are no target
     * restrictions and no EIP extras.
     */
    private static final Set<String> getSegments(CollectionItem collection) {
        return ListUtils.toSet(TagExtensions.getTagSegmentationValues(collection.getTags()));
    }
}
