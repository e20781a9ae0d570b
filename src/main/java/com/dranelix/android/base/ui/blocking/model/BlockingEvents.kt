/*
 * Lists the outcomes that the blocking screen's view model reports. The objects without data mark
 * a finished migration, a one-off setup step or a failed load. Each Success class carries what its
 * load returned.
 */
package com.dranelix.android.base.ui.blocking.model

import com.dranelix.android.base.ui.flow.country.CountryOnBoarding
import com.dranelix.persistence.database.room.entity.CountryEntity
import com.obrario.configuration.pojo.Downtime

/**
 * What the blocking screen's view model tells the screen, one event at a time.
 */
sealed class BlockingEvents {
    object FinishMigration : BlockingEvents()
    object GetConfigurationError : BlockingEvents()
    object GetCoreMediaDataError : BlockingEvents()
    object GetCountriesError : BlockingEvents()
    object InitialiseBottomSheet : BlockingEvents()

    /** The catalogue's content items, for the catalogue choice. */
    data class GetCoreMediaDataSuccess(val teasers: List<Any>) : BlockingEvents()
    data class GetCountryDataSuccess(val downtime: Downtime, val countryEntity: CountryEntity?) : BlockingEvents()
    data class GetCountryDisplayNameSuccess(val countryIso: String, val displayName: String?) : BlockingEvents()
    /**
     * currentCountryIso comes with the full list, so the screen can tell which of the countries is
     * the current one.
     */
    data class GetCountriesSuccess(val countries: List<CountryEntity>, val currentCountryIso: String) : BlockingEvents()
    /**
     * Only the message is required; the phone and the email may each be null.
     */
    data class GetCustomerCareSuccess(
        val customerCareMessage: String,
        val customerCarePhone: String?,
        val customerCareEmail: String?
    ) : BlockingEvents()
    data class GetOnBoardingCountriesSuccess(val countryOnBoarding: CountryOnBoarding?) : BlockingEvents()
}
