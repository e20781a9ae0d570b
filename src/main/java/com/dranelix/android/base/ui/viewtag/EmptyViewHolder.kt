/*
 * Plain holder for rows whose view needs no binding at all.
 */
package com.dranelix.android.base.ui.viewtag

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
