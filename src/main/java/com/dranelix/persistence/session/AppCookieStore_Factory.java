/*
 * Creates AppCookieStore objects for Dagger from an application-qualified Context, with Singleton
 * scope metadata so that the component can keep a single store.
 */
package com.dranelix.persistence.session;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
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
public final class AppCookieStore_Factory implements Factory<AppCookieStore> {
  private final Provider<Context> contextProvider;

  public AppCookieStore_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppCookieStore get() {
    // The factory itself does no caching: each call resolves the Context and constructs a new
    // store, so sharing one store depends on the component honouring the Singleton scope.
    return newInstance(contextProvider.get());
  }

  public static AppCookieStore_Factory create(Provider<Context> contextProvider) {
    return new AppCookieStore_Factory(contextProvider);
  }

  public static AppCookieStore newInstance(Context context) {
    return new AppCookieStore(context);
  }
}
