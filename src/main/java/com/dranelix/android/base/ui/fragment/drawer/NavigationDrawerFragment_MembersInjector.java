/*
 * Injects NavigationDrawerFragment's presenter factory and tracker from two Providers kept since
 * construction. injectMembers writes the factory first and then the tracker. Each write goes
 * through a static method that assigns the field directly and can also be called alone, and every
 * call draws a fresh value from each Provider.
 */
package com.dranelix.android.base.ui.fragment.drawer;

import com.dranelix.analytics.TrackerFacade;
import com.dranelix.android.base.ui.presenter.drawer.NavigationDrawerPresenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class NavigationDrawerFragment_MembersInjector implements MembersInjector<NavigationDrawerFragment> {
	private final Provider<NavigationDrawerPresenter.Factory> factoryProvider;

	private final Provider<TrackerFacade> appTrackerProvider;

	public NavigationDrawerFragment_MembersInjector(Provider<NavigationDrawerPresenter.Factory> factoryProvider, Provider<TrackerFacade> appTrackerProvider) {
		this.factoryProvider = factoryProvider;
		this.appTrackerProvider = appTrackerProvider;
	}

	public static MembersInjector<NavigationDrawerFragment> create(Provider<NavigationDrawerPresenter.Factory> factoryProvider, Provider<TrackerFacade> appTrackerProvider) {
		return new NavigationDrawerFragment_MembersInjector(factoryProvider, appTrackerProvider);
	}

	@Override
	public void injectMembers(NavigationDrawerFragment instance) {
		// The two writes are independent assignments, so their order has no effect on the result.
		injectFactory(instance, factoryProvider.get());
		injectAppTracker(instance, appTrackerProvider.get());
	}

	/**
	 * Both static writers need the target fields to be reachable from this package, and each
	 * annotation names the field it fills.
	 */
	@InjectedFieldSignature("com.dranelix.android.base.ui.fragment.drawer.NavigationDrawerFragment.factory")
	public static void injectFactory(NavigationDrawerFragment instance,
			NavigationDrawerPresenter.Factory factory) {
		instance.factory = factory;
	}

	@InjectedFieldSignature("com.dranelix.android.base.ui.fragment.drawer.NavigationDrawerFragment.appTracker")
	public static void injectAppTracker(NavigationDrawerFragment instance, TrackerFacade appTracker) {
		instance.appTracker = appTracker;
	}
}
