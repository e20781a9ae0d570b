/*
 * Turns legacy filters into display text. getText dispatches on the filter type to a per-type
 * helper that returns the filter's name, adding its count only in debug builds.
 * getOriginalFilterDescription instead looks the filter up by id in a list of available filters
 * and uses that entry's name. Sort filters map their sort type to a localised label in both paths.
 * FilterTypeSortComparator gives sort filters a fixed display order.
 */
package com.dranelix.android.apps.ui.viewtag.filter.legacy;

import android.content.res.Resources;

import com.dranelix.android.apps.NapApplication;
import com.dranelix.android.apps.R;
import com.dranelix.android.base.utils.ApplicationUtils;
import com.dranelix.api.client.lad.client.builder.SortType;
import com.dranelix.api.client.lad.client.builder.filterable.filter.CategoryFilter;
import com.dranelix.api.client.lad.client.builder.filterable.filter.ColourFilter;
import com.dranelix.api.client.lad.client.builder.filterable.filter.DesignerFilter;
import com.dranelix.api.client.lad.client.builder.filterable.filter.Filter;
import com.dranelix.api.client.lad.client.builder.filterable.filter.SizeFilter;
import com.dranelix.api.client.lad.client.builder.filterable.filter.SortFilter;

import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FilterUtils {

    /**
     * Each cast relies on the filter's class matching its type. Types without a case, such as
     * ON_SALE, give an empty string, which the summary builders treat as having no text.
     */
    public static String getText(final Filter filter, final boolean includeCount) {
        String description;
        switch (filter.getType()) {
            case CATEGORY:
                description = getCategoryDescription((CategoryFilter) filter, includeCount);
                break;
            case SIZE:
                description = getSizeDescription((SizeFilter) filter, includeCount);
                break;
            case DESIGNER:
                description = getDesignerDescription((DesignerFilter) filter, includeCount);
                break;
            case COLOUR:
                description = getColourDescription((ColourFilter) filter, includeCount);
                break;
            case SORT:
                description = getSortingDescription((SortFilter) filter, includeCount);
                break;
            default:
                description = "";
        }
        return description;
    }

    private static String getCategoryDescription(final CategoryFilter categoryFilter, final boolean includeCount) {
        // Returns the bare name when the count is zero or below or the build is not a debug build.
        // The formatted name-and-count string appears only in a debug build with a positive count
        // and includeCount true. For example, "Shoes" with count 12 is formatted with
        // fab_filter_description in debug, but gives plain "Shoes" in a release build.
        if (categoryFilter.getCount() <= 0 || !ApplicationUtils.isDebug()) {
            return categoryFilter.getName();
        }

        if (includeCount) {
            return NapApplication.getInstance().getString(R.string.fab_filter_description, categoryFilter.getName(), categoryFilter.getCount());
        }
        else {
            return categoryFilter.getName();
        }
    }

    private static String getSizeDescription(final SizeFilter sizeFilter, final boolean includeCount) {
        // Same count rule as for categories: the count is shown only in debug builds, with a
        // positive count and includeCount true.
        if (sizeFilter.getCount() <= 0 || !ApplicationUtils.isDebug()) {
            return sizeFilter.getName();
        }

        if (includeCount) {
            return NapApplication.getInstance().getString(R.string.fab_filter_description, sizeFilter.getName(), sizeFilter.getCount());
        }
        else {
            return sizeFilter.getName();
        }
    }

    private static String getColourDescription(final ColourFilter colourFilter, final boolean includeCount) {
        // Same count rule as for categories.
        if (colourFilter.getCount() <= 0 || !ApplicationUtils.isDebug()) {
            return colourFilter.getName();
        }

        if (includeCount) {
            return NapApplication.getInstance().getString(R.string.fab_filter_description, colourFilter.getName(), colourFilter.getCount());
        }
        else {
            return colourFilter.getName();
        }
    }

    private static String getDesignerDescription(final DesignerFilter designerFilter, final boolean includeCount) {
        // Same count rule as for categories.
        if (designerFilter.getCount() <= 0 || !ApplicationUtils.isDebug()) {
            return designerFilter.getName();
        }

        if (includeCount) {
            return NapApplication.getInstance().getString(R.string.fab_filter_description, designerFilter.getName(), designerFilter.getCount());
        }
        else {
            return designerFilter.getName();
        }
    }

    /**
     * Resolves the label through the application's resources instead of a passed Context. Sort
     * types without a case keep the empty string.
     */
    public static String getSortingDescription(final SortFilter sortFilter, final boolean includeCount) {
        String description = "";
        final NapApplication application = NapApplication.getInstance();
        final Resources resources = application.getResources();
        switch (sortFilter.getOption().getSortType()) {
            case NEW_IN:
                description = resources.getString(R.string.sort_option_new_in);
                break;

            case DISCOUNT:
                description = resources.getString(R.string.sort_option_discount);
                break;

            case PRICE_DESCENDING:
                description = resources.getString(R.string.sort_option_price_desc);
                break;

            case PRICE_ASCENDING:
                description = resources.getString(R.string.sort_option_price_asc);
                break;

            // The three default sort types share the recommended label.
            case CATEGORY_DEFAULT:
            case BRAND_DEFAULT:
            case CUSTOM_LIST_DEFAULT:
                description = resources.getString(R.string.sort_option_recommended);
                break;
        }

        return description;
    }

    /**
     * Used when a filter's own text is blank. Each per-type helper starts from the sent filter's
     * name and replaces it with the name of the first filter of the same class in originalList
     * whose id matches. SORT reuses the sorting label, and other types give an empty string.
     */
    public static String getOriginalFilterDescription(final Filter sentFilter, final List<Filter> originalList) {
        String description;
        switch (sentFilter.getType()) {
            case CATEGORY:
                description = getOriginalCategoryDescription((CategoryFilter) sentFilter, originalList);
                break;
            case SIZE:
                description = getOriginalSizeDescription((SizeFilter) sentFilter, originalList);
                break;
            case DESIGNER:
                description = getOriginalDesignerDescription((DesignerFilter) sentFilter, originalList);
                break;
            case COLOUR:
                description = getOriginalColourDescription((ColourFilter) sentFilter, originalList);
                break;
            case SORT:
                description = FilterUtils.getSortingDescription((SortFilter) sentFilter, true);
                break;
            default:
                description = "";
                break;
        }

        return description;
    }

    private static String getOriginalCategoryDescription(final CategoryFilter sentFilter, final List<Filter> originalList) {
        String description = sentFilter.getName();
        // Filters of other classes are skipped; an empty list or a list with no match keeps the
        // sent filter's name.
        for (final Filter filter : originalList) {
            if (filter instanceof CategoryFilter) {
                final CategoryFilter originalFilter = (CategoryFilter) filter;
                if (originalFilter != null && originalFilter.getId() == sentFilter.getId()) {
                    description = originalFilter.getName();
                    break;
                }
            }
        }
        return description;
    }

    private static String getOriginalSizeDescription(final SizeFilter sentFilter, final List<Filter> originalList) {
        String description = sentFilter.getName();
        // Same lookup as for categories, limited to SizeFilter entries.
        for (final Filter filter : originalList) {
            if (filter instanceof SizeFilter) {
                final SizeFilter originalFilter = (SizeFilter) filter;
                if (originalFilter != null && originalFilter.getId() == sentFilter.getId()) {
                    description = originalFilter.getName();
                    break;
                }
            }
        }
        return description;
    }

    private static String getOriginalDesignerDescription(final DesignerFilter sentFilter, final List<Filter> originalList) {
        String description = sentFilter.getName();
        // Same lookup as for categories, limited to DesignerFilter entries.
        for (final Filter filter : originalList) {
            if (filter instanceof DesignerFilter) {
                final DesignerFilter originalFilter = (DesignerFilter) filter;
                if (originalFilter != null && originalFilter.getId() == sentFilter.getId()) {
                    description = originalFilter.getName();
                    break;
                }
            }
        }
        return description;
    }

    private static String getOriginalColourDescription(final ColourFilter sentFilter, final List<Filter> originalList) {
        String description = sentFilter.getName();
        // Same lookup as for categories, limited to ColourFilter entries.
        for (final Filter filter : originalList) {
            if (filter instanceof ColourFilter) {
                final ColourFilter originalFilter = (ColourFilter) filter;
                if (originalFilter != null && originalFilter.getId() == sentFilter.getId()) {
                    description = originalFilter.getName();
                    break;
                }
            }
        }
        return description;
    }

    /**
     * Orders sort filters by a fixed rank. The three default types rank 0, new in ranks 1, price
     * descending 2, price ascending 3 and discount 4, so an ascending sort puts the recommended
     * option first.
     */
    public static class FilterTypeSortComparator implements Comparator<SortFilter> {

        /**
         * Equal ranks compare as 0, so the default types keep their relative order under a stable
         * sort such as Collections.sort.
         */
        private final Map<SortType, Integer> map;

        public FilterTypeSortComparator() {
            map = new HashMap<>();
            map.put(SortType.CUSTOM_LIST_DEFAULT, 0);
            map.put(SortType.CATEGORY_DEFAULT, 0);
            map.put(SortType.BRAND_DEFAULT, 0);
            map.put(SortType.NEW_IN, 1);
            map.put(SortType.PRICE_DESCENDING, 2);
            map.put(SortType.PRICE_ASCENDING, 3);
            map.put(SortType.DISCOUNT, 4);
        }

        @Override
        public int compare(final SortFilter lhsSort, final SortFilter rhsSort) {
            // Returns the difference of the two ranks; for example, NEW_IN against DISCOUNT gives
            // 1 - 4 = -3, so NEW_IN comes first. Ranks lie between 0 and 4, so the subtraction
            // cannot overflow. Both sort types must be keys of the map, because a missing key
            // yields null and unboxing it throws.
            return map.get(lhsSort.getOption().getSortType()) - map.get(rhsSort.getOption().getSortType());
        }
    }
}
