/*
 * Binds a Header's title into a row and shows its subtitle only when that subtitle has text.
 */
package com.dranelix.android.base.ui.viewtag.porter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.view.extensions.bind
import com.dranelix.porterdigital.Header

class PorterHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val wrapper by bind<View>(R.id.porter_header_wrapper)
    private val title by bind<TextView>(R.id.porter_header_title)
    private val subtitle by bind<TextView>(R.id.porter_header_subtitle)

    fun bind(header: Header) {
        title.text = header.title

        // An empty subtitle is collapsed with GONE. The VISIBLE branch is needed because a
        // recycled holder may still be hidden from an earlier header.
        if (header.subtitle.isNotEmpty()) {
            subtitle.text = header.subtitle
            subtitle.visibility = View.VISIBLE
        } else {
            subtitle.visibility = View.GONE
        }
    }

}
