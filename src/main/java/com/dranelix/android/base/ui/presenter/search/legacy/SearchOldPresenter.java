/*
 * Drives the legacy search screen. As the user types, it fetches remote suggestions once the
 * upper-cased query reaches three characters, and otherwise shows saved history plus defaults.
 * Tapping a suggestion or submitting text leads to a result screen, reached directly by id,
 * through a designer or category lookup by url key, or through a product-id search. The current
 * query and the last chosen suggestion are shared state, and getCorrectQuery combines them to
 * decide what text is searched. setupViews must run before input or results arrive, because it
 * stores the three views (list, suggestion error, result error) that are swapped by cross-fades.
 */
package com.dranelix.android.base.ui.presenter.search.legacy;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.crashlytics.android.Crashlytics;
import com.dranelix.analytics.TrackerFacade;
import com.dranelix.android.apps.R;
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.persistence.settings.legacy.SearchHistoryAppSetting;
import com.dranelix.android.base.ui.activity.SearchActivity;
import com.dranelix.android.base.ui.adapter.search.legacy.SearchAutoSuggestOldAdapter;
import com.dranelix.android.base.ui.flow.category.CategoryByUrlKeyFlow;
import com.dranelix.android.base.ui.flow.designer.legacy.DesignerByUrlKeyFlow;
import com.dranelix.android.base.ui.flow.designer.legacy.DesignersFlow;
import com.dranelix.android.base.ui.flow.search.legacy.SearchAutoSuggestsFlow;
import com.dranelix.android.base.ui.flow.search.legacy.SearchPidsFlow;
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.base.ui.fragment.search.SearchOldFragment;
import com.dranelix.android.apps.ui.model.pojo.DesignerOldJaroDistance;
import com.dranelix.android.base.ui.model.pojo.SearchAutoSuggestDefaults;
import com.dranelix.persistence.models.SearchAutoSuggestHistory;
import com.dranelix.android.base.ui.presenter.base.BasePresenter;
import com.dranelix.android.base.ui.view.RecyclerLinearLayoutManager;
import com.dranelix.android.base.ui.view.SearchItemSpacingDecoration;
import com.dranelix.android.base.utils.AnalyticsUtils;
import com.dranelix.android.base.utils.ApplicationUtils;
import com.dranelix.android.apps.utils.JaroWinklerDistanceUtils;
import com.dranelix.android.base.utils.RecyclerItemClick;
import com.dranelix.core.RxUtils;
import com.dranelix.android.base.utils.StringUtils;
import com.dranelix.android.base.utils.ViewUtils;
import com.dranelix.objects.Attributes;
import com.dranelix.api.client.lad.pojo.category.Category;
import com.dranelix.api.client.lad.pojo.designer.Designer;
import com.dranelix.api.client.search.pojo.AutoSuggest;
import com.dranelix.api.client.search.pojo.AutoSuggestCategory;
import com.dranelix.api.client.search.pojo.AutoSuggestDesigner;
import com.dranelix.api.client.search.pojo.AutoSuggestProduct;
import com.dranelix.api.client.search.pojo.AutoSuggestType;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import rx.Observer;

public class SearchOldPresenter extends BasePresenter<SearchOldFragment> {
    /**
     * Queries shorter than this show history and defaults instead of remote suggestions;
     * getCorrectQuery also uses it to choose between the typed query and the chosen suggestion's
     * stored query.
     */
    public final static int MIN_QUERY_LENGTH = 3;
    /**
     * Cap on stored recent searches; saveRecentSearch keeps only this many of the newest entries.
     */
    public final static int MAX_HISTORY_COUNT = 5;

    private RecyclerView autoSuggestRecyclerView;
    private View errorSuggestView;
    private View errorResultView;
    /**
     * Set by setupErrorResultViews; while true, the next suggestion response leaves the result
     * error showing and clears the flag, so it takes effect once.
     */
    private boolean persistErrorResultView;

    private SearchAutoSuggestOldAdapter<SearchOldFragment, SearchOldPresenter> searchAutoSuggestOldAdapter;
    /**
     * Each observer is built once and reused for every subscription to its flow; failures in
     * designer lookup, category lookup and the designer list are only logged.
     */
    private final Observer<Designer> designerByUrlKeyObserver = RxUtils.getObserver(this::onDesignerResolved, this::onDesignerError);
    private final Observer<Category> categoryByUrlKeyObserver = RxUtils.getObserver(this::onCategoryResolved, this::onCategoryError);
    private final Observer<List<Designer>> designersObserver = RxUtils.getObserver(this::onDesignersReceived, this::onDesignerError);

    /**
     * Built with a success handler only, so suggestion requests get no error callback here.
     */
    private final Observer<List<AutoSuggest>> searchAutoSuggestsObserver = RxUtils.getObserver(this::onSearchAutoSuggestsReceived);
    private final Observer<List<Integer>> searchPidsObserver = RxUtils.getObserver(this::onSearchPidsReceived, this::onSearchPidsError);

    /**
     * Last suggestion the user picked, or null after a typed submit; it decides the effective
     * query, the result title, history saving and the direct-product check.
     */
    private AutoSuggest autoSuggest;
    /**
     * Upper-cased current input; it starts empty and becomes empty rather than null when the input
     * is null.
     */
    private String query = "";
    private SearchHistoryAppSetting searchHistoryAppSetting;
    private SearchAutoSuggestsFlow.Factory searchAutoSuggestsFlowFactory;
    private SearchPidsFlow.Factory searchPidsFlowFactory;
    private DesignerByUrlKeyFlow.Factory designerByKeyFlowFactory;
    private CategoryByUrlKeyFlow.Factory categoryByKeyFlowFactory;
    private final SearchAutoSuggestOldAdapter.Factory searchAutoSuggestAdapterFactory;
    private DesignersFlow designersFlow;

    /**
     * Private, so instances come only from Factory, which supplies the injected flows, history
     * setting and adapter factory.
     */
    private SearchOldPresenter(SearchOldFragment fragment,
                               ConnectivityStateFlow connectivityStateFlow,
                               SearchHistoryAppSetting searchHistoryAppSetting,
                               SearchAutoSuggestsFlow.Factory searchAutoSuggestsFlowFactory,
                               SearchPidsFlow.Factory searchPidsFlowFactory,
                               DesignerByUrlKeyFlow.Factory designerByUrlKeyFlowFactory,
                               CategoryByUrlKeyFlow.Factory categoryByUrlKeyFlowFactory,
                               SearchAutoSuggestOldAdapter.Factory searchAutoSuggestAdapterFactory,
                               DesignersFlow designersFlow) {
        super(fragment, connectivityStateFlow);
        this.searchHistoryAppSetting = searchHistoryAppSetting;
        this.searchAutoSuggestsFlowFactory = searchAutoSuggestsFlowFactory;
        this.searchPidsFlowFactory = searchPidsFlowFactory;
        this.designerByKeyFlowFactory = designerByUrlKeyFlowFactory;
        this.categoryByKeyFlowFactory = categoryByUrlKeyFlowFactory;
        this.searchAutoSuggestAdapterFactory = searchAutoSuggestAdapterFactory;
        this.designersFlow = designersFlow;
    }

    /**
     * Assigns the adapter and the three views that every display method uses, so it must run
     * first; it ends by filling the list with history and defaults.
     */
    public void setupViews(RecyclerView autoSuggestRecyclerView, View errorSuggestView, View errorResultView) {
        this.autoSuggestRecyclerView = autoSuggestRecyclerView;
        this.errorSuggestView = errorSuggestView;
        this.errorResultView = errorResultView;

        // The legacy suggestions hold no visual search row, so the adapter needs no visual search listener.
        searchAutoSuggestOldAdapter = searchAutoSuggestAdapterFactory.create(null);

        this.autoSuggestRecyclerView.addItemDecoration(new SearchItemSpacingDecoration(fragment.getContext()));
        this.autoSuggestRecyclerView.setLayoutManager(new RecyclerLinearLayoutManager(fragment.getContext()));
        this.autoSuggestRecyclerView.setAdapter(searchAutoSuggestOldAdapter);
        // A tap hands only the adapter position to onAutoSuggestItemClick; the other listener
        // arguments are ignored.
        RecyclerItemClick.add(autoSuggestRecyclerView).setOnItemClickListener((recyclerView, position, view) -> onAutoSuggestItemClick(position));

        // The long-press history filler is registered only in debug builds.
        if (ApplicationUtils.isDebug()) {
            RecyclerItemClick.add(autoSuggestRecyclerView).setOnItemLongClickListener((recyclerView, position, view) -> onAutoSuggestLongItemClick(position));
        }

        showDefaultAutoSuggests();
    }

    /**
     * When errorViewVisible is true, the result error is cross-faded in over whichever of the list
     * or the suggestion error is visible, and nothing changes if neither is.
     */
    public void setupErrorResultViews(boolean errorViewVisible) {
        persistErrorResultView = errorViewVisible;

        if (persistErrorResultView) {
            if (autoSuggestRecyclerView.getVisibility() == View.VISIBLE) {
                ViewUtils.crossFadeViews(errorResultView, autoSuggestRecyclerView);
            } else if (errorSuggestView.getVisibility() == View.VISIBLE) {
                ViewUtils.crossFadeViews(errorResultView, errorSuggestView);
            }
        }
    }

    private void onAutoSuggestItemClick(int position) {
        SearchActivity activity = (SearchActivity) fragment.getActivity();

        // Stored in the field so getCorrectQuery and the later pid callback see the picked
        // suggestion.
        this.autoSuggest = (AutoSuggest) searchAutoSuggestOldAdapter.getItem(position);

        if (autoSuggest != null) {
            // Saved to history before navigating; saving also fills its search query from the
            // current query if it has none.
            saveRecentSearch(autoSuggest);

            // Designers and categories with an id open directly only when their upper-cased name
            // contains the effective query. With query RED, a designer named RED ALDER opens by
            // id, while one named ALDER runs a pid search filtered by its id instead.
            switch (autoSuggest.getType()) {
                case AUTO_SUGGEST_DESIGNER:
                    String designerName = autoSuggest.getName().toUpperCase();
                    Integer designerId = autoSuggest.getId();

                    // Without an id, the designer is first fetched by url key, and
                    // onDesignerResolved opens its results when the fetch completes.
                    if (designerId == null) {
                        getDesignerByUrlKey(((AutoSuggestDesigner) autoSuggest).getUrlKey());
                    } else if (designerName.contains(getCorrectQuery())) {
                        activity.openSearchResultFragment(AutoSuggestType.AUTO_SUGGEST_DESIGNER, designerName, designerId, null);
                    } else {
                        // Passes a null category, so the pid search is narrowed by designer only.
                        createSearchPidsFlow(null, designerId);
                    }
                    break;
                case AUTO_SUGGEST_CATEGORY:
                    String categoryName = autoSuggest.getName().toUpperCase();
                    Integer categoryId = autoSuggest.getId();

                    if (categoryId == null) {
                        getCategoryByUrlKey(((AutoSuggestCategory) autoSuggest).getUrlKey());
                    } else if (categoryName.contains(getCorrectQuery())) {
                        activity.openSearchResultFragment(AutoSuggestType.AUTO_SUGGEST_CATEGORY, categoryName, categoryId, null);
                    } else {
                        // Passes a null designer, so the pid search is narrowed by category only.
                        createSearchPidsFlow(autoSuggest.getId(), null);
                    }
                    break;
                case AUTO_SUGGEST_PRODUCT:
                    // Products open by id, with the suggestion's designer string as the title.
                    activity.openSearchResultFragment(AutoSuggestType.AUTO_SUGGEST_PRODUCT, ((AutoSuggestProduct) autoSuggest).getDesigner(), autoSuggest.getId(), null);
                    break;
                case AUTO_SUGGEST_CORRECTION:
                    // Corrections are built as designer suggestions in onDesignersReceived, so
                    // they open as designer results.
                    activity.openSearchResultFragment(AutoSuggestType.AUTO_SUGGEST_DESIGNER, autoSuggest.getName().toUpperCase(), autoSuggest.getId(), null);
                    break;
                case AUTO_SUGGEST_DEFAULT:
                    // Default and history entries search pids with the effective query and no
                    // category or designer filter.
                    createSearchPidsFlow(null, null);
                    break;
                default:
                    break;
            }

            Attributes attributes = new Attributes();
            // When the effective query is empty, the suggestion's name is tracked as the entered
            // text instead.
            attributes.search.entered = getCorrectQuery().isEmpty() ? autoSuggest.getName() : getCorrectQuery();
            AnalyticsUtils.getInstance().trackCeddlEvent(fragment,
                    "search - submitted", "internal search", "search page", "page load",
                    attributes);
        }
    }

    // Debug helper: fills the search history with sample entries
    private void onAutoSuggestLongItemClick(int position) {
        // Adds five sample entries only when the pressed item is a default or has a stored query,
        // then redraws the list; each save goes to the front, so black ends up first.
        if (position >= 0) {
            AutoSuggest autoSuggest = (AutoSuggest) searchAutoSuggestOldAdapter.getItem(position);
            if (autoSuggest != null && (autoSuggest.isDefaultSearch() || autoSuggest.getSearchQuery() != null)) {
                saveRecentSearch(new AutoSuggest("red", null, null, AutoSuggestType.AUTO_SUGGEST_DEFAULT, "red", false));
                saveRecentSearch(new AutoSuggest("green", null, null, AutoSuggestType.AUTO_SUGGEST_DEFAULT, "green", false));
                saveRecentSearch(new AutoSuggest("orange", null, null, AutoSuggestType.AUTO_SUGGEST_DEFAULT, "orange", false));
                saveRecentSearch(new AutoSuggest("pink", null, null, AutoSuggestType.AUTO_SUGGEST_DEFAULT, "pink", false));
                saveRecentSearch(new AutoSuggest("black", null, null, AutoSuggestType.AUTO_SUGGEST_DEFAULT, "black", false));
                showDefaultAutoSuggests();
            }
        }
    }

    public String getQueryText() {
        return query;
    }

    /**
     * Upper-cases and stores the text, then requests remote suggestions once it has at least three
     * characters, while AB falls back to history and defaults. The flow receives the text as
     * typed, not upper-cased.
     */
    public void onQueryTextChange(String queryAutoSuggest) {
        query = queryAutoSuggest != null ? queryAutoSuggest.toUpperCase() : "";

        if (query.length() >= MIN_QUERY_LENGTH) {
            SearchAutoSuggestsFlow searchAutoSuggestsFlow = searchAutoSuggestsFlowFactory.create(queryAutoSuggest);
            searchAutoSuggestsFlow.subscribe(searchAutoSuggestsObserver, fragment);
        } else {
            showDefaultAutoSuggests();
        }
    }

    /**
     * Clearing the chosen suggestion makes the search use the typed query, and on success that
     * query itself is saved to history; a null submit is ignored.
     */
    public void onQueryTextSubmit(String querySearch) {
        if (querySearch != null) {
            autoSuggest = null;

            createSearchPidsFlow(null, null);
        }
    }


    /**
     * Each filter is wrapped in a one-element list even when null, so no category gives a list
     * holding null, not an empty list. The progress bar shown here is hidden by the success or
     * error handler.
     */
    private void createSearchPidsFlow(Integer categoryId, Integer designerId) {
        SearchPidsFlow searchPidsFlow = searchPidsFlowFactory.create(getCorrectQuery(), new ArrayList<>(Collections.singletonList(categoryId)), new ArrayList<>(Collections.singletonList(designerId)), null);
        searchPidsFlow.subscribe(searchPidsObserver, fragment);

        ((SearchActivity) fragment.getActivity()).showProgressBar();
    }

    private void onSearchAutoSuggestsReceived(List<AutoSuggest> autoSuggests) {
        // A response that arrives after the query shrank below three characters is replaced by
        // history and defaults, so a late reply cannot overwrite the short-query view.
        if (query != null && (query.isEmpty() || query.length() < MIN_QUERY_LENGTH)) {
            showDefaultAutoSuggests();
        } else {
            searchAutoSuggestOldAdapter.setQuery(query);
            searchAutoSuggestOldAdapter.setValues(autoSuggests);
            searchAutoSuggestOldAdapter.notifyDataSetChanged();

            // A pending persisted result error keeps the views unchanged for this one response. A
            // null or empty list hides the errors and requests the full designer list, which is
            // then used to build spelling corrections.
            if (persistErrorResultView) {
                persistErrorResultView = false;
            } else if (autoSuggests != null && !autoSuggests.isEmpty()) {
                hideErrorView();
            } else {
                hideErrorView();
                designersFlow.subscribe(designersObserver, fragment);
            }
        }
    }

    private void onSearchPidsReceived(List<Integer> pids) {
        // The activity may be gone by the time pids arrive, so it is null-checked before each use.
        SearchActivity activity = (SearchActivity) fragment.getActivity();
        if (activity != null) {
            activity.hideProgressBar();
        }

        if (pids != null && !pids.isEmpty()) {
            // Only a typed submit, with no picked suggestion, adds the query to history here;
            // picked suggestions were saved on click.
            if (autoSuggest == null && query != null) {
                saveRecentSearch(new AutoSuggest(query, null, null, AutoSuggestType.AUTO_SUGGEST_DEFAULT, query, false));
            }


            String titleInQuery = fragment.getString(R.string.search_results_query_in_title, getCorrectQuery(), getSearchName());
            String titleQuery = fragment.getString(R.string.search_results_query_title, getCorrectQuery());
            // Any chosen non-default suggestion gets a title naming both the query and the
            // suggestion; typed searches and defaults get the query-only title.
            String queryName = (autoSuggest != null && autoSuggest.getType() != AutoSuggestType.AUTO_SUGGEST_DEFAULT)
                    ? titleInQuery
                    : titleQuery;

            if (activity != null) {
                // A numeric query equal to the first pid opens that product directly instead of a
                // result list.
                if (openProductDetails(pids)) {
                    activity.openSearchResultFragment(AutoSuggestType.AUTO_SUGGEST_PRODUCT, "", pids.get(0), null);
                } else {
                    activity.openSearchResultFragment(AutoSuggestType.AUTO_SUGGEST_DEFAULT, queryName, null, pids);
                }
            }

            trackCeddlSearchEvent("search - success");
        } else {
            // With no results, the result error replaces the list unless the list is tagged
            // INVISIBLE; otherwise it replaces the suggestion error if that is showing.
            if (autoSuggestRecyclerView.getVisibility() == View.VISIBLE && autoSuggestRecyclerView.getTag() != "INVISIBLE") {
                errorSuggestView.setVisibility(View.GONE);
                ViewUtils.crossFadeViews(errorResultView, autoSuggestRecyclerView);
            } else if (errorSuggestView.getVisibility() == View.VISIBLE) {
                ViewUtils.crossFadeViews(errorResultView, errorSuggestView);
            }

            trackCeddlSearchEvent("search - no results");
        }
    }

    /**
     * Sends an analytics event with the given name and records the effective query as the entered
     * text.
     */
    private void trackCeddlSearchEvent(String name) {
        Attributes attributes = new Attributes();
        attributes.search.entered = getCorrectQuery();
        AnalyticsUtils.getInstance().trackCeddlEvent(fragment,
                name, "internal search", "search page", "page load",
                attributes);
    }

    // A purely numeric search equal to the first returned pid opens that product directly
    private boolean openProductDetails(List<Integer> pids) {
        // With no typed query, the picked suggestion's name is tested instead. Parsing as
        // BigInteger keeps digit strings longer than an int from overflowing. Query 12345 with
        // pids [12345, 99] gives true; 12A, or pids [99], give false.
        boolean result = false;

        if (pids != null && !pids.isEmpty()) {
            Pattern p = Pattern.compile("\\d+", Pattern.CASE_INSENSITIVE);

            if (StringUtils.isNullOrEmpty(query) && autoSuggest != null && !StringUtils.isNullOrEmpty(autoSuggest.getName())) {
                Matcher matcher = p.matcher(autoSuggest.getName());
                result = matcher.matches() && BigInteger.valueOf(pids.get(0)).equals(new BigInteger(autoSuggest.getName()));
            } else {
                Matcher matcher = p.matcher(query);
                result = matcher.matches() && BigInteger.valueOf(pids.get(0)).equals(new BigInteger(query));
            }
        }

        return result;
    }

    /**
     * Logs the failure, hides the progress bar and fades the result error in over the list or the
     * suggestion error, whichever is visible, then tracks a failed search.
     */
    private void onSearchPidsError(Throwable throwable) {
        Crashlytics.logException(throwable);

        SearchActivity activity = (SearchActivity) fragment.getActivity();
        if (activity != null) {
            activity.hideProgressBar();
        }

        if (autoSuggestRecyclerView.getVisibility() == View.VISIBLE) {
            ViewUtils.crossFadeViews(errorResultView, autoSuggestRecyclerView);
        } else if (errorSuggestView.getVisibility() == View.VISIBLE) {
            ViewUtils.crossFadeViews(errorResultView, errorSuggestView);
        }

        trackCeddlSearchEvent("search - failed");
    }

    /**
     * Moves the suggestion to the front of history, first removing an equal entry so it is not
     * duplicated. With five stored and a new one added, the oldest is dropped. The entry itself is
     * changed: its query is filled if unset, its default flag is cleared and its position is
     * reset.
     */
    private void saveRecentSearch(AutoSuggest autoSuggest) {
        if (autoSuggest != null) {
            List<AutoSuggest> suggestHistory = searchHistoryAppSetting.get().getHistory();

            if (suggestHistory.contains(autoSuggest)) {
                int index = suggestHistory.indexOf(autoSuggest);
                suggestHistory.remove(index);
            }

            if (autoSuggest.getSearchQuery() == null) {
                autoSuggest.setSearchQuery(query);
            }

            autoSuggest.setDefaultSearch(false);
            autoSuggest.setPosition(null);
            suggestHistory.add(0, autoSuggest);
            // The sublist is copied into a new list because subList returns a view backed by the
            // working list.
            searchHistoryAppSetting.save(new SearchAutoSuggestHistory(new ArrayList<>(suggestHistory.subList(0, suggestHistory.size() < MAX_HISTORY_COUNT ? suggestHistory.size() : MAX_HISTORY_COUNT))));
        }
    }

    /**
     * Shows stored history followed by defaults, passing the history to the defaults helper; any
     * visible error view is faded back to the list.
     */
    private void showDefaultAutoSuggests() {
        List<AutoSuggest> newAutoSuggests = new ArrayList<>();
        newAutoSuggests.addAll(searchHistoryAppSetting.get().getHistory());
        newAutoSuggests.addAll(SearchAutoSuggestDefaults.getAutoSuggestDefaults(fragment.getContext(), searchHistoryAppSetting.get().getHistory()));

        searchAutoSuggestOldAdapter.setQuery(query);
        searchAutoSuggestOldAdapter.setValues(newAutoSuggests);
        searchAutoSuggestOldAdapter.notifyDataSetChanged();

        hideErrorView();
    }

    /**
     * Returns the typed query when it has at least three characters or no suggestion is chosen,
     * and otherwise the suggestion's stored query upper-cased. Query AB with a picked suggestion
     * whose stored query is dress gives DRESS.
     */
    public String getCorrectQuery() {
        return query != null && query.length() >= MIN_QUERY_LENGTH || autoSuggest == null ? query : autoSuggest.getSearchQuery().toUpperCase();
    }

    /**
     * Supplies the in-title heading: the chosen suggestion's upper-cased name, or the query when
     * none is chosen.
     */
    private String getSearchName() {
        return autoSuggest != null ? autoSuggest.getName().toUpperCase() : query;
    }

    /**
     * Url-key lookups report through the shared observers; on success, results open with the
     * fetched name and id.
     */
    private void getDesignerByUrlKey(String urlKey) {
        DesignerByUrlKeyFlow designerByUrlKeyFlow = designerByKeyFlowFactory.create(urlKey);
        designerByUrlKeyFlow.subscribe(designerByUrlKeyObserver, fragment);
    }

    private void getCategoryByUrlKey(String urlKey) {
        CategoryByUrlKeyFlow categoryByUrlKeyFlow = categoryByKeyFlowFactory.create(urlKey);
        categoryByUrlKeyFlow.subscribe(categoryByUrlKeyObserver, fragment);
    }

    private void onDesignerResolved(Designer designer) {
        ((SearchActivity) fragment.getActivity()).openSearchResultFragment(AutoSuggestType.AUTO_SUGGEST_DESIGNER, designer.getName(), designer.getId(), null);
    }

    /**
     * Lookup failures are only logged, so the user stays on the suggestion list.
     */
    private void onDesignerError(Throwable throwable) {
        Crashlytics.logException(throwable);
    }

    private void onCategoryResolved(Category category) {
        ((SearchActivity) fragment.getActivity()).openSearchResultFragment(AutoSuggestType.AUTO_SUGGEST_CATEGORY, category.getName(), category.getId(), null);
    }

    private void onCategoryError(Throwable throwable) {
        Crashlytics.logException(throwable);
    }

    /**
     * Ranks the designer list by Jaro-Winkler distance to the query. Each hit becomes a correction
     * suggestion whose position is its rank and whose search query is the current query. With no
     * hits, the suggestion error is shown.
     */
    private void onDesignersReceived(List<Designer> designers) {
        List<DesignerOldJaroDistance> autoSuggestJaros = JaroWinklerDistanceUtils.getOldOrderedDesignerJaroWinklerDistances(query, designers);

        if (autoSuggestJaros.size() > 0) {
            List<AutoSuggest> jaroCorrections = new ArrayList<>();

            for (int i = 0; i < autoSuggestJaros.size(); i++) {
                Designer designer = autoSuggestJaros.get(i).getDesigner();

                jaroCorrections.add(new AutoSuggestDesigner(designer.getName(), designer.getId(), i, 0, designer.getUrlKey(),
                        AutoSuggestType.AUTO_SUGGEST_CORRECTION, query, true));
            }

            searchAutoSuggestOldAdapter.setQuery(query);
            searchAutoSuggestOldAdapter.setValues(jaroCorrections);
            searchAutoSuggestOldAdapter.notifyDataSetChanged();
        } else {
            showErrorView();
        }
    }

    /**
     * Fades the suggestion error in over the result error if that is visible, or else over the
     * list unless the list is tagged INVISIBLE; otherwise nothing changes.
     */
    private void showErrorView() {
        if (errorResultView.getVisibility() == View.VISIBLE) {
            ViewUtils.crossFadeViews(errorSuggestView, errorResultView);
        } else if (autoSuggestRecyclerView.getVisibility() == View.VISIBLE && autoSuggestRecyclerView.getTag() != "INVISIBLE") {
            ViewUtils.crossFadeViews(errorSuggestView, autoSuggestRecyclerView);
        }
    }

    /**
     * Brings the list back over whichever error view is visible, checking the suggestion error
     * first.
     */
    private void hideErrorView() {
        if (errorSuggestView.getVisibility() == View.VISIBLE) {
            ViewUtils.crossFadeViews(autoSuggestRecyclerView, errorSuggestView);
        } else if (errorResultView.getVisibility() == View.VISIBLE) {
            ViewUtils.crossFadeViews(autoSuggestRecyclerView, errorResultView);
        }
    }

    public SearchAutoSuggestOldAdapter<SearchOldFragment, SearchOldPresenter> getSearchAutoSuggestOldAdapter() {
        return searchAutoSuggestOldAdapter;
    }

    /**
     * Injected factory that holds the presenter's dependencies and builds a presenter for a given
     * fragment.
     */
    public static class Factory extends BasePresenter.Factory<SearchOldFragment, SearchOldPresenter> {
        private SearchHistoryAppSetting searchHistoryAppSetting;
        private SearchAutoSuggestsFlow.Factory searchAutoSuggestsFlowFactory;
        private SearchPidsFlow.Factory searchPidsFlowFactory;
        private DesignerByUrlKeyFlow.Factory designerByUrlKeyFlowFactory;
        private CategoryByUrlKeyFlow.Factory categoryByUrlKeyFlowFactory;
        private final SearchAutoSuggestOldAdapter.Factory searchAdapterFactory;
        private DesignersFlow designersFlow;


        @Inject
        public Factory(ConnectivityStateFlow connectivityStateFlow,
                       SearchHistoryAppSetting searchHistoryAppSetting,
                       SearchAutoSuggestsFlow.Factory searchAutoSuggestsFlowFactory,
                       SearchPidsFlow.Factory searchPidsFlowFactory,
                       DesignerByUrlKeyFlow.Factory designerByUrlKeyFlowFactory,
                       CategoryByUrlKeyFlow.Factory categoryByUrlKeyFlowFactory,
                       SearchAutoSuggestOldAdapter.Factory searchAdapterFactory,
                       DesignersFlow designersFlow,
                       CountryOldAppSetting countryOldAppSetting,
                       TrackerFacade appTracker
        ) {
            super(connectivityStateFlow);

            this.searchHistoryAppSetting = searchHistoryAppSetting;
            this.searchAutoSuggestsFlowFactory = searchAutoSuggestsFlowFactory;
            this.searchPidsFlowFactory = searchPidsFlowFactory;
            this.designerByUrlKeyFlowFactory = designerByUrlKeyFlowFactory;
            this.categoryByUrlKeyFlowFactory = categoryByUrlKeyFlowFactory;
            this.searchAdapterFactory = searchAdapterFactory;
            this.designersFlow = designersFlow;
        }

        /**
         * The connectivity flow passed on here is the one held by the base factory after the super
         * call.
         */
        @Override
        public SearchOldPresenter create(SearchOldFragment fragment) {
            return new SearchOldPresenter(fragment, connectivityStateFlow, searchHistoryAppSetting,
                    searchAutoSuggestsFlowFactory, searchPidsFlowFactory, designerByUrlKeyFlowFactory, categoryByUrlKeyFlowFactory,
                    searchAdapterFactory, designersFlow);
        }
    }
}
