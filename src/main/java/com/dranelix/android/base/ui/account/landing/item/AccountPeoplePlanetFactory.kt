/*
 * Delegates to the mapper with the injected brand and returns whatever row the mapper produces for
 * it.
 */
package com.dranelix.android.base.ui.account.landing.item

import com.dranelix.api.client.core.env.Brand
import javax.inject.Inject

class AccountPeoplePlanetFactory @Inject constructor(
    private val mapper: AccountDefaultModelMapper,
    private val brand: Brand
) {

    fun create() = mapper.getPeoplePlanet(brand)
}
