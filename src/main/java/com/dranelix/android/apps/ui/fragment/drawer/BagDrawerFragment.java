/*
 * Runs the shopping bag shown in the activity's end-side drawer. It binds the bag list, the empty
 * and offline states, the purchase button, the total price and a toolbar spinner. List loading,
 * session updates, sign-in and purchase are handed to an injected presenter, which gets the list,
 * empty and progress views once the view exists and refreshes its data when the drawer finishes
 * opening. The public show, hide and update methods switch the views between online, offline,
 * synced and empty states for outside callers. The stored bag count decides the empty state when
 * the drawer starts opening and also sets the analytics page name.
 */
package com.dranelix.android.apps.ui.fragment.drawer;

import android.os.Bundle;
import android.os.Handler;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranelix.android.apps.NapApplication;
import com.dranelix.android.apps.R;
import com.dranelix.persistence.settings.BagCountAppSetting;
import com.dranelix.persistence.settings.BagTotalPriceAppSetting;
import com.dranelix.android.base.ui.activity.base.BaseShoppingActivity;
import com.dranelix.android.base.ui.fragment.base.BaseFragment;
import com.dranelix.android.apps.ui.fragment.product_list.ProductListFragment;
import com.dranelix.android.base.ui.fragment.product_list.ProductListFragmentFactory;
import com.dranelix.android.apps.ui.fragment.wish_list.WishListFragment;
import com.dranelix.android.apps.ui.presenter.drawer.BagDrawerPresenter;
import com.dranelix.android.base.ui.view.BrandButton;
import com.dranelix.android.base.utils.AnalyticsUtils;
import com.dranelix.android.apps.utils.PriceFormatter;
import com.dranelix.android.base.utils.ViewType;
import com.dranelix.api.client.lad.client.builder.WhatsNew;

import java.util.Currency;
import java.util.Date;

import javax.inject.Inject;

/**
 * Also serves as the activity's drawer listener, so the drawer's opening, open and close callbacks
 * arrive here.
 */
public class BagDrawerFragment extends BaseFragment<BagDrawerFragment, BagDrawerPresenter,
    BagDrawerPresenter.Factory> implements BaseShoppingActivity.DrawerListener {

    @BindView(R.id.bag_toolbar)
    Toolbar toolbar;

    @BindView(R.id.bag_drawer_list)
    RecyclerView recyclerView;

    @BindView(R.id.bag_drawer_progress_bar)
    View progressBar;

    @BindView(R.id.bag_empty_view)
    View emptyView;

    @BindView(R.id.bag_empty_view_text_top)
    TextView emptyViewTextTop;

    @BindView(R.id.bag_empty_view_text_bottom)
    BrandButton emptyViewTextBottom;

    @BindView(R.id.bag_empty_view_offline)
    View emptyViewOffline;

    @BindView(R.id.bag_empty_view_offline_line)
    View emptyViewOfflineLine;

    @BindView(R.id.bag_empty_view_offline_last_synced)
    TextView emptyViewOfflineLastSynced;

    @BindView(R.id.bag_empty_view_sign_in)
    BrandButton emptyViewSignIn;

    @BindView(R.id.proceed_to_purchase_button)
    BrandButton purchaseButton;

    @BindView(R.id.bag_total_price)
    TextView bagPrice;

    @BindView(R.id.bag_title)
    TextView bagTitle;

    @BindView(R.id.bag_toolbar_progress_bar)
    View toolbarProgressBar;

    /**
     * Returned by getPresenterFactory; it is filled by the injection in onCreate.
     */
    @Inject BagDrawerPresenter.Factory presenterFactory;

    /**
     * Stored bag item count; onDrawerOpening checks it for null, but getPageName reads it
     * directly.
     */
    @Inject BagCountAppSetting bagCountAppSetting;

    /**
     * Wall-clock milliseconds when the toolbar spinner was last shown; it stays zero until
     * showToolbarProgressBar runs, so a hide before any show gets no delay.
     */
    private long showProgressBarStartTime;

    /**
     * Replaced on every hide request; clearListener and the runnable act on the latest one only.
     */
    private Handler visibilityHandler;

    /**
     * Hides the toolbar spinner and removes any still-queued copy of itself from the latest
     * handler.
     */
    private Runnable hideProgressBarRunnable = new Runnable() {
        @Override
        public void run() {
            toolbarProgressBar.setVisibility(View.GONE);
            if (visibilityHandler != null){
                visibilityHandler.removeCallbacks(hideProgressBarRunnable);
            }
        }
    };

    public static BagDrawerFragment newInstance() {
        return new BagDrawerFragment();
    }

    @Override
    protected BagDrawerPresenter.Factory getPresenterFactory() {
        return presenterFactory;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bag_drawer;
    }

    @OnClick(R.id.proceed_to_purchase_button)
    void onPurchaseButtonClick() {
        BaseShoppingActivity parentActivity = (BaseShoppingActivity) getActivity();

        // The host must be a BaseShoppingActivity or the cast throws; the drawer is closed before
        // the purchase step starts.
        parentActivity.getBagDrawerLayout().closeDrawer(Gravity.END);
        presenter.proceedToPurchase();
        AnalyticsUtils.getInstance().trackEvent(this, "Bag drawer - proceed to purchase selected");
    }

    @OnClick(R.id.bag_empty_view_sign_in)
    void onSignInButtonClick() {
        presenter.signIn();
        AnalyticsUtils.getInstance().trackEvent(this, "Bag drawer - sign in selected");
    }

    @OnClick(R.id.bag_empty_view_text_bottom)
    void onEmptyViewClick() {
        BaseShoppingActivity parentActivity = (BaseShoppingActivity) getActivity();
        String fragmentTitle = getString(R.string.fragment_name_whats_new);
        // The WhatsNew.NOW value is used as the tag of the fragment transaction.
        String shopName = WhatsNew.NOW.getValue();

        ProductListFragment productListFragment = ProductListFragmentFactory.newInstanceByWhatsNew(WhatsNew.NOW, fragmentTitle);
        parentActivity.newFragmentTransaction(productListFragment, shopName, false, true);
        AnalyticsUtils.getInstance().trackEvent(this, "Bag drawer - whats new button selected");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs after super.onCreate, so the injected fields are still null during the
        // base class's own onCreate.
        NapApplication.getComponent().inject(this);

        init();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Updates the session each time the fragment comes back to the foreground.
        presenter.updateSession();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initToolbar();

        // The bound views exist only from here on, so they are handed to the presenter before the
        // bag list is prepared.
        presenter.setupViews(recyclerView, emptyView, progressBar);
        presenter.prepareBagList();
    }

    private void initToolbar() {
        toolbar.inflateMenu(R.menu.menu_bag);
        // Only the wish-list item does anything, but every menu click is reported as handled by
        // returning true.
        toolbar.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.menu_item_wish_list:
                    BaseShoppingActivity parentActivity = (BaseShoppingActivity) getActivity();
                    parentActivity.newFragmentTransaction(WishListFragment.newInstance(), WishListFragment.WISH_LIST_FRAGMENT_TAG,
                        false, true);
                    // The event is tracked against the fragment the activity reports as current
                    // after the transaction, not against this fragment.
                    AnalyticsUtils.getInstance().trackEvent(parentActivity.getCurrentFragment(), "Bag Drawer - wish list button selected");
                    break;
            }
            return true;
        });
    }

    public void showNetworkState(boolean isConnected) {
        // Both branches hide the sub-text, the separator and the three offline views; only the
        // button label differs.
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

    public void showLastRefreshDate(Date creationDate) {
        purchaseButton.buttonText.setText(R.string.bag_offline);

        // Minutes since the bag was last refreshed
        int timeElapsed = Math.round((new Date().getTime() - creationDate.getTime()) / 60000L);
        String subtext;
        // Dividing as longs drops partial minutes before Math.round, so 119 seconds gives 1
        // minute. Under 1 picks the seconds text, 90 picks hours, and 1440 or more picks days.
        if (timeElapsed < 1) {
            subtext = getString(R.string.bag_last_refresh_date_seconds);
        } else if (timeElapsed < 60) {
            subtext = getString(R.string.bag_last_refresh_date_minutes);
        } else if (timeElapsed < 1440) {
            subtext = getString(R.string.bag_last_refresh_date_hours);
        } else {
            subtext = getString(R.string.bag_last_refresh_date_days);
        }

        // The same text goes on the button and on the offline empty view, and both offline rows
        // are made visible.
        purchaseButton.buttonSubText.setText(subtext);
        purchaseButton.buttonSubText.setVisibility(View.VISIBLE);
        purchaseButton.buttonSeparator.setVisibility(View.VISIBLE);
        emptyViewOffline.setVisibility(View.VISIBLE);
        emptyViewOfflineLine.setVisibility(View.VISIBLE);
        emptyViewOfflineLastSynced.setText(subtext);
        emptyViewOfflineLastSynced.setVisibility(View.VISIBLE);
    }

    /**
     * Restores the online purchase label and hides every offline marker, leaving the same view
     * state as the connected branch of showNetworkState.
     */
    public void showBagSynced() {
        purchaseButton.buttonText.setText(R.string.proceed_to_purchase_button);
        purchaseButton.buttonSubText.setVisibility(View.GONE);
        purchaseButton.buttonSeparator.setVisibility(View.GONE);
        emptyViewOffline.setVisibility(View.GONE);
        emptyViewOfflineLine.setVisibility(View.GONE);
        emptyViewOfflineLastSynced.setVisibility(View.GONE);
    }

    @Override
    public void onDrawerOpening() {
        // A bag that was empty last time switches to loading while the drawer opens; otherwise a
        // stored count of zero shows the empty view at once.
        if (presenter.getLastBagState() == BagDrawerPresenter.LoadingState.EMPTY) {
            presenter.setEmptyView(BagDrawerPresenter.LoadingState.LOADING);
        } else if (bagCountAppSetting != null && bagCountAppSetting.get() == 0) {
            presenter.setEmptyView(BagDrawerPresenter.LoadingState.EMPTY);
        }
    }

    @Override
    public void onDrawerOpen() {
        // Data is refreshed only once the drawer is fully open, not while it is opening.
        presenter.refreshData();
        trackCeddlOpenBag();
    }

    @Override
    public void onDrawerClose() {
        trackCeddlCloseBag();
    }

    public void onTotalPriceUpdate(BagTotalPriceAppSetting.BagTotalPrice bagTotalPrice) {
        // Skips the update when the fragment can no longer show it: no activity, the activity
        // finishing, or the fragment being removed or detached.
        if (getActivity() == null ||  getActivity().isFinishing() || isRemoving() || isDetached()) {
            return;
        }

        if (bagTotalPrice != null) {
            float totalPrice = bagTotalPrice.getTotalPrice();
            String bagCurrencyCodeIso = bagTotalPrice.getBagCurrencyCodeIso();
            // A total of zero or less hides the price line. Currency.getInstance throws for a code
            // that is null or not an ISO 4217 code.
            if (totalPrice > 0) {
                Currency currency = Currency.getInstance(bagCurrencyCodeIso);
                String formattedPrice = PriceFormatter.formatTotalPrice(totalPrice, currency);

                bagPrice.setVisibility(View.VISIBLE);
                bagPrice.setText(getString(R.string.bag_total_price, formattedPrice));
            } else {
                bagPrice.setVisibility(View.GONE);
            }
        } else {
            bagPrice.setVisibility(View.GONE);
        }
    }

    public void showEmptyView(boolean signedIn) {
        // Signed-in users get the signed-in texts and no sign-in button; everyone else gets the
        // sign-in texts and a visible sign-in button.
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

    public void showToolbarProgressBar() {
        toolbarProgressBar.setVisibility(View.VISIBLE);
        // The start time lets hideToolbarProgressBar enforce the minimum display time.
        showProgressBarStartTime = System.currentTimeMillis();
    }

    public void hideToolbarProgressBar() {
        // Keep the progress bar visible for at least 1400 ms
        long elapsedTime = (new Date().getTime() - showProgressBarStartTime);
        long delayedTime = 0;
        // Example: a hide 400 ms after showing waits 1000 ms more, while a hide after 2000 ms
        // posts with a delay of 0.
        if (elapsedTime < 1400L) {
            delayedTime = 1400L - elapsedTime;
        }

        // Each call creates a new Handler on the calling thread's looper.
        visibilityHandler = new Handler();
        visibilityHandler.postDelayed(hideProgressBarRunnable,
                delayedTime);
    }

    private void clearListener() {
        if (hideProgressBarRunnable != null && visibilityHandler != null) {
            visibilityHandler.removeCallbacks(hideProgressBarRunnable);
        }
    }

    @Override
    public void onStop() {
        // Cancels a pending hide so the runnable does not touch the spinner after the fragment
        // stops.
        clearListener();
        super.onStop();
    }

    public void updateToolbar() {
        bagTitle.setText(getString(R.string.menu_item_shopping_bag));
    }

    public BagDrawerPresenter getPresenter() {
        return presenter;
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

    @Override
    public void onDestroyView() {
        // Listeners on the custom buttons are cleared before the base class tears the view down.
        emptyViewTextBottom.clearCallbacksAndListeners();
        emptyViewSignIn.clearCallbacksAndListeners();
        purchaseButton.clearCallbacksAndListeners();

        super.onDestroyView();
    }


    @Override
    public String getPageName() {
        // For example, a count of 3 gives the basket name and 0 gives the no-items name.
        int bagCount = bagCountAppSetting.get();
        return bagCount > 0 ? "basket" : "basket - no items";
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

    private void trackCeddlOpenBag() {
        AnalyticsUtils.getInstance().trackCeddlPage(this, "basket - open basket");
    }

    private void trackCeddlCloseBag() {
        // Closing is sent as an event with category and action fields, while opening is tracked as
        // a page view.
        AnalyticsUtils.getInstance().trackCeddlEvent(this,
                "basket - close basket",
                "ecommerce",
                "basket",
                "user closes basket");
    }
}
