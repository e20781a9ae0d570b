/*
 * Lets Dagger create and field-inject ProductDetailsFabFragment. attach looks up the
 * presenter-factory binding and BaseFabFragment's members binding, and getDependencies reports
 * both for validation. injectMembers fills the fragment's field before handing the object to the
 * superclass binding. Linking has to call attach before get or injectMembers runs.
 */
package com.dranelix.android.apps.ui.fragment.product_details;

import com.dranelix.android.base.ui.fragment.base.BaseFabFragment;
import com.dranelix.android.apps.ui.presenter.product_details.ProductDetailsFabPresenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ProductDetailsFabFragment$$InjectAdapter extends Binding<ProductDetailsFabFragment>
    implements Provider<ProductDetailsFabFragment>, MembersInjector<ProductDetailsFabFragment> {
  private Binding<ProductDetailsFabPresenter.Factory> productDetailsFabPresenterFactory;
  private Binding<BaseFabFragment> supertype;

  public ProductDetailsFabFragment$$InjectAdapter() {
    // The provide key is the class name and the members key adds members/; false marks it
    // non-singleton, so each get builds a new fragment.
    super("com.dranelix.android.apps.ui.fragment.product_details.ProductDetailsFabFragment", "members/com.dranelix.android.apps.ui.fragment.product_details.ProductDetailsFabFragment", false, ProductDetailsFabFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    productDetailsFabPresenterFactory = (Binding<ProductDetailsFabPresenter.Factory>) linker.requestBinding("com.dranelix.android.apps.ui.presenter.product_details.ProductDetailsFabPresenter$Factory", ProductDetailsFabFragment.class, getClass().getClassLoader());
    // With false, true, BaseFabFragment need not declare injectable members, and the binding
    // counts as library, so it is never flagged as unused.
    supertype = (Binding<BaseFabFragment>) linker.requestBinding("members/com.dranelix.android.base.ui.fragment.base.BaseFabFragment", ProductDetailsFabFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both go to the members set, because get uses the no-argument constructor and needs nothing
    // to construct.
    injectMembersBindings.add(productDetailsFabPresenterFactory);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ProductDetailsFabFragment get() {
    ProductDetailsFabFragment result = new ProductDetailsFabFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ProductDetailsFabFragment object) {
    object.productDetailsFabPresenterFactory = productDetailsFabPresenterFactory.get();
    supertype.injectMembers(object);
  }
}
