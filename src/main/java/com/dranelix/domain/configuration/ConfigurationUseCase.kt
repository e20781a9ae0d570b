/*
 * Wraps the repository's single configuration call and keeps its value or error unchanged, adding
 * one side effect in each branch.
 */
package com.dranelix.domain.configuration

import com.dranelix.analytics.TrackerFacade
import com.dranelix.data.repositories.configuration.ConfigurationRepository
import com.dranelix.domain.common.RepositoryResult
import com.dranelix.domain.common.UseCaseResult
import com.dranelix.persistence.settings.ConfigurationLastReceivedAppSetting
import com.obrario.configuration.pojo.Configuration
import java.util.Date
import javax.inject.Inject

/**
 * Fetches the remote configuration. A received one stamps the time it came; a failure is
 * reported to the tracker as a non-fatal.
 */
class ConfigurationUseCase @Inject constructor(
    private val configurationRepository: ConfigurationRepository,
    private val configurationLastReceivedAppSetting: ConfigurationLastReceivedAppSetting,
    private val tracker: TrackerFacade
) {

    suspend operator fun invoke(): UseCaseResult<Configuration> =
        when (val result = configurationRepository.getConfiguration()) {
            is RepositoryResult.SuccessResult -> {
                // The stamp is the device's current time when the answer is handled, and it is
                // saved only on success, so after a failed call the setting still holds the time
                // of the last success.
                configurationLastReceivedAppSetting.save(Date())
                UseCaseResult.SuccessResult(result.value)
            }
            is RepositoryResult.ErrorResult -> {
                // The exception is created only for tracking and is never thrown. Its message is
                // fixed, so the repository's error details reach only the caller, through the
                // returned ErrorResult.
                tracker.trackNonFatal(IllegalStateException("Remote configuration not received"))
                UseCaseResult.ErrorResult(result.apiError)
            }
        }
}
