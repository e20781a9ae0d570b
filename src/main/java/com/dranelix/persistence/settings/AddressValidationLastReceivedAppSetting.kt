package com.dranelix.persistence.settings

import javax.inject.Singleton
import javax.inject.Inject
import com.dranelix.api.client.core.persistence.KeyValueStore
import java.util.Date
/**
 * When the address validation rules were last received.
 */
@Singleton
class AddressValidationLastReceivedAppSetting @Inject constructor(store: KeyValueStore) :
    AppSetting<Date?>(store, AppSetting.AppSettingKey.ADDRESS_VALIDATION_LAST_RECEIVED, Date::class.java, null)
