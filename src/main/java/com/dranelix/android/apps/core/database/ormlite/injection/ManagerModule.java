/*
 * Declares a Dagger module that supplies three managers, each marked @Singleton so that a
 * component carrying that scope builds it once and reuses it. Each provider method only forwards
 * its injected arguments, in declaration order, to the manager's constructor. Dagger resolves
 * those arguments from other bindings before calling in.
 */
package com.dranelix.android.apps.core.database.ormlite.injection;

import com.dranelix.android.apps.core.database.manager.AppContextManager;
import com.dranelix.android.apps.core.database.manager.CountryManager;
import com.dranelix.android.apps.core.database.manager.ItemSyncManager;
import com.dranelix.android.apps.core.database.ormlite.dao.CountryDao;
import com.dranelix.android.apps.core.database.ormlite.dao.LocalBagTransactionDao;
import com.dranelix.android.apps.core.database.ormlite.dao.LocalWishListTransactionDao;
import com.dranelix.android.apps.core.persistence.AppSessionStore;
import com.dranelix.android.apps.core.persistence.SharedPreferenceStore;
import com.dranelix.android.apps.core.persistence.legacy.SessionManager;
import com.dranelix.android.apps.core.persistence.settings.BagCountAppSetting;
import com.dranelix.android.apps.core.persistence.settings.BagLastSyncedAppSetting;
import com.dranelix.android.apps.core.persistence.settings.BagTotalPriceAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.android.apps.core.rx.observable.api.LoginNewObservables;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class ManagerModule {

    @Provides
    @Singleton
    ItemSyncManager provideBagSyncManager(LocalBagTransactionDao bagTransactionDao, LocalWishListTransactionDao wishListTransactionDao, BagCountAppSetting bagCountAppSetting, BagTotalPriceAppSetting bagTotalPriceAppSetting, BagLastSyncedAppSetting bagLastSyncedAppSetting,CountryOldAppSetting countryOldAppSetting) {
        return new ItemSyncManager(bagTransactionDao, wishListTransactionDao, bagCountAppSetting, bagTotalPriceAppSetting, bagLastSyncedAppSetting,countryOldAppSetting);
    }

    @Provides
    @Singleton
    CountryManager provideCountryManager(CountryDao countryDao) {
        return new CountryManager(countryDao);
    }

    @Provides
    @Singleton
    AppContextManager provideAppContextManager(SessionManager sessionManager, AppSessionStore appSessionStore, SharedPreferenceStore sharedPreferenceStore, LoginNewObservables legacyLoginObservables) {
        return new AppContextManager(sessionManager, appSessionStore, sharedPreferenceStore, legacyLoginObservables);
    }

}
