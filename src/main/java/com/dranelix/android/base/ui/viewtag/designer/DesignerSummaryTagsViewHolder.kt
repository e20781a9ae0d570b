/*
 * Shows a list of category tags inside one outer list row. Each onBind builds a new
 * ProductTagsAdapter for the given categories. The adapter's clicks and long clicks go to the
 * holder's two callbacks, together with the label passed at bind time.
 */
package com.dranelix.android.base.ui.viewtag.designer

import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.databinding.ViewtagDesignerSummaryTagsBinding
import com.dranelix.android.base.ui.adapter.product_tags.ProductTagsAdapter
import com.dranelix.android.base.ui.view.TagItemSpacingDecoration
import com.dranelix.android.base.utils.extensions.addUniqueItemDecoration
import com.obrario.sdk.product.model.Category

/**
 * The callbacks are mutable properties that the lambdas read at click time, so reassigning them
 * changes the behaviour of rows that are already bound.
 */
class DesignerSummaryTagsViewHolder(private val binding: ViewtagDesignerSummaryTagsBinding, var onTagClick: (tag: Category, label: String) -> Unit, var onTagLongClick: (tag: Category, label: String) -> Unit) : RecyclerView.ViewHolder(binding.root) {

    //region public functions
    fun onBind(categories: List<Category>, label: String) {
        // A new adapter is needed on every bind because the label is captured in the click
        // lambdas.
        val adapter = ProductTagsAdapter(categories, { onTagClick.invoke(it, label) }) { onTagLongClick.invoke(it, label) }

        with(binding.summaryTagsRecyclerView) {
            this.adapter = adapter
            // The decoration is added at most once, even though onBind runs many times on a
            // recycled holder.
            addUniqueItemDecoration(TagItemSpacingDecoration(context))
        }
    }
    //endregion
}
