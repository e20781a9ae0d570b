/*
 * Sets the brand field of a CheckoutItemsFragment through Dagger's MembersInjector contract,
 * reading the stored provider each time injectMembers runs.
 */
package com.dranelix.android.base.ui.fragment.checkout;

import com.dranelix.api.client.core.env.Brand;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class CheckoutItemsFragment_MembersInjector implements MembersInjector<CheckoutItemsFragment> {
  private final Provider<Brand> brandProvider;

  public CheckoutItemsFragment_MembersInjector(Provider<Brand> brandProvider) {
    this.brandProvider = brandProvider;
  }

  public static MembersInjector<CheckoutItemsFragment> create(Provider<Brand> brandProvider) {
    return new CheckoutItemsFragment_MembersInjector(brandProvider);
  }

  @Override
  public void injectMembers(CheckoutItemsFragment instance) {
    // A fresh get() runs on every injection, so the provider's scope decides whether fragments
    // share a brand.
    injectBrand(instance, brandProvider.get());
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.checkout.CheckoutItemsFragment.brand")
  public static void injectBrand(CheckoutItemsFragment instance, Brand brand) {
    instance.brand = brand;
  }
}
