/*
 * Builds the account landing item by asking the mapper for getPeoplePlanet with the brand given at
 * construction.
 */
package com.dranelix.android.apps.ui.account.landing.item

import com.dranelix.android.apps.ui.account.landing.model.AccountDefault
import com.dranelix.api.client.core.env.Brand

class AccountPeoplePlanetFactory(
	private val mapper: AccountDefaultModelMapper,
	private val brand: Brand
){
	fun create(): AccountDefault = mapper.getPeoplePlanet(brand)
}
