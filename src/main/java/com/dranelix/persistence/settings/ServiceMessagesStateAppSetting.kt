/*
 * Singleton setting that stores a ServiceMessageState under the service-message-state key; its
 * default is one state instance, with dismissedVersion -1, built when the setting is constructed.
 */
package com.dranelix.persistence.settings

import javax.inject.Singleton
import javax.inject.Inject
import com.dranelix.api.client.core.persistence.KeyValueStore
import com.dranelix.persistence.models.ServiceMessageState

@Singleton
class ServiceMessagesStateAppSetting @Inject constructor(store: KeyValueStore)
    : AppSetting<ServiceMessageState>(store, AppSetting.AppSettingKey.CONFIG_SERVICE_MESSAGE_STATE, ServiceMessageState::class.java, ServiceMessageState())
