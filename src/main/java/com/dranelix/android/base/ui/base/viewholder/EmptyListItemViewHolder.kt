package com.dranelix.android.base.ui.base.viewholder

import androidx.viewbinding.ViewBinding

/**
 * A list item holder with no input: it sets itself up once, when created.
 */
abstract class EmptyListItemViewHolder<L>(
    binding: ViewBinding,
    handler: ViewHolderListener<L>? = null
) : BaseListItemViewHolder<Unit, L>(binding, handler)
