/*
 * Binds a non-interactive placeholder for an event slot. The title, text and CTA views are made
 * visible and painted as solid blocks in the event image background colour, and the media view
 * gets a fixed height derived from the column width and a ratio resource.
 */
package com.dranelix.android.base.ui.viewtag.event

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.ViewtagEventPromotionItemBinding
import com.dranelix.android.ui.extension.getCompatColor
import com.dranelix.core.utils.ApplicationUtils

class EventPlaceholderViewHolder(
        private val binding: ViewtagEventPromotionItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Returns the width of one column in pixels, as device width divided by the column count; for
     * example, 1080 / 2 = 540, and integer division drops any remainder.
     */
    private fun viewportWidth(): Int = ApplicationUtils.deviceWidthPixels() / itemView.context.resources.getInteger(R.integer.promo_list_columns)

    fun bindViewHolder() {
        binding.eventContentWrapper.isEnabled = false
        binding.eventContentWrapper.isClickable = false

        binding.content.apply {
            eventTitle.visibility = View.VISIBLE
            eventText.visibility = View.VISIBLE
            eventCta.visibility = View.VISIBLE
            // The ratio is read from a string resource and parsed as a float, so a non-numeric
            // value throws NumberFormatException. With a 540 px column and a ratio of 1.5, the
            // height is 360.
            eventMedia.setHeight((viewportWidth().toFloat() / itemView.context.getString(R.string.event_width_normal_ratio).toFloat()).toInt())

            val backgroundColor = itemView.context.getCompatColor(R.color.event_image_background)
            eventMedia.setBackgroundColor(backgroundColor)
            eventTitle.setBackgroundColor(backgroundColor)
            eventText.setBackgroundColor(backgroundColor)
            eventCta.setBackgroundColor(backgroundColor)
        }
    }
}
