/*
 * Binds a Porter editorial item into an article card. The card shows the headline, a localised
 * date and an image chosen by position and aspect ratio. A sponsor badge appears when the item has
 * a sponsor, and a play icon when it carries the video tag. The franchise label is handled one of
 * two ways: a VerticalTextView gets its orientation switched and a layout pass requested, while a
 * plain TextView is shown only for unsponsored items with a name. Both public bind overloads lead
 * into the same private binding step.
 */
package com.dranelix.android.base.ui.viewtag.porter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.view.CustomRatioImageView
import com.dranelix.android.base.ui.view.VerticalTextView
import com.dranelix.android.base.ui.view.extensions.bind
import com.dranelix.android.base.utils.DateUtils
import com.dranelix.android.base.utils.PorterUtils
import com.dranelix.android.base.utils.extensions.loadInto
import com.dranelix.porterdigital.Article
import com.dranelix.porterdigital.EditorialItem
import java.util.Date
import java.util.Locale

class PorterDynamicArticleViewHolder(itemView: View, private val locale: Locale, private val onItemClickCallback : (article : EditorialItem) -> Unit) : RecyclerView.ViewHolder(itemView) {
    private val image: ImageView by bind(R.id.article_image)
    private val title: TextView by bind(R.id.title_text_view)
    private val franchise: TextView by bind(R.id.franchise_text_view)
    private val date: TextView by bind(R.id.date_text_view)
    private val bespokeView: View by bind(R.id.bespoke_view)
    private val playVideo: View by bind(R.id.video_play_icon)
    private val wrapper: View by bind(R.id.porter_article_wrapper)


    /**
     * When the article has no item, nothing is bound and the views keep whatever they showed
     * before.
     */
    fun bind(article: Article, position: Int, shouldBindHorizontally: Boolean = false) {
        val item = article.item ?: return
        bindItem(item, position, shouldBindHorizontally)
    }

    fun bind(editorialItem: EditorialItem, position: Int) {
        bindItem(editorialItem, position, false)
    }

    /**
     * Requires the layout's article_image to be a CustomRatioImageView, because its ratio is read
     * through a cast further down.
     */
    private fun bindItem(item: EditorialItem, position: Int, shouldBindHorizontally: Boolean) {
        bespokeView.visibility = if (item.sponsor != null) View.VISIBLE else View.GONE
        val hasVideo = item.tags.contains(TAG_VIDEO)
        playVideo.visibility = if (hasVideo) View.VISIBLE else View.GONE

        if (franchise is VerticalTextView) {
            if (shouldBindHorizontally) {
                (franchise as VerticalTextView).setHorizontalOrientation(true)
                // The wrapper is invalidated and relaid out so that it re-measures around the
                // label's new orientation.
                wrapper.invalidate()
                wrapper.requestLayout()
                // One character per line
                val franchiseVerticalText = item.franchise.name.map { "$it$LINE_BREAK" }.joinToString("")
                franchise.text = franchiseVerticalText
            } else {
                (franchise as VerticalTextView).setHorizontalOrientation(false)
                wrapper.invalidate()
                wrapper.requestLayout()
                franchise.text = item.franchise.name
            }
        } else {
            // Sponsored items hide the franchise label here, since the bespoke view already marks
            // them.
            if (item.sponsor == null && item.franchise.name.isNotEmpty()) {
                franchise.visibility = View.VISIBLE
                franchise.text = item.franchise.name
            } else {
                franchise.visibility = View.GONE
            }
        }
        title.text = item.headline

        // The item's date is a long passed to Date(long), so it is read as epoch milliseconds.
        val dateObject = Date(item.date)
        date.text = DateUtils.getDisplayDate(itemView.context, dateObject, locale)

        itemView.setOnClickListener { onItemClickCallback(item) }
        val imageUrl = PorterUtils.pickImageUrl(itemView.context, item, position, (image as CustomRatioImageView).ratio)
        // When no URL can be picked, an empty string is passed to the image loader.
        image.loadInto(imageUrl ?: "")
    }

    companion object {
        private const val LINE_BREAK = "\n"
        private const val TAG_VIDEO = "video"
    }
}
