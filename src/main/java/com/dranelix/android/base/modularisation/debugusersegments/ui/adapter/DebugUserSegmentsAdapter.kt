/*
 * Shows each (name, segment) pair as a row. updateItems replaces the whole list and redraws every
 * row. Each bind writes the name and the segment's kind, and shows delete only for SEGMENT_DEBUG.
 */
package com.dranelix.android.base.modularisation.debugusersegments.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.databinding.ViewtagDebugUserSegmentsDialogItemBinding
import com.dranelix.persistence.extensions.UserSegment

/** The segments with their kind; only debug segments show a delete button, which hands back their name. */
class DebugUserSegmentsAdapter(private val onDelete: (String) -> Unit) :
    RecyclerView.Adapter<DebugUserSegmentsAdapter.SegmentViewHolder>() {

    private var items: List<Pair<String, UserSegment>> = emptyList()

    fun updateItems(segments: List<Pair<String, UserSegment>>) {
        items = segments
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SegmentViewHolder =
        SegmentViewHolder(ViewtagDebugUserSegmentsDialogItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: SegmentViewHolder, position: Int) {
        // The pair's first value is the name shown and handed back; the second picks the kind
        // label and whether delete shows.
        val (name, segment) = items[position]
        with(holder.binding) {
            segmentName.text = name
            segmentType.text = segment.name
            // False sets the button GONE, so rows without it leave no space for it.
            segmentDelete.isVisible = segment == UserSegment.SEGMENT_DEBUG
            // Set on every bind, hidden buttons included. Holders are reused, so the listener must
            // be replaced with the current row's name.
            segmentDelete.setOnClickListener { onDelete(name) }
        }
    }

    class SegmentViewHolder(val binding: ViewtagDebugUserSegmentsDialogItemBinding) : RecyclerView.ViewHolder(binding.root)
}
