/*
 * Supplies the rx Observable<String> that the module derives from a SharedPreferenceStore. get()
 * fetches the store and passes it on. The static method delegates to the module and rejects a null
 * result.
 */
package com.dranelix.android.base.injection.module;

import com.dranelix.persistence.SharedPreferenceStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Observable;

/**
 * Produces the module's Observable<String> from the shared preference store. The store is read on each
 * get(), and this factory holds no result between calls.
 */
public final class AppOverridableModule_ProvideSharedPreferenceChangeObservableFactory implements Factory<Observable<String>> {
  private final AppOverridableModule module;

  /**
   * Read only inside get(), so building the factory never asks for the store.
   */
  private final Provider<SharedPreferenceStore> storeProvider;

  public AppOverridableModule_ProvideSharedPreferenceChangeObservableFactory(
      AppOverridableModule module, Provider<SharedPreferenceStore> storeProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
  }

  @Override
  public Observable<String> get() {
    // Each call hands the module the store the provider returns at that moment, so a different
    // store instance gives a separately derived Observable.
    return provideSharedPreferenceChangeObservable(module, storeProvider.get());
  }

  public static AppOverridableModule_ProvideSharedPreferenceChangeObservableFactory create(
      AppOverridableModule module, Provider<SharedPreferenceStore> storeProvider) {
    return new AppOverridableModule_ProvideSharedPreferenceChangeObservableFactory(module, storeProvider);
  }

  public static Observable<String> provideSharedPreferenceChangeObservable(AppOverridableModule instance,
      SharedPreferenceStore store) {
    // A null Observable from the module ends in NullPointerException here, so subscribers never
    // receive a null stream.
    return Preconditions.checkNotNull(instance.provideSharedPreferenceChangeObservable(store), "Cannot return null from a non-@Nullable @Provides method");
  }
}
