/*
 * Builds two Room databases, one for app data and one for analytics, each a singleton under its
 * own file name, and hands out the app database's DAOs for injection. Every DAO provider takes
 * AppDatabase as its parameter, so the first request for any DAO makes Dagger build that database
 * first. Room's build() does not open the file itself; the file is opened on the first query
 * through a DAO.
 */
package com.dranelix.android.base.injection

import android.content.Context
import androidx.room.Room
import com.dranelix.persistence.database.room.AppDatabase
import com.dranelix.persistence.database.room.dao.AddressValidationDao
import com.dranelix.persistence.database.room.dao.CountryDao
import com.dranelix.persistence.database.room.dao.CurrencyRateDao
import com.dranelix.persistence.database.room.dao.DesignerDao
import com.dranelix.persistence.database.room.dao.LegacyCountriesDao
import com.dranelix.persistence.database.room.dao.SearchDao
import com.dranelix.persistence.database.room.dao.SupportedPaymentsDao
import com.dranelix.persistence.database.room.dao.UrlSchemeDao
import com.dranelix.room.AnalyticsDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

/**
 * The Room databases and their DAOs. Each DAO is taken from the single AppDatabase, so all of them
 * work on the same database file. The JVM names are the ones the committed factories call.
 */
@Module
class RoomModule {

    /**
     * Asks for the context under Hilt's application qualifier, so the graph that installs this
     * module must bind a Context with that qualifier.
     */
    @Provides
    @Singleton
    @JvmName("provideAppDatabase\$feature_base_napRelease")
    internal fun provideAppDatabase(@ApplicationContext context: Context): AppDatabase =
        Room.databaseBuilder(context, AppDatabase::class.java, APP_DATABASE_NAME).build()

    /**
     * Unlike the app database, this asks for the plain unqualified Context, so the graph needs
     * that binding too; the analytics database shares no DAO or file with AppDatabase.
     */
    @Provides
    @Singleton
    @JvmName("provideAnalyticsDatabase\$feature_base_napRelease")
    internal fun provideAnalyticsDatabase(context: Context): AnalyticsDatabase =
        Room.databaseBuilder(context, AnalyticsDatabase::class.java, ANALYTICS_DATABASE_NAME).build()

    /**
     * Each DAO is scoped like the database, so its getter on AppDatabase runs once and every
     * injection site shares the result.
     */
    @Provides
    @Singleton
    @JvmName("provideDesignerDao\$feature_base_napRelease")
    internal fun provideDesignerDao(database: AppDatabase): DesignerDao = database.designerDao()

    @Provides
    @Singleton
    @JvmName("provideCountryDao\$feature_base_napRelease")
    internal fun provideCountryDao(database: AppDatabase): CountryDao = database.countryDao()

    @Provides
    @Singleton
    @JvmName("provideCurrencyRateDao\$feature_base_napRelease")
    internal fun provideCurrencyRateDao(database: AppDatabase): CurrencyRateDao = database.currencyRateDao()

    @Provides
    @Singleton
    @JvmName("provideSearchDao\$feature_base_napRelease")
    internal fun provideSearchDao(database: AppDatabase): SearchDao = database.searchDao()

    @Provides
    @Singleton
    @JvmName("provideSupportedPaymentsDao\$feature_base_napRelease")
    internal fun provideSupportedPaymentsDao(database: AppDatabase): SupportedPaymentsDao =
        database.supportedPaymentsDao()

    @Provides
    @Singleton
    @JvmName("provideUrlSchemeDao\$feature_base_napRelease")
    internal fun provideUrlSchemeDao(database: AppDatabase): UrlSchemeDao = database.urlSchemeDao()

    @Provides
    @Singleton
    @JvmName("provideAddressValidationDao\$feature_base_napRelease")
    internal fun provideAddressValidationDao(database: AppDatabase): AddressValidationDao =
        database.addressValidationDao()

    /**
     * Not scoped, so every injection site triggers a fresh call to legacyCountriesDao(); the
     * AppDatabase behind it is still the one singleton.
     */
    @Provides
    @JvmName("provideLegacyCountriesDao\$feature_base_napRelease")
    internal fun provideLegacyCountriesDao(database: AppDatabase): LegacyCountriesDao =
        database.legacyCountriesDao()

    /**
     * Room names the database files after these constants; changing one makes Room open a new,
     * empty file and leave the old file's data behind.
     */
    private companion object {
        const val APP_DATABASE_NAME = "nap-room-db"
        const val ANALYTICS_DATABASE_NAME = "nap-analytics-db"
    }
}
