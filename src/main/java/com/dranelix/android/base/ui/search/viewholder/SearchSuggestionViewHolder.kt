/*
 * Binds a SearchSuggestionListItem into one suggestion row and turns its taps into
 * SearchSectionEvents for the handler. The four views are looked up once, when the holder is
 * created. Each bind then sets every view and listener again, because a recycled holder still
 * shows the previous row's values.
 */
package com.dranelix.android.base.ui.search.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.search.item.SearchSuggestionListItem
import com.dranelix.android.base.ui.search.model.SearchSectionEvents

/**
 * Shows a suggestion with its kind below it; a tap selects it, the clear mark removes it from the
 * recent searches.
 */
class SearchSuggestionViewHolder(
        itemView: View,
        private val handler: ViewHolderListener<SearchSectionEvents>?
) : RecyclerView.ViewHolder(itemView) {

    /**
     * requireViewById throws if the layout lacks the id, so a wrong layout fails when the holder
     * is created rather than on bind.
     */
    private val icon: ImageView = itemView.requireViewById(R.id.auto_suggest_item_icon)
    private val title: TextView = itemView.requireViewById(R.id.auto_suggest_item_title)
    private val subtitle: TextView = itemView.requireViewById(R.id.auto_suggest_item_subtitle)
    private val clear: ImageView = itemView.requireViewById(R.id.auto_suggest_item_clear)

    fun bind(item: SearchSuggestionListItem, position: Int) {
        // A title resource takes precedence over the plain title string.
        if (item.titleRes != null) title.setText(item.titleRes) else title.text = item.title
        // Visibility is set on both branches, so a recycled holder hides any subtitle, icon or
        // clear mark it showed for an earlier row.
        subtitle.visibility = if (item.subtitle != null) View.VISIBLE else View.GONE
        item.subtitle?.let { subtitle.setText(it) }
        icon.visibility = if (item.icon != null) View.VISIBLE else View.GONE
        item.icon?.let { icon.setImageResource(it) }
        clear.visibility = if (item.canClear) View.VISIBLE else View.GONE
        // Listeners are replaced on each bind and capture this item. The position sent is the one
        // given at bind time, not the one current when the row is tapped.
        clear.setOnClickListener { handler?.handle(SearchSectionEvents.OnClearRecentSuggestion(item.suggestion)) }
        // A clear-only row sends the same clear event as the clear mark. Other rows send a
        // selection with the product summary, the suggestion and the bound position.
        itemView.setOnClickListener {
            handler?.handle(
                    if (item.clearOnly) SearchSectionEvents.OnClearRecentSuggestion(item.suggestion)
                    else SearchSectionEvents.OnSuggestionSelected(item.productSummary, item.suggestion, position)
            )
        }
    }
}
