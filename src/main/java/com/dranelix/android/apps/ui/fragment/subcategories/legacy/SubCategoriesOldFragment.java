/*
 * Shows the subcategories of one category, given by numeric id and name, as tabs over a swipeable
 * pager, with an error panel that takes the place of the tabs when loading fails. newInstance
 * stores id, name and an on-sale flag in the arguments bundle. onRestoreState reads them from
 * saved state or, on first creation, from those arguments, and onSaveState writes them under the
 * same keys. When the activity is created, the toolbar title is set and the presenter from the
 * injected factory gets the pager and tabs. The public onDataLoaded and onDataLoadError switch
 * between tabs and error panel and toggle the toolbar's elevation.
 */
package com.dranelix.android.apps.ui.fragment.subcategories.legacy;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dranelix.android.apps.NapApplication;
import com.dranelix.android.apps.R;
import com.dranelix.android.apps.ui.activity.base.BaseActionBarActivity;
import com.dranelix.android.apps.ui.fragment.base.BaseFragment;
import com.dranelix.android.apps.ui.presenter.subcategories.legacy.SubCategoriesOldPresenter;
import com.dranelix.android.apps.utils.ViewType;
import com.dranelix.android.apps.utils.ViewUtils;

import javax.inject.Inject;

public class SubCategoriesOldFragment extends BaseFragment<SubCategoriesOldFragment, SubCategoriesOldPresenter, SubCategoriesOldPresenter.Factory> {

    /**
     * Keys shared by the arguments bundle and the saved-state bundle, so onRestoreState reads
     * either one the same way.
     */
    private static final String CATEGORY_ID = "CATEGORY_ID";
    private static final String CATEGORY_NAME = "CATEGORY_NAME";
    private static final String ON_SALE = "ON_SALE";

    /**
     * Set by the NapApplication component in onCreate; getPresenterFactory hands it to the base
     * class.
     */
    @Inject
    SubCategoriesOldPresenter.Factory presenterFactory;

    @BindView(R.id.fragment_tabs_view_pager_tabs) TabLayout tabLayout;
    @BindView(R.id.fragment_tabs_view_pager_view_pager) ViewPager viewPager;
    @BindView(R.id.view_error) View errorView;
    @BindView(com.dranelix.R.id.view_error_text_top) TextView errorViewTextTop;
    @BindView(com.dranelix.R.id.view_error_text_bottom) TextView errorViewTextBottom;

    /**
     * Restored only by onRestoreState; a missing key leaves the id at 0 and the name null.
     */
    private int categoryId;
    private String categoryName;
    private boolean onSale;

/*
 * ******************************************************************************************
 * ******************************** Instance Routines
 * ******************************************************************************************
 * */

    public static SubCategoriesOldFragment newInstance(int categoryId, String categoryName, boolean onSale) {
        // Arguments are set before returning, so onRestoreState can fall back to them when there
        // is no saved state.
        SubCategoriesOldFragment categoriesFragment = new SubCategoriesOldFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(CATEGORY_ID, categoryId);
        bundle.putString(CATEGORY_NAME, categoryName);
        bundle.putBoolean(ON_SALE, onSale);
        categoriesFragment.setArguments(bundle);
        return categoriesFragment;
    }

    @Override
    protected SubCategoriesOldPresenter.Factory getPresenterFactory() {
        return presenterFactory;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tabs_view_pager;
    }

    @Override
    public ViewType getViewType() {
        return ViewType.SUBCATEGORIES;
    }

/*
 * ******************************************************************************************
 * ******************************** Title
 * ******************************************************************************************
 * */

    @Override
    public String getTitle() {
        // The title is the stored name, which is null if no name reached the arguments.
        return categoryName;
    }

/*
 * ******************************************************************************************
 * ******************************** Elevation
 * ******************************************************************************************
 * */

    @Override
    public Boolean hideToolbarShadowByDefault() {
        // The toolbar starts flat; onDataLoadError adds elevation when it hides the tabs, and
        // onDataLoaded removes it again.
        return true;
    }

/*
 * ******************************************************************************************
 * ******************************** Lifecycle Routines
 * ******************************************************************************************
 * */

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The cast requires the host to be a BaseActionBarActivity; any other host fails here with
        // a ClassCastException.
        BaseActionBarActivity activity = ((BaseActionBarActivity) getActivity());
        activity.setToolbarTitle(getTitle());

        // Pager setup runs after the toolbar title is set, passing the bound views with the
        // restored id, name and on-sale flag.
        presenter.prepareViewPager(viewPager, tabLayout, categoryId, categoryName, onSale);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes before init() so presenterFactory is already set if init() asks for the
        // factory.
        NapApplication.getComponent().inject(this);
        init();
    }

/*
 * ******************************************************************************************
 * ******************************** View Routines
 * ******************************************************************************************
 * */

    public void onDataLoaded() {
        // Example: after a failure the panel is visible, the tabs are GONE and the toolbar is
        // elevated; this branch drops the elevation and hides the panel, and the next check shows
        // the tabs. Without a prior error, repeated calls change nothing.
        if (errorView.getVisibility() == View.VISIBLE) {
            View toolbarView = ((BaseActionBarActivity) getActivity()).getToolbarView();
            ViewUtils.removeElevationOnView(toolbarView);
            errorView.setVisibility(View.GONE);
        }

        if (tabLayout.getVisibility() != View.VISIBLE) {
            tabLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the Error View, hides the tabs and adds the elevation to the toolbar.
     */
    public void onDataLoadError() {
        // The guard sets the texts only when moving into the error state, so repeated failures
        // leave them alone.
        if (errorView.getVisibility() != View.VISIBLE) {
            errorViewTextTop.setText(getString(R.string.error_loading_data_top));
            errorViewTextBottom.setText(getString(R.string.error_loading_data_bottom));
            errorView.setVisibility(View.VISIBLE);
        }

        // Elevation is added only while the tabs still show, the reverse of onDataLoaded's check
        // on the panel; a second error call changes nothing.
        if (tabLayout.getVisibility() != View.GONE) {
            View toolbarView = ((BaseActionBarActivity) getActivity()).getToolbarView();
            ViewUtils.addElevationOnView(toolbarView);
            tabLayout.setVisibility(View.GONE);
        }
    }

/*
 * ******************************************************************************************
 * ******************************** Save/Restore State Routines
 * ******************************************************************************************
 * */

    @Override
    protected void onSaveState(Bundle outState) {
        // Same keys as newInstance, so saved state and arguments look alike to onRestoreState.
        outState.putInt(CATEGORY_ID, categoryId);
        outState.putString(CATEGORY_NAME, categoryName);
        outState.putBoolean(ON_SALE, onSale);
        super.onSaveState(outState);
    }

    @Override
    protected void onRestoreState(Bundle outState) {
        super.onRestoreState(outState);
        // A null bundle means there is no saved state, so values come from the arguments; missing
        // keys read as 0, null and false.
        outState = outState == null ? getArguments() : outState;
        categoryId = outState.getInt(CATEGORY_ID);
        categoryName = outState.getString(CATEGORY_NAME);
        onSale = outState.getBoolean(ON_SALE);
    }
}
