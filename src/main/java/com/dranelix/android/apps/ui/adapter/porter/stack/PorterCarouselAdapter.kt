/*
 * Shows editorial items as carousel rows in a list-style adapter, reusing each inflated row
 * through a ViewHolder stored in the row's tag. getView either inflates the carousel layout and
 * attaches a new holder, or takes the holder from the recycled row, then calls bind for the item
 * at that position. bind fills in the read-more label, the published date, the franchise name and
 * the headline. It then loads an image whose URL is picked from the tablet flag and the image
 * view's aspect ratio.
 */
package com.dranelix.android.apps.ui.adapter.porter.stack

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import com.dranelix.android.apps.R
import com.dranelix.android.apps.ui.view.CustomRatioImageView
import com.dranelix.android.apps.utils.DateUtils
import com.dranelix.android.apps.utils.PorterUtils
import com.dranelix.android.apps.utils.StringUtils
import com.dranelix.android.apps.utils.extensions.ImageViewExtensions
import com.obrario.porterdigital.pojo.EditorialItem
import java.util.Date
import java.util.Locale

/**
 * The layout resource passed to ArrayAdapter is 0 because getView inflates its own row and never
 * uses the default one.
 */
class PorterCarouselAdapter(
    context: Context,
    list: List<EditorialItem>,
    val isTablet: Boolean,
    private val locale: Locale
) : ArrayAdapter<EditorialItem>(context, 0) {

    init {
        // The items are added to the adapter's own list, so later changes to the passed list are
        // not shown unless the adapter is updated.
        addAll(list)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val rowView: View

        val viewHolder: ViewHolder?

        if (convertView == null) {
            rowView = LayoutInflater.from(context)!!.inflate(R.layout.viewtag_porter_carousel_item, parent, false)!!
            viewHolder = ViewHolder(rowView)
            rowView.tag = viewHolder
        } else {
            rowView = convertView
            // This cast holds only because every row this adapter creates gets its ViewHolder set
            // as the tag in the branch above.
            viewHolder = convertView.tag as ViewHolder
        }

        // Passing false means dates here always go through the locale-based format branch in bind.
        viewHolder.bind(item = getItem(position), isTablet = isTablet, locale = locale, shouldUseConfigDateFormat = false)

        return rowView
    }

    class ViewHolder(val itemView: View) {
        private val image = itemView.findViewById<ImageView>(R.id.carousel_item_image)
        private val franchise = itemView.findViewById<TextView>(R.id.story_franchise)
        private val title = itemView.findViewById<TextView>(R.id.story_title)
        /**
         * These two lookups are nullable, so a layout without these views still binds; bind skips
         * them with safe calls.
         */
        private val readAndShop = itemView.findViewById<TextView?>(R.id.story_read_and_shop)
        private val date = itemView.findViewById<TextView?>(R.id.story_published_date)

        fun bind(item: EditorialItem?, isTablet: Boolean, locale: Locale, shouldUseConfigDateFormat: Boolean = false) {
            // A null item returns early and leaves the recycled row showing whatever it held
            // before.
            with(receiver = item ?: return) {
                readAndShop?.apply { text = StringUtils.fromHtml(context.getString(R.string.porter_carousel_read_more)) }
                // The qualifier is needed because inside with, a bare date means the item's date;
                // inside apply, Date(date) still reads the item's timestamp.
                this@ViewHolder.date?.apply {
                    if(shouldUseConfigDateFormat) {
                        text = DateUtils.getDailyArticleDate(context, Date(date))
                    } else {
                        val dateFormat = DateUtils.getLocalisedDateFormat(locale)
                        text = dateFormat.format(Date(date))
                    }
                }
                // On the right-hand side, franchise is the item's property, not the TextView.
                this@ViewHolder.franchise.text = franchise.name
                title.text = headline
                // The column hint is 3 on tablets and 1 otherwise. The cast throws if the layout's
                // image view is not a CustomRatioImageView.
                val imageUrl = PorterUtils.pickImageUrl(itemView.context, item, if (isTablet) 3 else 1, (image as CustomRatioImageView).ratio)
                // A null URL is passed on as an empty string.
                ImageViewExtensions.loadInto(image, imageUrl ?: "")
            }
        }

    }
}
