package com.dranelix.persistence.settings

import javax.inject.Inject
import com.dranelix.api.client.core.persistence.KeyValueStore

/**
 * Whether the events must be refreshed, e.g. after a change of currency.
 */
class RefreshEventSetting @Inject constructor(store: KeyValueStore) :
    AppSetting<Boolean>(store, AppSetting.AppSettingKey.REFRESH_EVENT, Boolean::class.javaObjectType, false)
