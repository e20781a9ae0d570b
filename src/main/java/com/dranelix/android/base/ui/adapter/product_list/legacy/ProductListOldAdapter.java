/*
 * Shows a paged, filterable product list whose data comes from a
 * BaseFilterableProductSummariesUiFlow and collects in the base adapter's cachedItemList.
 * RecyclerEndlessScroll passes scroll events to this adapter, which hands them to an
 * EndlessScrollListener; its onLoadMore asks the flow for the next page and calls loadData, and
 * getPojoListFromParent then appends the result. Any change of filters runs resetSearch, which
 * clears the cache, resets paging state and the listener, and loads from page 0. When the fragment
 * is a ProductListOldFragment in EIP-exclusive mode, row 0 is a header that shows a message built
 * from account, language and upload schedule, and every item position shifts down by one.
 */
package com.dranelix.android.base.ui.adapter.product_list.legacy;

import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dranelix.android.base.R;
import com.dranelix.android.base.core.api.lad.product.flow.legacy.BaseFilterableProductSummariesUiFlow;
import com.dranelix.persistence.settings.legacy.AccountAppSetting;
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;
import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity;
import com.dranelix.android.base.ui.adapter.base.BaseObservableRecyclerAdapter;
import com.dranelix.android.base.ui.fragment.product_list.legacy.ProductListOldFragment;
import com.dranelix.android.base.ui.model.pojo.UploadInfo;
import com.dranelix.android.base.ui.presenter.base.BasePresenter;
import com.dranelix.android.base.ui.presenter.product_list.legacy.ProductListOldPresenter;
import com.dranelix.android.apps.ui.transaction.FilterTransaction;
import com.dranelix.android.apps.ui.view.EndlessScrollListener;
import com.dranelix.android.base.ui.viewtag.product_list.ProductEipMessageViewHolder;
import com.dranelix.android.base.ui.viewtag.product_list.ProductSummariesViewHolder;
import com.dranelix.android.base.utils.AnalyticsUtils;
import com.dranelix.android.base.utils.ApplicationUtils;
import com.dranelix.android.base.utils.DateUtils;
import com.dranelix.core.L;
import com.dranelix.android.apps.utils.RecyclerEndlessScroll;
import com.dranelix.android.base.utils.StringUtils;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.api.client.core.env.Language;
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

public class ProductListOldAdapter<OF extends Fragment, P extends BasePresenter<OF>>
        extends BaseObservableRecyclerAdapter<Summaries, SummariesAndFilterMetadata, OF, P, BaseFilterableProductSummariesUiFlow> implements RecyclerEndlessScroll
        .RecyclerEndlessScrollListener {

    /**
     * The header type is only reported for position 0 while the fragment is EIP-exclusive. Every
     * other row uses TYPE_ITEM.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    private final ImageUrlFactory imageUrlFactory;
    private final OnFiltersAvailableListener onFiltersAvailableListener;
    private final String analyticsTitle;
    private Brand brand;
    private AccountAppSetting accountAppSetting;
    private LanguageOldAppSetting languageOldAppSetting;

    private RecyclerEndlessScroll recycleEndlessScroll;
    private EndlessScrollListener scrollListener;
    private View initialProgressBar;
    private View loadingBar;
    private View eipMessageWrapper;
    /**
     * Set by onLoadMore and cleared by getPojoListFromParent. It tells the next response to be
     * appended to the cache instead of being ignored.
     */
    private boolean loadMore;

    /**
     * The page each new EndlessScrollListener starts from, and the lowest page onLoadMore accepts.
     * resetSearch sets it back to 0.
     */
    private int pageIndex;
    /**
     * Becomes true when a loaded page is empty or the API reports "Offset out of range". While it
     * is true, onLoadMore requests nothing.
     */
    private boolean reachedEndOfList;

    /**
     * Only Factory.create calls this constructor. The listener is built last so it starts from the
     * pageIndex passed in, which lets a restored screen resume paging where it stopped.
     */
    private ProductListOldAdapter(BaseActionBarActivity activity, BaseFilterableProductSummariesUiFlow filterableFlow, OF
            fragment, P presenter, View initialProgressBar, View loadingBar, ImageUrlFactory imageUrlFactory, OnFiltersAvailableListener
                                          onFiltersAvailableListener, String analyticsTitle, int pageIndex, boolean reachedEndOfList, Brand
                                          brand, AccountAppSetting accountAppSetting, LanguageOldAppSetting languageOldAppSetting) {
        super(activity, filterableFlow, fragment, presenter);
        this.imageUrlFactory = imageUrlFactory;
        this.initialProgressBar = initialProgressBar;
        this.loadingBar = loadingBar;
        this.onFiltersAvailableListener = onFiltersAvailableListener;
        this.analyticsTitle = analyticsTitle;
        this.pageIndex = pageIndex;
        this.reachedEndOfList = reachedEndOfList;
        this.brand = brand;
        this.accountAppSetting = accountAppSetting;
        this.languageOldAppSetting = languageOldAppSetting;
        updateEndlessScrollListener();
    }

    /**
     * True only when the presenter is a ProductListOldPresenter that hides the category filter and
     * the whole chain down to the selected-filter map is non-null. That check makes the
     * dereferences in resetFilters safe.
     */
    private boolean shouldSaveAndRecoverCategory() {
        return presenter != null && presenter instanceof ProductListOldPresenter && ((ProductListOldPresenter) presenter)
                .shouldHideCategoryFilter() && flow != null && flow.getFilterState() != null && flow.getFilterState().getFilterMetadata() != null && flow
                .getFilterState().getFilterMetadata().getSelectedFilters() != null;
    }

    public void resetFilters() {
        resetFilters(true);
    }

    /**
     * The selected CATEGORY set is read before flow.reset() and put back after it, so a category
     * filter the user cannot see survives the reset. The put assumes reset leaves a filter state
     * with metadata and a selected-filter map. With reload false, only the filter state changes
     * and the shown list stays as it is.
     */
    public void resetFilters(boolean reload) {
        boolean shouldSaveAndRecoverCategory = shouldSaveAndRecoverCategory();
        LinkedHashSet<Filter> categoryFilter = null;
        if (shouldSaveAndRecoverCategory) {
            categoryFilter = flow.getFilterState().getFilterMetadata().getSelectedFilters().get(Filter.FilterType.CATEGORY);
        }
        flow.reset();
        if (shouldSaveAndRecoverCategory) {
            flow.getFilterState().getFilterMetadata().getSelectedFilters().put(Filter.FilterType.CATEGORY, categoryFilter);
        }
        if (reload) {
            resetSearch();
        }
    }

    /**
     * Requires prepareScrollListener to have run first, otherwise recycleEndlessScroll is null.
     */
    public void clearListeners() {
        recycleEndlessScroll.setListeners(null, null);
    }

    /**
     * Replaces the flow's filters with the given ones, reloads from page 0, then records
     * analytics. Colour, designer and size report how many values are selected. Category and sort
     * overwrite the same key inside their loops, so only the last value in iteration order is
     * recorded; for example, categories A then B yield "Category" = B. The casts require CATEGORY
     * sets to hold CategoryFilter and SORT sets to hold SortFilter.
     */
    public void applySelectedFilters(LinkedHashMap<Filter.FilterType, LinkedHashSet<Filter>> selectedFilters) {
        flow.reset();
        flow.addFilters(selectedFilters);
        resetSearch();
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
     * Order matters. The page and end flags are reset before the new listener is built so that it
     * starts at page 0. The cache is emptied before loadData so that getPojoListFromParent takes
     * its first-page branch.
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
        notifyDataSetChanged();
    }

    /**
     * Sends the RecyclerView's scroll callbacks to this adapter's onScrolled and
     * onScrollStateChanged, which hand them on to scrollListener.
     */
    public void prepareScrollListener(RecyclerView recyclerView) {
        recycleEndlessScroll = new RecyclerEndlessScroll();
        recycleEndlessScroll.setListeners(recyclerView, this);
    }

    /**
     * Builds a fresh listener that starts at the current pageIndex. A new one is needed after
     * every reset so its page count starts over.
     */
    private void updateEndlessScrollListener() {
        scrollListener = new EndlessScrollListener(pageIndex) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // Page 0 is loaded by resetSearch or the first load, so it is never requested from
                // here. Pages below the start page are ignored; for example, with pageIndex 2 a
                // call for page 1 does nothing and a call for page 2 loads.
                if (ProductListOldAdapter.this.pageIndex <= page && !reachedEndOfList && page > 0) {
                    ProductListOldAdapter.this.loadMore = page > 0;
                    loadingBar.setVisibility(View.VISIBLE);
                    // paginate must come before loadData so that the request uses the new page.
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
     * Returns the listener's current page, which moves on with scrolling. The pageIndex field only
     * holds the page the listener started from.
     */
    public int getPageIndex() {
        return scrollListener.getCurrentPage();
    }

    public boolean reachedEndOfList() {
        return reachedEndOfList;
    }

    /** True while no product is listed. */
    public boolean isEmpty() {
        return cachedItemList == null || cachedItemList.isEmpty();
    }

    /**
     * Returns 0 until a header row has been bound and has stored its wrapper view.
     */
    public int getEipWrapperHeight() {
        return eipMessageWrapper != null ? eipMessageWrapper.getHeight() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return viewType == TYPE_HEADER ? new ProductEipMessageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_eip_message,
                parent, false)) : new ProductSummariesViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.viewtag_product_list_item,
                parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Keeps the header's wrapper view so that showEipMessage and getEipWrapperHeight can reach
        // it later.
        if (getItemViewType(position) == TYPE_HEADER) {
            ProductEipMessageViewHolder viewHolder = (ProductEipMessageViewHolder) holder;
            eipMessageWrapper = viewHolder.eipMessageWrapper;
            if (((ProductListOldFragment) fragment).isEipMessageVisible()) {
                eipMessageWrapper.setVisibility(View.VISIBLE);
            }
            String eipMessage = "";
            int eipIcon = R.drawable.ic_eip_account_icon;
            // A stored account plus an EIP user selects a schedule-based message. Otherwise the
            // invalid-user text and the error icon are used. This cast requires the presenter to
            // be a ProductListOldPresenter.
            if (accountAppSetting.get() != null && ((ProductListOldPresenter) presenter).isEipUser()) {
                DateUtils dateUtils = DateUtils.getInstance();
                boolean eipOverrideIsLive = fragment.getResources().getBoolean(R.bool.eip_override_message_is_live);
                String divider = " ";
                // Chinese and German join the day name and the part-of-day name with no space
                // between them. All other languages insert one space.
                if (languageOldAppSetting.get() == Language.ZH || languageOldAppSetting.get() == Language.DE) {
                    divider = "";
                }
                // With the preview override enabled, both tests reduce to the
                // eip_override_message_is_live resource. Without it, users who did not arrive
                // through an EIP redirect take this branch, but they only get a message when they
                // are also EIP-exclusive. For example, override off, not redirected and not
                // exclusive leaves the message empty with the account icon.
                if (ApplicationUtils.enableEIPPreviewMessageOverride() ? eipOverrideIsLive : !isFromEipRedirect()) {
                    if (ApplicationUtils.enableEIPPreviewMessageOverride() ? eipOverrideIsLive : isEipExclusive()) {
                        // The PUBLIC upload schedule supplies the day and time shown as the end of
                        // availability.
                        UploadInfo uploadInfo = dateUtils.getUploadInfo(UploadInfo.UploadType.PUBLIC);
                        String endDayTime = dateUtils.getDayOfWeekName(uploadInfo.getDay());
                        String partOfDay = dateUtils.getPartOfDayName(uploadInfo.getTime());
                        String dateStr = endDayTime + divider + partOfDay;
                        // %X prints the ARGB int as unsigned hex, and substring(2) drops the alpha
                        // byte. For example, 0xFF1A2B3C becomes "FF1A2B3C" and then "1A2B3C".
                        String colourString = String.format("%X", ContextCompat.getColor(fragment.getContext(),
                                R.color.eip_accent)).substring(2);
                        eipMessage = fragment.getString(R.string.eip_available_until, colourString, dateStr);
                        eipIcon = R.drawable.ic_eip_account_icon;
                        // Debug builds log the shown message and the message the other schedule
                        // would produce. The displayed text does not change.
                        if (ApplicationUtils.isDebug()) {
                            L.d(L.LogType.EIP, "Expected - " + eipMessage);
                            uploadInfo = dateUtils.getUploadInfo();
                            endDayTime = dateUtils.getDayOfWeekName(uploadInfo.getDay());
                            partOfDay = dateUtils.getPartOfDayName(uploadInfo.getTime());
                            dateStr = endDayTime + divider + partOfDay;
                            L.d(L.LogType.EIP, ("Alternative - " + fragment.getString(R.string.eip_not_available, colourString, dateStr)));
                        }
                    }
                } else {
                    // Taken for redirected users when the override is off, or when the override is
                    // on but not live. It forces the wrapper visible and shows the not-available
                    // message with the error icon.
                    eipMessageWrapper.setVisibility(View.VISIBLE);
                    UploadInfo uploadInfo = dateUtils.getUploadInfo();
                    String endDayTime = dateUtils.getDayOfWeekName(uploadInfo.getDay());
                    String partOfDay = dateUtils.getPartOfDayName(uploadInfo.getTime());
                    String dateStr = endDayTime + divider + partOfDay;
                    String colourString = String.format("%X", ContextCompat.getColor(fragment.getContext(),
                            R.color.eip_accent)).substring(2);
                    eipMessage = fragment.getString(R.string.eip_not_available, colourString, dateStr);
                    eipIcon = R.drawable.ic_error_outline;
                    if (ApplicationUtils.isDebug()) {
                        L.d(L.LogType.EIP, "Expected - " + eipMessage);
                        uploadInfo = dateUtils.getUploadInfo(UploadInfo.UploadType.PUBLIC);
                        endDayTime = dateUtils.getDayOfWeekName(uploadInfo.getDay());
                        partOfDay = dateUtils.getPartOfDayName(uploadInfo.getTime());
                        dateStr = endDayTime + divider + partOfDay;
                        L.d(L.LogType.EIP, ("Alternative - " + fragment.getString(R.string.eip_available_until, colourString, dateStr)));
                    }
                }
            } else {
                eipMessage = fragment.getString(R.string.eip_invalid_user);
                eipIcon = R.drawable.ic_error_outline;
            }
            // The message is parsed as HTML before it is set on the text view.
            viewHolder.eipMessageText.setText(StringUtils.fromHtml(eipMessage));
            // Only brands for which isMrp is true change and reveal the icon. Other brands leave
            // the icon view as inflated.
            if (brand.isMrp()) {
                viewHolder.eipMessageIcon.setImageResource(eipIcon);
                viewHolder.eipMessageIcon.setVisibility(View.VISIBLE);
            }
            ((ProductListOldFragment) fragment).incrementErrorViewPaddingTopByPx(getEipWrapperHeight());
        } else {
            // Item rows bind the summary for this adapter position together with the image URL
            // factory.
            ProductSummariesViewHolder.bindViewHolder((ProductSummariesViewHolder) holder, getPojo(position), imageUrlFactory);
        }
    }

    private void showEipMessage() {
        // Requires a bound header wrapper, EIP-exclusive mode, and at least one product row
        // besides the header, that is, a count above 1.
        if (eipMessageWrapper != null && isEipExclusive() && getItemCount() > 1) {
            eipMessageWrapper.setVisibility(View.VISIBLE);
            ((ProductListOldFragment) fragment).setEIPMessageVisible(true);
        }
    }

    @Override
    protected void onDataLoadError(Throwable throwable) {
        super.onDataLoadError(throwable);
        clearLoadingBars();
        if (throwable instanceof ApiException) {
            ApiException apiException = (ApiException) throwable;
            if (ApiException.ErrorType.UNHANDLED_API_ERROR.equals(apiException.getErrorType())) {
                if ("Offset out of range".equals(apiException.getMessage())) {
                    reachedEndOfList = true;
                }
            }
        }
    }

    @Override
    protected void onDataLoaded(SummariesAndFilterMetadata parentPojo) {
        super.onDataLoaded(parentPojo);
        clearLoadingBars();
        // Runs after the base class has handled the new data, so getItemCount already includes the
        // new items.
        showEipMessage();
    }

    /**
     * Both views come from the constructor and must not be null.
     */
    public void clearLoadingBars() {
        initialProgressBar.setVisibility(View.GONE);
        loadingBar.setVisibility(View.GONE);
    }

    @Override
    protected List<Summaries> getPojoListFromParent(SummariesAndFilterMetadata summariesAndFilters) {
        // A non-empty cache means this is a later page. It is appended only when loadMore is set,
        // and an empty page marks the end; for example, 20 cached items plus an empty page leaves
        // 20 items and sets reachedEndOfList. A response that arrives while loadMore is false is
        // ignored and the cache is returned as it is.
        if (cachedItemList != null && !cachedItemList.isEmpty()) {
            if (loadMore) {
                cachedItemList.addAll(summariesAndFilters.getSummaries());
                reachedEndOfList = summariesAndFilters.getSummaries().isEmpty();
                loadMore = false;
            }
        } else {
            // The first page after a reset replaces the cache and publishes its filter metadata to
            // the listener.
            cachedItemList = summariesAndFilters.getSummaries();
            if (onFiltersAvailableListener != null) {
                onFiltersAvailableListener.onFiltersAvailable(new FilterTransaction(summariesAndFilters.getFilterMetadata()));
            }
        }
        return cachedItemList;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Both scroll callbacks rely on scrollListener, which the constructor always creates.
        scrollListener.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        scrollListener.onScrolled(recyclerView, dx, dy);
    }

    @Override
    public int getItemCount() {
        // The header adds one row in EIP-exclusive mode, so 10 products give 11 rows.
        return isEipExclusive() ? super.getItemCount() + 1 : super.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return isEipExclusive() ? isPositionHeader(position) ? TYPE_HEADER : TYPE_ITEM : TYPE_ITEM;
    }

    private boolean isPositionHeader(int position) {
        return position == 0;
    }

    @Override
    public Object getItem(int position) {
        // In EIP-exclusive mode, adapter position 1 maps to base item 0 because the header takes
        // position 0.
        return isEipExclusive() ? super.getItem(position - 1) : super.getItem(position);
    }

    private boolean isEipExclusive() {
        // False for any fragment that is not a ProductListOldFragment, so the header logic is
        // skipped entirely.
        return fragment instanceof ProductListOldFragment && ((ProductListOldFragment) fragment).isEIPExclusive();
    }

    private boolean isFromEipRedirect() {
        return fragment instanceof ProductListOldFragment && ((ProductListOldFragment) fragment).isFromEIPRedirect();
    }

    /**
     * Holds the injected, shared dependencies. create combines them with the per-screen views,
     * flow and paging state.
     */
    public static class Factory {

        private final Brand brand;
        private final AccountAppSetting accountAppSetting;
        private final LanguageOldAppSetting languageOldAppSetting;
        private final ImageUrlFactory imageUrlFactory;

        @Inject
        public Factory(ImageUrlFactory imageUrlFactory, Brand brand, AccountAppSetting accountAppSetting, LanguageOldAppSetting languageOldAppSetting) {
            this.brand = brand;
            this.imageUrlFactory = imageUrlFactory;
            this.accountAppSetting = accountAppSetting;
            this.languageOldAppSetting = languageOldAppSetting;
        }

        /**
         * pageIndex and reachedEndOfList let the caller resume a list that was saved earlier
         * instead of starting from page 0.
         */
        public <OF extends Fragment, P extends BasePresenter<OF>> ProductListOldAdapter<OF, P> create(BaseActionBarActivity activity, OF fragment, P
                presenter, View initialProgressBar, View loadingBar, BaseFilterableProductSummariesUiFlow filterableFlow,
                                                                                                     OnFiltersAvailableListener onFiltersAvailableListener, String analyticsTitle, int pageIndex, boolean reachedEndOfList) {
            return new ProductListOldAdapter<>(activity, filterableFlow, fragment, presenter, initialProgressBar, loadingBar, imageUrlFactory,
                    onFiltersAvailableListener, analyticsTitle, pageIndex, reachedEndOfList, brand, accountAppSetting, languageOldAppSetting);
        }
    }

    /**
     * Called with the filter metadata of each first page loaded after a reset, wrapped in a
     * FilterTransaction.
     */
    public interface OnFiltersAvailableListener {
        void onFiltersAvailable(FilterTransaction transaction);
    }

}
