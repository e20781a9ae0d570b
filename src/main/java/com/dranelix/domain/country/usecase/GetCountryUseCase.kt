/*
 * Two invoke overloads share one path: the one with no arguments reads the saved country ISO code
 * and hands it to the one that takes a code, which asks the repository and converts its result.
 */
package com.dranelix.domain.country.usecase

import com.dranelix.domain.common.RepositoryResult
import com.dranelix.domain.common.UseCaseResult
import com.dranelix.domain.country.repository.CountryRepository
import com.dranelix.persistence.database.room.entity.CountryEntity
import com.dranelix.persistence.settings.CountryNewAppSetting
import javax.inject.Inject

/** The country the shop is set to (or the one asked for), as the country list holds it. */
class GetCountryUseCase @Inject constructor(
    private val countryRepository: CountryRepository,
    private val countryNewAppSetting: CountryNewAppSetting
) {

    /**
     * The setting is read on every call, so a country saved in between is used by the next call.
     */
    suspend operator fun invoke(): UseCaseResult<CountryEntity> = invoke(countryNewAppSetting.get())

    /**
     * A code the repository cannot resolve returns the repository's ErrorResult unchanged.
     */
    suspend operator fun invoke(countryIso: String): UseCaseResult<CountryEntity> =
        when (val result = countryRepository.getCountry(countryIso)) {
            is RepositoryResult.SuccessResult -> UseCaseResult.SuccessResult(result.value)
            is RepositoryResult.ErrorResult -> UseCaseResult.ErrorResult(result.apiError)
        }
}
