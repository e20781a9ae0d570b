/*
 * Shows search suggestions in a RecyclerView. Each category, designer, product or default
 * suggestion is bound to a shared item row, and rows found in the saved suggestion history are
 * marked. The history is read from SearchSuggestionHistoryAppSetting when the adapter is built and
 * is kept in recentSuggestions. A row's clear button removes its suggestion from the displayed
 * list and writes the shortened history back. setQuery stores the typed text, which decides both
 * how many rows getItemCount exposes and which part of each title is bolded, and Factory is the
 * injectable way to hand the setting to each new adapter.
 */
package com.dranelix.android.apps.ui.adapter.search;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dranelix.android.apps.R;
import com.dranelix.android.apps.core.persistence.settings.SearchSuggestionHistoryAppSetting;
import com.dranelix.android.apps.ui.adapter.base.BaseRecyclerAdapter;
import com.dranelix.android.apps.ui.model.pojo.DefaultSuggestion;
import com.dranelix.android.apps.ui.model.pojo.SearchSuggestionHistory;
import com.dranelix.android.apps.ui.presenter.base.BasePresenter;
import com.dranelix.android.apps.ui.viewtag.search.SearchAutoSuggestsItemViewHolder;
import com.dranelix.android.apps.utils.CategoryUtils;
import com.dranelix.android.apps.utils.ImageUtils;
import com.dranelix.android.apps.utils.StringUtils;
import com.obrario.sdk.search.model.Suggestion;
import com.obrario.sdk.search.model.SuggestionCategory;
import com.obrario.sdk.search.model.SuggestionDesigner;
import com.obrario.sdk.search.model.SuggestionProduct;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SearchSuggestionAdapter<OF extends Fragment, P extends BasePresenter<OF>> extends BaseRecyclerAdapter<Suggestion> {


    /**
     * Source of the saved history: read here and in removeSuggestionHistory, and written only when
     * a row is cleared.
     */
    private final SearchSuggestionHistoryAppSetting searchSuggestionHistoryAppSetting;
    /**
     * After setQuery this is either "" or an uppercased text of at least three characters, and
     * before that it is null; both null and "" cap the list at five rows.
     */
    private String query;
    /**
     * An item counts as recent when this list contains an equal one, so Suggestion equality
     * decides both the history icon and the visibility of the clear button.
     */
    private List<Suggestion> recentSuggestions;

    public SearchSuggestionAdapter(SearchSuggestionHistoryAppSetting searchSuggestionHistoryAppSetting) {
        this.searchSuggestionHistoryAppSetting = searchSuggestionHistoryAppSetting;
        SearchSuggestionHistory history = searchSuggestionHistoryAppSetting.get();
        // A missing stored history becomes an empty list, so isRecentSearchSuggestion can call
        // contains without a null check.
        recentSuggestions = history != null ? history.getHistory() : new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchAutoSuggestsItemViewHolder(LayoutInflater.from(parent
                .getContext()).inflate(R.layout.viewtag_search_auto_suggest_item, parent, false));
    }

    @Override
    public int getItemCount() {
        // Without a query, at most five items are shown
        int count = 0;
        // Example: with eight items, setQuery("sh") stores "" and five rows show, while
        // setQuery("shoe") stores "SHOE" and all eight show.
        if (query != null && !query.isEmpty()) {
            count = super.getItemCount();
        } else if (super.getItemCount() > 5) {
            count = 5;
        } else {
            count = super.getItemCount();
        }
        return count;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SearchAutoSuggestsItemViewHolder itemViewHolder = (SearchAutoSuggestsItemViewHolder) holder;

        Suggestion item = getPojo(position);

        if (item != null) {
            String suggestionTerm = item.getSearchTerm();

            // The instanceof chain picks the row style; a Suggestion of any other type gets no
            // title, subtitle, icon or image set in this call, only the clear button below.
            if (item instanceof SuggestionCategory) {
                // Passing false means a name that lacks the query is shown as the bare name rather
                // than as the formatted in-result text.
                populateViewHolderTitle(itemViewHolder.itemTitle, suggestionTerm, CategoryUtils.getCategorySuggestionName((SuggestionCategory) item), false);
                itemViewHolder.setItemSubtitle(R.string.search_auto_suggest_category);
                itemViewHolder.itemImage.setVisibility(View.GONE);
                itemViewHolder.itemIcon.setImageResource(getIconImageResource(item));
                itemViewHolder.itemIcon.setVisibility(View.VISIBLE);
            } else if (item instanceof SuggestionDesigner) {
                populateViewHolderTitle(itemViewHolder.itemTitle, suggestionTerm, getSuggestionName(item), false);
                itemViewHolder.setItemSubtitle(R.string.search_auto_suggest_designer);
                itemViewHolder.itemImage.setVisibility(View.GONE);
                itemViewHolder.itemIcon.setImageResource(getIconImageResource(item));
                itemViewHolder.itemIcon.setVisibility(View.VISIBLE);
            } else if (item instanceof SuggestionProduct) {
                // Products skip query highlighting and show their identifier as the subtitle, with
                // the product image in place of the icon.
                itemViewHolder.itemTitle.setText(getSuggestionName(item));
                itemViewHolder.setItemSubtitle(item.getIdentifier());
                itemViewHolder.itemIcon.setVisibility(View.GONE);
                setImage(itemViewHolder,  (SuggestionProduct) item);
                itemViewHolder.itemImage.setVisibility(View.VISIBLE);
            } else if (item instanceof DefaultSuggestion) {
                // Default suggestions use the bolding variant, so a name without the query appears
                // as the formatted in-result text with its first query-length characters bold.
                populateViewHolderTitle(itemViewHolder.itemTitle, suggestionTerm, getSuggestionName(item));
                itemViewHolder.setItemSubtitle(null);

                itemViewHolder.itemImage.setVisibility(View.GONE);
                itemViewHolder.itemIcon.setImageResource(getIconImageResource(item));
                itemViewHolder.itemIcon.setVisibility(View.VISIBLE);
            }

            itemViewHolder.itemClear.setVisibility(isRecentSearchSuggestion(item) ? View.VISIBLE : View.GONE);
            // The listener keeps the item rather than the position, so after earlier rows are
            // removed it still finds the right entry through indexOf.
            itemViewHolder.itemClear.setOnClickListener(view -> removeSuggestionHistory(item));
        }
    }

    /**
     * Removes the first entry equal to item from both the adapter list and the saved history. Each
     * list is searched for the item on its own, so their orders may differ.
     */
    private void removeSuggestionHistory(Suggestion item) {
        int position = getValues().indexOf(item);
        if (position >= 0) {
            // cachedItemList is the base class's backing list; changing it before the notify calls
            // keeps RecyclerView's count in step with getItemCount.
            this.cachedItemList.remove(position);
            notifyItemRemoved(position);
            // Rebinds five rows starting at the removed position, the same number as the no-query
            // cap, so rows that moved up refresh their content.
            notifyItemRangeChanged(position, 5);

            List<Suggestion> itemsList = new ArrayList<>();
            // History is re-read from storage rather than copied from recentSuggestions;
            // remove(Object) drops only the first equal entry and leaves the list unchanged if
            // none matches.
            SearchSuggestionHistory history = searchSuggestionHistoryAppSetting.get();
            itemsList.addAll(history != null ? history.getHistory() : new ArrayList<>());
            itemsList.remove(item);

            searchSuggestionHistoryAppSetting.save(new SearchSuggestionHistory(itemsList));
            // Keeping recentSuggestions in step with what was saved lets later binds show the
            // search icon instead of the history icon for the removed term.
            recentSuggestions = itemsList;
        }
    }

    private void setImage(SearchAutoSuggestsItemViewHolder viewHolder, SuggestionProduct product) {
        String imageUrl = product.getImageUrl();
        // A null URL clears itemImage.
        if (imageUrl != null) {
            ImageUtils.loadInto(viewHolder.itemImage, ImageUtils.buildUrl(imageUrl));
        } else {
            viewHolder.itemImage.setImageDrawable(null);
        }
    }

    /**
     * Bolds the first occurrence of the effective query in the name; for example, name "RED SHOES"
     * with query "SHO" bolds characters 4 to 7. When the name lacks the query, isBoldInResult
     * chooses between the formatted in-result text with its first query-length characters bold and
     * the bare name.
     */
    private void populateViewHolderTitle(TextView itemTitle, String query, String suggestion, boolean isBoldInResult) {
        String defaultSearchText;
        // contains is case-sensitive, which is why the query and names are uppercased; an empty
        // effective query always matches at index 0 and so bolds nothing.
        if (suggestion != null && getCorrectQuery(query) != null && suggestion.contains(getCorrectQuery(query))) {
            int startIndex = suggestion.indexOf(getCorrectQuery(query));
            itemTitle.setText(StringUtils.getSpannableStringBold(suggestion, startIndex, startIndex + getCorrectQuery(query).length()));
        } else {
            defaultSearchText = itemTitle.getContext().getString(
                    R.string.search_auto_suggest_in_result,
                    getCorrectQuery(query),
                    suggestion
            );
            itemTitle.setText(isBoldInResult ? StringUtils.getSpannableStringBold(defaultSearchText, 0, getCorrectQuery(query) != null ? getCorrectQuery(query).length() : 0) : suggestion);
        }
    }

    private void populateViewHolderTitle(TextView itemTitle, String query, String suggestion) {
        populateViewHolderTitle(itemTitle, query, suggestion, true);
    }

    private int getIconImageResource(Suggestion item) {
        return isRecentSearchSuggestion(item) ? R.drawable.ic_history : R.drawable.ic_search;
    }

    private boolean isRecentSearchSuggestion(Suggestion item) {
        return item != null && recentSuggestions.contains(item);
    }

    private String getSuggestionName(Suggestion item) {
        return item.getName().toUpperCase();
    }

    public void setQuery(String query) {
        // Input shorter than three characters is stored as "", which turns the five-row cap back
        // on and lets getCorrectQuery fall back to each item's own term.
        this.query = (query != null && query.length() >= 3) ? query.toUpperCase() : "";
    }

    private String getCorrectQuery(String query) {
        // Prefers the adapter's query when it is non-empty, otherwise the given term uppercased.
        // Example: query "" and term "boots" give "BOOTS"; if the term is also null, this.query
        // itself ("" or null) is returned.
        return this.query != null && !this.query.isEmpty() ? this.query : (query != null ? query.toUpperCase() : this.query);
    }

    /**
     * Injectable creator that holds the setting and builds a new adapter on each create call, each
     * of which reads the stored history afresh.
     */
    public static class Factory {

        private final SearchSuggestionHistoryAppSetting searchSuggestionHistoryAppSetting;

        @Inject
        public Factory(SearchSuggestionHistoryAppSetting searchSuggestionHistoryAppSetting) {
            this.searchSuggestionHistoryAppSetting = searchSuggestionHistoryAppSetting;
        }

        public <OF extends Fragment, P extends BasePresenter<OF>> SearchSuggestionAdapter<OF, P> create() {
            return new SearchSuggestionAdapter<>(searchSuggestionHistoryAppSetting);
        }

    }
}
