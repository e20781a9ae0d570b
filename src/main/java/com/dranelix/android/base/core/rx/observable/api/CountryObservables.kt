/*
 * Builds RxJava observables for country data by running blocking API and repository calls inside
 * RxUtils wrappers. One emits the current country from the API. The other pairs the stored entity
 * for that country with a map of all stored countries for onboarding.
 */
package com.dranelix.android.base.core.rx.observable.api

import javax.inject.Inject
import com.dranelix.android.base.ui.flow.country.CountryOnBoarding
import com.dranelix.android.base.utils.extensions.getCountry
import com.dranelix.core.RxUtils
import com.dranelix.persistence.database.room.entity.CountryEntity
import com.dranelix.persistence.database.room.repository.CountriesRepository
import com.obrario.sdk.country.model.Country
import com.obrario.sdk.country.request.getcurrentcountry.GetCurrentCountryRequestFactory
import kotlinx.coroutines.runBlocking
import rx.Observable

class CountryObservables @Inject constructor(private val currentCountryRequestFactory: GetCurrentCountryRequestFactory, private val countriesRepository: CountriesRepository) {

    fun getCurrentCountryObservable(): Observable<Country> =
            RxUtils.getObservable {
                // runBlocking holds the subscribing thread until the suspending call finishes, and
                // a missing response body yields null.
                runBlocking {
                    RequestManager.executeCall(currentCountryRequestFactory.createRequest())?.body()
                }
            }

    /**
     * The combiner casts the second result straight to ArrayList. Entities are keyed by
     * countryIso, so when two share an iso only the later one is kept.
     */
    fun getOnBoardingCountriesObservable(): Observable<CountryOnBoarding> =
            Observable.combineLatest(listOf(
                    RxUtils.getDeferrableObservable({
                        runBlocking {
                            // Awaiting loadData first lets the allCountriesSync lookup below see
                            // the loaded countries.
                            countriesRepository.loadData().await()
                        }
                        RequestManager.executeCall(currentCountryRequestFactory.createRequest())?.body()?.let {
                            countriesRepository.allCountriesSync().getCountry(it.countryCode)
                        }
                    }, { null }),
                    RxUtils.getDeferrableObservable({
                        // combineLatest emits nothing until both this source and the
                        // current-country source have emitted.
                        countriesRepository.allCountriesSync()
                    }, { arrayListOf<CountryEntity>() })
            )) { results ->
                CountryOnBoarding(
                        results[0] as? CountryEntity,
                        (results[1] as ArrayList<CountryEntity>).associateByTo(HashMap(), CountryEntity::countryIso)
                )
            }

}
