/*
 * Dagger module that opens a single Room database and hands out its DAOs. Every provider is
 * @Singleton, so the database is built once per component, and each DAO request first resolves
 * provideAppDatabase.
 */
package com.dranelix.android.apps.core.database.room.injection

import androidx.room.Room

import com.dranelix.android.apps.NapApplication
import com.dranelix.android.apps.core.database.room.AppDatabase
import com.dranelix.android.apps.core.database.room.dao.CountryDao
import com.dranelix.android.apps.core.database.room.dao.CurrencyRateDao
import com.dranelix.android.apps.core.database.room.dao.DesignerDao
import com.dranelix.android.apps.core.database.room.dao.LanguageDao
import com.dranelix.android.apps.core.database.room.migration.RoomMigration

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class RoomModule {

    @Provides
    @Singleton
    internal fun provideAppDatabase(application: NapApplication): AppDatabase {
        // Opens the file nap-room-db. The listed migrations chain versions 1 through 6, so an
        // older install steps forward one version at a time. A version gap with no matching
        // migration makes Room fail on open, because no destructive fallback is set.
        return Room.databaseBuilder(application, AppDatabase::class.java, "nap-room-db")
            .addMigrations(
                RoomMigration.MIGRATION_1_2,
                RoomMigration.MIGRATION_2_3,
                RoomMigration.MIGRATION_3_4,
                RoomMigration.MIGRATION_4_5,
                RoomMigration.MIGRATION_5_6
            )
            .build()
    }

    /**
     * Each DAO provider only forwards to the accessor on the shared AppDatabase instance.
     */
    @Provides
    @Singleton
    internal fun provideDesignerDao(database: AppDatabase): DesignerDao {
        return database.designerDao()
    }

    @Provides
    @Singleton
    internal fun provideCountryDao(database: AppDatabase): CountryDao {
        return database.countryDao()
    }

    @Provides
    @Singleton
    internal fun provideCurrencyRateDao(database: AppDatabase): CurrencyRateDao {
        return database.currencyRateDao()
    }

    @Provides
    @Singleton
    internal fun provideLanguageDao(database: AppDatabase): LanguageDao {
        return database.languageDao()
    }
}
