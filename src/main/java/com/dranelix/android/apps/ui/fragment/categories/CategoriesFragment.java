/*
 * Shop categories screen built on BaseCategoriesFragment: it supplies the layout, view type, title
 * and a non-sale flag to the base class, and gets its dependencies from the application component
 * in onCreate before init() runs. When the view is destroyed it tells the presenter to tear down.
 * The shop-page-loaded analytics event is sent on a fresh creation only, not when the fragment is
 * restored.
 */
package com.dranelix.android.apps.ui.fragment.categories;

import android.os.Bundle;

import com.dranelix.android.apps.NapApplication;
import com.dranelix.android.apps.R;
import com.dranelix.android.apps.ui.activity.base.BaseActionBarActivity;
import com.dranelix.android.apps.ui.fragment.base.BaseCategoriesFragment;
import com.dranelix.android.apps.utils.AnalyticsUtils;
import com.dranelix.android.apps.utils.ViewType;

public class CategoriesFragment extends BaseCategoriesFragment {

    public static final String CATEGORIES_FRAGMENT = "CATEGORIES_FRAGMENT";

    /**
     * Stores the title flag under the "SET_TITLE" key in the arguments bundle; nothing in this
     * class reads it back.
     */
    public static CategoriesFragment newInstance(boolean setTitle) {
        CategoriesFragment categoriesFragment = new CategoriesFragment();
        Bundle args = new Bundle();
        args.putBoolean("SET_TITLE", setTitle);
        categoriesFragment.setArguments(args);

        return categoriesFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // NapApplication Component that Injects this Fragment
        NapApplication.getComponent().inject(this);
        // Injection comes first so that the fields injected into this fragment are already set
        // when init() runs.
        init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check keeps teardown from throwing when no presenter was created.
        if(presenter != null)
            presenter.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_categories_list;
    }

    @Override
    public ViewType getViewType() {
        return ViewType.CATEGORIES;
    }

    @Override
    public String getTitle() {
        return getString(R.string.fragment_name_categories);
    }

    @Override
    public boolean isSale() {
        return false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // savedInstanceState is null only on a first creation, so a rotation or restore does not
        // log the event again; the cast requires the host to be a BaseActionBarActivity.
        if (savedInstanceState == null) {
            AnalyticsUtils.getInstance().trackEvent(((BaseActionBarActivity) getActivity()).getCurrentFragment(), "Shop page - loaded");
        }
    }
}
