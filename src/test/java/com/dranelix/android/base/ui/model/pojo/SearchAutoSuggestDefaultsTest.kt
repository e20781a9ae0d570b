/*
 * Calls SearchAutoSuggestDefaults with the history held by a SearchHistoryAppSetting over a
 * private shared-preferences file. It calls once with whatever history the setting returns, then
 * again after saving one designer entry whose URL key is an upper-cased bundled default key. The
 * second list must be exactly one shorter and hold no designer with that key, which shows the
 * history is matched without regard to case.
 */
package com.dranelix.android.base.ui.model.pojo

import android.content.Context
import com.dranelix.android.base.R
import com.dranelix.api.client.search.pojo.AutoSuggest
import com.dranelix.api.client.search.pojo.AutoSuggestDesigner
import com.dranelix.api.client.search.pojo.AutoSuggestType
import com.dranelix.persistence.SharedPreferenceStore
import com.dranelix.persistence.models.SearchAutoSuggestHistory
import com.dranelix.persistence.settings.legacy.SearchHistoryAppSetting
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The legacy search's default designers leave out those the user already searched for. */
@RunWith(RobolectricTestRunner::class)
class SearchAutoSuggestDefaultsTest {

    /**
     * Robolectric's application supplies both the shared preferences and the string resource read
     * below.
     */
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun aDesignerInTheSavedHistoryIsNoLongerSuggestedWhateverItsCase() {
        val setting = SearchHistoryAppSetting(
            SharedPreferenceStore(context.getSharedPreferences("search-history-test", Context.MODE_PRIVATE))
        )
        // This baseline is taken before anything is saved, so the size check compares against the
        // same setting's prior state.
        val everyDefault = SearchAutoSuggestDefaults.getAutoSuggestDefaults(context, setting.get().history)
        // The key is read from resources, so the test follows whatever value the default designer
        // is bundled with.
        val searchedKey = context.getString(R.string.search_auto_suggest_designer_two_url_key)

        setting.save(SearchAutoSuggestHistory(mutableListOf(
            AutoSuggest("Picked", 7, null, AutoSuggestType.AUTO_SUGGEST_DESIGNER, searchedKey.uppercase(), false)
        )))
        val defaults = SearchAutoSuggestDefaults.getAutoSuggestDefaults(context, setting.get().history)

        assertEquals(everyDefault.size - 1, defaults.size)
        // The cast assumes every default is an AutoSuggestDesigner. Any other type would throw
        // ClassCastException here.
        assertTrue(defaults.none { (it as AutoSuggestDesigner).urlKey == searchedKey })
    }
}
