/*
 * Gives every RecyclerView.ViewHolder a context property read from its itemView, which Java code
 * sees in ViewHolderExtensionsKt.
 */
@file:JvmName("ViewHolderExtensionsKt")

package com.dranelix.android.base.zlayer.base.extensions

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

    val RecyclerView.ViewHolder.context: Context
        get() = this.itemView.context
