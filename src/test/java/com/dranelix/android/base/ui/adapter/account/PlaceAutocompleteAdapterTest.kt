/*
 * Gives PlaceAutocompleteAdapter a GeoDataClient that answers every query with one prediction. It
 * also gives it a CountryOldObservables whose place-details lookup parses SOHO for the id soho-1
 * and fails for any other id. The test filters on a background thread, asks for the address
 * details of row 0, and runs the main looper until the callback has filled the seven fields. Row 1
 * is the footer row the adapter appends; it has no item and must never call back.
 */
package com.dranelix.android.base.ui.adapter.account

import android.os.Looper
import android.text.style.CharacterStyle
import com.dranelix.android.base.core.rx.observable.api.legacy.CountryOldObservables
import com.dranelix.api.client.country.pojo.place.Place
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.libraries.places.compat.AutocompleteFilter
import com.google.android.libraries.places.compat.AutocompletePrediction
import com.google.android.libraries.places.compat.AutocompletePredictionBufferResponse
import com.google.android.libraries.places.compat.GeoDataClient
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import rx.Observable

/** A chosen place suggestion fills the address form's fields from the place's address parts. */
@RunWith(RobolectricTestRunner::class)
class PlaceAutocompleteAdapterTest {

    /**
     * getPlaceId returns soho-1, the one id for which the details lookup below returns a place.
     */
    private val suggestion = object : AutocompletePrediction {
        override fun getPlaceId() = "soho-1"
        override fun getPrimaryText(matchStyle: CharacterStyle?): CharSequence = "12 Greek Street"
        override fun getSecondaryText(matchStyle: CharacterStyle?): CharSequence = "London, UK"
        override fun freeze() = this
        override fun isDataValid() = true
    }

    /**
     * Tasks.forResult gives an already completed task, so the filter has its single prediction
     * without waiting on any other thread.
     */
    private val oneSuggestion = object : GeoDataClient() {
        override fun getAutocompletePredictions(query: String, bounds: LatLngBounds?, filter: AutocompleteFilter?): Task<AutocompletePredictionBufferResponse> =
            Tasks.forResult(object : AutocompletePredictionBufferResponse() {
                override fun getCount() = 1
                override fun get(position: Int) = suggestion
            })
    }

    /**
     * Any id other than soho-1 emits an error, so a lookup made for the wrong row cannot fill the
     * fields.
     */
    private val placeDetails = object : CountryOldObservables(null) {
        override fun getPlaceDetails(placeId: String, language: String): Observable<Place> =
            if (placeId == "soho-1") Observable.just(Gson().fromJson(SOHO, Place::class.java)) else Observable.error(IllegalArgumentException(placeId))
    }

    /**
     * Built as a field, so each test method, which JUnit runs on a new instance, gets a new
     * adapter; the bounds are passed as null.
     */
    private val adapter = PlaceAutocompleteAdapter(RuntimeEnvironment.getApplication(), oneSuggestion, null, AutocompleteFilter(), placeDetails)

    /**
     * Runs the main looper's queued tasks, then sleeps 10 ms, until done() holds or 20 seconds
     * pass. On timeout it returns quietly, so the assertion after it is what fails.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    @Test
    fun eachAddressPartGoesToItsFieldAndTheFooterRowLooksNothingUp() {
        // Robolectric filters on the calling thread; the adapter's query blocks, so (as on a device)
        // it runs off the main thread.
        Thread { Looper.prepare(); adapter.filter.filter("12 Greek") }.apply { start(); join() }
        // One prediction plus the footer row gives a count of 2.
        assertEquals(2, adapter.count)
        assertNull(adapter.getItem(1))

        var fields: List<String>? = null
        adapter.getAddressDetails(0) { address1, address2, city, state, countryCode, postalCode, county ->
            fields = listOf(address1, address2, city, state, countryCode, postalCode, county)
        }
        // The place details arrive through a callback after the call returns, so fields is polled
        // until it is set.
        idleUntil { fields != null }
        // address1 is the suggestion's primary text, since SOHO has a street number but no route.
        // Then neighborhood gives address2, postal_town the city, administrative_area_level_1 the
        // state, the country's short name the code, postal_code the postcode, and
        // administrative_area_level_2 the county.
        assertEquals(listOf("12 Greek Street", "Soho", "London", "England", "GB", "W1D 4DH", "Greater London"), fields)

        // The callback throws, so the test fails if the footer row ever reports an address.
        adapter.getAddressDetails(1) { _, _, _, _, _, _, _ -> throw AssertionError("the footer row has no place") }
        // Running the main looper here runs any work the call posted, so a callback for the footer
        // would throw now rather than go unseen.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private companion object {
        /**
         * Gson maps this onto Place; each component's types list decides which form field the
         * component fills.
         */
        const val SOHO = """{"result":{"address_components":[
            {"long_name":"12","short_name":"12","types":["street_number"]},
            {"long_name":"Soho","short_name":"Soho","types":["neighborhood","political"]},
            {"long_name":"London","short_name":"London","types":["postal_town"]},
            {"long_name":"Greater London","short_name":"Greater London","types":["administrative_area_level_2","political"]},
            {"long_name":"England","short_name":"England","types":["administrative_area_level_1","political"]},
            {"long_name":"United Kingdom","short_name":"GB","types":["country","political"]},
            {"long_name":"W1D 4DH","short_name":"W1D 4DH","types":["postal_code"]}]}}"""
    }
}
