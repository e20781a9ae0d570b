package com.dranelix.persistence.settings

import javax.inject.Inject
import com.dranelix.api.client.core.persistence.KeyValueStore

/**
 * Whether the clearance event is gated, from the remote configuration; gated until told otherwise.
 */
class ClearanceEventGatedAppSetting @Inject constructor(store: KeyValueStore) :
    AppSetting<Boolean>(store, AppSetting.AppSettingKey.CONFIG_CLEARANCE_EVENT_GATED, Boolean::class.javaObjectType, true)
