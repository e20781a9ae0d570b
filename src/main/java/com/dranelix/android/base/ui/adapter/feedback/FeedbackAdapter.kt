/*
 * Binds each feedback option to a row built from view binding.
 */
package com.dranelix.android.base.ui.adapter.feedback

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.databinding.ViewtagFeedbackItemBinding
import com.dranelix.android.base.ui.viewtag.feedback.FeedbackViewHolder

/**
 * The feedback choices, one row each; a tap on a row reports its choice.
 */
class FeedbackAdapter(
    private val options: List<FeedbackOption>,
    private val onItemClick: (FeedbackOption) -> Unit
) : RecyclerView.Adapter<FeedbackViewHolder>() {

    override fun getItemCount() = options.size

    /**
     * Every holder receives the same onItemClick when it is created, and binding passes only the
     * option at that position.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            FeedbackViewHolder(ViewtagFeedbackItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), onItemClick)

    override fun onBindViewHolder(holder: FeedbackViewHolder, position: Int) {
        holder.bind(options[position])
    }
}
