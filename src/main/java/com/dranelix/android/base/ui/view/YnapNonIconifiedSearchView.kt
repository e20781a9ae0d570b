package com.dranelix.android.base.ui.view

import android.app.SearchableInfo
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.SearchView

/**
 * The search screen's search field: always open (never collapsed to its icon) and focused. Its
 * clear button empties the query and reports it through the callback given to [setup].
 */
class YnapNonIconifiedSearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.searchViewStyle
) : SearchView(context, attrs, defStyleAttr) {

    private val closeButton: View? = findViewById(androidx.appcompat.R.id.search_close_btn)

    init {
        setIconifiedByDefault(false)
        isIconified = false
    }

    fun setup(searchableInfo: SearchableInfo?, listener: OnQueryTextListener, onClearSearch: () -> Unit) {
        setSearchableInfo(searchableInfo)
        setOnQueryTextListener(listener)
        closeButton?.setOnClickListener {
            setQuery("", false)
            requestFocus()
            onClearSearch()
        }
        requestFocus()
    }

    fun removeListeners() {
        setOnQueryTextListener(null)
        closeButton?.setOnClickListener(null)
    }
}
