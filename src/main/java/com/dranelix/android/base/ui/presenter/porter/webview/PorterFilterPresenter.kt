/*
 * Sets up a vertical category list for a filter fragment and lets callers read a category back by
 * its position. prepareFilterList must run before getCategoryAt, because it creates the adapter
 * that getCategoryAt reads. The adapter is seeded with the selected-category string taken from the
 * hosting activity's intent.
 */
package com.dranelix.android.base.ui.presenter.porter.webview

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.adapter.porter.PorterCategory
import com.dranelix.android.base.ui.adapter.porter.PorterCategoryAdapter
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow
import com.dranelix.android.base.ui.fragment.porter.webview.PorterFilterFragment
import com.dranelix.android.base.ui.presenter.base.BasePresenter
import com.dranelix.android.base.ui.view.PorterFabDecoration

class PorterFilterPresenter(fragment: PorterFilterFragment, flow: ConnectivityStateFlow) : BasePresenter<PorterFilterFragment>(fragment, flow) {
    /**
     * Assigned only in prepareFilterList, so reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: PorterCategoryAdapter

    /**
     * Reads directly from the adapter's categories, so the result reflects whatever list the
     * adapter holds at the time of the call.
     */
    fun getCategoryAt(position: Int): PorterCategory? {
        return adapter.categories[position]
    }

    fun prepareFilterList(recyclerView: RecyclerView) {
        recyclerView.layoutManager = LinearLayoutManager(fragment.context, LinearLayoutManager.VERTICAL, false)
        // Falls back to an empty string when the activity, its intent or the extra is missing, so
        // the adapter always gets a non-null value.
        val selectedCategory = fragment.activity?.intent?.getStringExtra("SELECTED_CATEGORY") ?: ""

        adapter = PorterCategoryAdapter(selectedCategory)

        recyclerView.adapter = adapter

        // The divider decoration is added only when the drawable resolves; otherwise the list
        // shows no separators.
        recyclerView.context.getDrawable(R.drawable.divider_small)?.let {
            recyclerView.addItemDecoration(
                PorterFabDecoration(it)
            )
        }
    }

    class Factory(flow: ConnectivityStateFlow) : BasePresenter.Factory<PorterFilterFragment, PorterFilterPresenter>(flow) {
        override fun create(fragment: PorterFilterFragment) = PorterFilterPresenter(fragment, connectivityStateFlow)
    }
}
