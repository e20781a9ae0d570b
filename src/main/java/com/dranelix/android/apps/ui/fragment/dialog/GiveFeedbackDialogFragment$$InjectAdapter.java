/*
 * Dagger binding that creates GiveFeedbackDialogFragment and fills its injected fields. attach
 * resolves bindings for the country setting, the language setting, the presenter factory and the
 * BaseDialogFragment members. get calls the no-argument constructor and then injectMembers, which
 * assigns the three fields before the superclass binding injects its own. attach must complete
 * before get or injectMembers is called.
 */
package com.dranelix.android.apps.ui.fragment.dialog;

import com.dranelix.android.apps.core.persistence.settings.CountryAppSetting;
import com.dranelix.android.apps.core.persistence.settings.LanguageAppSetting;
import com.dranelix.android.apps.ui.fragment.base.BaseDialogFragment;
import com.dranelix.android.apps.ui.presenter.dialog.GiveFeedbackDialogPresenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class GiveFeedbackDialogFragment$$InjectAdapter extends Binding<GiveFeedbackDialogFragment> implements Provider<GiveFeedbackDialogFragment>, MembersInjector<GiveFeedbackDialogFragment> {
  private Binding<CountryAppSetting> countryAppSetting;
  private Binding<LanguageAppSetting> languageAppSetting;
  private Binding<GiveFeedbackDialogPresenter.Factory> presenterFactory;
  private Binding<BaseDialogFragment> supertype;

  public GiveFeedbackDialogFragment$$InjectAdapter() {
    super("com.dranelix.android.apps.ui.fragment.dialog.GiveFeedbackDialogFragment", "members/com.dranelix.android.apps.ui.fragment.dialog.GiveFeedbackDialogFragment", false, GiveFeedbackDialogFragment.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    countryAppSetting = (Binding<CountryAppSetting>) linker.requestBinding("com.dranelix.android.apps.core.persistence.settings.CountryAppSetting", GiveFeedbackDialogFragment.class, getClass().getClassLoader());
    languageAppSetting = (Binding<LanguageAppSetting>) linker.requestBinding("com.dranelix.android.apps.core.persistence.settings.LanguageAppSetting", GiveFeedbackDialogFragment.class, getClass().getClassLoader());
    presenterFactory = (Binding<GiveFeedbackDialogPresenter.Factory>) linker.requestBinding("com.dranelix.android.apps.ui.presenter.dialog.GiveFeedbackDialogPresenter$Factory", GiveFeedbackDialogFragment.class, getClass().getClassLoader());
    supertype = (Binding<BaseDialogFragment>) linker.requestBinding("members/com.dranelix.android.apps.ui.fragment.base.BaseDialogFragment", GiveFeedbackDialogFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All four dependencies go into the members-injection set because construction takes no
    // arguments; getBindings is left empty.
    injectMembersBindings.add(countryAppSetting);
    injectMembersBindings.add(languageAppSetting);
    injectMembersBindings.add(presenterFactory);
    injectMembersBindings.add(supertype);
  }

  @Override
  public GiveFeedbackDialogFragment get() {
    // Android fragments need a public no-argument constructor, so every dependency arrives through
    // field injection afterwards.
    GiveFeedbackDialogFragment result = new GiveFeedbackDialogFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(GiveFeedbackDialogFragment object) {
    // Fields are assigned directly, so they must stay visible within this package. A new @Inject
    // field needs its own binding in attach, an entry in getDependencies and an assignment here.
    object.countryAppSetting = countryAppSetting.get();
    object.languageAppSetting = languageAppSetting.get();
    object.presenterFactory = presenterFactory.get();
    // Superclass injection runs after this class's own fields are set.
    supertype.injectMembers(object);
  }

}
