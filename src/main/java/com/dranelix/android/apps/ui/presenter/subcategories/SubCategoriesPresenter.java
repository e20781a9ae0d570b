/*
 * Builds a scrollable tab strip of sub-categories under one parent category. prepareViewPager
 * stores the parent and the view references, then subscribes to the categories flow; a result goes
 * to updateAdapter and a failure goes to onDataLoadingApiError. updateAdapter keeps only direct
 * children of categoryId, adds an "All" entry, sorts the list, and wires a new adapter, listeners
 * and custom tab views. The two inner listeners share the swipe flag: the page listener sets it
 * while the user drags, and the tab listener reads it to label analytics events. When the
 * connection returns after a failed load, prepareViewPager runs again with the stored arguments.
 */
package com.dranelix.android.apps.ui.presenter.subcategories;

import android.graphics.Rect;
import android.graphics.Typeface;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dranelix.android.apps.R;
import com.dranelix.android.base.ui.adapter.tabs.TabFragmentProvider;
import com.dranelix.android.base.ui.adapter.tabs.TabViewPagerAdapter;
import com.dranelix.android.apps.ui.flow.category.CategoriesFlow;
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.base.ui.fragment.base.BaseFragment;
import com.dranelix.android.apps.ui.fragment.subcategories.SubCategoriesFragment;
import com.dranelix.android.base.ui.presenter.base.BasePresenter;
import com.dranelix.android.base.utils.AnalyticsUtils;
import com.dranelix.android.base.utils.ApplicationUtils;
import com.dranelix.android.base.utils.FontUtils;
import com.dranelix.core.RxUtils;
import com.dranelix.android.base.utils.StringUtils;
import com.dranelix.android.base.utils.ViewUtils;
import com.dranelix.api.client.lad.pojo.category.Category;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observer;

public class SubCategoriesPresenter extends BasePresenter<SubCategoriesFragment> {
    /**
     * Number of pages kept alive on each side of the current one.
     */
    private static final int OFFSCREEN_LIMIT = 4;
    private CategoriesFlow categoriesFlow;
    private Observer<List<Category>> categoryObserver;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private int categoryId;
    private Typeface typeface;
    private String categoryName;
    private boolean swipe;
    private boolean onSale;
    private boolean dataLoadFailed;

    SubCategoriesPresenter(SubCategoriesFragment fragment, Thread.UncaughtExceptionHandler uncaughtExceptionHandler, ConnectivityStateFlow connectivityStateFlow, CategoriesFlow categoriesFlow) {
        super(fragment, uncaughtExceptionHandler, connectivityStateFlow);
        this.categoriesFlow = categoriesFlow;
        // One observer serves every subscription, including the retries started from
        // onConnectionStateChanged.
        categoryObserver = RxUtils.getObserver(categories -> updateAdapter(categories), throwable -> onDataLoadingApiError(throwable));
    }

    /**
     * Instantiate and prepares the sub category tabs.
     */
    public void prepareViewPager(ViewPager viewPager, TabLayout tabLayout, int categoryId, String categoryName, boolean onSale) {
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.onSale = onSale;
        typeface = FontUtils.secondaryTypeFace;
        // The fields are stored above before subscribing, because updateAdapter and the reconnect
        // retry read them when a result or failure arrives.
        categoriesFlow.subscribe(categoryObserver, fragment);
        viewPager.setOffscreenPageLimit(OFFSCREEN_LIMIT);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setFillViewport(false);
    }

    /**
     * Assumes prepareViewPager has already run, since viewPager is null before that.
     */
    public void onDestroyView() {
        viewPager.clearOnPageChangeListeners();
        viewPager.removeAllViews();
        ApplicationUtils.gc();
    }

    public void updateAdapter(List<Category> categories) {
        // Cleared on success so that a later reconnect does not reload the tabs.
        dataLoadFailed = false;
        ArrayList<Category> subCategories = new ArrayList<>();

        // Add an 'All' category
        subCategories.add(new Category(fragment.getString(R.string.all_from_category, categoryName), null, categoryId, 0, null));
        // Keeps only direct children. The null check must come first, because comparing a null
        // Integer with the int categoryId would unbox it and throw. Example: categoryId 5 with
        // parent ids 5, 7 and null keeps one child, which gives two tabs with "All".
        for (Category category : categories) {
            if (category.getParentId() != null && category.getParentId() == categoryId) {
                subCategories.add(category);
            }
        }

        // The "All" entry goes through the same comparator, so its final position depends on that
        // comparator.
        Collections.sort(subCategories, new StringUtils.CategoriesComparator());

        SubCategoriesTabFragmentFactory fragmentFactory = new SubCategoriesTabFragmentFactory(onSale);
        List<TabFragmentProvider> providers = fragmentFactory.getProviders(subCategories);

        TabViewPagerAdapter pagerAdapter = new TabViewPagerAdapter(fragment, providers);
        viewPager.setAdapter(pagerAdapter);
        // The page listener keeps the tab indicator in step and tracks dragging. The tab listener
        // added after setupWithViewPager handles tab styling and analytics.
        viewPager.addOnPageChangeListener(new AnalyticsTabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new ViewPagerOnTabSelectedListener(viewPager));

        LayoutInflater inflater = fragment.getActivity().getLayoutInflater();
        // Replaces each default tab label with an inflated TextView; only the pager's current item
        // gets the selected style at first.
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            TextView title = (TextView) inflater.inflate(R.layout.view_custom_tab, null);
            title.setText(pagerAdapter.getPageTitle(i));
            ViewUtils.updateTabTextSelectionStyle(title, i == viewPager.getCurrentItem(), (BaseFragment) fragment, typeface);
            tabLayout.getTabAt(i).setCustomView(title);
        }

        fragment.onDataLoaded();
    }

    /**
     * Records the failure so that onConnectionStateChanged can retry once the device is connected
     * again.
     */
    final void onDataLoadingApiError(Throwable exception) {
        dataLoadFailed = true;
        fragment.onDataLoadError();
    }

    @Override
    protected void onConnectionStateChanged(Boolean isConnected) {
        super.onConnectionStateChanged(isConnected);
        // Reloads only when the last load failed. A reconnect after a successful load leaves the
        // tabs as they are.
        if (isConnected && dataLoadFailed) {
            prepareViewPager(viewPager, tabLayout, categoryId, categoryName, onSale);
        }
    }

    /**
     * Called before the pager moves, so getCurrentItem still names the previously selected tab. If
     * that tab's view lies partly or fully outside the tab strip's visible bounds, the pager jumps
     * straight to the new tab without a smooth scroll.
     */
    private void handleScrollAnimation(TabLayout.Tab tab) {
        View tabView = tabLayout.getTabAt(viewPager.getCurrentItem()).getCustomView();
        Rect tabViewRect = new Rect();
        tabView.getGlobalVisibleRect(tabViewRect);
        Rect tabLayoutViewRect = new Rect();
        tabLayout.getGlobalVisibleRect(tabLayoutViewRect);

        if(!tabLayoutViewRect.contains(tabViewRect)) {
            viewPager.setCurrentItem(tab.getPosition(), false);
        }
    }

    public static class Factory extends BasePresenter.Factory<SubCategoriesFragment, SubCategoriesPresenter> {

        private CategoriesFlow categoriesFlow;

        @Inject
        public Factory(Thread.UncaughtExceptionHandler uncaughtExceptionHandler, ConnectivityStateFlow connectivityStateFlow, CategoriesFlow categoriesFlow) {
            super(uncaughtExceptionHandler, connectivityStateFlow);
            this.categoriesFlow = categoriesFlow;
        }

        @Override
        public SubCategoriesPresenter create(SubCategoriesFragment fragment) {
            return new SubCategoriesPresenter(fragment, uncaughtExceptionHandler, connectivityStateFlow, categoriesFlow);
        }
    }

    /**
     * Tracks an analytics event through the {@link AnalyticsUtils} instance when a tab is selected by the user,
     * and updates the tab text style on selection changes.
     */
    private class ViewPagerOnTabSelectedListener extends TabLayout.ViewPagerOnTabSelectedListener {

        public ViewPagerOnTabSelectedListener(ViewPager viewPager) {
            super(viewPager);
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Must run before super.onTabSelected changes the pager's current item, which
            // handleScrollAnimation reads.
            handleScrollAnimation(tab);
            super.onTabSelected(tab);
            ViewUtils.updateTabTextSelectionStyle((TextView) tab.getCustomView(), true, (BaseFragment) fragment, typeface);
            // The "Method" value in the event is "swiped" when the selection follows a drag of the
            // pager, and "tab selected" otherwise.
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
            ViewUtils.updateTabTextSelectionStyle((TextView) tab.getCustomView(), false, (BaseFragment) fragment, typeface);
        }
    }

    private class AnalyticsTabLayoutOnPageChangeListener extends TabLayout.TabLayoutOnPageChangeListener {

        public AnalyticsTabLayoutOnPageChangeListener(TabLayout tabLayout) {
            super(tabLayout);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
            // The settling state leaves swipe unchanged, so a tab selected while the pager settles
            // after a drag is still reported as swiped.
            if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                swipe = true;
            } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                swipe = false;
            }
        }
    }
}
