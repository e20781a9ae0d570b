/*
 * Helpers that inspect CollectionItem content for debug labels, promotion teasers, placeholder
 * detection and layout-variant matching. Layout checks compare a collection's layout variant
 * string with the value strings of LayoutVariantCollection entries through
 * StringComparisons.textEquals. getPromotionTeasers relies on hasPromotionTeasers to pick
 * collections, then pulls their YNAPTeaser children. Each method takes the item as an argument and
 * keeps no state between calls.
 */
package com.dranelix.android.apps.utils.extensions;

import com.dranelix.common.extensions.BooleanExtensionsKt;
import com.dranelix.domain.content.model.coremedia.LayoutVariantCollection;
import com.obrario.coremedia.model.ArticleItem;
import com.obrario.coremedia.model.CollectionItem;
import com.obrario.coremedia.model.YNAPTeaser;
import com.obrario.wcs.model.Tag;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.CollectionAppender;
import unnamed.CollectionArrays;
import unnamed.Concatenator;
import unnamed.ConcatenatorFour;
import kotlin.enums.EnumEntries;
import unnamed.Helpers;
import unnamed.IndexedFunction;
import unnamed.ListUtils;
import unnamed.StringChecks;
import unnamed.StringComparisons;

public final class CollectionItemExtensions {
    /**
     * Public access to the tag-to-text mapping below, so other code can reuse the same first-child
     * rule.
     */
    public static CharSequence tagFirstChildText(Tag tag) {
        return formatTagsForDebug$lambda$1(tag);
    }

    /**
     * Keeps the tags whose text matches the given text and joins them into one string through
     * ListUtils.joinToString. The item and the text must be non-null, since getClass throws
     * NullPointerException on null.
     */
    public static final String formatTagsForDebug(CollectionItem item, String text) {
        item.getClass();
        text.getClass();
        Iterable tags = item.getTags();
        ArrayList matchingTags = new ArrayList<>();
        for (Object tag : tags) {
            if (StringComparisons.textEquals(((Tag) tag).getText(), text, true)) {
                matchingTags.add(tag);
            }
        }
        return ListUtils.joinToString(matchingTags, null, null, null, new IndexedFunction(27), 31);
    }

    /**
     * Maps a tag to the text of its first child, or to an empty string when it has no children or
     * that child's text is null, so the caller never gets a null CharSequence.
     */
    private static final CharSequence formatTagsForDebug$lambda$1(Tag tag) {
        tag.getClass();
        Tag firstChild = (Tag) ListUtils.firstOrNull(tag.getChildren());
        String text;
        if (firstChild != null) {
            text = firstChild.getText();
        } else {
            text = null;
        }
        return text == null ? "" : text;
    }

    /**
     * The label falls back from title to text and then to the id alone: with id 42 and title
     * "Sale" it is built as "#", 42, ", ", "Sale"; if both title and text are blank, only "#" and
     * 42 are joined.
     */
    public static final CharSequence getDebugName(CollectionItem item) {
        item.getClass();
        String title = item.getTitle();
        if (StringChecks.isBlank(title)) {
            title = item.getText();
        }
        if (StringChecks.isBlank(title)) {
            return Concatenator.concat("#", item.getContentId());
        }
        return ConcatenatorFour.concat("#", item.getContentId(), ", ", title);
    }

    /**
     * Filters a list of [CollectionItem]s to leave a list of [YNAPTeaser]s.
     * Returns a new collection to preserve the original
     */
    public static final List<YNAPTeaser> getPromotionTeasers(List<CollectionItem> list) {
        // First pass keeps the collections that hasPromotionTeasers accepts; the second pass
        // flattens their YNAPTeaser children, in collection order, into a fresh list.
        ArrayList promotionCollections = Helpers.checkedArrayList(list);
        Iterator<CollectionItem> iterator = list.iterator();
        while (iterator.hasNext()) {
            CollectionItem collection = iterator.next();
            if (hasPromotionTeasers(collection)) {
                promotionCollections.add(collection);
            }
        }
        ArrayList<YNAPTeaser> teasers = new ArrayList<>();
        int size = promotionCollections.size();
        int i = 0;
        while (i < size) {
            Object collection = promotionCollections.get(i);
            i++;
            Iterable items = ((CollectionItem) collection).getItems();
            ArrayList collectionTeasers = new ArrayList<>();
            for (Object child : items) {
                if (child instanceof YNAPTeaser) {
                    collectionTeasers.add(child);
                }
            }
            // Children that are not YNAPTeaser are dropped here, so a carousel collection accepted
            // by layout alone still contributes only its teasers.
            CollectionAppender.addAll(teasers, collectionTeasers);
        }
        return teasers;
    }

    /**
     * True at once for the two native carousel layout variants, whatever their children are; for
     * any other layout, true only if at least one YNAPTeaser child has a promotion per
     * YNAPTeaserExtensions.hasPromotion.
     */
    public static final boolean hasPromotionTeasers(CollectionItem item) {
        item.getClass();
        if (!isLayoutVariant(item,
                CollectionArrays.listOf(new LayoutVariantCollection[]{LayoutVariantCollection.COLLECTION_NATIVE_CAROUSEL_ITEMS,
                LayoutVariantCollection.COLLECTION_NATIVE_CAROUSEL_PROMOTIONS}))) {
            Iterable items = item.getItems();
            ArrayList teasers = new ArrayList<>();
            for (Object child : items) {
                if (child instanceof YNAPTeaser) {
                    teasers.add(child);
                }
            }
            if (!teasers.isEmpty()) {
                int size = teasers.size();
                int i = 0;
                Object teaser;
                // Scans the teasers in order and stops at the first one with a promotion; reaching
                // the end of the list returns false.
                do {
                    if (i >= size) {
                        return false;
                    }
                    teaser = teasers.get(i);
                    i++;
                } while (!YNAPTeaserExtensions.hasPromotion((YNAPTeaser) teaser));
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * True when the item's layout variant matches the value of any listed variant; an empty list
     * gives false without reading the item's layout.
     */
    public static final boolean isLayoutVariant(CollectionItem item, List<? extends LayoutVariantCollection> list) {
        item.getClass();
        list.getClass();
        if (list.isEmpty()) {
            return false;
        }
        Iterator<? extends LayoutVariantCollection> iterator = list.iterator();
        while (iterator.hasNext()) {
            if (StringComparisons.textEquals(iterator.next().getValue(), item.getLayoutVariant(), true)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A collection counts as a placeholder only if it has no tags and an empty title. If it has
     * items, the first ArticleItem among them must also be a placeholder; when no child is an
     * ArticleItem, null is passed to orFalse.
     */
    public static final boolean isPlaceholder(CollectionItem item) {
        item.getClass();
        if (item.getTags().isEmpty()) {
            if (!item.getItems().isEmpty()) {
                Iterable items = item.getItems();
                ArrayList articles = new ArrayList<>();
                for (Object child : items) {
                    if (child instanceof ArticleItem) {
                        articles.add(child);
                    }
                }
                ArticleItem firstArticle = (ArticleItem) ListUtils.firstOrNull(articles);
                if (!BooleanExtensionsKt.orFalse(firstArticle != null
                        ? Boolean.valueOf(ArticleItemExtensions.isPlaceholder(firstArticle)) : null)) {
                    return false;
                }
            }
            // getTitle must be non-null here, because length() is called on it directly.
            if (item.getTitle().length() == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts a null item: its layout variant is then read as an empty string and compared with
     * the value of every LayoutVariantCollection entry.
     */
    public static final boolean isSupportedLayoutVariant(CollectionItem item) {
        EnumEntries entries = LayoutVariantCollection.getEntries();
        if (entries != null && entries.isEmpty()) {
            return false;
        }
        Iterator iterator = entries.iterator();
        while (iterator.hasNext()) {
            String value = ((LayoutVariantCollection) iterator.next()).getValue();
            String layoutVariant;
            if (item != null) {
                layoutVariant = item.getLayoutVariant();
            } else {
                layoutVariant = null;
            }
            if (layoutVariant == null) {
                layoutVariant = "";
            }
            if (StringComparisons.textEquals(value, layoutVariant, true)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Single-variant form of the list overload, comparing one enum value with the item's layout
     * variant.
     */
    public static final boolean isLayoutVariant(CollectionItem item, LayoutVariantCollection collection) {
        item.getClass();
        collection.getClass();
        return StringComparisons.textEquals(collection.getValue(), item.getLayoutVariant(), true);
    }
}
