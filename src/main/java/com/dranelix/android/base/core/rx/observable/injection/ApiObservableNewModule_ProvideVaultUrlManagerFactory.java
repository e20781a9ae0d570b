package com.dranelix.android.base.core.rx.observable.injection;

import com.dranelix.persistence.settings.EnvironmentAppSetting;
import com.obrario.sdk.core.apicalls.factory.BaseUrlManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the vault BaseUrlManager. Each get() fetches the EnvironmentAppSetting afresh
 * and hands it to the module method; nothing is cached here.
 */
public final class ApiObservableNewModule_ProvideVaultUrlManagerFactory implements Factory<BaseUrlManager> {
    private final ApiObservableNewModule module;

    private final Provider<EnvironmentAppSetting> environmentAppSettingProvider;

    public ApiObservableNewModule_ProvideVaultUrlManagerFactory(ApiObservableNewModule module,
            Provider<EnvironmentAppSetting> environmentAppSettingProvider) {
        this.module = module;
        this.environmentAppSettingProvider = environmentAppSettingProvider;
    }

    public static ApiObservableNewModule_ProvideVaultUrlManagerFactory create(ApiObservableNewModule module,
            Provider<EnvironmentAppSetting> environmentAppSettingProvider) {
        return new ApiObservableNewModule_ProvideVaultUrlManagerFactory(module, environmentAppSettingProvider);
    }

    /**
     * A null from the module method throws NullPointerException with the message below rather than
     * reaching consumers.
     */
    public static BaseUrlManager provideVaultUrlManager(ApiObservableNewModule instance,
            EnvironmentAppSetting environmentAppSetting) {
        return Preconditions.checkNotNull(instance.provideVaultUrlManager(environmentAppSetting),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public BaseUrlManager get() {
        return provideVaultUrlManager(this.module, this.environmentAppSettingProvider.get());
    }
}
