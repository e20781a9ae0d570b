/*
 * Supplies a BaseUrlManager by passing an Android Context to the module's shared instance and
 * null-checking the result. The qualifier metadata lists both a Named qualifier and Hilt's
 * ApplicationContext qualifier as used by this binding.
 */
package com.dranelix.android.base.observables.injection;

import android.content.Context;

import com.obrario.sdk.core.apicalls.factory.BaseUrlManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "javax.inject.Named",
    "dagger.hilt.android.qualifiers.ApplicationContext"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FlavourApiObservableNewModule_ProvidePorterDigitalUrlManagerFactory implements Factory<BaseUrlManager> {
  private final Provider<Context> contextProvider;

  public FlavourApiObservableNewModule_ProvidePorterDigitalUrlManagerFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BaseUrlManager get() {
    // The Context is fetched on every call, and the module builds a new manager each time; nothing
    // is cached here.
    return providePorterDigitalUrlManager(contextProvider.get());
  }

  public static FlavourApiObservableNewModule_ProvidePorterDigitalUrlManagerFactory create(
      Provider<Context> contextProvider) {
    return new FlavourApiObservableNewModule_ProvidePorterDigitalUrlManagerFactory(contextProvider);
  }

  public static BaseUrlManager providePorterDigitalUrlManager(Context context) {
    // A null from the module method raises NullPointerException here rather than reaching the
    // consumer.
    return Preconditions.checkNotNullFromProvides(FlavourApiObservableNewModule.INSTANCE.providePorterDigitalUrlManager(context));
  }
}
