package com.dranelix.android.apps.ui.adapter.cards;

import com.dranelix.android.base.core.rx.observable.api.LadObservables;
import com.dranelix.api.client.lad.client.ImageUrlFactory;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code dagger.internal.Binding} implementation which satisfies
 * Dagger's ahead-of-time compilation requirement.
 * It provides instances by delegating to the {@code @Inject}-annotated constructor.
 */
public final class CardsModuleAdapter$Factory$$InjectAdapter extends Binding<CardsModuleAdapter.Factory> implements Provider<CardsModuleAdapter.Factory> {
  private Binding<LadObservables> ladObservables;
  private Binding<ImageUrlFactory> imageUrlFactory;

  public CardsModuleAdapter$Factory$$InjectAdapter() {
    // The false flag makes this binding non-singleton, so each get() constructs a new Factory. The
    // second key is the members-injection key.
    super("com.dranelix.android.apps.ui.adapter.cards.CardsModuleAdapter$Factory", "members/com.dranelix.android.apps.ui.adapter.cards.CardsModuleAdapter$Factory", false, CardsModuleAdapter.Factory.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // The keys carry no qualifier, so only unqualified LadObservables and ImageUrlFactory bindings
    // match.
    ladObservables = (Binding<LadObservables>) linker.requestBinding("com.dranelix.android.base.core.rx.observable.api.LadObservables", CardsModuleAdapter.Factory.class, getClass().getClassLoader());
    imageUrlFactory = (Binding<ImageUrlFactory>) linker.requestBinding("com.dranelix.api.client.lad.client.ImageUrlFactory", CardsModuleAdapter.Factory.class, getClass().getClassLoader());
  }

  /**
   * Used internally to get the dependencies of this binding.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Reporting both dependencies lets the linker resolve them before get() is used.
    getBindings.add(ladObservables);
    getBindings.add(imageUrlFactory);
  }

  /**
   * Returns a fully injected instance of this binding.
   */
  @Override
  public CardsModuleAdapter.Factory get() {
    // Calls the @Inject constructor with the current dependency instances. attach must have run,
    // or both bindings are null.
    CardsModuleAdapter.Factory result = new CardsModuleAdapter.Factory(ladObservables.get(), imageUrlFactory.get());
    return result;
  }
}
