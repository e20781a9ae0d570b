package com.dranelix.persistence.settings

import com.dranelix.api.client.core.persistence.KeyValueStore
import com.dranelix.persistence.models.LanguageManagement

class LanguageManagementSetting(store: KeyValueStore) :
    AppSetting<LanguageManagement>(store, AppSetting.AppSettingKey.LANGUAGE_CHANGES, LanguageManagement::class.java, LanguageManagement()) {

    var isAppLanguageChanged: Boolean
        get() = get().isAppLanguageChanged
        set(value) = setIsAppLanguageChanged(value)

    @Synchronized
    fun setIsAppLanguageChanged(changed: Boolean) = save(get().copy(isAppLanguageChanged = changed))

    @Synchronized
    fun setIsDeviceLanguageChanged(changed: Boolean) = save(get().copy(isDeviceLanguageChanged = changed))
}
