package com.dranelix.android.base.core.database.ormlite.injection;

import android.content.Context;

import com.dranelix.android.base.core.database.DatabaseHelper;
import com.dranelix.persistence.database.ormlite.dao.CountryDao;
import com.j256.ormlite.support.ConnectionSource;

import javax.inject.Named;
import javax.inject.Singleton;

import dagger.Lazy;
import dagger.Module;
import dagger.Provides;

/**
 * The ORMLite database: its helper and the connection source the DAOs work on.
 */
@Module
public class OrmLiteModule {

    /** CountryDao needs the connection source, which needs this helper: the DAO is taken lazily. */
    @Provides
    @Singleton
    public DatabaseHelper provideDatabaseHelper(Context context, @Named("databaseName") String databaseName,
            @Named("databaseVersion") int databaseVersion, Lazy<CountryDao> countryDao) {
        return new DatabaseHelper(context, databaseName, databaseVersion, countryDao);
    }

    @Provides
    @Singleton
    public ConnectionSource provideConnectionSource(DatabaseHelper databaseHelper) {
        return databaseHelper.getConnectionSource();
    }
}
