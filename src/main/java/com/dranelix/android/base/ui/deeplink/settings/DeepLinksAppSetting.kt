package com.dranelix.android.base.ui.deeplink.settings

import com.dranelix.android.base.ui.deeplink.settings.model.RemotePatterns
import com.dranelix.api.client.core.persistence.KeyValueEntry
import com.dranelix.api.client.core.persistence.KeyValueStore

/** The deep-link patterns the back end sends (the sale keys), kept in the app's store. */
class DeepLinksAppSetting(store: KeyValueStore) :
    KeyValueEntry<DeepLinksAppSetting.Key, RemotePatterns>(store, Key.DEEP_LINKS, RemotePatterns::class.java, RemotePatterns()) {

    enum class Key { DEEP_LINKS }
}
