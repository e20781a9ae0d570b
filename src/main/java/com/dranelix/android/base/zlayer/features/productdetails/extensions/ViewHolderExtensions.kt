/*
 * Lets view holder code reach the Context of its item view.
 */
package com.dranelix.android.base.zlayer.features.productdetails.extensions

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

val RecyclerView.ViewHolder.context: Context
    get() = itemView.context
