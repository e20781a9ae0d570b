/*
 * Describes the authentication row as an immutable data item that supports list diffing and builds
 * its own view holder. Identity comes from the section view type, while contents come from
 * data-class equality over every field. createViewHolder inflates the authentication layout and
 * passes the holder only the brand and the catalog setting.
 */
package com.dranelix.android.base.ui.account.landing.model

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dranelix.android.base.databinding.ViewtagAccountAuthenticationBinding
import com.dranelix.android.base.ui.account.landing.adapter.SectionViewType
import com.dranelix.android.base.ui.account.landing.viewholder.AccountAuthenticationViewHolder
import com.dranelix.android.base.ui.base.model.ListItem
import com.dranelix.android.base.ui.base.viewholder.ViewHolderHandlerActions
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.api.client.core.env.Brand
import com.dranelix.persistence.settings.CatalogAppSetting
import com.obrario.sdk.product.model.Catalog

data class AccountAuthentication(
        val isUserAuthenticated: Boolean,
        val brand: Brand,
        val environment: String? = null,
        val languageIso: String? = null,
        val personTitle: String? = null,
        val personFirstName: String? = null,
        val personLastName: String? = null,
        val userBadge: Int? = null,
        val catalog: CatalogAppSetting? = null,
        val catalogValue: Catalog? = null
) : AccountListItem,
        ViewHolderHandlerActions<AccountAuthenticationViewHolder, ViewGroup, ViewHolderListener<SectionEvents>> {

    /**
     * Data-class equality compares all ten constructor fields, so a change such as a new userBadge
     * or a flipped isUserAuthenticated counts as changed content.
     */
    override fun <ITEM : ListItem> hasTheSameContentsAs(newItem: ITEM): Boolean = this == newItem

    /**
     * Every AccountAuthentication reports Authentication, so any two instances count as the same
     * row, and new profile data becomes a content update. Any other item type casts to null and
     * compares as different.
     */
    override fun <ITEM : ListItem> isTheSameItemAs(newItem: ITEM): Boolean =
            getSectionViewType() == (newItem as? AccountAuthentication)?.getSectionViewType()

    /**
     * The binding is inflated with attachToParent set to false, so parent only supplies the
     * context and layout params.
     */
    override fun createViewHolder(
            parent: ViewGroup,
            handler: ViewHolderListener<SectionEvents>
    ): AccountAuthenticationViewHolder = AccountAuthenticationViewHolder(
            ViewtagAccountAuthenticationBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            handler,
            brand,
            catalog
    )

    override fun getSectionViewType(): SectionViewType =
        SectionViewType.Authentication
}
