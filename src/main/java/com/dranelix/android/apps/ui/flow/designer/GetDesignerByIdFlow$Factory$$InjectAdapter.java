/*
 * Dagger binding that supplies GetDesignerByIdFlow.Factory instances. attach resolves the
 * LadObservables binding through the linker, getDependencies reports it as a constructor
 * dependency, and get builds a Factory from it. attach must run before get, because observables
 * stays null until then.
 */
package com.dranelix.android.apps.ui.flow.designer;

import com.dranelix.android.base.core.rx.observable.api.LadObservables;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class GetDesignerByIdFlow$Factory$$InjectAdapter extends Binding<GetDesignerByIdFlow.Factory> implements Provider<GetDesignerByIdFlow.Factory> {
  private Binding<LadObservables> observables;

  public GetDesignerByIdFlow$Factory$$InjectAdapter() {
    // The arguments are the provider key, the members-injection key, false for not a singleton,
    // and the requiring class, so each get call returns a new Factory.
    super("com.dranelix.android.apps.ui.flow.designer.GetDesignerByIdFlow$Factory", "members/com.dranelix.android.apps.ui.flow.designer.GetDesignerByIdFlow$Factory", false, GetDesignerByIdFlow.Factory.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    observables = (Binding<LadObservables>) linker.requestBinding("com.dranelix.android.base.core.rx.observable.api.LadObservables", GetDesignerByIdFlow.Factory.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(observables);
  }

  @Override
  public GetDesignerByIdFlow.Factory get() {
    GetDesignerByIdFlow.Factory result = new GetDesignerByIdFlow.Factory(observables.get());
    return result;
  }

}
