/*
 * Fills a SizeChartFragment's presenter factory field from a provider each time injectMembers
 * runs.
 */
package com.dranelix.android.apps.ui.fragment.product_details;

import com.dranelix.android.apps.ui.presenter.product_details.SizeChartPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SizeChartFragment_MembersInjector implements MembersInjector<SizeChartFragment> {
   private final Provider<SizeChartPresenter.Factory> internalPresenterFactoryProvider;

   /**
    * The assert is checked only when assertions are enabled; otherwise a null provider surfaces at
    * the first injection.
    */
   public SizeChartFragment_MembersInjector(Provider<SizeChartPresenter.Factory> internalPresenterFactoryProvider) {
      assert internalPresenterFactoryProvider != null;
      this.internalPresenterFactoryProvider = internalPresenterFactoryProvider;
   }

   /**
    * Static factory equal to the constructor.
    */
   public static MembersInjector<SizeChartFragment> create(Provider<SizeChartPresenter.Factory> internalPresenterFactoryProvider) {
      return new SizeChartFragment_MembersInjector(internalPresenterFactoryProvider);
   }

   @Override
   public void injectMembers(SizeChartFragment instance) {
      if (instance == null) {
         throw new NullPointerException("Cannot inject members into a null reference");
      } else {
         // get() runs per injection, so whether fragments share one factory depends on the
         // provider.
         instance.internalPresenterFactory = this.internalPresenterFactoryProvider.get();
      }
   }
}
