/*
 * Holds the locale as a plain String setting under the LOCALE key of a KeyValueStore.
 */
package com.dranelix.android.apps.core.persistence.settings

import com.dranelix.persistence.settings.AppSetting
import com.dranelix.persistence.settings.AppSetting.AppSettingKey.LOCALE
import com.dranelix.api.client.core.persistence.KeyValueStore
import javax.inject.Inject

/**
 * The default string en_US joins language and country with an underscore.
 */
class LocaleAppSetting @Inject constructor(
    store: KeyValueStore
) : AppSetting<String>(
    store,
    LOCALE,
    String::class.java,
    "en_US"
)
