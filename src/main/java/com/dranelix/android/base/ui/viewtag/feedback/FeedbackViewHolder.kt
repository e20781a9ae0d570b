/*
 * Binds one feedback option into a list row by showing its display name and forwarding taps on the
 * row to the click callback, passing the same option back.
 */
package com.dranelix.android.base.ui.viewtag.feedback

import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.databinding.ViewtagFeedbackItemBinding
import com.dranelix.android.base.ui.adapter.feedback.FeedbackOption

class FeedbackViewHolder(
    private val binding: ViewtagFeedbackItemBinding,
    private val onItemClick: (feedbackOption: FeedbackOption) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(feedbackOption: FeedbackOption): Unit = with(binding) {
        feedbackOptionDisplayName.setText(feedbackOption.displayName)
        feedbackItem.setOnClickListener { onItemClick.invoke(feedbackOption) }
    }

}
