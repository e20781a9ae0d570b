/*
 * Base row that expands and collapses a section when its header is tapped. Subclasses supply the
 * header view, an optional arrow and the show and hide steps. A private flag keeps the current
 * state, and setupExpandableHeader re-applies that state when it wires the header.
 */
package com.dranelix.android.base.ui.viewtag.filter

import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.dranelix.android.base.R

abstract class BaseExpandingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Starts false, so the first setup collapses the contents; because holders are reused, a later
     * setup restores whatever state was last set.
     */
    private var isShowingContents: Boolean = false
    /**
     * Called only from header taps, not when setup or a direct show or hide call applies the
     * state.
     */
    internal var onVisibilityChanged: ((Boolean) -> Unit)? = null

    internal abstract fun hideContents()

    internal abstract fun showContents()

    internal abstract val headerWrapper: View

    /**
     * When this is null, only the arrow swap is skipped; the contents still toggle.
     */
    internal abstract val dropdownArrow: ImageView?

    internal fun setupExpandableHeader() {

        headerWrapper.apply {
            setOnClickListener {
                if (isShowingContents) {
                    hide()
                    onVisibilityChanged?.invoke(false)
                } else {
                    show()
                    onVisibilityChanged?.invoke(true)
                }
            }
        }

        // This calls show or hide without invoking onVisibilityChanged.
        if (isShowingContents) {
            show()
        } else {
            hide()
        }
    }

    fun show() {
        ContextCompat.getDrawable(itemView.context, R.drawable.ic_arrow_drop_up_black).let {
            dropdownArrow?.setImageDrawable(it)
        }
        showContents()
        // The flag changes only after showContents returns, so the next header tap chooses hide.
        isShowingContents = true
    }

    fun hide() {
        ContextCompat.getDrawable(itemView.context, R.drawable.ic_arrow_drop_down_black).let {
            dropdownArrow?.setImageDrawable(it)
        }
        hideContents()
        isShowingContents = false
    }
}
