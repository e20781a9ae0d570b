/*
 * Shows a teaser's text in one text view, rendered from HTML with trailing whitespace trimmed, and
 * returns the item view.
 */
package com.dranelix.android.apps.ui.viewtag.email_preferences

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.apps.R
import com.dranelix.android.base.utils.StringUtils
import com.dranelix.android.apps.utils.extensions.trimTrailingWhitespace
import com.dranelix.domain.common.Teaser

class EmailPreferencesInfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * The view is looked up with findViewById on every access rather than cached.
     */
    private val emailPreferencesInfo: TextView
        get() = itemView.findViewById(R.id.emailPreferencesInfoTextView)

    fun onBind(teaser: Teaser?): View {
        // A null teaser leaves the view's current text in place.
        teaser?.let {
            emailPreferencesInfo.text = StringUtils.fromHtml(teaser.teaserText).trimTrailingWhitespace()
        }
        return itemView
    }
}
