/*
 * A row's clicks and its content are set apart: setClickListener points both buttons at one
 * listener, and the static bindViewHolder fills the title and the two texts. Either may be called
 * first, and a later bind leaves the listener in place.
 */
package com.dranelix.android.apps.ui.viewtag.bag

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.apps.R
import com.dranelix.android.apps.ui.view.OnCustomerCareClickListener
import com.dranelix.android.base.ui.view.extensions.bind

/** The bag's customer care row: its email and phone buttons tell the listener which was tapped (true for email). */
class BagCustomerCareViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val titleText by bind<TextView>(R.id.bag_customer_care_title_text)
    private val emailButton by bind<View>(R.id.bag_customer_care_email_button)
    private val emailText by bind<TextView>(R.id.bag_customer_care_email_text)
    private val phoneButton by bind<View>(R.id.bag_customer_care_phone_button)
    private val phoneText by bind<TextView>(R.id.bag_customer_care_phone_text)

    /**
     * Each call replaces both buttons' earlier handlers, so calling it again with another listener
     * moves both buttons to that listener.
     */
    fun setClickListener(listener: OnCustomerCareClickListener) {
        emailButton.setOnClickListener { listener.customerCareClick(true) }
        phoneButton.setOnClickListener { listener.customerCareClick(false) }
    }

    companion object {
        /**
         * The title always comes from a fixed string resource. A null email or phone leaves that
         * text empty.
         */
        fun bindViewHolder(viewHolder: BagCustomerCareViewHolder, email: String?, phone: String?) = with(viewHolder) {
            titleText.setText(R.string.bag_customer_care_title)
            emailText.text = email
            phoneText.text = phone
        }
    }
}
