/*
 * Binds a Porter article into a grid cell. When the article has an item, the cell shows the
 * franchise, headline, localised date and an image chosen by position and aspect ratio, and the
 * whole cell becomes clickable. When the article has no item, the cell turns into a blank, inert
 * placeholder. Each branch sets every view, so a recycled cell carries nothing over from an
 * earlier binding.
 */
package com.dranelix.android.base.ui.viewtag.porter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.view.CustomRatioImageView
import com.dranelix.android.base.ui.view.extensions.bind
import com.dranelix.android.base.utils.DateUtils
import com.dranelix.android.base.utils.PorterUtils
import com.dranelix.android.base.utils.extensions.loadInto
import com.dranelix.porterdigital.Article
import com.dranelix.porterdigital.EditorialItem
import java.util.Date
import java.util.Locale

class PorterGridArticleViewHolder(itemView: View, private val locale: Locale, private val onItemClickCallback : (article : EditorialItem) -> Unit) : RecyclerView.ViewHolder(itemView) {
    private val image: ImageView by bind(R.id.article_image)
    private val title: TextView by bind(R.id.title_text_view)
    private val franchise: TextView by bind(R.id.franchise_text_view)
    private val date: TextView by bind(R.id.date_text_view)
    private val wrapper: View by bind(R.id.porter_article_wrapper)

    fun bind(article: Article, position: Int) {
        val item = article.item
        item?.let {
            franchise.text = item.franchise.name
            title.text = item.headline

            val dateObject = Date(item.date)
            date.text = DateUtils.getDisplayDate(itemView.context, dateObject, locale)

            image.visibility = View.VISIBLE
            // The cast assumes article_image in the layout is a CustomRatioImageView; a missing
            // URL is loaded as an empty string.
            val imageUrl = PorterUtils.pickImageUrl(itemView.context, item, position, (image as CustomRatioImageView).ratio)
            image.loadInto(imageUrl ?: "")

            wrapper.isClickable = true
            wrapper.isEnabled = true
            itemView.setOnClickListener { onItemClickCallback(item) }
        } ?: run {
            // INVISIBLE rather than GONE keeps the image's space in the layout, so placeholder
            // cells stay the same size as filled ones.
            image.visibility = View.INVISIBLE
            title.text = ""
            franchise.text = ""
            date.text = ""
            wrapper.isClickable = false
            wrapper.isEnabled = false
            // The click listener is removed so that tapping a placeholder does nothing.
            itemView.setOnClickListener(null)
        }
    }
}
