/*
 * Declares the Room database over four entity tables (designers, countries, languages and currency
 * rates) at schema version 6, with Converters applied to entity fields. It exposes one abstract
 * accessor per DAO, which the concrete subclass implements.
 */
package com.dranelix.android.apps.core.database.room;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.dranelix.android.apps.core.database.room.converter.Converters;
import com.dranelix.android.apps.core.database.room.dao.CountryDao;
import com.dranelix.android.apps.core.database.room.dao.CurrencyRateDao;
import com.dranelix.android.apps.core.database.room.dao.DesignerDao;
import com.dranelix.android.apps.core.database.room.dao.LanguageDao;
import com.dranelix.android.apps.core.database.room.entity.Country;
import com.dranelix.android.apps.core.database.room.entity.CurrencyRate;
import com.dranelix.android.apps.core.database.room.entity.Designer;
import com.dranelix.android.apps.core.database.room.entity.Language;

/**
 * Database used with room ORM
 */
@Database(entities = {Designer.class, Country.class, Language.class, CurrencyRate.class}, version = 6)
@TypeConverters(Converters.class)
public abstract class AppDatabase extends RoomDatabase {

    // Database file name offered to whoever builds this database.
    public static final String DATABASE_NAME = "nap-room-db";

    // Each accessor returns the DAO for one entity table; the subclass creates it on first call
    // and returns that same instance afterwards.
    public abstract DesignerDao designerDao();

    public abstract CountryDao countryDao();

    public abstract LanguageDao languageDao();

    public abstract CurrencyRateDao currencyRateDao();
}
