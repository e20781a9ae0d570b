/*
 * Renders BagListItem rows in a RecyclerView, picking a holder for each row type and turning taps
 * on rows into BagSectionEvents. Submitted lists are diffed by row id and by whole-row equality,
 * and a new order message at the top of the list calls scrollToTop. When the adapter is built from
 * BagListAdapterCallbacks, events pass through onSectionEvent, and promotion focus changes reach
 * the callbacks together with their view.
 */
package com.dranelix.android.base.zlayer.features.bag.view.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.ViewtagBagCustomerCareBinding
import com.dranelix.android.base.ui.view.extensions.bind
import com.dranelix.android.base.ui.viewtag.bag.BagItemNewViewHolder
import com.dranelix.android.base.ui.viewtag.bag.OrderMessageViewHolder
import com.dranelix.android.base.ui.viewtag.bag.PromoItemViewHolder
import com.dranelix.android.base.ui.viewtag.bag.PromoViewHolder
import com.dranelix.android.base.ui.viewtag.bag.RemoveAllButtonsViewHolder
import com.dranelix.android.base.ui.viewtag.bag.RemovedItemsTitleViewHolder
import com.dranelix.android.base.zlayer.features.bag.model.BagSectionEvent
import com.dranelix.android.base.zlayer.features.bag.model.OnCustomerCareEmailClicked
import com.dranelix.android.base.zlayer.features.bag.model.OnCustomerCarePhoneClicked
import com.dranelix.android.base.zlayer.features.bag.model.OnDeletePromotionClicked
import com.dranelix.android.base.zlayer.features.bag.model.OnMoveAllRemovedItemsToWishListClicked
import com.dranelix.android.base.zlayer.features.bag.model.OnMoveItemToWishListClicked
import com.dranelix.android.base.zlayer.features.bag.model.OnOrderItemClicked
import com.dranelix.android.base.zlayer.features.bag.model.OnOrderItemLongClicked
import com.dranelix.android.base.zlayer.features.bag.model.OnOrderSummaryLongClicked
import com.dranelix.android.base.zlayer.features.bag.model.OnPromotionFocusChanged
import com.dranelix.android.base.zlayer.features.bag.model.OnRemoveAllRemovedItemsClicked
import com.dranelix.android.base.zlayer.features.bag.model.OnRemoveItemClicked
import com.dranelix.android.base.zlayer.features.bag.model.OnRemovedItemClicked
import com.dranelix.android.base.zlayer.features.bag.model.OnSetPromotionClicked
import com.dranelix.android.base.zlayer.features.bag.model.listitem.BagListItem
import com.dranelix.android.base.zlayer.features.bag.model.listitem.BagListItem.BagListItemType
import com.obrario.sdk.account.order.model.Amount
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/**
 * The rows of the bag list. What a row's user does goes to sectionCallback as a BagSectionEvent;
 * scrollToTop is asked for when new order messages arrive at the top of the list.
 */
class BagListAdapter(
    private val sectionCallback: (BagSectionEvent) -> Unit,
    private val scrollToTop: () -> Unit
) : ListAdapter<BagListItem, RecyclerView.ViewHolder>(DIFF) {

    /** The screen's callbacks when built for one (the drawer's bag screen), else null. */
    private var callbacks: BagListAdapterCallbacks? = null

    /** Rows report to [callbacks]; the screen scrolls by itself. */
    constructor(callbacks: BagListAdapterCallbacks) : this({ callbacks.onSectionEvent(it) }, {}) {
        // This is kept so the promotion row can pass its focused view, and the primary constructor
        // leaves it null.
        this.callbacks = callbacks
    }

    /**
     * The view type is the enum ordinal, and onCreateViewHolder indexes BagListItemType.values()
     * with it, so both sides read the same enum order.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).type.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        fun inflate(layout: Int): View = inflater.inflate(layout, parent, false)
        // This when is an expression over the enum, so it must stay exhaustive, and a new row type
        // does not compile until it gets a branch here.
        return when (BagListItemType.values()[viewType]) {
            BagListItemType.ORDER_MESSAGE -> OrderMessageViewHolder(inflate(R.layout.viewtag_bag_order_message))
            // Whatever the holder reports is cast to BagSectionEvent before it reaches
            // sectionCallback.
            BagListItemType.ALL_ITEMS_BUTTONS -> RemoveAllButtonsViewHolder(inflate(R.layout.viewtag_bag_remove_all_buttons)) {
                sectionCallback(it as BagSectionEvent)
            }
            BagListItemType.ORDER_ITEM -> BagItemNewViewHolder(inflate(R.layout.viewtag_bag_item))
            // The count is read from the current list when the holder is created, from the first
            // title row or 0 if there is none, and onBind later sets the count of the row being
            // shown.
            BagListItemType.REMOVED_ITEMS_TITLE -> RemovedItemsTitleViewHolder(
                inflate(R.layout.viewtag_removed_items_title),
                currentList.filterIsInstance<BagListItem.RemovedItemsTitleItem>().firstOrNull()?.count ?: 0,
                { sectionCallback(OnRemoveAllRemovedItemsClicked) },
                { sectionCallback(OnMoveAllRemovedItemsToWishListClicked) }
            )
            // Removed items use the plain text holder defined below.
            BagListItemType.REMOVED_ITEM -> TextViewHolder(inflate(R.layout.viewtag_bag_removed_item))
            // When callbacks exist they get the focused view, and their Unit result is non-null,
            // so the elvis never fires. Without callbacks the change goes to sectionCallback as
            // OnPromotionFocusChanged.
            BagListItemType.PROMOTION -> PromoViewHolder(
                inflate(R.layout.viewtag_bag_promo),
                { sectionCallback(OnSetPromotionClicked(it)) },
                { view, hasFocus -> callbacks?.onPromotionFocusChange(view, hasFocus) ?: sectionCallback(OnPromotionFocusChanged(hasFocus)) }
            )
            BagListItemType.PROMOTION_CODE -> PromoItemViewHolder(inflate(R.layout.viewtag_bag_promo_item)) {
                sectionCallback(OnDeletePromotionClicked(it))
            }
            BagListItemType.ORDER_SUMMARY -> OrderSummaryViewHolder(inflate(R.layout.viewtag_bag_order_summary))
            // Customer care uses view binding, inflated without attaching to the parent.
            BagListItemType.CUSTOMER_CARE -> CustomerCareViewHolder(ViewtagBagCustomerCareBinding.inflate(inflater, parent, false))
        }
    }

    /**
     * Each holder is cast to the class onCreateViewHolder made for the item's type, so the two
     * whens must agree or the cast throws.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is BagListItem.OrderMessageItem -> (holder as OrderMessageViewHolder).bindViewHolder(item.message, true)
            is BagListItem.AllItemsButtonsItem -> (holder as RemoveAllButtonsViewHolder).onBind(item.enabled, item.quantity)
            is BagListItem.OrderItemItem -> bindOrderItem(holder as BagItemNewViewHolder, item)
            is BagListItem.RemovedItemsTitleItem -> (holder as RemovedItemsTitleViewHolder).onBind(item.count, item.enabled)
            is BagListItem.RemovedItemItem -> with(holder as TextViewHolder) {
                // The row shows the part number and quantity through a string resource. The click
                // listener is set again on each bind so it captures the current removed item.
                text.text = text.context.getString(R.string.bag_removed_item_row, item.removedItem.partNumber, item.removedItem.quantity)
                itemView.setOnClickListener { sectionCallback(OnRemovedItemClicked(item.removedItem)) }
            }
            is BagListItem.PromotionItem -> with(holder as PromoViewHolder) {
                // The promo holder is told whether a promotion exists and whether to show progress
                // while a code is being set.
                setHasPromotion(item.hasPromotion)
                showAddPromoProgress(item.loading)
            }
            is BagListItem.PromotionCodeItem -> PromoItemViewHolder.bindViewHolder(holder as PromoItemViewHolder, item.code)
            is BagListItem.OrderSummaryItem -> (holder as OrderSummaryViewHolder).bind(item)
            is BagListItem.CustomerCareItem -> (holder as CustomerCareViewHolder).bind(item)
        }
    }

    /**
     * Runs after each submitted list has been applied, and an empty new list returns at once.
     */
    override fun onCurrentListChanged(previousList: MutableList<BagListItem>, currentList: MutableList<BagListItem>) {
        val first = currentList.firstOrNull() ?: return
        // Scrolls only when the first row is an order message whose id was absent before. For
        // example, a message with code A for part P has id "A:P": arriving at the top it scrolls,
        // while a rebind of the same message does not.
        if (first.type == BagListItemType.ORDER_MESSAGE && previousList.none { it.id == first.id }) scrollToTop()
    }

    private fun bindOrderItem(holder: BagItemNewViewHolder, item: BagListItem.OrderItemItem) {
        // The shared binder fills the row first, and the lines after it then set the buttons'
        // visibility and listeners, so the adapter's values are the ones left in place.
        BagItemNewViewHolder.bindCheckoutViewHolder(holder, item.orderItem, item.taxType, false)
        val orderItem = item.orderItem
        with(holder.binding) {
            bagButtonsWrapper.visibility = View.VISIBLE
            bagItemRemove.visibility = View.VISIBLE
            bagItemAddToWishList.visibility = View.VISIBLE
            // Both buttons are disabled whenever item.enabled is false.
            bagItemRemove.isEnabled = item.enabled
            bagItemAddToWishList.isEnabled = item.enabled
            // These listeners capture this bind's orderItem, so a recycled holder reports the item
            // it now shows.
            bagItemRemove.setOnClickListener { sectionCallback(OnRemoveItemClicked(orderItem.partNumber, orderItem.reservationId)) }
            bagItemAddToWishList.setOnClickListener {
                sectionCallback(OnMoveItemToWishListClicked(orderItem.partNumber, orderItem.reservationId, orderItem.quantity))
            }
            root.setOnClickListener { sectionCallback(OnOrderItemClicked(orderItem)) }
            // Returning true consumes the long press, so no click follows it.
            root.setOnLongClickListener {
                sectionCallback(OnOrderItemLongClicked)
                true
            }
        }
    }

    /**
     * Finds the removed-item text view through the bind delegate.
     */
    private class TextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val text: TextView by bind(R.id.bag_removed_item_text)
    }

    /**
     * Inner so its listener can reach the adapter's sectionCallback.
     */
    private inner class OrderSummaryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val total: TextView by bind(R.id.bag_order_summary_total)
        private val savings: TextView by bind(R.id.bag_order_summary_savings)
        private val returns: TextView by bind(R.id.bag_order_summary_returns)

        /**
         * The long-press listener is set once per holder rather than on each bind, since it
         * carries no row data.
         */
        init {
            itemView.setOnLongClickListener {
                sectionCallback(OnOrderSummaryLongClicked)
                true
            }
        }

        fun bind(item: BagListItem.OrderSummaryItem) {
            val context = itemView.context
            // A null total puts an empty amount into the total text.
            total.text = context.getString(R.string.bag_order_summary_total, item.quantity, item.total?.let { format(it) }.orEmpty())
            // Savings and the returns window show only when there are any.
            val saved = item.savings?.takeIf { it.amount > 0 }
            // Savings of zero or less count as none. For example, an amount of 0 hides the line
            // and sets its text to null.
            savings.visibility = if (saved == null) View.GONE else View.VISIBLE
            savings.text = saved?.let { context.getString(R.string.bag_order_summary_savings, format(it)) }
            // A null or non-positive window hides the returns line and clears its text.
            val returnWindow = item.returnWindow?.takeIf { it > 0 }
            returns.visibility = if (returnWindow == null) View.GONE else View.VISIBLE
            returns.text = returnWindow?.let { context.getString(R.string.bag_order_summary_returns, it) }
        }
    }

    /**
     * Inner so its button listeners can reach the adapter's sectionCallback.
     */
    private inner class CustomerCareViewHolder(val binding: ViewtagBagCustomerCareBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // Listeners are set once when the holder is created, because the buttons send fixed
            // events.
            binding.bagCustomerCarePhoneButton.setOnClickListener { sectionCallback(OnCustomerCarePhoneClicked) }
            binding.bagCustomerCareEmailButton.setOnClickListener { sectionCallback(OnCustomerCareEmailClicked) }
        }

        fun bind(item: BagListItem.CustomerCareItem) = with(binding) {
            bagCustomerCareTitleText.setText(R.string.bag_customer_care_title)
            bagCustomerCarePhoneText.text = item.phoneNumber
            bagCustomerCareEmailText.text = item.email
            // Each text shares its button's visibility, so a null phone number or email hides both
            // views.
            bagCustomerCarePhoneButton.visibility = if (item.phoneNumber == null) View.GONE else View.VISIBLE
            bagCustomerCarePhoneText.visibility = bagCustomerCarePhoneButton.visibility
            bagCustomerCareEmailButton.visibility = if (item.email == null) View.GONE else View.VISIBLE
            bagCustomerCareEmailText.visibility = bagCustomerCareEmailButton.visibility
        }
    }

    companion object {
        /**
         * Rows match by id and count as unchanged only when their data classes are equal. A
         * changed quantity on the same part and reservation therefore rebinds that row in place
         * instead of replacing it.
         */
        private val DIFF = object : DiffUtil.ItemCallback<BagListItem>() {
            override fun areItemsTheSame(oldItem: BagListItem, newItem: BagListItem) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: BagListItem, newItem: BagListItem) = oldItem == newItem
        }

        /** An amount in minor units (amount / divisor) in its currency. */
        private fun format(amount: Amount): String {
            // Divides the minor units by the divisor, and a divisor of 0 or less uses the raw
            // amount. For example, an amount of 12345 with a divisor of 100 gives 123.45.
            val value = if (amount.divisor > 0) amount.amount.toDouble() / amount.divisor else amount.amount.toDouble()
            // A currency code that Currency.getInstance rejects leaves the default locale's
            // currency in place, because runCatching swallows the exception.
            return NumberFormat.getCurrencyInstance(Locale.getDefault()).apply {
                runCatching { currency = Currency.getInstance(amount.currency) }
            }.format(value)
        }
    }
}
