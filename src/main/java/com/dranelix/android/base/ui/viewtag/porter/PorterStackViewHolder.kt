package com.dranelix.android.base.ui.viewtag.porter

import android.view.View
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.adapter.porter.stack.PorterCarouselAdapter
import com.dranelix.android.base.ui.adapter.porter.stack.PorterPidCardsAdapter
import com.dranelix.android.base.ui.view.CardStackView
import com.dranelix.android.base.ui.view.FadingCardGallery
import com.dranelix.android.base.ui.view.ViewPagerIndicator
import com.dranelix.android.base.ui.view.extensions.bind
import com.dranelix.android.base.utils.ViewUtils
import com.dranelix.porterdigital.Carousel
import com.dranelix.porterdigital.EditorialItem
import com.dranelix.porterdigital.Products
import com.dranelix.porterdigital.Summary
import java.util.Locale

class PorterStackViewHolder(itemView: View,
                            val onItemClickCallback: (Any) -> Unit,
                            private val isTablet: Boolean,
                            private val locale: Locale) : RecyclerView.ViewHolder(itemView) {

    private val cardStack by bind<CardStackView>(R.id.porter_card_stack)
    private val cardGallery by bind<FadingCardGallery>(R.id.porter_card_gallery)
    internal val viewPagerIndicator by bind<ViewPagerIndicator>(R.id.porter_card_indicator)

    private fun <T> setupCardGallery(adapter: ArrayAdapter<T>) {
        cardStack.visibility = View.GONE
        cardGallery.visibility = View.VISIBLE
        // The 3 here must stay equal to the divisor used for the indicator's page count below.
        cardGallery.configure(3, cardGallery.context.resources.getDimensionPixelSize(R.dimen.standard_single_margin), 50f, 50L)

        cardGallery.adapter = adapter
        cardGallery.onGalleryEventListener = object : FadingCardGallery.OnGalleryEventListener {
            override fun onItemClicked(position: Int) {
                // Only EditorialItem entries reach onItemClickCallback; clicks on items of any
                // other type are ignored.
                val editorialItem = adapter.getItem(position)
                if (editorialItem is EditorialItem) onItemClickCallback(editorialItem)
            }

            override fun onGallerySwipedLeft() {
                // Each swipe moves the indicator by one page.
                viewPagerIndicator.current = viewPagerIndicator.current + 1
            }

            override fun onGallerySwipedRight() {
                viewPagerIndicator.current = viewPagerIndicator.current - 1
            }
        }

        // The gallery shows three cards per page
        val cards = Math.ceil(adapter.count.toDouble() / 3).toInt()
        // E.g. 7 items give ceil(7/3) = 3 pages; the indicator is hidden when everything fits on
        // one page.
        viewPagerIndicator.total = cards
        // Reset because the holder may be recycled with a different adapter.
        viewPagerIndicator.current = 0
        viewPagerIndicator.visibility = if (cards > 1) View.VISIBLE else View.GONE
    }

    private fun <T> setupCardStack(adapter: ArrayAdapter<T>) {
        cardGallery.visibility = View.GONE
        cardStack.visibility = View.VISIBLE
        cardStack.configure(2, ViewUtils.getDpToPx(12), 0.02f, 0.9f, true)
        cardStack.configureRefreshProgressBar(ViewUtils.getDpToPx(50), ContextCompat.getColor(cardStack.context, R.color.porter_light_text), 2f)
        cardStack.adapter = adapter
        cardStack.cardEventListener = object : CardStackView.CardEventListener {
            override fun onCardClicked(position: Int) {
                val editorialItem = adapter.getItem(position)
                if (editorialItem is EditorialItem) onItemClickCallback(editorialItem)
            }

            override fun onCardSwiped() {
                viewPagerIndicator.current = viewPagerIndicator.current + 1
            }

            override fun onCardReversed() {
                viewPagerIndicator.current = viewPagerIndicator.current - 1
            }

            // A refresh restarts the stack, so the indicator returns to the first card.
            override fun onRefresh() {
                viewPagerIndicator.current = 0
            }
        }

        // In stack mode the indicator counts single cards, not pages.
        viewPagerIndicator.total = adapter.count
        viewPagerIndicator.current = 0
        viewPagerIndicator.visibility = if (adapter.count > 1) View.VISIBLE else View.GONE
    }

    /**
     * With no items nothing is set up, so a recycled holder keeps its previous adapter and
     * visibility.
     */
    fun bindCuratedStories(carousel: Carousel, isGallery: Boolean) {
        if (carousel.items.isNotEmpty()) {
            val adapter = PorterCarouselAdapter(itemView.context, carousel.items, isGallery, locale)
            // For curated stories the layout follows isGallery; products follow isTablet instead.
            if (isGallery) setupCardGallery(adapter) else setupCardStack(adapter)
        }
    }

    fun bindProducts(products: Products,
                     onOpenDetailsClickFun: (String, String) -> Unit,
                     onShareClickFun: (Summary) -> Unit) {
        if (products.summaries.isNotEmpty()) {
            val adapter = PorterPidCardsAdapter(
                    itemView.context,
                    products.summaries,
                    onOpenDetailsClickFun,
                    onShareClickFun
            )
            if (isTablet) setupCardGallery(adapter) else setupCardStack(adapter)
        }
    }

}
