/*
 * Holds the confirmation order-details title row, which takes no bound data.
 */
package com.dranelix.android.base.ui.viewtag.checkout

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class CheckoutConfirmationOrderDetailsTitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
