/*
 * Lets a debug dialog offer four consent labels, reading the current one from an injected setting
 * and writing choices back. Any save flags a change that shouldRestartApp reports.
 */
package com.dranelix.android.apps.ui.viewmodel.dialog.tierexpansion

import com.dranelix.android.base.ui.viewmodel.base.BaseViewModel
import com.dranelix.data.persistence.settings.TierExpansionConsentDebugAppSetting
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class TierExpansionDialogDebugViewModel @Inject constructor(
    private val tierExpansionConsentDebugAppSetting: TierExpansionConsentDebugAppSetting,
) : BaseViewModel() {

    private val optionList = arrayListOf(
        LABEL_CONSENT_OFF,
        LABEL_CONSENT_NOT_SET,
        LABEL_CONSENT_OPTED_IN,
        LABEL_CONSENT_OPTED_OUT,
    )

    /**
     * Becomes true on the first save and is never reset, even when the saved option matches the
     * current one.
     */
    private var anyChanges = false

    val options: List<String>
        get() = optionList

    /**
     * Read from the setting on every access, so it reflects the latest save.
     */
    val currentOption: String
        get() = tierExpansionConsentDebugAppSetting.get()

    fun save(option: String) {
        tierExpansionConsentDebugAppSetting.save(option)
        anyChanges = true
    }

    fun shouldRestartApp(): Boolean {
        return anyChanges
    }

    override fun reloadOnReconnect() = Unit

    companion object {

        const val LABEL_CONSENT_NOT_SET = "NotSet"
        const val LABEL_CONSENT_OFF = "Off"
        const val LABEL_CONSENT_OPTED_IN = "OptedIn"
        const val LABEL_CONSENT_OPTED_OUT = "OptedOut"
    }

}
