/*
 * Applies a user's country choice on the IO dispatcher. If the chosen item belongs to another
 * channel, it first keeps the stored account, clears the wish list and switches the channel, then
 * calls the repository. On success it saves the returned country, drops both redirect-country
 * settings, clears the filter converter cache and restores the kept account. It returns the new
 * country ISO and whether an account was restored. Any non-success result becomes an error with no
 * exception, and the earlier channel switch and wish list clearing stay in effect.
 */
package com.dranelix.android.base.ui.fragment.changecountry.domain

import javax.inject.Inject
import com.dranelix.android.base.core.database.manager.ItemSyncManager
import com.dranelix.android.base.core.persistence.AppContextManager
import com.dranelix.android.base.ui.domain.RepositoryResult
import com.dranelix.android.base.ui.domain.UseCaseResult
import com.dranelix.android.base.ui.fragment.changecountry.model.CountryLegacyListItem
import com.dranelix.android.base.utils.Schedulers
import com.dranelix.api.client.core.env.Channel
import com.dranelix.api.client.lad.client.builder.filterable.converter.FilterConverter
import com.dranelix.persistence.models.Country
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
    private val filterConverter: FilterConverter,
    private val accountAppSetting: AccountAppSetting,
) {

    suspend operator fun invoke(item: CountryLegacyListItem, channel: Channel): UseCaseResult<Pair<String, Boolean>> {
        return withContext(schedulers.io) {
            val channelChanged = item.channel != channel

            // Keep the account across a channel change so it can be restored afterwards
            val account = when {
                // The account is read before clearWishList and changeChannel run, so the value
                // kept is the one from before the switch.
                channelChanged -> {
                    val account = accountAppSetting.get()
                    itemSyncManager.clearWishList()
                    appContextManager.changeChannel()
                    account
                }
                else -> null
            }

            // The request uses the item's own channel, not the channel passed in.
            when (val result = repository(item.channel, item.countryIso)) {
                is RepositoryResult.SuccessResult -> {
                    val oldCountry = Country.from(result.value)
                    countryOldAppSetting.save(oldCountry)
                    userRedirectCountryAppSetting.drop()
                    userRedirectCountryPdpAppSetting.drop()
                    filterConverter.clearCache()
                    account?.let { accountAppSetting.save(it) }
                    // The flag is true only when the channel changed and a stored account existed.
                    // A channel change with no stored account still yields false.
                    UseCaseResult.SuccessResult(Pair(oldCountry.countryIso, account != null))
                }
                else -> UseCaseResult.ErrorResult<Exception>()
            }
        }
    }
}
