/*
 * Dagger factory that builds a new LinkObservables on every get() call. Each call pulls one
 * current value from each of the four providers and passes them in the constructor's order:
 * LadObservables, UrlFilterUtils, Brand, then the clearance setting. create wraps the same four
 * providers in a factory. The null checks are assert statements, so they run only when the JVM has
 * assertions enabled. Otherwise a null provider is stored silently and fails only when get()
 * dereferences it. No instance is cached here, so scoping is left to whatever component holds this
 * factory.
 */
package com.dranelix.android.apps.core.rx.observable.link;

import com.dranelix.persistence.settings.ClearanceEventGatedAppSetting;
import com.dranelix.android.apps.core.rx.observable.api.LadObservables;
import com.dranelix.android.apps.utils.UrlFilterUtils;
import com.dranelix.api.client.core.env.Brand;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LinkObservables_Factory implements Factory<LinkObservables> {
  private final Provider<LadObservables> ladObservablesProvider;

  private final Provider<UrlFilterUtils> urlFilterUtilsProvider;

  private final Provider<Brand> brandProvider;

  private final Provider<ClearanceEventGatedAppSetting> clearanceEventGatedAppSettingProvider;

  public LinkObservables_Factory(
      Provider<LadObservables> ladObservablesProvider,
      Provider<UrlFilterUtils> urlFilterUtilsProvider,
      Provider<Brand> brandProvider,
      Provider<ClearanceEventGatedAppSetting> clearanceEventGatedAppSettingProvider) {
    assert ladObservablesProvider != null;
    this.ladObservablesProvider = ladObservablesProvider;
    assert urlFilterUtilsProvider != null;
    this.urlFilterUtilsProvider = urlFilterUtilsProvider;
    assert brandProvider != null;
    this.brandProvider = brandProvider;
    assert clearanceEventGatedAppSettingProvider != null;
    this.clearanceEventGatedAppSettingProvider = clearanceEventGatedAppSettingProvider;
  }

  @Override
  public LinkObservables get() {
    return new LinkObservables(
        ladObservablesProvider.get(),
        urlFilterUtilsProvider.get(),
        brandProvider.get(),
        clearanceEventGatedAppSettingProvider.get());
  }

  public static Factory<LinkObservables> create(
      Provider<LadObservables> ladObservablesProvider,
      Provider<UrlFilterUtils> urlFilterUtilsProvider,
      Provider<Brand> brandProvider,
      Provider<ClearanceEventGatedAppSetting> clearanceEventGatedAppSettingProvider) {
    return new LinkObservables_Factory(
        ladObservablesProvider,
        urlFilterUtilsProvider,
        brandProvider,
        clearanceEventGatedAppSettingProvider);
  }
}
