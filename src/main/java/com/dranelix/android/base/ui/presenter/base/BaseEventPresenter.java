/*
 * Shared presenter logic for landing-style fragments that show promotional events and tabbed
 * pages. onEventClicked turns a promo link into navigation: video links start a media player
 * activity, preview promos open a product list, and other links go through the deep-link handlers,
 * ending in a fragment transaction or a landing reset by view type. processViewType maps a view
 * type to a drawer action or a pager update. The two inner listeners share the swipe and click
 * flags and previousSelectedTabPosition with the presenter, so pager scroll state recorded by one
 * decides how the other reacts to and reports tab changes.
 */
package com.dranelix.android.base.ui.presenter.base;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.activity.MediaPlayerActivity;
import com.dranelix.android.base.ui.activity.base.BaseShoppingActivity;
import com.dranelix.android.base.ui.activity.base.LandingActivityActions;
import com.dranelix.android.base.ui.deeplink.Handler;
import com.dranelix.android.base.ui.deeplink.handlers.HandlersProvider;
import com.dranelix.android.base.ui.deeplink.interpreters.UrlPatternResult;
import com.dranelix.android.base.ui.deeplink.interpreters.UrlPatternResultKt;
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.base.ui.fragment.base.AbstractBaseFragment;
import com.dranelix.android.base.ui.fragment.base.BaseFragment;
import com.dranelix.android.base.ui.fragment.base.ExpandAndScrollBehaviour;
import com.dranelix.android.base.ui.fragment.product_list.legacy.ProductListFragmentOldFactory;
import com.dranelix.android.base.ui.fragment.product_list.legacy.ProductListOldFragment;
import com.dranelix.android.base.ui.fragment.webview.WebViewFragment;
import com.dranelix.android.base.ui.fragment.webview.result.InterpreterResult;
import com.dranelix.android.base.ui.presenter.webview.page.UnknownWebPage;
import com.dranelix.android.base.utils.AnalyticsUtils;
import com.dranelix.android.base.utils.FontUtils;
import com.dranelix.android.base.utils.LoginUtils;
import com.dranelix.android.base.utils.ViewType;
import com.dranelix.android.base.utils.ViewUtils;
import com.dranelix.android.base.utils.extensions.UriExtensions;
import com.dranelix.api.client.event.pojo.PromotionType;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseEventPresenter<F extends BaseFragment> extends BasePresenter<F> {
    /**
     * Sentinel meaning no tab has been selected yet; as a defaultTabPosition it also switches off
     * selection callbacks from onTabSelected.
     */
    private static final int INVALID_POSITION_INDEX = -1;
    /**
     * Protected so code outside this class can mark the next tab change as a click; onTabSelected
     * consumes it and resets it to false.
     */
    protected boolean click;
    /**
     * Read from FontUtils.secondaryTypeFace when the presenter is constructed and used for both
     * selected and unselected tab label styling.
     */
    protected Typeface typeface = FontUtils.secondaryTypeFace;
    /**
     * True while the pager is being dragged, as maintained by
     * AnalyticsTabLayoutOnPageChangeListener.
     */
    private boolean swipe;
    private int previousSelectedTabPosition = INVALID_POSITION_INDEX;
    private Uri uri;

    protected BaseEventPresenter(F fragment, @NonNull ConnectivityStateFlow connectivityStateFlow) {
        super(fragment, connectivityStateFlow);
    }

    public abstract void onTabSelection(int viewPagerPosition);

    /**
     * The host activity must be a BaseShoppingActivity or the cast throws; a null fragment or a
     * detached presenter fragment falls back to onNoFragment(null) instead of a transaction.
     */
    private void onFragmentResolved(AbstractBaseFragment fragment) {
        BaseShoppingActivity activity = (BaseShoppingActivity) this.fragment.getActivity();
        if (fragment != null && activity != null) {
            swapFragment(fragment, activity);
        } else {
            onNoFragment(null);
        }
    }

    /**
     * The host must implement LandingActivityActions; when the fragment is detached the activity
     * is null and nothing happens.
     */
    private void onNoFragment(ViewType viewType) {
        LandingActivityActions activity = (LandingActivityActions) fragment.getActivity();
        if (activity != null) {
            activity.resetLandingFragment(viewType, null, false);
        }
    }

    private void swapFragment(AbstractBaseFragment fragment, BaseShoppingActivity activity) {
        // Uses a null tag, unlike the preview path, which tags its transaction with
        // PRODUCT_LIST_FRAGMENT_TAG.
        activity.newFragmentTransaction(fragment, null, true, true);
    }

    /**
     * Open a link from a promo, if the link is a video link launch the media player to handle the launch.
     * Search eip preview, if got the preview promo launch the product list of eip preview.
     */
    protected void onEventClicked(String link, String promotionId, PromotionType type) {
        uri = Uri.parse(link);
        boolean isVideo = UriExtensions.isVideoLink(uri);
        if (isVideo) {
            // The fragment must be attached here, since getContext() is dereferenced directly to
            // start the activity.
            Intent intent = new Intent(fragment.getContext(), MediaPlayerActivity.class);
            intent.setData(uri);
            fragment.getContext().startActivity(intent);
        } else {
            if (type == PromotionType.EIP_PREVIEW) {
                BaseShoppingActivity activity = (BaseShoppingActivity) BaseEventPresenter.this.fragment.getActivity();
                // Hex colour without the leading alpha byte
                String accentColor = String.format("%X", ContextCompat.getColor(BaseEventPresenter.this.fragment.getContext(), R.color.eip_accent)).substring(2);
                // Example: an opaque colour 0xFF1A2B3C formats as FF1A2B3C, and dropping the first
                // two characters leaves 1A2B3C for the shopping_eip_preview string.
                ProductListOldFragment fragment = ProductListFragmentOldFactory.newInstanceEIPPreview(activity.getString(R.string.shopping_eip_preview, accentColor));
                activity.newFragmentTransaction(fragment, ProductListOldFragment.PRODUCT_LIST_FRAGMENT_TAG, false, true);
            } else {

                // Handlers are tried in the order HandlersProvider returns them; the first result
                // that is not UnresolvedResult wins and later handlers are not consulted.
                InterpreterResult<AbstractBaseFragment> result = null;
                for (Handler<String, InterpreterResult<AbstractBaseFragment>> handler : new HandlersProvider().getProviders()) {
                    InterpreterResult<AbstractBaseFragment> handled = handler.handle(uri.toString());
                    if (!(handled instanceof InterpreterResult.UnresolvedResult)) {
                        result = handled;
                        break;
                    }
                }
                // No handler resolved the link, so it is shown as an unknown page in a
                // WebViewFragment.
                if (result == null) {
                    final UnknownWebPage webPageWrapper = new UnknownWebPage(false, false, link);
                    final AbstractBaseFragment abstractBaseFragment = WebViewFragment.Companion.newInstance(webPageWrapper, false, null, false);
                    onFragmentResolved(abstractBaseFragment);
                    return;
                }

                // The value is cast to AbstractBaseFragment; onFragmentResolved then resets the
                // landing page if it is null.
                if (result instanceof InterpreterResult.FragmentResult) {
                    final AbstractBaseFragment abstractBaseFragment = (AbstractBaseFragment) ((InterpreterResult.FragmentResult) result).getValue();
                    onFragmentResolved(abstractBaseFragment);
                    return;
                }

                if (result instanceof InterpreterResult.ActionResult) {
                    UrlPatternResult action = ((InterpreterResult.ActionResult) result).getAction();

                    // Actions with no entry in the pattern map reset the landing page to HOME.
                    ViewType viewType  = UrlPatternResultKt.getPatternToViewTypeMap().getOrDefault((action), ViewType.HOME);

                    LandingActivityActions activity = (LandingActivityActions) fragment.getActivity();
                    if (activity != null) {
                        activity.resetLandingFragment(viewType, null, false);
                    }
                    return;
                }

                // Reached for any other InterpreterResult subtype, which also resets the landing
                // page to HOME.
                onNoFragment(ViewType.HOME);
            }
        }
    }

    /**
     * The activity is cast before the switch, so the host must be a BaseShoppingActivity even for
     * ignored types, and switching on a null viewType throws; view types not listed fall to
     * default and do nothing.
     */
    protected void processViewType(ViewType viewType, UpdateViewPagerPosition updateViewPagerPosition) {
        BaseShoppingActivity activity = (BaseShoppingActivity) fragment.getActivity();
        switch (viewType) {
            case BAG:
                activity.openBagDrawer();
                break;
            case DESIGNERS:
            case WHATS_NEW:
            case CATEGORIES:
            case JOURNAL:
            case SALE:
                // Pager-backed sections move the pager only when a callback is supplied; otherwise
                // they are ignored.
                if (updateViewPagerPosition != null) {
                    updateViewPagerPosition.updateViewPagerPosition(viewType);
                }
                break;
            case ACCOUNT_DETAILS:
                // Signed-in users get the account entry selected and others are shown the account
                // view; the drawer opens in both cases.
                if (LoginUtils.isUserAuthenticated()) {
                    activity.getNavigationDrawerFragment().setSelection(ViewType.ACCOUNT_DETAILS);
                } else {
                    activity.getNavigationDrawerFragment().showAccountView();
                }
                activity.openNavDrawer();
                break;
            default:
                break;
        }
    }

    /**
     * Subclass factories must implement create, returning a presenter bound to the given fragment;
     * the connectivity flow is passed up to BasePresenter.Factory.
     */
    public static abstract class Factory<F extends Fragment, P extends BasePresenter<F>> extends BasePresenter.Factory<F, P> {
        public Factory(@NonNull ConnectivityStateFlow connectivityStateFlow) {
            super(connectivityStateFlow);
        }

        @NonNull
        @Override
        public abstract P create(@NonNull F fragment);
    }

    /**
     * Extends the stock listener that moves the pager on tab taps, adding the presenter's
     * selection callback, tab text styling and analytics.
     */
    protected class ViewPagerOnTabSelectedListener extends TabLayout.ViewPagerOnTabSelectedListener {
        /**
         * Passing INVALID_POSITION_INDEX makes validTabSelection always fail, so onTabSelected
         * never calls onTabSelection.
         */
        private int defaultTabPosition;

        public ViewPagerOnTabSelectedListener(ViewPager viewPager, int defaultTabPosition) {
            super(viewPager);
            this.defaultTabPosition = defaultTabPosition;
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            // Reselection always reports onTabSelection, unlike onTabSelected, and when the
            // fragment implements ExpandAndScrollBehaviour it also scrolls the current page to the
            // top and toggles the promos.
            super.onTabReselected(tab);
            onTabSelection(tab.getPosition());
            if (fragment instanceof ExpandAndScrollBehaviour) {
                ((ExpandAndScrollBehaviour) fragment).scrollCurrentPageToTop();
                ((ExpandAndScrollBehaviour) fragment).expandOrCollapsePromos();
            }
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            super.onTabSelected(tab);
            // Filtered so a first or non-user selection does not trigger onTabSelection; see
            // validTabSelection.
            if (validTabSelection(tab)) {
                onTabSelection(tab.getPosition());
            }
            // Each tab's custom view must be a TextView, or the cast throws.
            ViewUtils.updateTabTextSelectionStyle(((TextView) tab.getCustomView()), true, fragment, typeface);
            // Stored after validTabSelection runs, so that check compares against the tab selected
            // before this one.
            previousSelectedTabPosition = tab.getPosition();

            String method;
            // Swipe wins over click, and click is reset only when it decides the method, so a
            // click flag set during a swipe carries over to the next selection.
            if (swipe) {
                method = "swiped";
            } else if (click) {
                click = false;
                method = "clicked";
            } else {
                method = "tab selected";
            }
            Map<String, Object> attributes = new HashMap<>();
            attributes.put("Method", method);
            attributes.put("Page", tab.getText());
            // Every selection is tracked, including those validTabSelection rejected.
            AnalyticsUtils.getInstance().trackEvent(fragment, "Landing page", attributes);
        }

        private boolean validTabSelection(TabLayout.Tab tab) {
            // Example: with a default of 0, a swipe from tab 0 to tab 2 passes (swipe true,
            // previous 0, new 2); the first selection fails because the previous position is still
            // -1, and a selection of the same position fails the last test.
            return (swipe || click)
                    && previousSelectedTabPosition != INVALID_POSITION_INDEX
                    && defaultTabPosition != INVALID_POSITION_INDEX
                    && previousSelectedTabPosition != tab.getPosition();

        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            super.onTabUnselected(tab);
            // Restores the unselected style on the tab being left, matching the selected style
            // applied in onTabSelected.
            ViewUtils.updateTabTextSelectionStyle(((TextView) tab.getCustomView()), false, fragment, typeface);
        }
    }

    protected class AnalyticsTabLayoutOnPageChangeListener extends TabLayout.TabLayoutOnPageChangeListener {
        public AnalyticsTabLayoutOnPageChangeListener(TabLayout tabLayout) {
            super(tabLayout);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // Dragging sets the shared swipe flag and idle clears it, while settling leaves it
            // alone, so a selection that lands while the pager settles after a drag still counts
            // as a swipe.
            super.onPageScrollStateChanged(state);
            switch (state) {
                case ViewPager.SCROLL_STATE_IDLE:
                    swipe = false;
                    break;
                case ViewPager.SCROLL_STATE_DRAGGING:
                    swipe = true;
                    break;
                case ViewPager.SCROLL_STATE_SETTLING:
                default:
                    break;
            }
        }
    }
}
