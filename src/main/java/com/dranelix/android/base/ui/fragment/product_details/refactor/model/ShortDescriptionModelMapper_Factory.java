/*
 * Dagger factory for ShortDescriptionModelMapper. get() reads a LocaleManager from the held
 * provider and passes it to newInstance. No scope is declared, so every call constructs a new
 * mapper.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.model;

import com.dranelix.domain.LocaleManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShortDescriptionModelMapper_Factory implements Factory<ShortDescriptionModelMapper> {
  private final Provider<LocaleManager> localeManagerProvider;

  public ShortDescriptionModelMapper_Factory(Provider<LocaleManager> localeManagerProvider) {
    this.localeManagerProvider = localeManagerProvider;
  }

  @Override
  public ShortDescriptionModelMapper get() {
    // The locale manager is fetched on every call, so each mapper gets whatever instance the
    // provider yields at that moment.
    return newInstance(localeManagerProvider.get());
  }

  public static ShortDescriptionModelMapper_Factory create(
      Provider<LocaleManager> localeManagerProvider) {
    return new ShortDescriptionModelMapper_Factory(localeManagerProvider);
  }

  public static ShortDescriptionModelMapper newInstance(LocaleManager localeManager) {
    return new ShortDescriptionModelMapper(localeManager);
  }
}
