/*
 * Supplies the BaseUrlManager for the States client by calling
 * ApiObservableNewModule.provideStatesBaseUrlManager. That method takes no dependencies, so get()
 * needs only the module reference. Each get() asks the module again, and a null result is rejected
 * with a NullPointerException before it reaches the caller.
 */
package com.dranelix.android.base.core.rx.observable.injection;

import com.obrario.sdk.core.apicalls.factory.BaseUrlManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiObservableNewModule_ProvideStatesBaseUrlManagerFactory implements Factory<BaseUrlManager> {
    private final ApiObservableNewModule module;

    public ApiObservableNewModule_ProvideStatesBaseUrlManagerFactory(ApiObservableNewModule module) {
        this.module = module;
    }

    public static ApiObservableNewModule_ProvideStatesBaseUrlManagerFactory create(ApiObservableNewModule module) {
        return new ApiObservableNewModule_ProvideStatesBaseUrlManagerFactory(module);
    }

    public static BaseUrlManager provideStatesBaseUrlManager(ApiObservableNewModule instance) {
        return Preconditions.checkNotNull(instance.provideStatesBaseUrlManager(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public BaseUrlManager get() {
        return provideStatesBaseUrlManager(this.module);
    }
}
