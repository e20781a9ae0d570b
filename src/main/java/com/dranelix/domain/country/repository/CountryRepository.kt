package com.dranelix.domain.country.repository

import com.dranelix.domain.common.RepositoryResult
import com.dranelix.persistence.database.room.entity.CountryEntity

/** The shop's countries: all of them, or one by its ISO code. */
interface CountryRepository {

    suspend fun getCountries(): RepositoryResult<List<CountryEntity>>

    suspend fun getCountry(countryIso: String): RepositoryResult<CountryEntity>
}
