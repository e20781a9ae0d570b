/*
 * A Dagger-generated factory for the "Sections"-qualified BaseUrlManager. It takes the application
 * Context from its provider and lets the module build a URL manager from the CMS API URL. The
 * recorded qualifiers cover both the @Named output and the @ApplicationContext input.
 */
package com.dranelix.android.apps.observables.injection;

import android.content.Context;

import com.obrario.sdk.core.apicalls.factory.BaseUrlManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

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

  private FlavourApiObservableNewModule_ProvidePorterDigitalUrlManagerFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BaseUrlManager get() {
    // The context is fetched on each get(). The component's singleton scope is what makes the URL
    // get read only once.
    return providePorterDigitalUrlManager(contextProvider.get());
  }

  public static FlavourApiObservableNewModule_ProvidePorterDigitalUrlManagerFactory create(
      Provider<Context> contextProvider) {
    return new FlavourApiObservableNewModule_ProvidePorterDigitalUrlManagerFactory(contextProvider);
  }

  public static BaseUrlManager providePorterDigitalUrlManager(Context context) {
    // A null URL manager from the module is rejected here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(FlavourApiObservableNewModule.INSTANCE.providePorterDigitalUrlManager(context));
  }
}
