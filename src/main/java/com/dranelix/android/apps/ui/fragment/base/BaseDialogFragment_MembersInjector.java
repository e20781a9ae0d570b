/*
 * Injects a LanguageOldAppSetting into a BaseDialogFragment's languageOldAppSetting field through
 * Dagger's MembersInjector contract. The provider is given once, through the constructor or the
 * create factory. Each injectMembers call then asks it for a value with get. Whether fragments
 * share one setting instance therefore depends on how the provider is bound.
 */
package com.dranelix.android.apps.ui.fragment.base;

import android.support.v4.app.Fragment;

import com.dranelix.android.apps.core.persistence.settings.legacy.LanguageOldAppSetting;
import com.dranelix.android.apps.ui.presenter.base.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseDialogFragment_MembersInjector<F extends Fragment,
                P extends BasePresenter<F>,
            BF extends BasePresenter.PresenterFactory<F, P>> implements MembersInjector<BaseDialogFragment<F, P, BF>> {

    private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;

    public BaseDialogFragment_MembersInjector(Provider<LanguageOldAppSetting> languageOldAppSettingProvider) {
        // The assert only runs when the JVM has assertions enabled; otherwise a null provider is
        // stored and fails at the first injection.
        assert languageOldAppSettingProvider != null;
        this.languageOldAppSettingProvider = languageOldAppSettingProvider;
    }

    public static <F extends Fragment,
        P extends BasePresenter<F>,
        BF extends BasePresenter.PresenterFactory<F, P>> MembersInjector<BaseDialogFragment<F, P, BF>> create
            (Provider<LanguageOldAppSetting> languageOldAppSettingProvider) {
        return new BaseDialogFragment_MembersInjector<F, P, BF>(languageOldAppSettingProvider);
    }

     @Override
  public void injectMembers(BaseDialogFragment<F, P, BF> instance) {
    // A null fragment is rejected with an explicit NullPointerException before the provider is
    // asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.languageOldAppSetting = languageOldAppSettingProvider.get();
  }

  /**
   * Static form that injects one fragment from a provider passed per call; unlike injectMembers it
   * does not check the instance for null first.
   */
  public static <F extends Fragment,
      P extends BasePresenter<F>,
      BF extends BasePresenter.PresenterFactory<F, P>> void injectLanguageOldAppSetting(
      BaseDialogFragment<F, P, BF> instance, Provider<LanguageOldAppSetting> languageOldAppSettingProvider) {
    instance.languageOldAppSetting = languageOldAppSettingProvider.get();
  }
}
