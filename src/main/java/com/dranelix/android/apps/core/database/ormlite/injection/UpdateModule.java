/*
 * Declares how the three database update steps are built for injection. The version-1 step takes
 * the application-qualified Context and a CountryDao, and the other two steps take nothing. The
 * module is marked incomplete and library, so Context and CountryDao must come from other modules.
 */
package com.dranelix.android.apps.core.database.ormlite.injection;

import android.content.Context;

import com.dranelix.android.apps.core.database.ormlite.dao.CountryDao;
import com.dranelix.android.apps.core.database.update.UpdateToVersion2;
import com.dranelix.android.apps.core.database.update.UpdateToVersion3;
import com.dranelix.android.apps.core.database.update.init.UpdateToVersion1;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

/**
 * This class provides all the update dependencies.
 */
@Module(complete = false, library = true)
public class UpdateModule {


    @Provides
    UpdateToVersion1 provideUpdateToVersion1(@Named("application") Context context, CountryDao countryDao) {
        return new UpdateToVersion1(context, countryDao);
    }

    @Provides
    UpdateToVersion2 provideUpdateToVersion2() {
        return new UpdateToVersion2();
    }

    @Provides
    UpdateToVersion3 provideUpdateToVersion3() {
        return new UpdateToVersion3();
    }


}
