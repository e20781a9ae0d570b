/*
 * Binds pages of product summaries into a RecyclerView and loads further pages as the user
 * scrolls, using a filterable product flow. Once prepareScrollListener has run, scroll events
 * arrive through RecyclerEndlessScroll and are forwarded to an EndlessScrollListener. Its
 * onLoadMore asks the flow for the next page and calls loadData, and the results come back through
 * getPojoListFromParent, which either replaces or extends cachedItemList. Applying or resetting
 * filters resets the flow, zeroes the page state, rebuilds the scroll listener and reloads from
 * scratch. A first-page result also hands its filter metadata to the OnFiltersAvailableListener.
 */
package com.dranelix.android.apps.ui.adapter.product;

import android.graphics.Paint;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dranelix.android.apps.R;
import com.dranelix.android.apps.core.api.lad.product.flow.BaseFilterableProductSummariesUiFlow;
import com.dranelix.android.apps.core.rx.observable.cache.CacheObservables;
import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity;
import com.dranelix.android.base.ui.adapter.base.BaseObservableRecyclerAdapter;
import com.dranelix.android.base.ui.model.converter.SummariesDataConverter;
import com.dranelix.android.base.ui.model.pojo.DisplaySummariesData;
import com.dranelix.android.base.ui.presenter.base.BasePresenter;
import com.dranelix.android.apps.ui.transaction.FilterTransaction;
import com.dranelix.android.apps.ui.view.EndlessScrollListener;
import com.dranelix.android.apps.ui.viewtag.product.ProductSummariesViewHolder;
import com.dranelix.android.base.utils.AnalyticsUtils;
import com.dranelix.android.base.utils.ImageUtils;
import com.dranelix.android.apps.utils.RecyclerEndlessScroll;
import com.dranelix.api.client.core.exception.ApiException;
import com.dranelix.api.client.lad.client.ImageUrlFactory;
import com.dranelix.api.client.lad.client.builder.filterable.SummariesAndFilterMetadata;
import com.dranelix.api.client.lad.client.builder.filterable.filter.CategoryFilter;
import com.dranelix.api.client.lad.client.builder.filterable.filter.Filter;
import com.dranelix.api.client.lad.client.builder.filterable.filter.SortFilter;
import com.dranelix.api.client.lad.pojo.product.Summaries;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class ProductListAdapter<OF extends Fragment, P extends BasePresenter<OF>> extends BaseObservableRecyclerAdapter<Summaries, SummariesAndFilterMetadata, OF, P, BaseFilterableProductSummariesUiFlow>
        implements RecyclerEndlessScroll.RecyclerEndlessScrollListener {

    /**
     * Assigned only in prepareScrollListener, so clearListeners must not run before it.
     */
    private RecyclerEndlessScroll recycleEndlessScroll;
    private final ImageUrlFactory imageUrlFactory;
    /**
     * Rebuilt by updateEndlessScrollListener at construction and on every reset, each time
     * starting from the current pageIndex.
     */
    private EndlessScrollListener scrollListener;

    private View initialProgressBar;
    private View loadingBar;
    /**
     * Set when an appended page comes back empty or when the API reports an offset out of range.
     * While it is true, onLoadMore requests nothing.
     */
    private boolean reachedEndOfList;
    /**
     * True while a page after page 0 is loading, so that getPojoListFromParent appends the result
     * instead of keeping the cached list. It is cleared once that page is appended.
     */
    private boolean loadMore;

    private final OnFiltersAvailableListener onFiltersAvailableListener;
    private final String analyticsTitle;
    /**
     * Starting page for the scroll listener and the lowest page onLoadMore accepts. This class
     * changes it only on reset.
     */
    private int pageIndex;


    /**
     * pageIndex and reachedEndOfList let a caller resume an earlier position. The scroll listener
     * is built last so that it starts from that page.
     */
    protected ProductListAdapter(BaseActionBarActivity activity, CacheObservables cacheObservables, BaseFilterableProductSummariesUiFlow flow, OF fragment, P presenter, View initialProgressBar, View loadingBar, ImageUrlFactory imageUrlFactory, OnFiltersAvailableListener onFiltersAvailableListener, String analyticsTitle, int pageIndex, boolean reachedEndOfList) {
        super(activity, cacheObservables, flow, fragment, presenter);
        this.imageUrlFactory = imageUrlFactory;
        this.initialProgressBar = initialProgressBar;
        this.loadingBar = loadingBar;
        this.onFiltersAvailableListener = onFiltersAvailableListener;
        this.analyticsTitle = analyticsTitle;
        this.pageIndex = pageIndex;
        this.reachedEndOfList = reachedEndOfList;
        updateEndlessScrollListener();
    }

    public void resetFilters() {
        flow.reset();
        resetSearch();
    }

    public void clearListeners() {
        recycleEndlessScroll.setListeners(null, null);
    }

    /**
     * Replaces the flow's filters with the selection and reloads from page 0, then records the
     * choice for analytics.
     */
    public void applySelectedFilters(LinkedHashMap<Filter.FilterType, LinkedHashSet<Filter>> selectedFilters) {
        flow.reset();
        flow.addFilters(selectedFilters);
        resetSearch();

        // Colour, designer and size are sent as counts. For category and sort, every filter writes
        // to the same key, so only the last one in iteration order is kept. For example, two
        // selected categories send a single Category value.
        Map<String, Object> params = new HashMap<>();
        if (selectedFilters.containsKey(Filter.FilterType.COLOUR)) {
            params.put("Colour count", selectedFilters.get(Filter.FilterType.COLOUR).size());
        }
        if (selectedFilters.containsKey(Filter.FilterType.CATEGORY)) {
            HashSet<Filter> filters = selectedFilters.get(Filter.FilterType.CATEGORY);
            for (Filter filter : filters) {
                params.put("Category", ((CategoryFilter) filter).getName());
            }
        }
        if (selectedFilters.containsKey(Filter.FilterType.DESIGNER)) {
            params.put("Designer count", selectedFilters.get(Filter.FilterType.DESIGNER).size());
        }
        if (selectedFilters.containsKey(Filter.FilterType.SIZE)) {
            params.put("Size count", selectedFilters.get(Filter.FilterType.SIZE).size());
        }
        if (selectedFilters.containsKey(Filter.FilterType.SORT)) {
            HashSet<Filter> filters = selectedFilters.get(Filter.FilterType.SORT);
            for (Filter filter : filters) {
                params.put("Sort", ((SortFilter) filter).getOption().getSortType());
            }
        }
        AnalyticsUtils.getInstance().trackEvent(this, "Fab product list - filters applied", params);
    }

    /**
     * The cache is cleared before loadData so that getPojoListFromParent sees an empty list and
     * takes the new result as the whole list rather than appending to the old one.
     */
    private void resetSearch() {
        pageIndex = 0;
        reachedEndOfList = false;
        clearCachedItems();
        updateEndlessScrollListener();
        loadData();
    }

    public void clearCachedItems() {
        cachedItemList.clear();
    }

    /**
     * Registers this adapter for scroll callbacks, which onScrollStateChanged and onScrolled pass
     * on to scrollListener.
     */
    public void prepareScrollListener(RecyclerView recyclerView) {
        recycleEndlessScroll = new RecyclerEndlessScroll();
        recycleEndlessScroll.setListeners(recyclerView, this);
    }

    private void updateEndlessScrollListener() {
        scrollListener = new EndlessScrollListener(pageIndex) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // Requests for pages below the starting pageIndex are ignored, as are all requests
                // once the end is reached. Page 2 sets loadMore so its result is appended. Page 0
                // leaves it false, so its result is not appended to a non-empty cache.
                if (pageIndex <= page && !reachedEndOfList) {
                    loadMore = (page > 0);
                    loadingBar.setVisibility(View.VISIBLE);
                    // paginate runs before loadData so that the request targets the new page.
                    flow.paginate(page);
                    loadData();
                    Map<String, Object> params = new HashMap<>();
                    params.put("Title", analyticsTitle);
                    params.put("Page", page);
                    params.put("Items count", totalItemsCount);
                    AnalyticsUtils.getInstance().trackEvent(this, "Product list - load data", params);
                }
            }
        };
    }

    /**
     * Reads the page from the scroll listener rather than the pageIndex field.
     */
    public int getPageIndex() {
        return scrollListener.getCurrentPage();
    }

    public boolean reachedEndOfList() {
        return reachedEndOfList;
    }

    @Override
    public void populate(RecyclerView.ViewHolder holder, int position) {
        // binding is done in onBindViewHolder
    }

    @Override
    public ProductSummariesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewtag_product_list_item, parent, false);
        return new ProductSummariesViewHolder(view);
    }

    /**
     * Every view's state is set in both branches, because recycled holders would otherwise keep a
     * previous item's badge, strike-through or sale prices.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Summaries summaries = getPojo(position);
        DisplaySummariesData displaySummariesData = SummariesDataConverter.convert(summaries);

        ProductSummariesViewHolder viewHolder = (ProductSummariesViewHolder) holder;

        final String badge = displaySummariesData.getBadge();
        if (badge != null && !badge.isEmpty()) {
            viewHolder.productBadge.setText(badge);
            viewHolder.productBadge.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE hides the badge but keeps its space in the layout, unlike the GONE used
            // for the sale views.
            viewHolder.productBadge.setVisibility(View.INVISIBLE);
        }

        viewHolder.productDesigner.setText(displaySummariesData.getBrandDesigner());
        viewHolder.productName.setText(displaySummariesData.getName());
        viewHolder.productPrice.setText(displaySummariesData.getPrice());

        if (displaySummariesData.isOnSale()) {
            // OR adds the strike-through bit and keeps the other paint flags. The else branch
            // clears only that bit with AND NOT.
            viewHolder.productPrice.setPaintFlags(viewHolder.productPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            viewHolder.productSalePrice.setText(displaySummariesData.getSalePrice());
            viewHolder.productSaleDiscount.setText(displaySummariesData.getSaleDiscount());
            viewHolder.productSalePrice.setVisibility(View.VISIBLE);
            viewHolder.productSaleDiscount.setVisibility(View.VISIBLE);
        } else {
            viewHolder.productPrice.setPaintFlags(viewHolder.productPrice.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
            viewHolder.productSalePrice.setVisibility(View.GONE);
            viewHolder.productSaleDiscount.setVisibility(View.GONE);
        }

        populateImageUrl(imageUrlFactory, summaries, viewHolder.productImage);
    }

    /**
     * Hides both progress views. An unhandled API error whose message is "Offset out of range" is
     * taken as the end of the list, so later scroll events stop requesting pages.
     */
    @Override
    protected void onDataLoadError(Throwable throwable) {
        super.onDataLoadError(throwable);
        clearLoadingBars();
        if (throwable instanceof ApiException) {
            ApiException apiException = (ApiException) throwable;
            if (ApiException.ErrorType.UNHANDLED_API_ERROR.equals(apiException.type) && "Offset out of range".equals(apiException.getMessage())) {
                reachedEndOfList = true;
            }
        }
    }

    @Override
    protected void onDataLoaded(SummariesAndFilterMetadata parentPojo) {
        super.onDataLoaded(parentPojo);
        clearLoadingBars();
    }

    public void clearLoadingBars() {
        initialProgressBar.setVisibility(View.GONE);
        loadingBar.setVisibility(View.GONE);
    }

    /**
     * A null or empty cache takes the new summaries as the whole list and announces the result's
     * filter metadata. Otherwise the page is appended only when loadMore is set, and an empty
     * appended page marks the end of the list. A non-empty cache without loadMore is returned
     * unchanged and the new summaries are not used.
     */
    @Override
    protected List<Summaries> getPojoListFromParent(SummariesAndFilterMetadata summariesAndFilters) {
        if (cachedItemList == null || cachedItemList.isEmpty()) {
            cachedItemList = summariesAndFilters.getSummaries();

            if (onFiltersAvailableListener != null) {
                onFiltersAvailableListener.onFiltersAvailable(new FilterTransaction(summariesAndFilters.getFilterMetadata()));
            }
        } else if (loadMore) {
            cachedItemList.addAll(summariesAndFilters.getSummaries());
            reachedEndOfList = summariesAndFilters.getSummaries().isEmpty();
            loadMore = false;
        }
        return cachedItemList;
    }

    /**
     * When summaries is null the image view is left untouched, so a recycled view keeps whatever
     * image it last showed.
     */
    public void populateImageUrl(ImageUrlFactory imageUrlFactory, Summaries summaries, ImageView imageView) {
        if (summaries != null) {
            String imageUrl = ImageUtils.getImageUrl(imageUrlFactory, summaries.getProductId());
            ImageUtils.loadInto(fragment.getContext(), imageView, imageUrl);
        }
    }

    /**
     * Events go to whichever scroll listener is current, so after a reset they reach the rebuilt
     * one.
     */
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        scrollListener.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        scrollListener.onScrolled(recyclerView, dx, dy);
    }

    /**
     * Called from getPojoListFromParent with a FilterTransaction wrapping the filter metadata of a
     * result that fills an empty cache.
     */
    public interface OnFiltersAvailableListener {
        void onFiltersAvailable(FilterTransaction filterTransaction);
    }


    /**
     * Holds the injected cache and image URL dependencies so that callers pass only the screen's
     * views, flow and saved page state. Each create call returns a new adapter.
     */
    public static class Factory {

        private final CacheObservables cacheObservables;
        private final ImageUrlFactory imageUrlFactory;

        @Inject
        public Factory(CacheObservables cacheObservables, ImageUrlFactory imageUrlFactory) {
            this.cacheObservables = cacheObservables;
            this.imageUrlFactory = imageUrlFactory;
        }

        public <OF extends Fragment, P extends BasePresenter<OF>> ProductListAdapter<OF, P> create(BaseActionBarActivity activity, OF fragment, P presenter, View initialProgressBar, View loadingBar, BaseFilterableProductSummariesUiFlow flow, OnFiltersAvailableListener onFiltersAvailableListener, String analyticsTitle, int pageIndex, boolean reachedEndOfList) {
            return new ProductListAdapter<>(activity, cacheObservables, flow, fragment, presenter, initialProgressBar, loadingBar, imageUrlFactory, onFiltersAvailableListener, analyticsTitle, pageIndex, reachedEndOfList);
        }
    }
}
