/*
 * Binds one FeedbackOption into a list row by showing its display name, and a tap on the row
 * passes that same option to the onItemClick callback given at construction.
 */
package com.dranelix.android.apps.ui.viewtag.feedback

import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.apps.databinding.ViewtagFeedbackItemBinding
import com.dranelix.android.apps.ui.adapter.feedback.FeedbackOption
import com.dranelix.android.apps.utils.extensions.setSafeClickListener

class FeedbackViewHolder(
    private val binding: ViewtagFeedbackItemBinding,
    private val onItemClick: (FeedbackOption) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(feedbackOption: FeedbackOption) {
        with(binding) {
            feedbackOptionDisplayName.text = feedbackOption.displayName
            feedbackItem.setSafeClickListener {
                onItemClick(feedbackOption)
            }
        }
    }
}
