/*
 * Holds the data for one suggestion row and connects it to the recycler list. The layout resource
 * serves as both the view type and the view that is inflated. The holder it makes is a
 * SearchSuggestionViewHolder, which takes the tap handler. Binding passes this item and its
 * adapter position on to that holder.
 */
package com.dranelix.android.base.ui.search.item

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.search.model.SearchListItem
import com.dranelix.android.base.ui.search.model.SearchSectionEvents
import com.dranelix.android.base.ui.search.viewholder.SearchSuggestionViewHolder
import com.obrario.sdk.product.model.ProductSummary
import com.obrario.sdk.search.model.Suggestion

/**
 * One suggestion row: a search term, designer, category or recently viewed product. Recent
 * entries can be cleared; a clear-only row clears on any tap.
 */
data class SearchSuggestionListItem(
        val suggestion: Suggestion,
        val title: String,
        @StringRes val titleRes: Int? = null,
        @StringRes val subtitle: Int? = null,
        @DrawableRes val icon: Int? = null,
        val productSummary: ProductSummary? = null,
        val canClear: Boolean = false,
        val clearOnly: Boolean = false
) : SearchListItem {

    /**
     * Every suggestion row returns the same layout id as its view type, so rows of all kinds share
     * one pool of recycled holders.
     */
    override fun getViewType(): Int = R.layout.viewtag_search_auto_suggest_item

    /**
     * The view is inflated with attachToRoot false because RecyclerView attaches it itself. The
     * handler may be null, and then the holder's taps send nothing.
     */
    override fun createViewHolder(parent: ViewGroup, handler: ViewHolderListener<SearchSectionEvents>?): RecyclerView.ViewHolder =
            SearchSuggestionViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.viewtag_search_auto_suggest_item, parent, false), handler)

    /**
     * A holder of any other type is skipped rather than cast, so a mismatched holder is left
     * unbound.
     */
    override fun bind(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? SearchSuggestionViewHolder)?.bind(this, position)
    }
}
