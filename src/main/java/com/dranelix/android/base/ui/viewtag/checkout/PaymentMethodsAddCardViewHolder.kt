/*
 * Holds the add-card row's view and binds no data or listeners.
 */
package com.dranelix.android.base.ui.viewtag.checkout

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class PaymentMethodsAddCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){

}
