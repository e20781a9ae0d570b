/*
 * Feeds editorial stories to an AdapterView carousel through ArrayAdapter. getView reuses the row
 * passed in when there is one and keeps a ViewHolder in the row's tag. ViewHolder.bind then fills
 * in the franchise, headline, optional "read more" text and date, and loads an image URL sized for
 * phone or tablet.
 */
package com.dranelix.android.base.ui.adapter.porter.stack

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.view.CustomRatioImageView
import com.dranelix.android.base.utils.DateUtils
import com.dranelix.android.base.utils.PorterUtils
import com.dranelix.android.base.utils.extensions.loadInto
import com.dranelix.android.base.utils.fromHtml
import com.dranelix.porterdigital.EditorialItem
import java.util.Date
import java.util.Locale

class PorterCarouselAdapter(
    context: Context,
    items: List<EditorialItem>,
    val isTablet: Boolean,
    private val locale: Locale
) : ArrayAdapter<EditorialItem>(context, 0) {

    /**
     * The super call passes resource id 0 because getView inflates its own layout and never uses
     * ArrayAdapter's default view.
     */
    init {
        addAll(items)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        val viewHolder: ViewHolder

        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.viewtag_porter_carousel_item, parent, false)
            viewHolder = ViewHolder(view)
            view.tag = viewHolder
        } else {
            view = convertView
            // This assumes any convertView was inflated by this adapter, with a ViewHolder in its
            // tag. Otherwise the cast fails.
            viewHolder = convertView.tag as ViewHolder
        }

        viewHolder.bind(getItem(position), isTablet, locale)
        return view
    }

    private class ViewHolder(val itemView: View) {
        private val image: ImageView = itemView.requireViewById(R.id.carousel_item_image)
        private val franchise: TextView = itemView.requireViewById(R.id.story_franchise)
        private val title: TextView = itemView.requireViewById(R.id.story_title)
        /**
         * This view and the date view are looked up as nullable because the layout may not contain
         * them. Binding skips whichever is missing.
         */
        private val readAndShop: TextView? = itemView.findViewById(R.id.story_read_and_shop)
        private val date: TextView? = itemView.findViewById(R.id.story_published_date)

        /**
         * getView never passes useDailyArticleDate, so this adapter always uses the locale date
         * format. A null item leaves the row showing its previous content.
         */
        fun bind(item: EditorialItem?, isTablet: Boolean, locale: Locale, useDailyArticleDate: Boolean = false) {
            item?.let {
                readAndShop?.let {
                    it.text = (it.context.getString(R.string.porter_carousel_read_more).fromHtml())
                }
                date?.let {
                    // item.date is passed to Date(long), so it is read as epoch milliseconds.
                    it.text = if (useDailyArticleDate) DateUtils.getDailyArticleDate(it.context, Date(item.date)) else DateUtils.getLocalisedDateFormat(locale).format(Date(item.date))
                }
                franchise.text = item.franchise.name
                title.text = item.headline
                // The layout's image must be a CustomRatioImageView, since its ratio is part of
                // the URL choice. For example, a tablet passes divisor 3 and a phone passes 1.
                val imageUrl = PorterUtils.pickImageUrl(itemView.context, item, if (isTablet) WIDTH_DIVISOR_TABLET else WIDTH_DIVISOR_PHONE, (image as CustomRatioImageView).ratio)
                // A null URL becomes an empty string, so loadInto is still called for every bound
                // item.
                image.loadInto(imageUrl ?: "")
            }
        }

        companion object {
            private const val WIDTH_DIVISOR_PHONE = 1
            private const val WIDTH_DIVISOR_TABLET = 3
        }
    }
}
