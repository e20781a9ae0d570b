/*
 * Looks up the CountryEntity for the country ISO stored in CountryNewAppSetting by passing that
 * ISO to CountryRepository, then turns the repository's success or error into the matching
 * UseCaseResult.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.bag.usecase

import javax.inject.Inject
import com.dranelix.android.base.ui.domain.RepositoryResult
import com.dranelix.android.base.ui.domain.UseCaseResult
import com.dranelix.android.base.ui.fragment.product_details.refactor.bag.domain.CountryRepository
import com.dranelix.core.Schedulers
import com.dranelix.persistence.database.room.entity.CountryEntity
import com.dranelix.persistence.settings.CountryNewAppSetting
import kotlinx.coroutines.withContext

class GetCountryUseCase @Inject constructor(private val repository: CountryRepository,
                        private val countryNewAppSetting: CountryNewAppSetting,
                        private val schedulers: Schedulers) {

    /**
     * Reads the stored country ISO on the io scheduler and passes the repository result through
     * unchanged.
     */
    suspend operator fun invoke(): UseCaseResult<CountryEntity> {
        // The settings read sits inside this block as well, so neither it nor the repository call
        // runs on the caller's dispatcher.
        return withContext(schedulers.io) {
            val countryIso = countryNewAppSetting.get()
            // The when has no else branch, so it only compiles while SuccessResult and ErrorResult
            // cover every RepositoryResult case.
            repository.getCountry(countryIso).let { result ->
                when(result) {
                    is RepositoryResult.SuccessResult -> UseCaseResult.SuccessResult(result.value)
                    is RepositoryResult.ErrorResult<*> -> UseCaseResult.ErrorResult(result.exception)
                }
            }
        }
    }
}
