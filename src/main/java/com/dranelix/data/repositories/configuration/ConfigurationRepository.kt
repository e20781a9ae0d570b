/*
 * Fetches the brand's configuration and folds every failure, whether a thrown exception or an
 * unsuccessful response, into ErrorResult.
 */
package com.dranelix.data.repositories.configuration

import com.dranelix.api.client.core.env.Brand
import com.dranelix.domain.common.RepositoryResult
import com.obrario.configuration.pojo.Configuration
import com.obrario.configuration.request.GetRemoteConfigurationFactory
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The brand's remote configuration, asked of the configuration service with the brand in lower case. */
class ConfigurationRepository @Inject constructor(
    private val getRemoteConfigurationFactory: GetRemoteConfigurationFactory,
    private val brand: Brand
) {

    /**
     * execute() blocks, so the request runs on the IO dispatcher.
     */
    suspend fun getConfiguration(): RepositoryResult<Configuration> = withContext(Dispatchers.IO) {
        // runCatching catches anything thrown by createRequest or execute; getOrDefault then turns
        // it into ErrorResult.
        runCatching { getRemoteConfigurationFactory.createRequest(brand.toString().lowercase()).execute() }
            .map { response ->
                var result: RepositoryResult<Configuration> = RepositoryResult.ErrorResult()
                // onError does nothing, so an unsuccessful response keeps the ErrorResult assigned
                // above.
                response.isSuccessfulOrElse(
                    onSuccess = { result = RepositoryResult.SuccessResult(it) },
                    onError = { }
                )
                result
            }
            .getOrDefault(RepositoryResult.ErrorResult())
    }
}
