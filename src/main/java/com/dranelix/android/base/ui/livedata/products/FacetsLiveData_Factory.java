/*
 * Builds FacetsLiveData objects from three providers: the session store, a product summaries
 * request factory and the tracker. get reads each provider, casts it to the constructor parameter
 * type and hands the values to newInstance.
 */
package com.dranelix.android.base.ui.livedata.products;

import com.dranelix.analytics.TrackerFacade;
import com.dranelix.persistence.session.AppSessionStore;
import com.obrario.wcs.product.summaries.GetProductSummariesFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FacetsLiveData_Factory implements Factory<FacetsLiveData> {
    private final Provider<Object> appSessionStoreProvider;

    /**
     * Supplies the GetProductSummariesFactory that the constructor receives as its data source.
     */
    private final Provider<Object> dataProvider;

    private final Provider<Object> appTrackerProvider;

    public FacetsLiveData_Factory(Provider<Object> appSessionStoreProvider,
        Provider<Object> dataProvider, Provider<Object> appTrackerProvider) {
        this.appSessionStoreProvider = appSessionStoreProvider;
        this.dataProvider = dataProvider;
        this.appTrackerProvider = appTrackerProvider;
    }

    public static FacetsLiveData_Factory create(Provider<Object> appSessionStoreProvider,
            Provider<Object> dataProvider, Provider<Object> appTrackerProvider) {
        return new FacetsLiveData_Factory(appSessionStoreProvider, dataProvider, appTrackerProvider);
    }

    /**
     * Lets callers construct FacetsLiveData directly from ready values, skipping the providers.
     */
    public static FacetsLiveData newInstance(AppSessionStore appSessionStore,
            GetProductSummariesFactory dataProvider, TrackerFacade appTracker) {
        return new FacetsLiveData(appSessionStore, dataProvider, appTracker);
    }

    /**
     * Every call builds a new FacetsLiveData and reads each provider again; nothing is cached
     * here.
     */
    @Override
    public FacetsLiveData get() {
        return newInstance((AppSessionStore) appSessionStoreProvider.get(), (GetProductSummariesFactory) dataProvider.get(), (TrackerFacade) appTrackerProvider.get());
    }
}
