/*
 * Binds the customer care row. The email and phone entries are each shown only when their text is
 * not blank, and a tap on either sends an EmailCustomerCare or CallCustomerCare event to the
 * handler.
 */
package com.dranelix.android.base.ui.account.landing.viewholder

import android.text.BidiFormatter
import android.view.View
import com.dranelix.android.base.databinding.ViewtagAccountCustomerCareBinding
import com.dranelix.android.base.ui.account.landing.model.AccountCustomerCare
import com.dranelix.android.base.ui.account.landing.model.CallCustomerCare
import com.dranelix.android.base.ui.account.landing.model.EmailCustomerCare
import com.dranelix.android.base.ui.account.landing.model.SectionEvents
import com.dranelix.android.base.ui.base.viewholder.BaseListItemInputViewHolder
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.core.extensions.isNotNullOrBlank

class AccountCustomerCareViewHolder(override val binding: ViewtagAccountCustomerCareBinding,
                                    override val handler: ViewHolderListener<SectionEvents>) : BaseListItemInputViewHolder<AccountCustomerCare, SectionEvents>(binding, handler) {

    override fun bind(input: AccountCustomerCare) {
        with(binding) {
            emailText.text = input.email
            // The email text is assigned even when it is null or blank. Only the row's visibility
            // depends on the check.
            email.visibility = if (input.email.isNotNullOrBlank()) View.VISIBLE else View.GONE
            // A null email is sent as an empty string. Because the row is hidden in that case,
            // this is reached only if the hidden view is clicked anyway.
            email.setOnClickListener { handler.handle(EmailCustomerCare(input.email ?: "")) }

            // BidiFormatter wraps the phone text in directional marks when its direction differs
            // from the context's. This keeps digits and symbols in order inside right-to-left
            // layouts.
            val unwrappedPhone = BidiFormatter.getInstance().unicodeWrap(input.phone)
            phoneText.text = unwrappedPhone
            phone.visibility = if (unwrappedPhone.isNotNullOrBlank()) View.VISIBLE else View.GONE
            // The handler receives the wrapped string, including any added directional marks, not
            // the raw input.phone.
            phone.setOnClickListener { handler.handle(CallCustomerCare(unwrappedPhone ?: "")) }
        }
    }
}
