/*
 * Asks the country API to switch the current country for a channel, running on the IO dispatcher,
 * and wraps the outcome in a RepositoryResult. A returned CountryAll becomes a success. A null
 * response gives an error with no exception, and an ApiException gives an error that carries it.
 * Any other exception propagates to the caller.
 */
package com.dranelix.android.base.ui.fragment.changecountry.domain

import javax.inject.Inject
import com.dranelix.android.base.ui.domain.RepositoryResult
import com.dranelix.android.base.utils.Schedulers
import com.dranelix.api.client.core.env.Channel
import com.dranelix.api.client.core.exception.ApiException
import com.dranelix.api.client.country.client.CountryApiClient
import com.dranelix.api.client.country.pojo.CountryAll

import kotlinx.coroutines.withContext

class ChangeCountryLegacyRepository @Inject constructor(private val countryApiClient: CountryApiClient, private val schedulers: Schedulers) {

    suspend operator fun invoke(channel: Channel, countryCode: String): RepositoryResult<CountryAll> = withContext(schedulers.io) {
        try {
            countryApiClient.changeCurrentCountry(channel, countryCode)
                ?.let { RepositoryResult.SuccessResult(it) }
                ?: RepositoryResult.ErrorResult<Exception>()
        } catch (apiException: ApiException) {
            RepositoryResult.ErrorResult(apiException)
        }
    }
}
