/*
 * Database update step for version 1 that loads country data: the constructor builds a single
 * CountryLoader from the given CountryDao and the context's resources, and update runs every
 * loader in the list.
 */
package com.dranelix.android.base.core.database.update.init;

import android.content.Context;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.support.ConnectionSource;
import com.dranelix.persistence.database.ormlite.dao.CountryDao;
import com.dranelix.android.base.core.database.update.UpdateToVersionX;

import java.util.Collections;
import java.util.List;

/**
 * update database to version 1
 */
public class UpdateToVersion1 extends UpdateToVersionX {

    /**
     * The list is static, so each new instance replaces the list that all instances use.
     */
    private static List<DataLoader> loaders;

    public static UpdateToVersion1 getInstance(final Context context, final CountryDao countryDao) {
        return new UpdateToVersion1(context, countryDao);
    }

    public UpdateToVersion1(final Context context, final CountryDao countryDao) {
        super();

        Resources res = context.getResources();

        loaders = Collections.<DataLoader>singletonList(new CountryLoader(countryDao, res));
    }

    @Override
    protected void update(SQLiteDatabase database, ConnectionSource connectionSource) {

        // load data
        for (DataLoader loader: loaders) {
            // The SQLiteDatabase and ConnectionSource arguments are not used here; all loading
            // goes through the loader itself.
            loader.loadData();
        }

    }

}
