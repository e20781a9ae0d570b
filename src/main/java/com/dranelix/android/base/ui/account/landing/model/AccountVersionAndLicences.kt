/*
 * Holds the version row's data and also builds its own view holder through
 * ViewHolderHandlerActions, inflating the row layout and passing the handler and this row's debug
 * flag to AccountVersionAndLicencesViewHolder. Diffing keys on the type alone, while content is
 * compared by data class equality, so a change in any field counts as a content change of the same
 * row.
 */
package com.dranelix.android.base.ui.account.landing.model

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.databinding.ViewtagAccountVersionAndLicencesBinding
import com.dranelix.android.base.ui.account.landing.adapter.SectionViewType
import com.dranelix.android.base.ui.account.landing.viewholder.AccountVersionAndLicencesViewHolder
import com.dranelix.android.base.ui.base.model.ListItem
import com.dranelix.android.base.ui.base.viewholder.ViewHolderHandlerActions
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener

/**
 * The last row of the account list: the app's version, the licences link and, where it applies,
 * an update badge and the DPMS registration lines.
 */
data class AccountVersionAndLicences(
    val versionName: String,
    val versionCode: Long,
    val isUpdateAvailable: Boolean = false,
    val shouldShowDPMSRegistration: Boolean = false,
    val isDebug: Boolean = false
) : AccountListItem,
    ViewHolderHandlerActions<
        RecyclerView.ViewHolder,
        ViewGroup,
        ViewHolderListener<SectionEvents>
        > {

    /**
     * Data class equality covers all five fields, so a new version, update flag, DPMS flag or
     * debug flag each counts as changed content.
     */
    override fun <ITEM : ListItem> hasTheSameContentsAs(newItem: ITEM): Boolean = this == newItem

    /**
     * Identity is the type alone: any other AccountVersionAndLicences is the same row, whatever
     * its values.
     */
    override fun <ITEM : ListItem> isTheSameItemAs(newItem: ITEM) = newItem is AccountVersionAndLicences

    override fun createViewHolder(
        parent: ViewGroup,
        handler: ViewHolderListener<SectionEvents>
    ): RecyclerView.ViewHolder {
        // attachToParent is false because the RecyclerView adds the view itself; parent only
        // supplies the context and layout params.
        val binding = ViewtagAccountVersionAndLicencesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // isDebug is read from this instance when the holder is created.
        return AccountVersionAndLicencesViewHolder(binding, handler, isDebug)
    }

    override fun getSectionViewType() = SectionViewType.VersionAndLicences
}
