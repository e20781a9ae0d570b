/*
 * Declares the Room database: the six listed entity classes become its tables, and each abstract
 * accessor returns a DAO whose implementation Room generates. The converters class is registered
 * once for the whole database, so every map, list, promotion or capture-group column of any entity
 * goes through it. A change to an entity's columns needs the version raised, because Room checks
 * the stored schema against it; with exportSchema off, no schema file is written at build time.
 */
package com.dranelix.persistence.database.room;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.dranelix.persistence.database.room.converter.Converters;
import com.dranelix.persistence.database.room.dao.AddressValidationDao;
import com.dranelix.persistence.database.room.dao.CountryDao;
import com.dranelix.persistence.database.room.dao.CurrencyRateDao;
import com.dranelix.persistence.database.room.dao.DesignerDao;
import com.dranelix.persistence.database.room.dao.LegacyCountriesDao;
import com.dranelix.persistence.database.room.dao.SearchDao;
import com.dranelix.persistence.database.room.dao.SupportedPaymentsDao;
import com.dranelix.persistence.database.room.dao.UrlSchemeDao;
import com.dranelix.persistence.database.room.entity.CountryEntity;
import com.dranelix.persistence.database.room.entity.CurrencyRate;
import com.dranelix.persistence.database.room.entity.Designer;
import com.dranelix.persistence.database.room.entity.LegacyCountriesEntity;
import com.dranelix.persistence.database.room.entity.Search;
import com.dranelix.persistence.database.room.entity.UrlScheme;

/**
 * The app's Room database (designers, countries, exchange rates, recent searches, url schemes and
 * the legacy countries). It takes over the file of the older database, which stopped at version 6.
 */
@Database(entities = {Designer.class, CountryEntity.class, CurrencyRate.class, Search.class, UrlScheme.class,
        LegacyCountriesEntity.class}, version = 7, exportSchema = false)
@TypeConverters(Converters.class)
public abstract class AppDatabase extends RoomDatabase {

    // Room generates this accessor and every other one below; callers get DAOs from the database
    // instance rather than constructing them.
    public abstract DesignerDao designerDao();

    public abstract CountryDao countryDao();

    public abstract CurrencyRateDao currencyRateDao();

    public abstract SearchDao searchDao();

    public abstract SupportedPaymentsDao supportedPaymentsDao();

    public abstract UrlSchemeDao urlSchemeDao();

    public abstract AddressValidationDao addressValidationDao();

    // Serves the legacy_countries table, whose rows are read back as LegacyCountryEntityModel
    // rather than as the entity class.
    public abstract LegacyCountriesDao legacyCountriesDao();
}
