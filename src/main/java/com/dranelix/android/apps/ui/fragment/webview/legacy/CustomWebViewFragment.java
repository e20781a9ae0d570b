/*
 * Hosts a WebView for one WebPage and hands it to a presenter, keeps page state across pauses and
 * recreation, and reacts to an order-confirmation URL. onCreate reads the page from the arguments
 * or from saved state. onViewCreated gives the presenter the saved WebView bundle before it
 * prepares the view. saveState, called from onPause and onSaveInstanceState, writes the WebView
 * history plus the error and load flags. configChange, set in onSaveInstanceState and cleared in
 * onPause, decides whether onDestroy clears cookies. interceptBack moves through the WebView
 * history before the host closes the screen.
 */
package com.dranelix.android.apps.ui.fragment.webview.legacy;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.appcompat.app.AlertDialog;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.webkit.WebBackForwardList;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.PurchaseEvent;
import com.dranelix.android.apps.NapApplication;
import com.dranelix.android.apps.R;
import com.dranelix.persistence.settings.BagTotalPriceAppSetting;
import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity;
import com.dranelix.android.apps.ui.fragment.base.BaseWebViewFragment;
import com.dranelix.android.apps.ui.presenter.webview.legacy.CustomWebViewPresenter;
import com.dranelix.android.base.ui.presenter.webview.page.WebPage;
import com.dranelix.android.base.ui.presenter.webview.page.WebPageType;
import com.dranelix.android.base.utils.AnalyticsUtils;
import com.dranelix.android.base.utils.ApplicationUtils;
import com.dranelix.android.base.utils.ViewType;

import java.math.BigDecimal;
import java.util.Currency;

import javax.inject.Inject;

public class CustomWebViewFragment extends BaseWebViewFragment<CustomWebViewFragment, CustomWebViewPresenter, CustomWebViewPresenter.Factory> {

    private static final String PAGE_TYPE = "page_type";
    private static final String WITH_INTERCEPTS = "with_intercepts";
    /**
     * Relative offset passed to goBackOrForward, so -2 means two history entries back from the
     * current one.
     */
    private static final int SKIP_BACK_WHEN_ERROR = -2;
    /**
     * Compared with the current history index in interceptBack, for PURCHASE_GUEST pages only.
     */
    private static final int SIGN_IN_INDEX = 1;

    /**
     * Bundle keys written by saveState, and the presenter receives that bundle in setCurrentPage.
     */
    public static final String SHOWING_ERROR = "showing_error";
    public static final String FULLY_LOADED = "fully_loaded";

    private String fragmentTitle;
    /**
     * Filled on every pause and used in onViewCreated when there is no savedInstanceState, so a
     * view rebuilt on this same instance gets the state from the last pause.
     */
    private Bundle webViewBundle;
    private WebPage pageType;

    private AlertDialog dialog;
    /**
     * True between onSaveInstanceState and the next onPause or onDestroy, and it tells onDestroy
     * to keep cookies.
     */
    private boolean configChange;
    /**
     * Makes the confirmation handling run once per fragment instance; saveState does not store it.
     */
    private boolean dialogShown;

    @Inject
    CustomWebViewPresenter.Factory presenterFactory;

    @BindView(R.id.web_view) WebView webView;

    @BindView(R.id.web_view_swipe_layout) SwipeRefreshLayout swipeLayout;

    @BindView(R.id.web_view_progress) ProgressBar progressBar;

    @BindView(R.id.view_error) View errorView;

    /**
     * PAGE_TYPE is read back in onCreate when there is no saved state.
     */
    public static CustomWebViewFragment newInstance(WebPage pageType, boolean withIntercepts) {

        CustomWebViewFragment fragment = new CustomWebViewFragment();

        Bundle args = new Bundle();
        args.putSerializable(PAGE_TYPE, pageType);
        args.putBoolean(WITH_INTERCEPTS, withIntercepts);
        fragment.setArguments(args);

        return fragment;
    }


    @Override
    protected CustomWebViewPresenter.Factory getPresenterFactory() { return presenterFactory; }

    @Override
    protected int getLayoutId() { return R.layout.fragment_web_view; }

    @Override
    public ViewType getViewType() { return null; }

    @Override
    public String getTitle() { return fragmentTitle; }

    @Override
    public Boolean hideToolbarShadowByDefault() { return false; }

    @Override
    protected WebView initialiseWebView() { return webView; }

    @Override
    protected SwipeRefreshLayout initializeSwipeLayout() { return swipeLayout; }

    @Override
    public boolean setHomeAsUpIndicatorDefault() { return false; }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes first so that presenterFactory, which getPresenterFactory returns, is
        // set before init() runs.
        NapApplication.getComponent().inject(this);
        init();

        // After recreation the saved bundle takes priority, and saveState put PAGE_TYPE into it.
        // On first creation the arguments must exist, as newInstance ensures, or sourceBundle is
        // null.
        Bundle sourceBundle = (savedInstanceState == null) ? getArguments() : savedInstanceState;
        pageType = (WebPage) sourceBundle.getSerializable(PAGE_TYPE);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Saved instance state takes priority; otherwise the bundle from the last onPause is used,
        // which is null if this instance never paused.
        Bundle webBundle = (savedInstanceState == null) ? this.webViewBundle : savedInstanceState;
        super.onViewCreated(view, webBundle);

        // With no page the title stays null, and onActivityCreated passes that on to the toolbar.
        if (pageType != null) {
            fragmentTitle = pageType.getTitle(getContext());
        }

        // The page and the saved bundle go to the presenter before it prepares the WebView and its
        // progress and error views.
        presenter.setCurrentPage(pageType, webBundle);
        presenter.prepareWebView(webView, progressBar, errorView);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Assumes the host is a BaseActionBarActivity; any other host throws ClassCastException.
        BaseActionBarActivity activity = (BaseActionBarActivity) getActivity();
        activity.setToolbarTitle(getTitle());
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.handleOnResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The bundle is created once and reused; each pause overwrites the keys saveState writes.
        if (webViewBundle == null) {
            webViewBundle = new Bundle();
        }
        // A pause by itself is not treated as a config change. If onSaveInstanceState follows, it
        // sets the flag to true again before onDestroy.
        configChange = false;
        saveState(webViewBundle);
    }

    private void saveState(Bundle stateBundle) {
        // webView is null when no view is bound, but the page and the flags are still written.
        if (webView != null) {
            webView.saveState(stateBundle);
        }
        stateBundle.putSerializable(PAGE_TYPE, pageType);
        // True while an error shows or the presenter reports no connection, so state saved while
        // offline is recorded as showing an error.
        stateBundle.putBoolean(SHOWING_ERROR, presenter.isShowingError() || (! presenter.isConnected()));
        stateBundle.putBoolean(FULLY_LOADED, presenter.isFullyLoaded());
    }

    @Override
    public void onDestroy() {
        // A confirmation dialog that is still open is closed so it does not outlive the fragment.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();        }

        // Cookies are cleared only when no onSaveInstanceState came after the last pause.
        // Otherwise they are kept and the flag is reset for the next cycle.
        if (! configChange) {
            if (presenter != null) {
                presenter.clearCookies();
            }
        } else {
            configChange = false;
        }

        super.onDestroy();
    }

    @Override
    public void shouldOverrideUrlLoading(WebView view, String url) {
        // A plain substring test on the whole URL. For a URL whose query is id=123, orderId is
        // "123"; with no id parameter, getQueryParameter gives null and the dialog shows its
        // alternative message.
        if (url.contains("orderconfirmation") && !dialogShown) {
            dialogShown = true;

            Uri uri = Uri.parse(url);
            String orderId = uri.getQueryParameter("id");
            showPurchaseConfirmationDialog(orderId);

            BagTotalPriceAppSetting.BagTotalPrice bagTotalPrice = presenter.getBagTotalPrice();
            BigDecimal itemPrice;
            Currency currency;
            // With no stored bag total, the event logs a price of zero in GBP.
            // Currency.getInstance throws IllegalArgumentException for an ISO code it does not
            // recognise.
            if (bagTotalPrice != null) {
                itemPrice = BigDecimal.valueOf(bagTotalPrice.getTotalPrice());
                currency = Currency.getInstance(bagTotalPrice.getBagCurrencyCodeIso());
            } else {
                itemPrice = BigDecimal.valueOf(0);
                currency = Currency.getInstance("GBP");
            }
            Answers.getInstance().logPurchase(
                    new PurchaseEvent()
                            .putCustomAttribute("Number of items", presenter.getBagCount())
                            .putCurrency(currency)
                            .putItemPrice(itemPrice));

            // The bag count has already been read into the event before the bag is cleared here.
            presenter.getItemSyncManager().clearBag();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The state and the flag are set before super, and configChange makes the next onDestroy
        // keep cookies.
        saveState(outState);
        configChange = true;
        super.onSaveInstanceState(outState);
    }

    /**
     * Returns true when it moved the WebView history itself, and false to let the host handle
     * back. upPressed, which the close button sets, forces the close path and is reset only in
     * that branch.
     */
    public boolean interceptBack() {
        boolean interceptBack;
        BaseActionBarActivity activity = (BaseActionBarActivity) getActivity();
        if (webView != null && webView.canGoBack() && !upPressed) {
            // For a guest purchase, back closes the view when the current entry is index 1 or the
            // previous entry is the security-check URL. canGoBack guarantees an index of at least
            // 1, so currentIndex - 1 is never negative.
            if (pageType == WebPageType.PURCHASE_GUEST) {
                WebBackForwardList webBackForwardList = webView.copyBackForwardList();
                int currentIndex = webBackForwardList.getCurrentIndex();
                if (currentIndex == SIGN_IN_INDEX
                        || webBackForwardList.getItemAtIndex(currentIndex - 1).getUrl().contains("j_spring_security_check")) { //if user has sign in page or login page in their webview back stack
                    AnalyticsUtils.getInstance().trackEvent(activity.getCurrentFragment(), "Web view - close by going back"); //track the user closing the view with back
                    return false;
                }
            }
            // While an error shows, only the two-step jump runs instead of goBack. If two steps
            // back are unavailable, the host handles back.
            if (presenter.isShowingError()) {
                // With history [A, B, C] at index 2, this jumps to A. At index 1 the check fails,
                // and back returns false without tracking.
                if (webView.canGoBackOrForward(SKIP_BACK_WHEN_ERROR)) {
                    webView.goBackOrForward(SKIP_BACK_WHEN_ERROR);
                } else {
                    return false;
                }
            } else {
                webView.goBack();
            }
            AnalyticsUtils.getInstance().trackEvent(activity.getCurrentFragment(), "Web view - go back"); //track the user going back with back
            interceptBack = true;
        } else {
            // upPressed means the close button was used. Resetting it makes later back presses
            // count as back again.
            if (upPressed) {
                AnalyticsUtils.getInstance().trackEvent(activity.getCurrentFragment(), "Web view - close"); //track the web view being closed with the close button
            } else {
                AnalyticsUtils.getInstance().trackEvent(activity.getCurrentFragment(), "Web view - close by going back");
            }
            upPressed = false;
            interceptBack = false;
        }
        return interceptBack;
    }

    /**
     * Continue and cancel both finish the host activity, and the rate button shows only when Play
     * Services is available. The dialog is kept in a field so onDestroy can dismiss it.
     */
    public void showPurchaseConfirmationDialog(String orderId) {

	    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.purchase_path_confirmation_dialog_title));
        // A null or empty id gives the message without an order number.
        if (orderId != null && !orderId.isEmpty()) {
            builder.setMessage(getString(R.string.purchase_path_confirmation_dialog, orderId));
        } else {
            builder.setMessage(getString(R.string.purchase_path_confirmation_dialog_alternative));
        }

        builder.setPositiveButton(getString(R.string.button_continue), (dialog, id) -> closeWebViewActivity());
        if (ApplicationUtils.isPlayServicesAvailable()) {
            builder.setNeutralButton(getString(R.string.give_feedback_rate_app), (dialog, id) -> ApplicationUtils.rateApp(getContext()));
        }
        dialog = builder.create();
        dialog.setOnCancelListener(dialog -> closeWebViewActivity());
        // Orientation is locked before showing, so rotating the device does not recreate the
        // activity while the dialog is open.
        disableOrientationChange();
        dialog.show();

        BaseActionBarActivity activity = (BaseActionBarActivity) getActivity();
        AnalyticsUtils.getInstance().trackEvent(activity.getCurrentFragment(), "Purchase successful");
    }

    private void disableOrientationChange() {
        // Locks to the sensor version of the current orientation, so the screen can still turn 180
        // degrees but cannot switch between portrait and landscape.
        int orientation = this.getResources().getConfiguration().orientation;
        getActivity().setRequestedOrientation((orientation == Configuration.ORIENTATION_LANDSCAPE) ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);    }

    private void closeWebViewActivity() {
        // Checks for a detached fragment or an activity that is already finishing, since the
        // button and the cancel listener can both get here.
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().finish();
        }
    }

}
