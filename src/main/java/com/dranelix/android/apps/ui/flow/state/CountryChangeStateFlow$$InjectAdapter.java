/*
 * Dagger binding that both constructs and member-injects CountryChangeStateFlow. attach resolves
 * the named shared-preference-change Observable, the CountryAppSetting and the members binding of
 * BaseStateFlow. get passes the first two to the constructor, then runs injectMembers, which hands
 * field injection to the superclass binding. attach must complete before get or injectMembers is
 * called.
 */
package com.dranelix.android.apps.ui.flow.state;

import com.dranelix.android.apps.core.persistence.settings.CountryAppSetting;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import rx.Observable;

public final class CountryChangeStateFlow$$InjectAdapter extends Binding<CountryChangeStateFlow> implements Provider<CountryChangeStateFlow>, MembersInjector<CountryChangeStateFlow> {
  private Binding<Observable<String>> preferenceObservable;
  private Binding<CountryAppSetting> countryAppSetting;
  private Binding<BaseStateFlow> supertype;

  public CountryChangeStateFlow$$InjectAdapter() {
    super("com.dranelix.android.apps.ui.flow.state.CountryChangeStateFlow", "members/com.dranelix.android.apps.ui.flow.state.CountryChangeStateFlow", false, CountryChangeStateFlow.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // The key carries the Named qualifier, so only an Observable<String> bound under
    // sharedPreferenceChange matches it, not an unqualified one.
    preferenceObservable = (Binding<Observable<String>>) linker.requestBinding("@javax.inject.Named(value=sharedPreferenceChange)/rx.Observable<java.lang.String>", CountryChangeStateFlow.class, getClass().getClassLoader());
    countryAppSetting = (Binding<CountryAppSetting>) linker.requestBinding("com.dranelix.android.apps.core.persistence.settings.CountryAppSetting", CountryChangeStateFlow.class, getClass().getClassLoader());
    // Requests only the superclass members-injection binding, which injectMembers uses; nothing is
    // constructed through it.
    supertype = (Binding<BaseStateFlow>) linker.requestBinding("members/com.dranelix.android.apps.ui.flow.state.BaseStateFlow", CountryChangeStateFlow.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(preferenceObservable);
    getBindings.add(countryAppSetting);
    // The superclass goes into the injection set rather than the constructor set, matching its use
    // in injectMembers.
    injectMembersBindings.add(supertype);
  }

  @Override
  public CountryChangeStateFlow get() {
    CountryChangeStateFlow result = new CountryChangeStateFlow(preferenceObservable.get(), countryAppSetting.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(CountryChangeStateFlow object) {
    supertype.injectMembers(object);
  }

}
