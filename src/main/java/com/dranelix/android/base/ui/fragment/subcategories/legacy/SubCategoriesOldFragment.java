/*
 * Shows a tab strip over a ViewPager for one category, identified by an id, a name and an on-sale
 * flag. These three values arrive as fragment arguments and are kept across saved state under the
 * same keys. onCreate injects the presenter factory and tracker, then calls init().
 * onActivityCreated sets the toolbar title to the category name, reports that name to the tracker,
 * and hands the pager, tabs and the three values to the presenter. onDataLoaded and
 * onDataLoadError are public callbacks that swap between the tabs and an error view, changing
 * toolbar elevation as they do.
 */
package com.dranelix.android.base.ui.fragment.subcategories.legacy;

import javax.inject.Inject;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.dranelix.analytics.TrackerFacade;
import com.dranelix.android.base.NapApplication;
import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity;
import com.dranelix.android.base.ui.fragment.base.BaseFragment;
import com.dranelix.android.base.ui.presenter.subcategories.legacy.SubCategoriesOldPresenter;
import com.dranelix.android.base.utils.ViewType;
import com.dranelix.android.base.utils.ViewUtils;
import com.dranelix.android.base.utils.extensions.FragmentExtensions;

public class SubCategoriesOldFragment extends BaseFragment<SubCategoriesOldFragment, SubCategoriesOldPresenter, SubCategoriesOldPresenter.Factory>
{

    /**
     * These keys are shared by the arguments bundle and the saved-state bundle, so onRestoreState
     * can read either one the same way.
     */
    private static final String CATEGORY_ID = "CATEGORY_ID";
    private static final String CATEGORY_NAME = "CATEGORY_NAME";
    private static final String ON_SALE = "ON_SALE";

    @BindView(R.id.fragment_tabs_view_pager_tabs)
    TabLayout tabLayout;

    @BindView(R.id.fragment_tabs_view_pager_view_pager)
    ViewPager viewPager;

    @BindView(R.id.view_error)
    View errorView;

    @BindView(R.id.view_error_text_top)
    TextView errorViewTextTop;

    @BindView(R.id.view_error_text_bottom)
    TextView errorViewTextBottom;

    @Inject
    SubCategoriesOldPresenter.Factory presenterFactory;

    @Inject
    TrackerFacade appTracker;

    private int categoryId;
    private String categoryName;
    private boolean onSale;

    /**
     * onRestoreState falls back to these arguments when it gets no saved state, so this is where
     * the category values first enter the fragment.
     */
    public static SubCategoriesOldFragment newInstance(final int categoryId, final String categoryName, final boolean onSale)
    {
        SubCategoriesOldFragment subCategoriesOldFragment = new SubCategoriesOldFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(CATEGORY_ID, categoryId);
        bundle.putString(CATEGORY_NAME, categoryName);
        bundle.putBoolean(ON_SALE, onSale);
        subCategoriesOldFragment.setArguments(bundle);
        return subCategoriesOldFragment;
    }
    @Override
    protected int getLayoutId()
    {
        return R.layout.fragment_tabs_view_pager;
    }

    @Override
    protected SubCategoriesOldPresenter.Factory getPresenterFactory()
    {
        return presenterFactory;
    }

    /**
     * The toolbar title and the tracked content name both come from here, so both are whatever
     * category name was restored into the field.
     */
    @Override
    public String getTitle()
    {
        return categoryName;
    }

    @Override
    public ViewType getViewType()
    {
        return ViewType.SUBCATEGORIES;
    }

    @Nullable
    @Override
    public Boolean hideToolbarShadowByDefault()
    {
        return true;
    }

    @Override
    public boolean supportCollapsingToolbar()
    {
        return false;
    }

    /**
     * The host activity must be a BaseActionBarActivity, because it is cast to call
     * setToolbarTitle. categoryId, categoryName and onSale must already hold their restored values
     * when the presenter receives them.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        ((BaseActionBarActivity) getActivity()).setToolbarTitle(getTitle());
        appTracker.trackViewContent(getTitle());

        presenter.prepareViewPager(viewPager, tabLayout, categoryId, categoryName, onSale);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Injection runs before init(), so presenterFactory and appTracker are set before anything
        // later reads them.
        NapApplication.getComponent().inject(this);

        init();
    }

    /**
     * Each step checks the current visibility first, so a repeated error callback neither rewrites
     * the texts nor adds toolbar elevation a second time. Elevation is added only when the tabs go
     * from shown to gone.
     */
    public void onDataLoadError()
    {
        if (errorView.getVisibility() != View.VISIBLE)
        {
            errorViewTextTop.setText(getString(R.string.error_loading_data_top));
            errorViewTextBottom.setText(getString(R.string.error_loading_data_bottom));

            errorView.setVisibility(View.VISIBLE);
        }

        if (tabLayout.getVisibility() != View.GONE)
        {
            ViewUtils.addElevationOnView(((BaseActionBarActivity)getActivity()).getToolbarView());
            tabLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing unless FragmentExtensions.isActive reports this fragment as active. Elevation
     * is removed only when the error view was visible, which undoes what onDataLoadError added;
     * the tabs are then shown if they are hidden.
     */
    public void onDataLoaded()
    {
        if (FragmentExtensions.isActive(this))
        {
            if (errorView.getVisibility() == View.VISIBLE)
            {
                ViewUtils.removeElevationOnView(((BaseActionBarActivity)getActivity()).getToolbarView());

                errorView.setVisibility(View.GONE);
            }

            if (tabLayout.getVisibility() != View.VISIBLE)
            {
                tabLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // The presenter is told to tear down and is then dropped, so no later code path may use
        // presenter after onDestroy.
        presenter.onDestroy();
        presenter = null;
    }

    @Override
    protected void onRestoreState(Bundle savedInstanceState)
    {
        super.onRestoreState(savedInstanceState);
        // With no saved state, the values come from the newInstance arguments. For example,
        // newInstance(12, "Shoes", true) yields categoryId 12, categoryName "Shoes" and onSale
        // true.
        if (savedInstanceState == null)
        {
            savedInstanceState = getArguments();
        }
        categoryId = savedInstanceState.getInt(CATEGORY_ID);
        categoryName = savedInstanceState.getString(CATEGORY_NAME);
        onSale = savedInstanceState.getBoolean(ON_SALE);
    }

    @Override
    protected void onSaveState(Bundle outState)
    {
        // Writes the same three keys that onRestoreState reads, so a recreated fragment keeps its
        // category.
        outState.putInt(CATEGORY_ID, categoryId);
        outState.putString(CATEGORY_NAME, categoryName);
        outState.putBoolean(ON_SALE, onSale);
        super.onSaveState(outState);
    }
}
