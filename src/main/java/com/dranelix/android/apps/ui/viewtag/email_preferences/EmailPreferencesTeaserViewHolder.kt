/*
 * Fills up to three text views from a teaser: title, description and a link line. Each is rendered
 * from HTML with trailing whitespace trimmed. A field with content makes its view visible and sets
 * its text. A null or empty field hides its view, so a reused row does not keep the previous
 * teaser's text. A null teaser changes nothing but still returns the item view.
 */
package com.dranelix.android.apps.ui.viewtag.email_preferences

import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.apps.R
import com.dranelix.android.base.utils.StringUtils
import com.dranelix.android.apps.utils.extensions.trimTrailingWhitespace
import com.dranelix.common.extensions.isNotNullOrEmpty
import com.dranelix.domain.common.Teaser

class EmailPreferencesTeaserViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val emailPreferencesTeaserTitle: TextView
        get() = itemView.findViewById(R.id.emailPreferencesTeaserTitle)
    private val emailPreferencesTeaserDescription: TextView
        get() = itemView.findViewById(R.id.emailPreferencesTeaserDescription)
    private val emailPreferencesTeaserLink: TextView
        get() = itemView.findViewById(R.id.emailPreferencesTeaserLink)


    fun onBind(teaser: Teaser?): View {
        teaser?.let {
            if (teaser.title.isNotNullOrEmpty()) {
                emailPreferencesTeaserTitle.visibility = View.VISIBLE
                emailPreferencesTeaserTitle.text = StringUtils.fromHtml(teaser.title).trimTrailingWhitespace()
            } else {
                emailPreferencesTeaserTitle.visibility = View.GONE
            }
            if (teaser.teaserText.isNotNullOrEmpty()) {
                emailPreferencesTeaserDescription.visibility = View.VISIBLE
                emailPreferencesTeaserDescription.text = StringUtils.fromHtml(teaser.teaserText).trimTrailingWhitespace()
            } else {
                emailPreferencesTeaserDescription.visibility = View.GONE
            }
            // takeIf turns an empty subtitle into null, so a missing or empty subtitle falls
            // through to the elvis branch. LinkMovementMethod makes the links inside the rendered
            // HTML clickable.
            teaser.subTitle?.takeIf { str -> str.isNotNullOrEmpty() }?.let {
                emailPreferencesTeaserLink.visibility = View.VISIBLE
                emailPreferencesTeaserLink.text = StringUtils.fromHtml(teaser.subTitle).trimTrailingWhitespace()
                emailPreferencesTeaserLink.movementMethod = LinkMovementMethod.getInstance()
            }?: let {
                emailPreferencesTeaserLink.visibility = View.GONE
            }
        }
        return itemView
    }
}
