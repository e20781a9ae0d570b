/*
 * Search screen that gives its views and query events to a SearchPresenter and builds analytics
 * page data from the presenter's state. onCreate injects the presenter factory before init().
 * onViewCreated hands the bound views to the presenter. The query text and error-view visibility
 * are saved to a Bundle and read back on recreation. Query changes and submits come in through
 * public methods that pass them straight to the presenter.
 */
package com.dranelix.android.apps.ui.fragment.search;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranelix.android.apps.R;
import com.dranelix.android.apps.injection.DaggerNapApplicationComponent;
import com.dranelix.android.apps.ui.activity.SearchActivity;
import com.dranelix.android.apps.ui.fragment.base.BaseFragment;
import com.dranelix.android.apps.ui.presenter.search.SearchPresenter;
import com.dranelix.android.apps.ui.view.ErrorView;
import com.dranelix.android.apps.utils.AnalyticsUtils;
import com.dranelix.android.apps.utils.ViewType;
import com.dranelix.android.apps.utils.ceddl.objects.Attributes;

import javax.inject.Inject;

public class SearchFragment extends BaseFragment<SearchFragment, SearchPresenter, SearchPresenter.Factory> {

    public static final String SEARCH_FRAGMENT = "SEARCH_FRAGMENT";
    /**
     * Bundle keys shared by onSaveState and onRestoreState; both sides must use the same constant.
     */
    private static final String QUERY_TEXT = "QUERY_TEXT";
    private static final String ERROR_VIEW_VISIBLE = "ERROR_VIEW_VISIBLE";

    @Inject
    SearchPresenter.Factory presenterFactory;

    @BindView(R.id.search_auto_suggest_recycler_view)
    RecyclerView autoSuggestRecyclerView;

    @BindView(R.id.search_error_suggest_view)
    View errorSuggestView;

    @BindView(R.id.search_error_result_view)
    ErrorView errorResultView;

    /**
     * Hold only values restored from a Bundle: null and false when there was no saved state.
     */
    private String queryText;
    private boolean errorViewVisible;

    public static SearchFragment newInstance() {
        return new SearchFragment();
    }

    @Override
    protected SearchPresenter.Factory getPresenterFactory() {
        return presenterFactory;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search;
    }

    @Override
    public ViewType getViewType() {
        // Returns null, so callers of getViewType must handle null for this screen.
        return null;
    }

    @Override
    public String getTitle() {
        return getString(R.string.fragment_name_search);
    }

    @Override
    public Boolean hideToolbarShadowByDefault() {
        return false;
    }

    /**
     * Casts the host activity, so this fragment must sit in a SearchActivity or the click throws
     * ClassCastException.
     */
    @OnClick(R.id.search_wrapper)
    public void onSearchWrapper() {
        ((SearchActivity) getActivity()).cancelSearch();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.setupViews(autoSuggestRecyclerView, errorSuggestView, errorResultView);
        // errorViewVisible is the value restored by onRestoreState, so a recreated screen shows
        // the error result view again if it was showing; on first creation it is false.
        presenter.setupErrorResultViews(errorViewVisible);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before init() and the analytics call, since getPresenterFactory()
        // returns the injected field, which stays null until this line.
        DaggerNapApplicationComponent.builder().build().inject(this);
        init();
        AnalyticsUtils.getInstance().trackCeddlPage(this, "search - app search page");
    }

    @Override
    protected void onSaveState(Bundle outState) {
        // Saves the presenter's live query, not the queryText field, which only holds a restored
        // value.
        outState.putString(QUERY_TEXT, presenter.getQueryText());
        // Visibility is read from the view itself, so errorResultView must still be bound when
        // state is saved.
        outState.putBoolean(ERROR_VIEW_VISIBLE, errorResultView.getVisibility() == View.VISIBLE);
        super.onSaveState(outState);
    }

    @Override
    protected void onRestoreState(Bundle outState) {
        super.onRestoreState(outState);
        // getString gives null and getBoolean gives false when the key is absent.
        queryText = outState.getString(QUERY_TEXT);
        errorViewVisible = outState.getBoolean(ERROR_VIEW_VISIBLE);
    }

    /**
     * Returns the restored query, not the current one; null until a saved query has been restored.
     */
    public String getQueryText() {
        return queryText;
    }

    public String getCorrectQuery() {
        return presenter.getCorrectQuery();
    }

    public void onQueryTextChange(String newText) {
        presenter.onQueryTextChange(newText);
    }

    public void onQueryTextSubmit(String query) {
        presenter.onQueryTextSubmit(query);
    }

    @Override
    public String getPageName() {
        String query = presenter.getQueryText();
        // For example, query "shoes" gives "search - shoes", while a null or empty query gives
        // "search - app search page".
        return query != null && query.length() > 0 ? "search - " + query : "search - app search page";
    }

    @Override
    public String getPrimaryCategory() {
        return "search";
    }

    @Override
    public String getSubCategory1() {
        return "search";
    }

    @Override
    public Attributes getExtraPageAttributes() {
        Attributes attributes = new Attributes();
        // entered gets the presenter's corrected query and used gets the raw query text.
        attributes.entered = presenter.getCorrectQuery();
        attributes.used = presenter.getQueryText();
        attributes.searchType = "autosuggest";
        // resultsNum stays unset until the presenter has an auto-suggest adapter.
        if (presenter.getSearchAutoSuggestAdapter() != null) {
            attributes.resultsNum = String.valueOf(presenter.getSearchAutoSuggestAdapter().getItemCount());
        }
        return attributes;
    }
}
