/*
 * Holds an optional debug Boolean for the consent-check flag, and the read override turns the
 * nullable stored value into a non-null Boolean through orFalse.
 */
package com.dranelix.data.persistence.settings

import com.dranelix.api.client.core.persistence.KeyValueStore
import com.dranelix.core.extensions.orFalse

class DebugShouldCheckConsentFlagAppSetting(store: KeyValueStore) :
        AppSetting<Boolean?>(
            store,
            AppSettingKey.DEBUG_SHOULD_CHECK_CONSENT_FLAG,
            Boolean::class.java,
            null
        ) {

    override fun get(): Boolean = super.get().orFalse()
}
