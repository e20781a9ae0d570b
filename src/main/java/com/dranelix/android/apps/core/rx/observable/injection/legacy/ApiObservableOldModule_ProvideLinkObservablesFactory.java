/*
 * Supplies LinkObservables by passing the lad observables, UrlFilterUtils, the brand and the
 * clearance-event setting to the module's provideLinkObservables. Two inputs are related, because
 * the module builds UrlFilterUtils from LadObservables. When both providers are singleton-scoped,
 * the link wrapper and its URL filter therefore share one lad instance. Each get() re-reads all
 * four providers and rejects a null result.
 */
package com.dranelix.android.apps.core.rx.observable.injection.legacy;

import com.dranelix.android.apps.core.persistence.settings.ClearanceEventGatedAppSetting;
import com.dranelix.android.apps.core.rx.observable.api.LadObservables;
import com.dranelix.android.apps.core.rx.observable.link.LinkObservables;
import com.dranelix.android.apps.utils.UrlFilterUtils;
import com.dranelix.api.client.core.env.Brand;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiObservableOldModule_ProvideLinkObservablesFactory implements Factory<LinkObservables> {
  private final ApiObservableOldModule module;

  private final Provider<LadObservables> ladObservablesProvider;

  /**
   * Provider for the URL filter, whose value the module builds from LadObservables, so resolving
   * it also needs the lad binding.
   */
  private final Provider<UrlFilterUtils> urlFilterUtilsProvider;

  private final Provider<Brand> brandProvider;

  private final Provider<ClearanceEventGatedAppSetting> clearanceEventGatedAppSettingProvider;

  public ApiObservableOldModule_ProvideLinkObservablesFactory(
      ApiObservableOldModule module,
      Provider<LadObservables> ladObservablesProvider,
      Provider<UrlFilterUtils> urlFilterUtilsProvider,
      Provider<Brand> brandProvider,
      Provider<ClearanceEventGatedAppSetting> clearanceEventGatedAppSettingProvider) {
    // Enforced only when assertions are enabled; otherwise a null provider would fail later inside
    // get().
    assert module != null;
    this.module = module;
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
    // Providers are read in the module method's parameter order: lad observables, URL filter,
    // brand, clearance setting. A null result throws with the message below.
    return Preconditions.checkNotNull(
        module.provideLinkObservables(
            ladObservablesProvider.get(),
            urlFilterUtilsProvider.get(),
            brandProvider.get(),
            clearanceEventGatedAppSettingProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor, taking the module and the same four providers.
   */
  public static Factory<LinkObservables> create(
      ApiObservableOldModule module,
      Provider<LadObservables> ladObservablesProvider,
      Provider<UrlFilterUtils> urlFilterUtilsProvider,
      Provider<Brand> brandProvider,
      Provider<ClearanceEventGatedAppSetting> clearanceEventGatedAppSettingProvider) {
    return new ApiObservableOldModule_ProvideLinkObservablesFactory(
        module,
        ladObservablesProvider,
        urlFilterUtilsProvider,
        brandProvider,
        clearanceEventGatedAppSettingProvider);
  }
}
