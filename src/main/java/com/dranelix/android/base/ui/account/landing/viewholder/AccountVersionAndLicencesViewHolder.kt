/*
 * Binds the account screen's version-and-licences row. bind first fills the version text and the
 * licences tap, then wires the version tap and long-press according to whether an update is
 * available, then shows or hides the registration title and subtitle. Every user action reaches
 * the handler as a SectionEvents value. Listeners and visibility are set on each bind, so a reused
 * holder does not keep the previous item's state.
 */
package com.dranelix.android.base.ui.account.landing.viewholder

import androidx.core.view.isVisible
import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.ViewtagAccountVersionAndLicencesBinding
import com.dranelix.android.base.ui.account.landing.model.AccountVersionAndLicences
import com.dranelix.android.base.ui.account.landing.model.OpenLicences
import com.dranelix.android.base.ui.account.landing.model.SectionEvents
import com.dranelix.android.base.ui.account.landing.model.ShowAppVersion
import com.dranelix.android.base.ui.account.landing.model.ShowUpdateAppVersion
import com.dranelix.android.base.ui.account.landing.model.UpdateAppVersion
import com.dranelix.android.base.ui.base.viewholder.BaseListItemInputViewHolder
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.utils.extensions.StringExtensions

/**
 * isDebug is fixed for the holder's lifetime and decides whether the version code and branch are
 * shown.
 */
class AccountVersionAndLicencesViewHolder(override val binding: ViewtagAccountVersionAndLicencesBinding,
                                          override val handler: ViewHolderListener<SectionEvents>,
                                          private val isDebug: Boolean) : BaseListItemInputViewHolder<AccountVersionAndLicences, SectionEvents>(binding, handler) {

    override fun bind(input: AccountVersionAndLicences) {
        bindView(input)
        bindVersion(input.isUpdateAvailable)
        bindDPMSRegistration(input.shouldShowDPMSRegistration)
    }

    /**
     * When shown, each text view is visible only if its string resource is not blank, so an empty
     * resource hides just that line. The hidden branch changes only visibility and leaves the old
     * text in place.
     */
    private fun bindDPMSRegistration(shouldShowDPMSRegistration: Boolean = false) = with(binding) {
        if (shouldShowDPMSRegistration) {
            val title = dpmsRegistrationTitle.context.getString(R.string.dpms_registration_title)
            dpmsRegistrationTitle.text = title
            dpmsRegistrationTitle.isVisible = StringExtensions.isNotNullOrBlank(title)

            val details = dpmsRegistrationSubtitle.context.getString(R.string.dpms_registration_details)
            dpmsRegistrationSubtitle.text = details
            dpmsRegistrationSubtitle.isVisible = StringExtensions.isNotNullOrBlank(details)
        } else {
            dpmsRegistrationTitle.isVisible = false
            dpmsRegistrationSubtitle.isVisible = false
        }
    }

    /**
     * Both branches set both listeners, so rebinding with a changed flag replaces the earlier
     * actions. Each long-press returns true to consume the event, so no click also fires.
     */
    private fun bindVersion(isUpdateAvailable: Boolean = false) {
        if (isUpdateAvailable) {
            binding.accountUpdateAvailable.isVisible = true
            binding.accountAppVersionClick.setOnClickListener { handler.handle(UpdateAppVersion) }
            binding.accountAppVersionClick.setOnLongClickListener { handler.handle(ShowUpdateAppVersion); true }
        } else {
            binding.accountUpdateAvailable.isVisible = false
            binding.accountAppVersionClick.setOnClickListener { handler.handle(ShowAppVersion) }
            binding.accountAppVersionClick.setOnLongClickListener { handler.handle(ShowAppVersion); true }
        }
    }

    private fun bindView(item: AccountVersionAndLicences) = with(binding) {
        val context = itemView.context

        if (isDebug) {
            // The code is passed as a string, so this resource's format must take two string
            // arguments.
            accountAppVersionNumber.text = context.getString(R.string.app_version_code, item.versionName, item.versionCode.toString())
            binding.accountBranch.isVisible = true
            binding.accountBranch.text = context.getString(R.string.git_branch)
        } else {
            binding.accountBranch.isVisible = false
            accountAppVersionNumber.text = context.getString(R.string.app_version, item.versionName)
        }
        // The licences action is the same whatever the build type or update state.
        accountAppVersionLicences.setOnClickListener { handler.handle(OpenLicences) }
    }
}
