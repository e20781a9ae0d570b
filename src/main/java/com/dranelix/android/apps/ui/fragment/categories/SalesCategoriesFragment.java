/*
 * A sale-flavoured categories screen built on the older categories base fragment. It supplies its
 * own layout, view type, a title that depends on the current country, and fixed page metadata
 * strings. It sends analytics events when it is first created and each time it becomes visible to
 * the user. onCreate injects dependencies and then calls init().
 */
package com.dranelix.android.apps.ui.fragment.categories;

import android.os.Bundle;

import com.dranelix.android.apps.NapApplication;
import com.dranelix.android.apps.R;
import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity;
import com.dranelix.android.apps.ui.fragment.base.legacy.BaseCategoriesOldFragment;
import com.dranelix.android.base.utils.AnalyticsUtils;
import com.dranelix.android.base.utils.CountryUtils;
import com.dranelix.android.base.utils.ViewType;

public class SalesCategoriesFragment extends BaseCategoriesOldFragment {

    public static final String SALE_CATEGORIES_FRAGMENT = "SALE_CATEGORIES_FRAGMENT";

    public static SalesCategoriesFragment newInstance(boolean setTitle) {
        SalesCategoriesFragment salesFragment = new SalesCategoriesFragment();
        Bundle bundle = new Bundle();
        // Stored in the arguments under the same "SET_TITLE" key as the non-sale categories
        // fragment, so it survives recreation.
        bundle.putBoolean("SET_TITLE", setTitle);
        salesFragment.setArguments(bundle);
        return salesFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NapApplication.getComponent().inject(this);
        init();
    }

    @Override
    public Boolean hideToolbarShadowByDefault() {
        // Unlike CategoriesNewFragment, the top-level case returns false. When nested in a parent
        // fragment it returns null.
        if (getParentFragment() == null)
            return false;
        else
            return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sale_list;
    }

    @Override
    public ViewType getViewType() {
        return ViewType.SALE;
    }

    @Override
    public String getTitle() {
        // The alternative sale title is used only when the country check reports France. Every
        // other country gets the standard sale title.
        return CountryUtils.Companion.getInstance().isCountryFrance()?
                getString(R.string.fragment_name_sale_alternative) : getString(R.string.fragment_name_sale);
    }

    @Override
    public boolean isSale(){
        return true;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs only on a fresh creation, so a restored fragment does not log "Sale page - loaded"
        // a second time.
        if (savedInstanceState == null) {
            AnalyticsUtils.getInstance().trackEvent(((BaseActionBarActivity) getActivity()).getCurrentFragment(), "Sale page - loaded");
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Fires on every change to visible, not just the first one. Paging away and back in a
        // pager logs "Sale Homepage" again.
        if (isVisibleToUser) {
            AnalyticsUtils.getInstance().trackCeddlPage(this, "Sale Homepage");
        }
    }

    /**
     * These getters return fixed strings. The page name matches the name passed to trackCeddlPage
     * above.
     */
    @Override
    public String getPageName() {
        return "Sale Homepage";
    }

    @Override
    public String getPageType() {
        return "landing page";
    }

    @Override
    public String getPrimaryCategory() {
        return "landing page";
    }

    @Override
    public String getSubCategory1() {
        return "sale homepage";
    }
}
