package com.dranelix.android.base.ui.base.viewholder

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * The holder of a list item of type T: its view binding and the handler its events go to (none
 * by default). Subclasses may narrow both.
 */
abstract class BaseListItemViewHolder<T, L>(
    open val binding: ViewBinding,
    open val handler: ViewHolderListener<L>? = null
) : RecyclerView.ViewHolder(binding.root)
