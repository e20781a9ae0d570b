/*
 * Binds an editorial article into a list row. A sponsor shows the bespoke marker and a "video" tag
 * shows the play icon. The headline, the display date, the row click and an image picked for the
 * view's aspect ratio all come from the EditorialItem. Both public bind overloads lead to
 * bindItem, and the Article overload does nothing when its item is null. The franchise view is
 * handled by its runtime type: a VerticalTextView switches between stacked and normal text, while
 * a plain TextView shows the name only for unsponsored items that have one.
 */
package com.dranelix.android.apps.ui.viewtag.porter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.apps.R
import com.dranelix.android.apps.ui.view.CustomRatioImageView
import com.dranelix.android.apps.ui.view.VerticalTextView
import com.dranelix.android.apps.ui.view.extensions.bind
import com.dranelix.android.apps.utils.DateUtils
import com.dranelix.android.apps.utils.PorterUtils
import com.dranelix.android.apps.utils.extensions.loadInto
import com.obrario.porterdigital.pojo.Article
import com.obrario.porterdigital.pojo.EditorialItem
import java.util.Date
import java.util.Locale

class PorterDynamicArticleViewHolder(
    view: View,
    private val locale: Locale,
    private val onItemClickCallback: (EditorialItem) -> Unit,
) : RecyclerView.ViewHolder(view) {

    private val image by bind<ImageView>(R.id.article_image)
    private val title by bind<TextView>(R.id.title_text_view)
    private val franchise by bind<TextView>(R.id.franchise_text_view)
    private val date by bind<TextView>(R.id.date_text_view)
    private val bespokeView by bind<View>(R.id.bespoke_view)
    private val playVideo by bind<View>(R.id.video_play_icon)
    private val wrapper by bind<View>(R.id.porter_article_wrapper)

    private fun bindItem(item: EditorialItem, index: Int, isShortOrientationMode: Boolean = false) {
        bespokeView.isVisible = item.sponsor != null
        playVideo.isVisible = item.tags.contains("video")

        franchise.let {
            if (it is VerticalTextView) {
                var text : String
                if (isShortOrientationMode) {
                    it.setHorizontalOrientation(true)
                    // The wrapper is invalidated and laid out again after the orientation change,
                    // so it measures itself around the new text.
                    wrapper.invalidate()
                    wrapper.requestLayout()
                    // Stack the franchise name one character per line
                    var normalText = item.franchise.name
                    var newText = ""
                    // Example: the name "Edit" becomes "E\nd\ni\nt\n", which leaves a trailing
                    // newline after the last character.
                    normalText.forEach {
                        newText += "$it\n"
                    }
                    text = newText
                } else {
                    it.setHorizontalOrientation(false)
                    wrapper.invalidate()
                    wrapper.requestLayout()
                    text = item.franchise.name
                }
                // Unlike the plain TextView branch, this one ignores the sponsor and never changes
                // the franchise visibility.
                it.text = text
            } else {
                if (item.sponsor == null && item.franchise.name.isNotEmpty()) {
                    franchise.isVisible = true
                    franchise.text = item.franchise.name
                } else {
                    franchise.isVisible = false
                }
            }
        }

        title.text = item.headline
        date.text = DateUtils.getDisplayDate(itemView.context, Date(item.date), locale)

        itemView.setOnClickListener { onItemClickCallback(item) }

        // The layout's article_image must be a CustomRatioImageView, or this cast throws
        // ClassCastException.
        val imageAspectRatio = (image as CustomRatioImageView).ratio
        // The caller's index and the view's ratio go to pickImageUrl, and a null result becomes an
        // empty URL that is still passed to loadInto.
        val imageUrl = PorterUtils.pickImageUrl(itemView.context, item, index, imageAspectRatio) ?: ""
        image.loadInto(imageUrl)
    }

    fun bind(articleItem: Article, index: Int, isShortOrientationMode: Boolean = false) {
        articleItem.item?.let {
            bindItem(it, index, isShortOrientationMode)
        }
    }

    /**
     * This overload always binds in the default mode, without short orientation.
     */
    fun bind(item: EditorialItem, index: Int) {
        bindItem(item, index)
    }
}
