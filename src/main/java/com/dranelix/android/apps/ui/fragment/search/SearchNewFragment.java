/*
 * Search screen that passes typed and submitted query text to its presenter, keeps the latest text
 * itself, and supplies page names and attributes for analytics. onCreate injects dependencies
 * through the application component and then calls init(). onViewCreated hands the three bound
 * views to the presenter and sets up the error result view with the flag false. queryText is
 * written only by onQueryTextChange and onQueryTextSubmit, and is read by getQueryText,
 * getPageName and getExtraPageAttributes. Tapping the search wrapper asks the hosting
 * SearchActivity to cancel the search.
 */
package com.dranelix.android.apps.ui.fragment.search;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranelix.android.apps.NapApplication;
import com.dranelix.android.apps.R;
import com.dranelix.android.apps.ui.activity.SearchActivity;
import com.dranelix.android.apps.ui.fragment.base.BaseFragment;
import com.dranelix.android.apps.ui.presenter.search.SearchNewPresenter;
import com.dranelix.android.apps.ui.view.ErrorView;
import com.dranelix.android.apps.utils.AnalyticsUtils;
import com.dranelix.android.apps.utils.AnalyticsUtilsNew;
import com.dranelix.android.apps.utils.StringUtils;
import com.dranelix.android.apps.utils.ViewType;
import com.dranelix.android.apps.utils.ceddl.objects.Attributes;

import javax.inject.Inject;

public class SearchNewFragment extends BaseFragment<SearchNewFragment, SearchNewPresenter, SearchNewPresenter.Factory> {

    /**
     * Null until the first change or submit.
     */
    private String queryText;

    @BindView(R.id.search_auto_suggest_recycler_view)
    RecyclerView autoSuggestRecyclerView;
    @BindView(R.id.search_error_suggest_view)
    View errorSuggestView;
    @BindView(R.id.search_error_result_view)
    ErrorView errorResultView;

    @Inject
    SearchNewPresenter.Factory presenterFactory;

    @Override
    protected SearchNewPresenter.Factory getPresenterFactory() {
        return presenterFactory;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search;
    }

    public static SearchNewFragment newInstance() {
        return new SearchNewFragment();
    }

    @Override
    public ViewType getViewType() {
        return null;
    }

    /**
     * Throws ClassCastException if the host is not a SearchActivity, and fails on null if the
     * fragment is detached.
     */
    @OnClick(R.id.search_wrapper)
    public void onSearchWrapper() {
        ((SearchActivity) getActivity()).cancelSearch();
    }

    @Override
    public String getTitle() {
        return getString(R.string.fragment_name_search);
    }

    @Override
    public Boolean hideToolbarShadowByDefault() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection comes first so presenterFactory, which getPresenterFactory returns, is set
        // before init() runs.
        NapApplication.getComponent().inject(this);
        init();

        // Tracked with the fixed name before any query exists, so it always reports the default
        // search page.
        AnalyticsUtils.getInstance().trackCeddlPage(this, "search - app search page");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        presenter.setupViews(autoSuggestRecyclerView, errorSuggestView, errorResultView);
        presenter.setupErrorResultViews(false);
    }

    @Override
    public void onResume() {
        super.onResume();

        AnalyticsUtilsNew.trackScreen(getActivity(), this);
    }

    /**
     * Get the search query text
     */
    public String getQueryText() {
        return queryText;
    }

    /**
     * Get the correct query to search for.
     */
    public String getCorrectQuery() {
        return presenter.getCorrectQuery();
    }

    /**
     * Called when the search query changes.
     *
     * @param newText The new search query.
     */
    public void onQueryTextChange(String newText) {
        // Stored before forwarding so the analytics getters read the same text the presenter
        // received.
        queryText = newText;
        presenter.onQueryTextChange(newText);
    }

    /**
     * Searches the application.
     *
     * @param query The query to search the application for.
     */
    public void onQueryTextSubmit(String query) {
        queryText = query;
        presenter.onQueryTextSubmit(query);
    }

    @Override
    public String getPageName() {
        // For queryText "shoes" this gives "search - shoes"; null or "" gives "search - app search
        // page".
        return StringUtils.isNotNullOrEmpty(queryText) ? "search - " + queryText : "search - app search page";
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
        // entered is the presenter's corrected query, while used is the raw text last typed or
        // submitted.
        attributes.entered = presenter.getCorrectQuery();
        attributes.used = queryText;
        attributes.searchType = "autosuggest";
        // resultsNum stays unset when the presenter has no suggestion adapter; with 7 suggestions
        // it becomes "7".
        if (presenter.getSearchSuggestionAdapter() != null) {
            attributes.resultsNum = String.valueOf(presenter.getSearchSuggestionAdapter().getItemCount());
        }
        return attributes;
    }
}
