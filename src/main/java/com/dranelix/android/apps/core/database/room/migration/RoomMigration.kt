/*
 * Schema steps Room runs when the on-disk database is older than the current version. Each object
 * covers one version hop using raw SQL, so the tables it leaves must match the entities, or Room's
 * schema check fails on open.
 */
package com.dranelix.android.apps.core.database.room.migration

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.room.migration.Migration

/**
 * Database migrations
 *
 */
object RoomMigration {
    /**
     * Rebuilds designers through a temporary table so that the isVisible column is replaced by
     * status.
     */
    val MIGRATION_1_2 = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            val status_visible = 0
            val status_invisible = 2

            database.execSQL("CREATE TABLE designers_new (id INTEGER NOT NULL, " +
                    "label TEXT NOT NULL, isVisible INTEGER NOT NULL, status INTEGER NOT NULL, " +
                    "urlKeyword TEXT NOT NULL, PRIMARY KEY (id))")
            // Rows are copied in with status 0 as a placeholder. The UPDATEs then map isVisible 1
            // to status 0 and isVisible 0 to status 2, and any other isVisible value keeps 0.
            database.execSQL("INSERT INTO designers_new (id, label, isVisible, status, urlKeyword) " +
                    "SELECT id, label, isVisible, 0, urlKeyword FROM designers")

            database.execSQL("UPDATE designers_new SET status=$status_visible WHERE isVisible=1")
            database.execSQL("UPDATE designers_new SET status=$status_invisible WHERE isVisible=0")
            // The old table is dropped, then recreated without isVisible and refilled before
            // designers_new is dropped. Doing the drops earlier would lose the rows.
            database.execSQL("DROP TABLE designers");
            database.execSQL("CREATE TABLE designers (id INTEGER NOT NULL, label TEXT NOT NULL, status INTEGER NOT NULL, urlKeyword TEXT NOT NULL, PRIMARY KEY (id))");
            database.execSQL("INSERT INTO designers (id, label, status, urlKeyword) " +
                    "SELECT id, label, status, urlKeyword FROM designers_new")
            database.execSQL("DROP TABLE designers_new");
        }
    }

    val MIGRATION_2_3 = object : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // All cached rates rows are lost here, and version 5 recreates the table empty.
            database.execSQL("DROP TABLE rates")
        }
    }

    /**
     * Existing countries rows get NULL in the new languages column.
     */
    val MIGRATION_3_4 = object : Migration(3, 4) {
        override fun migrate(database: SupportSQLiteDatabase) {
            /* Add languages column to countries table. */
            database.execSQL("ALTER TABLE countries ADD COLUMN languages TEXT")

            /* Add languages table. */
            database.execSQL("CREATE TABLE IF NOT EXISTS `languages` (`languageId` INTEGER NOT NULL, `iso` TEXT NOT NULL, `name` TEXT NOT NULL, `languageCountry` TEXT NOT NULL, `locale` TEXT NOT NULL, PRIMARY KEY(`languageId`))")
        }
    }

    val MIGRATION_4_5 = object : Migration(4, 5) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `rates` (`currencyIso` TEXT NOT NULL, `rate` REAL NOT NULL, PRIMARY KEY(`currencyIso`))")
        }
    }

    val MIGRATION_5_6 = object : Migration(5, 6) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Existing rows need a value for the NOT NULL column, so they get returnWindow 0.
            database.execSQL("ALTER TABLE countries ADD COLUMN returnWindow INTEGER NOT NULL DEFAULT 0")
        }
    }
}
