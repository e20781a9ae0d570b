/*
 * Stores the favourite categories as one list under the USER_FAVOURITE_CATEGORIES key;
 * getCategories reads it as Category elements, and update replaces it whole.
 */
package com.dranelix.persistence.settings;

import com.dranelix.api.client.core.persistence.KeyValueStore;
import com.google.gson.reflect.TypeToken;
import com.obrario.sdk.product.model.Category;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The categories the user marked as favourite (a debug list); empty until one is added.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class UserFavouriteCategoriesAppSetting extends AppSetting<List> {

    @Inject
    public UserFavouriteCategoriesAppSetting(KeyValueStore store) {
        // The raw List class and a null default mean the stored value carries no element type;
        // getCategories supplies it.
        super(store, AppSettingKey.USER_FAVOURITE_CATEGORIES, List.class, null);
    }

    public synchronized List<Category> getCategories() {
        // The TypeToken passes the full List<Category> type, so the elements are read as Category.
        List<Category> categories = get(new TypeToken<List<Category>>() {}.getType(), null);
        // With nothing stored the default is null, so callers get a new empty list instead.
        return categories != null ? categories : new ArrayList<>();
    }

    public synchronized void update(List<Category> categories) {
        // Replaces the whole stored list; it does not merge with the previous one.
        save(categories);
    }
}
