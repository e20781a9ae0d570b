/*
 * Holds a row with one text view, which two static binders fill. One shows a real message on
 * white, and the other draws a grey placeholder or hides a message.
 */
package com.dranelix.android.base.ui.viewtag

import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.dranelix.android.base.R

class InfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * The !! turns a layout missing info_text_view into an immediate failure at construction.
     */
    private val infoTextView: TextView = itemView.findViewById<TextView>(R.id.info_text_view)!!

    companion object {
        fun onBind(viewHolder: InfoViewHolder, messageResId: Int) {
            viewHolder.infoTextView.apply {
                setText(messageResId)
                visibility = View.VISIBLE
                setBackgroundColor(ContextCompat.getColor(context, R.color.view_white_background))
            }
        }

        fun onBindPlaceholder(viewHolder: InfoViewHolder, messageResId: Int? = null) {
            viewHolder.infoTextView.apply {
                // With an id, the text is set but hidden while it keeps its space, and the
                // background stays as an earlier bind left it. Without one, the text is cleared,
                // shown and painted grey.
                messageResId?.let {
                    setText(it)
                    visibility = View.INVISIBLE
                } ?: run {
                    text = ""
                    visibility = View.VISIBLE
                    setBackgroundColor(ContextCompat.getColor(context, R.color.placeholder_grey))
                }
            }
        }
    }
}
