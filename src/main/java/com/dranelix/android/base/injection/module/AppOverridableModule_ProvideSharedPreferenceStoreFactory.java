/*
 * Wraps Android SharedPreferences into SharedPreferenceStore through
 * AppOverridableModule.provideSharedPreferenceStore. get() takes the SharedPreferences from
 * sharedPreferencesProvider at call time and passes both to the static helper, which does the
 * module call and the null check. Its output type, SharedPreferenceStore, is the input type of the
 * KeyValueStore and setting factories.
 */
package com.dranelix.android.base.injection.module;

import android.content.SharedPreferences;

import com.dranelix.persistence.SharedPreferenceStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppOverridableModule_ProvideSharedPreferenceStoreFactory implements Factory<SharedPreferenceStore> {
    private final AppOverridableModule module;
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    public AppOverridableModule_ProvideSharedPreferenceStoreFactory(AppOverridableModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
        this.module = module;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    public static AppOverridableModule_ProvideSharedPreferenceStoreFactory create(AppOverridableModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
        return new AppOverridableModule_ProvideSharedPreferenceStoreFactory(module, sharedPreferencesProvider);
    }

    /**
     * A null from the module raises NullPointerException here instead of reaching injected code.
     */
    public static SharedPreferenceStore provideSharedPreferenceStore(AppOverridableModule instance, SharedPreferences sharedPreferences) {
        return Preconditions.checkNotNull(instance.provideSharedPreferenceStore(sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SharedPreferenceStore get() {
        return provideSharedPreferenceStore(module, sharedPreferencesProvider.get());
    }
}
