/*
 * Injects the five collaborators a BagLiveData uses into its fields after construction: a bag
 * request builder factory, the add-to-bag, remove-from-bag and set-promotion factories, and a
 * BagUtils. Each dependency has its own provider, held from construction, and its own static
 * setter. injectMembers walks through them in a fixed order, fetching one value and assigning it
 * before moving to the next.
 */
package com.dranelix.android.base.ui.livedata.bag;

import com.dranelix.android.base.core.rx.observable.api.BagNewObservables;
import com.dranelix.android.base.utils.BagUtils;
import com.obrario.wcs.bag.addtobag.AddToBagFactory;
import com.obrario.wcs.bag.promotion.SetPromotionFactory;
import com.obrario.wcs.bag.removefrombag.RemoveFromBagFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BagLiveData_MembersInjector implements MembersInjector<BagLiveData> {
  /**
   * Typed on the nested Factory of BagNewObservables.BagRequestBuilder, so the value injected is
   * that nested factory type and not the builder itself.
   */
  private final Provider<BagNewObservables.BagRequestBuilder.Factory> bagRequestBuilderFactoryProvider;

  private final Provider<AddToBagFactory> addToBagFactoryProvider;

  private final Provider<RemoveFromBagFactory> removeFromBagFactoryProvider;

  private final Provider<SetPromotionFactory> setPromotionFactoryProvider;

  private final Provider<BagUtils> bagUtilsProvider;

  /**
   * Both this constructor and create take the five providers in the same order injectMembers uses
   * them. Because every provider type differs, passing them in the wrong order does not compile.
   */
  public BagLiveData_MembersInjector(
      Provider<BagNewObservables.BagRequestBuilder.Factory> bagRequestBuilderFactoryProvider,
      Provider<AddToBagFactory> addToBagFactoryProvider,
      Provider<RemoveFromBagFactory> removeFromBagFactoryProvider,
      Provider<SetPromotionFactory> setPromotionFactoryProvider,
      Provider<BagUtils> bagUtilsProvider) {
    this.bagRequestBuilderFactoryProvider = bagRequestBuilderFactoryProvider;
    this.addToBagFactoryProvider = addToBagFactoryProvider;
    this.removeFromBagFactoryProvider = removeFromBagFactoryProvider;
    this.setPromotionFactoryProvider = setPromotionFactoryProvider;
    this.bagUtilsProvider = bagUtilsProvider;
  }

  public static MembersInjector<BagLiveData> create(
      Provider<BagNewObservables.BagRequestBuilder.Factory> bagRequestBuilderFactoryProvider,
      Provider<AddToBagFactory> addToBagFactoryProvider,
      Provider<RemoveFromBagFactory> removeFromBagFactoryProvider,
      Provider<SetPromotionFactory> setPromotionFactoryProvider,
      Provider<BagUtils> bagUtilsProvider) {
    return new BagLiveData_MembersInjector(bagRequestBuilderFactoryProvider, addToBagFactoryProvider, removeFromBagFactoryProvider, setPromotionFactoryProvider, bagUtilsProvider);
  }

  @Override
  public void injectMembers(BagLiveData instance) {
    // Each get() happens just before its own assignment, so a failure partway leaves the later
    // fields unassigned while the earlier ones keep their new values. For example, if
    // removeFromBagFactoryProvider throws, bagRequestBuilderFactory and addToBagFactory are
    // already set, but removeFromBagFactory, setPromotionFactory and bagUtils are not.
    injectBagRequestBuilderFactory(instance, bagRequestBuilderFactoryProvider.get());
    injectAddToBagFactory(instance, addToBagFactoryProvider.get());
    injectRemoveFromBagFactory(instance, removeFromBagFactoryProvider.get());
    injectSetPromotionFactory(instance, setPromotionFactoryProvider.get());
    injectBagUtils(instance, bagUtilsProvider.get());
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.bag.BagLiveData.bagRequestBuilderFactory")
  public static void injectBagRequestBuilderFactory(BagLiveData instance,
      BagNewObservables.BagRequestBuilder.Factory bagRequestBuilderFactory) {
    instance.bagRequestBuilderFactory = bagRequestBuilderFactory;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.bag.BagLiveData.addToBagFactory")
  public static void injectAddToBagFactory(BagLiveData instance, AddToBagFactory addToBagFactory) {
    instance.addToBagFactory = addToBagFactory;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.bag.BagLiveData.removeFromBagFactory")
  public static void injectRemoveFromBagFactory(BagLiveData instance,
      RemoveFromBagFactory removeFromBagFactory) {
    instance.removeFromBagFactory = removeFromBagFactory;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.bag.BagLiveData.setPromotionFactory")
  public static void injectSetPromotionFactory(BagLiveData instance,
      SetPromotionFactory setPromotionFactory) {
    instance.setPromotionFactory = setPromotionFactory;
  }

  /**
   * BagUtils follows the same pattern as the factories. The target field is assigned directly, so
   * it must stay reachable from this package.
   */
  @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.bag.BagLiveData.bagUtils")
  public static void injectBagUtils(BagLiveData instance, BagUtils bagUtils) {
    instance.bagUtils = bagUtils;
  }
}
