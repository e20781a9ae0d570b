/*
 * Describes the customer-care row, which holds a phone and an email that may each be null, and
 * builds its own view holder. Unlike the authentication row, its identity depends on the contact
 * values and not on the section type.
 */
package com.dranelix.android.base.ui.account.landing.model

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dranelix.android.base.databinding.ViewtagAccountCustomerCareBinding
import com.dranelix.android.base.ui.account.landing.adapter.SectionViewType
import com.dranelix.android.base.ui.account.landing.viewholder.AccountCustomerCareViewHolder
import com.dranelix.android.base.ui.base.model.ListItem
import com.dranelix.android.base.ui.base.viewholder.ViewHolderHandlerActions
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.core.extensions.orFalse

data class AccountCustomerCare(
        val phone: String?,
        val email: String?
) : AccountListItem,
        ViewHolderHandlerActions<AccountCustomerCareViewHolder, ViewGroup, ViewHolderListener<SectionEvents>> {

    override fun <ITEM : ListItem> hasTheSameContentsAs(newItem: ITEM): Boolean =
            this == newItem

    /**
     * Two items count as the same only when the other is an AccountCustomerCare with equal phone
     * and email, where null equals null. Because these are its only fields, this check matches the
     * contents check, so a changed number counts as a different item.
     */
    override fun <ITEM : ListItem> isTheSameItemAs(newItem: ITEM): Boolean =
            (newItem as? AccountCustomerCare)
                    ?.let { phone == it.phone && email == it.email }
                    .orFalse()

    /**
     * Only the inflated binding and the handler are passed, so phone and email do not reach the
     * holder through this constructor.
     */
    override fun createViewHolder(
            parent: ViewGroup,
            handler: ViewHolderListener<SectionEvents>
    ): AccountCustomerCareViewHolder = AccountCustomerCareViewHolder(
            ViewtagAccountCustomerCareBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            handler)

    override fun getSectionViewType(): SectionViewType =
        SectionViewType.CustomerCare
}
