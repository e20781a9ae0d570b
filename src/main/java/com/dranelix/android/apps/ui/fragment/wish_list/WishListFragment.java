/*
 * Shows the user's wish list by handing the recycler, empty, sign-in and progress views to a
 * WishListPresenter, which loads and displays the data. Dependencies are injected in onCreate
 * before init() runs. Once the view exists, the views go to the presenter and loading starts
 * straight after. Clicks go either to the presenter (sign in) or to the host activity (open the
 * what's-new product list), and each one logs an analytics event. A saved flag keeps the view
 * analytics event from being sent more than once across recreation.
 */
package com.dranelix.android.apps.ui.fragment.wish_list;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranelix.android.apps.NapApplication;
import com.dranelix.android.apps.R;
import com.dranelix.android.apps.core.persistence.settings.CountryAppSetting;
import com.dranelix.android.apps.core.rx.observable.api.pojo.product.ProductItem;
import com.dranelix.android.apps.ui.activity.base.BaseShoppingActivity;
import com.dranelix.android.apps.ui.fragment.base.BaseFragment;
import com.dranelix.android.apps.ui.fragment.product_list.ProductListFragment;
import com.dranelix.android.apps.ui.fragment.product_list.ProductListFragmentFactory;
import com.dranelix.android.apps.ui.presenter.wish_list.WishListPresenter;
import com.dranelix.android.apps.utils.AnalyticsUtils;
import com.dranelix.android.apps.utils.ViewType;
import com.dranelix.api.client.core.env.Channel;
import com.dranelix.api.client.lad.client.builder.WhatsNew;

import javax.inject.Inject;

public class WishListFragment extends BaseFragment<WishListFragment, WishListPresenter, WishListPresenter.Factory> {

    public static String WISH_LIST_FRAGMENT_TAG = "WISH_LIST_FRAGMENT_TAG";

    @Inject
    WishListPresenter.Factory factory;

    @Inject
    CountryAppSetting countryAppSetting;

    @BindView(R.id.wish_list_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.wish_list_empty_view)
    View emptyView;
    @BindView(R.id.wish_list_sign_in_wrapper)
    View signInView;
    @BindView(R.id.wish_list_loading_bar_wrapper)
    LinearLayout loadingBar;
    @BindView(R.id.wish_list_initial_progress_bar_wrapper)
    View initialProgressBarWrapper;
    @BindView(R.id.wish_list_initial_progress_bar)
    ProgressBar initialProgressBar;

    /**
     * Set once the view event has been reported, and saved and restored with instance state so
     * that a recreated fragment does not report it again.
     */
    private boolean analyticsViewEventSent = false;

    public static WishListFragment newInstance() {
        return new WishListFragment();
    }

    @Override
    protected WishListPresenter.Factory getPresenterFactory() {
        return factory;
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
        // The cast requires the host to be a BaseShoppingActivity, and any other host throws
        // ClassCastException; the WhatsNew.NOW value also serves as the transaction tag.
        BaseShoppingActivity baseShoppingActivity = (BaseShoppingActivity) getActivity();
        String productListTitle = getString(R.string.fragment_name_whats_new);
        String tag = WhatsNew.NOW.getValue();
        ProductListFragment productListFragment = ProductListFragmentFactory.newInstanceByWhatsNew(WhatsNew.NOW, productListTitle);
        baseShoppingActivity.newFragmentTransaction(productListFragment, tag, false, true);

        AnalyticsUtils.getInstance().trackEvent(this, "Wish List - whats new button selected");
    }

    @OnClick(R.id.wish_list_sign_in_button)
    void onSignInButtonClick() {
        presenter.signIn();

        AnalyticsUtils.getInstance().trackEvent(this, "Wish List - sign in button selected");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // factory and countryAppSetting stay null until this call, so it comes before init().
        NapApplication.getComponent().inject(this);
        init();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setupViews runs before prepareWishList, so the load already has its views to update.
        presenter.setupViews(recyclerView, emptyView, signInView, loadingBar, initialProgressBarWrapper, initialProgressBar);
        presenter.prepareWishList();
    }

    public void trackViewEvent() {
        // Only the first call reaches the presenter; later calls do nothing until a fresh,
        // unrestored instance.
        if (!analyticsViewEventSent) {
            presenter.trackViewEvent();
            analyticsViewEventSent = true;
        }
    }

    @Override
    protected void onSaveState(Bundle outState) {
        super.onSaveState(outState);
        outState.putBoolean("analyticsViewEventSent", analyticsViewEventSent);
    }

    @Override
    protected void onRestoreState(Bundle outState) {
        super.onRestoreState(outState);
        // A null bundle leaves the flag at its initial false.
        if (outState != null) {
            analyticsViewEventSent = outState.getBoolean("analyticsViewEventSent", false);
        }
    }

    @Override
    public void onDestroy() {
        // The null check lets onDestroy finish even when no presenter was set, and presenter
        // cleanup runs before super.onDestroy.
        if (presenter != null) {
            presenter.onDestroy();
        }

        super.onDestroy();
    }

    public void reloadWishList() {
        // Clearing first means the reload does not start from the adapter's cached items.
        presenter.getAdapter().clearCache();
        presenter.prepareWishList();
    }

    public boolean isProductAvailableOnCurrentChannel(ProductItem productItem) {
        Channel channel = countryAppSetting.get().getChannel();
        // Missing data counts as available: a null item, a null region list or a null channel all
        // return true. It returns false only when a known region list lacks the current channel.
        return productItem == null || productItem.getRegions() == null || channel == null || productItem.getRegions().contains(channel);
    }
}
