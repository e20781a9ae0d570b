/*
 * Builds a tabbed screen of sub-categories. prepareViewPager stores the pager, the tab strip and
 * the category details, then subscribes an observer to the categories flow. When a list arrives,
 * updateAdapter keeps the children of the category, adds an "all from category" entry and sorts
 * them. It then turns them into tab fragment providers and wires the pager and the tabs together
 * with custom title views. A failed load sets a flag, so a later reconnect runs prepareViewPager
 * again. The two inner listeners share the swipe flag: the page listener sets it while the user
 * drags, and the tab listener reads it to label the analytics event.
 */
package com.dranelix.android.apps.ui.presenter.subcategories.legacy;

import android.graphics.Rect;
import android.graphics.Typeface;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dranelix.android.apps.R;
import com.dranelix.android.apps.ui.adapter.tabs.TabFragmentProvider;
import com.dranelix.android.apps.ui.adapter.tabs.TabViewPagerAdapter;
import com.dranelix.android.apps.ui.flow.category.legacy.CategoriesOldFlow;
import com.dranelix.android.apps.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.apps.ui.fragment.base.AbstractBaseFragment;
import com.dranelix.android.apps.ui.fragment.subcategories.legacy.SubCategoriesOldFragment;
import com.dranelix.android.apps.ui.presenter.base.BasePresenter;
import com.dranelix.android.apps.utils.AnalyticsUtils;
import com.dranelix.android.apps.utils.ApplicationUtils;
import com.dranelix.android.apps.utils.FontUtils;
import com.dranelix.core.RxUtils;
import com.dranelix.android.apps.utils.StringUtils;
import com.dranelix.android.apps.utils.ViewUtils;
import com.dranelix.api.client.lad.pojo.category.Category;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observer;

public class SubCategoriesOldPresenter extends BasePresenter<SubCategoriesOldFragment> {

    /**
     * Number of pages kept alive on each side of the current one, so up to four neighbours to the
     * left and four to the right stay in memory.
     */
    private static final int OFFSCREEN_LIMIT = 4;

    private CategoriesOldFlow categoriesFlow;

    private int categoryId;
    private boolean onSale;

    /**
     * Built once in the constructor, so every subscribe, including a retry after reconnecting,
     * reuses the same handlers: results go to updateAdapter and errors go to
     * onDataLoadingApiError.
     */
    private Observer<List<Category>> categoryObserver;

    private String categoryName;

    /**
     * True from the start of a drag until the pager is idle again, and read by onTabSelected to
     * tell a swipe from a tap.
     */
    private boolean swipe;
    /**
     * Set on an error and cleared on success; onConnectionStateChanged reloads only while it is
     * true.
     */
    private boolean dataLoadFailed;
    private Typeface typeface;

    private ViewPager viewPager;
    private TabLayout tabLayout;

    SubCategoriesOldPresenter(SubCategoriesOldFragment fragment, Thread.UncaughtExceptionHandler uncaughtExceptionHandler, ConnectivityStateFlow connectivityStateFlow, CategoriesOldFlow categoriesFlow) {
        super(fragment, uncaughtExceptionHandler, connectivityStateFlow);
        this.categoriesFlow = categoriesFlow;

        categoryObserver = RxUtils.getObserver(this::updateAdapter, this::onDataLoadingApiError);
    }

    /**
     * Must run before any data arrives, because updateAdapter uses the stored pager, tabs, id and
     * name; a reconnect calls it again with the same stored values.
     */
    public void prepareViewPager(ViewPager viewPager, TabLayout tabLayout, int categoryId, String categoryName, boolean onSale) {
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.onSale = onSale;
        typeface = FontUtils.secondaryTypeFace;

        categoriesFlow.subscribe(categoryObserver, fragment);
        viewPager.setOffscreenPageLimit(OFFSCREEN_LIMIT);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // With fillViewport off, the scrollable tabs keep their natural width instead of
        // stretching to fill the strip.
        tabLayout.setFillViewport(false);
    }

    @Override
    public void clearConnectionListeners() {
        super.clearConnectionListeners();
        // The pager is still null if prepareViewPager never ran.
        if (viewPager != null) {
            viewPager.clearOnPageChangeListeners();
            viewPager.removeAllViews();
        }
        ApplicationUtils.gc();
    }

    /**
     * For example, with categoryId 5 and parents 5, 5, 7 and null, the two children of 5 are kept,
     * and with the added entry that makes three tabs.
     */
    public void updateAdapter(List<Category> categories) {
        dataLoadFailed = false;
        ArrayList<Category> subCategories = new ArrayList<>();
        // The added entry carries the parent's own id, so its tab lists the whole parent category.
        subCategories.add(new Category(fragment.getString(R.string.all_from_category, categoryName), null, categoryId, 0, null));

        for (Category category : categories) {
            // The null check comes first because getParentId is compared to a null reference, and
            // comparing a null to an int would throw on unboxing.
            if (category.getParentId() != null) {
                if (category.getParentId() == categoryId) {
                    subCategories.add(category);
                }
            }
        }
        // The sort runs after the added entry is in the list, so the comparator alone decides
        // where each tab goes.
        Collections.sort(subCategories, new StringUtils.CategoriesComparator());

        List<TabFragmentProvider> providers = new SubCategoriesTabOldFragmentFactory(onSale).getProviders(subCategories);
        TabViewPagerAdapter pagerAdapter = new TabViewPagerAdapter(fragment, providers);
        viewPager.setAdapter(pagerAdapter);

        viewPager.addOnPageChangeListener(new SubCategoriesOldPresenter.AnalyticsTabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setupWithViewPager(viewPager);
        // setupWithViewPager already links the tabs to the pager; this extra listener adds the
        // text styling and the analytics.
        tabLayout.addOnTabSelectedListener(new SubCategoriesOldPresenter.ViewPagerOnTabSelectedListener(viewPager));

        LayoutInflater inflater = fragment.getActivity().getLayoutInflater();
        // Each default tab title is replaced by an inflated view, and the tab at the pager's
        // current item starts in the selected style.
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            TextView titleView = (TextView) inflater.inflate(R.layout.view_custom_tab, null);
            titleView.setText(pagerAdapter.getPageTitle(i));
            ViewUtils.updateTabTextSelectionStyle(titleView, i == viewPager.getCurrentItem(), fragment, typeface);
            tabLayout.getTabAt(i).setCustomView(titleView);
        }

        fragment.onDataLoaded();
    }

    private void onDataLoadingApiError(Throwable exception) {
        dataLoadFailed = true;
        fragment.onDataLoadError();
    }

    @Override
    protected void onConnectionStateChanged(Boolean isConnected) {
        super.onConnectionStateChanged(isConnected);
        // A reload happens only when the connection comes back after a failed load, so a
        // successful load is never repeated.
        if (isConnected && dataLoadFailed) {
            prepareViewPager(viewPager, tabLayout, categoryId, categoryName, onSale);
        }
    }

    /**
     * This runs before the base onTabSelected moves the pager, so getCurrentItem still points at
     * the previously selected tab. If that tab's view is not wholly inside the visible tab strip,
     * the pager jumps to the new tab without the sliding animation.
     */
    private void handleScrollAnimation(TabLayout.Tab tab) {
        // Check if current tab is fully visible
        View tabView = tabLayout.getTabAt(viewPager.getCurrentItem()).getCustomView();
        Rect tabViewRect = new Rect();
        tabView.getGlobalVisibleRect(tabViewRect);

        Rect tabLayoutViewRect = new Rect();
        tabLayout.getGlobalVisibleRect(tabLayoutViewRect);

        if (!tabLayoutViewRect.contains(tabViewRect)) {
            // tab is not fully visible, jump to the selected tab without animation
            viewPager.setCurrentItem(tab.getPosition(), false);
        }
    }

    private class AnalyticsTabLayoutOnPageChangeListener extends TabLayout.TabLayoutOnPageChangeListener {

        public AnalyticsTabLayoutOnPageChangeListener(TabLayout tabLayout) {
            super(tabLayout);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
            // The settling state leaves the flag as it is, so a swipe that settles still counts as
            // a swipe until the pager is idle.
            if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                swipe = true;
            } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                swipe = false;
            }
        }
    }

    private class ViewPagerOnTabSelectedListener extends TabLayout.ViewPagerOnTabSelectedListener {

        public ViewPagerOnTabSelectedListener(ViewPager viewPager) {
            super(viewPager);
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // The visibility check must see the old current item, so it has to come before super
            // changes the pager.
            handleScrollAnimation(tab);
            super.onTabSelected(tab);

            ViewUtils.updateTabTextSelectionStyle((TextView) tab.getCustomView(), true, (AbstractBaseFragment) fragment, typeface);

            // Each selection sends one event; the Method value depends on whether a drag was in
            // progress.
            String method = "tab selected";

            if (swipe) {
                method = "swiped";
            }

            Map<String, Object> params = new HashMap<>();
            params.put("Method", method);
            params.put("Page", tab.getText());
            AnalyticsUtils.getInstance().trackEvent(fragment, "Sub categories", params);

        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            super.onTabUnselected(tab);
            // Resets the leaving tab's text to the unselected style, so only one tab looks
            // selected.
            ViewUtils.updateTabTextSelectionStyle((TextView) tab.getCustomView(), false, (AbstractBaseFragment) fragment, typeface);
        }
    }

    /**
     * Injected with the shared dependencies, it builds a new presenter for each fragment passed to
     * create.
     */
    public static class Factory extends BasePresenter.Factory<SubCategoriesOldFragment, SubCategoriesOldPresenter> {
        private CategoriesOldFlow categoriesFlow;

        @Inject
        public Factory(Thread.UncaughtExceptionHandler uncaughtExceptionHandler, ConnectivityStateFlow connectivityStateFlow, CategoriesOldFlow categoriesFlow) {
            super(uncaughtExceptionHandler, connectivityStateFlow);
            this.categoriesFlow = categoriesFlow;
        }

        @Override
        public SubCategoriesOldPresenter create(SubCategoriesOldFragment fragment) {
            return new SubCategoriesOldPresenter(fragment, uncaughtExceptionHandler, connectivityStateFlow, categoriesFlow);
        }
    }
}
