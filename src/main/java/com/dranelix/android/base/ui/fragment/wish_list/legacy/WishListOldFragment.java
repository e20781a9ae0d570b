/*
 * Shows the user's wish list and delegates almost all of its work to a WishListOldPresenter, whose
 * factory it supplies through getPresenterFactory. The lifecycle order matters. onCreate injects
 * the factory and country setting before init(). onViewCreated hands the bound views to the
 * presenter and asks it to prepare the list, and onDestroy releases the presenter. While resumed,
 * the fragment is registered as the activity's back-press interceptor, and a saved flag keeps the
 * analytics view event from being sent more than once across state restores.
 */
package com.dranelix.android.base.ui.fragment.wish_list.legacy;

import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranelix.android.base.NapApplication;
import com.dranelix.android.base.R;
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.persistence.database.ormlite.models.ProductItem;
import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity;
import com.dranelix.android.base.ui.activity.base.BaseShoppingActivity;
import com.dranelix.android.base.ui.activity.base.OnBackPressInterceptListener;
import com.dranelix.android.base.ui.fragment.base.BaseFragment;
import com.dranelix.android.base.ui.fragment.product_list.legacy.ProductListFragmentOldFactory;
import com.dranelix.android.base.ui.fragment.product_list.legacy.ProductListOldFragment;
import com.dranelix.android.base.ui.presenter.wish_list.legacy.WishListOldPresenter;
import com.dranelix.android.base.utils.AnalyticsUtils;
import com.dranelix.android.base.utils.ViewType;
import com.dranelix.api.client.core.env.Channel;
import com.dranelix.api.client.lad.client.builder.WhatsNew;

import javax.inject.Inject;

public class WishListOldFragment extends BaseFragment<WishListOldFragment, WishListOldPresenter, WishListOldPresenter.Factory> implements OnBackPressInterceptListener {

    public static String WISH_LIST_FRAGMENT_TAG = "WISH_LIST_FRAGMENT_TAG";
    public static final int LOGIN_ACTIVITY_RESULT_CODE = 101;

    @BindView(R.id.wish_list_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.wish_list_empty_view)
    View emptyView;
    @BindView(R.id.wish_list_error_view)
    View errorView;
    @BindView(R.id.wish_list_sign_in_wrapper)
    View signInView;
    @BindView(R.id.wish_list_loading_bar_wrapper)
    LinearLayout loadingBar;
    @BindView(R.id.wish_list_initial_progress_bar_wrapper)
    View initialProgressBarWrapper;
    @BindView(R.id.wish_list_initial_progress_bar)
    ProgressBar initialProgressBar;

    @Inject
    WishListOldPresenter.Factory factory;
    @Inject
    CountryOldAppSetting countryOldAppSetting;


    /**
     * This flag is set once the view event has been tracked. It is saved and restored with the
     * state bundle, so a recreated fragment does not track the view again.
     */
    private boolean analyticsViewEventSent = false;

    public static WishListOldFragment newInstance() {
        return new WishListOldFragment();
    }

    /**
     * Returns null until onCreate has run the injection, since factory is only set there.
     */
    @Override
    protected WishListOldPresenter.Factory getPresenterFactory() {
        return factory;
    }

    public WishListOldPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wish_list;
    }

    @Override
    public ViewType getViewType() {
        return ViewType.WISH_LIST;
    }

    @Override
    public String getTitle() {
        return getString(R.string.fragment_wish_list);
    }

    @Override
    public Boolean hideToolbarShadowByDefault() {
        return false;
    }

    @OnClick(R.id.wish_list_empty_view_text_bottom)
    void onWhatsNewButtonClick() {
        // The cast assumes the host activity is a BaseShoppingActivity, and the new fragment is
        // added with the WhatsNew.NOW value as its tag.
        BaseShoppingActivity activity = (BaseShoppingActivity) getActivity();
        String newInTitle = getString(R.string.fragment_name_whats_new);
        String tag = WhatsNew.NOW.getValue();
        ProductListOldFragment fragment = ProductListFragmentOldFactory.newInstanceByWhatsNew(WhatsNew.NOW, newInTitle);
        activity.newFragmentTransaction(fragment, tag, false, true);
        AnalyticsUtils.getInstance().trackEvent(this, "Wish List - whats new button selected");
    }

    @OnClick(R.id.wish_list_sign_in_button)
    void onSignInButtonClick() {
        // Sign-in is delegated to the presenter, and then the button click is tracked.
        presenter.signIn();
        AnalyticsUtils.getInstance().trackEvent(this, "Wish List - sign in button selected");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before init(), so that factory and countryOldAppSetting are already
        // set when anything started from init() reads them.
        NapApplication.getComponent().inject(this);

        init();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // All seven bound views are handed to the presenter first, and prepareWishList is called
        // only after this, so the presenter already holds them.
        presenter.setupViews(
                recyclerView,
                emptyView,
                errorView,
                signInView,
                loadingBar,
                initialProgressBarWrapper,
                initialProgressBar
        );

        presenter.prepareWishList();
    }

    @Override
    protected void onSaveState(Bundle outState) {
        super.onSaveState(outState);
        // This key must match the one read in onRestoreState.
        outState.putBoolean("analyticsViewEventSent", analyticsViewEventSent);
    }

    @Override
    protected void onRestoreState(Bundle outState) {
        super.onRestoreState(outState);

        // A null bundle leaves the flag unchanged, while a bundle without the key yields false, so
        // the view event would be tracked again.
        if (outState != null) {
            this.analyticsViewEventSent = outState.getBoolean("analyticsViewEventSent", false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        BaseActionBarActivity activity = (BaseActionBarActivity) getActivity();
        // Registration is skipped when the activity is gone or finishing, so no intercept is set
        // up for a closing screen.
        if (activity != null && !activity.isFinishing()) {
            activity.setOnBackPressIntercept(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        ((BaseActionBarActivity) getActivity()).clearOnBackPressIntercept(this);
    }

    @Override
    public void onDestroy() {
        // The null check lets destruction proceed when no presenter exists; the presenter is
        // released before super.onDestroy runs.
        if (presenter != null) {
            presenter.onDestroy();
        }

        super.onDestroy();
    }

    @Override
    public boolean onBackPressIntercept() {

        // Clearing the presenter state is the only effect, and the method returns false in every
        // case.
        if (presenter != null) {
            presenter.clearState();
        }

        return false;
    }

    public void reloadWishList() {
        // The adapter cache is emptied first, so prepareWishList runs against an empty cache.
        presenter.getAdapter().clearCache();
        presenter.prepareWishList();
    }

    public boolean isProductAvailableOnCurrentChannel(ProductItem product) {
        Channel channel = countryOldAppSetting.get().getChannel();

        // Availability is assumed when the product, its regions or the current channel is null.
        // Otherwise the regions must contain the channel: regions {A, B} with channel B gives
        // true, and with channel C gives false.
        return product == null ||
                product.getRegions() == null ||
                channel == null ||
                product.getRegions().contains(channel);
    }

    public void trackViewEvent() {
        // The flag is set only after presenter.trackViewEvent returns, so repeated calls send at
        // most one event until the saved state is lost.
        if (!this.analyticsViewEventSent) {
            presenter.trackViewEvent();
            this.analyticsViewEventSent = true;
        }
    }
}
