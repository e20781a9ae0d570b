/*
 * Dagger module that builds three manager objects from persistence objects, each by a plain
 * constructor call with the injected arguments. None of the methods carries a scope annotation, so
 * Dagger calls them on each request and every consumer gets its own manager instance.
 */
package com.dranelix.android.base.core.database.ormlite.injection;

import com.dranelix.android.base.core.database.manager.CountryManager;
import com.dranelix.android.base.core.database.manager.ItemSyncManager;
import com.dranelix.android.base.core.persistence.AppContextManager;
import com.dranelix.android.base.core.rx.observable.api.LoginNewObservables;
import com.dranelix.persistence.SharedPreferenceStore;
import com.dranelix.persistence.database.ormlite.dao.CountryDao;
import com.dranelix.persistence.database.ormlite.dao.LocalBagTransactionDao;
import com.dranelix.persistence.database.ormlite.dao.LocalWishListTransactionDao;
import com.dranelix.android.base.core.persistence.legacy.SessionManager;
import com.dranelix.persistence.session.AppSessionStore;
import com.dranelix.persistence.settings.BagCountAppSetting;
import com.dranelix.persistence.settings.BagLastSyncedAppSetting;
import com.dranelix.persistence.settings.BagTotalPriceAppSetting;
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;

import dagger.Provides;

@dagger.Module
public class ManagerModule {

    /**
     * Needs a LoginNewObservables binding as well as the three stores, so a component that
     * installs this module must supply all four.
     */
    @Provides
    AppContextManager provideAppContextManager(SessionManager sessionManager, AppSessionStore sessionStore, SharedPreferenceStore sharedPreferenceStore, LoginNewObservables loginObservables) {
        return new AppContextManager(sessionManager, sessionStore, sharedPreferenceStore, loginObservables);
    }

    /**
     * Returns ItemSyncManager despite its name. Its six arguments must stay in the constructor's
     * order, which is the same order ItemSyncManager_Factory.newInstance uses.
     */
    @Provides
    ItemSyncManager provideBagSyncManager(LocalBagTransactionDao bagTransactionDao, LocalWishListTransactionDao wishListTransactionDao, BagCountAppSetting bagCountAppSetting, BagTotalPriceAppSetting bagTotalPriceAppSetting, BagLastSyncedAppSetting bagLastSyncedAppSetting, CountryOldAppSetting countryOldAppSetting) {
        return new ItemSyncManager(bagTransactionDao, wishListTransactionDao, bagCountAppSetting, bagTotalPriceAppSetting, bagLastSyncedAppSetting, countryOldAppSetting);
    }

    /**
     * The only dependency is the country DAO, which DaoModule builds from the ConnectionSource
     * binding.
     */
    @Provides
    CountryManager provideCountryManager(CountryDao countryDao) {
        return new CountryManager(countryDao);
    }

}
