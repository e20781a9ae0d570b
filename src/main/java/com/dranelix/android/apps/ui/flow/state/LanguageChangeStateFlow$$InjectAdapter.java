/*
 * Dagger binding that constructs and member-injects LanguageChangeStateFlow. attach resolves the
 * Observable named sharedPreferenceChange, the LanguageAppSetting and the BaseStateFlow members
 * binding. get feeds the first two into the constructor, then calls injectMembers, which passes
 * the object to the superclass binding for field injection. attach has to run before get or
 * injectMembers.
 */
package com.dranelix.android.apps.ui.flow.state;

import com.dranelix.android.apps.core.persistence.settings.LanguageAppSetting;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import rx.Observable;

public final class LanguageChangeStateFlow$$InjectAdapter extends Binding<LanguageChangeStateFlow> implements Provider<LanguageChangeStateFlow>, MembersInjector<LanguageChangeStateFlow> {
  private Binding<Observable<String>> preferenceObservable;
  private Binding<LanguageAppSetting> languageAppSetting;
  private Binding<BaseStateFlow> supertype;

  public LanguageChangeStateFlow$$InjectAdapter() {
    super("com.dranelix.android.apps.ui.flow.state.LanguageChangeStateFlow", "members/com.dranelix.android.apps.ui.flow.state.LanguageChangeStateFlow", false, LanguageChangeStateFlow.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // The key includes the Named qualifier, so it matches only an Observable<String> bound as
    // sharedPreferenceChange.
    preferenceObservable = (Binding<Observable<String>>) linker.requestBinding("@javax.inject.Named(value=sharedPreferenceChange)/rx.Observable<java.lang.String>", LanguageChangeStateFlow.class, getClass().getClassLoader());
    languageAppSetting = (Binding<LanguageAppSetting>) linker.requestBinding("com.dranelix.android.apps.core.persistence.settings.LanguageAppSetting", LanguageChangeStateFlow.class, getClass().getClassLoader());
    // Only the superclass members-injection binding is requested here; injectMembers uses it, and
    // it never builds an instance.
    supertype = (Binding<BaseStateFlow>) linker.requestBinding("members/com.dranelix.android.apps.ui.flow.state.BaseStateFlow", LanguageChangeStateFlow.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(preferenceObservable);
    getBindings.add(languageAppSetting);
    // The superclass is an injection dependency rather than a constructor one, because it is used
    // only in injectMembers.
    injectMembersBindings.add(supertype);
  }

  @Override
  public LanguageChangeStateFlow get() {
    LanguageChangeStateFlow result = new LanguageChangeStateFlow(preferenceObservable.get(), languageAppSetting.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(LanguageChangeStateFlow object) {
    supertype.injectMembers(object);
  }

}
