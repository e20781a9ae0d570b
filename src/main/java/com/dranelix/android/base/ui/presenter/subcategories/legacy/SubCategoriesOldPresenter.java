/*
 * Presenter that fills a tabbed ViewPager with one page per child category of a given category,
 * plus a leading entry for the whole category. prepareViewPager stores the pager, tab strip,
 * category id, name and sale flag, then subscribes categoryObserver to the categories flow. Each
 * emitted list reaches updateAdapter, which filters, cleans and sorts the categories, builds the
 * adapter and gives every tab a styled TextView. A load error sets dataLoadFailed, and when the
 * connection comes back the stored arguments are used to subscribe again. Tab selection restyles
 * the tab text and reports it to the tracker, and onDestroy releases the views and flow.
 */
package com.dranelix.android.base.ui.presenter.subcategories.legacy;

import javax.inject.Inject;

import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dranelix.analytics.TrackerFacade;
import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.adapter.tabs.TabFragmentProvider;
import com.dranelix.android.base.ui.adapter.tabs.TabViewPagerAdapter;
import com.dranelix.android.base.ui.flow.category.legacy.CategoriesOldFlow;
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.base.ui.fragment.subcategories.legacy.SubCategoriesOldFragment;
import com.dranelix.android.base.ui.presenter.base.BasePresenter;
import com.dranelix.android.base.utils.ApplicationUtils;
import com.dranelix.android.base.utils.FontUtils;
import com.dranelix.android.base.utils.StringUtils;
import com.dranelix.android.base.utils.ViewUtils;
import com.dranelix.api.client.lad.pojo.category.Category;
import com.dranelix.core.RxUtils;

import rx.Observer;
import rx.subscriptions.CompositeSubscription;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SubCategoriesOldPresenter extends BasePresenter<SubCategoriesOldFragment> {
    /**
     * Passed to setOffscreenPageLimit, so up to three pages on each side of the current one stay
     * alive, at most seven pages in all.
     */
    private static final int OFFSCREEN_LIMIT = 3;
    /**
     * Every prepareViewPager call adds one subscription here, including the retries started from
     * onConnectionStateChanged; all of them are dropped in onDestroy.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    private CategoriesOldFlow categoriesFlow;

    private ViewPager viewPager;
    private TabLayout tabLayout;
    private int categoryId;
    private String categoryName;
    private boolean onSale;

    /**
     * Built once in the constructor from updateAdapter and onDataLoadingApiError, so the first
     * retry and any later one reuse the same observer.
     */
    private Observer<List<Category>> categoryObserver;
    private Typeface typeface;
    private TrackerFacade appTracker;
    /**
     * Set on a load error and cleared at the start of updateAdapter; onConnectionStateChanged
     * resubscribes only while it is true.
     */
    private boolean dataLoadFailed;

    SubCategoriesOldPresenter(SubCategoriesOldFragment fragment, ConnectivityStateFlow connectivityStateFlow, CategoriesOldFlow categoriesFlow, TrackerFacade appTracker) {
        super(fragment, connectivityStateFlow);
        this.categoriesFlow = categoriesFlow;
        categoryObserver = RxUtils.getObserver(this::updateAdapter, this::onDataLoadingApiError);
        this.appTracker = appTracker;
    }

    // Jumps straight to the tapped page when the current tab is not fully visible in the tab strip
    private void handleScrollAnimation(TabLayout.Tab tab) {
        // This reads the tab of the page that is current before the switch, not the tapped tab,
        // because it runs before super.onTabSelected moves the pager.
        View view = tabLayout.getTabAt(viewPager.getCurrentItem()).getCustomView();

        Rect selectedTabRect = new Rect();
        view.getGlobalVisibleRect(selectedTabRect);

        Rect tabLayoutRect = new Rect();
        // Both rectangles use the same global screen coordinates, so contains compares them
        // directly.
        tabLayout.getGlobalVisibleRect(tabLayoutRect);

        if(!tabLayoutRect.contains(selectedTabRect)) {
            // Switching without smooth scrolling means the later setCurrentItem in
            // super.onTabSelected finds the pager already on that page.
            viewPager.setCurrentItem(tab.getPosition(), false);
        }
    }

    private void onDataLoadingApiError(Throwable throwable) {
        // The flag is set before the fragment is told, so a reconnection that follows the error
        // triggers a retry.
        dataLoadFailed = true;
        fragment.onDataLoadError();
    }

    @Override
    public void clearConnectionListeners() {
        super.clearConnectionListeners();
        // viewPager is null if prepareViewPager never ran or onDestroy has already cleared it.
        if(viewPager != null) {
            viewPager.clearOnPageChangeListeners();
            viewPager.removeAllViews();
        }
        ApplicationUtils.gc();
    }

    @Override
    protected void onConnectionStateChanged(Boolean connectionEstablished) {
        super.onConnectionStateChanged(connectionEstablished);

        // A retry needs both a live connection and a failed last load; it reuses the arguments
        // kept from the previous prepareViewPager call.
        if(connectionEstablished && dataLoadFailed) {
            prepareViewPager(viewPager, tabLayout, categoryId, categoryName, onSale);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // clear() unsubscribes everything held but leaves the composite usable, unlike
        // unsubscribe().
        subscriptions.clear();

        if(viewPager != null) {
            viewPager.clearOnPageChangeListeners();
            viewPager.removeAllViews();
            // Detaching the adapter drops the pager's reference to the adapter, which was built
            // with the fragment.
            viewPager.setAdapter(null);
            viewPager = null;
        }

        tabLayout = null;
        categoryName = null;
        categoryObserver = null;
        categoriesFlow = null;
    }

    public void prepareViewPager(final ViewPager viewPager,
                                 final TabLayout tabLayout,
                                 final int categoryId,
                                 final String categoryName,
                                 final boolean onSale) {

        // The fields are stored before subscribing, so updateAdapter and any later retry see them
        // even if the flow emits at once.
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.onSale = onSale;
        this.typeface = FontUtils.secondaryTypeFace;

        subscriptions.add(categoriesFlow.subscribe(categoryObserver, fragment));
        viewPager.setOffscreenPageLimit(OFFSCREEN_LIMIT);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setFillViewport(false);
    }

    public void updateAdapter(List<Category> childCategories) {
        dataLoadFailed = false;
        ArrayList<Category> categoryList = new ArrayList<>();
        // A synthetic entry for the whole category is added first, named from
        // R.string.all_from_category with categoryName and carrying categoryId.
        categoryList.add(new Category(fragment.getString(R.string.all_from_category, categoryName), null, categoryId, 0, null));

        for (Category childCategory : childCategories) {
            // getParentId is checked for null before comparing, because == against the int
            // categoryId unboxes it and would throw on null. With categoryId 10 and children whose
            // parent ids are 10, 10, 12 and null, only the two with 10 are kept, so the list holds
            // three entries.
            if ((childCategory.getParentId() != null) && (childCategory.getParentId() == categoryId)) {
                if(childCategory.getName() != null) {
                    // The name is cleaned of HTML and trimmed in place on the emitted Category
                    // object itself.
                    childCategory.setName(StringUtils.cleanHtml(childCategory.getName(), true).trim());
                }
                categoryList.add(childCategory);
            }
        }

        // The sort runs after the synthetic entry is added, so the comparator decides where that
        // entry ends up.
        Collections.sort(categoryList, new StringUtils.CategoriesComparator());

        List<TabFragmentProvider> tabFragmentProviders = new SubCategoriesTabOldFragmentFactory(onSale).getProviders(categoryList);
        TabViewPagerAdapter adapter = new TabViewPagerAdapter(fragment, tabFragmentProviders);
        viewPager.setAdapter(adapter);

        viewPager.addOnPageChangeListener(new AnalyticsTabLayoutOnPageChangeListener(tabLayout));

        // setupWithViewPager creates one tab per adapter page; those tabs must exist before
        // getTabAt(i) is called in the loop below.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new ViewPagerOnTabSelectedListener(viewPager));

        final LayoutInflater layoutInflater = fragment.getActivity().getLayoutInflater();
        TextView customTab;
        CharSequence pageTitle;
        for (int i = 0; i < adapter.getCount(); i++) {
            // Inflating with a null root ignores the layout params of the XML root, and the cast
            // needs that root to be a TextView.
            customTab = (TextView) layoutInflater.inflate(R.layout.view_custom_tab, null);

            pageTitle = adapter.getPageTitle(i);
            // A null title becomes an empty string before cleaning.
            customTab.setText(StringUtils.cleanHtml(pageTitle != null ? pageTitle.toString() : "", true).trim());
            // Only the current page's tab starts in the selected style; later changes come from
            // onTabSelected and onTabUnselected.
            ViewUtils.updateTabTextSelectionStyle(customTab, i == viewPager.getCurrentItem(), fragment, typeface);

            tabLayout.getTabAt(i).setCustomView(customTab);
        }

        // The fragment is told only after every tab has its custom view.
        fragment.onDataLoaded();
    }

    private class AnalyticsTabLayoutOnPageChangeListener extends TabLayout.TabLayoutOnPageChangeListener {
        public AnalyticsTabLayoutOnPageChangeListener(TabLayout tabLayout) {
            super(tabLayout);
        }
    }

    private class ViewPagerOnTabSelectedListener extends TabLayout.ViewPagerOnTabSelectedListener {
        public ViewPagerOnTabSelectedListener(ViewPager viewPager) {
            super(viewPager);
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            handleScrollAnimation(tab);
            super.onTabSelected(tab);
            ViewUtils.updateTabTextSelectionStyle((TextView) tab.getCustomView(), true, fragment, typeface);
            // tab.getText() is the adapter title that setupWithViewPager put on the tab, not the
            // cleaned text shown in the custom view.
            appTracker.trackViewContent(tab != null && tab.getText() != null ? tab.getText().toString() : "");
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            super.onTabUnselected(tab);
            ViewUtils.updateTabTextSelectionStyle((TextView) tab.getCustomView(), false, fragment, typeface);
        }
    }

    /**
     * Holds the injected flows and tracker, and builds one presenter for each fragment passed to
     * create.
     */
    public static class Factory extends BasePresenter.Factory<SubCategoriesOldFragment, SubCategoriesOldPresenter> {
        private CategoriesOldFlow categoriesFlow;
        private TrackerFacade appTracker;

        @Inject
        public Factory(ConnectivityStateFlow connectivityStateFlow, CategoriesOldFlow categoriesFlow, TrackerFacade appTracker) {
            super(connectivityStateFlow);
            this.categoriesFlow = categoriesFlow;
            this.appTracker = appTracker;
        }

        @Override
        public SubCategoriesOldPresenter create(SubCategoriesOldFragment fragment) {
            return new SubCategoriesOldPresenter(fragment, connectivityStateFlow, categoriesFlow, appTracker);
        }
    }
}
