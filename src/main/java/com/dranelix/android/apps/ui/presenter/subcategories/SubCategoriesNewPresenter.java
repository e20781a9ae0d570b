/*
 * Builds the tabbed sub-category screen for one category: a first tab covering the whole category
 * and one tab per child, each backed by a product-list page. prepareViewPager stores the pager,
 * tab strip, label, sale flag and typeface that every later step and both listeners read, so it
 * must run before any tab or page event. The page listener records in swipe whether the user is
 * dragging, and the tab listener reads that flag to tag its analytics event. The tab listener also
 * restyles selected and unselected labels. clearConnectionListeners detaches the pager listeners
 * and views.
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
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.apps.ui.fragment.subcategories.SubCategoriesNewFragment;
import com.dranelix.android.base.ui.presenter.base.BasePresenter;
import com.dranelix.android.base.ui.presenter.subcategories.SubCategoriesTabNewFragmentFactory;
import com.dranelix.android.base.utils.AnalyticsUtils;
import com.dranelix.android.base.utils.ApplicationUtils;
import com.dranelix.android.apps.utils.FacebookUtils;
import com.dranelix.android.base.utils.FontUtils;
import com.dranelix.android.base.utils.ViewUtils;
import com.obrario.sdk.product.model.Category;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class SubCategoriesNewPresenter extends BasePresenter<SubCategoriesNewFragment> {

    private String categoryName;
    private boolean onSale;
    private Typeface typeface;
    /**
     * Keeps up to four pages on each side of the current one alive, so nearby tabs reopen without
     * rebuilding their page.
     */
    private static final int OFFSCREEN_LIMIT = 4;
    private boolean swipe;
    private TabLayout tabLayout;
    private ViewPager viewPager;

    protected SubCategoriesNewPresenter(SubCategoriesNewFragment fragment,
                                        ConnectivityStateFlow connectivityStateFlow) {
        super(fragment, connectivityStateFlow);
    }

    public void prepareViewPager(ViewPager viewPager, TabLayout tabLayout, Category category, boolean onSale) {
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        this.categoryName = category.getLabel();
        this.onSale = onSale;
        // Read from the shared static field once here; all later restyling uses this copy.
        this.typeface = FontUtils.secondaryTypeFace;

        viewPager.setOffscreenPageLimit(OFFSCREEN_LIMIT);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // With fill off, tabs keep their natural widths in the scrollable strip instead of being
        // stretched.
        tabLayout.setFillViewport(false);

        updateAdapter(category);
    }

    private void updateAdapter(Category category) {
        ArrayList<Category> subCategories = new ArrayList<>();

        // All from category TAB
        String label =  fragment.getString(R.string.all_from_category, categoryName);
        // Copies the parent category with only its label swapped, so the first tab shows the
        // parent's products under the "all from" title. For a category with children A and B the
        // tabs are, by position, the copy, then A, then B.
        subCategories.add(new Category(category.getCategoryId(), category.getIdentifier(), label, category.getUrlKeyword(), category.getCount(), category.getAttributes(), category.getChildren(), category.getSeo(), category.getSaleExclusive(), category.getVisibility()));
        // Needs a non-null children list; with no children, only the first tab is shown.
        subCategories.addAll(category.getChildren());

        final List<TabFragmentProvider> tabFragmentProviders = new SubCategoriesTabNewFragmentFactory(onSale).getProviders(subCategories);

        final TabViewPagerAdapter tabViewPagerAdapter = new TabViewPagerAdapter(fragment, tabFragmentProviders);
        viewPager.setAdapter(tabViewPagerAdapter);

        viewPager.addOnPageChangeListener(new AnalyticsTabLayoutOnPageChangeListener(tabLayout));
        // setupWithViewPager rebuilds the tabs from the adapter's titles, so the custom views
        // below must be set after it, and only then does getTabAt(i) exist for every adapter
        // index.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new ViewPagerOnTabSelectedListener(viewPager));

        LayoutInflater layoutInflater = fragment.getActivity().getLayoutInflater();

        for (int i = 0; i < tabViewPagerAdapter.getCount(); i++) {
            TextView customTabTextView = (TextView) layoutInflater.inflate(R.layout.view_custom_tab, null);
            customTabTextView.setText(tabViewPagerAdapter.getPageTitle(i));

            // Only the tab at the pager's current item gets the selected style, which is position
            // 0 on a first build.
            ViewUtils.updateTabTextSelectionStyle(customTabTextView, i == viewPager.getCurrentItem(), fragment, typeface);

            tabLayout.getTabAt(i).setCustomView(customTabTextView);
        }

        fragment.onDataLoaded();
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

    public static class Factory extends BasePresenter.Factory<SubCategoriesNewFragment, SubCategoriesNewPresenter> {

        @Inject
        public Factory(ConnectivityStateFlow connectivityStateFlow) {
            super(connectivityStateFlow);
        }

        @Override
        public SubCategoriesNewPresenter create(SubCategoriesNewFragment fragment) {
            return new SubCategoriesNewPresenter(fragment, connectivityStateFlow);
        }
    }

    private class ViewPagerOnTabSelectedListener extends TabLayout.ViewPagerOnTabSelectedListener {

        public ViewPagerOnTabSelectedListener(ViewPager viewPager) {
            super(viewPager);
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {

            // Runs before the super call, which moves the pager to the tab's page. If a jump
            // without animation happens here, that later move finds the page already current.
            handleScrollAnimation(tab);

            super.onTabSelected(tab);

            TextView customTabTextView = (TextView) tab.getCustomView();
            ViewUtils.updateTabTextSelectionStyle(customTabTextView, true, fragment, typeface);

            String method = (swipe) ? "swiped" : "tab selected";
            Map<String, Object> params = new HashMap<>();
            params.put("Method", method);
            params.put("Page", tab.getText());
            AnalyticsUtils.getInstance().trackEvent(fragment, "Sub categories", params);

            // Sends an empty string when the tab has no text.
            FacebookUtils.getInstance().trackFacebookViewedListContentEvent(tab != null && tab.getText() != null ? tab.getText().toString() : "");
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            super.onTabUnselected(tab);

            TextView customTabTextView = (TextView) tab.getCustomView();
            ViewUtils.updateTabTextSelectionStyle(customTabTextView, false, fragment, typeface);
        }

        private void handleScrollAnimation(TabLayout.Tab tab) {
            // The pager still shows the previously selected page at this point, so this is the old
            // tab's view.
            View tabView = tabLayout.getTabAt(viewPager.getCurrentItem()).getCustomView();
            if (tabView != null) {
                Rect customViewRect = new Rect();
                tabView.getGlobalVisibleRect(customViewRect);

                Rect tabLayoutRect = new Rect();
                tabLayout.getGlobalVisibleRect(tabLayoutRect);

                // Jumps straight to the new page when the old tab is even partly outside the
                // visible strip, for example scrolled off one edge. When the old tab is fully on
                // screen, the animated move is left to the super call.
                if (!tabLayoutRect.contains(customViewRect)) {
                    viewPager.setCurrentItem(tab.getPosition(), false);
                }
            }
        }
    }

    private class AnalyticsTabLayoutOnPageChangeListener extends TabLayout.TabLayoutOnPageChangeListener {
        public AnalyticsTabLayoutOnPageChangeListener(TabLayout tabLayout) {
            super(tabLayout);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
            // SCROLL_STATE_SETTLING changes nothing, so a tab selected during a drag or while it
            // settles is reported as swiped until the pager comes to rest.
            if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                swipe = true;
            } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                swipe = false;
            }
        }
    }
}
