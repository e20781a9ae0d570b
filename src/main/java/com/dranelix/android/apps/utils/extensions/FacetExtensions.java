/*
 * Helpers over search facets: labels for size facets, lookup of the category facet, and checks for
 * selected entries. The selection checks delegate to FacetEntryExtensionsKt for each facet's
 * entries or for single entries.
 */
package com.dranelix.android.apps.utils.extensions;

import android.text.BidiFormatter;

import com.dranelix.common.extensions.StringExtensions;
import com.obrario.wcs.model.facets.Facet;
import com.obrario.wcs.model.facets.entries.FacetEntry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.Helpers;
import unnamed.IterableUtils;
import unnamed.ObjectsEquality;

public final class FacetExtensions {
    private static final String CATEGORY_IDENTIFIER = "CATEGORIES";

    /**
     * With both labels present, for example label "M" and schema "IT", the result is "M (IT)",
     * wrapped by BidiFormatter.unicodeWrap so it keeps its direction inside right-to-left text.
     * With only the schema label, that is returned. Otherwise the plain label is returned, which
     * may be blank or null.
     */
    public static final String displayableLabel(Facet.SizeFacet facet) {
        facet.getClass();
        if (StringExtensions.isNotNullOrBlank(facet.getSchemaLabel())
                && StringExtensions.isNotNullOrBlank(facet.getLabel())) {
            String facetLabel = BidiFormatter.getInstance().unicodeWrap(facet.getLabel() + " (" + facet.getSchemaLabel() + ")");
            facetLabel.getClass();
            return facetLabel;
        }
        if (StringExtensions.isNotNullOrBlank(facet.getSchemaLabel())) {
            String schemaLabel = facet.getSchemaLabel();
            schemaLabel.getClass();
            return schemaLabel;
        }
        return facet.getLabel();
    }

    /**
     * Returns the first facet whose identifier equals "CATEGORIES", or null when no facet matches
     * or the list is empty.
     */
    public static final Facet getCategoryFacet(List<? extends Facet> list) {
        list.getClass();
        Iterator<? extends Facet> iterator = list.iterator();
        while (true) {
            Object facet;
            if (iterator.hasNext()) {
                facet = iterator.next();
                if (!ObjectsEquality.areEqual(((Facet) facet).getIdentifier(), CATEGORY_IDENTIFIER)) {
                    continue;
                }
            } else {
                facet = null;
            }
            return (Facet) facet;
        }
    }

    /**
     * Keeps facets with at least one selected entry, in their original order.
     */
    public static final List<Facet> getFacetsWithSelectedEntries(List<? extends Facet> list) {
        ArrayList selectedFacets = Helpers.checkedArrayList(list);
        Iterator<? extends Facet> iterator = list.iterator();
        while (iterator.hasNext()) {
            Facet facet = iterator.next();
            if (FacetEntryExtensionsKt.isAnyEntrySelected(facet.getEntries())) {
                selectedFacets.add(facet);
            }
        }
        return selectedFacets;
    }

    /**
     * Flattens the entries of all facets into one list, then stops at the first selected entry. An
     * empty facet list, or facets with no entries, give false.
     */
    public static final boolean isAnySelected(List<? extends Facet> list) {
        list.getClass();
        ArrayList entryLists = new ArrayList<>(IterableUtils.collectionSizeOrDefault(list, 10));
        Iterator<? extends Facet> iterator = list.iterator();
        while (iterator.hasNext()) {
            entryLists.add(iterator.next().getEntries());
        }
        ArrayList entries = IterableUtils.flatten(entryLists);
        if (!entries.isEmpty()) {
            int size = entries.size();
            int i = 0;
            while (i < size) {
                Object entry = entries.get(i);
                i++;
                if (FacetEntryExtensionsKt.isEntrySelected((FacetEntry) entry)) {
                    return true;
                }
            }
        }
        return false;
    }
}
