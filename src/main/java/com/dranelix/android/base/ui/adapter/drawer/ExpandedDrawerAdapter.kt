package com.dranelix.android.base.ui.adapter.drawer

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.dranelix.android.base.ui.flow.category.legacy.CategoriesOldFlow
import com.dranelix.android.base.ui.fragment.drawer.ExpandedDrawerFragment
import com.dranelix.android.base.ui.presenter.drawer.ExpandedDrawerPresenter
import com.dranelix.android.base.utils.StringUtils
import com.dranelix.api.client.lad.pojo.category.Category
import rx.Observer
import javax.inject.Inject

/**
 * The second drawer level: the direct subcategories of one category (legacy catalogue), in their
 * catalogue order, loaded from the categories flow. A tap opens the subcategory's product list
 * through the fragment.
 */
class ExpandedDrawerAdapter private constructor(
    private val fragment: ExpandedDrawerFragment,
    private val categoryId: Int,
    flow: CategoriesOldFlow
) : BaseAdapter() {

    private var categories: List<Category> = emptyList()

    /** Held here: the flow keeps only a soft reference to it. */
    private val categoriesObserver = object : Observer<List<Category>> {
        override fun onNext(allCategories: List<Category>) {
            categories = allCategories.filter { it.parentId == categoryId }.sortedBy { it.sort }
            notifyDataSetChanged()
        }

        override fun onError(e: Throwable) {}

        override fun onCompleted() {}
    }

    init {
        flow.subscribe(categoriesObserver, fragment)
    }

    override fun getCount() = categories.size

    override fun getItem(position: Int): Category = categories[position]

    override fun getItemId(position: Int) = getItem(position).id.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)
        val category = getItem(position)
        val name = StringUtils.cleanHtml(category.name, true).trim()
        view.findViewById<TextView>(android.R.id.text1)?.text = name
        view.setOnClickListener { fragment.onCategoryButtonClick(category.id, name) }
        return view
    }

    class Factory @Inject constructor(private val flow: CategoriesOldFlow) {

        /** The list of the category with this id (the host activity and title are the fragment's). */
        fun create(
            activity: Context?,
            fragment: ExpandedDrawerFragment,
            presenter: ExpandedDrawerPresenter,
            categoryId: Int,
            title: String?
        ): ExpandedDrawerAdapter = ExpandedDrawerAdapter(fragment, categoryId, flow)
    }
}
