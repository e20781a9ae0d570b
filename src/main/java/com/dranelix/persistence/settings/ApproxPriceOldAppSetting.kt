package com.dranelix.persistence.settings

import com.dranelix.api.client.core.persistence.KeyValueStore
import javax.inject.Inject

/**
 * The approximate-price currency of the older screens: the [ApproxPriceAppSetting] entry under the
 * name the screens' bases inject it by.
 */
class ApproxPriceOldAppSetting @Inject constructor(store: KeyValueStore) : ApproxPriceAppSetting(store)
