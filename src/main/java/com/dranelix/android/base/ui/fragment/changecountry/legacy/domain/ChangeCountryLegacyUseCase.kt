/*
 * Carries out a country change. When the chosen country is on a different channel, it first
 * prepares the channel switch. It then asks the repository to change the country and, on success,
 * saves the new country and resets the related settings. All of this runs in the IO scheduler's
 * context. The result pairs the new country's ISO with whether an account was held across the
 * switch.
 */
package com.dranelix.android.base.ui.fragment.changecountry.legacy.domain

import javax.inject.Inject
import com.dranelix.android.base.core.database.manager.ItemSyncManager
import com.dranelix.android.base.core.persistence.AppContextManager
import com.dranelix.android.base.ui.domain.RepositoryResult
import com.dranelix.android.base.ui.domain.UseCaseResult
import com.dranelix.android.base.ui.fragment.changecountry.legacy.model.CountryLegacyListItem
import com.dranelix.api.client.core.env.Channel
import com.dranelix.api.client.lad.client.builder.filterable.converter.FilterConverter
import com.dranelix.core.Schedulers
import com.dranelix.persistence.models.Account
import com.dranelix.persistence.models.Country
import com.dranelix.persistence.settings.ApproxPriceNewAppSetting
import com.dranelix.persistence.settings.UserRedirectCountryAppSetting
import com.dranelix.persistence.settings.UserRedirectCountryPdpAppSetting
import com.dranelix.persistence.settings.legacy.AccountAppSetting
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting
import kotlinx.coroutines.withContext

class ChangeCountryLegacyUseCase @Inject constructor(
        private val repository: ChangeCountryLegacyRepository,
        private val schedulers: Schedulers,
        private val appContextManager: AppContextManager,
        private val itemSyncManager: ItemSyncManager,
        private val countryOldAppSetting: CountryOldAppSetting,
        private val userRedirectCountryAppSetting: UserRedirectCountryAppSetting,
        private val userRedirectCountryPdpAppSetting: UserRedirectCountryPdpAppSetting,
        private val approxPriceNewAppSetting: ApproxPriceNewAppSetting,
        private val filterConverter: FilterConverter,
        private val accountAppSetting: AccountAppSetting,
) {
    suspend operator fun invoke(selectedCountry: CountryLegacyListItem, previousCountryChannel: Channel): UseCaseResult<Pair<String, Boolean>> {
        return withContext(schedulers.io) {
            var account: Account? = null

            // Switching channel keeps the account so it can be restored after the change
            if (selectedCountry.channel != previousCountryChannel) {
                account = accountAppSetting.get()
                itemSyncManager.clearWishList()
                appContextManager.changeChannel()
            }

            return@withContext when (val result = repository(selectedCountry.channel, selectedCountry.countryIso)) {
                is RepositoryResult.ErrorResult<*> -> UseCaseResult.ErrorResult<Exception>()
                is RepositoryResult.SuccessResult -> {
                    // The resets below run only on success, after the new country is saved.
                    val country = Country.from(result.value)

                    countryOldAppSetting.save(country)
                    userRedirectCountryAppSetting.drop()
                    userRedirectCountryPdpAppSetting.drop()
                    approxPriceNewAppSetting.removeRedirectIfNeeded()
                    filterConverter.clearCache()

                    // Writes back the account read before the channel switch. With no switch it
                    // stays null and nothing is saved.
                    account?.let {
                        accountAppSetting.save(it)
                    }

                    // For example, moving to a country on another channel with a stored account
                    // yields (its ISO, true), while staying on the same channel yields (its ISO,
                    // false).
                    UseCaseResult.SuccessResult(Pair(country.countryIso, account != null))
                }
            }
        }
    }
}
