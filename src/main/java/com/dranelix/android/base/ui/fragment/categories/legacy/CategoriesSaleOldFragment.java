/*
 * A sale screen whose presenter fills the list. The steps must run in order: onCreate injects the
 * presenter factory before init(), onActivityCreated gives the bound RecyclerView to the
 * presenter, and onDestroy releases the presenter. onDataLoaded and onDataLoadError switch between
 * the list and the error view, and always show exactly one of them.
 */
package com.dranelix.android.base.ui.fragment.categories.legacy;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dranelix.android.base.NapApplication;
import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.fragment.base.BaseFragment;
import com.dranelix.android.base.ui.presenter.categories.legacy.CategoriesSaleOldPresenter;
import com.dranelix.android.base.utils.CountryUtils;
import com.dranelix.android.base.utils.ViewType;

import javax.inject.Inject;

/**
 * The Sale tab on the legacy API: a module per sale category with its first products. setTitle
 * says whether the screen puts its own title in the toolbar.
 */
public class CategoriesSaleOldFragment extends BaseFragment<CategoriesSaleOldFragment, CategoriesSaleOldPresenter, CategoriesSaleOldPresenter.Factory> {

    public static final String SALE_CATEGORIES_FRAGMENT = "SALE_CATEGORIES_FRAGMENT";
    private static final String SET_TITLE = "SET_TITLE";

    @BindView(R.id.fragment_cards_list_recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.view_error)
    View errorView;

    @Inject
    CategoriesSaleOldPresenter.Factory presenterFactory;

    /**
     * The flag goes into the arguments bundle, so it is still there when the fragment is
     * recreated.
     */
    public static CategoriesSaleOldFragment newInstance(boolean setTitle) {
        CategoriesSaleOldFragment fragment = new CategoriesSaleOldFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(SET_TITLE, setTitle);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // presenterFactory is null until this injection, so it must come before init() and before
        // anything calls getPresenterFactory.
        NapApplication.getComponent().inject(this);
        init();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // By this point the view exists, so recyclerView is bound. isSale() always returns true
        // here.
        presenter.prepareRecyclerView(recyclerView, isSale());
    }

    @Override
    public void onDestroy() {
        // The presenter is released before the base class's own teardown.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_categories_legacy;
    }

    @Override
    protected CategoriesSaleOldPresenter.Factory getPresenterFactory() {
        return presenterFactory;
    }

    @Override
    public String getTitle() {
        // A missing bundle or a missing key both count as true, so only newInstance(false) gives
        // null. For example, newInstance(true) in France gets the alternative sale name.
        if (getArguments() != null && !getArguments().getBoolean(SET_TITLE, true)) {
            return null;
        }
        return CountryUtils.getInstance().isCountryFrance() ?
                getString(R.string.fragment_name_sale_alternative) : getString(R.string.fragment_name_sale);
    }

    @Override
    public ViewType getViewType() {
        return ViewType.SALE;
    }

    @Override
    public boolean supportCollapsingToolbar() {
        return false;
    }

    @Nullable
    @Override
    public Boolean hideToolbarShadowByDefault() {
        // At top level the shadow shows; nested in another screen the parent decides.
        return getParentFragment() == null ? Boolean.FALSE : null;
    }

    public boolean isSale() {
        return true;
    }

    public void onDataLoaded() {
        errorView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    public void onDataLoadError() {
        recyclerView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }
}
