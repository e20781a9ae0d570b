/*
 * Holds the current category list, which updateCategories replaces as a whole before redrawing
 * every row. Each row is the platform's one-line text layout.
 */
package com.dranelix.android.base.zlayer.features.categories.list.view.list

import javax.inject.Inject
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obrario.sdk.product.model.Category

/** One row per top-level category, showing its label; a tap goes to [Callback.onCategoryClick]. */
class CategoriesListAdapter @Inject constructor(private val callback: Callback) : RecyclerView.Adapter<CategoriesListAdapter.ViewHolder>() {

    interface Callback {
        fun onCategoryClick(category: Category)
    }

    private var categories: List<Category> = emptyList()

    fun updateCategories(categories: List<Category>) {
        this.categories = categories
        // Nothing is diffed, so every row is rebound and no change animations run.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = categories.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val category = categories[position]
        holder.label.text = category.label
        // Each bind replaces the listener, so a recycled row reports the category it now shows.
        holder.label.setOnClickListener { callback.onCategoryClick(category) }
    }

    class ViewHolder(val label: TextView) : RecyclerView.ViewHolder(label)
}
