/*
 * Supplies the AppDatabase by passing the application Context, marked by the ApplicationContext
 * qualifier above, into RoomModule's provides method. The DAO factories in this package consume an
 * AppDatabase from a provider of this type.
 */
package com.dranelix.android.base.injection;

import android.content.Context;

import com.dranelix.persistence.database.room.AppDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RoomModule_ProvideAppDatabase$feature_base_napReleaseFactory implements Factory<AppDatabase> {
  private final RoomModule module;

  private final Provider<Context> contextProvider;

  public RoomModule_ProvideAppDatabase$feature_base_napReleaseFactory(RoomModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  // Each call fetches the context and calls the module again. This class keeps no instance, so the
  // Singleton scope named above is not applied here.
  @Override
  public AppDatabase get() {
    return provideAppDatabase$feature_base_napRelease(module, contextProvider.get());
  }

  public static RoomModule_ProvideAppDatabase$feature_base_napReleaseFactory create(
      RoomModule module, Provider<Context> contextProvider) {
    return new RoomModule_ProvideAppDatabase$feature_base_napReleaseFactory(module, contextProvider);
  }

  // Throws a NullPointerException if the module returns null.
  public static AppDatabase provideAppDatabase$feature_base_napRelease(RoomModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppDatabase$feature_base_napRelease(context));
  }
}
