package com.dranelix.android.base.ui.fragment.product_details.refactor.adapter

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.ui.base.viewholder.BaseListItemInputPayloadViewHolder
import com.dranelix.android.base.ui.base.viewholder.BaseListItemInputViewHolder
import com.dranelix.android.base.ui.base.viewholder.BaseViewHolderActions
import com.dranelix.android.base.ui.base.viewholder.EmptyViewHolder
import com.dranelix.android.base.ui.base.viewholder.ViewHolderHandlerActions
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.base.viewholder.ViewHolderPayloadComponent
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ProductDetailsItem
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.SectionEvents
import com.dranelix.android.base.ui.fragment.product_details.refactor.viewholder.ProductPlaceholderViewHolder
import java.util.concurrent.atomic.AtomicReference

/**
 * Adapter for the product details list. Each section item creates its own view holder (with the
 * registered listener when it takes one), and a holder is bound with the item at its position (a
 * placeholder row paints itself grey); a change payload goes to the holders that take one, the
 * last payload of a change winning.
 */
class ProductDetailsAdapter : BaseProductDetailsAdapter() {

    /** The lifecycle of the screen showing the list, while one is registered. */
    private val lifecycleReference = AtomicReference<Lifecycle?>()

    val lifecycle: Lifecycle? get() = lifecycleReference.get()

    /** The sections the list shows now. */
    val items: List<ProductDetailsItem<ViewHolderListener<SectionEvents>>> get() = currentList

    override fun registerLifecycle(lifecycle: Lifecycle) {
        lifecycleReference.lazySet(lifecycle)
    }

    override fun unregisterLifecycle() {
        lifecycleReference.set(null)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is ProductPlaceholderViewHolder -> holder.bind()
            is BaseListItemInputViewHolder<*, *> -> (holder as BaseListItemInputViewHolder<Any, *>).bind(item)
            is ViewHolderPayloadComponent<*> -> (holder as ViewHolderPayloadComponent<Any>).bind(item)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        when {
            payloads.isNotEmpty() && holder is BaseListItemInputPayloadViewHolder<*, *> ->
                (holder as BaseListItemInputPayloadViewHolder<Any, *>).bind(getItem(position), payloads.last())
            payloads.isNotEmpty() && holder is ViewHolderPayloadComponent<*> ->
                (holder as ViewHolderPayloadComponent<Any>).bind(getItem(position), payloads.last())
            else -> super.onBindViewHolder(holder, position, payloads)
        }
    }

    /** An item that creates no holder of its own gets an empty one. */
    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (val item: ProductDetailsItem<ViewHolderListener<SectionEvents>> = getItemType(viewType)) {
            is ViewHolderHandlerActions<*, *, *> ->
                (item as ViewHolderHandlerActions<RecyclerView.ViewHolder, ViewGroup, ViewHolderListener<SectionEvents>>)
                    .createViewHolder(parent, handlerReference.get())
            is BaseViewHolderActions<*, *> ->
                (item as BaseViewHolderActions<RecyclerView.ViewHolder, ViewGroup>).createViewHolder(parent)
            else -> EmptyViewHolder(parent).createViewHolder()
        }
}
