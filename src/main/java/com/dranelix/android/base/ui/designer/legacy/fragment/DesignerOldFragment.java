/*
 * Shows a pinned-header designer list whose setup and back handling belong to an injected
 * presenter, while the fragment keeps the list's scroll position and optional toolbar title across
 * pauses and recreation. The position moves in a cycle: onPause reads it from the presenter,
 * onSaveState writes it to the bundle, onRestoreState reads it back, and onResume hands it back to
 * the presenter. While resumed, unless the host's current fragment is a LandingFragment, the
 * fragment registers as the back-press interceptor and forwards back presses to the presenter.
 * Each time it becomes visible to the user, it sends page-tracking events.
 */
package com.dranelix.android.base.ui.designer.legacy.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.dranelix.analytics.GTMDataLayer;
import com.dranelix.analytics.TrackerFacade;
import com.dranelix.analytics.GTMTrackingParameters;
import com.dranelix.android.base.NapApplication;
import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity;
import com.dranelix.android.base.ui.activity.base.LandingActivityActions;
import com.dranelix.android.base.ui.activity.base.GTMProvider;
import com.dranelix.android.base.ui.activity.base.OnBackPressInterceptListener;
import com.dranelix.android.base.ui.fragment.LandingFragment;
import com.dranelix.android.base.ui.fragment.base.BaseFragment;
import com.dranelix.android.apps.ui.presenter.base.ScrollableRecyclerView;
import com.dranelix.android.base.ui.designer.legacy.presenter.DesignerOldPresenter;
import com.dranelix.android.base.ui.view.pinned.PinnedHeaderRecyclerView;
import com.dranelix.android.base.utils.AnalyticsUtils;
import com.dranelix.android.base.utils.GTMAnalyticsHelper;
import com.dranelix.android.base.utils.RecyclerViewPositionHelper;
import com.dranelix.android.base.utils.ViewType;

import javax.inject.Inject;

public class DesignerOldFragment extends BaseFragment<DesignerOldFragment, DesignerOldPresenter, DesignerOldPresenter.Factory> implements ScrollableRecyclerView, OnBackPressInterceptListener {
    /**
     * Bundle key for the saved list position; the "SET_TITLE" key is written as a literal in
     * newInstance, onRestoreState and onSaveState, so all three must use the same spelling.
     */
    private static String POSITION = "POSITION";
    public static String TITLE = "title";

    @Inject
    DesignerOldPresenter.Factory presenterFactory;
    @Inject
    TrackerFacade appTracker;

    @BindView(R.id.fragment_designer_list_recycle_view)
    public PinnedHeaderRecyclerView recyclerView;

    private String title;
    private boolean setTitle;
    private int position;

    /**
     * Stores only SET_TITLE, so when it is true, onRestoreState finds no TITLE and falls back to
     * the fragment_name_designers string.
     */
    public static DesignerOldFragment newInstance(boolean setTitle) {
        DesignerOldFragment designerFragment = new DesignerOldFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("SET_TITLE", setTitle);
        designerFragment.setArguments(bundle);
        return designerFragment;
    }

    /**
     * Always turns the title on; a null title here still ends up as the default string in
     * onRestoreState.
     */
    public static DesignerOldFragment newInstance(String title) {
        DesignerOldFragment designerFragment = new DesignerOldFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("SET_TITLE", true);
        bundle.putString(TITLE, title);
        designerFragment.setArguments(bundle);
        return designerFragment;
    }

    @Override
    public ViewType getViewType() {
        return ViewType.DESIGNERS;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_designer_list;
    }

    @Override
    protected DesignerOldPresenter.Factory getPresenterFactory() {
        return presenterFactory;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills presenterFactory and appTracker; getPresenterFactory returns null until this
        // injection has run.
        NapApplication.getComponent().inject(this);
        init();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Unlike onDestroy, this uses presenter without a null check, so the presenter must
        // already exist when the view is created.
        presenter.prepareRecycleView(recyclerView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter may never have been created, so it is released only when present.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host activity must be a BaseActionBarActivity, or this cast throws.
        if (setTitle) {
            ((BaseActionBarActivity) getActivity()).setToolbarTitle(getTitle());
        }
    }

    @Override
    public boolean supportCollapsingToolbar() {
        return false;
    }

    @Override
    public void onPause() {
        // The position is read before super.onPause, and the intercept is cleared so that a paused
        // fragment no longer receives back presses.
        position = presenter.getCurrentPosition();
        ((BaseActionBarActivity) getActivity()).clearOnBackPressIntercept(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pushes back the position saved in onPause or restored in onRestoreState, which is 0 when
        // neither ran.
        presenter.setListCurrentPosition(position);
        LandingActivityActions activity = (LandingActivityActions) getActivity();
        // Casting a null activity is allowed, so the null check after the cast still guards the
        // call; the host must implement both LandingActivityActions and BaseActionBarActivity.
        if (activity != null && !getActivity().isFinishing() && !(activity.getCurrentFragment() instanceof LandingFragment)) {
            ((BaseActionBarActivity) getActivity()).setOnBackPressIntercept(this);
        }
    }

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {
        super.onRestoreState(savedInstanceState);
        // Without saved state, fall back to the arguments given at creation
        if (savedInstanceState == null) {
            savedInstanceState = getArguments();
        }
        // Keys missing from the bundle read as defaults: for arguments from newInstance(true) with
        // no saved state, position comes out as 0.
        setTitle = savedInstanceState.getBoolean("SET_TITLE");
        position = savedInstanceState.getInt(POSITION);
        if (setTitle) {
            title = savedInstanceState.getString(TITLE);
            // Covers both newInstance(boolean) and a null title passed to newInstance(String).
            if (title == null) {
                title = getString(R.string.fragment_name_designers);
            }
        }
    }

    @Override
    protected void onSaveState(Bundle savedInstanceState) {
        // The title is saved even when it is null, which is the case whenever setTitle is false.
        savedInstanceState.putString(TITLE, title);
        savedInstanceState.putBoolean("SET_TITLE", setTitle);
        savedInstanceState.putInt(POSITION, position);
        super.onSaveState(savedInstanceState);
    }

    @Override
    public void scrollToTop() {
        // Scrolls only when the list has moved: with item 5 first visible it smooth-scrolls to 0,
        // and at position 0 it does nothing.
        if (new RecyclerViewPositionHelper(recyclerView).findFirstVisibleItemPosition() > 0) {
            recyclerView.smoothScrollToPosition(0);
        }
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Both tracking calls run on every change to visible, not only the first; the GTM
            // event is sent only when the host is a GTMProvider.
            AnalyticsUtils.getInstance().trackCeddlPage(this, "Designer A-Z");


            if (getActivity() instanceof GTMProvider) {

                // The ten arguments are positional; the page name, page type, category and
                // subcategory here must match the values returned by the getCeddl and category
                // getters below.
                GTMDataLayer.GTMPage gtmPage = ((GTMProvider) getActivity()).getGTMPage(
                        "designer a-z",
                        "",
                        "landing page",
                        "ecommerce",
                        "designer list",
                        "",
                        "",
                        "",
                        "android app"
                        , ""
                );


                GTMTrackingParameters gtmTrackingParameters = new GTMTrackingParameters.Builder()
                        .gtmPage(gtmPage).gtmUser(getGTMUser()).build();

                GTMAnalyticsHelper.getInstance().trackPage(gtmTrackingParameters);
            }
        }
    }

    /**
     * Returns null when the host is not a GTMProvider; setUserVisibleHint calls it only inside its
     * GTMProvider branch.
     */
    private GTMDataLayer.GTMUser getGTMUser() {
        if (getActivity() instanceof GTMProvider) {
            return ((GTMProvider) getActivity()).getGTMUser();

        } else return null;
    }


    @Override
    public Boolean hideToolbarShadowByDefault() {
        // The result is a Boolean with three states: false for a top-level fragment, and null when
        // the fragment is nested in a parent fragment, which leaves the choice to the caller.
        return getParentFragment() == null ? false : null;
    }

    @Override
    public boolean onBackPressIntercept() {
        // Always returns false after delegating to the presenter.
        presenter.onBackPressed();
        return false;
    }

    /**
     * These values repeat the literals passed to trackCeddlPage and getGTMPage in
     * setUserVisibleHint; change them together.
     */
    public String getCeddlPageName() {
        return "Designer A-Z";
    }

    public String getCeddlPageType() {
        return "landing page";
    }

    @Override
    public String getPrimaryCategory() {
        return "ecommerce";
    }

    @Override
    public String getSubCategory1() {
        return "designer list";
    }
}
