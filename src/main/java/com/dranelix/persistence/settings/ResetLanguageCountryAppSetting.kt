package com.dranelix.persistence.settings

import javax.inject.Inject
import com.dranelix.api.client.core.persistence.KeyValueStore

/**
 * Whether the country and language choice must be asked again.
 */
class ResetLanguageCountryAppSetting @Inject constructor(store: KeyValueStore) :
    AppSetting<Boolean>(store, AppSetting.AppSettingKey.LANGUAGE_CHANGES_RESET, Boolean::class.javaObjectType, false)
