/*
 * Produces FacetsDialogViewModel objects from providers of the locale manager, user setting,
 * tracker and FacetsLiveData. get pulls one value from each provider, casts it and passes it to
 * newInstance, which calls the view model constructor. Because the FacetsLiveData provider is
 * asked on every get, each view model gets whatever that provider returns.
 */
package com.dranelix.android.base.ui.viewmodel.dialog.facet;

import com.dranelix.analytics.TrackerFacade;
import com.dranelix.android.base.ui.livedata.products.FacetsLiveData;
import com.dranelix.domain.LocaleManager;
import com.dranelix.persistence.settings.UserAppSetting;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FacetsDialogViewModel_Factory implements Factory<FacetsDialogViewModel> {
    private final Provider<Object> localeManagerProvider;

    private final Provider<Object> userAppSettingProvider;

    private final Provider<Object> appTrackerProvider;

    /**
     * Supplies the FacetsLiveData passed last to the view model constructor.
     */
    private final Provider<Object> facetsLiveDataProvider;

    public FacetsDialogViewModel_Factory(Provider<Object> localeManagerProvider,
        Provider<Object> userAppSettingProvider, Provider<Object> appTrackerProvider,
        Provider<Object> facetsLiveDataProvider) {
        this.localeManagerProvider = localeManagerProvider;
        this.userAppSettingProvider = userAppSettingProvider;
        this.appTrackerProvider = appTrackerProvider;
        this.facetsLiveDataProvider = facetsLiveDataProvider;
    }

    public static FacetsDialogViewModel_Factory create(Provider<Object> localeManagerProvider,
            Provider<Object> userAppSettingProvider, Provider<Object> appTrackerProvider,
            Provider<Object> facetsLiveDataProvider) {
        return new FacetsDialogViewModel_Factory(localeManagerProvider, userAppSettingProvider, appTrackerProvider, facetsLiveDataProvider);
    }

    /**
     * Constructs the view model directly from existing values.
     */
    public static FacetsDialogViewModel newInstance(LocaleManager localeManager,
            UserAppSetting userAppSetting, TrackerFacade appTracker, FacetsLiveData facetsLiveData) {
        return new FacetsDialogViewModel(localeManager, userAppSetting, appTracker, facetsLiveData);
    }

    /**
     * Four casts run in constructor order; a mistyped value throws ClassCastException and no view
     * model is created.
     */
    @Override
    public FacetsDialogViewModel get() {
        return newInstance((LocaleManager) localeManagerProvider.get(), (UserAppSetting) userAppSettingProvider.get(), (TrackerFacade) appTrackerProvider.get(), (FacetsLiveData) facetsLiveDataProvider.get());
    }
}
