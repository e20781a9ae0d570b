/*
 * Shows the designer list through a presenter rather than a view model, and lets the presenter set
 * up the recycler view once the view exists. The list position is read from the presenter on
 * pause, written to the saved state and pushed back to the presenter on resume. The title and the
 * set-title flag come from the arguments on a fresh start and from the saved bundle after
 * recreation. While resumed, and unless the activity's current fragment is the landing fragment,
 * it intercepts back presses and forwards them to the presenter; it also supplies fixed analytics
 * page values and tracks a page view each time it becomes visible.
 */
package com.dranelix.android.apps.ui.fragment.designer.legacy;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.dranelix.android.apps.NapApplication;
import com.dranelix.android.apps.R;
import com.dranelix.android.apps.ui.activity.base.BaseActionBarActivity;
import com.dranelix.android.apps.ui.activity.base.BaseShoppingActivity;
import com.dranelix.android.apps.ui.activity.base.OnBackPressInterceptListener;
import com.dranelix.android.apps.ui.fragment.LandingFragment;
import com.dranelix.android.apps.ui.fragment.base.BaseFragment;
import com.dranelix.android.apps.ui.presenter.base.ScrollableRecyclerView;
import com.dranelix.android.apps.ui.presenter.designer.legacy.DesignerOldPresenter;
import com.dranelix.android.apps.ui.view.pinned.PinnedHeaderRecyclerView;
import com.dranelix.android.apps.utils.AnalyticsUtils;
import com.dranelix.android.base.utils.RecyclerViewPositionHelper;
import com.dranelix.android.apps.utils.ViewType;

import javax.inject.Inject;

public class DesignerOldFragment
        extends BaseFragment<DesignerOldFragment, DesignerOldPresenter, DesignerOldPresenter.Factory>
        implements ScrollableRecyclerView, OnBackPressInterceptListener {


    public static String DESIGNER_FRAGMENT_TAG = "designer_fragment_tag";
    /**
     * Bundle key for the title, used both in the arguments and in the saved state.
     */
    public static String TITLE = "title";

    /**
     * Only onSaveState writes this key, so arguments never hold it and reading it from them gives
     * 0.
     */
    private static String POSITION = "POSITION";

    @Inject
    DesignerOldPresenter.Factory presenterFactory;

    @BindView(R.id.fragment_designer_list_recycle_view)
    public PinnedHeaderRecyclerView recyclerView;

    /**
     * Whether a title is resolved and pushed to the toolbar, read from the SET_TITLE key.
     */
    private boolean setTitle;

    /**
     * List position taken from the presenter on pause and given back on resume; 0 when nothing was
     * saved.
     */
    private int position;

    /**
     * Stays null while setTitle is false, since onRestoreState fills it in only when the flag is
     * set.
     */
    private String title;

    /**
     * Always turns set-title on, so the given title is used, or the default designers name if that
     * title is null.
     */
    public static DesignerOldFragment newInstance(String title) {
        DesignerOldFragment designerFragment = new DesignerOldFragment();

        Bundle bundle = new Bundle();
        bundle.putBoolean("SET_TITLE", true);
        bundle.putString(TITLE, title);

        designerFragment.setArguments(bundle);

        return designerFragment;
    }

    /**
     * Stores no title, so passing true makes onRestoreState fall back to the default designers
     * name.
     */
    public static DesignerOldFragment newInstance(boolean setTitle) {
        DesignerOldFragment designerFragment = new DesignerOldFragment();

        Bundle bundle = new Bundle();
        bundle.putBoolean("SET_TITLE", setTitle);

        designerFragment.setArguments(bundle);

        return designerFragment;
    }

    @Override
    protected DesignerOldPresenter.Factory getPresenterFactory() {
        return presenterFactory;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_designer_list;
    }

    @Override
    public ViewType getViewType() {
        return ViewType.DESIGNERS;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public Boolean hideToolbarShadowByDefault() {
        return (getParentFragment() == null) ? false : null;
    }

    @Override
    public void onPause() {
        // Captured before super.onPause so that onSaveState and the next onResume see the latest
        // position.
        position = presenter.getCurrentPosition();

        ((BaseActionBarActivity) getActivity()).clearOnBackPressIntercept(this);

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.setListCurrentPosition(position);

        BaseShoppingActivity baseShoppingActivity = (BaseShoppingActivity) getActivity();

        // The null and isFinishing checks skip a detached or closing activity, and no intercept is
        // set while the landing fragment is current.
        if (baseShoppingActivity != null && !baseShoppingActivity.isFinishing() && !(baseShoppingActivity.getCurrentFragment() instanceof LandingFragment)) {
            ((BaseActionBarActivity) getActivity()).setOnBackPressIntercept(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NapApplication.getComponent().inject(this);
        // getPresenterFactory returns the injected field, so injection has to come before init.
        init();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        presenter.prepareRecycleView(recyclerView);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The toolbar title is pushed only when the set-title flag is on; otherwise the toolbar is
        // left untouched.
        if (setTitle) {
            BaseActionBarActivity baseActionBarActivity = ((BaseActionBarActivity) getActivity());

            baseActionBarActivity.setToolbarTitle(getTitle());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The null check covers a presenter that was never created.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    protected void onSaveState(final Bundle outState) {
        outState.putString(TITLE, title);
        outState.putBoolean("SET_TITLE", setTitle);
        outState.putInt(POSITION, position);
        super.onSaveState(outState);
    }

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {
        super.onRestoreState(savedInstanceState);

        // For example, a fragment from newInstance("Bags") starts with SET_TITLE true and TITLE
        // "Bags" but no POSITION, so position becomes 0; after recreation all three come from the
        // bundle that onSaveState filled.
        Bundle args = (savedInstanceState == null) ? getArguments() : savedInstanceState;

        setTitle = args.getBoolean("SET_TITLE");
        position = args.getInt(POSITION);

        if (setTitle) {
            String title = args.getString(TITLE);

            if (title != null) {
                this.title = title;
            } else {
                // Reached when set-title is on but no title was stored, as with newInstance(true).
                this.title = getString(R.string.fragment_name_designers);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // A page view is tracked every time the fragment becomes visible, so returning to it
        // counts again.
        if (isVisibleToUser) {
            AnalyticsUtils.getInstance().trackCeddlPage(this, "Designer A-Z");
        }
    }

    @Override
    public void scrollToTop() {
        RecyclerViewPositionHelper helper = new RecyclerViewPositionHelper(recyclerView);
        if (helper.findFirstVisibleItemPosition() > 0) {
            recyclerView.smoothScrollToPosition(0);
        }
    }

    @Override
    public boolean onBackPressIntercept() {
        // The presenter handles the press, and the method then always returns false.
        presenter.onBackPressed();

        return false;
    }

    @Override
    public String getPageName() {
        return "Designer A-Z";
    }

    @Override
    public String getPageType() {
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
