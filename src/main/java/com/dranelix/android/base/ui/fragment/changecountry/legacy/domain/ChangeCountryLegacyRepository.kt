/*
 * Asks the country API client to switch the current country for a channel and wraps the outcome in
 * a repository result. The call runs in the IO scheduler's context.
 */
package com.dranelix.android.base.ui.fragment.changecountry.legacy.domain

import javax.inject.Inject
import com.dranelix.android.base.ui.domain.RepositoryResult
import com.dranelix.api.client.core.env.Channel
import com.dranelix.api.client.core.exception.ApiException
import com.dranelix.api.client.country.client.CountryApiClient
import com.dranelix.api.client.country.pojo.CountryAll
import com.dranelix.core.Schedulers
import kotlinx.coroutines.withContext

class ChangeCountryLegacyRepository @Inject constructor(
        private val countryApiClient: CountryApiClient,
        private val schedulers: Schedulers
) {
    suspend operator fun invoke(channel: Channel, countryCode: String): RepositoryResult<CountryAll> {
        return withContext(schedulers.io) {
            try {
                val countryAll = countryApiClient.changeCurrentCountry(channel, countryCode)

                if (countryAll != null) {
                    RepositoryResult.SuccessResult(countryAll)
                } else {
                    // A null response becomes an error with no exception attached.
                    RepositoryResult.ErrorResult<Exception>()
                }
            } catch (exception: ApiException) {
                RepositoryResult.ErrorResult(exception)
            }
        }
    }
}
