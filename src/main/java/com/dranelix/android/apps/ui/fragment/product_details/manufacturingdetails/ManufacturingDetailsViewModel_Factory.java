/*
 * Builds ManufacturingDetailsViewModel from a provider of GetCoreMediaComponentUseCase. get asks
 * the provider for a use case on every call and hands it to newInstance, which calls the view
 * model constructor; create is the static way to wrap a provider.
 */
package com.dranelix.android.apps.ui.fragment.product_details.manufacturingdetails;

import javax.inject.Provider;

import com.dranelix.domain.content.domain.GetCoreMediaComponentUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ManufacturingDetailsViewModel_Factory implements Factory<ManufacturingDetailsViewModel> {
  /**
   * Raw Provider type; get casts its result to GetCoreMediaComponentUseCase, so a provider of any
   * other type fails there with a ClassCastException.
   */
  private final Provider getCoreMediaComponentUseCaseProvider;

  public ManufacturingDetailsViewModel_Factory(
      Provider getCoreMediaComponentUseCaseProvider) {
    this.getCoreMediaComponentUseCaseProvider = getCoreMediaComponentUseCaseProvider;
  }

  @Override
  public ManufacturingDetailsViewModel get() {
    return newInstance((GetCoreMediaComponentUseCase) getCoreMediaComponentUseCaseProvider.get());
  }

  public static ManufacturingDetailsViewModel_Factory create(
      Provider getCoreMediaComponentUseCaseProvider) {
    return new ManufacturingDetailsViewModel_Factory(getCoreMediaComponentUseCaseProvider);
  }

  public static ManufacturingDetailsViewModel newInstance(
      GetCoreMediaComponentUseCase getCoreMediaComponentUseCase) {
    return new ManufacturingDetailsViewModel(getCoreMediaComponentUseCase);
  }
}
