/*
 * Drives the landing screen's tabbed ViewPager and TabLayout for a LandingFragment. The tab list
 * comes from LandingTabFragmentFactory and depends on the sale setting. tabNames mirrors that list
 * by ViewType, so tabs are found by type rather than by a fixed index. prepareViewPager must run
 * first, because it stores the pager and tab layout that the other calls use and subscribes to the
 * sale and content flows. updateAdapter then installs a fresh adapter, listeners and custom tab
 * views, while the shared position field tracks the selected page and each selection is passed on
 * to the activity's navigation drawer and to analytics.
 */
package com.dranelix.android.apps.ui.presenter.landing;

import android.app.Activity;
import android.graphics.Typeface;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.dranelix.android.apps.R;
import com.dranelix.android.apps.core.persistence.settings.SaleAppSetting;
import com.dranelix.android.apps.ui.activity.base.BaseActionBarActivity;
import com.dranelix.android.apps.ui.activity.base.BaseShoppingActivity;
import com.dranelix.android.apps.ui.adapter.tabs.TabFragmentProvider;
import com.dranelix.android.apps.ui.adapter.tabs.TabViewPagerAdapter;
import com.dranelix.android.apps.ui.flow.content.ContentItemsFlow;
import com.dranelix.android.apps.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.apps.ui.flow.state.SaleAvailableStateFlow;
import com.dranelix.android.apps.ui.fragment.LandingFragment;
import com.dranelix.android.apps.ui.fragment.base.AbstractBaseFragment;
import com.dranelix.android.apps.ui.presenter.base.BasePresenter;
import com.dranelix.android.apps.utils.AnalyticsUtils;
import com.dranelix.android.apps.utils.FontUtils;
import com.dranelix.core.RxUtils;
import com.dranelix.android.apps.utils.StringUtils;
import com.dranelix.android.apps.utils.ViewType;
import com.dranelix.android.apps.utils.ViewUtils;
import com.dranelix.android.apps.utils.ceddl.objects.Attributes;
import com.dranelix.api.client.content.pojo.DLPContent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observer;

public class LandingPresenter extends BasePresenter<LandingFragment> {

    /**
     * Sentinel compared with position in onSaleStateChanged; it equals what List.indexOf returns
     * for a ViewType that is not in the list.
     */
    private static final int INVALID_POSITION = -1;
    /**
     * Number of pages the ViewPager keeps alive on each side of the current page.
     */
    private static final int OFFSCREEN_LIMIT = 4;
    /**
     * True while the user is dragging the pager, so a page selection can be reported as a swipe
     * rather than a tab tap; toggled by AnalyticsTabLayoutOnPageChangeListener.
     */
    private boolean swipe;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private List<TabFragmentProvider> providers;
    /**
     * ViewTypes in tab order, rebuilt by updateLandingTabs; its indices match the adapter pages,
     * so indexOf turns a ViewType into a pager position.
     */
    private ArrayList<ViewType> tabNames = new ArrayList<>();
    private Typeface typeface;
    /**
     * Index of the selected page in tabNames, written by navigation calls and by the page-change
     * listener; it is -1 when FEATURED is missing from the list.
     */
    private int position;
    private final SaleAvailableStateFlow saleAvailableStateFlow;
    private final Observer<Boolean> saleObserver;
    private final ContentItemsFlow contentItemsFlow;
    private final Observer<DLPContent> contentItemsObservable;
    /**
     * Written both by the sale flow and by updateLandingTabs, which re-reads the stored setting;
     * updateTabLayoutSelectionColour reads it.
     */
    private boolean isSaleOn;
    private final SaleAppSetting saleAppSetting;
    /**
     * Kept so that updateAdapter can remove the previous listener before adding one bound to the
     * current pager.
     */
    private ViewPagerOnTabSelectedListener tabSelectedListener;

    private
    LandingPresenter(LandingFragment fragment,
                     ConnectivityStateFlow connectivityStateFlow,
                     Thread.UncaughtExceptionHandler uncaughtExceptionHandler,
                     SaleAvailableStateFlow saleAvailableStateFlow,
                     ContentItemsFlow.Factory contentItemsFlowFactory,
                     SaleAppSetting saleAppSetting) {
        super(fragment, uncaughtExceptionHandler, connectivityStateFlow);
        this.saleAvailableStateFlow = saleAvailableStateFlow;
        this.saleAppSetting = saleAppSetting;
        this.contentItemsFlow = contentItemsFlowFactory.create();

        // Both observers are created once here and reused by the subscriptions made in
        // prepareViewPager.
        this.saleObserver = RxUtils.getObserver(this::onSaleStateChanged);
        this.contentItemsObservable = RxUtils.getObserver(this::onContentItemsResolved);
    }

    /**
     * Rebuilds providers and tabNames from the stored sale setting (false when unset) and moves to
     * FEATURED. Example: with the sale on the order is PORTER, SALE, FEATURED, WHATS_NEW,
     * CATEGORIES, DESIGNERS, so position becomes 2; with it off, FEATURED sits at 1.
     */
    private void updateLandingTabs() {
        isSaleOn = saleAppSetting.get(false);
        LandingTabFragmentFactory providerFactory = new LandingTabFragmentFactory(isSaleOn, fragment.getContext());

        providers = providerFactory.getProviders();

        tabNames.clear();
        for (TabFragmentProvider provider : providers) {
            tabNames.add(provider.getViewType());
        }
        position = tabNames.indexOf(ViewType.FEATURED);
        viewPager.setCurrentItem(position);
        updateNavigationDrawerSelection(tabNames.get(position));
    }

    /**
     * Call this before the other public methods except getCurrentPosition, since they use
     * viewPager without a null check. It builds the tab list but installs no adapter; the adapter
     * comes from updateAdapter, reached through resetViewPager or a sale-state emission.
     */
    public void prepareViewPager(ViewPager viewPager, TabLayout tabLayout, int position) {
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        typeface = FontUtils.secondaryTypeFace;

        updateLandingTabs();

        // The caller's position replaces the FEATURED index that updateLandingTabs just chose.
        this.position = position;
        viewPager.setCurrentItem(position);
        final int offscreenPageLimit = OFFSCREEN_LIMIT;
        viewPager.setOffscreenPageLimit(offscreenPageLimit);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setFillViewport(false);

        // Subscribing last means a sale emission already finds viewPager, tabLayout and tabNames
        // set.
        saleAvailableStateFlow.subscribe(saleObserver, fragment);
        contentItemsFlow.subscribe(contentItemsObservable, fragment);
    }

    /**
     * Selects the tab for the given ViewType, falling back to FEATURED when the type is null or
     * absent from the current tabs, for example SALE while the sale is off.
     */
    public void updateViewPagerPosition(ViewType navigationToTabId) {

        if (navigationToTabId == null || tabNames.indexOf(navigationToTabId) < 0) {
            position = tabNames.indexOf(ViewType.FEATURED);
        } else {
            position = tabNames.indexOf(navigationToTabId);
        }
        viewPager.setCurrentItem(position);
        updateNavigationDrawerSelection(tabNames.get(position));
    }

    /**
     * Rebuilds the adapter and tabs from scratch and lands on FEATURED.
     */
    public void resetViewPager() {
        updateAdapter(ViewType.FEATURED);
    }

    /**
     * If view pager reset was triggered show the featured tab on top
     */
    public boolean setViewPagerDefaultPosition() {
        boolean reset = true;
        int currentItem = viewPager.getCurrentItem();
        if (currentItem == tabNames.indexOf(ViewType.FEATURED)) {
            reset = false;
        } else {
            if (currentItem == tabNames.indexOf(ViewType.PORTER)) {
                TabViewPagerAdapter adapter = (TabViewPagerAdapter) viewPager.getAdapter();
                adapter.getRegisteredFragment(currentItem);
            }
            updateViewPagerPosition(ViewType.FEATURED);
        }

        return reset;
    }

    /**
     * Returns -1 until prepareViewPager has stored a pager.
     */
    public int getCurrentPosition() {
        return viewPager != null ? viewPager.getCurrentItem() : -1;
    }

    private void onContentItemsResolved(DLPContent dlpContent) {

    }

    /**
     * The rebuild is skipped when the fragment or its activity is null, when the activity is
     * finishing, or when another fragment is current.
     */
    private void onSaleStateChanged(boolean isSaleOn) {
        this.isSaleOn = isSaleOn;
        if (fragment == null) {
            return;
        }
        BaseActionBarActivity activity = (BaseActionBarActivity) fragment.getActivity();
        if (activity == null || activity.isFinishing() || !(activity.getCurrentFragment() instanceof LandingFragment)) {
            // Only update if currently visible
            return;
        }
        // The ViewType is read from the old tabNames before updateAdapter rebuilds it, so the same
        // tab is reselected by type even if its index shifts. Example: on SALE at index 1 when the
        // sale turns off, currentSelection is SALE, which updateAdapter no longer finds and
        // replaces with FEATURED.
        ViewType currentSelection = ViewType.FEATURED;
        if (position != INVALID_POSITION) {
            currentSelection = tabNames.get(position);
        }
        updateAdapter(currentSelection);
    }

    /**
     * Order matters: tab list and adapter first, then listeners, then the selection, then custom
     * tab views. TabLayout.setupWithViewPager recreates its tabs from the adapter, so custom views
     * set before it would be lost.
     */
    private void updateAdapter(ViewType navigationToTab) {
        updateLandingTabs();

        TabViewPagerAdapter adapter = new TabViewPagerAdapter(fragment, providers);
        viewPager.setAdapter(adapter);

        // Update registered listeners with the new view pager
        viewPager.clearOnPageChangeListeners();

        // Clearing first drops the listener added by any earlier rebuild, so each page change is
        // tracked once.
        viewPager.addOnPageChangeListener(new AnalyticsTabLayoutOnPageChangeListener(tabLayout));

        tabLayout.setupWithViewPager(viewPager);

        // Removing the old tab listener stops listeners bound to earlier rebuilds from piling up
        // on the tab layout.
        tabLayout.removeOnTabSelectedListener(tabSelectedListener);
        tabSelectedListener = new ViewPagerOnTabSelectedListener(viewPager);
        tabLayout.addOnTabSelectedListener(tabSelectedListener);

        // A target missing from the rebuilt tabs, such as SALE after the sale ends, falls back to
        // FEATURED.
        if (!tabNames.contains(navigationToTab)) {
            navigationToTab = ViewType.FEATURED;
        }
        position = tabNames.indexOf(navigationToTab);
        viewPager.setCurrentItem(position);
        updateNavigationDrawerSelection(navigationToTab);

        // Runs after setCurrentItem because it compares the current item with the SALE index.
        updateTabLayoutSelectionColour();

        // One custom TextView per page: the title is upper-cased before HTML parsing, and only the
        // target tab gets the selected style.
        LayoutInflater inflater = fragment.getActivity().getLayoutInflater();
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tabTextView = (TextView) inflater.inflate(R.layout.view_custom_tab, null);
            tabTextView.setAllCaps(false);
            tabTextView.setText(StringUtils.fromHtml(adapter.getPageTitle(i).toString().toUpperCase()));
            ViewUtils.updateTabTextSelectionStyle(tabTextView, i == tabNames.indexOf(navigationToTab),fragment, typeface);
            tabLayout.getTabAt(i).setCustomView(tabTextView);
        }

    }

    /**
     * Needs updateAdapter to have installed a TabViewPagerAdapter; the cast fails with any other
     * adapter.
     */
    public AbstractBaseFragment getCurrentViewPagerFragment() {
        TabViewPagerAdapter adapter = (TabViewPagerAdapter) viewPager.getAdapter();
        return (AbstractBaseFragment) adapter.getRegisteredFragment(viewPager.getCurrentItem());
    }

    /**
     * Facilitate notifying when the sale tab has been selected. Changes the tab selection colour if it has been selected
     * , otherwise uses the default custom colour.
     */
    private void updateTabLayoutSelectionColour() {
        if (isSaleOn && tabNames.indexOf(ViewType.SALE) == viewPager.getCurrentItem()) {
            tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(fragment.getContext(), R.color.tab_sale_red));
        } else {
            tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(fragment.getContext(), R.color.action_bar_secondary));
        }
    }

    /**
     * Tells the hosting activity which ViewType is shown so its drawer can match. It is skipped
     * when the fragment has no activity, the activity is finishing, or it is not a
     * BaseShoppingActivity.
     */
    private void updateNavigationDrawerSelection(ViewType navigationToTab) {
        Activity activity = fragment != null ? fragment.getActivity() : null;
        if (activity != null && !activity.isFinishing() && activity instanceof BaseShoppingActivity) {
            BaseShoppingActivity baseShoppingActivity = (BaseShoppingActivity) fragment.getActivity();
            baseShoppingActivity.onFragmentReplaced(navigationToTab);
        }
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside tabNames.
     */
    public ViewType getViewTypeByPosition(int currentPosition) {
        return tabNames.get(currentPosition);
    }

    private void trackCeddlEventChangeTab(String label) {
        Attributes attributes = new Attributes();
        // Example: the label "New In" becomes "newin", giving navDetails "nav item - app
        // nav-_-newin".
        String label2 = label.toLowerCase().replace(" ", "");
        attributes.navDetails = "nav item - app nav-_-" + label2;
        AnalyticsUtils.getInstance().trackCeddlEvent(fragment, "app nav - click", "site navigation", "app",
                "navigate", attributes);
    }


    /**
     * Holds the injected dependencies so that one presenter can be built per fragment; each create
     * call returns a new LandingPresenter.
     */
    public static class Factory extends BasePresenter.Factory<LandingFragment, LandingPresenter> {
        private final SaleAvailableStateFlow saleAvailableStateFlow;
        private final ContentItemsFlow.Factory contentItemsFlowFactory;
        private final SaleAppSetting saleAppSetting;

        @Inject
        public Factory(Thread.UncaughtExceptionHandler uncaughtExceptionHandler,
                       ConnectivityStateFlow connectivityStateFlow,
                       SaleAvailableStateFlow saleAvailableStateFlow,
                       ContentItemsFlow.Factory contentItemsFlowFactory,
                       SaleAppSetting saleAppSetting) {
            super(uncaughtExceptionHandler, connectivityStateFlow);
            this.saleAvailableStateFlow = saleAvailableStateFlow;
            this.contentItemsFlowFactory = contentItemsFlowFactory;
            this.saleAppSetting = saleAppSetting;
        }

        @Override
        public LandingPresenter create(LandingFragment fragment) {
            return new LandingPresenter(fragment, connectivityStateFlow, uncaughtExceptionHandler, saleAvailableStateFlow, contentItemsFlowFactory, saleAppSetting);
        }
    }

    /**
     * Keeps the library's tab-to-page switching and adds restyling of the tab text and an update
     * of the indicator colour.
     */
    private class ViewPagerOnTabSelectedListener extends TabLayout.ViewPagerOnTabSelectedListener {

        ViewPagerOnTabSelectedListener(ViewPager viewPager) {
            super(viewPager);
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            super.onTabSelected(tab);
            // The cast relies on updateAdapter having given every tab a TextView custom view.
            ViewUtils.updateTabTextSelectionStyle((TextView) tab.getCustomView(), true, (AbstractBaseFragment) fragment, typeface);
            updateTabLayoutSelectionColour();
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            super.onTabUnselected(tab);
            ViewUtils.updateTabTextSelectionStyle((TextView) tab.getCustomView(), false, (AbstractBaseFragment) fragment, typeface);
        }
    }

    /**
     * Add analytics tracking to the page change listener
     */
    private class AnalyticsTabLayoutOnPageChangeListener extends TabLayout.TabLayoutOnPageChangeListener {

        AnalyticsTabLayoutOnPageChangeListener(TabLayout tabLayout) {
            super(tabLayout);
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            LandingPresenter.this.position = position;
            String page = tabLayout.getTabAt(position).getText().toString();
            String method = "tab selected";
            if (swipe) {
                method = "swiped";
            }
            Map<String, Object> map = new HashMap<>();
            map.put("Method", method);
            map.put("Page", tabLayout.getTabAt(position).getText());
            AnalyticsUtils.getInstance().trackEvent(fragment, "Landing page", map);
            trackCeddlEventChangeTab(page);
            updateNavigationDrawerSelection(tabNames.get(position));
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
            if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                swipe = true;
            } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                swipe = false;
            }
        }
    }
}
