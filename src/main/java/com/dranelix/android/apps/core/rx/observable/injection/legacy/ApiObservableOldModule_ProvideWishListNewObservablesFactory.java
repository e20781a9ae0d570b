/*
 * Produces WishListNewObservables by passing four request factories into
 * ApiObservableOldModule.provideWishListNewObservables. These are a nested
 * AllWishListItemsRequestBuilder.Factory plus GetPrimaryWishListFactory,
 * AddToPrimaryWishListFactory and RemoveFromPrimaryWishListFactory. Providers are stored at
 * construction and resolved only inside get(), once per call, so nothing is shared between two
 * get() results unless the providers themselves return shared objects.
 */
package com.dranelix.android.apps.core.rx.observable.injection.legacy;

import com.dranelix.android.apps.core.rx.observable.api.WishListNewObservables;
import com.obrario.wcs.wishlist.addtoprimary.AddToPrimaryWishListFactory;
import com.obrario.wcs.wishlist.getprimarywishlist.GetPrimaryWishListFactory;
import com.obrario.wcs.wishlist.removefromprimary.RemoveFromPrimaryWishListFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class ApiObservableOldModule_ProvideWishListNewObservablesFactory implements Factory<WishListNewObservables> {
  private final ApiObservableOldModule module;

  /**
   * This nested Factory type is written fully qualified because the bare name Factory in this file
   * refers to the imported dagger.internal.Factory. Shortening it would make the two types
   * collide.
   */
  private final Provider<WishListNewObservables.AllWishListItemsRequestBuilder.Factory> allWishListItemsFactoryProvider;

  private final Provider<GetPrimaryWishListFactory> primaryWishListFactoryProvider;

  private final Provider<AddToPrimaryWishListFactory> addToPrimaryWishListFactoryProvider;

  private final Provider<RemoveFromPrimaryWishListFactory> removeFromPrimaryWishListFactoryProvider;

  public ApiObservableOldModule_ProvideWishListNewObservablesFactory(
      ApiObservableOldModule module,
      Provider<WishListNewObservables.AllWishListItemsRequestBuilder.Factory> allWishListItemsFactoryProvider,
      Provider<GetPrimaryWishListFactory> primaryWishListFactoryProvider,
      Provider<AddToPrimaryWishListFactory> addToPrimaryWishListFactoryProvider,
      Provider<RemoveFromPrimaryWishListFactory> removeFromPrimaryWishListFactoryProvider) {
    // Checked only when VM assertions are on. Without them a null provider is accepted here and
    // causes a NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert allWishListItemsFactoryProvider != null;
    this.allWishListItemsFactoryProvider = allWishListItemsFactoryProvider;
    assert primaryWishListFactoryProvider != null;
    this.primaryWishListFactoryProvider = primaryWishListFactoryProvider;
    assert addToPrimaryWishListFactoryProvider != null;
    this.addToPrimaryWishListFactoryProvider = addToPrimaryWishListFactoryProvider;
    assert removeFromPrimaryWishListFactoryProvider != null;
    this.removeFromPrimaryWishListFactoryProvider = removeFromPrimaryWishListFactoryProvider;
  }

  @Override
  public WishListNewObservables get() {
    // The four providers are queried left to right in the order the module method declares its
    // parameters. A null return from the module is rejected with a NullPointerException instead of
    // being injected.
    return Preconditions.checkNotNull(
    module.provideWishListNewObservables(allWishListItemsFactoryProvider.get(), primaryWishListFactoryProvider.get(), addToPrimaryWishListFactoryProvider.get(), removeFromPrimaryWishListFactoryProvider.get()), 
    "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Pure forwarding to the constructor, returned as Factory<WishListNewObservables>.
   */
  public static Factory<WishListNewObservables> create(
      ApiObservableOldModule module,
      Provider<WishListNewObservables.AllWishListItemsRequestBuilder.Factory> allWishListItemsFactoryProvider,
      Provider<GetPrimaryWishListFactory> primaryWishListFactoryProvider,
      Provider<AddToPrimaryWishListFactory> addToPrimaryWishListFactoryProvider,
      Provider<RemoveFromPrimaryWishListFactory> removeFromPrimaryWishListFactoryProvider) {  
    return new ApiObservableOldModule_ProvideWishListNewObservablesFactory(module, allWishListItemsFactoryProvider, primaryWishListFactoryProvider, addToPrimaryWishListFactoryProvider, removeFromPrimaryWishListFactoryProvider);
  }
}
