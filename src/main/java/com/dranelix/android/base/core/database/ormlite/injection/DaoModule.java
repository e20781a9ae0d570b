/*
 * Provides the three ORMLite DAOs as singletons, each constructed on the injected
 * ConnectionSource. A DAO constructor may throw SQLException, but these provider methods declare
 * no checked exceptions. So the exception is wrapped in a RuntimeException that keeps it as cause,
 * and it surfaces when the graph first needs that DAO.
 */
package com.dranelix.android.base.core.database.ormlite.injection;

import com.dranelix.persistence.database.ormlite.dao.CountryDao;
import com.dranelix.persistence.database.ormlite.dao.LocalBagTransactionDao;
import com.dranelix.persistence.database.ormlite.dao.LocalWishListTransactionDao;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the ORMLite DAOs over the app's connection source.
 */
@Module
public class DaoModule {

    /**
     * This singleton is also the instance the database helper receives lazily from OrmLiteModule.
     */
    @Provides
    @Singleton
    CountryDao provideCountryDao(ConnectionSource connectionSource) {
        try {
            return new CountryDao(connectionSource);
        } catch (SQLException e) {
            throw new RuntimeException("Unable to create the country DAO", e);
        }
    }

    @Provides
    @Singleton
    LocalBagTransactionDao provideBagTransactionDao(ConnectionSource connectionSource) {
        try {
            return new LocalBagTransactionDao(connectionSource);
        } catch (SQLException e) {
            throw new RuntimeException("Unable to create the bag transaction DAO", e);
        }
    }

    @Provides
    @Singleton
    LocalWishListTransactionDao provideWishListTransactionDao(ConnectionSource connectionSource) {
        try {
            return new LocalWishListTransactionDao(connectionSource);
        } catch (SQLException e) {
            throw new RuntimeException("Unable to create the wish list transaction DAO", e);
        }
    }
}
