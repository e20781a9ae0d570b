package com.dranelix.android.base.ui.fragment.dialog

import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.activity.ShopScreens
import com.dranelix.android.base.utils.LanguageUiUtils
import com.dranelix.android.base.utils.LanguageUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A stored language the shop's country no longer offers: opening the shop asks for one of the
 * country's languages, and the one picked becomes the app's language.
 */
@RunWith(RobolectricTestRunner::class)
class UnsupportedLanguageTest {

    private val server = stubserver.StubServer.start(0)

    @Before
    fun setUp() {
        System.setProperty("stubserver.url", server.baseUrl())
        ShopScreens.presetCountry("FR", "fr")
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun aLanguageTheCountryNoLongerOffersAsksForOneItOffers() {
        // French stays stored while the country becomes the stand-in's US, which lists English only.
        LanguageUtils.getInstance().countryNewAppSetting.save("US")
        val shop = ShopScreens.openShop().get()
        val dialog = { shop.supportFragmentManager.findFragmentByTag(LanguageDialogFragment.CURRENT_LANGUAGE_NOT_SUPPORTED) as LanguageDialogFragment? }
        val list = { dialog()?.dialog?.window?.decorView?.findViewById<RecyclerView>(R.id.dialog_language_recyclerview) }
        ShopScreens.idle { list()?.adapter != null }

        val languages = list()!!
        languages.measure(1080, 1920); languages.layout(0, 0, 1080, 1920)
        assertEquals(listOf("English"), ShopScreens.texts(languages))
        ShopScreens.tap(languages, "English")
        ShopScreens.idle { LanguageUtils.getInstance().getLanguageIso() == "en" }
        assertEquals("en", LanguageUtils.getInstance().getLanguageIso())
        // The pick is reported back, so a later unsupported language asks again.
        assertFalse(LanguageUiUtils.isShowingLanguageNotSupportedDialog)
    }
}
