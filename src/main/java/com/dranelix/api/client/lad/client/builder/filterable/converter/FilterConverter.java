/*
 * Builds the designer, category and colour filters for a list of product summaries, each with the
 * number of those products that carry its value. getAvailableFilters tallies ids per product and
 * takes designer names from the summaries. It names categories and colours from catalogue maps
 * fetched through the LadApiClient. Those maps are cached per country and language until
 * clearCache runs, and every cache access holds this object's lock. Kinds are added in the order
 * designer, category, colour, and a kind with no filter is left out.
 */
package com.dranelix.api.client.lad.client.builder.filterable.converter;

import com.dranelix.api.client.core.env.Language;
import com.dranelix.api.client.lad.client.LadApiClient;
import com.dranelix.api.client.lad.client.builder.filterable.filter.CategoryFilter;
import com.dranelix.api.client.lad.client.builder.filterable.filter.ColourFilter;
import com.dranelix.api.client.lad.client.builder.filterable.filter.DesignerFilter;
import com.dranelix.api.client.lad.client.builder.filterable.filter.Filter;
import com.dranelix.api.client.lad.pojo.category.Category;
import com.dranelix.api.client.lad.pojo.colour.Colour;
import com.dranelix.api.client.lad.pojo.product.BrandDesigner;
import com.dranelix.api.client.lad.pojo.product.Summaries;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/**
 * Turns the ids a listing's products carry (designer, categories, colours) into the filters the
 * listing offers, named from the catalogue's categories and colours, each with how many products
 * have it. The catalogue is read once per country and language; a change of country clears it.
 */
public class FilterConverter {

    private final LadApiClient apiClient;
    /**
     * Catalogue categories by id, stored under a key made of the country, an underscore and the
     * language's iso code; filled lazily and emptied only by clearCache.
     */
    private final Map<String, Map<Integer, Category>> categories = new HashMap<>();
    private final Map<String, Map<Integer, Colour>> colours = new HashMap<>();

    public FilterConverter(LadApiClient apiClient) {
        this.apiClient = apiClient;
    }

    public synchronized void clearCache() {
        categories.clear();
        colours.clear();
    }

    /**
     * Returns a new map on each call; an empty list gives an empty map and fetches no catalogue.
     * Example: colours [1, 1, 2], [2] and null over three products count {1=1, 2=2}.
     */
    public LinkedHashMap<Filter.FilterType, LinkedHashSet<Filter>> getAvailableFilters(List<Summaries> summaries,
                                                                                       String country, Language language) {
        Map<Integer, Integer> designerCounts = new LinkedHashMap<>();
        Map<Integer, BrandDesigner> designers = new HashMap<>();
        Map<Integer, Integer> categoryCounts = new LinkedHashMap<>();
        Map<Integer, Integer> colourCounts = new LinkedHashMap<>();
        for (Summaries summary : summaries) {
            BrandDesigner designer = summary.getBrandDesigner();
            if (designer != null) {
                // When a designer id is seen twice, the later object wins and supplies the name
                // and URL key used below.
                designers.put(designer.getBrandDesignerId(), designer);
                designerCounts.merge(designer.getBrandDesignerId(), 1, Integer::sum);
            }
            count(summary.getLeafCategoryIds(), categoryCounts);
            count(summary.getColourIds(), colourCounts);
        }

        LinkedHashMap<Filter.FilterType, LinkedHashSet<Filter>> filters = new LinkedHashMap<>();
        List<Filter> designerFilters = new ArrayList<>();
        for (Map.Entry<Integer, Integer> entry : designerCounts.entrySet()) {
            BrandDesigner designer = designers.get(entry.getKey());
            designerFilters.add(new DesignerFilter(entry.getKey(), designer.getName(), designer.getUrlKey(), entry.getValue()));
        }
        put(filters, Filter.FilterType.DESIGNER, designerFilters);

        // The catalogue is fetched only when some product has a category id, so a listing without
        // any makes no call.
        if (!categoryCounts.isEmpty()) {
            Map<Integer, Category> categoryById = categories(country, language);
            List<Filter> categoryFilters = new ArrayList<>();
            for (Map.Entry<Integer, Integer> entry : categoryCounts.entrySet()) {
                Category category = categoryById.get(entry.getKey());
                // Ids missing from the catalogue are dropped, so the kind can end up empty and put
                // then leaves it out.
                if (category != null) {
                    Integer parentId = category.getParentId();
                    categoryFilters.add(new CategoryFilter(category.getId(), category.getName(), level(category, categoryById),
                            entry.getValue(), parentId != null ? parentId : 0, category.getSort()));
                }
            }
            put(filters, Filter.FilterType.CATEGORY, categoryFilters);
        }

        if (!colourCounts.isEmpty()) {
            Map<Integer, Colour> colourById = colours(country, language);
            List<Filter> colourFilters = new ArrayList<>();
            for (Map.Entry<Integer, Integer> entry : colourCounts.entrySet()) {
                Colour colour = colourById.get(entry.getKey());
                if (colour != null) {
                    colourFilters.add(new ColourFilter(colour.getId(), colour.getName(), entry.getValue()));
                }
            }
            put(filters, Filter.FilterType.COLOUR, colourFilters);
        }
        return filters;
    }

    /**
     * Counts each id once per product, because the LinkedHashSet drops repeats within one list; a
     * null list or a null id adds nothing.
     */
    private static void count(List<Integer> ids, Map<Integer, Integer> counts) {
        if (ids != null) {
            for (Integer id : new LinkedHashSet<>(ids)) {
                if (id != null) counts.merge(id, 1, Integer::sum);
            }
        }
    }

    /** A kind with no value is left out; values by name. */
    private static void put(Map<Filter.FilterType, LinkedHashSet<Filter>> filters, Filter.FilterType type, List<Filter> values) {
        if (!values.isEmpty()) {
            // Sorts the given list in place, with a null name sorting as the empty string, so it
            // comes first. The set keeps this order, and since equals compares type, id and name,
            // values with different ids all stay.
            values.sort(Comparator.comparing(filter -> filter.getName() != null ? filter.getName() : ""));
            filters.put(type, new LinkedHashSet<>(values));
        }
    }

    /** A top category is at level 1. */
    private static int level(Category category, Map<Integer, Category> categoryById) {
        int level = 1;
        Category current = category;
        // Each parent found in the map adds one level, and a parent missing from the map ends the
        // walk. The cap of 10 stops a parent chain that loops back. Example: a child of a top
        // category gives 2.
        while (current.getParentId() != null && categoryById.containsKey(current.getParentId()) && level < 10) {
            current = categoryById.get(current.getParentId());
            level++;
        }
        return level;
    }

    private synchronized Map<Integer, Category> categories(String country, Language language) {
        // The fetch runs inside computeIfAbsent while this object's lock is held, so callers
        // wanting the same key wait and it is fetched once. If the fetch throws, nothing is stored
        // and the next call tries again.
        return categories.computeIfAbsent(country + "_" + language.iso, key -> {
            Map<Integer, Category> byId = new HashMap<>();
            for (Category category : apiClient.getCategories(country, language)) {
                byId.put(category.getId(), category);
            }
            return byId;
        });
    }

    private synchronized Map<Integer, Colour> colours(String country, Language language) {
        // Only the language is passed to the fetch, yet the key includes the country, so each
        // country holds its own copy of the same colours.
        return colours.computeIfAbsent(country + "_" + language.iso, key -> {
            Map<Integer, Colour> byId = new HashMap<>();
            for (Colour colour : apiClient.getColours(language)) {
                byId.put(colour.getId(), colour);
            }
            return byId;
        });
    }
}
