/*
 * Shows search auto-suggestions in a RecyclerView and picks a layout per item type: a possibly
 * highlighted title with a designer or category subtitle, a product name with its designer and
 * image, or a plain name. The adapter keeps the typed query, stored upper-cased, and that value
 * drives both title highlighting and the row cap in getItemCount. Instances come from the nested
 * Factory, which supplies the image URL factory and the search-history setting. Rows that are
 * recent searches get a clear button that removes the entry both from the shown list and from the
 * saved history.
 */
package com.dranelix.android.apps.ui.adapter.search;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dranelix.android.apps.R;
import com.dranelix.persistence.settings.legacy.SearchHistoryAppSetting;
import com.dranelix.android.base.ui.adapter.base.BaseRecyclerAdapter;
import com.dranelix.persistence.models.SearchAutoSuggestHistory;
import com.dranelix.android.base.ui.presenter.base.BasePresenter;
import com.dranelix.android.base.ui.viewtag.search.SearchAutoSuggestsItemViewHolder;
import com.dranelix.android.base.utils.ImageUtils;
import com.dranelix.android.base.utils.StringUtils;
import com.dranelix.api.client.lad.client.ImageUrlFactory;
import com.dranelix.api.client.search.pojo.AutoSuggest;
import com.dranelix.api.client.search.pojo.AutoSuggestProduct;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * RecyclerView.Adapter for {@link AutoSuggest} items.
 */
public class SearchAutoSuggestAdapter<OF extends Fragment, P extends BasePresenter<OF>> extends BaseRecyclerAdapter<AutoSuggest> {

    /**
     * Queries shorter than this are stored as an empty string by setQuery. That makes any
     * highlight zero characters wide and brings back the row cap.
     */
    private static final int DEFAULT_MIN_CHARS = 3;
    /**
     * Row cap used by getItemCount while no query is set. It is also the length of the range
     * rebound after a row is removed.
     */
    private static final int DEFAULT_MAX_ITEM_COUNT = 5;

    private ImageUrlFactory imageUrlFactory;
    private SearchHistoryAppSetting searchHistoryAppSetting;

    /**
     * Upper-cased query from setQuery, or an empty string if the query was too short; it is null
     * only until setQuery is first called.
     */
    private String query;


    // Inner Class
    public static class Factory {

        private ImageUrlFactory imageUrlFactory;
        private SearchHistoryAppSetting searchHistoryAppSetting;
        @Inject
        public Factory(ImageUrlFactory imageUrlFactory, SearchHistoryAppSetting searchHistoryAppSetting) {
            this.imageUrlFactory = imageUrlFactory;
            this.searchHistoryAppSetting = searchHistoryAppSetting;
        }

        /**
         * Type parameters are inferred at the call site, and each call returns a new adapter built
         * with the same injected dependencies.
         */
        public <OF extends Fragment, P extends BasePresenter<OF>> SearchAutoSuggestAdapter<OF, P> create() {
            return new SearchAutoSuggestAdapter<>(imageUrlFactory, searchHistoryAppSetting);
        }
    }

    // This constructor should be private to prevent creation from anywhere but with the Factory
    private SearchAutoSuggestAdapter(ImageUrlFactory imageUrlFactory, SearchHistoryAppSetting searchHistoryAppSetting) {
        this.imageUrlFactory = imageUrlFactory;
        this.searchHistoryAppSetting = searchHistoryAppSetting;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final SearchAutoSuggestsItemViewHolder viewHolder = (SearchAutoSuggestsItemViewHolder) holder;
        final AutoSuggest autoSuggest = getPojo(position);

        // Items without a type are not bound. Each case below sets the visibility of both
        // itemImage and itemIcon, so a recycled row does not keep the graphic of another type.
        if (autoSuggest != null && autoSuggest.getType() != null) {
            final String searchQuery = autoSuggest.getSearchQuery();

            switch (autoSuggest.getType()) {
                case AUTO_SUGGEST_DESIGNER:
                    populateViewHolderTitle(viewHolder.itemTitle, searchQuery, getAutoSuggestName(autoSuggest));
                    viewHolder.setItemSubtitle(R.string.search_auto_suggest_designer);
                    viewHolder.itemImage.setVisibility(View.GONE);
                    viewHolder.itemIcon.setImageResource(getIconImageResource(autoSuggest));
                    viewHolder.itemIcon.setVisibility(View.VISIBLE);
                    break;
                case AUTO_SUGGEST_CATEGORY:
                    populateViewHolderTitle(viewHolder.itemTitle, searchQuery, getAutoSuggestName(autoSuggest));
                    viewHolder.setItemSubtitle(R.string.search_auto_suggest_category);
                    viewHolder.itemImage.setVisibility(View.GONE);
                    viewHolder.itemIcon.setImageResource(getIconImageResource(autoSuggest));
                    viewHolder.itemIcon.setVisibility(View.VISIBLE);
                    break;
                case AUTO_SUGGEST_PRODUCT:
                    // Product items must be AutoSuggestProduct instances or the cast throws. Their
                    // titles are set plainly and never highlighted.
                    final AutoSuggestProduct autoSuggestProduct = (AutoSuggestProduct) autoSuggest;
                    viewHolder.itemTitle.setText(getAutoSuggestName(autoSuggest));
                    viewHolder.setItemSubtitle(autoSuggestProduct.getDesigner());
                    viewHolder.itemIcon.setVisibility(View.GONE);
                    ImageUtils.loadInto(viewHolder.itemImage,
                            ImageUtils.getImageUrl(imageUrlFactory, autoSuggestProduct.getId()));
                    viewHolder.itemImage.setVisibility(View.VISIBLE);
                    break;
                case AUTO_SUGGEST_DEFAULT:
                    viewHolder.itemTitle.setText(getAutoSuggestName(autoSuggest));
                    viewHolder.setItemSubtitle(null);
                    viewHolder.itemImage.setVisibility(View.GONE);
                    viewHolder.itemIcon.setImageResource(getIconImageResource(autoSuggest));
                    viewHolder.itemIcon.setVisibility(View.VISIBLE);
                    break;
            }

            // Only recent searches, meaning items that are not a default search and carry a search
            // query, show the clear button.
            viewHolder.itemClear.setVisibility(isRecentSearchSuggestion(autoSuggest) ?
                    View.VISIBLE : View.GONE);

            // The listener captures the position at bind time, which is why
            // removeAutoSuggestHistory rebinds the rows after the removed one.
            viewHolder.itemClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    removeAutoSuggestHistory(position);
                }
            });
        }


    }

    private String getAutoSuggestName(AutoSuggest autoSuggest) {
        // Names are upper-cased so they can be compared with the query, which setQuery and
        // getCorrectQuery also upper-case. A null name becomes an empty string.
        return autoSuggest.getName() != null ? autoSuggest.getName().toUpperCase() : "";
    }

    private void populateViewHolderTitle(TextView itemTitle, String searchQuery, String name) {

        // The "query in name" format is used when there is no usable query or the name lacks it.
        // For example, with query "DRESS" the name "RED DRESS" goes to the else branch, while
        // "SHOES" is formatted together with the query.
        if (name == null || getCorrectQuery(searchQuery) == null
                || !name.contains(getCorrectQuery(searchQuery))) {
            // The name doesn't contain the query, so show it as "query in name"
            String inResult = itemTitle.getContext().getString(
                    R.string.search_auto_suggest_in_result, getCorrectQuery(searchQuery), name);
            // Bolding applies only when the item has no search query of its own. Here the first
            // query.length() characters of the formatted string are bolded.
            if (searchQuery == null && query != null) {
                // highlight the text from 0(index) to query length
                itemTitle.setText(StringUtils.getSpannableStringBold(inResult, 0,
                        query.length()));
            } else {
                itemTitle.setText(inResult);
            }
        } else {
            if (searchQuery == null && query != null) {
                // Setting highlighted text
                int begin = name.indexOf(query);
                itemTitle.setText(
                        StringUtils.getSpannableStringBold(name, begin, begin + query.length()));
            } else {
                itemTitle.setText(name);
            }
        }
    }

    /**
     * The adapter's query wins; only when it is null or empty does the item's own search query
     * stand in, upper-cased. The result is null or empty when neither value is usable.
     */
    private String getCorrectQuery(String searchQuery) {
        // The correct search query is either User submitted search query
        // or the search suggestion search query from auto suggest
        return (query == null || query.isEmpty()) && searchQuery != null ?
                searchQuery.toUpperCase() : query;
    }

    private int getIconImageResource(AutoSuggest autoSuggest) {
        // Recent searches get the history icon and all other items get the search icon.
        return isRecentSearchSuggestion(autoSuggest) ? R.drawable.ic_history : R.drawable.ic_search;
    }

    private static boolean isRecentSearchSuggestion(AutoSuggest autoSuggest) {
        return autoSuggest != null && !autoSuggest.isDefaultSearch() && autoSuggest.getSearchQuery() != null;
    }

    @Override
    public int getItemCount() {
        int itemCount;
        // Without a query, at most DEFAULT_MAX_ITEM_COUNT rows are shown, so 8 items display as 5.
        // Once a query of at least DEFAULT_MIN_CHARS is set, every item is shown.
        if (query == null || query.isEmpty()) {
            if (super.getItemCount() <= DEFAULT_MAX_ITEM_COUNT) {
                itemCount = super.getItemCount();
            } else {
                itemCount = DEFAULT_MAX_ITEM_COUNT;
            }
        } else {
            itemCount = super.getItemCount();
        }
        return itemCount;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated without attaching it to the parent, because RecyclerView attaches
        // it itself.
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.viewtag_search_auto_suggest_item, parent, false);
        return new SearchAutoSuggestsItemViewHolder(view);
    }

    private void removeAutoSuggestHistory(int position) {
        // After the row is removed, up to DEFAULT_MAX_ITEM_COUNT following rows are rebound so
        // their click listeners pick up the shifted positions.
        cachedItemList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, DEFAULT_MAX_ITEM_COUNT);

        final List<AutoSuggest> autoSuggestHistories = new ArrayList<AutoSuggest>();
        // The saved history is copied and the same index is removed from the copy, so adapter
        // positions must match the order of the stored history entries. The shortened list is then
        // saved.
        autoSuggestHistories.addAll(searchHistoryAppSetting.get().getHistory());

        autoSuggestHistories.remove(position);
        searchHistoryAppSetting.save(new SearchAutoSuggestHistory(autoSuggestHistories));
    }

    /**
     * Save query for highlighting purpose.
     *
     * @param query query
     */
    public void setQuery(String query) {
        // For example, "dre" becomes "DRE", while "dr" or null become an empty string.
        this.query = query != null && query.length() >= DEFAULT_MIN_CHARS ?
                query.toUpperCase() : "";
    }


}
