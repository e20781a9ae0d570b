/*
 * Holds the header row of the checkout sign-for-delivery section. onBind writes nothing to the
 * row's views and returns the item view as inflated.
 */
package com.dranelix.android.base.ui.viewtag.checkout

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.dranelix.android.base.R
import com.dranelix.android.base.ui.view.MessageView
import com.dranelix.android.base.ui.view.extensions.bind

class SignForDeliveryHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val signForDeliveryNoOptionTextView: MessageView by bind(R.id.sign_for_delivery_no_option)

    fun onBind(): View {
        itemView.apply {

        }

        return itemView
    }
}
