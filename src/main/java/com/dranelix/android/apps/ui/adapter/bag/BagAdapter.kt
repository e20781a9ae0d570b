/*
 * Shows a shopping bag in a RecyclerView as one flat list of rows: order messages, bag items, a
 * promo-code input, applied promo codes, a promo message, an order summary, an optional
 * customer-care row and a closing info row. setItems loads a Bag, flattens its order items and
 * replaces every list. Row positions are worked out on demand from the current list sizes, so
 * getItemViewType, getItemCount and the position helpers must stay in step with each other. Clicks
 * in the rows are passed on to the listeners given to the constructor. Removing an item takes two
 * steps: showItemTransactionProgress records the row, then removeAdapterItem completes the removal
 * or onTransactionFailed cancels it.
 */
package com.dranelix.android.apps.ui.adapter.bag

import androidx.annotation.IntDef
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import com.dranelix.android.apps.R
import com.dranelix.android.apps.ui.view.OnBagTransactionListener
import com.dranelix.android.apps.ui.view.OnCustomerCareClickListener
import com.dranelix.android.apps.ui.view.OnDeletePromotionClickListener
import com.dranelix.android.apps.ui.view.OnFocusChangeListener
import com.dranelix.android.apps.ui.view.OnOverflowClickListener
import com.dranelix.android.apps.ui.view.OnSetPromotionClickListener
import com.dranelix.android.base.ui.view.OnSetPromotionListener
import com.dranelix.android.apps.ui.view.OnViewMoreClickListener
import com.dranelix.android.apps.ui.view.ReturnsPeriodMessageListener
import com.dranelix.android.apps.ui.viewtag.bag.BagCustomerCareViewHolder
import com.dranelix.android.apps.ui.viewtag.bag.BagItemOtherViewHolder
import com.dranelix.android.base.ui.viewtag.bag.BagItemSetViewHolder
import com.dranelix.android.apps.ui.viewtag.bag.BagItemViewHolder
import com.dranelix.android.base.ui.viewtag.bag.BagOrderMessageClearViewHolder
import com.dranelix.android.apps.ui.viewtag.bag.BagOrderSummaryViewHolder
import com.dranelix.android.apps.ui.viewtag.bag.BagPromoItemViewHolder
import com.dranelix.android.base.ui.viewtag.bag.BagPromoMessageViewHolder
import com.dranelix.android.apps.ui.viewtag.bag.BagPromoViewHolder
import com.dranelix.android.base.ui.viewtag.bag.OrderMessageViewHolder
import com.dranelix.android.base.utils.BagUtils
import com.dranelix.android.base.utils.StringUtils
import com.obrario.sdk.bag.model.Bag
import com.obrario.sdk.bag.model.OrderItem
import com.obrario.sdk.bag.model.OrderMessage
import com.obrario.sdk.bag.model.PaymentInformation

/**
 * onFocusChangeListener is the only nullable listener; when it is null, focus events from the
 * promo input are dropped.
 */
class BagAdapter(private val onBagTransactionListener: OnBagTransactionListener,
                 private val onSetPromotionClickListener: OnSetPromotionClickListener,
                 private val onDeletePromotionClickListener: OnDeletePromotionClickListener,
                 private val onCustomerCareClickListener: OnCustomerCareClickListener,
                 private val onViewMoreClickListener: OnViewMoreClickListener,
                 private val onFocusChangeListener: OnFocusChangeListener?,
                 private val returnsPeriodMessageListener: ReturnsPeriodMessageListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The operation codes and the view types reuse the values 1 and 2 (BAG_ITEM_REMOVE with
     * BAG_ORDER_MESSAGE, BAG_ITEM_MOVE with BAG_ORDER_MESSAGE_CLEAR). They are used in separate
     * places: the operation codes go with OperationType, and the rest are returned by
     * getItemViewType.
     */
    companion object {
        const val BAG_ITEM_REMOVE = 1
        const val BAG_ITEM_MOVE = 2
        private const val BAG_ORDER_MESSAGE = 1
        const val BAG_ORDER_MESSAGE_CLEAR = 2
        private const val BAG_ITEM = 3
        private const val BAG_ITEM_SET = 4
        private const val BAG_PROMO = 5
        private const val BAG_PROMO_ITEM = 6
        private const val BAG_ORDER_SUMMARY = 7
        private const val BAG_CUSTOMER_CARE = 8
        private const val BAG_OTHER = 9
        private const val BAG_PROMO_MESSAGE = 10
        /**
         * The four fixed rows present whenever the bag has items: promo input, promo message,
         * order summary and the other-info row.
         */
        private const val DEFAULT_EXTRA_ITEMS = 4
    }

    @IntDef(BAG_ITEM_REMOVE, BAG_ITEM_MOVE)
    @Retention(AnnotationRetention.SOURCE)
    annotation class OperationType

    /**
     * Holds the promo input holder most recently bound in onBind. It is null until that row is
     * first bound, so showAddPromoProgress and setHasPromotion do nothing before then.
     */
    private var onSetPromotionListener: OnSetPromotionListener? = null
    private var orderMessages: List<OrderMessage> = mutableListOf()
    /**
     * Mutable because removeAdapterItem deletes from it in place.
     */
    private var orderItems: MutableList<OrderItem> = mutableListOf()
    private var promoCodes: List<String> = mutableListOf()
    private var paymentOptions: List<PaymentInformation> = mutableListOf()
    private var bag: Bag? = null
    /**
     * Adapter position of the item with a pending transaction, or -1 when there is none. It is
     * passed into every bag item bind.
     */
    private var positionItemRemoved = -1
    private var customerCareEmail: String? = null
    private var customerCarePhone: String? = null

    /**
     * Any unknown view type falls back to the plain bag item layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            when (viewType) {
                BAG_ORDER_MESSAGE -> OrderMessageViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.viewtag_bag_order_message, parent, false))
                BAG_ORDER_MESSAGE_CLEAR -> BagOrderMessageClearViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.viewtag_bag_order_message_clear, parent, false))
                BAG_ITEM -> BagItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.viewtag_bag_item_wrapper_new, parent, false))
                BAG_ITEM_SET -> BagItemSetViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.viewtag_bag_set_item, parent, false))
                BAG_PROMO -> BagPromoViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.viewtag_bag_promo, parent, false))
                BAG_PROMO_ITEM -> BagPromoItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.viewtag_bag_promo_item, parent, false))
                BAG_ORDER_SUMMARY -> BagOrderSummaryViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.viewtag_bag_order_summary, parent, false))
                BAG_CUSTOMER_CARE -> BagCustomerCareViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.viewtag_bag_customer_care, parent, false))
                BAG_OTHER -> BagItemOtherViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.viewtag_bag_other_item, parent, false))
                BAG_PROMO_MESSAGE -> BagPromoMessageViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.viewtag_bag_promo_message, parent, false))
                else -> BagItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.viewtag_bag_item_wrapper_new, parent, false))
            }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        onBind(holder, position, null)
    }

    // The first payload carries the overflow menu visibility of bag items
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // An empty payload list means a full rebind, which passes null as the overflow flag.
        if(payloads.isEmpty()){
            onBindViewHolder(holder, position)
        }else{
            // Every payload this adapter sends is a Boolean: false from
            // showItemTransactionProgress and true from removeAdapterItem. That is why the cast
            // holds for its own notifications.
            onBind(holder, position, payloads[0] as Boolean)
        }
    }

    /**
     * Dispatches on the view type. The clear row and the promo message row have no branch, so they
     * stay as inflated, with no data per position. Listeners are set again on each bind because
     * holders are recycled across positions.
     */
    private fun onBind(holder: RecyclerView.ViewHolder?, position: Int, overflowVisible: Boolean?){
        when (getItemViewType(position)) {
            BAG_ORDER_MESSAGE -> (holder as OrderMessageViewHolder).bindViewHolder(getOrderMessage(position), true)
            BAG_ITEM -> {
                val viewHolder = holder as BagItemViewHolder
                BagItemViewHolder.bindViewHolder(viewHolder, getItem(position), position, positionItemRemoved, overflowVisible)
                // The callback receives the position from the holder, and showOverflowMenu maps
                // that position back to an order item.
                viewHolder.onOverflowClickListener = object : OnOverflowClickListener {
                    override fun onClick(view: View, position: Int) {
                        showOverflowMenu(view, position)
                    }
                }
            }
            BAG_PROMO -> {
                val promoViewHolder = holder as BagPromoViewHolder
                promoViewHolder.clickListener = object : OnSetPromotionClickListener {
                    override fun setPromotion(it: String) {
                        this@BagAdapter.setPromotion(it)
                    }
                }
                promoViewHolder.onFocusChangeListener = object : OnFocusChangeListener {
                    override fun onFocusChange(view: View, hasFocus: Boolean) {
                        this@BagAdapter.onFocusChange(view, hasFocus)
                    }
                }
                // Only the latest promo holder is kept. Whether any promo codes exist is pushed to
                // it right away.
                onSetPromotionListener = promoViewHolder as OnSetPromotionListener
                setHasPromotion()
            }
            BAG_PROMO_ITEM -> {
                val promoItemViewHolder = holder as BagPromoItemViewHolder
                BagPromoItemViewHolder.bindViewHolder(promoItemViewHolder, getPromoCode(position))
                promoItemViewHolder.clickListener = object : OnDeletePromotionClickListener {
                    override fun deletePromotion(it: String) {
                        this@BagAdapter.deletePromotion(it)
                    }
                }
            }
            // bag is non-null here. Rows only exist when orderItems is non-empty, and only
            // setItems with a non-null bag fills orderItems.
            BAG_ORDER_SUMMARY -> BagOrderSummaryViewHolder.bindViewHolder(holder as BagOrderSummaryViewHolder, bag!!)
            BAG_CUSTOMER_CARE -> {
                val promoCustomerCareViewHolder = holder as BagCustomerCareViewHolder
                BagCustomerCareViewHolder.bindViewHolder(promoCustomerCareViewHolder, customerCareEmail, customerCarePhone)
                promoCustomerCareViewHolder.setClickListener(object : OnCustomerCareClickListener {
                    override fun customerCareClick(it: Boolean) {
                        customerCareClicked(it)
                    }
                })
            }
            BAG_OTHER -> {
                val otherViewHolder = holder as BagItemOtherViewHolder
                // The returns message is fetched from the listener on every bind, so it reflects
                // the listener's current value.
                BagItemOtherViewHolder.bindViewHolder(otherViewHolder, paymentOptions, returnsPeriodMessageListener.getReturnsPeriodMessage())
                otherViewHolder.setClickListener(object : OnViewMoreClickListener {
                    override fun viewMoreClicked() {
                        this@BagAdapter.viewMoreClicked()
                    }
                })
            }
        }
    }

    private fun setPromotion(promotion: String) {
        onSetPromotionClickListener.setPromotion(promotion)
    }

    private fun deletePromotion(promotion: String) {
        onDeletePromotionClickListener.deletePromotion(promotion)
    }

    private fun customerCareClicked(email: Boolean) {
        onCustomerCareClickListener.customerCareClick(email)
    }

    private fun viewMoreClicked() {
        onViewMoreClickListener.viewMoreClicked()
    }

    private fun onFocusChange(view: View, hasFocus: Boolean) {
        onFocusChangeListener?.onFocusChange(view, hasFocus)
    }

    fun showAddPromoProgress(isInProgress: Boolean) {
        onSetPromotionListener?.showAddPromoProgress(isInProgress)
    }

    /**
     * Rebinds only the item rows, using the payload false, which reaches onBind as overflowVisible
     * = false; the recorded position goes into each item bind. With 2 messages and 3 items, rows 2
     * to 4 are rebound.
     */
    fun showItemTransactionProgress(position: Int) {
        this.positionItemRemoved = position
        notifyItemRangeChanged(getOrderItemsThreshold(), getOrderItemsCount(), false)
    }

    fun setHasPromotion() {
        onSetPromotionListener?.setHasPromotion(getPromoCodesCount() > 0)
    }

    /**
     * Acts only while a transaction is pending. The full refresh rebinds with no payload.
     */
    fun onTransactionFailed() {
        if (positionItemRemoved != -1) {
            positionItemRemoved = -1
            notifyDataSetChanged()
        }
    }

    // Layout: order messages (last one is the clear row), bag items, promo input, promo codes,
    // promo message, order summary, optional customer care, other info
    override fun getItemViewType(position: Int): Int {
        // Example with 2 messages, 3 items, 1 promo code and customer care set: row 0 is a
        // message, 1 the clear row, 2–4 items, 5 promo input, 6 the code, 7 promo message, 8
        // summary, 9 customer care and 10 other, for a count of 11.
        return when {
            // The clear row is checked first because its position is also below the message count.
            getOrderMessagesCount() > 0 && position == getOrderMessagesClearPosition() -> BAG_ORDER_MESSAGE_CLEAR
            getOrderMessagesCount() > 0 && position < getOrderMessagesCount() -> BAG_ORDER_MESSAGE
            orderItems.size != 0 && position >= getPromoCodesThreshold() -> {
                when {
                    position == getPromoCodesThreshold() -> BAG_PROMO
                    getPromoCodesCount() > 0 && position > getPromoCodesThreshold() && position <= getPromoCodesThreshold() + getPromoCodesCount() -> BAG_PROMO_ITEM
                    position == getPromoCodesMessagePosition() -> BAG_PROMO_MESSAGE
                    position == getPromoCodesMessagePosition() + getOrderSummaryCount() -> BAG_ORDER_SUMMARY
                    // Without customer-care data the count is 0, so this position equals the
                    // summary position that was already matched above, and the last row falls
                    // through to BAG_OTHER.
                    position == getPromoCodesMessagePosition() + getOrderSummaryCount() + getCustomerCareCount() && StringUtils.isNotNullOrEmpty(customerCareEmail) && StringUtils.isNotNullOrEmpty(customerCarePhone) -> BAG_CUSTOMER_CARE
                    else -> BAG_OTHER
                }
            }
            else -> BAG_ITEM
        }
    }

    /**
     * Converts an adapter position to an orderItems index. For example, position 2 with two
     * message rows gives index 0.
     */
    private fun getOrderItemPosition(generalPosition: Int) : Int {
        return generalPosition - getOrderMessagesCount()
    }

    /**
     * A new popup is built on each click.
     */
    private fun showOverflowMenu(view: View, position: Int) {
        val popupMenu = PopupMenu(view.context, view)
        popupMenu.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem): Boolean {
                // The part number is looked up when the menu entry is clicked, using the position
                // given when the menu was opened.
                return onOverflowMenuItemClick(item, orderItems[getOrderItemPosition(position)].partNumber, position)
            }
        })
        popupMenu.inflate(R.menu.menu_popup_bag)
        popupMenu.show()
    }

    private fun onOverflowMenuItemClick(item: MenuItem, partNumber: String, position: Int): Boolean {
        // Returning false for any other id tells PopupMenu the click was not consumed.
        var handled = true
        when {
            item.itemId == R.id.menu_item_move_to_wish_list -> onBagTransactionListener.onItemMoveToWishList(partNumber, position)

            item.itemId == R.id.menu_item_remove -> onBagTransactionListener.onItemRemove(partNumber, position)
            else -> handled = false
        }
        return handled
    }

    fun removeAdapterItem() {
        // Acts only when a pending position lies inside the item rows, so it does nothing after
        // onTransactionFailed or when no transaction was started.
        if (positionItemRemoved >= 0 && positionItemRemoved >= getOrderItemsThreshold() && positionItemRemoved < getPromoCodesThreshold()) {
            // The list shrinks before notifyItemRemoved so that getItemCount already reflects the
            // removal when RecyclerView asks for it.
            orderItems.removeAt(getOrderItemPositionFromAdapterPosition(positionItemRemoved))
            notifyItemRemoved(positionItemRemoved)
            // The position is cleared before the range rebind. The remaining items are then bound
            // with no pending position, and the true payload shows their overflow menus again.
            positionItemRemoved = -1
            notifyItemRangeChanged(getOrderItemsThreshold(), getOrderItemsCount(), true)
            if (orderItems.isEmpty()) {
                // Removing the last item resets the whole adapter, which brings getItemCount to 0.
                setItems(null)
            }
        }
    }

    /**
     * Rebinds only the summary row, found at messages + items + codes + 2.
     */
    fun updateOrderSummary(bag : Bag) {
        this.bag = bag
        notifyItemChanged(getBagOrderSummaryPosition())
    }

    /**
     * Returns the index within orderItems, not an adapter position; add the message count to get a
     * row. The match ignores case. It returns -1 for an empty part number, an empty list or no
     * match.
     */
    fun getOrderItemListPosition(partNumber: String): Int {
        if (StringUtils.isNotNullOrEmpty(partNumber) && !orderItems.isEmpty()) {
            for (index in orderItems.indices) {
                if (partNumber.equals(orderItems[index].partNumber, true)) {
                    return index
                }
            }
        }
        return -1
    }

    override fun getItemCount(): Int =
            if (orderItems.size > 0) getOrderMessagesCount() + orderItems.size + getPromoCodesCount() + getCustomerCareCount() + DEFAULT_EXTRA_ITEMS else 0

    fun getItem(position: Int): OrderItem? {
        // Returns null for positions outside the item rows. With 2 messages and 3 items, only
        // positions 2 to 4 return an item.
        if (getOrderItemsThreshold() > position || getPromoCodesThreshold() - 1 < position) {
            return null
        }
        return orderItems[position - getOrderMessagesCount()]
    }

    fun hasOrderMessagesWithError(): Boolean {
        return false
    }

    private fun getOrderMessage(position: Int): OrderMessage? {
        if (position < getOrderMessagesCount()) {
            return orderMessages[position]
        }
        return null
    }

    /**
     * Maps a promo code row to a promoCodes index. With 2 messages and 3 items, row 6 gives 6 − 3
     * − 2 − 1 = 0.
     */
    private fun getPromoCode(position: Int): String? {
        val orderItemsCount = getOrderItemsCount()
        var promoPosition = position
        if (position > getPromoCodesThreshold()) {
            promoPosition = position - orderItemsCount - getOrderMessagesCount() - 1
        }
        if (promoPosition < getPromoCodesThreshold() + promoCodes.size) {
            return promoCodes[promoPosition]
        }
        return null
    }

    /**
     * A null bag clears every list, so the adapter shows no rows. setHasPromotion runs before
     * notifyDataSetChanged so that an already bound promo holder updates at once.
     */
    fun setItems(bag : Bag?) {
        this.bag = bag
        orderMessages = if(bag != null) OrderMessageViewHolder.filterOrderMessages(bag) else mutableListOf()
        // Cast to MutableList because removeAdapterItem removes from this list.
        orderItems = if(bag != null) BagUtils.flattenOrderItems(bag.orderItems) as MutableList<OrderItem> else mutableListOf()
        promoCodes = bag?.promotionCodes ?: mutableListOf()
        paymentOptions = bag?.paymentInformation ?: mutableListOf()
        setHasPromotion()
        notifyDataSetChanged()
    }

    /**
     * Sends no notification, so the customer-care row appears or disappears only at the next
     * refresh, such as setItems. The row needs both values to be non-empty.
     */
    fun setCustomerCareData(customerCareEmail : String?, customerCarePhone : String?) {
        this.customerCareEmail = customerCareEmail
        this.customerCarePhone = customerCarePhone
    }

    private fun getOrderItemPositionFromAdapterPosition(adapterPosition: Int): Int {
        return adapterPosition - getOrderMessagesCount()
    }

    private fun getOrderItemsCount(): Int {
        return orderItems.size
    }

    private fun getOrderMessagesCount(): Int {
        return orderMessages.size
    }

    /**
     * The last message row is the clear row. With no messages this returns -1, which is why
     * getItemViewType checks the count first.
     */
    private fun getOrderMessagesClearPosition(): Int {
        return getOrderMessagesCount() - 1
    }

    private fun getOrderItemsThreshold(): Int {
        return getOrderMessagesCount()
    }

    private fun getOrderSummaryCount() : Int {
        return 1
    }

    private fun getCustomerCareCount() : Int {
        return if(StringUtils.isNotNullOrEmpty(customerCarePhone) && StringUtils.isNotNullOrEmpty(customerCareEmail)) 1 else 0
    }

    private fun getPromoCodesCount(): Int {
        return promoCodes.size
    }

    /**
     * The first row after the items, which is the promo input row.
     */
    private fun getPromoCodesThreshold(): Int {
        return getOrderMessagesCount() + getOrderItemsCount()
    }

    private fun getPromoCodesMessageCount() : Int {
        return 1
    }

    /**
     * Counts past the promo input row and the codes. With 2 messages, 3 items and 1 code, this
     * gives 7.
     */
    private fun getPromoCodesMessagePosition() : Int {
        return getPromoCodesThreshold() + getPromoCodesCount() + getPromoCodesMessageCount()
    }

    /**
     * One row past the promo message, which gives 8 in the example above.
     */
    private fun getBagOrderSummaryPosition() : Int {
        return getPromoCodesThreshold() + getPromoCodesCount() + getPromoCodesMessageCount() + getOrderSummaryCount()
    }
}
