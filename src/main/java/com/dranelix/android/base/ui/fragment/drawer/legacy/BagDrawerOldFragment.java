/*
 * Shows the shopping bag inside a side drawer and reports each drawer opening to analytics. Butter
 * Knife fills the view fields, and onCreate injects the tracker, the bag count setting and the
 * presenter factory. onViewCreated hands the list, empty, progress, purchase and login views to
 * the presenter and then asks it to prepare the list. From then on the presenter drives the screen
 * through the public show, hide and update methods, while button clicks, activity results and
 * drawer opening are passed on to it. A delayed Handler keeps the toolbar progress bar visible for
 * a minimum time.
 */
package com.dranelix.android.base.ui.fragment.drawer.legacy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.dranelix.analytics.TrackerFacade;
import com.dranelix.analytics.models.AnalyticsPage;
import com.dranelix.analytics.models.GTMTrackingParameters;
import com.dranelix.android.base.NapApplication;
import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.activity.base.BaseShoppingActivity;
import com.dranelix.android.base.ui.fragment.ViewFactory;
import com.dranelix.android.base.ui.fragment.base.BaseFragment;
import com.dranelix.android.base.ui.fragment.product_list.legacy.ProductListFragmentOldFactory;
import com.dranelix.android.base.ui.fragment.wish_list.legacy.WishListOldFragment;
import com.dranelix.android.base.ui.presenter.drawer.legacy.BagDrawerOldPresenter;
import com.dranelix.android.base.ui.view.MessageView;
import com.dranelix.android.base.utils.AnalyticsNewUtils;
import com.dranelix.android.base.utils.LegacyApiUtils;
import com.dranelix.android.base.utils.LoginUtils;
import com.dranelix.android.base.utils.StringUtils;
import com.dranelix.android.base.utils.ViewType;
import com.dranelix.android.base.utils.extensions.FragmentExtensions;
import com.dranelix.android.base.utils.legacy.PriceOldFormatter;
import com.dranelix.android.base.utils.playstore.AppRateUtils;
import com.dranelix.android.ui.view.ActionButton;
import com.dranelix.api.client.lad.client.builder.WhatsNew;
import com.dranelix.core.L;
import com.dranelix.persistence.settings.BagCountAppSetting;
import com.dranelix.persistence.settings.BagTotalPriceAppSetting;
import com.obrario.configuration.pojo.MessageType;

import java.util.Currency;
import java.util.Date;

import javax.inject.Inject;

public class BagDrawerOldFragment extends BaseFragment<BagDrawerOldFragment, BagDrawerOldPresenter, BagDrawerOldPresenter.Factory> implements BaseShoppingActivity.DrawerListener {

	@BindView(R.id.fragment_bag_drawer_recycler_view)
	RecyclerView recyclerView;

	@BindView(R.id.fragment_bag_drawer_total_price_progress_bar)
	View progressBar;

	@BindView(R.id.partial_bag_empty_text_one)
	TextView emptyViewTextTop;

	@BindView(R.id.partial_bag_empty_text_two)
	ActionButton emptyViewTextBottom;

	@BindView(R.id.partial_bag_empty_button)
	ActionButton emptyViewSignIn;

	@BindView(R.id.fragment_bag_drawer_purchase_total_price)
	TextView bagPrice;

	@BindView(R.id.fragment_bag_drawer_purchase_progress_bar)
	View toolbarProgressBar;

	@BindView(R.id.fragment_bag_drawer_total_price_wrapper)
	LinearLayout priceWrapper;

	@BindView(R.id.activity_toolbar)
	Toolbar toolbar;

	@BindView(R.id.activity_toolbar_title)
	TextView bagTitle;

	@BindView(R.id.fragment_bag_drawer_total_price_label)
	TextView bagPriceLabel;

	@BindView(R.id.partial_bag_empty)
	View emptyView;

	@BindView(R.id.partial_bag_empty_offline)
	View emptyViewOffline;

	@BindView(R.id.partial_bag_empty_offline_line)
	View emptyViewOfflineLine;

	@BindView(R.id.fragment_bag_drawer_purchase)
	ActionButton purchaseButton;

	@BindView(R.id.partial_bag_empty_offline_last_synced)
	TextView emptyViewOfflineLastSynced;

	@BindView(R.id.activity_sign_in_button_container)
	View bagLoginWrapper;

	@BindView(R.id.activity_toobar_message_view)
	MessageView messageView;

	@BindView(R.id.activity_toolbar_count_bar)
	AppBarLayout bagTotalCountWrapper;

	// Handler to ensure that the progressbar status is displayed.
	private Handler visibilityHandler;
	// Defines an Runnable to hide the progressbar.
	private Runnable hideProgressBarRunnable = new Runnable() {
		@Override
		public void run() {
			// The null check covers a run after the views have been released. Once the bar is
			// hidden, any further queued copies on the current handler are dropped so they don't
			// repeat the work.
			if (toolbarProgressBar != null) {
				toolbarProgressBar.setVisibility(View.GONE);
				if (visibilityHandler != null) {
					visibilityHandler.removeCallbacks(hideProgressBarRunnable);
				}
			}
		}
	};
	// Defines the current time to compute the minimum display length.
	private long showProgressBarStartTime;


	@Inject
	TrackerFacade appTracker;

	@Inject
	BagCountAppSetting bagCountAppSetting;

	/**
	 * This is what getPresenterFactory returns, and it stays null until onCreate injects it.
	 */
	@Inject BagDrawerOldPresenter.Factory presenterFactory;

	public static BagDrawerOldFragment newInstance() { return new BagDrawerOldFragment(); }

	@Override
	protected int getLayoutId() { return R.layout.fragment_bag_drawer; }

	@Override
	protected BagDrawerOldPresenter.Factory getPresenterFactory() { return presenterFactory; }

	public BagDrawerOldPresenter getPresenter() { return this.presenter; }

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// With request code 1, RESULT_OK refreshes the bag and then opens the purchase web view.
		// RESULT_CANCELED notifies the presenter only when the user is authenticated. Any other
		// result code is ignored without reaching super. With request code 2, RESULT_OK starts app
		// rating. Every other case goes to the base class.
		switch (requestCode) {
			case 1: {
				switch (resultCode) {
					case Activity.RESULT_OK: {
						presenter.refreshData();
						presenter.startPurchaseWebViewIntent();
						break;
					}
					case Activity.RESULT_CANCELED: {
						if(LoginUtils.isUserAuthenticated()) {
							presenter.onCheckoutCancelledStarted();
						} else {
							L.d(this, "Not logged in");
						}
						break;
					}
				}
				break;
			}
			case 2: {
				if (resultCode == Activity.RESULT_OK) {
					// The callback handed to the rating call does nothing and returns null.
					AppRateUtils.INSTANCE.rate(getActivity(), () -> null);
				} else {
					super.onActivityResult(requestCode, resultCode, data);
				}
				break;
			}
			default: {
				super.onActivityResult(requestCode, resultCode, data);
				break;
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Injection comes first so that the @Inject fields, including the factory that
		// getPresenterFactory returns, are set by the time init() runs.
		NapApplication.getComponent().inject(this);
		init();
	}

	@Override
	public void onDrawerOpen() {
		// A bag last seen empty switches to the loading view while the refresh runs. Otherwise, a
		// stored bag count of 0 shows the empty view straight away. refreshData follows in every
		// case, so the state shown here is provisional.
		if (presenter.getLastBagState() == BagDrawerOldPresenter.LoadingState.EMPTY) {
			presenter.setEmptyView(BagDrawerOldPresenter.LoadingState.LOADING);
		} else if (bagCountAppSetting != null && bagCountAppSetting.get() == 0) {
			presenter.setEmptyView(BagDrawerOldPresenter.LoadingState.EMPTY);
		}
		presenter.refreshData();

		// The host must be a BaseShoppingActivity. The label falls back to "" when the activity is
		// gone or finishing.
		String label = getActivity() == null || getActivity().isFinishing() ? "" : ((BaseShoppingActivity) getActivity()).getCurrentPageName();
		AnalyticsNewUtils.trackEvent(getContext(), "go_to_shopping_bag", label, "header", "go to shopping bag");

		// This is a fixed page description for the basket, reported with the GTM user flag on
		// every time the drawer opens.
		final AnalyticsPage pageEvent = new AnalyticsPage("basket", "",
				"basket", "ecommerce",
				"basket", "basket", "", "",
				"android app", ""
		);

		GTMTrackingParameters parameters = new GTMTrackingParameters.Builder()
				.page(pageEvent)
				.gtmUser(true).build();

		appTracker.trackPage(parameters);
	}

	@Override
	public void onDrawerClose() { /* Not used */ }

	@Override
	public void onDrawerOpening() { /* Not used */ }

	/**
	 * Tapping the empty bag opens the product list for WhatsNew.NOW and uses that value as the
	 * fragment tag. The host must be a BaseShoppingActivity.
	 */
	@OnClick(R.id.partial_bag_empty)
	void onEmptyViewClick() {
		((BaseShoppingActivity) getActivity()).newFragmentTransaction(
				ProductListFragmentOldFactory.newInstanceByWhatsNew(WhatsNew.NOW, getString(R.string.fragment_name_whats_new)),
				WhatsNew.NOW.getValue(),
				false,
				true
		);
	}

	/**
	 * The bag drawer at the end edge is closed before the presenter starts the purchase.
	 */
	@OnClick(R.id.fragment_bag_drawer_purchase)
	void onPurchaseButtonClick() {
		((BaseShoppingActivity) getActivity()).getBagDrawerLayout().closeDrawer(Gravity.END);
		presenter.proceedToPurchase();
	}

	@Override
	public void onResume() {
		super.onResume();
		// The presenter is asked to update the session on every resume, including returns from
		// screens opened by this fragment.
		presenter.updateSession();
	}

	@OnClick(R.id.partial_bag_empty_button)
	void onSignInButtonClick() { presenter.signIn(); }

	@Override
	public void onStop() {
		// Any pending hide of the toolbar progress bar is cancelled before the fragment stops, so
		// the runnable won't fire while the fragment is stopped.
		clearListener();
		super.onStop();
	}

	public void onTotalPriceUpdate(@Nullable BagTotalPriceAppSetting.BagTotalPrice totalPrice) {
		// Updates are dropped unless the fragment is attached to a live activity, because the
		// views may no longer be usable.
		if(getActivity() != null && !getActivity().isFinishing() && !isRemoving() && !isDetached()) {
			if (totalPrice != null) {
				float price = totalPrice.getTotalPrice();
				String currencyCode = totalPrice.getBagCurrencyCodeIso();
				// A null total or a price of 0 or less hides the price row, so only a positive
				// amount is shown.
				if (price > 0) {
					// Currency.getInstance throws for a code that is not an ISO 4217 currency, so
					// the stored code must be valid.
					Currency currency = Currency.getInstance(currencyCode);
					String priceLabel = PriceOldFormatter.formatTotalPrice(price, currency);

					// The color is printed as ARGB hex and the first two digits are cut to remove
					// alpha; for example, FF757575 becomes 757575. This relies on the alpha being
					// at least 0x10 so that the string has eight digits.
					String hexColor = String.format("%X", ContextCompat.getColor(getContext(), R.color.text_dark_disabled)).substring(2);
					bagPriceLabel.setText(StringUtils.fromHtml(getString(R.string.bag_total_price_label, hexColor, currencyCode)));

					bagPrice.setText(priceLabel);
					priceWrapper.setVisibility(View.VISIBLE);
				} else {
					priceWrapper.setVisibility(View.GONE);
				}
			} else {
				priceWrapper.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// The toolbar is set up before the presenter receives the views, and prepareBagList runs
		// only after setupViews has handed them over.
		initToolbar();

		presenter.setupViews(
				recyclerView,
				emptyView,
				progressBar,
				purchaseButton,
				bagLoginWrapper
		);
		presenter.prepareBagList();
	}

	@Override
	public boolean supportCollapsingToolbar() { return false; }

	@Override
	public String getTitle() { return null; }

	@Override
	public ViewType getViewType() { return null; }

	@Override
	public Boolean hideToolbarShadowByDefault() { return null; }

	private void clearListener() {
		if (hideProgressBarRunnable != null && visibilityHandler != null) {
			visibilityHandler.removeCallbacks(hideProgressBarRunnable);
		}
	}

	private void initToolbar() {
		toolbar.inflateMenu(R.menu.menu_bag);
		// Every menu click is reported as handled, but only the wish list item does anything, and
		// it needs the host to be a BaseShoppingActivity.
		toolbar.setOnMenuItemClickListener(item -> {
			if (item.getItemId() == R.id.menu_item_wish_list) {
				((BaseShoppingActivity) getActivity()).newFragmentTransaction(
						ViewFactory.WishList.newInstance(),
						WishListOldFragment.WISH_LIST_FRAGMENT_TAG,
						false,
						true
				);
			}

			return true;
		});

		// With the legacy API, the count bar starts collapsed without animation and the list stops
		// nested scrolling, so scrolling it no longer moves the app bar.
		if (LegacyApiUtils.useLegacyApi()) {
			bagTotalCountWrapper.setExpanded(false, false);
			recyclerView.setNestedScrollingEnabled(false);
		}
	}

	public void hideMessageView() { if (FragmentExtensions.isActive(this)) messageView.setVisibility(View.GONE); }

	public void hideToolbarProgressBar() {
		// Example: the bar is shown at 10,000 ms and hidden at 10,500, so 500 ms have elapsed and
		// 900 remain, and the runnable fires 900 ms later. A hide at 12,000 gives -600, so it is
		// posted with no delay but still runs on a later loop turn. If the bar was never shown,
		// the start time is 0 and the delay is also 0.
		long showProgressBarFinishTime = new Date().getTime();
		long progressBarMinimumDisplayLengthTimeDiff = 1400L;
		long currentTimeDiff = showProgressBarFinishTime - showProgressBarStartTime;
		long remainingDisplayTimeDiff = progressBarMinimumDisplayLengthTimeDiff - currentTimeDiff;
		// If the minimum display time is not exceeded until hide the progress bar,
		// wait until the minimum display length is reached.
		if (remainingDisplayTimeDiff > 0) {
			// new Handler() binds to the calling thread's Looper, so this must be called on a
			// thread that has one, normally the main thread.
			visibilityHandler = new Handler();
			visibilityHandler.postDelayed(hideProgressBarRunnable, remainingDisplayTimeDiff);
		} else {
			visibilityHandler = new Handler();
			visibilityHandler.postDelayed(hideProgressBarRunnable, 0L);
		}
	}

	public void showBagSynced() {
		// A null purchaseButton means the views are not bound, and then nothing is touched.
		if (purchaseButton != null) {
			purchaseButton.showAction(R.string.proceed_to_purchase_button);
			emptyViewOffline.setVisibility(View.GONE);
			emptyViewOfflineLine.setVisibility(View.GONE);
			emptyViewOfflineLastSynced.setVisibility(View.GONE);
		}
	}

	public void showEmptyView(boolean isSignedIn) {
		if (FragmentExtensions.isActive(this)) {
			// Signed-in users see the empty text together with the purchase and login areas.
			// Signed-out users see a sign-in button, and the purchase and login areas are hidden.
			if (isSignedIn) {
				emptyViewTextTop.setText(R.string.bag_empty_signed_in_text_top);
				emptyViewTextBottom.showAction(R.string.bag_empty_signed_in_text_bottom);
				emptyViewSignIn.setVisibility(View.GONE);
				purchaseButton.setVisibility(View.VISIBLE);
				bagLoginWrapper.setVisibility(View.VISIBLE);
			} else {
				emptyViewTextTop.setText(R.string.bag_empty_sign_in_text_top);
				emptyViewTextBottom.showAction(R.string.bag_empty_sign_in_text_bottom);
				emptyViewSignIn.showAction(R.string.sign_in);
				emptyViewSignIn.setVisibility(View.VISIBLE);
				purchaseButton.setVisibility(View.GONE);
				bagLoginWrapper.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * lastDate must not be null. The age is measured from the device clock, so a future date gives
	 * a negative age and falls into the "seconds" text.
	 */
	public void showLastRefreshDate(Date lastDate) {
		purchaseButton.showAction(R.string.bag_offline);

		long now = new Date().getTime();
		long date = lastDate.getTime();
		long difference = now - date;

		// The division is whole-number: 59,000 ms gives 0 (seconds text), 119,000 ms gives 1
		// (minutes), 180 minutes gives the hours text, and 1440 minutes or more gives the days
		// text.
		int mins	= Math.round(difference / (1000 * 60));
		int minutes = 60;
		int hours	= 24 * minutes;
		String lastSyncedText;

		if (mins < 1) {
			lastSyncedText = getString(R.string.bag_last_refresh_date_seconds);
		} else if (mins < minutes) {
			lastSyncedText = getString(R.string.bag_last_refresh_date_minutes);
		} else if (mins < hours) {
			lastSyncedText = getString(R.string.bag_last_refresh_date_hours);
		} else {
			lastSyncedText = getString(R.string.bag_last_refresh_date_days);
		}

		// This second call replaces the plain offline label set above with one that also carries
		// the last-synced text.
		purchaseButton.showAction(getString(R.string.bag_offline), lastSyncedText);
		emptyViewOffline.setVisibility(View.VISIBLE);
		emptyViewOfflineLine.setVisibility(View.VISIBLE);
		emptyViewOfflineLastSynced.setText(lastSyncedText);
		emptyViewOfflineLastSynced.setVisibility(View.VISIBLE);
	}

	public void showMessageView(String messageText, MessageType type, String urlType) {
		if (FragmentExtensions.isActive(this)) {
			messageView.set(messageText, type, null);
			// A click listener is attached only for a non-empty urlType; the text and type are
			// shown either way.
			if (urlType != null && !urlType.isEmpty()) messageView.setOnClickListener(v -> handleUrlOpen(urlType));
			messageView.setVisibility(View.VISIBLE);
		}
	}

	public void showNetworkState(boolean isOnline) {
		// Both branches hide the offline notice and the last-synced text, and only the purchase
		// button label differs.
		if (isOnline) {
			purchaseButton.showAction(R.string.proceed_to_purchase_button);
			emptyViewOffline.setVisibility(View.GONE);
			emptyViewOfflineLine.setVisibility(View.GONE);
			emptyViewOfflineLastSynced.setVisibility(View.GONE);
		} else {
			purchaseButton.showAction(R.string.bag_offline);
			emptyViewOffline.setVisibility(View.GONE);
			emptyViewOfflineLine.setVisibility(View.GONE);
			emptyViewOfflineLastSynced.setVisibility(View.GONE);
		}
	}

	public void showToolbarProgressBar() {
		toolbarProgressBar.setVisibility(View.VISIBLE);
		// This is the start time for the minimum-display rule in hideToolbarProgressBar, and both
		// read the same millisecond wall clock.
		showProgressBarStartTime = System.currentTimeMillis();
	}

	public void updateToolbar() {
		bagTitle.setText(getString(R.string.menu_item_shopping_bag));
	}
}
