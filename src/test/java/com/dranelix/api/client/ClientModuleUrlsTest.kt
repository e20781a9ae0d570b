/*
 * Builds the clients from the login and event modules and reads the URL of each call's request()
 * without sending anything. The assertions fix the host and path that each module points at for
 * each brand or region argument.
 */
package com.dranelix.api.client

import com.dranelix.api.client.core.ApiClientFactory
import com.google.gson.Gson
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import com.dranelix.api.client.event.injection.ClientModule as EventClientModule
import com.dranelix.api.client.login.injection.ClientModule as LoginClientModule

/** The request URLs the libraries' modules build, without sending anything. */
class ClientModuleUrlsTest {

    private val factory = ApiClientFactory(OkHttpClient(), Gson())

    @Test
    fun configurationIsReadPerBrandUnderTheConfigurationPath() {
        // "nap" is expected in the path segment and again in the file name.
        val client = LoginClientModule().provideRemoteConfigInternalClient(factory)

        assertEquals(
            "https://config.retail.example/mobile_configuration/nap/configuration.json",
            client.getRemoteConfiguration("nap").request().url.toString()
        )
    }

    @Test
    fun eachBrandReadsItsEventsFromItsOwnHost() {
        val module = EventClientModule()

        // The argument "INTL" becomes the suffix after NAPevents_ in the file name.
        assertEquals(
            "https://www.brand-two.example/alfresco/nap/webAssets/NAPMobileApp/NAPevents_INTL.json",
            module.provideNapInternalClient(factory).getNapEvents("INTL").request().url.toString()
        )
        // The argument "am" becomes the suffix after TON-events- in the file name.
        assertEquals(
            "https://www.brand-three.example/outnet/content/generic/scripts/common/TON-events-am.json",
            module.provideTonInternalClient(factory).getTonEvents("am").request().url.toString()
        )
    }
}
