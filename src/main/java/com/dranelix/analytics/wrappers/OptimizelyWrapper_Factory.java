/*
 * Dagger factory that creates an OptimizelyWrapper from OptimizelyManagerActions and a
 * TrackerLogger; get() resolves the two providers and newInstance calls the wrapper's constructor
 * with them.
 */
package com.dranelix.analytics.wrappers;

import javax.inject.Provider;

import com.dranelix.analytics.logger.TrackerLogger;
import com.dranelix.analytics.optimizely.OptimizelyManagerActions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OptimizelyWrapper_Factory implements Factory<OptimizelyWrapper> {
  private final Provider<OptimizelyManagerActions> optimizelyManagerActionsProvider;

  private final Provider<TrackerLogger> loggerProvider;

  public OptimizelyWrapper_Factory(Provider<OptimizelyManagerActions> optimizelyManagerActionsProvider,
      Provider<TrackerLogger> loggerProvider) {
    this.optimizelyManagerActionsProvider = optimizelyManagerActionsProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public OptimizelyWrapper get() {
    // Resolves manager actions first and the logger second, matching the parameter order of
    // newInstance, and returns a new wrapper on every call.
    return newInstance(optimizelyManagerActionsProvider.get(), loggerProvider.get());
  }

  public static OptimizelyWrapper_Factory create(
      Provider<OptimizelyManagerActions> optimizelyManagerActionsProvider,
      Provider<TrackerLogger> loggerProvider) {
    return new OptimizelyWrapper_Factory(optimizelyManagerActionsProvider, loggerProvider);
  }

  /**
   * Bypasses the providers and builds the wrapper from resolved values, so a caller can supply its
   * own OptimizelyManagerActions and logger.
   */
  public static OptimizelyWrapper newInstance(
      OptimizelyManagerActions optimizelyManagerActions, TrackerLogger logger) {
    return new OptimizelyWrapper(optimizelyManagerActions, logger);
  }
}
