/*
 * Declares the selected-language setting as an AppSetting of Language, kept under the
 * SELECTED_LANGUAGE key of a KeyValueStore.
 */
package com.dranelix.android.apps.core.persistence.settings

import com.dranelix.android.apps.core.database.room.entity.Language
import com.dranelix.android.apps.core.persistence.settings.AppSetting.AppSettingKey.SELECTED_LANGUAGE
import com.dranelix.api.client.core.persistence.KeyValueStore

class LanguageNewAppSetting(store: KeyValueStore) : AppSetting<Language>(
    store = store,
    key = SELECTED_LANGUAGE,
    clazz = Language::class.java,
    defaultValue = Language.DEFAULT
)
