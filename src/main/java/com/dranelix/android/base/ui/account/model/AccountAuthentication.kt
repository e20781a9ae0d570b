/*
 * Immutable row model for the authentication section, holding the login state, brand, optional
 * environment label and optional name parts. As a view-holder factory it inflates its binding and
 * passes the section event handler to the holder. Its section type ties it to the Authentication
 * row.
 */
package com.dranelix.android.base.ui.account.model

import android.view.LayoutInflater
import android.view.ViewGroup

import com.dranelix.android.base.databinding.ViewtagAccountAuthenticationLegacyBinding
import com.dranelix.android.base.ui.account.adapter.SectionViewType
import com.dranelix.android.base.ui.account.viewholder.AccountAuthenticationViewHolder
import com.dranelix.android.base.ui.base.model.ListItem
import com.dranelix.android.base.ui.base.viewholder.ViewHolderHandlerActions
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.api.client.core.env.Brand

data class AccountAuthentication(
        val isUserAuthenticated: Boolean,
        val brand: Brand,
        val environment: String? = null,
        val personTitle: String? = null,
        val personFirstName: String? = null,
        val personLastName: String? = null
) : AccountListItem<ViewHolderListener<SectionEvents>>, ViewHolderHandlerActions<AccountAuthenticationViewHolder, ViewGroup, ViewHolderListener<SectionEvents>> {

    /**
     * The binding is inflated against parent so it gets layout params, but with false it is not
     * attached here.
     */
    override fun createViewHolder(parent: ViewGroup, handler: ViewHolderListener<SectionEvents>): AccountAuthenticationViewHolder =
            AccountAuthenticationViewHolder(
                    ViewtagAccountAuthenticationLegacyBinding.inflate(
                            LayoutInflater.from(parent.context), parent, false
                    ),
                    handler
            )

    /**
     * Both checks use data-class equality over all six fields, so for any pair they always return
     * the same result.
     */
    override fun <ITEM : ListItem> isTheSameItemAs(newItem: ITEM): Boolean = this == newItem

    override fun <ITEM : ListItem> hasTheSameContentsAs(newItem: ITEM): Boolean = this == newItem

    override fun getSectionViewType(): SectionViewType = SectionViewType.Authentication
}
