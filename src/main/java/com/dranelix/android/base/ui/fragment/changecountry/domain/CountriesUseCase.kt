/*
 * Fetches the country list from the repository and maps it to a use-case result. A success passes
 * the list through, and any repository error becomes an error result built with null, so callers
 * learn only that it failed.
 */
package com.dranelix.android.base.ui.fragment.changecountry.domain

import javax.inject.Inject
import com.dranelix.android.base.ui.domain.RepositoryResult
import com.dranelix.android.base.ui.domain.UseCaseResult
import com.dranelix.android.base.ui.fragment.product_details.refactor.bag.domain.CountryRepository
import com.dranelix.persistence.database.room.entity.CountryEntity

class CountriesUseCase @Inject constructor(
        private val repository: CountryRepository
) {
    suspend operator fun invoke(): UseCaseResult<List<CountryEntity>> {
        return when (val result = repository.getCountries()) {
            is RepositoryResult.ErrorResult<*> -> UseCaseResult.ErrorResult<Exception>(null)
            is RepositoryResult.SuccessResult -> UseCaseResult.SuccessResult(result.value)
        }
    }
}
