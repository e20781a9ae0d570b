/*
 * Shows the category list for a given language in a RecyclerView and marks the one matching
 * selectedCategory. Each row's click hands its PorterCategory back through onItemClick.
 */
package com.dranelix.android.base.ui.adapter.porter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.databinding.ViewtagPorterCategoryBinding
import com.dranelix.android.base.ui.viewtag.porter.filter.PorterCategoryViewHolder

class PorterCategoryAdapter(
        private val selectedCategory: String,
        private val languageIso: String,
        private val onItemClick: (PorterCategory) -> Unit
) : RecyclerView.Adapter<PorterCategoryViewHolder>() {

    /**
     * Fetched once, when the adapter is built. A different languageIso or list needs a new
     * adapter, because nothing here refreshes it.
     */
    val categories = PorterAdapter.getPorterCategories(languageIso)

    override fun getItemCount(): Int = categories.count()

    override fun onBindViewHolder(holder: PorterCategoryViewHolder, position: Int) {
        val category = categories[position]
        holder.bind(selectedCategory, category)
        // The listener is set again on every bind so that a recycled holder reports the category
        // it is showing now, not an earlier one.
        holder.itemView.setOnClickListener {
            onItemClick(category)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PorterCategoryViewHolder {
        val binding = ViewtagPorterCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PorterCategoryViewHolder(binding)
    }
}
