/*
 * Wires the five social icons in a Porter footer row, so that each one reports its fixed
 * SocialMedia value through the follow-us callback.
 */
package com.dranelix.android.base.ui.viewtag.porter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.view.extensions.bind
import com.dranelix.android.base.utils.SocialMedia

class PorterFooterViewHolder(itemView: View, private val onFollowUsCallback: (url: SocialMedia) -> Unit) : RecyclerView.ViewHolder(itemView) {

    private val instagramIcon: ImageView by bind(R.id.instagram_icon)
    private val facebookIcon: ImageView by bind(R.id.facebook_icon)
    private val pinterestIcon: ImageView by bind(R.id.pinterest_icon)
    private val youtubeIcon: ImageView by bind(R.id.youtube_icon)
    private val twitterIcon: ImageView by bind(R.id.twitter_icon)

    /**
     * Nothing in the row depends on data, so binding only attaches listeners. Calling it again on
     * a recycled holder simply replaces the listeners with equivalent ones.
     */
    fun bind() {
        instagramIcon.setOnClickListener { onFollowUsCallback(SocialMedia.INSTAGRAM) }
        facebookIcon.setOnClickListener { onFollowUsCallback(SocialMedia.FACEBOOK) }
        pinterestIcon.setOnClickListener { onFollowUsCallback(SocialMedia.PINTEREST) }
        youtubeIcon.setOnClickListener { onFollowUsCallback(SocialMedia.YOUTUBE) }
        twitterIcon.setOnClickListener { onFollowUsCallback(SocialMedia.TWITTER) }
    }
}
