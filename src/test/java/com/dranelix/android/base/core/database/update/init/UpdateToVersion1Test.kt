package com.dranelix.android.base.core.database.update.init

import org.robolectric.RuntimeEnvironment
import android.content.Context
import com.dranelix.android.base.core.database.DatabaseHelper
import com.dranelix.api.client.core.env.Channel
import com.dranelix.persistence.database.ormlite.dao.CountryDao
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Version 1 of the local database: its countries table starts with the countries the app ships with, once. */
@RunWith(RobolectricTestRunner::class)
class UpdateToVersion1Test {

    @Test
    fun seedsShippedCountriesOnlyWhenComingFromVersionZero() {
        val context: Context = RuntimeEnvironment.getApplication()
        lateinit var dao: CountryDao
        val helper = DatabaseHelper(context, "test.db", 1) { dao }
        val db = helper.writableDatabase
        dao = CountryDao(helper.connectionSource)

        val update = UpdateToVersion1.getInstance(context, dao)
        update.updateIfNeeded(db, helper.connectionSource, 0, 1)
        val seeded = dao.queryForAll()
        val gb = seeded.single { it.countryIso == "GB" }
        assertEquals(Channel.INTL, gb.channel)
        assertEquals("GBP", gb.currencyIso)
        assertEquals(Channel.AM, seeded.single { it.countryIso == "US" }.channel)

        // An upgrade from version 1 on must not seed the table a second time.
        update.updateIfNeeded(db, helper.connectionSource, 1, 5)
        assertEquals(seeded.size.toLong(), dao.countOf())
        helper.close()
    }
}
