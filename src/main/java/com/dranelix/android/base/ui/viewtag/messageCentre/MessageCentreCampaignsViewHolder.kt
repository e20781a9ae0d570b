/*
 * Turns a Swrve inbox campaign into a list row. It splits the campaign subject into title,
 * description and image tag, and builds an image URL from that tag and a dimension resource. It
 * shows how long ago the campaign was downloaded and dims the row once the campaign is no longer
 * Unseen. Taps go to the click callback, and debug builds add a long press that copies the image
 * URL.
 */
package com.dranelix.android.base.ui.viewtag.messageCentre

import android.text.format.DateUtils
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.ViewtagMessageCentreCampaignItemBinding
import com.dranelix.android.base.utils.extensions.loadInto
import com.dranelix.core.utils.ApplicationUtils
import com.swrve.sdk.messaging.SwrveBaseCampaign
import com.swrve.sdk.messaging.SwrveCampaignState
import java.util.Date

class MessageCentreCampaignsViewHolder(
    private val binding: ViewtagMessageCentreCampaignItemBinding,
    private val onItemClick: (campaign: SwrveBaseCampaign) -> Unit
) :
        RecyclerView.ViewHolder(binding.root) {

    companion object {

        private const val CAMPAIGN_SUBJECT_SEPARATOR = "@@@"
        private const val DEFAULT_IMAGE_TAG = "default-tag.jpg"
    }

    /**
     * Takes the second separated segment, trimmed, or null when the subject has fewer than two
     * segments.
     */
    private fun getDescription(splitted: List<String>): String? {
        return splitted.getOrNull(1)?.trim()
    }

    /**
     * Takes the third segment, trimmed; subjects with only a title and description fall back to
     * the default tag.
     */
    private fun getImageTag(splitted: List<String>): String {
        return splitted.getOrNull(2)?.trim() ?: DEFAULT_IMAGE_TAG
    }

    /**
     * Takes the first segment, trimmed; with no separator in the subject, the whole trimmed
     * subject becomes the title.
     */
    private fun getTitle(splitted: List<String>): String? {
        return splitted.getOrNull(0)?.trim()
    }

    fun bind(campaign: SwrveBaseCampaign): Unit = with(binding) {
        itemLayout.setOnClickListener { onItemClick.invoke(campaign) }
        // The subject carries title, description and image tag joined by the separator
        val campaignSplit = campaign.subject.split(CAMPAIGN_SUBJECT_SEPARATOR)
        val title = getTitle(campaignSplit)
        val description = getDescription(campaignSplit)
        val imageTag = getImageTag(campaignSplit)

        if (title != null) {
            itemTitle.setText(title)
            itemTitle.isVisible = true
        } else {
            itemTitle.isGone = true
        }

        if (description != null) {
            itemDescription.setText(description)
            itemDescription.isVisible = true
        } else {
            itemDescription.isGone = true
        }

        val imageSize = itemView.resources.getDimensionPixelSize(R.dimen.message_centre_campaign_image)
        // The resource is a format string, and its placeholders are filled in order with the tag,
        // the pixel size and the literal "webp".
        val imageUrl = itemView.resources.getString(R.string.mobile_assets_inbox_base_url)
            .format(imageTag, imageSize, "webp")

        itemImageView.loadInto(imageUrl)

        // The relative span is measured from the download date to now, rounded to minute
        // resolution (60,000 ms), so recent items read in minutes rather than seconds.
        itemTimeFromStart.setText(
            DateUtils.getRelativeTimeSpanString(
                campaign.downloadDate.time, Date().time, 1000 * 60L
            )
        )

        // Unseen campaigns stay fully opaque; any other status drops all four views to half
        // opacity. Both branches set alpha, so a recycled row never keeps a stale value.
        when (campaign.status) {
            SwrveCampaignState.Status.Unseen -> {
                itemTitle.alpha = 1.0F
                itemDescription.alpha = 1.0F
                itemTimeFromStart.alpha = 1.0F
                itemImageView.alpha = 1.0F
            }

            else -> {
                itemTitle.alpha = 0.5F
                itemDescription.alpha = 0.5F
                itemTimeFromStart.alpha = 0.5F
                itemImageView.alpha = 0.5F
            }
        }

        if (ApplicationUtils.isDebug()) {
            itemLayout.setOnLongClickListener {
                ApplicationUtils.copyToClipboard("URL", imageUrl, "Copied $imageUrl")
                // Returning false leaves the long press unconsumed, so the normal click handling
                // can still run.
                false
            }
        }
    }

}
