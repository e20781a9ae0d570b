/*
 * Drives a shopping-bag panel shown in an end-side drawer: a list with its progress bar and empty
 * view, a toolbar with a wish-list item and its own progress bar, a total-price row, and a
 * purchase button. Fields are injected in onCreate, onViewCreated hands the list views to the
 * presenter and asks it to prepare the bag, and onResume asks it to update the session. Drawer
 * callbacks switch the empty view to loading, refresh data and send analytics. Public show and
 * update methods rewrite the button text, offline notices, empty-view wording and price row.
 */
package com.dranelix.android.apps.ui.fragment.drawer.legacy;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranelix.android.apps.NapApplication;
import com.dranelix.android.apps.R;
import com.dranelix.android.apps.core.persistence.settings.BagCountAppSetting;
import com.dranelix.android.apps.core.persistence.settings.BagTotalPriceAppSetting;
import com.dranelix.android.apps.ui.activity.base.BaseShoppingActivity;
import com.dranelix.android.apps.ui.fragment.ViewFactory;
import com.dranelix.android.apps.ui.fragment.base.BaseFragment;
import com.dranelix.android.apps.ui.fragment.product_list.legacy.ProductListFragmentOldFactory;
import com.dranelix.android.apps.ui.fragment.product_list.legacy.ProductListOldFragment;
import com.dranelix.android.base.ui.fragment.wish_list.legacy.WishListOldFragment;
import com.dranelix.android.apps.ui.presenter.drawer.legacy.BagDrawerOldPresenter;
import com.dranelix.android.apps.ui.view.BrandButton;
import com.dranelix.android.apps.utils.AnalyticsUtils;
import com.dranelix.android.apps.utils.AnalyticsUtilsNew;
import com.dranelix.android.apps.utils.StringUtils;
import com.dranelix.android.apps.utils.ViewType;
import com.dranelix.android.apps.utils.legacy.PriceOldFormatter;
import com.dranelix.api.client.lad.client.builder.WhatsNew;

import java.util.Currency;
import java.util.Date;

import javax.inject.Inject;

/**
 * Receives drawer callbacks as a BaseShoppingActivity.DrawerListener and works through a
 * BagDrawerOldPresenter whose factory is supplied by getPresenterFactory.
 */
public class BagDrawerOldFragment extends BaseFragment<BagDrawerOldFragment, BagDrawerOldPresenter, BagDrawerOldPresenter.Factory> implements BaseShoppingActivity.DrawerListener {

    @BindView(R.id.bag_toolbar) Toolbar toolbar;
    @BindView(R.id.bag_title) TextView bagTitle;

    @BindView(R.id.bag_drawer_list) RecyclerView recyclerView;
    @BindView(R.id.bag_drawer_progress_bar) View progressBar;

    @BindView(R.id.bag_empty_view) View emptyView;
    @BindView(R.id.bag_empty_view_text_top) TextView emptyViewTextTop;
    @BindView(R.id.bag_empty_view_button_bottom) BrandButton emptyViewTextBottom;
    @BindView(R.id.bag_empty_view_offline) View emptyViewOffline;
    @BindView(R.id.bag_empty_view_offline_line) View emptyViewOfflineLine;
    @BindView(R.id.bag_empty_view_offline_last_synced) TextView emptyViewOfflineLastSynced;
    @BindView(R.id.bag_empty_view_sign_in) BrandButton emptyViewSignIn;

    @BindView(R.id.proceed_to_purchase_button) BrandButton purchaseButton;

    @BindView(R.id.bag_price_wrapper) LinearLayout priceWrapper;
    @BindView(R.id.bag_total_price_label) TextView bagPriceLabel;
    @BindView(R.id.bag_total_price) TextView bagPrice;
    @BindView(R.id.bag_toolbar_progress_bar) View toolbarProgressBar;

    /**
     * Wall-clock milliseconds when the toolbar progress bar was last shown; if it was never shown
     * this stays 0, the elapsed time is large and the hide happens without delay.
     */
    private long showProgressBarStartTime;
    /**
     * Replaced by each hideToolbarProgressBar call; clearListener and the runnable remove the hide
     * task through whichever handler it holds at that moment.
     */
    private Handler visibilityHandler;

    /**
     * Hides the toolbar progress bar after the delay chosen in hideToolbarProgressBar; the null
     * check covers a run that lands after unbind has set the bound view fields to null.
     */
    private Runnable hideProgressBarRunnable = new Runnable() {
        @Override
        public void run() {
            if (toolbarProgressBar != null) {
                toolbarProgressBar.setVisibility(View.GONE);
                if (visibilityHandler != null) {
                    visibilityHandler.removeCallbacks(hideProgressBarRunnable);
                }
            }
        }
    };

    @Inject BagDrawerOldPresenter.Factory presenterFactory;
    @Inject BagCountAppSetting bagCountAppSetting;

    public static BagDrawerOldFragment newInstance() {
        return new BagDrawerOldFragment();
    }

    @Override
    protected BagDrawerOldPresenter.Factory getPresenterFactory() {
        return presenterFactory;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bag_drawer;
    }

    @Override
    public ViewType getViewType() {
        return null;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public Boolean hideToolbarShadowByDefault() {
        return null;
    }

    /**
     * Closes the drawer on the END side before the presenter starts the purchase flow; the hosting
     * activity must be a BaseShoppingActivity or the cast throws.
     */
    @OnClick(R.id.proceed_to_purchase_button)
    void onPurchaseButtonClick() {
        ((BaseShoppingActivity) getActivity()).getBagDrawerLayout().closeDrawer(Gravity.END);
        presenter.proceedToPurchase();

        AnalyticsUtils.getInstance().trackEvent(this, "Bag drawer - proceed to purchase selected");
    }

    @OnClick(R.id.bag_empty_view_sign_in)
    void onSignInButtonClick() {
        presenter.signIn();

        AnalyticsUtils.getInstance().trackEvent(this, "Bag drawer - sign in selected");
    }

    @OnClick(R.id.bag_empty_view_button_bottom)
    void onEmptyViewClick() {
        BaseShoppingActivity activity = (BaseShoppingActivity) getActivity();
        String title = getString(R.string.fragment_name_whats_new);
        String tag = WhatsNew.NOW.getValue();
        ProductListOldFragment fragment = ProductListFragmentOldFactory.newInstanceByWhatsNew(WhatsNew.NOW, title);
        activity.newFragmentTransaction(fragment, tag, false, true);

        AnalyticsUtils.getInstance().trackEvent(this, "Bag drawer - whats new button selected");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes before init() so that presenterFactory, which getPresenterFactory
        // returns, and bagCountAppSetting are set before anything reads them.
        NapApplication.getComponent().inject(this);
        init();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.updateSession();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initToolbar();
        // Must run after the view exists, because setupViews receives the bound list, empty view
        // and progress bar; prepareBagList follows that setup.
        presenter.setupViews(recyclerView, emptyView, progressBar);
        presenter.prepareBagList();
    }

    private void initToolbar() {
        toolbar.inflateMenu(R.menu.menu_bag);
        // Returns true for every item id, so the toolbar consumes clicks even for items other than
        // the wish list; the analytics event is tracked against whatever fragment the activity
        // reports as current after the transaction call.
        toolbar.setOnMenuItemClickListener(item -> {

            switch (item.getItemId()) {
                case R.id.menu_item_wish_list:
                    BaseShoppingActivity activity = (BaseShoppingActivity) getActivity();
                    activity.newFragmentTransaction(ViewFactory.WishList.newInstance(), WishListOldFragment.WISH_LIST_FRAGMENT_TAG, false, true);

                    AnalyticsUtils.getInstance().trackEvent(activity.getCurrentFragment(), "Bag Drawer - wish list button selected");
                    break;
            }

            return true;
        });
    }

    /**
     * Only the button label differs between the branches, proceed-to-purchase when connected and
     * the offline string otherwise; the sub text, separator and offline notices are hidden in
     * both, and showLastRefreshDate is what shows them.
     */
    public void showNetworkState(boolean isConnected) {
        if (isConnected) {
            purchaseButton.buttonText.setText(R.string.proceed_to_purchase_button);
            purchaseButton.buttonSubText.setVisibility(View.GONE);
            purchaseButton.buttonSeparator.setVisibility(View.GONE);

            emptyViewOffline.setVisibility(View.GONE);
            emptyViewOfflineLine.setVisibility(View.GONE);
            emptyViewOfflineLastSynced.setVisibility(View.GONE);
        } else {
            purchaseButton.buttonText.setText(R.string.bag_offline);
            purchaseButton.buttonSubText.setVisibility(View.GONE);
            purchaseButton.buttonSeparator.setVisibility(View.GONE);

            emptyViewOffline.setVisibility(View.GONE);
            emptyViewOfflineLine.setVisibility(View.GONE);
            emptyViewOfflineLastSynced.setVisibility(View.GONE);
        }
    }

    /**
     * Turns the age of creationDate into whole minutes and picks one of four fixed strings: under
     * 1 is seconds, under 60 minutes, under 1440 (one day) hours, otherwise days; a date 90
     * minutes old gives 90 and the hours string. creationDate must be non-null.
     */
    public void showLastRefreshDate(Date creationDate) {
        purchaseButton.buttonText.setText(R.string.bag_offline);

        String subtext;

        // Long division truncates first, so 119 seconds becomes 1 minute; Math.round only narrows
        // the result to an int.
        int timeElapsed = Math.round((new Date().getTime() - creationDate.getTime()) / (long) 60000);
        if (timeElapsed < 1) {
            subtext = getString(R.string.bag_last_refresh_date_seconds);
        } else if(timeElapsed < 60) {
            subtext = getString(R.string.bag_last_refresh_date_minutes);
        } else if (timeElapsed < 1440) {
            subtext = getString(R.string.bag_last_refresh_date_hours);
        } else {
            subtext = getString(R.string.bag_last_refresh_date_days);
        }

        purchaseButton.buttonSubText.setText(subtext);
        purchaseButton.buttonSubText.setVisibility(View.VISIBLE);
        purchaseButton.buttonSeparator.setVisibility(View.VISIBLE);

        emptyViewOffline.setVisibility(View.VISIBLE);
        emptyViewOfflineLine.setVisibility(View.VISIBLE);
        emptyViewOfflineLastSynced.setText(subtext);
        emptyViewOfflineLastSynced.setVisibility(View.VISIBLE);
    }

    /**
     * The null check makes a call after unbind do nothing instead of throwing.
     */
    public void showBagSynced() {
        if (purchaseButton != null) {
            purchaseButton.buttonText.setText(R.string.proceed_to_purchase_button);
            purchaseButton.buttonSubText.setVisibility(View.GONE);
            purchaseButton.buttonSeparator.setVisibility(View.GONE);

            emptyViewOffline.setVisibility(View.GONE);
            emptyViewOfflineLine.setVisibility(View.GONE);
            emptyViewOfflineLastSynced.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDrawerOpening() {
        // When the last state was not EMPTY, a stored bag count of 0 still forces the empty view;
        // a null setting skips that check.
        if (presenter.getLastBagState() == BagDrawerOldPresenter.LoadingState.EMPTY) {
            // Show the loading spinner while we refresh the bag when opening
            presenter.setEmptyView(BagDrawerOldPresenter.LoadingState.LOADING);
        } else if (bagCountAppSetting != null && bagCountAppSetting.get() == 0) {
            presenter.setEmptyView(BagDrawerOldPresenter.LoadingState.EMPTY);
        }
    }

    @Override public void onDrawerOpen() {
        // The page name passed to analytics is empty when the activity is gone or finishing, so
        // the cast to BaseShoppingActivity is not reached then.
        presenter.refreshData();

        // Ceddl tracking analytics
        AnalyticsUtils.getInstance().trackCeddlPage(this, "basket - open basket");
        AnalyticsUtilsNew.trackEvent(getContext(), "Open_shopping_bag",
                getActivity() == null || getActivity().isFinishing() ? "" : AnalyticsUtilsNew.getCurrentPageName(((BaseShoppingActivity) getActivity()).getCurrentFragment()),
                "header", "go to basket");
    }

    @Override public void onDrawerClose() {
        trackCeddlCloseBag();
    }

    /**
     * Returns early when there is no live activity or the fragment is being removed or detached,
     * since getContext and getString below need an attached fragment; a null price or a total of 0
     * or less hides the price row.
     */
    public void onTotalPriceUpdate(BagTotalPriceAppSetting.BagTotalPrice bagTotalPrice) {
        if (getActivity() == null || getActivity().isFinishing() || isRemoving() || isDetached()) {
            return;
        }

        if (bagTotalPrice != null) {
            float totalPrice = bagTotalPrice.getTotalPrice();
            String bagCurrencyCodeIso = bagTotalPrice.getBagCurrencyCodeIso();

            if (totalPrice > 0) {
                // Currency.getInstance throws IllegalArgumentException for a code that is not an
                // ISO 4217 currency, and nothing here catches it.
                Currency currency = Currency.getInstance(bagCurrencyCodeIso);
                String formattedPrice = PriceOldFormatter.formatTotalPrice(totalPrice, currency);

                // Formats the ARGB colour as hex and drops the first two characters, the alpha
                // byte, to get RRGGBB for the HTML label: 0xFF123456 becomes FF123456 and then
                // 123456.
                String colour = String.format("%X", ContextCompat.getColor(getContext(), R.color.text_dark_disabled)).substring(2);
                bagPriceLabel.setText(StringUtils.fromHtml(getString(R.string.bag_total_price_label, colour, bagCurrencyCodeIso)));
                bagPrice.setText(formattedPrice);
                priceWrapper.setVisibility(View.VISIBLE);
            } else {
                priceWrapper.setVisibility(View.GONE);
            }
        } else {
            priceWrapper.setVisibility(View.GONE);
        }
    }

    /**
     * Signed-in users get the signed-in wording with the sign-in button hidden; others get the
     * sign-in wording and a visible sign-in button.
     */
    public void showEmptyView(boolean signedIn) {
        if (signedIn) {
            emptyViewTextTop.setText(R.string.bag_empty_signed_in_text_top);
            emptyViewTextBottom.buttonText.setText(R.string.bag_empty_signed_in_text_bottom);
            emptyViewSignIn.setVisibility(View.GONE);
        } else {
            emptyViewTextTop.setText(R.string.bag_empty_sign_in_text_top);
            emptyViewTextBottom.buttonText.setText(R.string.bag_empty_sign_in_text_bottom);
            emptyViewSignIn.buttonText.setText(R.string.sign_in);
            emptyViewSignIn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The recorded time lets hideToolbarProgressBar keep the bar visible for at least 1400 ms.
     */
    public void showToolbarProgressBar() {
        toolbarProgressBar.setVisibility(View.VISIBLE);
        showProgressBarStartTime = System.currentTimeMillis();
    }

    /**
     * Delays the hide until 1400 ms have passed since the show: shown 400 ms ago gives a 1000 ms
     * delay, shown 2000 ms ago gives 0. new Handler() binds to the calling thread's Looper, so the
     * calling thread must have one.
     */
    public void hideToolbarProgressBar() {
        long now = new Date().getTime();
        long elapsedTime = now - showProgressBarStartTime;
        long delayedTime = 0;

        if (elapsedTime < 1400) {
            delayedTime = 1400 - elapsedTime;
        }

        visibilityHandler = new Handler();
        visibilityHandler.postDelayed(hideProgressBarRunnable, delayedTime);
    }

    private void clearListener() {
        if (hideProgressBarRunnable != null && visibilityHandler != null) {
            visibilityHandler.removeCallbacks(hideProgressBarRunnable);
        }
    }

    @Override public void onStop() {
        // Drops any pending hide before stopping so the runnable does not fire once the fragment
        // is stopped.
        clearListener();
        super.onStop();
    }

    public void updateToolbar() {
        bagTitle.setText(getString(R.string.menu_item_shopping_bag));
    }

    public BagDrawerOldPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onDestroyView() {
        // Clears the buttons' callbacks before super.onDestroyView, while the bound fields still
        // point at them.
        emptyViewTextBottom.clearCallbacksAndListeners();
        emptyViewSignIn.clearCallbacksAndListeners();
        purchaseButton.clearCallbacksAndListeners();
        super.onDestroyView();
    }

    @Override
    public String getPageName() {
        // Needs bagCountAppSetting injected; a count above 0 names the page basket, otherwise
        // basket - no items.
        return bagCountAppSetting.get() > 0 ? "basket" : "basket - no items";
    }

    @Override
    public String getPageType() {
        return "basket";
    }

    @Override
    public String getPrimaryCategory() {
        return "ecommerce";
    }

    @Override
    public String getSubCategory1() {
        return "basket";
    }

    @Override
    public String getSubCategory2() {
        return "basket";
    }

    private void trackCeddlCloseBag() {
        AnalyticsUtils.getInstance().trackCeddlEvent(this, "basket - close basket",
                "ecommerce", "basket", "user closes basket");
    }

}
