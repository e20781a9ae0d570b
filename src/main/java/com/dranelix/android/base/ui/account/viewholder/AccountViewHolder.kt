/*
 * Abstract base for account list view holders that passes the binding and an optional handler
 * (null by default) straight to BaseListItemViewHolder, adding no behaviour.
 */
package com.dranelix.android.base.ui.account.viewholder

import androidx.viewbinding.ViewBinding
import com.dranelix.android.base.ui.base.viewholder.BaseListItemViewHolder
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener

abstract class AccountViewHolder<T, L> constructor(
    override val binding: ViewBinding,
    override val handler: ViewHolderListener<L>? = null
) : BaseListItemViewHolder<T, L>(binding, handler)
