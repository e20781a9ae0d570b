/*
 * Holds a divider row in the list; it binds no data and sets no listeners.
 */
package com.dranelix.android.base.ui.account.landing.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class AccountLineDividerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
