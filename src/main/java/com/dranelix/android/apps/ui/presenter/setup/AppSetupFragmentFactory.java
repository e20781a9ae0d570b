/*
 * Builds the ordered tab providers for the app setup pager. There are three pages, welcome, login
 * and registration in that order, and each creates an AppSetupViewPagerFragment whose index
 * matches its position (0, 1, 2). No page supplies a title. getProviders returns a fresh list on
 * every call.
 */
package com.dranelix.android.apps.ui.presenter.setup;

import android.app.Application;
import androidx.fragment.app.Fragment;

import com.dranelix.android.apps.NapApplication;
import com.dranelix.android.base.ui.adapter.tabs.TabFragmentProvider;
import com.dranelix.android.apps.ui.fragment.setup.AppSetupViewPagerFragment;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

class AppSetupFragmentFactory {
    private final Application application;

    AppSetupFragmentFactory() {
        // Captures the application singleton once, when the factory is constructed.
        application = NapApplication.getInstance();
    }

    /**
     * Each call builds a new mutable list, so a caller may reorder or remove tabs without
     * affecting later calls.
     */
    public List<TabFragmentProvider> getProviders() {
        LinkedList<TabFragmentProvider> providers;
        providers = getCommonTabFragmentProviders();

        return providers;
    }


    private LinkedList<TabFragmentProvider> getCommonTabFragmentProviders() {
        // Arrays.asList is fixed-size, so it is copied into a LinkedList to make the returned list
        // mutable.
        return new LinkedList<>(Arrays.asList(
                new TabFragmentProvider() {
                    @Override
                    public Fragment getFragment() {
                        // Index 0 matches this provider's first position in the list.
                        return AppSetupViewPagerFragment.newInstance(0);
                    }

                    @Override
                    public String getTitle() {
                        // This page supplies no title, and the same holds for the other two.
                        return null;
                    }

                    @Override
                    public TabTypes getTabType() {
                        return TabTypes.WELCOME_VIEW;
                    }

                },
                new TabFragmentProvider() {
                    @Override
                    public Fragment getFragment() {
                        return AppSetupViewPagerFragment.newInstance(1);
                    }

                    @Override
                    public String getTitle() {
                        return null;
                    }

                    @Override
                    public TabTypes getTabType() {
                        return TabTypes.LOGIN_VIEW;
                    }
                },
                new TabFragmentProvider() {
                    @Override
                    public Fragment getFragment() {
                        return AppSetupViewPagerFragment.newInstance(2);
                    }

                    @Override
                    public String getTitle() {
                        return null;
                    }

                    @Override
                    public TabTypes getTabType() {
                        return TabTypes.REGISTRATION_VIEW;
                    }
                }));
    }
}
