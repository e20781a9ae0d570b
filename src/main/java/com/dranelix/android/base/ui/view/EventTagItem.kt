/*
 * Styles a small carousel tag as a bordered text chip. It hides the item's image card, tints the
 * border to the text colour and caps the title width so the configured number of tags fit across
 * the screen.
 */
package com.dranelix.android.base.ui.view

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.os.Build
import android.widget.TextView
import androidx.core.view.isVisible
import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.ViewtagEventCarouselContentSmallItemBinding
import com.dranelix.core.utils.ApplicationUtils

object EventTagItem {

    private fun setTextViewBorder(textView: TextView) {
        textView.setBackgroundResource(R.drawable.event_tag_border)
        // BlendModeColorFilter needs API 29; older releases use the deprecated PorterDuff call
        // with the same SRC_ATOP mode. The text colour is read once here, so later text colour
        // changes leave the border as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            textView.background
                    .colorFilter = BlendModeColorFilter(
                textView.currentTextColor,
                BlendMode.SRC_ATOP)
        } else {
            @Suppress("DEPRECATION")
            textView
                    .background
                    .setColorFilter(textView.currentTextColor, PorterDuff.Mode.SRC_ATOP)
        }
    }

    fun ViewtagEventCarouselContentSmallItemBinding.setupEventTagItem() {
        val maximumItems = this.root.context.resources.getInteger(R.integer.homepage_carousel_tag_visible_items)

        this.eventCarouselItemImageCard.isVisible = false
        setTextViewBorder(this.eventCarouselItemTitle)
        // Example: a 1080 px wide device with the resource set to 3 gives a 360 px cap. This is
        // integer division, so the resource must be non-zero.
        this.eventCarouselItemTitle.maxWidth = ApplicationUtils.deviceWidthPixels()/maximumItems
    }
}
