/*
 * Injects the tracker and the old language setting into any BaseDialogFragment, whatever its
 * fragment, presenter and presenter factory type arguments. The type parameters only carry the
 * dialog's generic signature through. Neither the providers nor the values depend on them, so one
 * injector shape serves every parameterisation.
 */
package com.dranelix.android.base.ui.fragment.base;

import androidx.fragment.app.Fragment;

import com.dranelix.analytics.TrackerFacade;
import com.dranelix.android.base.ui.presenter.base.BasePresenter;
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * The bounds repeat those of BaseDialogFragment so that MembersInjector<BaseDialogFragment<F, P,
 * BF>> is a valid type. F is a Fragment, P a presenter of F, and BF a factory producing P for F.
 */
public final class BaseDialogFragment_MembersInjector<F extends Fragment, P extends BasePresenter<F>, BF extends BasePresenter.PresenterFactory<F, P>> implements MembersInjector<BaseDialogFragment<F, P, BF>> {
    private final Provider<TrackerFacade> appTrackerProvider;

    private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;

    public BaseDialogFragment_MembersInjector(
        Provider<TrackerFacade> appTrackerProvider,
        Provider<LanguageOldAppSetting> languageOldAppSettingProvider) {
        this.appTrackerProvider = appTrackerProvider;
        this.languageOldAppSettingProvider = languageOldAppSettingProvider;
    }

    /**
     * Generic static factory. Its type arguments are inferred from the MembersInjector type the
     * caller expects.
     */
    public static <F extends Fragment, P extends BasePresenter<F>, BF extends BasePresenter.PresenterFactory<F, P>> MembersInjector<BaseDialogFragment<F, P, BF>> create(
            Provider<TrackerFacade> appTrackerProvider,
            Provider<LanguageOldAppSetting> languageOldAppSettingProvider) {
        return new BaseDialogFragment_MembersInjector<F, P, BF>(appTrackerProvider, languageOldAppSettingProvider);
    }

    @Override
    public void injectMembers(BaseDialogFragment<F, P, BF> instance) {
        // Tracker first, then language setting; the two writes are independent of each other.
        injectAppTracker(instance, appTrackerProvider.get());
        injectLanguageOldAppSetting(instance, languageOldAppSettingProvider.get());
    }

    @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.base.BaseDialogFragment.appTracker")
    public static <F extends Fragment, P extends BasePresenter<F>, BF extends BasePresenter.PresenterFactory<F, P>> void injectAppTracker(BaseDialogFragment<F, P, BF> instance, TrackerFacade appTracker) {
        instance.appTracker = appTracker;
    }

    @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.base.BaseDialogFragment.languageOldAppSetting")
    public static <F extends Fragment, P extends BasePresenter<F>, BF extends BasePresenter.PresenterFactory<F, P>> void injectLanguageOldAppSetting(BaseDialogFragment<F, P, BF> instance, LanguageOldAppSetting languageOldAppSetting) {
        instance.languageOldAppSetting = languageOldAppSetting;
    }
}
