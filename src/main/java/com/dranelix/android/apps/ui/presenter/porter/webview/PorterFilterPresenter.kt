/*
 * Sets up a vertical list of categories with dividers for a filter screen, and lets the fragment
 * look up the category at a tapped position. prepareFilterList reads the preselected category from
 * the host activity's intent and builds the adapter. getCategoryAt reads from that adapter, so it
 * can only be called after prepareFilterList. Factory creates one presenter for each fragment.
 */
package com.dranelix.android.apps.ui.presenter.porter.webview

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.dranelix.android.apps.R
import com.dranelix.android.apps.ui.adapter.porter.PorterAdapter
import com.dranelix.android.apps.ui.adapter.porter.PorterCategoryAdapter
import com.dranelix.android.apps.ui.flow.state.ConnectivityStateFlow
import com.dranelix.android.apps.ui.fragment.porter.webview.PorterFilterFragment
import com.dranelix.android.apps.ui.presenter.base.BasePresenter
import com.dranelix.android.apps.ui.view.PorterFabDecoration
import javax.inject.Inject

class PorterFilterPresenter(fragment: PorterFilterFragment?,
                            uncaughtExceptionHandler: Thread.UncaughtExceptionHandler?,
                            connectivityStateFlow: ConnectivityStateFlow?)
    : BasePresenter<PorterFilterFragment>(fragment, uncaughtExceptionHandler, connectivityStateFlow) {

    /**
     * Assigned only in prepareFilterList. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: PorterCategoryAdapter

    fun prepareFilterList(recyclerView: RecyclerView) {
        recyclerView.layoutManager = LinearLayoutManager(fragment.context, LinearLayoutManager.VERTICAL, false)
        // If the activity, intent or extra is missing, the value falls back to a default, so the
        // adapter never gets a null selection.
        val selectedCategory = fragment.activity?.intent?.getStringExtra("SELECTED_CATEGORY") ?: ""
        adapter = PorterCategoryAdapter(selectedCategory)
        recyclerView.adapter = adapter
        // The divider decoration is added only when a context is available. Without one, the list
        // has no dividers.
        fragment.context?.let { recyclerView.addItemDecoration(PorterFabDecoration(it.getDrawable(R.drawable.divider_small))) }
    }

    /**
     * The position indexes straight into the adapter's categories with no bounds check here.
     * Callers must pass a position that the adapter holds.
     */
    fun getCategoryAt(position: Int): PorterAdapter.PorterCategory = adapter.categories[position]

    class Factory @Inject constructor(uncaughtExceptionHandler: Thread.UncaughtExceptionHandler?, connectivityStateFlow: ConnectivityStateFlow?) :
            BasePresenter.Factory<PorterFilterFragment, PorterFilterPresenter>(uncaughtExceptionHandler, connectivityStateFlow) {
        /**
         * Each call builds a fresh presenter that reuses the factory's injected handler and
         * connectivity flow.
         */
        override fun create(fragment: PorterFilterFragment?) = PorterFilterPresenter(fragment, uncaughtExceptionHandler, connectivityStateFlow)
    }
}
