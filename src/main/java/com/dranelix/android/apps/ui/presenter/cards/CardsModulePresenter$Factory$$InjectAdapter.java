/*
 * Supplies CardsModulePresenter.Factory instances to the Dagger object graph. The linker first
 * calls attach, which looks up three constructor dependencies by key and a members-only binding
 * for the BasePresenter.Factory superclass. getDependencies then reports these bindings so the
 * graph can be checked. get builds a Factory from the three resolved values and runs
 * injectMembers, which hands field injection to the superclass binding.
 */
package com.dranelix.android.apps.ui.presenter.cards;

import com.dranelix.android.apps.ui.adapter.cards.CardsModuleAdapter;
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.apps.ui.presenter.base.BasePresenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class CardsModulePresenter$Factory$$InjectAdapter extends Binding<CardsModulePresenter.Factory> implements Provider<CardsModulePresenter.Factory>, MembersInjector<CardsModulePresenter.Factory> {
  private Binding<Thread.UncaughtExceptionHandler> uncaughtExceptionHandler;
  private Binding<CardsModuleAdapter.Factory> adapterFactory;
  private Binding<ConnectivityStateFlow> connectivityStateFlow;
  private Binding<BasePresenter.Factory> supertype;

  public CardsModulePresenter$Factory$$InjectAdapter() {
    // The first key is used when a Factory is requested for construction, and the second when only
    // its members are injected; false means the binding is not a singleton.
    super("com.dranelix.android.apps.ui.presenter.cards.CardsModulePresenter$Factory", "members/com.dranelix.android.apps.ui.presenter.cards.CardsModulePresenter$Factory", false, CardsModulePresenter.Factory.class);
  }

  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    uncaughtExceptionHandler = (Binding<Thread.UncaughtExceptionHandler>)linker.requestBinding("java.lang.Thread$UncaughtExceptionHandler", CardsModulePresenter.Factory.class, getClass().getClassLoader());
    adapterFactory = (Binding<CardsModuleAdapter.Factory>)linker.requestBinding("com.dranelix.android.apps.ui.adapter.cards.CardsModuleAdapter$Factory", CardsModulePresenter.Factory.class, getClass().getClassLoader());
    connectivityStateFlow = (Binding<ConnectivityStateFlow>)linker.requestBinding("com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow", CardsModulePresenter.Factory.class, getClass().getClassLoader());
    // The members/ prefix asks only for field injection of the superclass, not construction; false
    // means it need not have injectable members, and true marks it as a library binding.
    supertype = (Binding<BasePresenter.Factory>)linker.requestBinding("members/com.dranelix.android.apps.ui.presenter.base.BasePresenter$Factory", CardsModulePresenter.Factory.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(uncaughtExceptionHandler);
    getBindings.add(adapterFactory);
    getBindings.add(connectivityStateFlow);
    injectMembersBindings.add(supertype);
  }

  @Override
  public CardsModulePresenter.Factory get() {
    // attach must have run first, or these bindings are still null; because the binding is not a
    // singleton, each call builds a new Factory.
    CardsModulePresenter.Factory result = new CardsModulePresenter.Factory(uncaughtExceptionHandler.get(), adapterFactory.get(), connectivityStateFlow.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(CardsModulePresenter.Factory object) {
    // The Factory's own dependencies all arrive through its constructor in get, so only the
    // superclass members are left to inject here.
    supertype.injectMembers(object);
  }
}
