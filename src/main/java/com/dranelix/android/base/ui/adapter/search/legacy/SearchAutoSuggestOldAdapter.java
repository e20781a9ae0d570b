/*
 * Shows legacy search auto-suggestions in a RecyclerView: a visual search row is recognised by its
 * name, and every other row is bound by its suggestion type. setQuery decides how many rows show
 * and which part of a title is bolded. Tapping a recent-search row's clear button removes that row
 * from the displayed list and from the history stored in SearchHistoryAppSetting, with getOffset
 * lining the two lists up. Adapters are built through the nested Factory, which pairs injected
 * dependencies with a visual search listener.
 */
package com.dranelix.android.base.ui.adapter.search.legacy;

import javax.inject.Inject;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.adapter.base.BaseRecyclerAdapter;
import com.dranelix.android.base.ui.presenter.base.BasePresenter;
import com.dranelix.android.base.ui.viewtag.search.SearchAutoSuggestsItemViewHolder;
import com.dranelix.android.base.ui.viewtag.search.SearchVisualItemViewHolder;
import com.dranelix.android.base.utils.ImageUtils;
import com.dranelix.android.base.utils.StringUtils;
import com.dranelix.android.base.utils.VisualSearchListener;
import com.dranelix.api.client.lad.client.ImageUrlFactory;
import com.dranelix.api.client.search.pojo.AutoSuggest;
import com.dranelix.api.client.search.pojo.AutoSuggestProduct;
import com.dranelix.persistence.models.SearchAutoSuggestHistory;
import com.dranelix.persistence.settings.legacy.SearchHistoryAppSetting;

import java.util.ArrayList;
import java.util.List;

public class SearchAutoSuggestOldAdapter<OF extends Fragment, P extends BasePresenter<OF>> extends BaseRecyclerAdapter<AutoSuggest> {

    private static final int SEARCH_ITEM = 0;
    private static final int VISUAL_SEARCH_ITEM = 1;

    /**
     * An AutoSuggest whose name equals this string is shown as the visual search row instead of as
     * a suggestion.
     */
    public static final String VISUAL_SEARCH = "VISUAL_SEARCH";

    /**
     * Holds an upper-cased query of at least three characters, or an empty string; it is null only
     * until setQuery is first called.
     */
    private String query;

    private ImageUrlFactory imageUrlFactory;
    private SearchHistoryAppSetting searchHistoryAppSetting;
    private VisualSearchListener visualSearchListener;

    private static final int VISUAL_SEARCH_OFFSET = 1;

    @Override
    public int getItemCount() {
        // With no effective query, at most five rows show. For example, seven history items give a
        // count of 5, while after setQuery("dress") all seven show.
        if (query != null && !query.isEmpty()) {
            return super.getItemCount();
        } else {
            return super.getItemCount() > 5 ? 5 : super.getItemCount();
        }
    }

    private String getAutoSuggestName(AutoSuggest item) {
        return item.getName() != null ? item.getName().toUpperCase() : "";
    }

    @Override
    public int getItemViewType(int position) {
        if (VISUAL_SEARCH.equals(getPojo(position).getName())) {
            return VISUAL_SEARCH_ITEM;
        } else {
            return SEARCH_ITEM;
        }
    }

    private String getCorrectQuery(String searchQuery) {
        // The suggestion's own search query, upper-cased, is used only when no effective query is
        // set; otherwise the adapter's query wins even if the suggestion carries one.
        if ((query == null || query.isEmpty()) && searchQuery != null) {
            return searchQuery.toUpperCase();
        } else {
            return query;
        }
    }

    private int getIconImageResource(AutoSuggest autoSuggest) {
        return isRecentSearchSuggestion(autoSuggest) ? R.drawable.ic_history : R.drawable.ic_search;
    }

    private int getOffset() {
        // Only position 0 is checked, so a visual search row anywhere else adds no offset; an
        // empty list gives 0.
        return !getValues().isEmpty() && getItemViewType(0) != SEARCH_ITEM ? VISUAL_SEARCH_OFFSET : 0;
    }

    private static boolean isRecentSearchSuggestion(@Nullable AutoSuggest autoSuggest) {
        // Recent searches get the history icon and a visible clear button.
        return autoSuggest != null && !autoSuggest.isDefaultSearch() && autoSuggest.getSearchQuery() != null;
    }

    private void populateViewHolderTitle(@NonNull TextView textView, String searchQuery, String titlePlaceholder) {
        // Both titles and queries are upper-cased, so the contains check matches across case. When
        // the title lacks the query, the in_result string combines query and title; otherwise the
        // title is used alone.
        if (titlePlaceholder == null || getCorrectQuery(searchQuery) == null || !titlePlaceholder.contains(getCorrectQuery(searchQuery))) {
            String populated = textView.getContext().getString(R.string.search_auto_suggest_in_result, getCorrectQuery(searchQuery), titlePlaceholder);
            if (searchQuery == null) {
                // For items without a search query of their own, the first query.length()
                // characters of the combined text are bolded.
                textView.setText(StringUtils.getSpannableStringBold(populated, 0, query.length()));
            } else {
                textView.setText(populated);
            }
        } else {
            if (searchQuery == null && query != null) {
                // The first occurrence is bolded: query "DRE" in "RED DRESS" gives index 4 and a
                // bold span from 4 to 7. An empty query gives an empty span.
                int queryIndex = titlePlaceholder.indexOf(query);
                textView.setText(StringUtils.getSpannableStringBold(titlePlaceholder, queryIndex, queryIndex + query.length()));
            } else {
                textView.setText(titlePlaceholder);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AutoSuggest autoSuggest = getPojo(position);
        // Items with no type bind nothing. Visual search rows need no binding here because their
        // holder receives the listener when it is created.
        if (autoSuggest != null && autoSuggest.getType() != null) {
            if (getItemViewType(position) != VISUAL_SEARCH_ITEM) {
                SearchAutoSuggestsItemViewHolder itemViewHolder = (SearchAutoSuggestsItemViewHolder) holder;

                String searchQuery = autoSuggest.getSearchQuery();
                // Each case sets the visibility of both the icon and the image, because holders
                // are reused and would otherwise keep a previous row's state.
                switch (autoSuggest.getType()) {
                    case AUTO_SUGGEST_DEFAULT:
                        itemViewHolder.itemTitle.setText(getAutoSuggestName(autoSuggest));
                        itemViewHolder.setItemSubtitle(null);
                        itemViewHolder.itemImage.setVisibility(View.GONE);
                        itemViewHolder.itemIcon.setImageResource(getIconImageResource(autoSuggest));
                        itemViewHolder.itemIcon.setVisibility(View.VISIBLE);
                        break;
                    case AUTO_SUGGEST_CATEGORY:
                        populateViewHolderTitle(itemViewHolder.itemTitle, searchQuery, getAutoSuggestName(autoSuggest));
                        itemViewHolder.setItemSubtitle(R.string.search_auto_suggest_category);
                        itemViewHolder.itemImage.setVisibility(View.GONE);
                        itemViewHolder.itemIcon.setImageResource(getIconImageResource(autoSuggest));
                        itemViewHolder.itemIcon.setVisibility(View.VISIBLE);
                        break;
                    case AUTO_SUGGEST_DESIGNER:
                        populateViewHolderTitle(itemViewHolder.itemTitle, searchQuery, getAutoSuggestName(autoSuggest));
                        itemViewHolder.setItemSubtitle(R.string.search_auto_suggest_designer);
                        itemViewHolder.itemImage.setVisibility(View.GONE);
                        itemViewHolder.itemIcon.setImageResource(getIconImageResource(autoSuggest));
                        itemViewHolder.itemIcon.setVisibility(View.VISIBLE);
                        break;
                    case AUTO_SUGGEST_CORRECTION:
                        itemViewHolder.itemTitle.setText(getAutoSuggestName(autoSuggest));
                        itemViewHolder.setItemSubtitle(R.string.search_auto_suggest_designer);
                        itemViewHolder.itemImage.setVisibility(View.GONE);
                        itemViewHolder.itemIcon.setImageResource(getIconImageResource(autoSuggest));
                        itemViewHolder.itemIcon.setVisibility(View.VISIBLE);
                        break;
                    case AUTO_SUGGEST_PRODUCT:
                        // Items of product type must be AutoSuggestProduct instances, or this cast
                        // throws ClassCastException.
                        AutoSuggestProduct product = (AutoSuggestProduct) autoSuggest;
                        itemViewHolder.itemTitle.setText(getAutoSuggestName(autoSuggest));
                        itemViewHolder.setItemSubtitle(product.getDesigner());
                        itemViewHolder.itemIcon.setVisibility(View.GONE);
                        ImageUtils.loadInto(itemViewHolder.itemImage, ImageUtils.getImageUrl(imageUrlFactory, product.getId()));
                        itemViewHolder.itemImage.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }

                itemViewHolder.itemClear.setVisibility(isRecentSearchSuggestion(autoSuggest) ? View.VISIBLE : View.GONE);
                // The listener is replaced on every bind, so it always refers to the suggestion
                // currently bound to this holder.
                itemViewHolder.itemClear.setOnClickListener(v -> removeAutoSuggestHistory(autoSuggest));
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than SEARCH_ITEM gets the visual search layout, wired to the listener
        // given to the Factory.
        if (viewType == SEARCH_ITEM) {
            View searchAutoSuggestItem = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.viewtag_search_auto_suggest_item, parent, false);

            return new SearchAutoSuggestsItemViewHolder(searchAutoSuggestItem);

        } else {
            View visualSearchItem = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.viewtag_search_visual_item, parent, false);

            return new SearchVisualItemViewHolder(visualSearchItem, visualSearchListener);
        }
    }

    private void removeAutoSuggestHistory(AutoSuggest autoSuggestHistory) {
        // The row is found by equality in the current values; an item that is no longer present is
        // ignored.
        int autoSuggestHistoryIndex = getValues().indexOf(autoSuggestHistory);
        if (autoSuggestHistoryIndex >= 0) {
            // The offset is read before the removal so it describes the list the index came from.
            // For example, with a visual row at 0, adapter index 3 maps to stored history index 2.
            int offset = getOffset();
            cachedItemList.remove(autoSuggestHistoryIndex);
            notifyItemRemoved(autoSuggestHistoryIndex);
            // Up to five rows from the removed position are rebound, so the rows that shifted up
            // redraw with their new content.
            notifyItemRangeChanged(autoSuggestHistoryIndex, 5);
            List<AutoSuggest> history = new ArrayList<>();
            // The stored history is copied, edited and saved as a new object, so it must hold the
            // same entries in the same order as the adapter's history rows.
            history.addAll(searchHistoryAppSetting.get().getHistory());
            history.remove(autoSuggestHistoryIndex - offset);
            searchHistoryAppSetting.save(new SearchAutoSuggestHistory(history));
        }
    }

    public void setQuery(String query) {
        // Queries shorter than three characters count as no query: "ab" becomes "", so
        // getItemCount caps the rows at five, while "abc" becomes "ABC".
        this.query = query != null && query.length() >= 3 ? query.toUpperCase() : "";
    }

    /**
     * Private so that adapters are built only through Factory.create.
     */
    private SearchAutoSuggestOldAdapter(ImageUrlFactory imageUrlFactory, SearchHistoryAppSetting searchHistoryAppSetting, VisualSearchListener visualSearchListener) {
        this.imageUrlFactory = imageUrlFactory;
        this.searchHistoryAppSetting = searchHistoryAppSetting;
        this.visualSearchListener = visualSearchListener;
    }

    /**
     * Holds the injected image URL factory and history setting, while create takes the visual
     * search listener, which is supplied separately for each adapter.
     */
    public static class Factory {

        private ImageUrlFactory imageUrlFactory;
        private SearchHistoryAppSetting searchHistoryAppSetting;

        @Inject
        public Factory(ImageUrlFactory imageUrlFactory, SearchHistoryAppSetting searchHistoryAppSetting) {
            this.imageUrlFactory = imageUrlFactory;
            this.searchHistoryAppSetting = searchHistoryAppSetting;
        }

        public <OF extends Fragment, P extends BasePresenter<OF>> SearchAutoSuggestOldAdapter<OF, P> create(VisualSearchListener visualSearchListener) {
            return new SearchAutoSuggestOldAdapter<>(imageUrlFactory, searchHistoryAppSetting, visualSearchListener);
        }
    }
}
