package com.dranelix.android.base.ui.fragment.product_details.refactor.bag.domain

import javax.inject.Inject
import com.dranelix.android.base.ui.domain.RepositoryResult
import com.dranelix.persistence.database.room.entity.CountryEntity
import com.dranelix.domain.common.RepositoryResult as DomainRepositoryResult
import com.dranelix.domain.country.repository.CountryRepository as DomainCountryRepositoryContract

/**
 * The domain layer's country repository: the stored countries, loaded from the network when the
 * database has none, as [CountryRepository] reads them. A failure carries no API error.
 */
class DomainCountryRepository @Inject constructor(
        private val repository: CountryRepository
) : DomainCountryRepositoryContract {

    override suspend fun getCountries(): DomainRepositoryResult<List<CountryEntity>> =
            repository.getCountries().toDomain()

    override suspend fun getCountry(countryIso: String): DomainRepositoryResult<CountryEntity> =
            repository.getCountry(countryIso).toDomain()

    private fun <T : Any> RepositoryResult<T>.toDomain(): DomainRepositoryResult<T> = when (this) {
        is RepositoryResult.SuccessResult -> DomainRepositoryResult.SuccessResult(value)
        is RepositoryResult.ErrorResult<*> -> DomainRepositoryResult.ErrorResult()
    }
}
