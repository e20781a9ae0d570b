/*
 * Binds an event subcategory row, either from a real teaser or as a grey loading placeholder. The
 * same view is reused for both states. bindPlaceholder overwrites the title's minimum width and
 * background, and bind puts back the layout's original values, captured at construction. Taps go
 * to the shared listener as EventClick with the current adapter position. A long-click is
 * registered only when isDebug is true.
 */
package com.dranelix.android.base.ui.viewtag.event

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.ViewtagEventSubcategoryItemBinding
import com.dranelix.android.base.ui.adapter.event.FeaturedEvents
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.utils.extensions.getTextWithFallbacks
import com.dranelix.android.ui.extension.getCompatColor
import com.dranelix.android.ui.extension.getValidTextColor
import com.obrario.sdk.coremedia.model.YNAPTeaser

import kotlin.random.Random

class EventSubcategoryItemViewHolder(
    private val binding: ViewtagEventSubcategoryItemBinding,
    private val clickCallbacks: ViewHolderListener<FeaturedEvents>,
    private val isDebug: Boolean,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * These are read right after inflation, before any bind, so they hold the layout defaults that
     * bind restores after a placeholder.
     */
    private val defaultTitleBackground = binding.eventTitle.background
    private val defaultTitleMinimumWidth = binding.eventTitle.minimumWidth

    fun bind(teaser: YNAPTeaser) {
        with(binding) {
            root.apply {
                // The enabled and clickable state follows nonTappableEvent, while the click
                // listener is still attached on every bind.
                isEnabled = !teaser.nonTappableEvent
                isClickable = !teaser.nonTappableEvent
                setOnClickListener {
                    clickCallbacks.handle(FeaturedEvents.EventClick(teaser, bindingAdapterPosition, null))
                }
                if (isDebug) {
                    setOnLongClickListener {
                        clickCallbacks.handle(FeaturedEvents.EventLongClick(teaser, bindingAdapterPosition))
                        true
                    }
                }
            }

            // The text colour falls back to brand_dark when the teaser's colour cannot be used.
            val validTextColor = itemView.context.getValidTextColor(teaser.textColor, R.color.brand_dark)
            val textToDisplay = teaser.getTextWithFallbacks()
            eventTitle.apply {
                setTextColor(validTextColor)
                text = textToDisplay
                visibility = View.VISIBLE
                minimumWidth = defaultTitleMinimumWidth
                background = defaultTitleBackground
            }
        }
    }

    /**
     * The row is disabled, but the listeners and title text from an earlier bind are left in
     * place.
     */
    fun bindPlaceholder() {
        with(binding) {
            root.apply {
                isEnabled = false
                isClickable = false
            }
            // Random width so placeholder rows don't all look identical
            val placeholderWidth = itemView.context.resources.getDimension(R.dimen.event_title_min_width) * Random.nextDouble(0.5, 1.5)
            eventTitle.apply {
                // The factor lies between 0.5 and 1.5, and toInt truncates. For example, a 200 px
                // dimension times 0.75 gives a minimum width of 150.
                minimumWidth = placeholderWidth.toInt()
                setBackgroundColor(itemView.context.getCompatColor(R.color.placeholder_grey))
            }
        }
    }
}
