/*
 * Top-level help screen that hands its recycler view to a presenter to fill and shows or hides the
 * error view and spinner as the presenter reports load results. The title comes from a string
 * resource, and back presses pass through unhandled. Scrolling to the top and presenter cleanup
 * work as in the category screen.
 */
package com.dranelix.android.apps.ui.fragment.help;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.dranelix.android.apps.NapApplication;
import com.dranelix.android.apps.R;
import com.dranelix.android.base.ui.activity.base.OnBackPressInterceptListener;
import com.dranelix.android.base.ui.fragment.base.BaseFragment;
import com.dranelix.android.apps.ui.presenter.base.ScrollableRecyclerView;
import com.dranelix.android.apps.ui.presenter.help.HelpMainPresenter;
import com.dranelix.android.base.utils.RecyclerViewPositionHelper;
import com.dranelix.android.base.utils.ViewType;

import javax.inject.Inject;

public class HelpMainFragment extends BaseFragment<HelpMainFragment, HelpMainPresenter, HelpMainPresenter.Factory> implements ScrollableRecyclerView, OnBackPressInterceptListener {

    public static final String HELP_FRAGMENT_TAG = "HELP_FRAGMENT_TAG";

    @BindView(R.id.help_recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.view_error)
    View errorView;

    @BindView(R.id.help_initial_progress_bar)
    View progressBar;

    @Inject
    HelpMainPresenter.Factory presenterFactory;


    public static HelpMainFragment newInstance() {
        return new HelpMainFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NapApplication.getComponent().inject(this);
        init();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only the error view is hidden here; the spinner stays as the layout sets it until
        // onDataLoaded or onDataLoadError hides it.
        errorView.setVisibility(View.GONE);
        presenter.prepareRecyclerView(recyclerView);
    }

    @Override
    protected HelpMainPresenter.Factory getPresenterFactory() {
        return presenterFactory;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_help;
    }

    @Override
    public ViewType getViewType() {
        return ViewType.HELP;
    }

    @Override
    public String getTitle() {
        return getString(R.string.account_useful_information);
    }

    @Override
    public Boolean hideToolbarShadowByDefault() {
        // Returns false when top-level and null when nested inside a parent fragment.
        return getParentFragment() == null ? false : null;
    }

    @Override
    public void scrollToTop() {
        RecyclerViewPositionHelper recyclerViewPositionHelper = new RecyclerViewPositionHelper(recyclerView);
        if (recyclerViewPositionHelper.findFirstVisibleItemPosition() > 0) {
            recyclerView.smoothScrollToPosition(0);
        }
    }

    @Override
    public boolean onBackPressIntercept() {
        // Never consumes the back press.
        return false;
    }

    /**
     * Load failure shows the error view and hides the spinner.
     */
    public void onDataLoadError() {
        errorView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Success hides both the error view and the spinner, leaving only the list.
     */
    public void onDataLoaded() {
        errorView.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        // The presenter is destroyed before the base class tears down the fragment.
        presenter.onDestroy();
        super.onDestroy();
    }
}
