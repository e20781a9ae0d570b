/*
 * Backs a paged, filterable product list in a RecyclerView, and can put an EIP message header in
 * front of the products. Filter changes and the first load reset paging and fetch through the
 * shared flow. Scroll events from RecyclerEndlessScroll go to the current EndlessScrollListener,
 * which asks the flow for later pages. Each loaded page passes through getPojoListFromParent,
 * which fills or extends cachedItemList. When the fragment is a ProductListFragment marked EIP
 * exclusive, position 0 is the header and every product index is shifted by one. The nested
 * Factory holds the injected dependencies and builds adapters with the per-screen arguments.
 */
package com.dranelix.android.apps.ui.adapter.product_list;

import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dranelix.android.apps.R;
import com.dranelix.android.apps.core.api.lad.product.flow.BaseFilterableProductSummariesUiFlow;
import com.dranelix.android.apps.core.persistence.settings.AccountAppSetting;
import com.dranelix.android.apps.core.persistence.settings.LanguageAppSetting;
import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity;
import com.dranelix.android.base.ui.adapter.base.BaseObservableRecyclerAdapter;
import com.dranelix.android.apps.ui.fragment.product_list.ProductListFragment;
import com.dranelix.android.base.ui.model.pojo.UploadInfo;
import com.dranelix.android.base.ui.presenter.base.BasePresenter;
import com.dranelix.android.apps.ui.presenter.product_list.ProductListPresenter;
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
import com.dranelix.api.client.lad.client.builder.filterable.filter.Filter.FilterType;
import com.dranelix.api.client.lad.client.builder.filterable.filter.SortFilter;
import com.dranelix.api.client.lad.pojo.product.Summaries;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class ProductListAdapter<OF extends Fragment, P extends BasePresenter<OF>>
        extends BaseObservableRecyclerAdapter<Summaries, SummariesAndFilterMetadata, OF,
                P, BaseFilterableProductSummariesUiFlow>
        implements RecyclerEndlessScroll.RecyclerEndlessScrollListener {

    /**
     * View types returned by getItemViewType: TYPE_HEADER only at position 0 while
     * isEipExclusive() holds, TYPE_ITEM for everything else.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    /**
     * Set by onLoadMore and cleared in getPojoListFromParent, so that only a page requested by
     * scrolling is appended to the cache.
     */
    private boolean loadMore;
    private View initialProgressBar;
    private View loadingBar;
    /**
     * Captured from the header holder on bind, so it stays null until the header has been bound at
     * least once.
     */
    private View eipMessageWrapper;
    private EndlessScrollListener scrollListener;
    private RecyclerEndlessScroll recycleEndlessScroll;
    private final ImageUrlFactory imageUrlFactory;
    private final OnFiltersAvailableListener onFiltersAvailableListener;
    private final String analyticsTitle;
    /**
     * Starting page for each new EndlessScrollListener and the lowest page onLoadMore accepts;
     * resetSearch sets it back to 0.
     */
    private int pageIndex;
    /**
     * Set when an appended page comes back empty or the API reports "Offset out of range"; while
     * true, onLoadMore requests nothing.
     */
    private boolean reachedEndOfList;
    private Brand brand;
    private AccountAppSetting accountAppSetting;
    private LanguageAppSetting languageAppSetting;

    private ProductListAdapter(BaseActionBarActivity activity,
                               BaseFilterableProductSummariesUiFlow filterableFlow,
                               OF fragment, P presenter,
                               View initialProgressBar,
                               View loadingBar,
                               ImageUrlFactory imageUrlFactory,
                               OnFiltersAvailableListener onFiltersAvailableListener,
                               String analyticsTitle,
                               int pageIndex,
                               boolean reachedEndOfList,
                               Brand brand,
                               AccountAppSetting accountAppSetting,
                               LanguageAppSetting languageAppSetting) {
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
        this.languageAppSetting = languageAppSetting;
        // Builds the first scroll listener from the given pageIndex, so a restored adapter
        // continues paging from that page.
        updateEndlessScrollListener();
    }

    public void resetFilters() {
        flow.reset();
        resetSearch();
    }

    /**
     * Needs prepareScrollListener to have run first, since recycleEndlessScroll is only assigned
     * there.
     */
    public void clearListeners() {
        recycleEndlessScroll.setListeners(null, null);
    }

    /**
     * Replaces the flow's filters with the selection, reloads from page 0, then reports the choice
     * to analytics. For colour, designer and size only the count is sent. For category and sort
     * the loop writes the same key each time, so only the last entry in the set's iteration order
     * is kept.
     */
    public void applySelectedFilters(LinkedHashMap<FilterType, LinkedHashSet<Filter>> selectedFilters) {
        flow.reset();
        flow.addFilters(selectedFilters);
        resetSearch();

        Map<String, Object> params = new HashMap<>();
        if (selectedFilters.containsKey(FilterType.COLOUR)) {
            params.put("Colour count", selectedFilters.get(FilterType.COLOUR).size());
        }
        if (selectedFilters.containsKey(FilterType.CATEGORY)) {
            HashSet<Filter> filters = selectedFilters.get(FilterType.CATEGORY);
            for (Filter filter : filters) {
                params.put("Category", ((CategoryFilter) filter).getName());
            }
        }
        if (selectedFilters.containsKey(FilterType.DESIGNER)) {
            params.put("Designer count", selectedFilters.get(FilterType.DESIGNER).size());
        }
        if (selectedFilters.containsKey(FilterType.SIZE)) {
            params.put("Size count", selectedFilters.get(FilterType.SIZE).size());
        }
        if (selectedFilters.containsKey(FilterType.SORT)) {
            HashSet<Filter> filters = selectedFilters.get(FilterType.SORT);
            for (Filter filter : filters) {
                params.put("Sort", ((SortFilter) filter).getOption().getSortType());
            }
        }
        AnalyticsUtils.getInstance().trackEvent(this,"Fab product list - filters applied", params);
    }

    /**
     * Order matters: the cache is cleared before loadData, so getPojoListFromParent treats the
     * result as a first page, replaces the list and sends the filter metadata again. The listener
     * is rebuilt so its page count starts again from 0.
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
     * Sends the RecyclerView's scroll callbacks to this adapter, which passes them to whichever
     * scrollListener is current.
     */
    public void prepareScrollListener(RecyclerView recyclerView) {
        recycleEndlessScroll = new RecyclerEndlessScroll();
        recycleEndlessScroll.setListeners(recyclerView, this);
    }

    /**
     * A new listener replaces the old one on each call. onScrolled and onScrollStateChanged read
     * the field, so the replacement takes effect at once.
     */
    private void updateEndlessScrollListener() {
        scrollListener = new EndlessScrollListener(pageIndex) {

            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // Only pages above 0, no lower than pageIndex, and only while the end is not
                // reached. For example, with pageIndex restored to 2, a callback for page 1 is
                // ignored and page 2 is loaded. Inside this guard page > 0, so loadMore is set to
                // true.
                if (pageIndex <= page && !reachedEndOfList && page > 0) {
                    loadMore = page > 0;
                    loadingBar.setVisibility(View.VISIBLE);
                    flow.paginate(page);
                    loadData();

                    Map<String, Object> params = new HashMap<>();
                    params.put("Title", analyticsTitle);
                    params.put("Page", page);
                    params.put("Items count", totalItemsCount);
                    AnalyticsUtils.getInstance().trackEvent(this,"Product list - load data", params);
                }
            }
        };
    }

    /**
     * Returns the page the scroll listener has reached, not the pageIndex field, which only
     * changes on construction or reset.
     */
    public int getPageIndex() {
        return scrollListener.getCurrentPage();
    }

    public boolean reachedEndOfList() {
        return reachedEndOfList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            final View headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_eip_message, parent, false);
            return new ProductEipMessageViewHolder(headerView);
        } else {
            final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewtag_product_list_item, parent, false);
            return new ProductSummariesViewHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header binding chooses one message and icon. An account that is an EIP user gets either
        // the availability notice or the not-available notice. Anyone else gets the invalid-user
        // message with the error icon.
        if (getItemViewType(position) == TYPE_HEADER) {
            ProductEipMessageViewHolder viewHolder = (ProductEipMessageViewHolder) holder;
            eipMessageWrapper = viewHolder.eipMessageWrapper;

            // Keeps the header shown on rebind once the fragment has recorded it as visible.
            if ((((ProductListFragment) fragment).isEipMessageVisible())) {
                eipMessageWrapper.setVisibility(View.VISIBLE);
            }

            String eipMessage = "";
            int eipIcon = R.drawable.ic_eip_account_icon;
            if (accountAppSetting.get() != null && ((ProductListPresenter) presenter).isEipUser()) {
                DateUtils dateUtils = DateUtils.getInstance();
                boolean eipOverrideIsLive = fragment.getResources().getBoolean(R.bool.eip_override_message_is_live);

                String divider = " ";
                // For ZH and DE the day name and part of day are joined with no space.
                if (languageAppSetting.get() == Language.ZH || languageAppSetting.get() == Language.DE) {
                    divider = "";
                }

                // When the preview override is enabled, eipOverrideIsLive alone decides which
                // branch runs. Otherwise the availability branch runs unless the fragment came
                // from an EIP redirect. If the inner check then fails, eipMessage stays empty.
                if (ApplicationUtils.enableEIPPreviewMessageOverride() ? eipOverrideIsLive : !isFromEipRedirect()) {
                    if (ApplicationUtils.enableEIPPreviewMessageOverride() ? eipOverrideIsLive : isEipExclusive()) {
                        UploadInfo uploadInfo = dateUtils.getUploadInfo(UploadInfo.UploadType.PUBLIC);
                        String endDayTime = dateUtils.getDayOfWeekName(uploadInfo.getDay());
                        String partOfDay = dateUtils.getPartOfDayName(uploadInfo.getTime());
                        String dateStr = endDayTime + divider + partOfDay;

                        // "%X" prints the ARGB colour as hex and substring(2) drops the alpha
                        // digits. For example, 0xFFAA3300 gives "FFAA3300", and "AA3300" is passed
                        // into the string resource.
                        String colourString = String.format("%X", ContextCompat.getColor(fragment.getContext(), R.color.eip_accent)).substring(2);
                        eipMessage = fragment.getString(R.string.eip_available_until, colourString, dateStr);

                        // Debug builds also log the other message, built from the upload info the
                        // other branch would use, so both texts can be compared.
                        if (ApplicationUtils.isDebug()) {
                            L.d(L.LogType.EIP, "Expected - " + eipMessage);

                            UploadInfo uploadInfoLog = dateUtils.getUploadInfo();
                            String endDayTimeLog = dateUtils.getDayOfWeekName(uploadInfoLog.getDay());
                            String partOfDayLog = dateUtils.getPartOfDayName(uploadInfoLog.getTime());
                            String dateStrLog = endDayTimeLog + divider + partOfDayLog;
                            L.d(L.LogType.EIP, "Alternative - " + fragment.getString(R.string.eip_not_available, colourString, dateStrLog));
                        }
                    }
                } else {
                    // This branch makes the wrapper visible itself, without waiting for
                    // showEipMessage, and switches to the error icon.
                    eipMessageWrapper.setVisibility(View.VISIBLE);

                    UploadInfo uploadInfo = dateUtils.getUploadInfo();
                    String endDayTime = dateUtils.getDayOfWeekName(uploadInfo.getDay());
                    String partOfDay = dateUtils.getPartOfDayName(uploadInfo.getTime());
                    String dateStr = endDayTime + divider + partOfDay;

                    String colourString = String.format("%X", ContextCompat.getColor(fragment.getContext(), R.color.eip_accent)).substring(2);
                    eipMessage = fragment.getString(R.string.eip_not_available, colourString, dateStr);
                    eipIcon = R.drawable.ic_error_outline;

                    if (ApplicationUtils.isDebug()) {
                        L.d(L.LogType.EIP, "Expected - " + eipMessage);

                        UploadInfo uploadInfoLog = dateUtils.getUploadInfo(UploadInfo.UploadType.PUBLIC);
                        String endDayTimeLog = dateUtils.getDayOfWeekName(uploadInfoLog.getDay());
                        String partOfDayLog = dateUtils.getPartOfDayName(uploadInfoLog.getTime());
                        String dateStrLog = endDayTimeLog + divider + partOfDayLog;
                        L.d(L.LogType.EIP, "Alternative - " + fragment.getString(R.string.eip_available_until, colourString, dateStrLog));
                    }
                }
            } else {
                eipMessage = fragment.getString(R.string.eip_invalid_user);
                eipIcon = R.drawable.ic_error_outline;
            }

            viewHolder.eipMessageText.setText(StringUtils.fromHtml(eipMessage));

            // The icon is only shown when brand.isMrp() is true; otherwise its visibility is left
            // as it is.
            if (brand.isMrp()) {
                viewHolder.eipMessageIcon.setImageResource(eipIcon);
                viewHolder.eipMessageIcon.setVisibility(View.VISIBLE);
            }

        } else {
            // getPojo takes the adapter position; with a header present the product index is the
            // position minus one, as getItem shows.
            ProductSummariesViewHolder.bindViewHolder((ProductSummariesViewHolder) holder, (Summaries) getPojo(position), imageUrlFactory);
        }
    }

    /**
     * Called after each load. It needs a bound header and more than one item, which means the
     * header plus at least one product. It then records visibility in the fragment so later binds
     * keep the header shown.
     */
    private void showEipMessage() {
        if (eipMessageWrapper != null && isEipExclusive()) {
            if (getItemCount() > 1) {
                eipMessageWrapper.setVisibility(View.VISIBLE);
                ((ProductListFragment) fragment).setEIPMessageVisible(true);
            }
        }
    }

    /**
     * An unhandled API error with the message "Offset out of range" means a page past the last one
     * was requested, so paging stops there.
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

        // Display EIP Message once we have product list
        showEipMessage();
    }

    /**
     * Hides the initial progress bar and the paging bar after every load, whether it succeeded or
     * failed.
     */
    public void clearLoadingBars() {
        initialProgressBar.setVisibility(View.GONE);
        loadingBar.setVisibility(View.GONE);
    }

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

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        scrollListener.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        scrollListener.onScrolled(recyclerView, dx, dy);
    }

    @Override
    public int getItemCount() {
        // Counts the header row only while the fragment is EIP exclusive.
        return isEipExclusive() ? super.getItemCount() + 1 : super.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return isEipExclusive() && isPositionHeader(position) ? TYPE_HEADER : TYPE_ITEM;
    }

    private boolean isPositionHeader(int position) {
        return position == 0;
    }

    @Override
    public Object getItem(int position) {
        // Shifts the position back by one so that position 1 maps to the first product when a
        // header occupies position 0.
        return isEipExclusive() ? super.getItem(position - 1) : super.getItem(position);
    }

    /**
     * False for any fragment that is not a ProductListFragment, so such a list never has a header.
     */
    private boolean isEipExclusive() {
        return (fragment instanceof ProductListFragment) && ((ProductListFragment) fragment).isEIPExclusive();
    }

    private boolean isFromEipRedirect() {
        return (fragment instanceof ProductListFragment) && ((ProductListFragment) fragment).isFromEIPRedirect();
    }

    /**
     * Holds the injected brand, image URL factory and setting objects. Every adapter it creates
     * shares them, while each screen supplies its own views, flow, listener and paging state.
     */
    public static class Factory {
        private final Brand brand;
        private final ImageUrlFactory imageUrlFactory;
        private final AccountAppSetting accountAppSetting;
        private final LanguageAppSetting languageAppSetting;

        @Inject
        public Factory(ImageUrlFactory imageUrlFactory, Brand brand, AccountAppSetting accountAppSetting,
                       LanguageAppSetting languageAppSetting) {
            this.brand = brand;
            this.imageUrlFactory = imageUrlFactory;
            this.accountAppSetting = accountAppSetting;
            this.languageAppSetting = languageAppSetting;
        }

        public <OF extends Fragment, P extends BasePresenter<OF>>
        ProductListAdapter<OF, P> create(BaseActionBarActivity activity,
                                                          OF fragment, P presenter,
                                                          View initialProgressBar,
                                                          View loadingBar,
                                                          BaseFilterableProductSummariesUiFlow filterableFlow,
                                                          OnFiltersAvailableListener onFiltersAvailableListener,
                                                          String analyticsTitle,
                                                          int pageIndex,
                                                          boolean reachedEndOfList) {
            return new ProductListAdapter<>(activity, filterableFlow, fragment, presenter, initialProgressBar,
                    loadingBar, imageUrlFactory, onFiltersAvailableListener, analyticsTitle, pageIndex, reachedEndOfList,
                    brand, accountAppSetting, languageAppSetting);
        }
    }

    /**
     * Called from getPojoListFromParent with the filter metadata of each first page, including the
     * first page after a reset.
     */
    public interface OnFiltersAvailableListener {
        void onFiltersAvailable(FilterTransaction filterTransaction);
    }

}
