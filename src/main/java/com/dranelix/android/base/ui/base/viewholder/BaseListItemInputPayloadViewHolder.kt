package com.dranelix.android.base.ui.base.viewholder

import androidx.viewbinding.ViewBinding

/**
 * A list item holder that can also be bound with a change payload, updating only the part that
 * changed.
 */
abstract class BaseListItemInputPayloadViewHolder<T, L>(
    binding: ViewBinding,
    handler: ViewHolderListener<L>? = null
) : BaseListItemInputViewHolder<T, L>(binding, handler) {

    abstract fun bind(input: T, payload: Any)
}
