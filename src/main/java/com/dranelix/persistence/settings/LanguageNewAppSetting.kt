package com.dranelix.persistence.settings

import javax.inject.Singleton
import javax.inject.Inject
import com.dranelix.api.client.core.persistence.KeyValueStore
import com.dranelix.persistence.database.room.entity.Language

/**
 * The language the user chose (its ISO code and locale); null until one is chosen.
 */
@Singleton
class LanguageNewAppSetting @Inject constructor(store: KeyValueStore) :
    AppSetting<Language?>(store, AppSetting.AppSettingKey.SELECTED_LANGUAGE, Language::class.java, null)
