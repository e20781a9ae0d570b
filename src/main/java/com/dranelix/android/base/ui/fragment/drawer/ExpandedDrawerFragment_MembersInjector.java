/*
 * Fills ExpandedDrawerFragment's single injected field, presenterFactory, with a value taken from
 * the held Provider each time injectMembers runs. The static injectPresenterFactory does the
 * actual write and can also be called on its own.
 */
package com.dranelix.android.base.ui.fragment.drawer;

import com.dranelix.android.base.ui.presenter.drawer.ExpandedDrawerPresenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ExpandedDrawerFragment_MembersInjector implements MembersInjector<ExpandedDrawerFragment> {
	private final Provider<ExpandedDrawerPresenter.Factory> presenterFactoryProvider;

	public ExpandedDrawerFragment_MembersInjector(Provider<ExpandedDrawerPresenter.Factory> presenterFactoryProvider) {
		this.presenterFactoryProvider = presenterFactoryProvider;
	}

	public static MembersInjector<ExpandedDrawerFragment> create(Provider<ExpandedDrawerPresenter.Factory> presenterFactoryProvider) {
		return new ExpandedDrawerFragment_MembersInjector(presenterFactoryProvider);
	}

	@Override
	public void injectMembers(ExpandedDrawerFragment instance) {
		// There is one Provider lookup per injection, and this injector caches nothing between
		// calls.
		injectPresenterFactory(instance, presenterFactoryProvider.get());
	}

	/**
	 * This is a direct field write, so the fragment's presenterFactory must not be private.
	 */
	@InjectedFieldSignature("com.dranelix.android.base.ui.fragment.drawer.ExpandedDrawerFragment.presenterFactory")
	public static void injectPresenterFactory(ExpandedDrawerFragment instance,
			ExpandedDrawerPresenter.Factory presenterFactory) {
		instance.presenterFactory = presenterFactory;
	}
}
