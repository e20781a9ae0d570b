/*
 * Runs CountryManager over a CountryDao backed by a fresh in-memory SQLite database for each test,
 * so rows never carry over between tests. setUp creates the CountryLegacy table before the DAO and
 * manager are built. tearDown closes the connection source before the database it wraps. Rows are
 * inserted directly through the DAO with store, without going through the manager.
 */
package com.dranelix.android.base.core.database.manager

import android.database.sqlite.SQLiteDatabase
import com.dranelix.api.client.core.env.Channel
import com.dranelix.persistence.database.ormlite.dao.CountryDao
import com.dranelix.persistence.database.ormlite.pojo.CountryLegacy
import com.j256.ormlite.android.AndroidConnectionSource
import com.j256.ormlite.table.TableUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** CountryManager's queries through the real ORMLite DAO on an in-memory SQLite database. */
@RunWith(RobolectricTestRunner::class)
class CountryManagerTest {

    private lateinit var database: SQLiteDatabase
    private lateinit var connectionSource: AndroidConnectionSource
    private lateinit var countryDao: CountryDao
    private lateinit var manager: CountryManager

    @Before
    fun setUp() {
        // A null path opens an in-memory database that is gone once closed.
        database = SQLiteDatabase.create(null)
        connectionSource = AndroidConnectionSource(database)
        // The table has to exist before any query runs. The second test drops it to make later
        // queries fail.
        TableUtils.createTable(connectionSource, CountryLegacy::class.java)
        countryDao = CountryDao(connectionSource)
        manager = CountryManager(countryDao)
    }

    @After
    fun tearDown() {
        connectionSource.close()
        database.close()
    }

    private fun store(iso: String, channel: Channel, currency: String) {
        // Only the ISO code, channel and currency are set on each row.
        countryDao.create(CountryLegacy().apply {
            countryIso = iso
            this.channel = channel
            currencyIso = currency
        })
    }

    @Test
    fun storedCountriesAreFoundByIsoListedAndCounted() {
        store("GB", Channel.INTL, "GBP")
        store("US", Channel.AM, "USD")

        val us = manager.findStoredCountry("US")!!
        assertEquals(Channel.AM, us.channel)
        assertEquals("USD", us.currencyIso)
        assertNull(manager.findStoredCountry("FR"))
        // The ISO codes are sorted because the query's row order is not what is being asserted.
        assertEquals(listOf("GB", "US"), manager.countries.map { it.countryIso }.sorted())
        // countyTableSize is the row count: 2 for the two stored rows.
        assertEquals(2, manager.countyTableSize)
    }

    @Test
    fun failedQueriesFallBackToNullEmptyAndMinusOne() {
        store("GB", Channel.INTL, "GBP")
        // With the table dropped (false: ORMLite does not ignore errors), every later query fails.
        // That shows each fallback: null for a lookup, an empty list, and -1 for the size.
        TableUtils.dropTable<CountryLegacy, Int>(connectionSource, CountryLegacy::class.java, false)

        assertNull(manager.findStoredCountry("GB"))
        assertTrue(manager.countries.isEmpty())
        assertEquals(-1, manager.countyTableSize)
    }
}
