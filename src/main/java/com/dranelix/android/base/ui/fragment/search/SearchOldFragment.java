/*
 * Older search screen that passes query text to its presenter and reads the query back from the
 * presenter for analytics. It also saves and restores the query text and whether the error result
 * view was showing. onSaveState writes both values into the bundle, and onRestoreState reads them
 * into queryText and errorViewVisible. onViewCreated hands the bound views to the presenter and
 * passes the restored visibility to setupErrorResultViews, so that flag is false unless
 * onRestoreState ran first. onCreate injects dependencies before init(), and tapping the search
 * wrapper cancels the search in the hosting SearchActivity.
 */
package com.dranelix.android.base.ui.fragment.search;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranelix.android.base.NapApplication;
import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.activity.SearchActivity;
import com.dranelix.android.base.ui.fragment.base.BaseFragment;
import com.dranelix.android.base.ui.presenter.search.legacy.SearchOldPresenter;
import com.dranelix.android.ui.view.ErrorView;
import com.dranelix.android.base.utils.AnalyticsUtils;
import com.dranelix.android.base.utils.ViewType;
import com.dranelix.objects.Attributes;

import javax.inject.Inject;

public class SearchOldFragment extends BaseFragment<SearchOldFragment, SearchOldPresenter, SearchOldPresenter.Factory> {

    public static final String SEARCH_FRAGMENT = "SEARCH_FRAGMENT";

    /**
     * Bundle keys shared by onSaveState and onRestoreState.
     */
    private static final String QUERY_TEXT = "QUERY_TEXT";
    private static final String ERROR_VIEW_VISIBLE = "ERROR_VIEW_VISIBLE";

    /**
     * Set only by onRestoreState, so getQueryText returns the restored text, not text typed since.
     */
    private String queryText;
    /**
     * Read once in onViewCreated; it stays false when nothing was restored.
     */
    private boolean errorViewVisible;

    @BindView(R.id.search_auto_suggest_recycler_view)
    RecyclerView autoSuggestRecyclerView;
    @BindView(R.id.search_error_suggest_view)
    View errorSuggestView;
    @BindView(R.id.search_error_result_view)
    ErrorView errorResultView;

    @Inject
    SearchOldPresenter.Factory presenterFactory;

    @Override
    protected SearchOldPresenter.Factory getPresenterFactory() {
        return presenterFactory;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search;
    }

    public static SearchOldFragment newInstance() {
        return new SearchOldFragment();
    }

    @Override
    public ViewType getViewType() {
        return null;
    }

    /**
     * Fails with ClassCastException if the host activity is not a SearchActivity.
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
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        presenter.setupViews(autoSuggestRecyclerView, errorSuggestView, errorResultView);
        presenter.setupErrorResultViews(errorViewVisible);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before init() so presenterFactory is set for getPresenterFactory.
        NapApplication.getComponent().inject(this);
        init();

        AnalyticsUtils.getInstance().trackCeddlPage(this, "search - app search page");
    }

    @Override
    protected void onSaveState(Bundle outState) {
        // Saved from the presenter, which holds the live query, rather than from the queryText
        // field.
        outState.putString(QUERY_TEXT, presenter.getQueryText());
        // The null check saves false when the views are not bound.
        outState.putBoolean(ERROR_VIEW_VISIBLE, errorResultView != null && errorResultView.getVisibility() == View.VISIBLE);

        super.onSaveState(outState);
    }

    @Override
    protected void onRestoreState(Bundle outState) {
        // getString yields null and getBoolean false when a key is absent.
        super.onRestoreState(outState);

        this.queryText = outState.getString(QUERY_TEXT);
        this.errorViewVisible = outState.getBoolean(ERROR_VIEW_VISIBLE);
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
        // The text is not stored in queryText here; the presenter keeps it.
        presenter.onQueryTextChange(newText);
    }

    /**
     * Searches the application.
     *
     * @param query The query to search the application for.
     */
    public void onQueryTextSubmit(String query) {
        presenter.onQueryTextSubmit(query);
    }

    @Override
    public String getPageName() {
        // The local copy shadows the field; for "bag" the name is "search - bag", and for null or
        // "" it is "search - app search page".
        String queryText = presenter.getQueryText();
        return queryText != null && queryText.length() > 0 ? "search - " + queryText : "search - app search page";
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
        attributes.entered = presenter.getCorrectQuery();
        // used comes from the presenter, so it reflects the current query rather than the restored
        // field.
        attributes.used = presenter.getQueryText();
        attributes.searchType = "autosuggest";
        // resultsNum is left unset when the presenter has no auto-suggest adapter.
        if (presenter.getSearchAutoSuggestOldAdapter() != null) {
            attributes.resultsNum = String.valueOf(presenter.getSearchAutoSuggestOldAdapter().getItemCount());
        }
        return attributes;
    }
}
