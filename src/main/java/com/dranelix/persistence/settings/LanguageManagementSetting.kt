package com.dranelix.persistence.settings

import javax.inject.Singleton
import com.dranelix.api.client.core.persistence.KeyValueStore
import com.dranelix.persistence.models.LanguageManagement

/**
 * Whether the app's or the device's language changed, and the language; until saved, nothing
 * changed and the language is [defaultLanguage].
 */
@Singleton
class LanguageManagementSetting @JvmOverloads constructor(store: KeyValueStore, defaultLanguage: String = "") :
    AppSetting<LanguageManagement>(store, AppSetting.AppSettingKey.LANGUAGE_CHANGES, LanguageManagement::class.java,
        LanguageManagement(language = defaultLanguage)) {

    var isAppLanguageChanged: Boolean
        get() = get().isAppLanguageChanged
        set(value) = setIsAppLanguageChanged(value)

    @Synchronized
    fun setIsAppLanguageChanged(changed: Boolean) = save(get().copy(isAppLanguageChanged = changed))

    @Synchronized
    fun setIsDeviceLanguageChanged(changed: Boolean) = save(get().copy(isDeviceLanguageChanged = changed))
}
