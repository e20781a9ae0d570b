package com.dranelix.persistence.settings

import javax.inject.Singleton
import javax.inject.Inject
import com.dranelix.api.client.core.persistence.KeyValueStore
import com.dranelix.api.client.country.pojo.ExchangeCurrency
import com.dranelix.persistence.models.ApproxPrice

/**
 * The approximate-price choice; the default (none shown) until one is made.
 */
@Singleton
class ApproxPriceNewAppSetting @Inject constructor(store: KeyValueStore) :
    AppSetting<ApproxPrice>(store, AppSetting.AppSettingKey.APPROX_PRICE_NEW, ApproxPrice::class.java,
        ApproxPrice(ApproxPrice.Type.SYSTEM_DEFAULT, ExchangeCurrency())) {

    /** An approximate price set by a redirect belongs to the country left behind: it goes. */
    fun removeRedirectIfNeeded() {
        if (get().type == ApproxPrice.Type.REDIRECT) drop()
    }
}
