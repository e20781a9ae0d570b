/*
 * Supplies the selected CountryLegacyListItem to Dagger by passing each get() call on to the
 * stored module's provideSelectedCountry.
 */
package com.dranelix.android.base.ui.fragment.changecountry.legacy.injection;

import com.dranelix.android.base.ui.fragment.changecountry.legacy.model.CountryLegacyListItem;

import dagger.internal.Factory;

public final class ChangeCountryLegacyConfirmationModule_ProvideSelectedCountryFactory implements Factory<CountryLegacyListItem> {
  private final ChangeCountryLegacyConfirmationModule module;

  public ChangeCountryLegacyConfirmationModule_ProvideSelectedCountryFactory(
      ChangeCountryLegacyConfirmationModule module) {
    this.module = module;
  }

  @Override
  public CountryLegacyListItem get() {
    return provideSelectedCountry(module);
  }

  public static ChangeCountryLegacyConfirmationModule_ProvideSelectedCountryFactory create(
      ChangeCountryLegacyConfirmationModule module) {
    return new ChangeCountryLegacyConfirmationModule_ProvideSelectedCountryFactory(module);
  }

  public static CountryLegacyListItem provideSelectedCountry(
      ChangeCountryLegacyConfirmationModule instance) {
    // No null check is applied, so a null from the module reaches the caller unchanged. The ISO
    // and re-login factories, by contrast, throw on null.
    return instance.provideSelectedCountry();
  }
}
