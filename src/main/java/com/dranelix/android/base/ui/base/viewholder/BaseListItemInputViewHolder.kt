package com.dranelix.android.base.ui.base.viewholder

import androidx.viewbinding.ViewBinding

/**
 * A list item holder bound to one input of type T at a time.
 */
abstract class BaseListItemInputViewHolder<T, L>(
    binding: ViewBinding,
    handler: ViewHolderListener<L>? = null
) : BaseListItemViewHolder<T, L>(binding, handler) {

    abstract fun bind(input: T)
}
