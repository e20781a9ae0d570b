package com.dranelix.android.apps.ui.viewtag.porter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.apps.R
import com.dranelix.android.apps.ui.view.CustomRatioImageView
import com.dranelix.android.apps.ui.view.extensions.bind
import com.dranelix.android.apps.ui.view.extensions.bindOptional
import com.dranelix.android.apps.utils.DateUtils
import com.dranelix.android.apps.utils.PorterUtils
import com.dranelix.android.apps.utils.StringUtils
import com.dranelix.android.apps.utils.extensions.loadInto
import com.obrario.porterdigital.pojo.EditorialItem
import com.obrario.porterdigital.pojo.Story
import java.util.Date
import java.util.Locale

/**
 * Binds an editorial story into a list row. The background image, body sell and read-and-shop
 * views are optional, so the same holder can serve layouts with or without them. Franchise and
 * bespoke visibility follow a fixed priority. The headline may be joined with a feature through an
 * HTML string resource. Depending on the caller's flag, the date uses either the daily-article
 * format or a locale date format. Both bind overloads go to bindItem, and the Story overload
 * unwraps its item first.
 */
class PorterStoryViewHolder(
    view: View,
    private val locale: Locale,
    private val onItemClickCallback: (EditorialItem) -> Unit,
) : RecyclerView.ViewHolder(view) {

    private val image by bind<ImageView>(R.id.story_image)
    /**
     * Views from bindOptional are nullable, and every use below is guarded with ?. so nothing is
     * set on them when they are null.
     */
    private val backgroundImage by bindOptional<ImageView>(R.id.story_background_image)
    private val franchise by bind<TextView>(R.id.story_franchise)
    private val bespokeView by bind<View>(R.id.bespoke_view)
    private val title by bind<TextView>(R.id.story_title)
    private val bodySell by bindOptional<TextView>(R.id.story_body_sell)
    private val readAndShop by bindOptional<TextView>(R.id.story_read_and_shop)
    private val date by bind<TextView>(R.id.story_published_date)
    private val playVideo by bind<View>(R.id.video_play_icon)

    private fun bindItem(item: EditorialItem, withQuad: Boolean, withFormattedDate: Boolean) {

        playVideo.isVisible = item.tags.contains("video")

        // A sponsor takes priority and hides the franchise even when a name exists; otherwise a
        // non-empty name is shown; with neither, both views are hidden. Every branch sets both
        // views, which resets recycled rows.
        when {
            item.sponsor != null -> {
                franchise.isVisible = false
                bespokeView.isVisible = true
            }
            item.franchise.name.isNotEmpty() -> {
                franchise.text = item.franchise.name
                franchise.isVisible = true
                bespokeView.isVisible = false
            }
            else -> {
                franchise.isVisible = false
                bespokeView.isVisible = false
            }
        }

        if (StringUtils.isNotNullOrEmpty(item.feature)) {
            // The resource receives the headline and the feature as its two format arguments, and
            // the result is parsed as HTML.
            title.text = StringUtils.fromHtml(title.context.getString(R.string.porter_feature_with, item.headline, item.feature))
        } else {
            title.text = item.headline
        }

        bodySell?.apply {
            // The text is cleared when bodySell is empty.
            if (StringUtils.isNotNullOrEmpty(item.bodySell)) {
                text = item.bodySell
            } else {
                text = ""
            }
        }

        readAndShop?.apply {
            // The label is the same resource text for every item, parsed as HTML.
            val readShopText = StringUtils.fromHtml(context.getString(R.string.porter_carousel_read_more))
            text = readShopText
        }

        // With withFormattedDate set, the daily-article format uses the context; otherwise the
        // date is formatted with the holder's locale.
        if (withFormattedDate) {
            date.text = DateUtils.getDailyArticleDate(itemView.context, Date(item.date))
        } else {
            date.text = DateUtils.getLocalisedDateFormat(locale).format(Date(item.date))
        }

        // withQuad selects image index 2 instead of 1. The cast below throws unless story_image is
        // a CustomRatioImageView.
        val index = if (withQuad) 2 else 1
        val imageAspectRatio = (image as CustomRatioImageView).ratio
        val imageUrl = PorterUtils.pickImageUrl(itemView.context, item, index, imageAspectRatio) ?: ""
        image.loadInto(imageUrl)

        backgroundImage?.let { imageView ->
            val landscapeUrl = PorterUtils.pickImageLandscapeUrl(itemView.context, item, 1) ?: ""
            imageView.loadInto(landscapeUrl)
        }

        itemView.setOnClickListener { onItemClickCallback(item) }
    }

    fun bind(storyItem: Story, withQuad: Boolean, withFormattedDate: Boolean = false) {
        bindItem(storyItem.item, withQuad, withFormattedDate)
    }

    fun bind(item: EditorialItem, withQuad: Boolean, withFormattedDate: Boolean = false) {
        bindItem(item, withQuad, withFormattedDate)
    }
}
