/*
 * Produces the loyalty tier expansion row only when a feature check passes, and returns null
 * otherwise.
 */
package com.dranelix.android.base.ui.account.landing.item

import javax.inject.Inject
import com.dranelix.android.base.ui.account.landing.model.AccountDefault
import com.dranelix.api.client.core.env.Brand
import com.dranelix.core.utils.FeatureToggleUtils
import com.dranelix.domain.country.CountryManager
import com.dranelix.domain.session.repository.SessionHandler
import com.dranelix.persistence.settings.DebugLoyaltyTierExpansionAppSetting

class AccountLoyaltyTierExpansionFactory @Inject constructor(
    private val mapper: AccountDefaultModelMapper,
    private val brand: Brand,
    private val loyaltyTierExpansionAppSetting: DebugLoyaltyTierExpansionAppSetting,
    private val countryManager: CountryManager,
    private val sessionHandler: SessionHandler,
) {

    /**
     * The check combines the logged-out state, the current country from countryManager, the brand
     * and the debug app setting value. mapper.getLoyaltyTierExpansion is called only when the
     * check returns true, so a false result never reaches the mapper.
     */
    fun create(): AccountDefault? = if (
        FeatureToggleUtils.isLoyaltyTierExpansionEnabled(
            isLoggedOut = !sessionHandler.isUserAuthenticated(),
            countryIso = countryManager.countryIso,
            brand = brand,
            appSettingValue = loyaltyTierExpansionAppSetting.get()
        )
    )
    mapper.getLoyaltyTierExpansion() else null
}
