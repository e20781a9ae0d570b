/*
 * Provides the selected country list item from the confirmation module as a Dagger Factory. The
 * factory keeps a single module instance, and the static helper lets other code call the provision
 * without a factory object.
 */
package com.dranelix.android.base.ui.fragment.changecountry.injection;

import com.dranelix.android.base.ui.fragment.changecountry.model.CountryLegacyListItem;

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

  public static CountryLegacyListItem provideSelectedCountry(ChangeCountryLegacyConfirmationModule module) {
    // No null check is applied, so a null item from the module passes through unchanged.
    return module.provideSelectedCountry();
  }
}
