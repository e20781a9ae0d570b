/*
 * Supplies SaleCategoriesAdapter.Factory instances to a Dagger object graph. attach asks the
 * linker for the LadObservables and ImageUrlFactory bindings, keyed by their class names.
 * getDependencies reports both so the graph can resolve them, and get builds a Factory from their
 * current values, so attach must run before get. The binding is registered under the factory's
 * provide key and members key, with the singleton flag false; get constructs a new Factory on
 * every call.
 */
package com.dranelix.android.apps.ui.adapter.categories;

import com.dranelix.android.base.core.rx.observable.api.LadObservables;
import com.dranelix.api.client.lad.client.ImageUrlFactory;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class SaleCategoriesAdapter$Factory$$InjectAdapter extends Binding<SaleCategoriesAdapter.Factory> implements Provider<SaleCategoriesAdapter.Factory> {
  private Binding<LadObservables> ladObservables;
  private Binding<ImageUrlFactory> imageUrlFactory;

  public SaleCategoriesAdapter$Factory$$InjectAdapter() {
    super("com.dranelix.android.apps.ui.adapter.categories.SaleCategoriesAdapter$Factory", "members/com.dranelix.android.apps.ui.adapter.categories.SaleCategoriesAdapter$Factory", false, SaleCategoriesAdapter.Factory.class);
  }

  @Override
  public void attach(Linker linker) {
    ladObservables = (Binding<LadObservables>) linker.requestBinding("com.dranelix.android.base.core.rx.observable.api.LadObservables", SaleCategoriesAdapter.Factory.class, getClass().getClassLoader());
    imageUrlFactory = (Binding<ImageUrlFactory>) linker.requestBinding("com.dranelix.api.client.lad.client.ImageUrlFactory", SaleCategoriesAdapter.Factory.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(ladObservables);
    getBindings.add(imageUrlFactory);
  }

  @Override
  public SaleCategoriesAdapter.Factory get() {
    SaleCategoriesAdapter.Factory result = new SaleCategoriesAdapter.Factory(ladObservables.get(), imageUrlFactory.get());
    return result;
  }
}
