/*
 * Dagger factory that builds a GoogleWrapper from a k_2 instance and a TrackerLogger, resolving
 * both providers on each get() and forwarding them in that order to newInstance.
 */
package com.dranelix.analytics.wrappers;

import javax.inject.Provider;

import com.google.android.gms.analytics.k_2;
import com.dranelix.analytics.logger.TrackerLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GoogleWrapper_Factory implements Factory<GoogleWrapper> {
  private final Provider<k_2> googleAnalyticsProvider;

  private final Provider<TrackerLogger> loggerProvider;

  public GoogleWrapper_Factory(Provider<k_2> googleAnalyticsProvider,
      Provider<TrackerLogger> loggerProvider) {
    this.googleAnalyticsProvider = googleAnalyticsProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public GoogleWrapper get() {
    // Both providers are resolved anew per call, so each get() returns a separate GoogleWrapper,
    // while newInstance builds one from ready values instead.
    return newInstance(googleAnalyticsProvider.get(), loggerProvider.get());
  }

  public static GoogleWrapper_Factory create(Provider<k_2> googleAnalyticsProvider,
      Provider<TrackerLogger> loggerProvider) {
    return new GoogleWrapper_Factory(googleAnalyticsProvider, loggerProvider);
  }

  public static GoogleWrapper newInstance(k_2 googleAnalytics, TrackerLogger logger) {
    return new GoogleWrapper(googleAnalytics, logger);
  }
}
