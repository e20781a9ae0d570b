package com.dranelix.persistence.settings.legacy

import javax.inject.Inject
import com.dranelix.api.client.core.env.Language
import com.dranelix.api.client.core.persistence.KeyValueStore
import com.dranelix.persistence.settings.AppSetting
import java.util.Locale

/**
 * The language chosen with the legacy API; the device's language until one is chosen.
 */
class LanguageOldAppSetting @Inject constructor(store: KeyValueStore) :
    AppSetting<Language>(store, AppSetting.AppSettingKey.LANGUAGE, Language::class.java, Language.getLanguage(Locale.getDefault().language))
