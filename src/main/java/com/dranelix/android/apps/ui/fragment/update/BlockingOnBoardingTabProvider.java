/*
 * Builds the page list for the onboarding view pager: five providers, each returning a new
 * AppSetupViewPagerFragment for its page index 0 to 4, with a null title and the WELCOME_VIEW view
 * type. Each getProviders call creates a new list and new providers. Each getFragment call creates
 * a new fragment, so no page instance is shared between callers.
 */
package com.dranelix.android.apps.ui.fragment.update;

import androidx.fragment.app.Fragment;

import com.dranelix.android.base.ui.adapter.tabs.TabFragmentProvider;
import com.dranelix.android.apps.ui.fragment.setup.AppSetupViewPagerFragment;
import com.dranelix.android.base.utils.ViewType;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class BlockingOnBoardingTabProvider {
    public static List<TabFragmentProvider> getProviders() {
        // Arrays.asList returns a fixed-size list; copying it into a LinkedList lets callers add
        // or remove providers. List order is page order, and it matches the index each provider
        // passes to newInstance.
        List<TabFragmentProvider> providers = new LinkedList<>(Arrays.asList(
            new TabFragmentProvider() {
                @Override
                public Fragment getFragment() {
                    // The first page passes index 0; the indices rise by one per provider down to
                    // 4.
                    return AppSetupViewPagerFragment.newInstance(0);
                }

                @Override
                public String getTitle() {
                    return null;
                }

                @Override
                public ViewType getViewType() {
                    // All five pages report the same WELCOME_VIEW type.
                    return ViewType.WELCOME_VIEW;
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
                public ViewType getViewType() {
                    return ViewType.WELCOME_VIEW;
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
                public ViewType getViewType() {
                    return ViewType.WELCOME_VIEW;
                }
            },
            new TabFragmentProvider() {
                @Override
                public Fragment getFragment() {
                    return AppSetupViewPagerFragment.newInstance(3);
                }

                @Override
                public String getTitle() {
                    return null;
                }

                @Override
                public ViewType getViewType() {
                    return ViewType.WELCOME_VIEW;
                }
            },
            new TabFragmentProvider() {
                @Override
                public Fragment getFragment() {
                    // The last page passes index 4; another page would follow the same pattern
                    // with index 5.
                    return AppSetupViewPagerFragment.newInstance(4);
                }

                @Override
                public String getTitle() {
                    return null;
                }

                @Override
                public ViewType getViewType() {
                    return ViewType.WELCOME_VIEW;
                }
            }
        ));
        return providers;
    }
}
