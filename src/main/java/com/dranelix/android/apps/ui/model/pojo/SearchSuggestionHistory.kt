/*
 * Holds a mutable, serializable list of past search suggestions, empty by default.
 */
package com.dranelix.android.apps.ui.model.pojo

import com.obrario.sdk.search.model.Suggestion

import java.io.Serializable
import java.util.ArrayList

class SearchSuggestionHistory(val history: MutableList<Suggestion> = ArrayList()) : Serializable {

    companion object {
        /**
         * A fixed serialVersionUID keeps stored instances readable after compatible class changes.
         */
        private const val serialVersionUID = -567925593209771867L
    }
}
