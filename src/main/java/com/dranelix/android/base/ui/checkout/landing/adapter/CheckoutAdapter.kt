package com.dranelix.android.base.ui.checkout.landing.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.ui.base.adapter.BaseListItemAdapter
import com.dranelix.android.base.ui.checkout.landing.model.CheckoutListItem
import com.dranelix.android.base.ui.checkout.landing.model.SectionEvents

/**
 * The checkout list; each row kind makes and binds its own view holder. When a new list puts
 * another row at the top (an order message, say), [onTopItemChanged] is called so the screen can
 * scroll it into view.
 */
class CheckoutAdapter(private val onTopItemChanged: () -> Unit) :
    BaseListItemAdapter<CheckoutListItem, RecyclerView.ViewHolder, SectionEvents>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        getItemType(viewType).createViewHolder(parent, handlerReference.get())

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        getItem(position).bind(holder, position)
    }

    override fun onCurrentListChanged(previousList: List<CheckoutListItem>, currentList: List<CheckoutListItem>) {
        val previousTop = previousList.firstOrNull()
        val currentTop = currentList.firstOrNull()
        if (previousTop != null && currentTop != null && !previousTop.isTheSameItemAs(currentTop)) {
            onTopItemChanged()
        }
    }
}
