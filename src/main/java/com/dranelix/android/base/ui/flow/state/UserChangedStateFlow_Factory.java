/*
 * Supplies UserChangedStateFlow objects to Dagger. get() asks the stored Providers for the
 * preference Observable and the UserAppSetting, then passes them on to newInstance. create wraps
 * Providers in a factory, and newInstance builds a flow from values that are already at hand.
 */
package com.dranelix.android.base.ui.flow.state;

import com.dranelix.persistence.settings.UserAppSetting;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Observable;

public final class UserChangedStateFlow_Factory implements Factory<UserChangedStateFlow> {
    private final Provider<Observable<String>> preferenceObservableProvider;

    private final Provider<UserAppSetting> userAppSettingProvider;

    public UserChangedStateFlow_Factory(
            Provider<Observable<String>> preferenceObservableProvider,
            Provider<UserAppSetting> userAppSettingProvider) {
        this.preferenceObservableProvider = preferenceObservableProvider;
        this.userAppSettingProvider = userAppSettingProvider;
    }

    @Override
    public UserChangedStateFlow get() {
        // Each call asks both Providers again and constructs a new flow, so callers never share
        // one flow through this method.
        return newInstance(preferenceObservableProvider.get(), userAppSettingProvider.get());
    }

    public static UserChangedStateFlow_Factory create(
            Provider<Observable<String>> preferenceObservableProvider,
            Provider<UserAppSetting> userAppSettingProvider) {
        return new UserChangedStateFlow_Factory(preferenceObservableProvider, userAppSettingProvider);
    }

    /**
     * Constructs the flow directly, with the Observable first and the setting second, as
     * UserChangedStateFlow's constructor takes them.
     */
    public static UserChangedStateFlow newInstance(Observable<String> preferenceObservable,
            UserAppSetting userAppSetting) {
        return new UserChangedStateFlow(preferenceObservable, userAppSetting);
    }
}
