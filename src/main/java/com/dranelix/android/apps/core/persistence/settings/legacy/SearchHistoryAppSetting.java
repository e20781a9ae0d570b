/*
 * Persists the search auto-suggest history under the SEARCH_HISTORY key. The injector builds it
 * from a KeyValueStore. The default is created by a static helper on every construction, so
 * separate settings never share one default history object.
 */
package com.dranelix.android.apps.core.persistence.settings.legacy;

import com.dranelix.android.apps.core.persistence.settings.AppSetting;
import com.dranelix.android.apps.ui.model.pojo.SearchAutoSuggestHistory;
import com.dranelix.api.client.core.persistence.KeyValueStore;

import javax.inject.Inject;

public class SearchHistoryAppSetting extends AppSetting<SearchAutoSuggestHistory>{
    @Inject
    public SearchHistoryAppSetting(KeyValueStore store) {
        super(store, AppSettingKey.SEARCH_HISTORY, SearchAutoSuggestHistory.class, getDefaultSearchHistory());
    }

    // return an empty search history
    private static SearchAutoSuggestHistory getDefaultSearchHistory() {
        return new SearchAutoSuggestHistory();
    }
}
