/*
 * Runs the shopping bag shown in a navigation drawer. A presenter fills the RecyclerView, and the
 * loading callbacks switch the list, the progress view and the empty/error panel among five states
 * through setEmptyView, while onTotalPriceUpdate fills the price footer. Drawer callbacks switch
 * the window's soft-input mode and ask the presenter to refresh or scroll back. The purchase
 * button opens checkout and logs analytics events, sending signed-out users through a login flow
 * first. A toolbar progress bar stays visible for at least 1.4 seconds through a Handler-posted
 * runnable that onStop cancels.
 */
package com.dranelix.android.apps.ui.fragment.drawer;

import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.dranelix.android.apps.NapApplication;
import com.dranelix.android.apps.R;
import com.dranelix.core.errors.ApiNewException;
import com.dranelix.persistence.settings.BagCountAppSetting;
import com.dranelix.persistence.settings.BagPriceAppSetting;
import com.dranelix.android.base.ui.activity.base.BaseShoppingActivity;
import com.dranelix.android.base.ui.fragment.ViewFactory;
import com.dranelix.android.base.ui.fragment.base.BaseDialogFragment;
import com.dranelix.android.base.ui.fragment.base.BaseDialogFragment.OnResultNewListener;
import com.dranelix.android.base.ui.fragment.base.BaseFragment;
import com.dranelix.android.base.ui.fragment.product_list.ProductListFragmentNewFactory;
import com.dranelix.android.base.ui.fragment.base.AbstractBaseFragment;
import com.dranelix.android.base.ui.fragment.wish_list.legacy.WishListOldFragment;
import com.dranelix.android.apps.ui.presenter.drawer.BagDrawerNewPresenter;
import com.dranelix.android.apps.ui.reactive.ui.LoginNewReactiveUi;
import com.dranelix.android.base.ui.view.BrandButton;
import com.dranelix.android.base.ui.view.NaptchaEvents;
import com.dranelix.android.base.utils.AnalyticsUtils;
import com.dranelix.android.apps.utils.AnalyticsUtilsNew;
import com.dranelix.android.apps.utils.FacebookUtils;
import com.dranelix.core.L;
import com.dranelix.android.base.utils.LegacyApiUtils;
import com.dranelix.android.base.utils.PriceNewFormatter;
import com.dranelix.android.base.utils.PriceUtils;
import com.dranelix.android.base.utils.StringUtils;
import com.dranelix.android.base.utils.ViewType;
import com.dranelix.android.base.utils.ViewUtils;
import com.dranelix.api.client.lad.client.builder.WhatsNew;
import com.obrario.sdk.bag.model.Bag;
import com.obrario.sdk.bag.model.OrderItem;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Currency;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

/**
 * Acts as the drawer's listener, as a dialog result listener and as a challenge event receiver;
 * dialog results and challenge tokens are handed on to the presenter.
 */
public class BagDrawerNewFragment extends BaseFragment<BagDrawerNewFragment, BagDrawerNewPresenter, BagDrawerNewPresenter.Factory>
        implements BaseShoppingActivity.DrawerListener, BaseDialogFragment.OnResultNewListener, NaptchaEvents {

    @BindView(R.id.bag_toolbar)
    Toolbar toolbar;

    @BindView(R.id.bag_title)
    TextView bagTitle;

    @BindView(R.id.bag_drawer_progress_bar)
    View progressBar;

    @BindView(R.id.bag_empty_view)
    View emptyView;

    @BindView(R.id.bag_empty_view_text_top)
    TextView emptyViewTextTop;

    @BindView(R.id.bag_empty_view_text_bottom)
    TextView emptyViewTextBottom;

    @BindView(R.id.bag_empty_view_button_bottom)
    BrandButton emptyViewButtonBottom;

    @BindView(R.id.bag_empty_view_sign_in)
    BrandButton emptyViewSignIn;

    @BindView(R.id.proceed_to_purchase_button)
    BrandButton purchaseButton;

    @BindView(R.id.bag_drawer_list)
    RecyclerView recyclerView;

    @BindView(R.id.bag_toolbar_progress_bar)
    View toolbarProgressBar;
    /**
     * Wall-clock time of the latest showToolbarProgressBar call, read by hideToolbarProgressBar to
     * work out how long the bar must still stay up.
     */
    private long showProgressBarStartTime;
    /**
     * Null until the first hide request and replaced on each one, which is why the runnable and
     * clearListener check it first.
     */
    private Handler visibilityHandler;

    @BindView(R.id.bag_price_wrapper)
    LinearLayout priceWrapper;

    @BindView(R.id.bag_total_price_label)
    TextView bagPriceLabel;

    @BindView(R.id.bag_total_price)
    TextView bagPrice;

    @BindView(R.id.bag_amount_saved_wrapper)
    LinearLayout amountSavedWrapper;

    @BindView(R.id.bag_amount_saved_label)
    TextView amountSavedLabel;

    @BindView(R.id.bag_amount_saved)
    TextView amountSaved;

    /**
     * Read in onDrawerOpening, where a stored count of 0 shows the empty panel without waiting for
     * a load.
     */
    @Inject
    BagCountAppSetting bagCountAppSetting;

    /**
     * Last state passed to setEmptyView, starting as LOADING; onDrawerOpening branches on whether
     * it is EMPTY.
     */
    public int lastBagState = LOADING;

    /**
     * The five state codes are used only through setEmptyView and the LoadingState annotation.
     */
    private static final int LOADING = 0;
    private static final int EMPTY = 1;
    private static final int LOADED = 2;
    private static final int ERROR = 3;
    private static final int ERROR_CACHED = 4;

    @Inject
    BagDrawerNewPresenter.Factory presenterFactory;

    /**
     * Does nothing while the bar field is null; otherwise it hides the bar and removes any other
     * pending posts of itself from the current handler.
     */
    private Runnable hideProgressBarRunnable = new Runnable() {
        @Override
        public void run() {
            if (toolbarProgressBar != null) {
                toolbarProgressBar.setVisibility(View.GONE);
                if (visibilityHandler != null) visibilityHandler.removeCallbacks(hideProgressBarRunnable);
            }
        }
    };

    /**
     * Latest bag from onBagReceived, null before the first one; checkout receives it as is, and
     * the tracking code checks it for null.
     */
    @Nullable
    private Bag bag;

    public static BagDrawerNewFragment newInstance(){
        return new BagDrawerNewFragment();
    }

    @Override
    protected BagDrawerNewPresenter.Factory getPresenterFactory() {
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
     * Kept only in source, so it lets lint restrict setEmptyView arguments to the five constants
     * and has no effect at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({LOADING, EMPTY, LOADED, ERROR, ERROR_CACHED })
    private @interface LoadingState {
    }

    /**
     * Formats each order item as an id, price and quantity entry and joins them with
     * ArrayList.toString. For example, part P1 with amount 12500, divisor 100 and quantity 2
     * becomes [{id: P1, item_price: 125, quantity: 2}], and a null bag or item list gives [].
     */
    private String getBagDetails() {
        List<String> bagDetails = new ArrayList<>();
        if (bag == null || bag.getOrderItems() == null) return bagDetails.toString();
        for(OrderItem orderItem : bag.getOrderItems()) {
            bagDetails.add("{id: " + orderItem.getPartNumber() +
                    ", item_price: " + (orderItem.getOrderItemPrice().getAmount()/orderItem.getOrderItemPrice().getDivisor()) +
                    ", quantity: " + orderItem.getQuantity() +
                    "}");
        }
        return bagDetails.toString();
    }

    @OnClick(R.id.proceed_to_purchase_button)
    void onPurchaseButtonClick() {
        BaseShoppingActivity activity = (BaseShoppingActivity) getActivity();
        if (!LegacyApiUtils.isUserAuthenticated()) {
            // A login error only writes a debug log, so the user stays in the drawer.
            new LoginNewReactiveUi(this, null, true, new OnResultNewListener() {
                @Override
                public void onSuccess() {

                    ViewFactory.Checkout.show(activity, bag, null);

                    // Each tracking argument falls back to 0, an empty currency or 0.0 when the
                    // bag or its total is missing, so the event is still sent for a null bag.
                    FacebookUtils.getInstance().trackFacebookInitiatedCheckoutEvent(
                            (bag != null && bag.getOrderItems() != null ? bag.getOrderItems().size() : 0),
                            (bag != null && bag.getGrandTotal() != null ? bag.getGrandTotal().getCurrency() : ""),
                            (bag != null && bag.getGrandTotal() != null ? bag.getGrandTotal().getAmount()/bag.getGrandTotal().getDivisor() : 0.0),
                            getBagDetails());

                    AnalyticsUtilsNew.trackEvent(getContext(), "Proceed_to_checkout", "bag",
                            "proceed", "click");
                }

                @Override
                public void onError(ApiNewException exception) {
                    L.d(this, "Not logged in");
                }
            }).react();
        } else {
            if (presenter.isConnected()) {

                ViewFactory.Checkout.show(activity, bag, null);

                FacebookUtils.getInstance().trackFacebookInitiatedCheckoutEvent(
                        (bag != null && bag.getOrderItems() != null ? bag.getOrderItems().size() : 0),
                        (bag != null && bag.getGrandTotal() != null ? bag.getGrandTotal().getCurrency() : ""),
                        (bag != null && bag.getGrandTotal() != null ? bag.getGrandTotal().getAmount()/bag.getGrandTotal().getDivisor() : 0.0),
                        getBagDetails());

                AnalyticsUtilsNew.trackEvent(getContext(), "Proceed_to_checkout", "bag",
                        "proceed", "click");
            }
            else {
                ViewUtils.showToast(activity, R.string.error_check_connection, 0);
            }
        }
    }

    @OnLongClick(R.id.proceed_to_purchase_button)
    boolean onPurchaseButtonLongClick() {
        if (presenter.isConnected()) {
            BaseShoppingActivity activity = (BaseShoppingActivity) getActivity();
            return ViewFactory.Checkout.Debug.onLongClick(activity, bag, false, null);
        }
        else{
            ViewUtils.showToast(getActivity(), R.string.error_check_connection, 0);
            return true;
        }
    }

    @OnClick(R.id.bag_empty_view_sign_in)
    void onSignInButtonClick() {
        // The sign-in request and its analytics event happen only when the presenter reports a
        // connection.
        if (presenter.isConnected()) {
            presenter.signIn();
            AnalyticsUtils.getInstance().trackEvent(this, "Bag drawer - sign in selected");
        }
        else{
            ViewUtils.showToast(getActivity(), R.string.error_check_connection, 0);
        }
    }

    @OnClick(R.id.bag_empty_view)
    void onEmptyViewClick() {
        BaseShoppingActivity activity = (BaseShoppingActivity) getActivity();
        AbstractBaseFragment fragment = ProductListFragmentNewFactory.newInstanceByWhatsNew(null);
                activity.newFragmentTransaction(fragment, WhatsNew.NOW.getValue(), false, true);
        AnalyticsUtils.getInstance().trackEvent(this, "Bag drawer - whats new button selected");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before init(), so presenterFactory and bagCountAppSetting are already set
        // when the base class starts using getPresenterFactory.
        NapApplication.getComponent().inject(this);
        init();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initToolbar();
        // The list background is set before the presenter receives the RecyclerView.
        recyclerView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.bag_background));
        presenter.setupViews(recyclerView);
    }

    private void initToolbar() {
        toolbar.inflateMenu(R.menu.menu_bag);
        // The handler reacts only to the wish-list item but returns true for every item, so every
        // menu click counts as handled.
        toolbar.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.menu_item_wish_list:
                    BaseShoppingActivity activity = (BaseShoppingActivity) getActivity();
                    activity.newFragmentTransaction(ViewFactory.WishList.newInstance(),
                            WishListOldFragment.WISH_LIST_FRAGMENT_TAG,
                            false, true);
                    AnalyticsUtils.getInstance().trackEvent(activity.getCurrentFragment(), "Bag Drawer - wish list button selected");
                    break;
            }
            return true;

        });
    }

    @Override
    public void onDrawerOpen() {
        // Pan mode keeps the window from resizing while the drawer is open; clearKeyboardConfig
        // reverses it on close.
        initKeyboardConfig();
        if (presenter != null) presenter.refreshData();
        AnalyticsUtils.getInstance().trackCeddlPage(this, "basket - open basket");

        // The page name is read only while the activity is alive and not finishing; otherwise an
        // empty string is sent.
        AnalyticsUtilsNew.trackEvent(getContext(), "Open_shopping_bag",
                ((getActivity() != null && !getActivity().isFinishing()) ?
                    AnalyticsUtilsNew.getCurrentPageName(((BaseShoppingActivity) getActivity()).getCurrentFragment()) : ""),
                "header", "go to basket");
    }

    @Override
    public void onDrawerClose() {
        clearKeyboardConfig();
        // Scrolling back on close means the next open starts at the first item.
        if (presenter != null) presenter.scrollToTop();
    }

    @Override
    public void onDrawerOpening() {
        // A bag last shown as empty is swapped for the loading panel while fresh data is awaited.
        // Otherwise a stored bag count of 0 shows the empty panel at once, and any other count
        // only scrolls the list to the top.
        if (lastBagState == EMPTY) {
            setEmptyView(LOADING);
        } else {
            if (bagCountAppSetting != null && bagCountAppSetting.get() == 0) {
                setEmptyView(EMPTY);
            } else {
                recyclerView.scrollToPosition(0);
            }
        }
    }

    public void showToolbarProgressBar() {
        toolbarProgressBar.setVisibility(View.VISIBLE);
        // Both timestamps come from the same wall clock, since new Date().getTime() in the hide
        // step matches System.currentTimeMillis().
        showProgressBarStartTime = System.currentTimeMillis();
    }

    public void hideToolbarProgressBar() {
        final long MINIMUM_LOADING_VISIBILITY = 1400L;
        long elapsedTime = new Date().getTime() - showProgressBarStartTime;
        // The delay tops the visible time up to 1400 ms: a hide request 500 ms after showing waits
        // 900 ms, and one after 2000 ms runs at once.
        long delayedTime = (elapsedTime < MINIMUM_LOADING_VISIBILITY) ? MINIMUM_LOADING_VISIBILITY - elapsedTime : 0;
        // Handler() binds to the calling thread's Looper, so this must be called on a thread that
        // has one, normally the main thread.
        visibilityHandler = new Handler();
        visibilityHandler.postDelayed(hideProgressBarRunnable, delayedTime);
    }

    private void clearListener() {
        // Only the handler from the latest hide request is cleared here.
        if (hideProgressBarRunnable != null && visibilityHandler != null)
            visibilityHandler.removeCallbacks(hideProgressBarRunnable);
    }

    @Override
    public void onStop() {
        // The pending hide is cancelled before the base class stops.
        clearListener();
        super.onStop();
    }

    public void updateToolbar() {
        bagTitle.setText(getString(R.string.menu_item_shopping_bag));
    }

    public BagDrawerNewPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onDestroyView() {
        // Button callbacks and the presenter are released, and the soft-input mode is restored,
        // while the views are still bound, before the base teardown runs.
        emptyViewButtonBottom.clearCallbacksAndListeners();
        emptyViewSignIn.clearCallbacksAndListeners();
        purchaseButton.clearCallbacksAndListeners();
        if (presenter != null) presenter.onDestroy();
        clearKeyboardConfig();
        super.onDestroyView();
    }

    public void onTotalPriceUpdate(@Nullable BagPriceAppSetting.BagPrice bagPrice) {
        // Returns early while the activity is gone or finishing, or while this fragment is being
        // removed or is detached.
        if (getActivity() == null || getActivity().isFinishing() || isRemoving() || isDetached()) return;
        if (bagPrice != null) {
            // A null price or a total of 0 or less hides both footer rows. A positive total shows
            // the price row, and the saved row appears only when the saved amount is also above 0.
            float priceValue = bagPrice.getTotalPrice();
            float amountSavedValue = bagPrice.getTotalSaved();
            String currency = bagPrice.getCurrency();
            if (priceValue > 0) {
                // Currency.getInstance throws for a code that is not a known ISO 4217 currency, so
                // the stored code must be valid once the total is positive.
                Currency currencyObj = Currency.getInstance(currency);
                String price = PriceNewFormatter.INSTANCE.formatTotalPrice(priceValue, currencyObj);
                String save = PriceNewFormatter.INSTANCE.formatTotalPrice(amountSavedValue, currencyObj);

                // %X prints the ARGB colour as hex and substring(2) drops the alpha pair; for
                // example 0xFF212121 becomes FF212121 and then 212121, ready for the label's HTML
                // markup.
                String colorToHex = String.format(
                        "%X",
                        ContextCompat.getColor(getContext(), R.color.text_dark_disabled)
                ).substring(2);

                bagPriceLabel.setText(StringUtils.fromHtml(getString(R.string.bag_total_price_label, colorToHex, currency)));
                this.bagPrice.setText(price);
                priceWrapper.setVisibility(View.VISIBLE);

                if (amountSavedValue > 0) {
                    amountSaved.setText(save);
                    amountSavedWrapper.setVisibility(View.VISIBLE);
                } else {
                    amountSavedWrapper.setVisibility(View.GONE);
                }
            } else {
                priceWrapper.setVisibility(View.GONE);
                amountSavedWrapper.setVisibility(View.GONE);
            }
        } else {
            priceWrapper.setVisibility(View.GONE);
            amountSavedWrapper.setVisibility(View.GONE);
        }
    }

    public void onBagReceived(@NonNull Bag bag) {
        // The toolbar bar hides no sooner than the 1.4 second minimum, and the stored bag is what
        // checkout and tracking use next.
        hideToolbarProgressBar();
        this.bag = bag;
    }

    private void setEmptyView(@LoadingState int loadingState) {
        // The state is stored before the views change, so onDrawerOpening sees the most recent
        // request.
        lastBagState = loadingState;
        switch (loadingState) {
            case LOADING:
                recyclerView.setVisibility(View.GONE);
                emptyView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                break;
            case EMPTY:
                recyclerView.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                // Signed-in users get one text and the bottom button; signed-out users also get
                // the sign-in button with its label set here.
                if (LegacyApiUtils.isUserAuthenticated()) {
                    emptyViewTextTop.setText(R.string.bag_empty_signed_in_text_top);
                    emptyViewTextBottom.setVisibility(View.GONE);
                    emptyViewButtonBottom.buttonText.setText(R.string.bag_empty_signed_in_text_bottom);
                    emptyViewButtonBottom.setVisibility(View.VISIBLE);
                    emptyViewSignIn.setVisibility(View.GONE);
                } else {
                    emptyViewTextTop.setText(R.string.bag_empty_sign_in_text_top);
                    emptyViewTextBottom.setVisibility(View.GONE);
                    emptyViewButtonBottom.buttonText.setText(R.string.bag_empty_sign_in_text_bottom);
                    emptyViewButtonBottom.setVisibility(View.VISIBLE);
                    emptyViewSignIn.buttonText.setText(R.string.sign_in);
                    emptyViewSignIn.setVisibility(View.VISIBLE);
                }
                emptyView.setVisibility(View.VISIBLE);
                break;
            // The list stays on screen with its cached rows, and the purchase button switches to
            // an offline label with the last sync time beneath it.
            case ERROR_CACHED:
                emptyView.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                purchaseButton.buttonText.setText(R.string.bag_offline);
                purchaseButton.buttonSubText.setText(PriceUtils.showLastRefreshDate(presenter.getLastSynced()));
                purchaseButton.buttonSubText.setVisibility(View.VISIBLE);
                purchaseButton.buttonSeparator.setVisibility(View.VISIBLE);
                break;
            case LOADED:
                emptyView.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                // Restores the normal purchase label and hides the subtext and separator that
                // ERROR_CACHED showed.
                purchaseButton.buttonText.setText(R.string.proceed_to_purchase_button);
                purchaseButton.buttonSubText.setVisibility(View.GONE);
                purchaseButton.buttonSeparator.setVisibility(View.GONE);
                break;
            case ERROR:
                recyclerView.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                // With a connection the panel shows a generic error; without one it shows the
                // offline text and the last sync time from the presenter.
                if (presenter.isConnected()) {
                    emptyViewTextTop.setText(getString(R.string.bag_error_generic));
                    emptyViewTextBottom.setText(getString(R.string.error_loading_data_bottom_generic));
                    emptyViewTextBottom.setVisibility(View.VISIBLE);
                    emptyViewButtonBottom.setVisibility(View.GONE);
                    emptyViewSignIn.setVisibility(View.GONE);
                } else {
                    emptyViewTextTop.setText(getString(R.string.bag_offline));
                    emptyViewTextBottom.setText(PriceUtils.showLastRefreshDate(presenter.getLastSynced()));
                    emptyViewTextBottom.setVisibility(View.VISIBLE);
                    emptyViewButtonBottom.setVisibility(View.GONE);
                    emptyViewSignIn.setVisibility(View.GONE);
                }
                emptyView.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    private void initKeyboardConfig() {
        // The activity window is touched only while the activity exists and is not finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
    }

    private void clearKeyboardConfig() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }
    }
    @Override
    public void onLoading() {
        super.onLoading();
        // Both the toolbar bar and the full loading panel are shown, and the bar's minimum visible
        // time starts now.
        showToolbarProgressBar();
        setEmptyView(LOADING);
    }

    @Override
    public void onLoaded(boolean hasItems) {
        super.onLoaded(hasItems);
        // hasItems chooses between the list and the empty panel, and pan mode is applied again
        // after the load.
        setEmptyView(hasItems ? LOADED : EMPTY);
        initKeyboardConfig();
    }

    @Override
    public void onLoadingError() {
        super.onLoadingError();
        // A missing list or adapter counts as having no cached rows. For example, an adapter
        // holding 3 items leads to ERROR_CACHED, and one holding 0 leads to ERROR.
        RecyclerView.Adapter adapter = (recyclerView != null) ? recyclerView.getAdapter() : null;
        if (adapter != null) {
            boolean hasCachedProducts = (adapter.getItemCount() != 0);
            if (hasCachedProducts) {
                setEmptyView(ERROR_CACHED);
            } else {
                setEmptyView(ERROR);
            }
        } else {
            setEmptyView(ERROR);
        }
    }

    @Override
    public void onSuccess() {
        // Login dialog results go to the presenter and are dropped while there is none.
        if (presenter != null) {
            presenter.onSuccess();
        }
    }

    @Override
    public void onError(ApiNewException exception) {
        if (presenter != null) {
            presenter.onError(exception);
        }
    }

    @NotNull
    @Override
    public void onChallengeVerified(@NotNull String token) {
        // The token reaches the presenter before resubmit, so the repeated request can carry it.
        showToolbarProgressBar();
        presenter.setNaptchaToken(token);
        presenter.resubmit();
    }

    @NotNull
    @Override
    public void onChallengeFailed() {
        // A failed challenge only shows a toast and does not call the presenter.
        ViewUtils.showToast(getContext(), getString(R.string.naptcha_dialog_failed), 0);
    }
}
