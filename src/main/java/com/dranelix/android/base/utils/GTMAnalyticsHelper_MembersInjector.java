/*
 * Dagger MembersInjector for GTMAnalyticsHelper that fills its single injectable field. It keeps
 * one Provider for the factory. On each injectMembers call it reads that Provider and assigns the
 * result through the static setter.
 */
package com.dranelix.android.base.utils;

import com.obrario.configuration.request.PerformAnalyticsFakeCallFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class GTMAnalyticsHelper_MembersInjector implements MembersInjector<GTMAnalyticsHelper> {
  /**
   * Queried once per injectMembers call rather than when the injector is built.
   */
  private final Provider<PerformAnalyticsFakeCallFactory> performAnalyticsFakeCallFactoryProvider;

  public GTMAnalyticsHelper_MembersInjector(
      Provider<PerformAnalyticsFakeCallFactory> performAnalyticsFakeCallFactoryProvider) {
    this.performAnalyticsFakeCallFactoryProvider = performAnalyticsFakeCallFactoryProvider;
  }

  public static MembersInjector<GTMAnalyticsHelper> create(
      Provider<PerformAnalyticsFakeCallFactory> performAnalyticsFakeCallFactoryProvider) {
    return new GTMAnalyticsHelper_MembersInjector(performAnalyticsFakeCallFactoryProvider);
  }

  /**
   * If get() throws, the field is left as it was before the call.
   */
  @Override
  public void injectMembers(GTMAnalyticsHelper instance) {
    injectPerformAnalyticsFakeCallFactory(instance, performAnalyticsFakeCallFactoryProvider.get());
  }

  /**
   * The annotation names the target field; the setter assigns it directly without checking for
   * null.
   */
  @InjectedFieldSignature("com.dranelix.android.base.utils.GTMAnalyticsHelper.performAnalyticsFakeCallFactory")
  public static void injectPerformAnalyticsFakeCallFactory(GTMAnalyticsHelper instance,
      PerformAnalyticsFakeCallFactory performAnalyticsFakeCallFactory) {
    instance.performAnalyticsFakeCallFactory = performAnalyticsFakeCallFactory;
  }
}
