/*
 * Shows the wish list screen. After injection and init, onViewCreated gives the bound views to the
 * presenter, starts the list load and tracks the screen. Dialog results, back presses and teardown
 * are passed to the presenter, each guarded against a null presenter. A flag saved with state lets
 * trackViewEvent report only once per screen, even after recreation. The buttons open the What's
 * New product list or start sign-in.
 */
package com.dranelix.android.apps.ui.fragment.wish_list;

import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranelix.android.apps.NapApplication;
import com.dranelix.android.apps.R;
import com.dranelix.core.errors.ApiNewException;
import com.dranelix.android.base.ui.activity.base.BaseShoppingActivity;
import com.dranelix.android.base.ui.activity.base.OnBackPressInterceptListener;
import com.dranelix.android.base.ui.fragment.base.AbstractBaseFragment;
import com.dranelix.android.base.ui.fragment.base.BaseDialogFragment;
import com.dranelix.android.base.ui.fragment.base.BaseFragment;
import com.dranelix.android.base.ui.fragment.product_list.ProductListFragmentNewFactory;
import com.dranelix.android.apps.ui.presenter.wish_list.WishListNewPresenter;
import com.dranelix.android.base.utils.AnalyticsUtils;
import com.dranelix.android.apps.utils.AnalyticsUtilsNew;
import com.dranelix.android.base.utils.ViewType;

import javax.inject.Inject;

public class WishListNewFragment extends BaseFragment<WishListNewFragment,
        WishListNewPresenter, WishListNewPresenter.Factory>
        implements BaseDialogFragment.OnResultNewListener, OnBackPressInterceptListener {

    public static String WISH_LIST_FRAGMENT_TAG = "WISH_LIST_FRAGMENT_TAG";

    @Inject
    WishListNewPresenter.Factory factory;

    @BindView(R.id.wish_list_recycler_view) RecyclerView recyclerView;
    @BindView(R.id.wish_list_empty_view) View emptyView;
    @BindView(R.id.wish_list_error_view) View errorView;
    @BindView(R.id.wish_list_sign_in_wrapper) View signInView;
    @BindView(R.id.wish_list_loading_bar_wrapper) LinearLayout loadingBar;
    @BindView(R.id.wish_list_initial_progress_bar_wrapper) View initialProgressBarWrapper;
    @BindView(R.id.wish_list_initial_progress_bar) ProgressBar initialProgressBar;

    /**
     * Written in onSaveState and read in onRestoreState under the key "analyticsViewEventSent".
     */
    private boolean analyticsViewEventSent = false;

    public static WishListNewFragment newInstance() {

        return new WishListNewFragment();
    }

    @Override
    protected WishListNewPresenter.Factory getPresenterFactory() {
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
    public Boolean hideToolbarShadowByDefault() { return false; }

    @SuppressWarnings("unused")
    @OnClick(R.id.wish_list_empty_view_text_bottom)
    void onWhatsNewButtonClick() {
        String whatsNewTitle = getString(R.string.fragment_name_whats_new);
        AbstractBaseFragment fragment = ProductListFragmentNewFactory.newInstanceByWhatsNew(null);
        ((BaseShoppingActivity)getActivity()).newFragmentTransaction(fragment, whatsNewTitle, false, true);
        AnalyticsUtils.getInstance().trackEvent(this, "Wish List - whats new button selected");
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.wish_list_sign_in_button)
    void onSignInButtonClick() {
        presenter.signIn();
        AnalyticsUtils.getInstance().trackEvent(this, "Wish List - sign in button selected");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NapApplication.getComponent().inject(this);
        init();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The views are handed over before prepareWishList, so the presenter has them when the
        // load starts.
        presenter.setupViews(recyclerView, emptyView, errorView, signInView, loadingBar, initialProgressBarWrapper, initialProgressBar);

        presenter.prepareWishList();

        AnalyticsUtilsNew.trackScreen(getActivity(), this);
    }

    /**
     * Sends the event at most once; later calls do nothing while the flag stays set, including
     * after a restore.
     */
    public void trackViewEvent() {
        if (!analyticsViewEventSent) {
            presenter.trackViewEvent();
            analyticsViewEventSent = true;
        }
    }

    /**
     * Public entry that reruns the same load as onViewCreated.
     */
    public void reloadWishList(){
        presenter.prepareWishList();
    }

    @Override
    protected void onSaveState(Bundle outState) {
        super.onSaveState(outState);
        outState.putBoolean("analyticsViewEventSent", analyticsViewEventSent);
    }

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {
        super.onRestoreState(savedInstanceState);
        if (savedInstanceState != null) {
            // Falls back to false when the key is missing, so a bundle without it does not block
            // the event.
            analyticsViewEventSent = savedInstanceState.getBoolean("analyticsViewEventSent", false);
        }
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.clearListeners();
        }
        super.onDestroyView();
    }

    /**
     * Dialog results are passed to the presenter and dropped if there is none yet.
     */
    @Override
    public void onSuccess() {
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

    @Override
    public boolean onBackPressIntercept() {
        if (presenter != null) {
            presenter.clearState();
        }

        return false;
    }
}
