/*
 * Handles the two ways out of a dialog tied to the device-language-changed flag. Dismissing it
 * only clears that flag. Submitting it saves the chosen language, marks the app language as
 * changed, drops recent products and then refreshes session dependencies.
 */
package com.dranelix.android.base.ui.viewmodel.dialog.deviceLanguageChanged

import android.app.Activity
import androidx.lifecycle.viewModelScope
import com.dranelix.android.base.ui.viewmodel.base.BaseViewModel
import com.dranelix.domain.language.LanguageManager
import com.dranelix.persistence.database.room.entity.Language
import com.dranelix.persistence.session.AppSessionStore
import com.dranelix.persistence.settings.LanguageManagementSetting
import com.dranelix.persistence.settings.RecentProductsAppSetting
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class DeviceLanguageChangedViewModel @Inject constructor(
    private val languageManagementSetting: LanguageManagementSetting,
    private val recentProductsAppSetting: RecentProductsAppSetting,
    private val languageManager: LanguageManager,
    private val appSessionStore: AppSessionStore
) : BaseViewModel() {

    override fun reloadOnReconnect() = Unit

    /**
     * This saves no language and refreshes nothing; it only resets the flag.
     */
    fun onDismiss() {
        languageManagementSetting.setIsDeviceLanguageChanged(false)
    }

    /**
     * The steps run one after another in a single coroutine, so refreshDependencies starts only
     * after the language is saved, the flag is set and recent products are dropped.
     */
    fun submit(activity: Activity, language: Language) {
        viewModelScope.launch {
            languageManager.saveNewLanguage(language)
            languageManagementSetting.setIsAppLanguageChanged(true)
            recentProductsAppSetting.drop()
            appSessionStore.refreshDependencies(activity)
        }
    }

}
