/*
 * Builds a SharedPreferenceStore for Dagger from a SharedPreferences provider and a GsonSerialiser
 * provider. create wraps the two providers, and get resolves both and passes them to newInstance,
 * which calls the store's constructor.
 */
package com.dranelix.data.persistence;

import android.content.SharedPreferences;

import com.dranelix.common.utils.GsonSerialiser;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class SharedPreferenceStore_Factory implements Factory<SharedPreferenceStore> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<GsonSerialiser> gsonSerializerProvider;

  private SharedPreferenceStore_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<GsonSerialiser> gsonSerializerProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonSerializerProvider = gsonSerializerProvider;
  }

  @Override
  public SharedPreferenceStore get() {
    // Both dependencies are resolved on every get, preferences first and then the serialiser.
    return newInstance(sharedPreferencesProvider.get(), gsonSerializerProvider.get());
  }

  public static SharedPreferenceStore_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<GsonSerialiser> gsonSerializerProvider) {
    return new SharedPreferenceStore_Factory(sharedPreferencesProvider, gsonSerializerProvider);
  }

  /**
   * Static, so the store can be built directly from ready values without a factory or providers;
   * no null checks are applied here.
   */
  public static SharedPreferenceStore newInstance(SharedPreferences sharedPreferences,
      GsonSerialiser gsonSerializer) {
    return new SharedPreferenceStore(sharedPreferences, gsonSerializer);
  }
}
