/*
 * Binds a takeover event teaser, optionally as a carousel cell sized to a fraction of the screen
 * width. A bind runs in this order: clear the stored drawable, size the cell, set the divider and
 * click handling, fill and colour the texts, align them by contentType, then start the media load.
 * In debug builds the image listener saves the loaded drawable into the drawable field. The
 * long-click handler reads that field to attach a palette to EventLongClick.
 */
package com.dranelix.android.base.ui.viewtag.event

import com.dranelix.analytics.models.AnalyticsEvent
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.ViewtagEventTakeoverItemBinding
import com.dranelix.android.base.ui.adapter.event.FeaturedEvents
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.view.ImageLoadListener
import com.dranelix.android.base.utils.StringUtils
import com.dranelix.android.base.utils.extensions.getPalette
import com.dranelix.android.base.utils.extensions.setMediaView
import com.dranelix.android.ui.extension.getValidTextColor
import com.dranelix.core.extensions.isNotNullOrBlank
import com.dranelix.core.extensions.removeNewLineAtEnd
import com.dranelix.core.utils.ApplicationUtils
import com.obrario.sdk.coremedia.model.YNAPTeaser


class EventTakeoverViewHolder(
    private val binding: ViewtagEventTakeoverItemBinding,
    private val clickCallbacks: ViewHolderListener<FeaturedEvents>,
    private val trackEventHandler: (AnalyticsEvent, Int?) -> Unit,
    private val isDebug: Boolean
) : RecyclerView.ViewHolder(binding.root) {


    companion object {
        private var MAX_ROW_ITEMS = ApplicationUtils.appContext.getString(R.string.cm_carousel_max_row_items).toDouble()
    }

    /**
     * The debug image listener writes this field and the long-click handler reads it. It is reset
     * on each bind so a recycled holder never reports the previous teaser's image.
     */
    var drawable: Drawable? = null

    fun bindViewHolder(teaser: YNAPTeaser, contentType: Int, isCarousel: Boolean = false, isDividerNeeded: Boolean = false) {
        drawable = null
        with(binding) {
            if (isCarousel) {
                // The cell width is the device width divided by the per-row count, truncated. For
                // example, 1080 / 2.5 = 432 px. The width is not touched when isCarousel is false.
                eventWrapper.layoutParams.width = (ApplicationUtils.deviceWidthPixels() / MAX_ROW_ITEMS).toInt()
                // A CardView wrapper keeps its own styling, and other wrapper types get standard
                // padding instead.
                if (eventContentWrapper !is CardView) {
                    val padding = itemView.resources.getDimensionPixelSize(R.dimen.standard_single_margin)
                    eventContentWrapper.setPadding(padding, padding, padding, padding)
                }
            }

            // The divider is a nullable binding, so layout variants without it are skipped.
            eventDividerTop?.visibility = if (isDividerNeeded) View.VISIBLE else View.GONE
            eventContentWrapper.apply {
                isEnabled = !teaser.nonTappableEvent
                isClickable = !teaser.nonTappableEvent
                setOnClickListener {
                    clickCallbacks.handle(FeaturedEvents.EventClick(teaser, bindingAdapterPosition, null))
                }
                if (isDebug) {
                    setOnLongClickListener {
                        // The palette is computed at click time, with white as the default. If no
                        // image has loaded yet, drawable is null and so is the palette.
                        val palette = this@EventTakeoverViewHolder.drawable?.getPalette(ContextCompat.getColor(context, R.color.white))
                        clickCallbacks.handle(FeaturedEvents.EventLongClick(teaser, bindingAdapterPosition, palette))
                        true
                    }
                }
            }

            with(binding.content) {
                val validTextColor = itemView.context.getValidTextColor(teaser.textColor, R.color.text_light)
                val heading = teaser.preTitlePlain.removeNewLineAtEnd()
                // This uses the same fallback as the register card: a blank teaserTextPlain falls
                // back to the cleaned title.
                val subHeading = teaser.teaserTextPlain.ifBlank { StringUtils.cleanHtml(teaser.title, true) }?.removeNewLineAtEnd()
                // A listener exists only in debug builds, which are the only builds whose
                // long-click handler reads the drawable.
                val imageListener = if (isDebug) {
                    object : ImageLoadListener {
                        override fun onImageLoad(resource: Drawable) {
                            this@EventTakeoverViewHolder.drawable = resource
                        }

                        override fun onImageLoadFailed() {}
                    }
                } else {
                    null
                }

                if (heading.isNotNullOrBlank()) {
                    eventPreTitle.text = heading
                    eventPreTitle.setTextColor(validTextColor)
                    eventPreTitle.visibility = View.VISIBLE
                } else {
                    eventPreTitle.visibility = View.GONE
                }

                if (subHeading.isNotNullOrBlank()) {
                    eventTitle.text = subHeading
                    eventTitle.setTextColor(validTextColor)
                    eventTitle.visibility = View.VISIBLE
                } else {
                    eventTitle.visibility = View.GONE
                }

                // The gradient is applied only when at least one text line is shown, and otherwise
                // cleared.
                if (subHeading.isNotNullOrBlank() || heading.isNotNullOrBlank()) {
                    eventMedia.foreground = ContextCompat.getDrawable(eventMedia.context, R.drawable.event_takeover_gradient)
                } else {
                    eventMedia.foreground = null
                }

                // Copy alignment depends on the teaser sub type
                with(eventTitle) {
                    // Content types 18 and 19 centre the text, 20 and 21 align it to the start,
                    // and any other value aligns it to the end. For example, contentType 20 gives
                    // START. The pre-title below follows the same rule.
                    when (contentType) {
                        18, 19 -> gravity = Gravity.CENTER_HORIZONTAL
                        20, 21 -> gravity = Gravity.START
                        else -> gravity = Gravity.END
                    }
                }
                with(eventPreTitle) {
                    when (contentType) {
                        18, 19 -> gravity = Gravity.CENTER_HORIZONTAL
                        20, 21 -> gravity = Gravity.START
                        else -> gravity = Gravity.END
                    }
                }

                // contentType is passed as the position argument. itemsPerRow is MAX_ROW_ITEMS in
                // a carousel and 1.0 otherwise, which matches the cell width set above.
                eventMedia.setMediaView(
                    teaser = teaser,
                    position = contentType,
                    columnCount = itemView.context.resources.getInteger(R.integer.promo_list_columns),
                    textColor = validTextColor,
                    context = itemView.context,
                    trackEventHandler = trackEventHandler,
                    itemsPerRow = if (isCarousel) MAX_ROW_ITEMS else 1.0,
                    imageLoadListener = imageListener
                )
            }
        }
    }
}
