/*
 * Builds the ordered list of tab providers for the landing pager, each giving a fragment, a title
 * and a ViewType. The four common tabs start a fresh LinkedList. The sale tab is pushed to the
 * front when the sale flag is on, and the porter digital tab is pushed in front of that. Titles
 * are read from the stored Context only when requested, so they use its current resources.
 */
package com.dranelix.android.apps.ui.presenter.landing;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.dranelix.android.apps.R;
import com.dranelix.android.apps.ui.adapter.tabs.TabFragmentProvider;
import com.dranelix.android.apps.ui.fragment.ViewFactory;
import com.dranelix.android.apps.ui.fragment.categories.SalesCategoriesFragment;
import com.dranelix.android.apps.ui.fragment.event.EventFragment;
import com.dranelix.android.apps.ui.fragment.porter.PorterLandingFragment;
import com.dranelix.android.apps.utils.CountryUtils;
import com.dranelix.android.apps.utils.ViewType;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class LandingTabFragmentFactory extends BaseLandingTabFragmentFactory {
    private Context context;

    public LandingTabFragmentFactory(boolean isSalesAppSettingOn, Context context) {
        super(isSalesAppSettingOn);
        this.context = context;
    }

    /**
     * Same list as getProviders(false).
     */
    public List<TabFragmentProvider> getProviders() {
        return getProviders(false);
    }

    @Override
    public List<TabFragmentProvider> getProviders(boolean isAddedToSiblingNavigationBar) {
        // Building on the common list with addFirst gives PORTER, SALE, FEATURED, WHATS_NEW,
        // CATEGORIES, DESIGNERS with the sale on, and the same list without SALE when it is off.
        // The last addFirst ends up first.
        LinkedList<TabFragmentProvider> providers = getCommonTabFragmentProviders();

        if (isSaleOn) {
            providers.addFirst(getSaleFirstTabFragmentProvider());
        }

        TabFragmentProvider digitalProvider = getPorterDigitalTabFragmentProvider();
        if (digitalProvider != null) {
            providers.addFirst(digitalProvider);
        }

        return providers;
    }

    /**
     * Each getFragment call returns a new SalesCategoriesFragment, and the title is resolved on
     * every getTitle call.
     */
    private TabFragmentProvider getSaleFirstTabFragmentProvider() {
        return new TabFragmentProvider() {

            @Override
            public Fragment getFragment() {
                return SalesCategoriesFragment.newInstance(false);
            }

            @Override
            public String getTitle() {
                // Formats the colour int as hex and drops the first two digits, which are the
                // alpha byte for an opaque colour: 0xFFCC0000 gives "FFCC0000" and then "CC0000".
                // The result is a format argument to the title string, and France uses the
                // alternative string.
                String titleColour = String.format("%X", ContextCompat.getColor(application, R.color.tab_sale_red)).substring(2);
                if (CountryUtils.Companion.getInstance().isCountryFrance()) {
                    return context.getString(R.string.fragment_name_sale_alternative, titleColour);
                }
                return context.getString(R.string.fragment_name_sale, titleColour);
            }

            @Override
            public ViewType getViewType() {
                return ViewType.SALE;
            }
        };
    }

    /**
     * Builds the PORTER tab, whose title is read from the stored Context each time getTitle is
     * called.
     */
    private TabFragmentProvider getPorterDigitalTabFragmentProvider() {

        return new TabFragmentProvider() {

            @Override
            public Fragment getFragment() {
                return PorterLandingFragment.Companion.newInstance();
            }

            @Override
            public String getTitle() {
                return context.getString(R.string.porter_digital_tab_title);
            }

            @Override
            public ViewType getViewType() {
                return ViewType.PORTER;
            }
        };

    }

    /**
     * Get the featured, what's new, categories and designers tab fragment providers
     */
    private LinkedList<TabFragmentProvider> getCommonTabFragmentProviders() {
        // Sets the relative order of the four common tabs. A new mutable LinkedList is returned on
        // each call, so the addFirst calls in getProviders never change a shared list. Each
        // provider builds a new fragment on every getFragment call.
        return new LinkedList<TabFragmentProvider>(Arrays.asList(new TabFragmentProvider[]{
                new TabFragmentProvider() {
                    @Override
                    public Fragment getFragment() {
                        return EventFragment.newInstance();
                    }

                    @Override
                    public String getTitle() {
                        return context.getString(R.string.fragment_name_event);
                    }

                    @Override
                    public ViewType getViewType() {
                        return ViewType.FEATURED;
                    }
                },
                new TabFragmentProvider() {
                    @Override
                    public Fragment getFragment() {
                        return ViewFactory.WhatsNew.newInstance();
                    }

                    @Override
                    public String getTitle() {
                        return context.getString(R.string.fragment_name_whats_new);
                    }

                    @Override
                    public ViewType getViewType() {
                        return ViewType.WHATS_NEW;
                    }
                },
                new TabFragmentProvider() {
                    @Override
                    public Fragment getFragment() {
                        return ViewFactory.Category.newInstance(false);
                    }

                    @Override
                    public String getTitle() {
                        return context.getString(R.string.fragment_name_categories);
                    }


                    @Override
                    public ViewType getViewType() {
                        return ViewType.CATEGORIES;
                    }
                },
                new TabFragmentProvider() {
                    @Override
                    public Fragment getFragment() {
                        return ViewFactory.Designers.newInstance(false);
                    }

                    @Override
                    public String getTitle() {
                        return context.getString(R.string.fragment_name_designers);
                    }

                    @Override
                    public ViewType getViewType() {
                        return ViewType.DESIGNERS;
                    }
                },
        }));
    }
}
