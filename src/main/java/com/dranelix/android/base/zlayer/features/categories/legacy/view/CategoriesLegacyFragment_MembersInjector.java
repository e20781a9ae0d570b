/*
 * Fills three fields of an existing CategoriesLegacyFragment: the view model factory, the list
 * adapter and the analytics tracker. Each value comes from its own Provider, which is read once
 * per injectMembers call. A static inject method then assigns that field directly. These static
 * methods can also set a single field by hand without the providers. The fragment's fields must be
 * reachable from this class for the assignments to compile, so making any of them private breaks
 * injection.
 */
package com.dranelix.android.base.zlayer.features.categories.legacy.view;

import com.dranelix.analytics.TrackerFacade;
import com.dranelix.android.base.zlayer.features.categories.legacy.view.list.CategoriesLegacyRecyclerAdapter;
import com.dranelix.android.base.zlayer.features.categories.legacy.viewmodel.CategoriesLegacyViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class CategoriesLegacyFragment_MembersInjector implements MembersInjector<CategoriesLegacyFragment> {
  private final Provider<CategoriesLegacyViewModelFactory> categoriesLegacyViewModelFactoryProvider;

  private final Provider<CategoriesLegacyRecyclerAdapter> legacyRecyclerAdapterProvider;

  private final Provider<TrackerFacade> appTrackerProvider;

  public CategoriesLegacyFragment_MembersInjector(
      Provider<CategoriesLegacyViewModelFactory> categoriesLegacyViewModelFactoryProvider,
      Provider<CategoriesLegacyRecyclerAdapter> legacyRecyclerAdapterProvider,
      Provider<TrackerFacade> appTrackerProvider) {
    this.categoriesLegacyViewModelFactoryProvider = categoriesLegacyViewModelFactoryProvider;
    this.legacyRecyclerAdapterProvider = legacyRecyclerAdapterProvider;
    this.appTrackerProvider = appTrackerProvider;
  }

  public static MembersInjector<CategoriesLegacyFragment> create(
      Provider<CategoriesLegacyViewModelFactory> categoriesLegacyViewModelFactoryProvider,
      Provider<CategoriesLegacyRecyclerAdapter> legacyRecyclerAdapterProvider,
      Provider<TrackerFacade> appTrackerProvider) {
    return new CategoriesLegacyFragment_MembersInjector(categoriesLegacyViewModelFactoryProvider, legacyRecyclerAdapterProvider, appTrackerProvider);
  }

  /**
   * Each provider is asked once per call, in the order factory, adapter, tracker. Injecting the
   * same fragment twice replaces all three fields with whatever the providers return the second
   * time.
   */
  @Override
  public void injectMembers(CategoriesLegacyFragment instance) {
    injectCategoriesLegacyViewModelFactory(instance, categoriesLegacyViewModelFactoryProvider.get());
    injectLegacyRecyclerAdapter(instance, legacyRecyclerAdapterProvider.get());
    injectAppTracker(instance, appTrackerProvider.get());
  }

  /**
   * The annotation names the fragment field that this method writes, so renaming that field means
   * this string has to change with it.
   */
  @InjectedFieldSignature("com.dranelix.android.base.zlayer.features.categories.legacy.view.CategoriesLegacyFragment.categoriesLegacyViewModelFactory")
  public static void injectCategoriesLegacyViewModelFactory(CategoriesLegacyFragment instance,
      CategoriesLegacyViewModelFactory categoriesLegacyViewModelFactory) {
    // There is no null check, so a null argument is stored as is.
    instance.categoriesLegacyViewModelFactory = categoriesLegacyViewModelFactory;
  }

  @InjectedFieldSignature("com.dranelix.android.base.zlayer.features.categories.legacy.view.CategoriesLegacyFragment.legacyRecyclerAdapter")
  public static void injectLegacyRecyclerAdapter(CategoriesLegacyFragment instance,
      CategoriesLegacyRecyclerAdapter legacyRecyclerAdapter) {
    instance.legacyRecyclerAdapter = legacyRecyclerAdapter;
  }

  @InjectedFieldSignature("com.dranelix.android.base.zlayer.features.categories.legacy.view.CategoriesLegacyFragment.appTracker")
  public static void injectAppTracker(CategoriesLegacyFragment instance, TrackerFacade appTracker) {
    instance.appTracker = appTracker;
  }
}
