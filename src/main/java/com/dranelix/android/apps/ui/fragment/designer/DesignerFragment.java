/*
 * Designer A-Z list screen: the presenter, created from the injected factory, prepares the
 * pinned-header list once the view exists and reports and sets its scroll position. The title
 * flag, title and position come from the arguments bundle written by newInstance or from the state
 * written by onSaveState; onRestoreState reads whichever is present. onPause captures the list
 * position and onResume hands it back, so returning to the screen keeps the scroll place. The
 * page-name, type and category getters feed analytics.
 */
package com.dranelix.android.apps.ui.fragment.designer;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.dranelix.android.apps.NapApplication;
import com.dranelix.android.apps.R;
import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity;
import com.dranelix.android.base.ui.fragment.base.BaseFragment;
import com.dranelix.android.apps.ui.presenter.base.ScrollableRecyclerView;
import com.dranelix.android.apps.ui.presenter.designer.DesignerPresenter;
import com.dranelix.android.base.ui.view.pinned.PinnedHeaderRecyclerView;
import com.dranelix.android.base.utils.AnalyticsUtils;
import com.dranelix.android.base.utils.RecyclerViewPositionHelper;
import com.dranelix.android.base.utils.ViewType;

import javax.inject.Inject;

public class DesignerFragment extends BaseFragment<DesignerFragment, DesignerPresenter, DesignerPresenter.Factory> implements ScrollableRecyclerView {
    @Inject
    DesignerPresenter.Factory presenterFactory;

    @BindView(R.id.fragment_designer_list_recycle_view)
    public PinnedHeaderRecyclerView recyclerView;

    public static String DESIGNER_FRAGMENT_TAG = "designer_fragment_tag";

    /**
     * Also used as the bundle key for the title string.
     */
    public static String TITLE = "title";

    private static String POSITION = "POSITION";

    private boolean setTitle;
    private String title;
    private int position;

    /**
     * Always sets the title flag to true, so onRestoreState uses the given title, or the default
     * designers string if the title is null.
     */
    public static DesignerFragment newInstance(String title) {
        DesignerFragment restFragment = new DesignerFragment();
        Bundle args = new Bundle();
        args.putBoolean("SET_TITLE", true);
        args.putString(TITLE, title);
        restFragment.setArguments(args);

        return restFragment;
    }

    /**
     * No title string is stored: with setTitle true onRestoreState falls back to the designers
     * string, and with false the title stays null.
     */
    public static DesignerFragment newInstance(boolean setTitle) {
        DesignerFragment restFragment = new DesignerFragment();
        Bundle args = new Bundle();
        args.putBoolean("SET_TITLE", setTitle);
        restFragment.setArguments(args);

        return restFragment;
    }

    @Override
    protected DesignerPresenter.Factory getPresenterFactory() {
        return presenterFactory;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_designer_list;
    }

    @Override
    public ViewType getViewType() {
        return null;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public Boolean hideToolbarShadowByDefault() {

        // The nullable Boolean allows three outcomes; this returns false only for a top-level
        // fragment and null when it is nested in a parent fragment.
        if(getParentFragment() == null) {
            return false;
        }

        return null;
    }

    @Override
    public void onPause() {
        // The position is read before the base pause runs and kept in the field for onResume and
        // onSaveState.
        position = presenter.getCurrentPosition();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restored after super.onResume; on a first start the position is 0, because newInstance
        // never stores POSITION and Bundle.getInt defaults to 0.
        presenter.setListCurrentPosition(position);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // NapApplication Component that Injects this Fragment
        NapApplication.getComponent().inject(this);
        // Injection must precede init() so that presenterFactory is set when getPresenterFactory()
        // is asked for it.
        init();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Needs recyclerView to be bound, so it comes after super.onViewCreated.
        presenter.prepareRecycleView(recyclerView);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Pushes the title only when the flag is set; the cast requires a BaseActionBarActivity
        // host.
        if(setTitle) {
            BaseActionBarActivity activity = (BaseActionBarActivity) getActivity();
            activity.setToolbarTitle(getTitle());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tears the presenter down with the fragment itself, not with its view; the null check
        // covers a presenter that was never created.
        if(presenter != null)
            presenter.onDestroy();
    }

    @Override
    protected void onSaveState(Bundle outState) {
        outState.putBoolean("SET_TITLE", setTitle);
        outState.putString(TITLE, title);
        outState.putInt(POSITION, position);
        super.onSaveState(outState);
    }

    @Override
    protected void onRestoreState(Bundle outState) {
        super.onRestoreState(outState);
        Bundle args;

        // A null bundle means there is no saved state, so the arguments from newInstance are read
        // instead; a later restore reads the values that onSaveState wrote.
        if (outState == null) {
            args = this.getArguments();
        } else {
            args = outState;
        }

        setTitle = args.getBoolean("SET_TITLE");
        position = args.getInt(POSITION);

        // The title is set only when the flag is on; for example, newInstance(false) leaves title
        // null and getTitle returns null.
        if (setTitle) {
            String titleRetrieved = args.getString(TITLE);
            if (titleRetrieved != null) {
                title = titleRetrieved;
            } else {
                title = getString(R.string.fragment_name_designers);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Page tracking fires each time the fragment becomes visible to the user, not only once.
        if (isVisibleToUser) {
            AnalyticsUtils.getInstance().trackCeddlPage(this, "Designer A-Z");
        }
    }

    @Override
    public void scrollToTop() {
        RecyclerViewPositionHelper recyclerViewHelper = new RecyclerViewPositionHelper(recyclerView);
        // Skips the scroll when the first visible item is already 0; any later first item, even 1,
        // starts a smooth scroll to the top.
        if (recyclerViewHelper.findFirstVisibleItemPosition() > 0) {
            recyclerView.smoothScrollToPosition(0);
        }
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
