/*
 * Supplies the dependency-injection graph with ProductDetailsFabPresenter.Factory instances
 * through a Dagger 1 style Binding. The linker must call attach before get or injectMembers,
 * because attach resolves the five binding fields by string key. getDependencies then reports four
 * bindings as constructor inputs and the superclass members binding as an injection-only
 * dependency. get builds the Factory from the four resolved values and then runs member injection
 * inherited from BasePresenter.Factory.
 */
package com.dranelix.android.apps.ui.presenter.product_details;

import com.dranelix.android.apps.ui.flow.bag.BagTransactionFlow;
import com.dranelix.android.apps.ui.flow.product.ProductDetailsFlow;
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.base.ui.presenter.base.BasePresenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@link Binding} implementation for {@code com.dranelix.android.apps.ui.presenter.product_details.ProductDetailsFabPresenter.Factory}.
 */
public final class ProductDetailsFabPresenter$Factory$$InjectAdapter extends Binding<ProductDetailsFabPresenter.Factory> implements Provider<ProductDetailsFabPresenter.Factory>, MembersInjector<ProductDetailsFabPresenter.Factory> {
  /**
   * The binding fields below stay null until attach runs, and get and injectMembers dereference
   * them directly.
   */
  private Binding<Thread.UncaughtExceptionHandler> uncaughtExceptionHandler;
  private Binding<ConnectivityStateFlow> connectivityStateFlow;
  private Binding<ProductDetailsFlow.Factory> detailsFlowFactory;
  private Binding<BagTransactionFlow.Factory> transactionFactory;
  /**
   * Resolved under the "members/" key of BasePresenter.Factory, so it supplies only field and
   * method injection for the superclass, not construction.
   */
  private Binding<BasePresenter.Factory> supertype;

  public ProductDetailsFabPresenter$Factory$$InjectAdapter() {
    // The arguments are the provide key, the members key, a singleton flag set to false so each
    // get builds a new Factory, and the class that required the binding.
    super("com.dranelix.android.apps.ui.presenter.product_details.ProductDetailsFabPresenter$Factory", "members/com.dranelix.android.apps.ui.presenter.product_details.ProductDetailsFabPresenter$Factory", false, ProductDetailsFabPresenter.Factory.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    uncaughtExceptionHandler = (Binding<Thread.UncaughtExceptionHandler>) linker.requestBinding("java.lang.Thread$UncaughtExceptionHandler", ProductDetailsFabPresenter.Factory.class, getClass().getClassLoader());
    connectivityStateFlow = (Binding<ConnectivityStateFlow>) linker.requestBinding("com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow", ProductDetailsFabPresenter.Factory.class, getClass().getClassLoader());
    detailsFlowFactory = (Binding<ProductDetailsFlow.Factory>) linker.requestBinding("com.dranelix.android.apps.ui.flow.product.ProductDetailsFlow$Factory", ProductDetailsFabPresenter.Factory.class, getClass().getClassLoader());
    transactionFactory = (Binding<BagTransactionFlow.Factory>) linker.requestBinding("com.dranelix.android.apps.ui.flow.bag.BagTransactionFlow$Factory", ProductDetailsFabPresenter.Factory.class, getClass().getClassLoader());
    // The trailing false and true let this members binding resolve even when the superclass
    // declares no injections, and mark the request as coming from library code.
    supertype = (Binding<BasePresenter.Factory>) linker.requestBinding("members/com.dranelix.android.base.ui.presenter.base.BasePresenter$Factory", ProductDetailsFabPresenter.Factory.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to collect dependencies for dependent bindings/providers.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(uncaughtExceptionHandler);
    getBindings.add(connectivityStateFlow);
    getBindings.add(detailsFlowFactory);
    getBindings.add(transactionFactory);
    // Goes into the members set rather than getBindings because only its injectMembers is ever
    // used, never its get.
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns the fully-injected instance of type {@code ProductDetailsFabPresenter.Factory}.
   */
  @Override
  public ProductDetailsFabPresenter.Factory get() {
    // The argument order matches the Factory constructor: exception handler, connectivity flow,
    // details flow factory, then transaction factory.
    ProductDetailsFabPresenter.Factory result = new ProductDetailsFabPresenter.Factory(uncaughtExceptionHandler.get(), connectivityStateFlow.get(), detailsFlowFactory.get(), transactionFactory.get());
    // Runs after construction so that any @Inject members declared on the BasePresenter.Factory
    // superclass are filled on the new instance.
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} fields and methods in the provided instance of {@code ProductDetailsFabPresenter.Factory}.
   */
  @Override
  public void injectMembers(ProductDetailsFabPresenter.Factory object) {
    supertype.injectMembers(object);
  }
}
