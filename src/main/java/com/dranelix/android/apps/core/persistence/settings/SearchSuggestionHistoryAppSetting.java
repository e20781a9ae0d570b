/*
 * Persists a SearchSuggestionHistory under SEARCH_SUGGESTION_HISTORY, extending the AppSetting
 * imported from com.dranelix.persistence.settings.
 */
package com.dranelix.android.apps.core.persistence.settings;

import com.dranelix.android.apps.ui.model.pojo.SearchSuggestionHistory;
import com.dranelix.api.client.core.persistence.KeyValueStore;
import com.dranelix.persistence.settings.AppSetting;

import javax.inject.Inject;

public class SearchSuggestionHistoryAppSetting extends AppSetting<SearchSuggestionHistory> {

    @Inject
    public SearchSuggestionHistoryAppSetting(KeyValueStore store) {
        super(store, AppSettingKey.SEARCH_SUGGESTION_HISTORY, SearchSuggestionHistory.class, getDefaultSearchHistory());
    }

    /**
     * Builds the default from the no-argument constructor, once per setting instance, so the
     * default is an object rather than null.
     */
    private static SearchSuggestionHistory getDefaultSearchHistory() {
        return new SearchSuggestionHistory();
    }

}
