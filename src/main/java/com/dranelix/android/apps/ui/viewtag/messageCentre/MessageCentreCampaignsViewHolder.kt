/*
 * Fills a message-centre list row from a MessageCampaign. The payload text is split into a title,
 * a description and an image tag. The title and description decide whether their text views are
 * shown. The tag is formatted with the image dimension into a webp URL, which is loaded into the
 * row's image. The row also shows how long ago the campaign started and dims itself once the
 * campaign is no longer Unseen. When the context reports isDebug, a long press copies the image
 * URL, and taps go to onItemClick.
 */
package com.dranelix.android.apps.ui.viewtag.messageCentre

import android.text.format.DateUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.apps.R
import com.dranelix.android.apps.databinding.ViewtagMessageCentreCampaignItemBinding
import com.dranelix.android.apps.utils.extensions.copyToClipboard
import com.dranelix.android.apps.utils.extensions.isDebug
import com.dranelix.android.apps.utils.extensions.loadInto
import dagger.hilt.android.internal.managers.ViewComponentManager
import java.util.Date
import unnamed.MessageCampaign
import unnamed.ReadState

class MessageCentreCampaignsViewHolder(
    private val binding: ViewtagMessageCentreCampaignItemBinding,
    private val onItemClick: (messageCampaign: MessageCampaign) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(messageCampaign: MessageCampaign) {
        binding.itemLayout.setOnClickListener {
            onItemClick(messageCampaign)
        }

        // Payload holds title, description and image tag separated by "@@@"
        val content = messageCampaign.payload.value.split("@@@")
        // Example: "Sale@@@ 20% off @@@promo" gives the title "Sale", the description "20% off"
        // and the tag "promo" after trimming; a payload with no "@@@" yields only a title.
        val campaignTitle = getTitle(content)
        val campaignMessage = getDescription(content)
        val imageTag = getImageTag(content)

        // Each branch sets visibility explicitly, so a recycled row never keeps the text or
        // visibility of an earlier campaign.
        if (campaignTitle != null) {
            binding.itemTitle.text = campaignTitle
            binding.itemTitle.visibility = View.VISIBLE
        } else {
            binding.itemTitle.visibility = View.GONE
        }
        if (campaignMessage != null) {
            binding.itemDescription.text = campaignMessage
            binding.itemDescription.visibility = View.VISIBLE
        } else {
            binding.itemDescription.visibility = View.GONE
        }

        val imageWidth = itemView.resources.getDimensionPixelSize(R.dimen.message_centre_campaign_image)
        // The resource template receives the tag, the pixel width and "webp" as its three format
        // arguments, in that order.
        val imageUrl = String.format(
            itemView.resources.getString(R.string.mobile_assets_inbox_base_url),
            imageTag, imageWidth, "webp"
        )

        binding.itemImageView.loadInto(imageUrl)

        // The time is measured against the current time at bind, with minutes as the finest unit,
        // so the text changes only when the row is bound again.
        binding.itemTimeFromStart.text = DateUtils.getRelativeTimeSpanString(
            messageCampaign.startDate().time,
            Date().time,
            DateUtils.MINUTE_IN_MILLIS
        )

        // Only ReadState.Unseen keeps full opacity, and any other state dims all four views to
        // 0.5; both branches set alpha so that recycled rows are reset.
        if (messageCampaign.status.readState == ReadState.Unseen) {
            binding.itemTitle.alpha = 1.0f
            binding.itemDescription.alpha = 1.0f
            binding.itemTimeFromStart.alpha = 1.0f
            binding.itemImageView.alpha = 1.0f
        } else {
            binding.itemTitle.alpha = 0.5f
            binding.itemDescription.alpha = 0.5f
            binding.itemTimeFromStart.alpha = 0.5f
            binding.itemImageView.alpha = 0.5f
        }

        // Hilt can wrap a fragment's context in FragmentContextWrapper, so the base context is
        // unwrapped before the isDebug check.
        val context = itemView.context.let {
            if (it is ViewComponentManager.FragmentContextWrapper) it.baseContext else it
        }
        if (context.isDebug()) {
            binding.itemLayout.setOnLongClickListener {
                val clipboardContext = itemView.context.let {
                    if (it is ViewComponentManager.FragmentContextWrapper) it.baseContext else it
                }
                clipboardContext.copyToClipboard("URL", imageUrl, "Copied $imageUrl")
                // Returning false leaves the long press unconsumed.
                false
            }
        }
    }

    private fun getTitle(content: List<String>): String? {
        val title = content.getOrNull(0)
        return title?.trim()
    }

    private fun getDescription(content: List<String>): String? {
        val description = content.getOrNull(1)
        return description?.trim()
    }

    private fun getImageTag(content: List<String>): String {
        val imageTag = content.getOrNull(2)
        // A missing third part falls back to the fixed default tag, so a URL is always built even
        // when the payload has fewer than three parts.
        return imageTag?.trim() ?: "default-tag.jpg"
    }
}
