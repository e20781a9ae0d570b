/*
 * Shows the subcategories of one category as tabs over a swipeable pager, with an error panel that
 * takes the place of the tabs when loading fails. newInstance packs the category and an on-sale
 * flag into the arguments bundle. onRestoreState reads them back from saved state or, on first
 * creation, from those arguments, and onSaveState writes them under the same keys. Once the view
 * exists, the presenter from the injected factory gets the pager and tabs, and the public
 * onDataLoaded and onDataLoadError switch between tabs and error panel, toggling the toolbar's
 * elevation as they do.
 */
package com.dranelix.android.apps.ui.fragment.subcategories;

import android.os.Bundle;
import androidx.annotation.Nullable;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dranelix.android.apps.NapApplication;
import com.dranelix.android.apps.R;
import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity;
import com.dranelix.android.base.ui.fragment.base.BaseFragment;
import com.dranelix.android.apps.ui.presenter.subcategories.SubCategoriesNewPresenter;
import com.dranelix.android.apps.utils.FacebookUtils;
import com.dranelix.android.base.utils.ViewType;
import com.dranelix.android.base.utils.ViewUtils;
import com.obrario.sdk.product.model.Category;

import javax.inject.Inject;

public class SubCategoriesNewFragment extends BaseFragment<SubCategoriesNewFragment, SubCategoriesNewPresenter, SubCategoriesNewPresenter.Factory> {

    /**
     * Keys shared by the arguments bundle and the saved-state bundle, so onRestoreState can read
     * either one with the same code.
     */
    private static final String CATEGORY = "CATEGORY";
    private static final String ON_SALE = "ON_SALE";

    /**
     * Set by the NapApplication component in onCreate; getPresenterFactory hands it to the base
     * class.
     */
    @Inject
    SubCategoriesNewPresenter.Factory presenterFactory;

    @BindView(R.id.fragment_tabs_view_pager_tabs) TabLayout tabLayout;
    @BindView(R.id.fragment_tabs_view_pager_view_pager) ViewPager viewPager;
    @BindView(R.id.view_error) View errorView;
    @BindView(com.dranelix.R.id.view_error_text_top) TextView errorViewTextTop;
    @BindView(com.dranelix.R.id.view_error_text_bottom) TextView errorViewTextBottom;

    /**
     * Filled only by onRestoreState; getTitle and getCategory dereference it, so both need it
     * restored before they run.
     */
    private Category category;
    private boolean onSale;

/*
 * ******************************************************************************************
 * ******************************** Instance Routines
 * ******************************************************************************************
 * */

    public static SubCategoriesNewFragment newInstance(Category category, boolean onSale) {
        // Arguments are set before the fragment is returned, so onRestoreState can fall back to
        // them when there is no saved state.
        SubCategoriesNewFragment categoriesFragment = new SubCategoriesNewFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(CATEGORY, category);
        bundle.putBoolean(ON_SALE, onSale);
        categoriesFragment.setArguments(bundle);
        return categoriesFragment;
    }

    @Override
    protected SubCategoriesNewPresenter.Factory getPresenterFactory() {
        return presenterFactory;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tabs_view_pager;
    }

/*
 * ******************************************************************************************
 * ******************************** View Type
 * ******************************************************************************************
 * */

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
        // The category label serves both as the toolbar title and as the value passed to the
        // Facebook event in onActivityCreated.
        return category.getLabel();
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

        // The cast requires the host activity to be a BaseActionBarActivity; any other host fails
        // here with a ClassCastException.
        BaseActionBarActivity activity = ((BaseActionBarActivity) getActivity());
        activity.setToolbarTitle(getTitle());

        // Logs a viewed-list-content event through the Facebook helper, passing the category
        // label.
        FacebookUtils.getInstance().trackFacebookViewedListContentEvent(getTitle());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hands the bound pager and tab strip, plus the restored category and on-sale flag, to the
        // presenter to set up.
        presenter.prepareViewPager(viewPager, tabLayout, category, onSale);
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
        // elevated; this branch removes the elevation and hides the panel, and the next check
        // shows the tabs again. If no error was showing, only the tab check can act, so repeated
        // calls change nothing.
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
        // The guard sets the texts only when moving into the error state, so repeated failures do
        // not set them again.
        if (errorView.getVisibility() != View.VISIBLE) {
            errorViewTextTop.setText(getString(R.string.error_loading_data_top));
            errorViewTextBottom.setText(getString(R.string.error_loading_data_bottom));
            errorView.setVisibility(View.VISIBLE);
        }

        // Elevation is added only while the tabs are still showing, mirroring onDataLoaded, which
        // removes it only while the panel shows; a second error call changes nothing.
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
        // Same keys as newInstance, so a saved bundle and the arguments bundle look alike to
        // onRestoreState.
        outState.putSerializable(CATEGORY, category);
        outState.putBoolean(ON_SALE, onSale);
        super.onSaveState(outState);
    }

    @Override
    protected void onRestoreState(Bundle outState) {
        super.onRestoreState(outState);
        // A null bundle means there is no saved state, so values come from the arguments set by
        // newInstance; a missing ON_SALE key reads as false.
        outState = outState == null ? getArguments() : outState;
        category = (Category) outState.getSerializable(CATEGORY);
        onSale = outState.getBoolean(ON_SALE);
    }

    /**
     * Returns the category's URL keyword, not the Category object or its label.
     */
    public String getCategory() {
        return category.getUrlKeyword();
    }
}
