/*
 * Passes the repository's country list through, turning its RepositoryResult into a UseCaseResult
 * with the same list or the same error.
 */
package com.dranelix.domain.country.usecase

import com.dranelix.domain.common.RepositoryResult
import com.dranelix.domain.common.UseCaseResult
import com.dranelix.domain.country.repository.CountryRepository
import com.dranelix.persistence.database.room.entity.CountryEntity
import javax.inject.Inject

/** All the countries the shop serves. */
class CountriesUseCase @Inject constructor(
    private val countryRepository: CountryRepository
) {

    /**
     * Nothing is filtered or sorted here, and an empty list from the repository is still a
     * success.
     */
    suspend operator fun invoke(): UseCaseResult<List<CountryEntity>> =
        when (val result = countryRepository.getCountries()) {
            is RepositoryResult.SuccessResult -> UseCaseResult.SuccessResult(result.value)
            is RepositoryResult.ErrorResult -> UseCaseResult.ErrorResult(result.apiError)
        }
}
