/*
 * Sorts a flat list of categories, linked by parent id, into three levels, and caches the result
 * per country and language in a map that the caller owns and passes in. getCategoryMap builds the
 * key and calls populateCategories only when that key is missing, then returns a copy of the
 * cached entry. Both methods lock on the class, so the check and the fill happen under one lock.
 * Once a key is cached, later calls for it ignore the categoryList they pass.
 */
package com.dranelix.api.client.lad.manager;

import com.dranelix.api.client.core.env.Language;
import com.dranelix.api.client.lad.manager.LeveledCategory.CategoryLevel;
import com.dranelix.api.client.lad.pojo.category.Category;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LeveledCategoryHelper {
    /**
     * Returns a shallow copy: callers may add or remove levels without touching the cache, but the
     * lists inside are the cached ones. An empty categoryList caches an empty map, and a level
     * with no categories has no entry, so get returns null for it.
     */
    public static synchronized Map<CategoryLevel, List<LeveledCategory>> getCategoryMap(
            String country,
            Language language,
            List<Category> categoryList,
            Map<String, Map<CategoryLevel, List<LeveledCategory>>> countryCachedCategoryMap) {
        String key = getKey(country, language);
        if (!countryCachedCategoryMap.containsKey(key)) {
            populateCategories(country, language, categoryList, countryCachedCategoryMap);
        }
        return new HashMap<>(countryCachedCategoryMap.get(key));
    }

    private static String getKey(String country, Language language) {
        // Plain concatenation: country "GB" with iso "en" gives "GBen".
        return country + language.iso;
    }

    private static synchronized void populateCategories(
            String country,
            Language language,
            List<Category> categoryList,
            Map<String, Map<CategoryLevel, List<LeveledCategory>>> countryCachedCategoryMap) {
        Map<CategoryLevel, List<LeveledCategory>> categoryMap = new HashMap<CategoryLevel, List<LeveledCategory>>();
        List<Integer> firstLevelIds = new ArrayList<Integer>();
        List<Integer> secondLevelIds = new ArrayList<Integer>();

        // The three passes must run in this order, because each one matches parent ids against the
        // ids that the pass before it collected.
        for (Category category : categoryList) {
            if (category.getParentId() == null) {
                if (!categoryMap.containsKey(CategoryLevel.FIRST)) {
                    categoryMap.put(CategoryLevel.FIRST, new ArrayList<LeveledCategory>());
                }
                categoryMap.get(CategoryLevel.FIRST).add(new LeveledCategory(CategoryLevel.FIRST, category));
                firstLevelIds.add(category.getId());
            }
        }
        
        // Example: ids 1 (no parent), 2 (parent 1), 3 (parent 2) and 4 (parent 3) place 1 in
        // FIRST, 2 in SECOND and 3 in THIRD, while 4 is left out of every level.
        for (Category category : categoryList) {
            if (firstLevelIds.contains(category.getParentId())) {
                if (!categoryMap.containsKey(CategoryLevel.SECOND)) {
                    categoryMap.put(CategoryLevel.SECOND, new ArrayList<LeveledCategory>());
                }
                categoryMap.get(CategoryLevel.SECOND).add(new LeveledCategory(CategoryLevel.SECOND, category));
                secondLevelIds.add(category.getId());
            }
        }
        
        for (Category category : categoryList) {
            if (secondLevelIds.contains(category.getParentId())) {
                if (!categoryMap.containsKey(CategoryLevel.THIRD)) {
                    categoryMap.put(CategoryLevel.THIRD, new ArrayList<LeveledCategory>());
                }
                categoryMap.get(CategoryLevel.THIRD).add(new LeveledCategory(CategoryLevel.THIRD, category));
            }
        }
        countryCachedCategoryMap.put(getKey(country, language), categoryMap);
    }
}
