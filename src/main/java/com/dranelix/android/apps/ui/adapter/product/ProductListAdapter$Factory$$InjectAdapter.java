/*
 * Supplies ProductListAdapter.Factory instances to Dagger's object graph. attach looks up the
 * bindings for the cache observables and the image URL factory through the linker. getDependencies
 * reports both as dependencies, and get builds a new Factory from their current values. attach
 * must run before get, because both fields stay null until then.
 */
package com.dranelix.android.apps.ui.adapter.product;

import com.dranelix.android.apps.core.rx.observable.cache.CacheObservables;
import com.dranelix.api.client.lad.client.ImageUrlFactory;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class ProductListAdapter$Factory$$InjectAdapter extends Binding<ProductListAdapter.Factory> implements Provider<ProductListAdapter.Factory> {
  private Binding<CacheObservables> cacheObservables;
  private Binding<ImageUrlFactory> imageUrlFactory;

  public ProductListAdapter$Factory$$InjectAdapter() {
    // The first key names the type this binding provides and the second is its members-injection
    // key. false marks the binding as not a singleton, so each get call returns a new Factory.
    super("com.dranelix.android.apps.ui.adapter.product.ProductListAdapter$Factory", "members/com.dranelix.android.apps.ui.adapter.product.ProductListAdapter$Factory", false, ProductListAdapter.Factory.class);
  }

  @Override
  public void attach(Linker linker) {
    cacheObservables = (Binding<CacheObservables>) linker.requestBinding("com.dranelix.android.apps.core.rx.observable.cache.CacheObservables", ProductListAdapter.Factory.class, getClass().getClassLoader());
    imageUrlFactory = (Binding<ImageUrlFactory>) linker.requestBinding("com.dranelix.api.client.lad.client.ImageUrlFactory", ProductListAdapter.Factory.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(cacheObservables);
    getBindings.add(imageUrlFactory);
  }

  @Override
  public ProductListAdapter.Factory get() {
    ProductListAdapter.Factory result = new ProductListAdapter.Factory(cacheObservables.get(), imageUrlFactory.get());
    return result;
  }
}
