/*
 * Sets the three injected fields of ReLoginOldDialogFragment from Providers kept since
 * construction. Each call to injectMembers asks each Provider for a value. It writes the tracker
 * and the language setting through the base dialog fragment's injector, then writes the presenter
 * factory through its own static method, so the inherited fields are filled first.
 */
package com.dranelix.android.base.ui.fragment.dialog.legacy;

import com.dranelix.analytics.TrackerFacade;
import com.dranelix.android.base.ui.fragment.base.BaseDialogFragment_MembersInjector;
import com.dranelix.android.base.ui.presenter.dialog.legacy.ReLoginDialogOldPresenter;
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ReLoginOldDialogFragment_MembersInjector implements MembersInjector<ReLoginOldDialogFragment> {
	private final Provider<TrackerFacade> appTrackerProvider;

	private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;

	private final Provider<ReLoginDialogOldPresenter.Factory> presenterFactoryProvider;

	public ReLoginOldDialogFragment_MembersInjector(Provider<TrackerFacade> appTrackerProvider, Provider<LanguageOldAppSetting> languageOldAppSettingProvider, Provider<ReLoginDialogOldPresenter.Factory> presenterFactoryProvider) {
		this.appTrackerProvider = appTrackerProvider;
		this.languageOldAppSettingProvider = languageOldAppSettingProvider;
		this.presenterFactoryProvider = presenterFactoryProvider;
	}

	/**
	 * Works the same as the constructor: it only stores the Providers and calls none of them until
	 * injectMembers runs.
	 */
	public static MembersInjector<ReLoginOldDialogFragment> create(Provider<TrackerFacade> appTrackerProvider, Provider<LanguageOldAppSetting> languageOldAppSettingProvider, Provider<ReLoginDialogOldPresenter.Factory> presenterFactoryProvider) {
		return new ReLoginOldDialogFragment_MembersInjector(appTrackerProvider, languageOldAppSettingProvider, presenterFactoryProvider);
	}

	@Override
	public void injectMembers(ReLoginOldDialogFragment instance) {
		// get() runs at injection time rather than at construction, so each fragment receives
		// whatever the Provider hands out at that moment.
		BaseDialogFragment_MembersInjector.injectAppTracker(instance, appTrackerProvider.get());
		BaseDialogFragment_MembersInjector.injectLanguageOldAppSetting(instance, languageOldAppSettingProvider.get());
		injectPresenterFactory(instance, presenterFactoryProvider.get());
	}

	/**
	 * Assigns the field directly, so presenterFactory must be reachable from this package. The
	 * annotation records which field the method fills, and the method can also be called on its
	 * own.
	 */
	@InjectedFieldSignature("com.dranelix.android.base.ui.fragment.dialog.legacy.ReLoginOldDialogFragment.presenterFactory")
	public static void injectPresenterFactory(ReLoginOldDialogFragment instance, ReLoginDialogOldPresenter.Factory presenterFactory) {
		instance.presenterFactory = presenterFactory;
	}
}
