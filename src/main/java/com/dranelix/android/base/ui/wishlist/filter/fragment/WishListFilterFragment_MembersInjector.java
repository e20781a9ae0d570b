/*
 * Injects a WishListFilterViewModelFactory.Factory into an existing WishListFilterFragment by
 * writing straight to its viewModelFactory field. The provider is only read when injectMembers
 * runs, so the field stays unset until then and the fragment must not use it earlier.
 */
package com.dranelix.android.base.ui.wishlist.filter.fragment;

import com.dranelix.android.base.ui.wishlist.filter.viewmodel.WishListFilterViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class WishListFilterFragment_MembersInjector implements MembersInjector<WishListFilterFragment> {
  private final Provider<WishListFilterViewModelFactory.Factory> viewModelFactoryProvider;

  public WishListFilterFragment_MembersInjector(
      Provider<WishListFilterViewModelFactory.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<WishListFilterFragment> create(
      Provider<WishListFilterViewModelFactory.Factory> viewModelFactoryProvider) {
    return new WishListFilterFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(WishListFilterFragment instance) {
    // Each call asks the provider again, so injecting the same fragment twice may store a
    // different object the second time.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.wishlist.filter.fragment.WishListFilterFragment.viewModelFactory")
  public static void injectViewModelFactory(WishListFilterFragment instance,
      WishListFilterViewModelFactory.Factory viewModelFactory) {
    // Direct field write, so the fragment's field must be visible from this package and cannot be
    // private.
    instance.viewModelFactory = viewModelFactory;
  }
}
