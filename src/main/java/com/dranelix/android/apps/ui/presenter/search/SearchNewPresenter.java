/*
 * Drives the search screen's suggestion list. The list shows one of three things: recent searches
 * plus popular suggestions, live results from a suggestions flow, or designer spelling
 * corrections. The presenter also cross-fades between that list and two error views. setupViews
 * must run first, because it creates the adapter and stores the views that the other methods use.
 * Each text change cancels the previous suggestion subscription, then either starts a new flow for
 * queries of at least MIN_QUERY_LENGTH characters or falls back to the defaults. Taps and submits
 * record the choice in a saved history capped at MAX_HISTORY_COUNT before SearchActivity handles
 * navigation.
 */
package com.dranelix.android.apps.ui.presenter.search;

import android.arch.lifecycle.LiveData;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dranelix.android.apps.R;
import com.dranelix.android.apps.core.database.room.entity.Designer;
import com.dranelix.android.apps.core.persistence.settings.SearchSuggestionHistoryAppSetting;
import com.dranelix.android.apps.ui.activity.SearchActivity;
import com.dranelix.android.apps.ui.adapter.search.SearchSuggestionAdapter;
import com.dranelix.android.apps.ui.flow.search.GetSuggestionsFlow;
import com.dranelix.android.apps.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.apps.ui.fragment.search.SearchNewFragment;
import com.dranelix.android.apps.ui.model.pojo.DefaultSuggestion;
import com.dranelix.android.apps.ui.model.pojo.DesignerJaroDistance;
import com.dranelix.android.apps.ui.model.pojo.SearchSuggestionHistory;
import com.dranelix.android.apps.ui.presenter.base.BasePresenter;
import com.dranelix.android.apps.ui.repository.DesignerRepository;
import com.dranelix.android.apps.ui.view.ErrorView;
import com.dranelix.android.apps.ui.view.RecyclerLinearLayoutManager;
import com.dranelix.android.apps.ui.view.SearchItemSpacingDecoration;
import com.dranelix.android.apps.utils.FacebookUtils;
import com.dranelix.android.apps.utils.JaroWinklerDistanceUtils;
import com.dranelix.android.apps.utils.RecyclerItemClick;
import com.dranelix.core.RxUtils;
import com.dranelix.android.apps.utils.ViewUtils;
import com.obrario.sdk.search.model.Suggestion;
import com.obrario.sdk.search.model.SuggestionDesigner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class SearchNewPresenter extends BasePresenter<SearchNewFragment> {

    /**
     * Queries shorter than this, such as "ab", never reach the suggestions flow and show the
     * default list instead.
     */
    public static final int MIN_QUERY_LENGTH = 3;
    public static final int GROUP_POSITION = -1;
    public static final int MAX_HISTORY_COUNT = 5;
    private SearchSuggestionAdapter<SearchNewFragment, SearchNewPresenter> searchSuggestionAdapter;
    private final SearchSuggestionAdapter.Factory searchAutoSuggestAdapterFactory;
    private RecyclerView recyclerView;
    private View errorSuggestView;
    /**
     * Designers in their natural sort order, filled by the LiveData observer in setupViews. It
     * stays null until the first non-null delivery and is the candidate list for spelling
     * corrections.
     */
    public List<Designer> designers;

    private GetSuggestionsFlow.Factory getSuggestionsFactory;
    /**
     * Sends each emitted list to onSuggestionsReceived and any error to onSearchProductListError;
     * this one instance is shared by every flow started in onQueryTextChange.
     */
    private final Observer<List<Suggestion>> suggestionObserver = RxUtils.getObserver(this::onSuggestionsReceived, this::onSearchProductListError);
    private View errorResultView;
    private final SearchSuggestionHistoryAppSetting searchSuggestionHistoryAppSetting;
    private boolean persistErrorResultView;
    /**
     * Upper-cased copy of the latest text. It starts empty, so the first default list set in
     * setupViews is given an empty query.
     */
    private String query = "";
    /**
     * The request in flight, kept so the next keystroke can cancel it before starting another.
     */
    private Subscription suggestionSubscription;
    private DesignerRepository designerRepository;

    /**
     * Gives the list a new adapter, a spacing decoration and a layout manager, and sends item taps
     * to onSuggestionItemClick. It then observes designers for the activity's lifecycle and ends
     * by showing the defaults, so the list is filled before any typing.
     */
    public void setupViews(RecyclerView autoSuggestRecyclerView, View errorSuggestView, ErrorView errorResultView) {
        this.recyclerView = autoSuggestRecyclerView;
        this.errorSuggestView = errorSuggestView;
        this.errorResultView = errorResultView;
        searchSuggestionAdapter = searchAutoSuggestAdapterFactory.create();
        recyclerView.addItemDecoration(new SearchItemSpacingDecoration(fragment.getContext()));
        recyclerView.setLayoutManager(new RecyclerLinearLayoutManager(fragment.getContext()));
        recyclerView.setAdapter(searchSuggestionAdapter);
        RecyclerItemClick.add(autoSuggestRecyclerView)
                .setOnItemClickListener((recyclerView, position, view) -> onSuggestionItemClick(position));
        getDesignersLiveData().observe(fragment.getActivity(), designers -> {
            if (designers != null) {
                // Sorts the delivered list in place before storing it, so the stored list keeps
                // that order.
                Collections.sort(designers);
                this.designers = (List<Designer>) designers;
            }
        });
        showDefaultSuggestions();
    }

    public SearchNewPresenter(SearchNewFragment fragment,
                            Thread.UncaughtExceptionHandler uncaughtExceptionHandler,
                            ConnectivityStateFlow connectivityStateFlow,
                            GetSuggestionsFlow.Factory getSuggestionsFactory,
                            SearchSuggestionAdapter.Factory searchAutoSuggestAdapterFactory,
                            SearchSuggestionHistoryAppSetting searchSuggestionHistoryAppSetting,
                            DesignerRepository designerRepository) {
        super(fragment, uncaughtExceptionHandler, connectivityStateFlow);
        this.getSuggestionsFactory = getSuggestionsFactory;
        this.searchAutoSuggestAdapterFactory = searchAutoSuggestAdapterFactory;
        this.searchSuggestionHistoryAppSetting = searchSuggestionHistoryAppSetting;
        this.designerRepository = designerRepository;
    }

    public SearchSuggestionAdapter<SearchNewFragment, SearchNewPresenter> getSearchSuggestionAdapter() {
        return searchSuggestionAdapter;
    }

    public LiveData<List<? extends Designer>> getDesignersLiveData() {
        return designerRepository.getPojoLiveData();
    }

    /**
     * Reads the tapped item from the adapter's current values and ignores a null item. Otherwise
     * the item is saved to history and tracked, then the activity opens it.
     */
    private void onSuggestionItemClick(int position) {
        SearchActivity activity = (SearchActivity) fragment.getActivity();
        Suggestion suggestion = (Suggestion) searchSuggestionAdapter.getItem(position);
        if (suggestion != null) {
            saveRecentSearch(suggestion);
            FacebookUtils.getInstance().trackFacebookSearchedEvent(suggestion.getName());
            activity.openItemClickFragment(suggestion);
        }
    }

    // Moves the suggestion to the front of the history, keeping at most MAX_HISTORY_COUNT entries.
    private void saveRecentSearch(Suggestion suggestion){
        if(suggestion != null){
            SearchSuggestionHistory searchSuggestionHistory = searchSuggestionHistoryAppSetting.get();
            List<Suggestion> history;
            if(searchSuggestionHistory != null) {
                history = searchSuggestionHistory.getHistory();
            } else {
                history = new ArrayList<>();
            }

            for (int i = 0; i < history.size(); i++){
                if (history.get(i).getIdentifier().equals(suggestion.getIdentifier())){
                    history.remove(i);
                    break;
                }
            }

            // Example with MAX_HISTORY_COUNT 5: history [A,B,C,D,E] with C tapped becomes
            // [C,A,B,D,E] after the removal above. A new F gives [F,A,B,C,D,E], which the sublist
            // below trims to [F,A,B,C,D].
            history.add(0, suggestion.groupPosition(null));
            // The sublist is copied into a new list so the saved history is not a view over the
            // working list.
            searchSuggestionHistoryAppSetting.save(new SearchSuggestionHistory(new ArrayList<>(history.subList(0, history.size() < MAX_HISTORY_COUNT ? history.size() : MAX_HISTORY_COUNT))));
        }
    }

    /**
     * Stores the flag. When it is true, the result error view cross-fades in place of whichever of
     * the list or the suggestion error view is visible; when it is false, no view changes.
     */
    public void setupErrorResultViews(boolean errorViewVisible) {
        persistErrorResultView = errorViewVisible;
        if (persistErrorResultView) {
            if (recyclerView.getVisibility() == View.VISIBLE) {
                ViewUtils.crossFadeViews(errorResultView, recyclerView);
            } else if (errorSuggestView.getVisibility() == View.VISIBLE) {
                ViewUtils.crossFadeViews(errorResultView, errorSuggestView);
            }
        }
    }

    public String getCorrectQuery() {
        return "";
    }

    /**
     * Cancelling first means a slow response for an older prefix cannot overwrite the list for the
     * current text. The stored query is upper-cased, but the flow and the length test use the text
     * as typed.
     */
    public void onQueryTextChange(String query) {
        this.query = query != null ? query.toUpperCase() : "";
        if (suggestionSubscription != null) {
            suggestionSubscription.unsubscribe();
            suggestionSubscription = null;
        }

        if (query.length() >= MIN_QUERY_LENGTH) {
            GetSuggestionsFlow getSuggestionsFlow = getSuggestionsFactory.create(query);
            suggestionSubscription = getSuggestionsFlow.subscribe(suggestionObserver, fragment);
        } else {
            showDefaultSuggestions();
        }
    }

    /**
     * Rechecks the stored query, so a result that arrives while the text is under MIN_QUERY_LENGTH
     * shows the defaults. A non-empty result replaces the list and hides any error view; a null or
     * empty result falls through to spelling corrections.
     */
    private void onSuggestionsReceived(List<Suggestion> suggestions) {
        if (query != null && (query.isEmpty() || query.length() < MIN_QUERY_LENGTH)) {
            showDefaultSuggestions();
        } else {
            searchSuggestionAdapter.setQuery(query);
            searchSuggestionAdapter.setValues(suggestions);
            searchSuggestionAdapter.notifyDataSetChanged();
            if(suggestions != null && !suggestions.isEmpty()) {
                hideErrorView();
            } else {
                showSpellingSuggestions();
            }
        }
    }

    /**
     * Saves the raw term as a history entry whose text fields all hold the term, then opens the
     * results screen with a title formatted from it.
     */
    public void onQueryTextSubmit(String searchTerm) {
        saveRecentSearch(new DefaultSuggestion(searchTerm, searchTerm, searchTerm, null));
        FacebookUtils.getInstance().trackFacebookSearchedEvent(searchTerm);
        SearchActivity activity = (SearchActivity) fragment.getActivity();
        String title = fragment.getString(R.string.search_results_query_title, searchTerm);
        activity.openSearchResultNewFragment(title, searchTerm);
    }

    /**
     * Every failure of the suggestions flow is shown the same way, whatever the throwable.
     */
    private void onSearchProductListError(Throwable throwable) {
        showErrorView();
    }

    /**
     * Cross-fades to the suggestion error view from whichever view is showing. It checks the
     * result error view first, then the list unless its tag marks it hidden; if neither is
     * visible, nothing changes.
     */
    private void showErrorView() {
        if (errorResultView.getVisibility() == View.VISIBLE) {
            ViewUtils.crossFadeViews(errorSuggestView, errorResultView);
        } else if (recyclerView.getVisibility() == View.VISIBLE && recyclerView.getTag() != "INVISIBLE") {
            ViewUtils.crossFadeViews(errorSuggestView, recyclerView);
        }
    }

    /**
     * The reverse of showErrorView: brings the list back from whichever error view is visible,
     * checking the suggestion error view first.
     */
    private void hideErrorView() {
        if (errorSuggestView.getVisibility() == View.VISIBLE) {
            ViewUtils.crossFadeViews(recyclerView, errorSuggestView);
        } else if (errorResultView.getVisibility() == View.VISIBLE) {
            ViewUtils.crossFadeViews(recyclerView, errorResultView);
        }
    }

    /**
     * History entries come first, then popular suggestions; for example, three saved searches
     * followed by the popular list. A missing history adds nothing.
     */
    private void showDefaultSuggestions(){
        List<Suggestion> suggestions = new ArrayList<>();
        SearchSuggestionHistory history = searchSuggestionHistoryAppSetting.get();
        suggestions.addAll(history != null ? history.getHistory() : new ArrayList<>());
        suggestions.addAll(DefaultSuggestion.Companion.getPopularSuggestions());
        searchSuggestionAdapter.setQuery(query);
        searchSuggestionAdapter.setValues(suggestions);
        searchSuggestionAdapter.notifyDataSetChanged();
        hideErrorView();
    }

    /**
     * Turns each designer, in the order the distance utility returns them, into a suggestion with
     * the designer's label, the current query, the id as text and the URL keyword. When no
     * candidates come back, the suggestion error view is shown instead.
     */
    private void showSpellingSuggestions() {
        List<DesignerJaroDistance> designerJaroDistances = JaroWinklerDistanceUtils.getOrderedDesignerJaroWinklerDistances(query, designers);
        if (designerJaroDistances != null && designerJaroDistances.size() > 0) {
            List<Suggestion> jaroCorrections = new ArrayList<>();
            for (DesignerJaroDistance designerJaroDistance : designerJaroDistances) {
                Designer designer = designerJaroDistance.getDesigner();
                jaroCorrections.add(new SuggestionDesigner(designer.getLabel(), designer.getLabel(), query, Long.toString(designer.getId()),
                        designer.getUrlKeyword(), -1, null));
            }
            searchSuggestionAdapter.setQuery(query);
            searchSuggestionAdapter.setValues(jaroCorrections);
            searchSuggestionAdapter.notifyDataSetChanged();
        } else {
            showErrorView();
        }
    }

    /**
     * Holds the injected dependencies shared by every presenter and builds one presenter per
     * fragment in create.
     */
    public static class Factory extends BasePresenter.Factory<SearchNewFragment, SearchNewPresenter> {
        private GetSuggestionsFlow.Factory getSuggestionsFactory;
        private SearchSuggestionAdapter.Factory searchAutoSuggestsNewAdapter;
        private final SearchSuggestionHistoryAppSetting searchSuggestionHistoryAppSetting;
        private final DesignerRepository designerRepository;

        @Inject
        public Factory(Thread.UncaughtExceptionHandler uncaughtExceptionHandler,
                       ConnectivityStateFlow connectivityStateFlow,
                       GetSuggestionsFlow.Factory getSuggestionsFactory,
                       SearchSuggestionAdapter.Factory searchAutoSuggestsNewAdapter,
                       SearchSuggestionHistoryAppSetting searchSuggestionHistoryAppSetting,
                       DesignerRepository designerRepository) {
            super(uncaughtExceptionHandler, connectivityStateFlow);
            this.getSuggestionsFactory = getSuggestionsFactory;
            this.searchAutoSuggestsNewAdapter = searchAutoSuggestsNewAdapter;
            this.searchSuggestionHistoryAppSetting = searchSuggestionHistoryAppSetting;
            this.designerRepository = designerRepository;
        }

        @Override
        public SearchNewPresenter create(SearchNewFragment fragment) {
            // The fragment is the only argument that differs between presenters; the rest are
            // passed through unchanged.
            return new SearchNewPresenter(fragment, uncaughtExceptionHandler, connectivityStateFlow,
                    getSuggestionsFactory, searchAutoSuggestsNewAdapter, searchSuggestionHistoryAppSetting, designerRepository);
        }
    }
}
