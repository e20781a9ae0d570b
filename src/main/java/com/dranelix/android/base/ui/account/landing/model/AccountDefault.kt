/*
 * Describes a general navigation row on the account screen, carrying text, icons, toggle state and
 * a debug flag. Rows are matched by title and compared in full through data-class equality. Each
 * row builds the navigation item layout into a holder that receives the listener and the debug
 * flag.
 */
package com.dranelix.android.base.ui.account.landing.model

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.databinding.ViewtagNavigationItemBinding
import com.dranelix.android.base.ui.account.landing.adapter.SectionViewType
import com.dranelix.android.base.ui.account.landing.viewholder.AccountDefaultViewHolder
import com.dranelix.android.base.ui.base.model.ListItem
import com.dranelix.android.base.ui.base.viewholder.ViewHolderHandlerActions
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.core.resources.StringResource

data class AccountDefault(
        val type: SectionViewType,
        val title: String = "",
        @StringRes val titleResId: Int? = null,
        val subTitle: StringResource = StringResource.EMPTY,
        @DrawableRes val icon: Int? = null,
        @DrawableRes val iconEnd: Int? = null,
        val iconEndUrl: String? = null,
        @DrawableRes val drawable: Int? = null,
        val showToggled: Boolean? = null,
        @StringRes val contentDescription: Int? = null,
        @DrawableRes val iconIndicator: Int? = null,
        val isDebug : Boolean = false
) : AccountListItem,
        ViewHolderHandlerActions<
                RecyclerView.ViewHolder,
                ViewGroup,
                ViewHolderListener<SectionEvents>
                > {

    override fun <ITEM : ListItem> hasTheSameContentsAs(newItem: ITEM): Boolean = this == newItem

    /**
     * Identity rests on title alone, and a non-AccountDefault item gives null and no match. Rows
     * that set only titleResId keep the empty default title, so any two of them match each other
     * here and are then told apart by the full contents check.
     */
    override fun <ITEM : ListItem> isTheSameItemAs(newItem: ITEM) = title == (newItem as? AccountDefault)?.title

    override fun createViewHolder(
            parent: ViewGroup,
            handler: ViewHolderListener<SectionEvents>
    ): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView adds the view to the list itself.
        val binding = ViewtagNavigationItemBinding.inflate(layoutInflater, parent, false)
        return AccountDefaultViewHolder(binding, handler, isDebug)
    }

    /**
     * Reports Default for every instance.
     */
    override fun getSectionViewType(): SectionViewType = SectionViewType.Default
}
