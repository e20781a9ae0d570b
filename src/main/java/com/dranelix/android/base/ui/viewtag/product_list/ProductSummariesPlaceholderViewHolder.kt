/*
 * Binds a product row in placeholder form. Optional click and long-click callbacks are attached
 * first. Then the designer, description, price and badge regions get minimum widths from dimension
 * resources, and every region except the badge gets a grey background. The holder keeps nothing
 * between binds except its looked-up views and the constructor's callbacks.
 */
package com.dranelix.android.base.ui.viewtag.product_list

import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.dranelix.android.base.R
import com.dranelix.android.base.ui.view.extensions.bind
import com.obrario.sdk.product.model.ProductSummary

/**
 * Lays grey blocks with fixed minimum widths over the designer, description, price and badge.
 * Clicks, when callbacks are given, still forward the real summary and position.
 */
class ProductSummariesPlaceholderViewHolder(itemView: View
        , private val onItemClick: ((ProductSummary?, Int) -> Unit)? = null
        , private val onItemLongClick: ((ProductSummary?, View) -> Unit)? = null)
    : RecyclerView.ViewHolder(itemView) {

    /**
     * The cast throws ClassCastException if the row's root view is not a ViewGroup. It is only
     * used here to reach the context.
     */
    private val productView: ViewGroup = itemView as ViewGroup


    val designer: View by bind(R.id.product_view_designer)
    val description: View by bind(R.id.product_view_description)
    private val priceWrapper: View by bind(R.id.product_view_price_wrapper)
    private val badgeWrapper: View by bind(R.id.product_view_badge_wrapper)
    private val badge: View by bind(R.id.product_view_badge)

    /**
     * The default position is read from `bindingAdapterPosition` when the method is called, so it
     * can be NO_POSITION (-1) if the holder is not attached to an adapter. Clicks report this
     * bind-time value even if the row later moves.
     */
    fun bindPlaceholder(summary: ProductSummary? = null, position: Int = bindingAdapterPosition) {
        // Without callbacks (the list handles clicks itself) no listeners are set.
        onItemClick?.let { onItemClick ->
            itemView.setOnClickListener {
                onItemClick.invoke(summary, position)
            }
        }
        // Returning true consumes the long press, so no ordinary click follows it.
        onItemLongClick?.let { onItemLongClick -> itemView.setOnLongClickListener { onItemLongClick(summary, it);true } }

        val context = productView.context

        // `getDimension` returns pixels as a float, and `toInt` truncates it, so 120.75 becomes
        // 120.
        designer.setMinimumWidth(context.getResources().getDimension(R.dimen.product_list_item_designer).toInt())
        designer.setBackgroundColor(ContextCompat.getColor(context, R.color.placeholder_grey))

        description.setMinimumWidth(context.getResources().getDimension(R.dimen.product_list_item_description).toInt())
        description.setBackgroundColor(ContextCompat.getColor(context, R.color.placeholder_grey))

        priceWrapper.setMinimumWidth(context.getResources().getDimension(R.dimen.product_list_item_price).toInt())
        priceWrapper.setBackgroundColor(ContextCompat.getColor(context, R.color.placeholder_grey))

        // The badge itself only gets a minimum width. The grey background and the disabled state
        // go on its wrapper.
        badge.setMinimumWidth(context.getResources().getDimension(R.dimen.product_list_item_badge).toInt())
        badgeWrapper.setEnabled(false)
        badgeWrapper.setBackgroundColor(ContextCompat.getColor(context, R.color.placeholder_grey))
    }
}
