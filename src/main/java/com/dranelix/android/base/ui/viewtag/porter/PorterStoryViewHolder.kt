/*
 * Fills one RecyclerView row from an EditorialItem, where a Story is shown through its item. It
 * sets the video icon, the sponsor or franchise label, the title (combined with the feature when
 * present), the body sell, the read-more text and the date, then loads images sized by a phone or
 * tablet width divisor. After the text is set, a one-time pre-draw listener trims the title and
 * body sell to fit the laid-out height. A click on the row passes the bound item to the callback.
 */
package com.dranelix.android.base.ui.viewtag.porter

import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dranelix.android.base.R
import com.dranelix.android.base.ui.view.CustomRatioImageView
import com.dranelix.android.base.ui.view.extensions.bind
import com.dranelix.android.base.ui.view.extensions.bindOptional
import com.dranelix.android.base.utils.DateUtils
import com.dranelix.android.base.utils.PorterUtils
import com.dranelix.android.base.utils.fromHtml
import com.dranelix.android.base.utils.extensions.isNotNullOrEmpty
import com.dranelix.android.base.utils.extensions.loadInto
import com.dranelix.porterdigital.EditorialItem
import com.dranelix.porterdigital.Story

import java.util.Date
import java.util.Locale

import kotlin.math.roundToInt

/**
 * The locale is used only for the non-daily date format, and the callback is attached again on
 * every bind.
 */
class PorterStoryViewHolder(itemView: View,
                            private val locale: Locale,
                            private val onItemClickCallback: (item: EditorialItem) -> Unit) : RecyclerView.ViewHolder(itemView) {

    private val image: ImageView by bind(R.id.story_image)
    /**
     * Views bound with bindOptional may be missing from a layout, so every write to them is
     * null-safe and does nothing when the view is absent.
     */
    private val backgroundImage: ImageView? by bindOptional(R.id.story_background_image)
    private val franchise: TextView by bind(R.id.story_franchise)
    private val bespokeView: View by bind(R.id.bespoke_view)
    private val title: TextView by bind(R.id.story_title)
    private val bodySell: TextView? by bindOptional(R.id.story_body_sell)
    private val readAndShop: TextView? by bindOptional(R.id.story_read_and_shop)
    private val date: TextView by bind(R.id.story_published_date)
    private val playVideo: View by bind(R.id.video_play_icon)

    /**
     * Forwards to the EditorialItem overload with story.item, so both overloads render a row the
     * same way.
     */
    fun bind(story: Story, isTablet: Boolean, isDailyArticle: Boolean = false) {
        bind(story.item, isTablet, isDailyArticle)
    }

    fun bind(editorialItem: EditorialItem, isTablet: Boolean, isDailyArticle: Boolean = false) {
        with(editorialItem) {
            // The icon shows only when the tags contain exactly "video", and is otherwise GONE so
            // that a reused row drops it.
            playVideo.visibility = if (tags.contains(TAG_VIDEO)) View.VISIBLE else View.GONE

            // A sponsor takes priority, so a sponsored item hides the franchise label and shows
            // the bespoke view even when its franchise name is non-empty.
            if (sponsor != null) {
                this@PorterStoryViewHolder.franchise.visibility = View.GONE
                bespokeView.visibility = View.VISIBLE
            } else if (franchise.name.isNotEmpty()) {
                this@PorterStoryViewHolder.franchise.text = franchise.name
                this@PorterStoryViewHolder.franchise.visibility = View.VISIBLE
                bespokeView.visibility = View.GONE
            } else {
                this@PorterStoryViewHolder.franchise.visibility = View.GONE
                bespokeView.visibility = View.GONE
            }

            // With a non-empty feature, the headline and feature are put into a string resource
            // and parsed as HTML; otherwise the plain headline is shown.
            if (feature.isNotNullOrEmpty()) {
                this@PorterStoryViewHolder.title.text = fromHtml(this@PorterStoryViewHolder.title.context.getString(R.string.porter_feature_with, headline, feature))
            } else {
                this@PorterStoryViewHolder.title.text = headline
            }
            // Setting an empty string instead of skipping the write keeps a recycled row from
            // showing the previous item's body sell.
            if (bodySell.isNotNullOrEmpty()) {
                this@PorterStoryViewHolder.bodySell?.text = bodySell
            } else {
                this@PorterStoryViewHolder.bodySell?.text = ""
            }
            // If the read-and-shop view is absent, the safe-call assignment is skipped and the
            // right-hand side is not evaluated.
            readAndShop?.text = fromHtml(readAndShop?.context?.getString(R.string.porter_carousel_read_more))

            if (isDailyArticle) {
                this@PorterStoryViewHolder.date.text = DateUtils.getDailyArticleDate(itemView.context, Date(editorialItem.date))
            } else {
                this@PorterStoryViewHolder.date.text = DateUtils.getLocalisedDateFormat(locale)
                        .format(Date(date))
            }


            // The image view must be a CustomRatioImageView, or the cast throws; its ratio and the
            // divisor (2 on tablet, 1 on phone) go to pickImageUrl.
            val widthDivisor = if (isTablet) WIDTH_DIVISOR_TABLET else WIDTH_DIVISOR_PHONE
                val url = PorterUtils.pickImageUrl(itemView.context, editorialItem, widthDivisor,
                        (image as CustomRatioImageView).ratio)
                // A null URL becomes an empty string before loading.
                image.loadInto(url.orEmpty())

                backgroundImage?.let {
                    // The background always uses the phone divisor, whatever isTablet is.
                    it.loadInto(PorterUtils.pickImageLandscapeUrl(itemView.context, editorialItem, WIDTH_DIVISOR_PHONE).orEmpty())
                }


            // Runs after all text is set, so the trimming measures this item's text once the new
            // layout exists.
            ellipsize()

            itemView.setOnClickListener { onItemClickCallback.invoke(editorialItem) }
        }
    }

    private fun ellipsize() {
        // The listener removes itself before doing anything, so each bind trims only once, at the
        // first draw after layout, when the height is known.
        itemView.viewTreeObserver?.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                itemView.viewTreeObserver.removeOnPreDrawListener(this)

                ellipsizeTextView(title)
                ellipsizeTextView(bodySell)
                // Returning true lets the current draw go ahead.
                return true
            }
        })
    }

    // Cuts the text at the end of the last line that fits the view's height and appends "..."
    private fun ellipsizeTextView(view: TextView?) {
        view?.let { textView ->
            val lines = (textView.height / textView.lineHeight.toDouble()).roundToInt()
            // Example: a height of 100 with a lineHeight of 24 gives 4.17, which rounds to 4
            // lines; the check keeps getLineEnd within the layout's lines, and 0 lines means the
            // view is under half a line tall.
            if (lines > 0 && lines <= textView.layout.lineCount) {
                val index = textView.layout.getLineEnd(lines - 1)
                // An end equal to the text length means all the text fits, so nothing is cut.
                if (index > 0 && index < textView.text.length) {
                    // Three characters are dropped so that "..." ends at the same offset; the
                    // start is clamped at 0 for very short lines.
                    textView.text = textView.text.subSequence(0, (index - 3).coerceAtLeast(0)).toString() + "..."
                }
            }
        }
    }


    companion object {
        private const val WIDTH_DIVISOR_PHONE = 1
        private const val WIDTH_DIVISOR_TABLET = 2

        private const val TAG_VIDEO = "video"
    }
}
