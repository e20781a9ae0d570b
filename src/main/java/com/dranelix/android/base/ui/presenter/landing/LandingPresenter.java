/*
 * Drives the landing screen's tabbed ViewPager. It asks LandingTabFragmentFactory for tab
 * providers, records their view types in tabNames so that page index and tab index line up, and
 * maps each requested view type onto a tab. prepareViewPager must run first, because it stores the
 * ViewPager and TabLayout and subscribes to the flows. updateAdapter then rebuilds the adapter,
 * the listeners and the custom tab views on a sale-state change, on resetViewPager, or when
 * updateViewPagerPosition gets a non-null type. The shared position field follows the selected
 * page, and the drawer selection is pushed to a BaseShoppingActivity after each change.
 */
package com.dranelix.android.base.ui.presenter.landing;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity;
import com.dranelix.android.base.ui.activity.base.BaseShoppingActivity;
import com.dranelix.android.base.ui.adapter.tabs.TabFragmentProvider;
import com.dranelix.android.base.ui.adapter.tabs.TabViewPagerAdapter;
import com.dranelix.android.base.ui.flow.content.ContentItemsFlow;
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.base.ui.flow.state.SaleAvailableStateFlow;
import com.dranelix.android.base.ui.fragment.LandingFragment;
import com.dranelix.android.base.ui.presenter.base.BasePresenter;
import com.dranelix.android.base.utils.ApplicationUtils;
import com.dranelix.android.base.utils.FontUtils;
import com.dranelix.android.base.utils.StringUtils;
import com.dranelix.android.base.utils.ViewType;
import com.dranelix.android.base.utils.ViewUtils;
import com.dranelix.api.client.content.pojo.DLPContent;
import com.dranelix.core.RxUtils;
import com.dranelix.persistence.settings.SaleAppSetting;

import rx.Observer;

import java.util.ArrayList;
import java.util.List;

public class LandingPresenter extends BasePresenter<LandingFragment> {

    /**
     * Number of pages kept alive on each side of the current one, so neighbouring tabs are not
     * recreated on every swipe.
     */
    private static final int OFFSCREEN_LIMIT = 4;

    /**
     * Sentinel meaning "no page". getCurrentPosition returns it before prepareViewPager, and
     * onSaleStateChanged checks for it before indexing tabNames.
     */
    private static final int INVALID_POSITION = -1;

    private ViewPager viewPager;
    private TabLayout tabLayout;

    private Typeface typeface;

    private List<TabFragmentProvider> providers;
    /**
     * View type of each tab, matched index for index with providers and with the adapter's pages;
     * rebuilt in updateLandingTabs.
     */
    private ArrayList<ViewType> tabNames = new ArrayList<>();

    /**
     * Written both by sale-flow emissions and by updateLandingTabs, which reads saleAppSetting. It
     * decides the tab set passed to LandingTabFragmentFactory and the indicator colour.
     */
    private boolean isSaleOn;

    /**
     * Arguments from the last tab rebuild, reused when a sale-state change rebuilds the tabs.
     */
    private Bundle whatsNewArgs;

    /**
     * Index of the selected tab, kept in step by updateLandingTabs, updateViewPagerPosition and
     * page-change events. It holds INVALID_POSITION if prepareViewPager was given that as its
     * default.
     */
    private int position;

    /**
     * Kept so that updateAdapter can remove the previous listener before it adds a new one.
     */
    private ViewPagerOnTabSelectedListener tabSelectedListener;

    // Flows
    private final SaleAvailableStateFlow saleAvailableStateFlow;
    private final SaleAppSetting saleAppSetting;
    private final ContentItemsFlow contentItemsFlow;

    // Observers
    private final Observer<Boolean> saleObserver;
    /**
     * Its callback ignores the content it receives, so this subscription does not change the tabs.
     */
    private final Observer<DLPContent> contentItemsObservable;

    /**
     * Calculates which tab position the view type maps to. Porter categories have no tab of their own
     * and share the Porter tab; unknown or null view types fall back to the Featured tab.
     *
     * @param viewType - the top-level view type, the drawer items.
     * @return the proper tab position of the drawer item.
     */
    private int getPosition(ViewType viewType) {

        // This maps drawer items to tab positions
        if (viewType != null) {
            // Every Porter category type is folded into the single PORTER tab; all other types
            // keep their value.
            switch (viewType) {
                case PORTER_CATEGORY_FASHION:
                case PORTER_CATEGORY_BEAUTY:
                case PORTER_CATEGORY_REPORTER:
                case PORTER_CATEGORY_COVER_STORIES:
                case PORTER_CATEGORY_INCREDIBLE_WOMEN:
                case PORTER_CATEGORY_LIFESTYLE:
                case PORTER_CATEGORY_VIDEO:
                case PORTER_CATEGORY_FINE_JEWELRY_WATCHES:
                    viewType = ViewType.PORTER;
                    break;
            }
        }

        // Example: with tabNames [FEATURED, PORTER, SALE], PORTER_CATEGORY_VIDEO becomes PORTER
        // and yields 1, while null or a type with no tab yields 0. The result is -1 only when
        // neither the type nor FEATURED is among the tabs.
        return viewType != null && tabNames.indexOf(viewType) >= 0 ? tabNames.indexOf(viewType) : tabNames.indexOf(ViewType.FEATURED);
    }

    /**
     * Handle the sale state change event.
     *
     * @param isSaleOn whether the sale is currently on; null (not known before the categories
     *                 were loaded) counts as no sale.
     */
    private void onSaleStateChanged(Boolean isSaleOn) {
        // Boolean.TRUE.equals turns a null emission into false without unboxing.
        this.isSaleOn = Boolean.TRUE.equals(isSaleOn);
        // Rebuilds only when the fragment is attached, its activity is not finishing, and the
        // landing fragment is the one on screen. The cast assumes the host activity is a
        // BaseActionBarActivity.
        if (fragment != null && fragment.getActivity() != null &&
                !fragment.getActivity().isFinishing() &&
                ((BaseActionBarActivity) fragment.getActivity()).getCurrentFragment() instanceof LandingFragment) {
            // Rebuilds around the tab type currently selected, or around FEATURED when no position
            // is known, and reuses the last arguments.
            updateAdapter(position != INVALID_POSITION ? tabNames.get(position) : ViewType.FEATURED, whatsNewArgs);
        }
    }

    private void onContentItemsResolved(DLPContent contentConfig) {
        // Resolved content items are not used by this presenter.
    }

    /**
     * Updates the tabs, main viewPager and the tab layout.
     */
    private void updateAdapter(ViewType viewType, Bundle arguments) {
        updateLandingTabs(viewType, arguments);
        // A type that getPosition sends to the fallback is renamed FEATURED, so the drawer update
        // below reports the tab that is actually shown.
        if (getPosition(viewType) == tabNames.indexOf(ViewType.FEATURED)) {
            viewType = ViewType.FEATURED;
        }

        // A new adapter is needed because providers were just replaced.
        final TabViewPagerAdapter adapter = new TabViewPagerAdapter(fragment, providers);
        viewPager.setAdapter(adapter);

        // Cleared before setupWithViewPager adds TabLayout's own page listener, so repeated
        // rebuilds do not stack copies of the listener added next.
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(new AnalyticsTabLayoutOnPageChangeListener(tabLayout));

        tabLayout.setupWithViewPager(viewPager);

        // Removing the old listener first leaves a single ViewPagerOnTabSelectedListener after
        // every rebuild.
        tabLayout.removeOnTabSelectedListener(tabSelectedListener);
        tabSelectedListener = new ViewPagerOnTabSelectedListener(viewPager);
        tabLayout.addOnTabSelectedListener(tabSelectedListener);

        // Computed after updateLandingTabs, so the index refers to the new tab set.
        int tabPosition = getPosition(viewType);
        viewPager.setCurrentItem(tabPosition);

        updateNavigationDrawerSelection(viewType);

        updateTabLayoutSelectionColour();

        final LayoutInflater layoutInflater = fragment.getActivity().getLayoutInflater();
        for (int i = 0; i < adapter.getCount(); ++i) {
            // One custom TextView per page: tab i gets page i's title in upper case, passed
            // through StringUtils.fromHtml.
            final TextView tabView = (TextView) layoutInflater.inflate(R.layout.view_custom_tab, null);
            tabView.setAllCaps(false);
            tabView.setText(StringUtils.fromHtml(adapter.getPageTitle(i).toString().toUpperCase()));
            // Only the tab that the requested type resolves to starts selected.
            ViewUtils.updateTabTextSelectionStyle(tabView, i == tabPosition, fragment, typeface);
            // getTabAt(i) exists here because setupWithViewPager has just created one tab per
            // adapter page.
            tabLayout.getTabAt(i).setCustomView(tabView);
        }
    }

    private void updateLandingTabs(ViewType viewType, Bundle whatsNewArgs) {
        // The persisted sale flag, false when unset, replaces whatever value the flow last sent.
        this.isSaleOn = this.saleAppSetting.get(false);
        this.whatsNewArgs = whatsNewArgs;
        // requireContext throws if the fragment is detached.
        LandingTabFragmentFactory tabFragmentFactory = new LandingTabFragmentFactory(fragment.requireContext(), isSaleOn, viewType, whatsNewArgs);
        providers = tabFragmentFactory.getProviders(false, ApplicationUtils.isDebug());
        // Cleared and refilled so that tabNames stays index-aligned with the new providers.
        tabNames.clear();
        for (TabFragmentProvider tabFragmentProvider : providers) {
            tabNames.add(tabFragmentProvider.getViewType());
        }
        position = getPosition(viewType);
        // Runs before any new adapter is set; updateAdapter and prepareViewPager both set the
        // current item again afterwards.
        viewPager.setCurrentItem(position);
        updateNavigationDrawerSelection(tabNames.get(position));
    }

    private void updateNavigationDrawerSelection(ViewType viewType) {
        Activity activity = fragment != null ? fragment.getActivity() : null;
        // The drawer is updated only for a live BaseShoppingActivity; any other host is left
        // alone.
        if (activity != null && !activity.isFinishing() && activity instanceof BaseShoppingActivity) {
            ((BaseShoppingActivity) fragment.getActivity()).onFragmentReplaced(viewType);
        }
    }

    private void updateTabLayoutSelectionColour() {
        // The indicator is red only while the sale is on and the SALE tab is the current page.
        // With no SALE tab, indexOf gives -1, so the default colour is used.
        if (isSaleOn && tabNames.indexOf(ViewType.SALE) == viewPager.getCurrentItem()) {
            tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(fragment.getContext(), R.color.tab_sale_red));
        } else {
            tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(fragment.getContext(), R.color.action_bar_secondary));
        }
    }

    public int getCurrentPosition() {
        return viewPager != null ? viewPager.getCurrentItem() : INVALID_POSITION;
    }

    public ViewType getViewTypeByPosition(int position) {
        // Throws IndexOutOfBoundsException for a position outside the current tabs.
        return tabNames.get(position);
    }

    /**
     * Prepares the viewpager for the LandingFragment.
     *
     * @param viewPager the tab's ViewPage containing the tab items.
     * @param tabLayout the TabLayout object.
     * @param defaultPosition the tab position to select initially.
     */
    public void prepareViewPager(final ViewPager viewPager,
                                 final TabLayout tabLayout,
                                 int defaultPosition) {

        this.viewPager = viewPager;
        this.tabLayout = tabLayout;

        this.typeface = FontUtils.secondaryTypeFace;

        // On the first call tabNames is still empty, so this falls back to FEATURED; later calls
        // take the type from the previous tab set.
        ViewType viewType = defaultPosition != INVALID_POSITION
                && this.tabNames.size() > defaultPosition
                && tabNames.get(defaultPosition) != null ? tabNames.get(defaultPosition) : ViewType.FEATURED;

        updateLandingTabs(viewType, null);

        // The caller's default replaces the index that getPosition found, even when the default is
        // INVALID_POSITION.
        position = defaultPosition;

        viewPager.setCurrentItem(position);

        viewPager.setOffscreenPageLimit(OFFSCREEN_LIMIT);

        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setFillViewport(false);

        // Both subscriptions go into the presenter's subscriptions and are bound to this fragment.
        // The adapter itself is first built by updateAdapter, reached from a sale emission, from
        // resetViewPager or from updateViewPagerPosition.
        subscriptions.add(saleAvailableStateFlow.subscribe(saleObserver, fragment));
        subscriptions.add(contentItemsFlow.subscribe(contentItemsObservable, fragment));
    }


    public void resetViewPager() {
        updateAdapter(ViewType.FEATURED, null);
    }

    /**
     * Sets the default position of the ViewPager, which is the Featured tab.
     *
     * @return true if we need to navigate to the default position of the viewPager, false otherwise.
     */
    public boolean setViewPagerDefaultPosition() {
        // the tab currently shown
        int viewPagerPosition = viewPager.getCurrentItem();

        // if Features tab then no need to reset.
        if (viewPagerPosition == tabNames.indexOf(ViewType.FEATURED)) {
            return false;
        }

        // reset the ViewPager to the default position
        if (viewPagerPosition == tabNames.indexOf(ViewType.PORTER)) {
            // Returns to FEATURED through updateViewPagerPosition; because the type is non-null,
            // that call also rebuilds the adapter.
            updateViewPagerPosition(ViewType.FEATURED, null);
            return true;
        }

        // Otherwise back out to the Features tab.
        updateViewPagerPosition(ViewType.FEATURED, null);
        return true;
    }

    public void updateViewPagerPosition(final ViewType viewType, Bundle arguments) {
        // A null viewType maps to FEATURED's index, and only a non-null type triggers the full
        // rebuild below.
        position = getPosition(viewType);
        viewPager.setCurrentItem(position);
        updateNavigationDrawerSelection(tabNames.get(position));
        if (viewType != null) {
            // updateAdapter recomputes position against the rebuilt tabs, so the index set above
            // holds only until then.
            updateAdapter(viewType, arguments);
        }
    }

    /**
     * Holds the dependencies shared by every landing presenter; connectivityStateFlow is kept by
     * BasePresenter.Factory.
     */
    public static class Factory extends BasePresenter.Factory<LandingFragment, LandingPresenter> {

        private final SaleAvailableStateFlow saleAvailableStateFlow;
        private final ContentItemsFlow.Factory contentItemsFlowFactory;
        private final SaleAppSetting saleAppSetting;

        public Factory(ConnectivityStateFlow connectivityStateFlow,
                       SaleAvailableStateFlow saleAvailableStateFlow,
                       ContentItemsFlow.Factory contentItemsFlowFactory,
                       SaleAppSetting saleAppSetting) {
            super(connectivityStateFlow);
            this.saleAvailableStateFlow = saleAvailableStateFlow;
            this.contentItemsFlowFactory = contentItemsFlowFactory;
            this.saleAppSetting = saleAppSetting;
        }

        @Override
        public LandingPresenter create(LandingFragment fragment) {
            return new LandingPresenter(fragment, connectivityStateFlow, saleAvailableStateFlow, contentItemsFlowFactory, saleAppSetting);
        }
    }

    private LandingPresenter(LandingFragment fragment,
                             ConnectivityStateFlow connectivityStateFlow,
                             SaleAvailableStateFlow saleAvailableStateFlow,
                             ContentItemsFlow.Factory contentItemsFlowFactory,
                             SaleAppSetting saleAppSetting) {
        super(fragment, connectivityStateFlow);
        this.saleAvailableStateFlow = saleAvailableStateFlow;
        this.saleAppSetting = saleAppSetting;
        // Each presenter asks the factory for its own ContentItemsFlow instead of sharing one.
        this.contentItemsFlow = contentItemsFlowFactory.create();
        // RxUtils wraps the method references as Observers, which are subscribed only in
        // prepareViewPager.
        this.saleObserver = RxUtils.getObserver(this::onSaleStateChanged);
        this.contentItemsObservable = RxUtils.getObserver(this::onContentItemsResolved);
    }

    private class ViewPagerOnTabSelectedListener extends TabLayout.ViewPagerOnTabSelectedListener {

        ViewPagerOnTabSelectedListener(ViewPager viewPager) {
            super(viewPager);
        }

        @Override
        public void onTabSelected(final TabLayout.Tab tab) {
            // super switches the ViewPager to the tab. The cast relies on updateAdapter having set
            // a TextView as every tab's custom view.
            super.onTabSelected(tab);
            ViewUtils.updateTabTextSelectionStyle((TextView) tab.getCustomView(), true, fragment, typeface);
            // Recolours after the page switch, so the SALE check sees the new current item.
            updateTabLayoutSelectionColour();
        }

        @Override
        public void onTabUnselected(final TabLayout.Tab tab) {
            super.onTabUnselected(tab);
            ViewUtils.updateTabTextSelectionStyle((TextView) tab.getCustomView(), false, fragment, typeface);
        }
    }

    private class AnalyticsTabLayoutOnPageChangeListener extends TabLayout.TabLayoutOnPageChangeListener {

        AnalyticsTabLayoutOnPageChangeListener(TabLayout tabLayout) {
            super(tabLayout);
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            // Keeps position in step with swipes, so a later sale-state rebuild returns to the
            // same tab.
            LandingPresenter.this.position = position;
            updateNavigationDrawerSelection(tabNames.get(position));
        }
    }

}
