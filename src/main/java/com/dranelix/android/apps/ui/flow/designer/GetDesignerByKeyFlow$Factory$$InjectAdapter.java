/*
 * Dagger binding that supplies GetDesignerByKeyFlow.Factory instances. attach resolves the
 * LadObservables binding through the linker, getDependencies lists it as a constructor dependency,
 * and get builds a Factory around it. attach has to complete before get, since observables is null
 * until then.
 */
package com.dranelix.android.apps.ui.flow.designer;

import com.dranelix.android.base.core.rx.observable.api.LadObservables;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class GetDesignerByKeyFlow$Factory$$InjectAdapter extends Binding<GetDesignerByKeyFlow.Factory> implements Provider<GetDesignerByKeyFlow.Factory> {
  private Binding<LadObservables> observables;

  public GetDesignerByKeyFlow$Factory$$InjectAdapter() {
    // The arguments are the provider key, the members key, false so the binding is not a
    // singleton, and the class it produces, so each get creates a separate Factory.
    super("com.dranelix.android.apps.ui.flow.designer.GetDesignerByKeyFlow$Factory", "members/com.dranelix.android.apps.ui.flow.designer.GetDesignerByKeyFlow$Factory", false, GetDesignerByKeyFlow.Factory.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    observables = (Binding<LadObservables>) linker.requestBinding("com.dranelix.android.base.core.rx.observable.api.LadObservables", GetDesignerByKeyFlow.Factory.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(observables);
  }

  @Override
  public GetDesignerByKeyFlow.Factory get() {
    GetDesignerByKeyFlow.Factory result = new GetDesignerByKeyFlow.Factory(observables.get());
    return result;
  }

}
