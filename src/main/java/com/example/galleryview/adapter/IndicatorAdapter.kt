/*
 * Draws a row of round dots, one per resource, and marks the current page by opacity. The host
 * calls setSelectedIndicator when the page changes. That records the index in selected and rebinds
 * only the old and new dots. onBindViewHolder then gives each dot full or faint alpha by comparing
 * its position with selected.
 */
package com.example.galleryview.adapter

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.galleryview.model.Resource

/** One dot per resource under the gallery; the dot of the page shown is opaque, the others faint. */
internal class IndicatorAdapter(private val resources: List<Resource>) : RecyclerView.Adapter<IndicatorAdapter.DotHolder>() {

    /**
     * Index of the opaque dot. It starts at the first page.
     */
    private var selected = 0

    override fun getItemCount(): Int = resources.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DotHolder {
        val density = parent.resources.displayMetrics.density
        // The dp constants are turned into pixels and truncated: at density 2.75, 6 dp gives 16 px
        // and the 3 dp margin gives 8 px.
        val size = (DOT_SIZE_DP * density).toInt()
        val margin = (DOT_MARGIN_DP * density).toInt()
        val dot = View(parent.context).apply {
            layoutParams = ViewGroup.MarginLayoutParams(size, size).apply { setMargins(margin, margin, margin, margin) }
            background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(DOT_COLOUR)
            }
        }
        return DotHolder(dot)
    }

    override fun onBindViewHolder(holder: DotHolder, position: Int) {
        holder.itemView.alpha = if (position == selected) SELECTED_ALPHA else UNSELECTED_ALPHA
    }

    fun setSelectedIndicator(position: Int) {
        // Both the old and the new dot must rebind, or the old one stays opaque.
        if (position == selected) return
        val previous = selected
        selected = position
        notifyItemChanged(previous)
        notifyItemChanged(position)
    }

    class DotHolder(view: View) : RecyclerView.ViewHolder(view)

    private companion object {
        const val DOT_SIZE_DP = 6
        const val DOT_MARGIN_DP = 3
        const val DOT_COLOUR = 0xFF333333.toInt()
        const val SELECTED_ALPHA = 1f
        const val UNSELECTED_ALPHA = 0.3f
    }
}
