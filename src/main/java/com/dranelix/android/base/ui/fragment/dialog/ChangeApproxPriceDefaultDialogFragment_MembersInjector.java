/*
 * Fills the injected fields of ChangeApproxPriceDefaultDialogFragment from three providers. The
 * two fields declared on BaseDialogFragment go through that class's injector, and presenterFactory
 * is set here.
 */
package com.dranelix.android.base.ui.fragment.dialog;

import com.dranelix.analytics.TrackerFacade;
import com.dranelix.android.base.ui.fragment.base.BaseDialogFragment_MembersInjector;
import com.dranelix.android.base.ui.presenter.dialog.ChangeApproxPriceDefaultDialogPresenter;
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ChangeApproxPriceDefaultDialogFragment_MembersInjector
		implements
			MembersInjector<ChangeApproxPriceDefaultDialogFragment> {
	/**
	 * injectMembers calls each provider's get() once per injection, so the binding's scope decides
	 * whether instances are shared.
	 */
	private final Provider<TrackerFacade> appTrackerProvider;

	private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;

	private final Provider<ChangeApproxPriceDefaultDialogPresenter.Factory>
			presenterFactoryProvider;

	public ChangeApproxPriceDefaultDialogFragment_MembersInjector(
			Provider<TrackerFacade> appTrackerProvider,
			Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
			Provider<ChangeApproxPriceDefaultDialogPresenter.Factory> presenterFactoryProvider) {
		this.appTrackerProvider = appTrackerProvider;
		this.languageOldAppSettingProvider = languageOldAppSettingProvider;
		this.presenterFactoryProvider = presenterFactoryProvider;
	}

	public static MembersInjector<ChangeApproxPriceDefaultDialogFragment> create(
			Provider<TrackerFacade> appTrackerProvider,
			Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
			Provider<ChangeApproxPriceDefaultDialogPresenter.Factory> presenterFactoryProvider) {
		return new ChangeApproxPriceDefaultDialogFragment_MembersInjector(
				appTrackerProvider, languageOldAppSettingProvider, presenterFactoryProvider);
	}

	@Override
	public void injectMembers(ChangeApproxPriceDefaultDialogFragment instance) {
		// Base-class fields are set before this class's own field. A provider that throws leaves
		// every later field unset.
		BaseDialogFragment_MembersInjector.injectAppTracker(instance, appTrackerProvider.get());
		BaseDialogFragment_MembersInjector.injectLanguageOldAppSetting(
				instance, languageOldAppSettingProvider.get());
		injectPresenterFactory(instance, presenterFactoryProvider.get());
	}

	/**
	 * Writes the package-private field directly, which requires this class to stay in the
	 * fragment's package; the annotation records the qualified name of the target field.
	 */
	@InjectedFieldSignature(
			"com.dranelix.android.base.ui.fragment.dialog.ChangeApproxPriceDefaultDialogFragment.presenterFactory")
	public static void injectPresenterFactory(
			ChangeApproxPriceDefaultDialogFragment instance,
			ChangeApproxPriceDefaultDialogPresenter.Factory presenterFactory) {
		instance.presenterFactory = presenterFactory;
	}
}
