/*
 * Adapts provideUrlFilterUtils to Factory<UrlFilterUtils>. Each get() asks the LadObservables
 * Provider for a value, which may build a new LAD observables graph, passes it to the module, and
 * rejects a null result.
 */
package com.dranelix.android.base.core.rx.observable.injection.legacy;

import com.dranelix.android.base.core.rx.observable.api.LadObservables;
import com.dranelix.android.base.utils.UrlFilterUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiObservableOldModule_ProvideUrlFilterUtilsFactory implements Factory<UrlFilterUtils> {
    private final ApiObservableOldModule module;

    private final Provider<LadObservables> ladObservablesProvider;

    public ApiObservableOldModule_ProvideUrlFilterUtilsFactory(
            ApiObservableOldModule module,
            Provider<LadObservables> ladObservablesProvider) {
        this.module = module;
        this.ladObservablesProvider = ladObservablesProvider;
    }

    /**
     * Creates a new UrlFilterUtils on each call, since neither this factory nor the unscoped
     * module method keeps an instance.
     */
    @Override
    public UrlFilterUtils get() {
        return provideUrlFilterUtils(
                module,
                ladObservablesProvider.get());
    }

    /**
     * checkNotNull raises a NullPointerException with the message if the module returns null, and
     * otherwise returns the instance as is.
     */
    public static UrlFilterUtils provideUrlFilterUtils(
            ApiObservableOldModule instance,
            LadObservables ladObservables) {
        return Preconditions.checkNotNull(
                instance.provideUrlFilterUtils(ladObservables), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ApiObservableOldModule_ProvideUrlFilterUtilsFactory create(
            ApiObservableOldModule module,
            Provider<LadObservables> ladObservablesProvider) {
        return new ApiObservableOldModule_ProvideUrlFilterUtilsFactory(module, ladObservablesProvider);
    }
}
