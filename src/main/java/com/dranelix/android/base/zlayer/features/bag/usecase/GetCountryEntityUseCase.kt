/*
 * Fetches the stored country entity on the schedulers.io context and maps the repository outcome
 * to a use-case result.
 */
package com.dranelix.android.base.zlayer.features.bag.usecase

import javax.inject.Inject
import com.dranelix.android.base.ui.domain.RepositoryResult
import com.dranelix.android.base.ui.domain.UseCaseResult
import com.dranelix.android.base.utils.Schedulers
import com.dranelix.android.base.zlayer.features.bag.domain.CountryNewRepository
import com.dranelix.persistence.database.room.entity.CountryEntity
import kotlinx.coroutines.withContext

class GetCountryEntityUseCase @Inject constructor(private val countryNewRepository: CountryNewRepository, private val schedulers: Schedulers) {

    suspend fun execute(): UseCaseResult<CountryEntity> = withContext(schedulers.io) {
        when (val result = countryNewRepository.execute()) {
            is RepositoryResult.SuccessResult -> {
                UseCaseResult.SuccessResult(result.value)
            }
            else -> {
                // Every non-success outcome ends up here, and the ErrorResult is built without
                // arguments, so the repository's exception is not passed on to the caller.
                UseCaseResult.ErrorResult<Exception>()
            }
        }
    }
}
