/*
 * Routes taps on promotional links to the right screen, and drives tab behaviour for paged landing
 * screens. onEventClicked parses the URL and then takes one of four paths: it starts the media
 * player, opens an EIP preview product list, acts on a known view type, or looks up filters and
 * then a fragment through LinkObservables asynchronously. That last path swaps in the resolved
 * fragment, or falls back to a web view or a landing reset. The inner tab and page listeners share
 * the swipe, click and previousSelectedTabPosition fields: the page listener marks drags, and the
 * tab listener uses those flags to decide whether to call onTabSelection and how to label the
 * analytics event.
 */
package com.dranelix.android.apps.ui.presenter.base;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.dranelix.android.apps.R;
import com.dranelix.android.apps.core.rx.observable.link.LinkObservables;
import com.dranelix.android.apps.core.rx.observable.link.pojo.UrlParsedData;
import com.dranelix.android.apps.ui.activity.MediaPlayerActivity;
import com.dranelix.android.apps.ui.activity.base.BaseLandingActivity;
import com.dranelix.android.apps.ui.activity.base.BaseShoppingActivity;
import com.dranelix.android.apps.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.apps.ui.fragment.base.AbstractBaseFragment;
import com.dranelix.android.apps.ui.fragment.base.BaseFragment;
import com.dranelix.android.apps.ui.fragment.base.ExpandAndScrollBehaviour;
import com.dranelix.android.apps.ui.fragment.product_list.legacy.ProductListFragmentOldFactory;
import com.dranelix.android.apps.ui.fragment.product_list.legacy.ProductListOldFragment;
import com.dranelix.android.apps.ui.fragment.webview.legacy.CustomWebViewFragment;
import com.dranelix.android.apps.ui.presenter.webview.page.UnknownWebPage;
import com.dranelix.android.apps.utils.AnalyticsUtils;
import com.dranelix.android.apps.utils.FontUtils;
import com.dranelix.android.apps.utils.LegacyApiUtils;
import com.dranelix.core.RxUtils;
import com.dranelix.android.apps.utils.StringUtils;
import com.dranelix.android.apps.utils.UrlUtils;
import com.dranelix.android.apps.utils.ViewType;
import com.dranelix.android.apps.utils.ViewUtils;
import com.dranelix.api.client.event.pojo.PromotionType;
import com.dranelix.api.client.lad.client.builder.filterable.filter.Filter;
import com.dranelix.api.client.lad.client.builder.filterable.filter.FilterList;
import com.dranelix.api.client.lad.client.builder.filterable.filter.FilterUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import rx.Observer;

/**
 * Subclasses implement onTabSelection. The host activity must be a BaseShoppingActivity, and a
 * BaseLandingActivity for view-type fallbacks, because getActivity() is cast to those types.
 */
public abstract class BaseEventPresenter<F extends BaseFragment> extends BasePresenter<F> {

    private final Observer<AbstractBaseFragment> fragmentObserver;
    private final Observer<List<Filter>> filtersObserver;
    private final LinkObservables observables;
    protected Typeface typeface;
    /**
     * These three fields hold the state of the most recent onEventClicked call and are overwritten
     * by each click, so asynchronous lookups capture copies rather than reading them later.
     */
    private UrlParsedData urlParsedData;
    private Uri uri;
    private String title;
    private boolean swipe;
    /**
     * Marks a tab selection as a user click. onTabSelected clears it after logging a click, but
     * leaves it set while a swipe is also in progress.
     */
    protected boolean click;
    /**
     * Shared by every tab listener of this presenter. It is -1 until the first selection, so that
     * first selection never counts as a valid change.
     */
    private int previousSelectedTabPosition = INVALID_POSITION_INDEX;
    protected static final int INVALID_POSITION_INDEX = -1;

    protected BaseEventPresenter(F fragment, Thread.UncaughtExceptionHandler uncaughtExceptionHandler, ConnectivityStateFlow connectivityStateFlow, LinkObservables observables) {
        super(fragment, uncaughtExceptionHandler, connectivityStateFlow);
        this.observables = observables;
        typeface = FontUtils.secondaryTypeFace;
        // Both observers are built once. Lookups started from onEventClicked use their own
        // observers, which keep that link's uri, urlParsedData and title.
        fragmentObserver = RxUtils.getObserver(this::onFragmentResolved, this::onNoFragment);
        filtersObserver = RxUtils.getObserver(this::onFiltersResolved);
    }

    protected void onEventClicked(String url, String title, PromotionType promotionType) {
        onEventClicked(url,title,promotionType,null);
    }

    /**
     * Branch order matters. A video link wins whether the caller or the parsed URL flags it; EIP
     * preview is taken only from the caller's promotionType; a parsed view type comes next;
     * anything else goes to the asynchronous filter and fragment lookup.
     */
    protected void onEventClicked(String url, String title, PromotionType promotionType, UpdateViewPagerPosition updateViewPagerPosition) {
        this.title = title;
        uri = Uri.parse(url);
        urlParsedData = UrlUtils.parseUrl(uri);
        ViewType viewType = null;
        if (urlParsedData != null)
            viewType = UrlUtils.convertToViewType(urlParsedData.getPromotionType());
        if (promotionType == PromotionType.VIDEO_LINK || (urlParsedData != null && urlParsedData.getPromotionType() == PromotionType.VIDEO_LINK)) {
            Intent intent = new Intent(fragment.getContext(), MediaPlayerActivity.class);
            intent.setData(uri);
            fragment.getContext().startActivity(intent);
        } else if (promotionType == PromotionType.EIP_PREVIEW) {
            BaseShoppingActivity activity = (BaseShoppingActivity) fragment.getActivity();
            // ContextCompat.getColor returns an ARGB int, %X prints it as hex, and substring(2)
            // drops the alpha pair, so an opaque 0xFF112233 becomes 112233 for the preview string
            // resource.
            String colourString = String.format("%X", ContextCompat.getColor(fragment.getContext(), R.color.eip_accent)).substring(2);
            ProductListOldFragment productListFragment = ProductListFragmentOldFactory.newInstanceEIPPreview(activity.getString(R.string.shopping_eip_preview, colourString));
            activity.newFragmentTransaction(productListFragment, ProductListOldFragment.PRODUCT_LIST_FRAGMENT_TAG, false, true);
        } else if (viewType != null) {
            processViewType(viewType, updateViewPagerPosition);
        } else {
            // Copies the fields into locals so that a later click overwriting uri, urlParsedData
            // or title cannot change this lookup; both the filter step and the fragment step use
            // these copies.
            final Uri linkUri = uri;
            final UrlParsedData linkData = urlParsedData;
            final String linkTitle = title;
            Observer<List<Filter>> linkFiltersObserver = RxUtils.getObserver(filters -> lookupFragment(filters, linkUri, linkData, linkTitle));
            RxUtils.async(observables.getFilterObservable(linkUri, linkData)).subscribe(linkFiltersObserver);
        }
    }

    /**
     * BAG and ACCOUNT_DETAILS act on the activity's drawers, and the tab view types move the pager
     * only when a callback was given. Any other type does nothing.
     */
    protected void processViewType(ViewType viewType, UpdateViewPagerPosition updateViewPagerPosition) {
        BaseShoppingActivity activity = (BaseShoppingActivity) fragment.getActivity();
        switch (viewType) {
            case BAG:
                activity.openBagDrawer();
                break;
            case DESIGNERS:
            case WHATS_NEW:
            case SALE:
            case CATEGORIES:
            case JOURNAL:
                if (updateViewPagerPosition != null)
                    updateViewPagerPosition.updateViewPagerPosition(viewType);
                break;
            case ACCOUNT_DETAILS:
                // Signed-in users get the account details item selected and others get the account
                // view; the nav drawer opens in both cases.
                if (LegacyApiUtils.isUserAuthenticated())
                    activity.getNavigationDrawerFragment().setSelection(ViewType.ACCOUNT_DETAILS);
                else
                    activity.getNavigationDrawerFragment().showAccountView();
                activity.openNavDrawer();
            default:
                // no-op
        }
    }

    private void onNoFragment(Throwable throwable) {
        handleNoFragment(throwable, title);
    }

    /**
     * Acts only on NoFragmentAvailableException; any other error, or null, is ignored. Without a
     * view type, the link opens in a web view with its deep-link scheme turned into http; with
     * one, the landing activity resets to that view type.
     */
    private void handleNoFragment(Throwable throwable, String title) {
        if (throwable != null && throwable instanceof LinkObservables.NoFragmentAvailableException) {
            LinkObservables.NoFragmentAvailableException exception = (LinkObservables.NoFragmentAvailableException) throwable;
            ViewType viewType = exception.getViewType();
            if (viewType == null) {
                String url = StringUtils.replaceDeepLinkSchemeNameWithHttp(exception.getUrl());
                BaseFragment baseFragment = CustomWebViewFragment.newInstance(new UnknownWebPage(false, false, url, title), true);
                BaseShoppingActivity activity = (BaseShoppingActivity) fragment.getActivity();
                swapFragment(baseFragment, activity);
            } else {
                BaseLandingActivity baseLandingActivity = (BaseLandingActivity) fragment.getActivity();
                baseLandingActivity.resetLandingFragment(viewType, null);
            }
        }
    }

    /**
     * A null fragment goes through onNoFragment with no throwable, so nothing further happens.
     */
    private void onFragmentResolved(AbstractBaseFragment baseFragment) {
        BaseShoppingActivity activity = (BaseShoppingActivity) fragment.getActivity();
        if (baseFragment != null) {
            swapFragment(baseFragment, activity);
        } else
            onNoFragment(null);
    }

    private void onFiltersResolved(List<Filter> filters) {
        lookupFragment(filters, uri, urlParsedData, title);
    }

    /**
     * Runs only if the fragment is null, or is neither being removed nor detached (&& binds
     * tighter than ||), so results that arrive after the screen leaves are dropped. Filters, when
     * present, are stored on urlParsedData as a set of FilterList before the fragment lookup, and
     * errors are handled with the captured title.
     */
    private void lookupFragment(List<Filter> filters, Uri uri, UrlParsedData urlParsedData, String title) {
        if (fragment == null || !fragment.isRemoving() && !fragment.isDetached()) {
            if (filters != null) {
                HashSet<FilterList> filterListHashSet = FilterUtils.listFiltersToHashSetFilterLists(filters);
                urlParsedData.setFilters(filterListHashSet);
            }
            Observer<AbstractBaseFragment> linkFragmentObserver = RxUtils.getObserver(this::onFragmentResolved, throwable -> handleNoFragment(throwable, title));
            RxUtils.async(observables.getFragmentObservable(uri, urlParsedData, title)).subscribe(linkFragmentObserver);
        }
    }

    private void swapFragment(AbstractBaseFragment baseFragment, BaseShoppingActivity activity) {
        activity.newFragmentTransaction(baseFragment, null, true, true);
    }

    protected class ViewPagerOnTabSelectedListener extends TabLayout.ViewPagerOnTabSelectedListener {

        /**
         * Only compared with -1. A listener built with -1 never calls onTabSelection on selection,
         * only on reselection.
         */
        private int defaultTabPosition = INVALID_POSITION_INDEX;

        public ViewPagerOnTabSelectedListener(ViewPager viewPager, int defaultTabPosition) {
            super(viewPager);
            this.defaultTabPosition = defaultTabPosition;
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            super.onTabSelected(tab);
            // Checked before previousSelectedTabPosition is updated below; in the reverse order,
            // the position comparison would always fail.
            if (validTabSelection(tab))
                onTabSelection(tab.getPosition());

            ViewUtils.updateTabTextSelectionStyle((TextView) tab.getCustomView(), true, (AbstractBaseFragment) fragment, typeface);

            previousSelectedTabPosition = tab.getPosition();

            // Swipe takes precedence over click. A selection with neither flag set, such as one
            // made from code, is logged as tab selected.
            String method = "tab selected";
            if (swipe)
                method = "swiped";
            else if (click) {
                method = "clicked";
                click = false;
            }

            Map<String, Object> params = new HashMap<>();
            params.put("Method", method);
            params.put("Page", tab.getText());

            AnalyticsUtils.getInstance().trackEvent(fragment, "Landing page", params);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            super.onTabUnselected(tab);
            ViewUtils.updateTabTextSelectionStyle((TextView) tab.getCustomView(), false, (AbstractBaseFragment) fragment, typeface);
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            super.onTabReselected(tab);
            // Unlike onTabSelected, reselection calls onTabSelection without the validity check,
            // then scrolls to the top and toggles promos if the fragment supports that.
            onTabSelection(tab.getPosition());
            if (fragment instanceof ExpandAndScrollBehaviour) {
                ((ExpandAndScrollBehaviour) fragment).scrollCurrentPageToTop();
                ((ExpandAndScrollBehaviour) fragment).expandOrCollapsePromos();
            }
        }

        private boolean validTabSelection(TabLayout.Tab tab) {
            // Example: previous position 0, this tab 2, click true and a default position set
            // gives true. The same tab, no user flag, or -1 in either position gives false.
            return (swipe || click) && previousSelectedTabPosition != INVALID_POSITION_INDEX && defaultTabPosition != INVALID_POSITION_INDEX && previousSelectedTabPosition != tab.getPosition();
        }
    }

    protected class AnalyticsTabLayoutOnPageChangeListener extends TabLayout.TabLayoutOnPageChangeListener {

        public AnalyticsTabLayoutOnPageChangeListener(TabLayout tabLayout) {
            super(tabLayout);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
            // SETTLING leaves swipe unchanged, so a tab selected while the page settles after a
            // drag is still seen as swiped.
            switch (state) {
                case ViewPager.SCROLL_STATE_DRAGGING:
                    swipe = true;
                    break;
                case ViewPager.SCROLL_STATE_IDLE:
                    swipe = false;
                    break;
                default:
                    // no-op
            }
        }
    }

    /**
     * Keeps the LinkObservables given at construction in a private field, next to the base
     * factory's handler and flow; subclasses supply create.
     */
    public abstract static class Factory<F extends Fragment, P extends BasePresenter<F>> extends BasePresenter.Factory<F, P> {

        private final LinkObservables linkObservables;

        public Factory(Thread.UncaughtExceptionHandler uncaughtExceptionHandler, ConnectivityStateFlow connectivityStateFlow, LinkObservables linkObservables) {
            super(uncaughtExceptionHandler, connectivityStateFlow);
            this.linkObservables = linkObservables;
        }

        @Override
        public abstract P create(F fragment);
    }

    public abstract void onTabSelection(int position);
}
