/*
 * Stores the search auto-suggest history as a single object under the SEARCH_HISTORY key.
 */
package com.dranelix.persistence.settings.legacy

import javax.inject.Inject
import com.dranelix.api.client.core.persistence.KeyValueStore
import com.dranelix.persistence.models.SearchAutoSuggestHistory
import com.dranelix.persistence.settings.AppSetting

/**
 * An empty SearchAutoSuggestHistory is the default value until a history is saved.
 */
class SearchHistoryAppSetting @Inject constructor(store: KeyValueStore) :
    AppSetting<SearchAutoSuggestHistory>(store, AppSetting.AppSettingKey.SEARCH_HISTORY, SearchAutoSuggestHistory::class.java, SearchAutoSuggestHistory())
