/*
 * Builds a WebPageUrlFactory on one private shared-preferences store, with every session cookie,
 * the SessionManager and the legacy settings all sharing that store and one cookie domain. It then
 * checks the URLs made from anonymous LegacyWebPage objects. A path goes on the session's site
 * and, for a channelised page, under the saved country's channel. An empty unchannelised path
 * gives the site root, and an absolute URL comes back as given. Only the saved country is set
 * before the calls.
 */
package com.dranelix.android.base.ui.presenter.webview.page

import android.content.Context
import com.dranelix.android.base.core.persistence.legacy.SessionManager
import com.dranelix.api.client.core.env.Brand
import com.dranelix.api.client.core.env.Channel
import com.dranelix.api.client.core.http.session.cookie.MysteriousCookie
import com.dranelix.api.client.core.http.session.cookie.`var`.Basket
import com.dranelix.api.client.core.http.session.cookie.`var`.Country as CountryCookie
import com.dranelix.api.client.core.http.session.cookie.`var`.CountryCode
import com.dranelix.api.client.core.http.session.cookie.`var`.CountryRegion
import com.dranelix.api.client.core.http.session.cookie.`var`.Device
import com.dranelix.api.client.core.http.session.cookie.`var`.Language
import com.dranelix.api.client.core.http.session.cookie.`var`.Remembered
import com.dranelix.api.client.core.http.session.cookie.`var`.Session
import com.dranelix.api.client.core.http.session.cookie.`var`.Time
import com.dranelix.persistence.SharedPreferenceStore
import com.dranelix.persistence.models.Country
import com.dranelix.persistence.settings.legacy.AccountAppSetting
import com.dranelix.persistence.settings.legacy.AccountLastSignedAppSetting
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WebPageUrlFactoryTest {

    /**
     * A single store backs every cookie and setting below, so a value saved through one is visible
     * to all the others.
     */
    private val store = SharedPreferenceStore(RuntimeEnvironment.getApplication().getSharedPreferences("web-page-url-test", Context.MODE_PRIVATE))
    private val domain = ".shop.example"
    /**
     * The same Session instance goes both into the SessionManager and straight into the factory.
     */
    private val session = Session(store, domain)
    private val country = CountryOldAppSetting(store)
    /**
     * The cookie Channel is written out in full because the short name Channel is imported from
     * the env package. The brand is simply the first Brand value declared.
     */
    private val factory = WebPageUrlFactory(
        SessionManager(session, Basket(store, domain), CountryCookie(store, domain), CountryCode(store, domain),
            CountryRegion(store, domain), com.dranelix.api.client.core.http.session.cookie.`var`.Channel(store, domain),
            Language(store, domain), MysteriousCookie(store), Remembered(store, domain), Time(store, domain),
            Device(store, domain), AccountAppSetting(store), AccountLastSignedAppSetting(store)),
        session, country, LanguageOldAppSetting(store), Brand.values().first()
    )

    /**
     * Only the path and the channelised flag vary. The titles and locale are empty and no login is
     * required.
     */
    private fun page(path: String, channelised: Boolean) = object : LegacyWebPage {
        override fun getTitle() = ""
        override fun getTitle(context: Context?) = ""
        override fun getUrl() = path
        override fun getLocale() = ""
        override fun isChannelised() = channelised
        override fun requiresLogin() = false
    }

    @Test
    fun pagePathsGoOnTheSessionSiteUnderTheCountrysChannelWhenChannelised() {
        // US is saved with Channel.AM, which shows up in the path as the segment "am".
        country.save(Country("US", "USD", Channel.AM))
        // Worked example: host "shop.example", then "/am", then "/account/addresses".
        assertEquals("https://shop.example/am/account/addresses", factory.getUrl(page("account/addresses", true)))
        // An empty path that is not channelised gives just the site root with its trailing slash.
        assertEquals("https://shop.example/", factory.getUrl(page("", false)))
        // An absolute URL is returned unchanged even though the page is channelised.
        assertEquals("https://other.example/help", factory.getUrl(page("https://other.example/help", true)))
    }
}
