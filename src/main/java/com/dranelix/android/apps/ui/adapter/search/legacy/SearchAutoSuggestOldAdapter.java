/*
 * Binds AutoSuggest items of designer, category, correction, product and default types to a shared
 * row layout, building product images from their ids through ImageUrlFactory. Whether a row counts
 * as a history entry is read from the item itself rather than from stored history. The clear
 * button deletes the row and the entry at the same index from SearchHistoryAppSetting. setQuery
 * stores the typed text that decides the row cap and title bolding, and Factory supplies both
 * dependencies to each new adapter.
 */
package com.dranelix.android.apps.ui.adapter.search.legacy;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dranelix.android.apps.R;
import com.dranelix.android.apps.core.persistence.settings.legacy.SearchHistoryAppSetting;
import com.dranelix.android.apps.ui.adapter.base.BaseRecyclerAdapter;
import com.dranelix.android.apps.ui.model.pojo.SearchAutoSuggestHistory;
import com.dranelix.android.apps.ui.presenter.base.BasePresenter;
import com.dranelix.android.apps.ui.viewtag.search.SearchAutoSuggestsItemViewHolder;
import com.dranelix.android.apps.utils.ImageUtils;
import com.dranelix.android.apps.utils.StringUtils;
import com.dranelix.api.client.lad.client.ImageUrlFactory;
import com.dranelix.api.client.search.pojo.AutoSuggest;
import com.dranelix.api.client.search.pojo.AutoSuggestProduct;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SearchAutoSuggestOldAdapter<OF extends Fragment, P extends BasePresenter<OF>> extends BaseRecyclerAdapter<AutoSuggest> {

    private ImageUrlFactory imageUrlFactory;
    /**
     * After setQuery this is "" or an uppercased text of at least three characters, and before
     * that it is null; anything but a non-empty value caps the list at five rows.
     */
    private String query;
    private SearchHistoryAppSetting searchHistoryAppSetting;

    private SearchAutoSuggestOldAdapter(ImageUrlFactory imageUrlFactory, SearchHistoryAppSetting searchHistoryAppSetting) {
        this.imageUrlFactory = imageUrlFactory;
        this.searchHistoryAppSetting = searchHistoryAppSetting;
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
        // Example: seven items with setQuery("ab") give five rows, while setQuery("abc") shows all
        // seven.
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

        AutoSuggest item = getPojo(position);
        // Items whose type is null are not bound at all, and that includes the clear button.
        if (item != null && item.getType() != null) {

            // populateViewHolderTitle uses the item's own search query both as a fallback
            // highlight term and to decide whether to bold.
            String jsonQuery = item.getSearchQuery();

            switch (item.getType()) {
                case AUTO_SUGGEST_DESIGNER:
                    populateViewHolderTitle(itemViewHolder.itemTitle, jsonQuery, getAutoSuggestName(item));
                    itemViewHolder.setItemSubtitle(R.string.search_auto_suggest_designer);
                    itemViewHolder.itemImage.setVisibility(View.GONE);
                    itemViewHolder.itemIcon.setImageResource(getIconImageResource(item));
                    itemViewHolder.itemIcon.setVisibility(View.VISIBLE);
                    break;
                case AUTO_SUGGEST_CATEGORY:
                    populateViewHolderTitle(itemViewHolder.itemTitle, jsonQuery, getAutoSuggestName(item));
                    itemViewHolder.setItemSubtitle(R.string.search_auto_suggest_category);
                    itemViewHolder.itemImage.setVisibility(View.GONE);
                    itemViewHolder.itemIcon.setImageResource(getIconImageResource(item));
                    itemViewHolder.itemIcon.setVisibility(View.VISIBLE);
                    break;
                case AUTO_SUGGEST_CORRECTION:
                    itemViewHolder.itemTitle.setText(getAutoSuggestName(item));
                    itemViewHolder.setItemSubtitle(R.string.search_auto_suggest_designer);
                    itemViewHolder.itemImage.setVisibility(View.GONE);
                    itemViewHolder.itemIcon.setImageResource(getIconImageResource(item));
                    itemViewHolder.itemIcon.setVisibility(View.VISIBLE);
                    break;
                case AUTO_SUGGEST_PRODUCT:
                    // This cast holds only if every item typed AUTO_SUGGEST_PRODUCT is an
                    // AutoSuggestProduct; the image URL is built from the product id, not from a
                    // stored URL.
                    AutoSuggestProduct autoSuggestProduct = (AutoSuggestProduct) item;
                    itemViewHolder.itemTitle.setText(getAutoSuggestName(item));
                    itemViewHolder.setItemSubtitle(autoSuggestProduct.getDesigner());
                    itemViewHolder.itemIcon.setVisibility(View.GONE);
                    ImageUtils.loadInto(itemViewHolder.itemImage, ImageUtils.getImageUrl(imageUrlFactory, autoSuggestProduct.getId()));
                    itemViewHolder.itemImage.setVisibility(View.VISIBLE);
                    break;
                case AUTO_SUGGEST_DEFAULT:
                    itemViewHolder.itemTitle.setText(getAutoSuggestName(item));
                    itemViewHolder.setItemSubtitle(null);
                    itemViewHolder.itemImage.setVisibility(View.GONE);
                    itemViewHolder.itemIcon.setImageResource(getIconImageResource(item));
                    itemViewHolder.itemIcon.setVisibility(View.VISIBLE);
                    break;
            }

            itemViewHolder.itemClear.setVisibility(isRecentSearchSuggestion(item) ? View.VISIBLE : View.GONE);
            // The listener keeps the item rather than the position, so it still finds the row
            // through indexOf after earlier rows are removed.
            itemViewHolder.itemClear.setOnClickListener(view -> removeAutoSuggestHistory(item));
        }
    }

    private String getAutoSuggestName(AutoSuggest item) {
        // A null name becomes "", which contains no non-empty query, so such rows take the
        // formatted in-result branch.
        return item.getName() != null ? item.getName().toUpperCase() : "";
    }

    /**
     * Bolding happens only when the item has no search query of its own. A name containing the
     * adapter query is then bolded at its first occurrence ("RED SHOES" with "SHO" bolds
     * characters 4 to 7). A name without it is shown as the formatted in-result text with its
     * first query-length characters bold. When the item has its own query, the name or the
     * formatted text is shown plain.
     */
    private void populateViewHolderTitle(TextView itemTitle, String query, String suggestion) {
        String defaultSearchText;
        if (suggestion != null && getCorrectQuery(query) != null && suggestion.contains(getCorrectQuery(query))) {
            if (query == null && this.query != null) {
                int startIndex = suggestion.indexOf(this.query);
                itemTitle.setText(StringUtils.getSpannableStringBold(suggestion, startIndex, startIndex + this.query.length()));
            } else {
                itemTitle.setText(suggestion);
            }
        } else {
            defaultSearchText = itemTitle.getContext().getString(
                    R.string.search_auto_suggest_in_result,
                    getCorrectQuery(query),
                    suggestion
            );
            if (query == null)
                itemTitle.setText(StringUtils.getSpannableStringBold(defaultSearchText, 0, this.query.length()));
            else
                itemTitle.setText(defaultSearchText);
        }
    }

    private String getCorrectQuery(String query) {
        // Uses the adapter query first, then the item's term uppercased, then this.query as it is;
        // for example, query "" and term "heels" give "HEELS".
        return this.query != null && !this.query.isEmpty() ? this.query : (query != null ? query.toUpperCase() : this.query);
    }

    private int getIconImageResource(AutoSuggest item) {
        return isRecentSearchSuggestion(item) ? R.drawable.ic_history : R.drawable.ic_search;
    }

    private static boolean isRecentSearchSuggestion(AutoSuggest item) {
        // An item is recent when it is not a default search and carries a search query; no stored
        // list is consulted, which is why this method can be static.
        return item != null && !item.isDefaultSearch() && item.getSearchQuery() != null;
    }

    private void removeAutoSuggestHistory(AutoSuggest item) {
        int position = getValues().indexOf(item);
        if (position >= 0) {
            // The base class's list is changed first, so the removal and the rebinding of five
            // rows (the no-query cap) match getItemCount.
            this.cachedItemList.remove(position);
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, 5);

            List<AutoSuggest> itemsList = new ArrayList<>();
            itemsList.addAll(searchHistoryAppSetting.get().getHistory());
            // The history entry is removed by the adapter position, not by value, so the stored
            // history and the shown list must line up index for index for the same entry to go.
            itemsList.remove(position);
            searchHistoryAppSetting.save(new SearchAutoSuggestHistory(itemsList));
        }
    }

    public void setQuery(String query) {
        // Fewer than three characters are stored as "", which restores the five-row cap and lets
        // each item's own term drive highlighting.
        this.query = (query != null && query.length() >= 3) ? query.toUpperCase() : "";
    }

    /**
     * Injectable creator holding both dependencies; each create call returns a new adapter that
     * shares them.
     */
    public static class Factory {

        private ImageUrlFactory imageUrlFactory;
        private SearchHistoryAppSetting searchHistoryAppSetting;

        @Inject
        public Factory(ImageUrlFactory imageUrlFactory, SearchHistoryAppSetting searchHistoryAppSetting) {
            this.imageUrlFactory = imageUrlFactory;
            this.searchHistoryAppSetting = searchHistoryAppSetting;
        }

        public <OF extends Fragment, P extends BasePresenter<OF>> SearchAutoSuggestOldAdapter<OF, P> create() {
            return new SearchAutoSuggestOldAdapter<>(imageUrlFactory, searchHistoryAppSetting);
        }

    }
}
