/*
 * Plain RecyclerView view holder that only wraps a view and binds no data.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

data class ProductEmptyViewHolder(val view: View) : RecyclerView.ViewHolder(view)
