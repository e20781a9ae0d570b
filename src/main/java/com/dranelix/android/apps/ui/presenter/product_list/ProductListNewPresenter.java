/*
 * Drives a paged, filterable product grid. It wires a RecyclerView with a grid layout, click
 * handlers and scroll forwarding, then fetches ProductList pages through a ProductListFlow whose
 * observer merges each result into the adapter. The flow holds the current facets, sort option,
 * category and page, so the filter dialog callbacks change the flow and then reset pagination to
 * refetch from the first page. Page, end-of-list flag, sort options and a state id go into the
 * Bundle, while the product list and selected facets go into a StateManager keyed by that id.
 * setupViews must run before any prepare method, because those use the RecyclerView and the scroll
 * listener it creates.
 */
package com.dranelix.android.apps.ui.presenter.product_list;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.dranelix.android.apps.R;
import com.dranelix.android.apps.core.api.lad.product.flow.ProductListFlow;
import com.dranelix.android.base.core.rx.observable.api.ProductObservables;
import com.dranelix.android.base.ui.activity.base.BaseShoppingActivity;
import com.dranelix.android.apps.ui.adapter.product_list.ProductListNewAdapter;
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.base.ui.fragment.ViewFactory;
import com.dranelix.android.base.ui.fragment.base.AbstractBaseFragment;
import com.dranelix.android.base.ui.fragment.dialog.FabFilterDialogFragment;
import com.dranelix.android.base.ui.fragment.product_details.ProductDetailsNewFragment;
import com.dranelix.android.apps.ui.fragment.product_list.ProductListNewFragment;
import com.dranelix.android.base.ui.presenter.base.BasePresenter;
import com.dranelix.android.apps.ui.view.EndlessScrollListener;
import com.dranelix.android.base.utils.AnalyticsUtils;
import com.dranelix.android.apps.utils.AnalyticsUtilsNew;
import com.dranelix.android.base.utils.ApplicationUtils;
import com.dranelix.android.base.utils.FacetUtils;
import com.dranelix.android.base.utils.ImageUtils;
import com.dranelix.android.base.utils.LegacyApiUtils;
import com.dranelix.android.apps.utils.RecyclerEndlessScroll;
import com.dranelix.android.base.utils.RecyclerItemClick;
import com.dranelix.core.RxUtils;
import com.dranelix.android.apps.utils.StateManager;
import com.dranelix.android.base.utils.StringUtils;
import com.obrario.sdk.product.model.Image;
import com.obrario.sdk.product.model.OrderBy;
import com.obrario.sdk.product.model.ProductList;
import com.obrario.sdk.product.model.ProductSummary;
import com.obrario.sdk.product.model.facets.Facet;
import com.obrario.sdk.product.model.facets.entries.FacetEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observer;

/**
 * Presenter for ProductListNewFragment. It also takes the filter dialog's button callbacks and the
 * RecyclerView's scroll events, which it forwards to the current EndlessScrollListener.
 */
public class ProductListNewPresenter extends BasePresenter<ProductListNewFragment> implements
        FabFilterDialogFragment.OnFabButtonClickedListener,
        RecyclerEndlessScroll.RecyclerEndlessScrollListener {

    /**
     * StateManager key for the selected-facet map, which is saved and restored together with the
     * product list.
     */
    public static final String FACET_LIST = "FACET_LIST";
    /**
     * Bundle key for the sort option that is active on the flow when state is saved.
     */
    public static final String SORT_OPTION = "SORT_OPTION";
    private static final String ORIGINAL_SORT_OPTION = "ORIGINAL_SORT_OPTION";
    private static final String STATE_ID = "state_id";
    /**
     * Sentinel for "no sort chosen": used when no OrderBy entry in a response is selected, and
     * passed to the dialog when the flow has no sort option.
     */
    private static final int NO_SORT_OPTION = -1;
    /**
     * Bundle key for the scroll listener's current page, which is read back into pageIndex on
     * restore.
     */
    private final String PAGE_INDEX = "page_index";
    private final String END_OF_LIST = "end_of_list";
    /**
     * StateManager key for the accumulated ProductList, which is kept out of the Bundle.
     */
    private final String PRODUCT_LIST = "product_list";
    private final ProductListFlow.Factory productListFlowFactory;
    private final StateManager stateManager;
    /**
     * Replaced by each prepare method; the instance built in the constructor only serves calls
     * made before that.
     */
    private ProductListFlow productListFlow;
    private RecyclerView productListRecyclerView;
    private View initialProgressBar;
    private View loadingBar;
    /**
     * Accumulated list: the first response replaces it and later pages are appended to its
     * summaries; null means nothing is held, which resetPaginationStatus relies on.
     */
    private ProductList productList;
    private FloatingActionButton fab;
    /**
     * First sort option seen, from a prepare argument, a restored Bundle or a response;
     * isNonDefaultSorting compares against it.
     */
    private Integer originalSortOption;
    private Integer selectedSortOption;
    private String categoryKey;
    private String originalCategoryKey;
    /**
     * Position of the tapped item, kept while the login UI is shown so onSuccess can open the same
     * item.
     */
    private int currentPosition;
    private RecyclerEndlessScroll recycleEndlessScroll;
    private boolean isShowingFabMenu = false;
    private EndlessScrollListener scrollListener;
    private String analyticsTitle;
    private FabFilterDialogFragment fabFilterDialogFragment;
    /**
     * True while a later page is requested, so onProductListReceived appends instead of ignoring
     * the result; cleared on receipt or error.
     */
    private boolean loadMore;
    /**
     * Page a newly created scroll listener starts from; restored from the Bundle and reset to the
     * initial page when filters change.
     */
    private int pageIndex = ProductObservables.INITIAL_PAGE_REQUEST;
    /**
     * Set when an appended page comes back empty; after that loadMore ignores further scroll
     * requests until pagination is reset.
     */
    private boolean reachedEndOfList;
    private final Observer<ProductList> productListObserver;
    /**
     * Zero means no id has been assigned yet; onSaveState, clearState and onDestroy check for it.
     */
    private long stateId;

    ProductListNewPresenter(ProductListNewFragment view,
                            ConnectivityStateFlow connectivityStateFlow,
                            ProductListFlow.Factory productListFlowFactory,
                            StateManager stateManager) {
        super(view, connectivityStateFlow);
        this.productListFlowFactory = productListFlowFactory;
        // Placeholder flow with no parameter, so getters such as getSelectedFacets work before a
        // prepare method installs the real flow.
        this.productListFlow = productListFlowFactory.create(3, null);
        // One observer for the presenter's lifetime; every subscription reports successes and
        // errors through the two methods below.
        this.productListObserver = RxUtils.getObserver(this::onProductListReceived, this::onProductListError);
        this.stateManager = stateManager;
    }

    public void setupViews(RecyclerView productList, View initialProgressBar, View loadingBar, FloatingActionButton fab) {
        productListRecyclerView = productList;
        this.initialProgressBar = initialProgressBar;
        this.loadingBar = loadingBar;
        this.fab = fab;

        // The FAB opens the filter dialog, so it is shown only when there are products to filter.
        if (this.productList == null || this.productList.getProductSummaries().isEmpty()) {
            fab.hide();
        } else {
            fab.show();
        }

        // Builds the scroll listener from the current pageIndex, so a page restored before this
        // call is where scrolling resumes.
        updateEndlessScrollListener();

    }

    @Override
    public void onRestoreState(Bundle inState) {
        super.onRestoreState(inState);

        // Reusing the saved id lets the StateManager entries written before recreation be found
        // again; without it a fresh id is generated and those entries are not read.
        if (inState.containsKey(STATE_ID)) {
            stateId = inState.getLong(STATE_ID);
        } else {
            stateId = stateManager.generateId();
        }

        if (inState.containsKey(PAGE_INDEX)) {
            pageIndex = inState.getInt(PAGE_INDEX);
        }
        if (inState.containsKey(END_OF_LIST)) {
            reachedEndOfList = inState.getBoolean(END_OF_LIST);
        }
        // Restored before the facet step below, because getFacets reads this list; without a
        // restored list no entry can be re-marked.
        if (stateManager.get(stateId, PRODUCT_LIST) != null) {
            productList = (ProductList) stateManager.get(stateId, PRODUCT_LIST);
        }

        // Saved facet values are flattened across all facet ids, so a value matches any entry with
        // that value. Example: {"color":["red"],"size":["M"]} becomes ["red","M"], and any entry
        // whose value is "red" or "M" is marked selected whichever facet it belongs to.
        if (stateManager.get(stateId, FACET_LIST) != null) {
            Map<String, List<String>> selectedFacets = (Map<String, List<String>>) stateManager.get(stateId, FACET_LIST);

            List<String> stringFacets = new ArrayList<>();
            for (List<String> selectedFacet : selectedFacets.values()) {
                stringFacets.addAll(selectedFacet);
            }

            if (stringFacets != null && !stringFacets.isEmpty()) {
                for (Facet facet : getFacets()) {
                    for (FacetEntry facetEntry : facet.getEntries()) {
                        if (stringFacets.contains(facetEntry.getValue())) {
                            facetEntry.setSelected(true);
                        }
                    }
                }
            }
        }
        // Sort options are stored as Integers, so a missing key leaves the field null and later
        // prepare arguments can still fill it.
        if (inState.containsKey(ORIGINAL_SORT_OPTION)) {
            originalSortOption = inState.getInt(ORIGINAL_SORT_OPTION);
        }
        if (inState.containsKey(SORT_OPTION)) {
            selectedSortOption = inState.getInt(SORT_OPTION);
        }
    }

    @Override
    public void onSaveState(Bundle outState) {
        super.onSaveState(outState);
        // Assigns an id here when onRestoreState never ran, so the entries saved below have a key
        // to be found under.
        if (stateId == 0) {
            stateId = stateManager.generateId();
        }
        // getPageIndex reads the scroll listener, which exists only after setupViews has set the
        // RecyclerView.
        if(productListRecyclerView != null){
            outState.putInt(PAGE_INDEX, getPageIndex());
            outState.putBoolean(END_OF_LIST, reachedEndOfList);
        }
        if (productList != null) {
            stateManager.save(stateId, PRODUCT_LIST, productList);
        }
        // The flow's facet map is stored as a new HashMap even when empty, so a restore sees an
        // empty selection rather than a stale one.
        stateManager.save(stateId, FACET_LIST, new HashMap<>(getSelectedFacets()));
        outState.putLong(STATE_ID, stateId);

        if (getCurrentSortOption() != null) {
            outState.putInt(SORT_OPTION, getCurrentSortOption());
        }
        if (originalSortOption != null) {
            outState.putInt(ORIGINAL_SORT_OPTION, originalSortOption);
        }
    }

    /**
     * Removes every StateManager entry for this presenter; does nothing while no id has been
     * assigned.
     */
    public void clearState() {
        if (stateManager != null && stateId != 0) {
            stateManager.clear(stateId);
        }
    }

    public void onDestroy() {
        if (recycleEndlessScroll != null) {
            recycleEndlessScroll = null;
        }
        Activity activity = fragment.getActivity();
        // Entries are cleared only when the activity is absent or not yet destroyed. When it is
        // already destroyed they stay in the StateManager, still readable through the id saved in
        // the Bundle.
        if (stateManager != null && stateId != 0 && (activity == null || !activity.isDestroyed())) {
            stateManager.clear(stateId);
        }
    }

    /**
     * Decides how a response becomes the held list. An empty or missing list is replaced. A held
     * list receives the new summaries only when loadMore is set. Otherwise the items are dropped,
     * but the response's sort and facets are still applied. Example: 20 held, page of 20 arrives
     * with loadMore → 40; an empty page sets reachedEndOfList.
     */
    private void onProductListReceived(ProductList productList) {
        if (this.productList == null || this.productList.getProductSummaries().isEmpty()) {
            this.productList = productList;
        } else if (loadMore) {
            this.productList.getProductSummaries().addAll(productList.getProductSummaries());
            reachedEndOfList = productList.getProductSummaries().isEmpty();
            loadMore = false;
        }
        // When a sort was chosen or the flow has none, the first OrderBy flagged selected in the
        // response becomes the flow's sort. Example: keys "1" and "2" with "2" selected sets sort
        // 2 and, if originalSortOption is still null, makes 2 the baseline.
        if ( selectedSortOption != null  || getCurrentSortOption() == null ) {
            int defaultProductSorting = NO_SORT_OPTION;
            for (OrderBy orderOption : productList.getOrderBy()) {
                if ( orderOption.getSelected() ) {
                    defaultProductSorting = Integer.valueOf(orderOption.getKey());
                    break;
                }
            }
            if ( defaultProductSorting >= 0 ) {
                setSortOption(defaultProductSorting);
                if ( originalSortOption == null ) {
                    originalSortOption = defaultProductSorting;
                }
            }
        }
        // Facets the server marks selected replace the flow's facets, so dialog and icon state
        // follow the response.
        setSelectedFacets(FacetUtils.getSelectedFacets(productList.getFacets()));
        ((ProductListNewAdapter) productListRecyclerView.getAdapter()).setItems(this.productList);
        clearLoadingBars();
        // Tells the fragment whether the adapter is empty and whether any filter is active, so it
        // can choose what to show.
        fragment.onDataLoaded(isEmpty(), anyFilterSelected());
    }

    private void onProductListError(Throwable throwable) {
        // Clearing loadMore lets a later scroll request the same page again.
        loadMore = false;
        clearLoadingBars();
        fragment.onDataLoadError(isEmpty());
    }

    public void restoreCategoryKey(String categoryKey) {
        // Null or empty keys are ignored. A stored key takes precedence over the argument in
        // prepareProductListByCategoryKey.
        if (StringUtils.isNotNullOrEmpty(categoryKey)) {
            this.categoryKey = categoryKey;
            productListFlow.setParameterValue(categoryKey);
        }
    }

    public String getCategoryKeyFacet() {
        return productListFlow.getParameterValue();
    }

    public void restoreOriginalCategoryKey(String originalCategoryKey) {
        if (StringUtils.isNotNullOrEmpty(originalCategoryKey)) {
            this.originalCategoryKey = originalCategoryKey;
            productListFlow.setOriginalParameterValue(originalCategoryKey);
        }
    }

    public String getOriginalCategoryKeyFacet() {
        return productListFlow.getOriginalParameterValue();
    }

    /**
     * Reassigns the categoryKey argument so a key restored through restoreCategoryKey wins over
     * the caller's. Sort arguments fill only fields that are still null.
     */
    public void prepareProductListByCategoryKey(String categoryKey, Map<String, List<String>> facets, Integer sorting) {
        categoryKey = StringUtils.isNotNullOrEmpty(this.categoryKey) ? this.categoryKey : categoryKey;
        prepareProductList();
        if(selectedSortOption == null) {
            selectedSortOption = sorting;
        }
        if (originalSortOption == null) {
            originalSortOption = sorting;
        }
        // The facet variant of create is used only when there are facets to pass.
        if ( facets == null || facets.isEmpty() ) {
            productListFlow = productListFlowFactory.create(1, categoryKey);
        } else {
            productListFlow = productListFlowFactory.create(1, categoryKey, null, facets);
        }

        // The flow was just rebuilt, so the original and current category keys are applied again,
        // but only when an original key was restored.
        if (StringUtils.isNotNullOrEmpty(originalCategoryKey)) {
            productListFlow.setOriginalParameterValue(originalCategoryKey);
            productListFlow.setParameterValue(categoryKey);
        }
        setSelectedFacets(facets);
        // Resumes at the scroll listener's page. The initial page goes through loadData, which can
        // replay a held list. Later pages are fetched without the loading bar.
        productListFlow.setCurrentPage(scrollListener.getCurrentPage());
        if (selectedSortOption != null) {
            setSortOption(selectedSortOption);
        }
        if(scrollListener.getCurrentPage() == ProductObservables.INITIAL_PAGE_REQUEST) {
            loadData();
        }
        else {
            loadMoreData(false);
        }
    }

    /**
     * Like the category variant, but it takes the page from pageIndex and refreshes the FAB icon
     * at the end.
     */
    public void prepareProductListByWhatsNew(Integer sorting, Map<String, List<String>> facets) {
        prepareProductList();
        if(selectedSortOption == null) {
            selectedSortOption = sorting;
        }
        if (originalSortOption == null) {
            originalSortOption = sorting;
        }
        boolean hasProductListData = productList != null && productList.getProductSummaries() != null && !productList.getProductSummaries().isEmpty();
        // The flow is built with 1 when a non-empty list is already held and with 3 otherwise; the
        // category keys held in fields are then copied onto it.
        productListFlow = productListFlowFactory.create(hasProductListData ? 1 : 3, null);
        productListFlow.setParameterValue(categoryKey);
        productListFlow.setOriginalParameterValue(originalCategoryKey);
        setSelectedFacets(facets);
        productListFlow.setCurrentPage(pageIndex);
        // Applied even when selectedSortOption is null, which leaves the new flow without a sort.
        setSortOption(selectedSortOption);
        if(pageIndex == ProductObservables.INITIAL_PAGE_REQUEST) {
            loadData();
        }
        else {
            loadMoreData(false);
        }
        updateFabIcon();
    }

    public void prepareProductListBySearchTerm(String term, Map<String, List<String>> searchTermFacets) {

        prepareProductList();
        // The search term becomes the title reported with each load-more analytics event.
        analyticsTitle = term;
        if (productListFlow != null) {
            productListFlow = productListFlowFactory.create(2, term);
            setFacets(searchTermFacets);
        }
        loadData();
    }

    private void setFacets(Map<String, List<String>> searchTermFacets) {
        // Without explicit facets, the facets already marked selected in the held list are used.
        if (searchTermFacets == null || searchTermFacets.isEmpty()) {
            setSelectedFacets(FacetUtils.getSelectedFacets(getFacets()));
        } else {
            setSelectedFacets(searchTermFacets);
        }
    }

    /**
     * Rebuilds the grid for each prepare call: click listeners, a new RecyclerEndlessScroll that
     * calls back into this presenter, a column count read from resources, and an adapter holding
     * the current productList.
     */
    private void prepareProductList() {
        RecyclerItemClick.add(productListRecyclerView).setOnItemClickListener((recyclerView, position, view) -> onItemClick(position));
        RecyclerItemClick.add(productListRecyclerView).setOnItemLongClickListener((recyclerView, position, view) -> onLongItemClick(view, position));
        prepareScrollListener(productListRecyclerView);
        productListRecyclerView.setItemViewCacheSize(10);

        productListRecyclerView.setLayoutManager(
                new GridLayoutManager(
                        fragment.getActivity(),
                        fragment.getResources().getInteger(R.integer.product_list_columns)
                )
        );

        productListRecyclerView.setAdapter(new ProductListNewAdapter(productList));
    }

    private void loadData() {
        // A held non-empty list is replayed through onProductListReceived without a network call;
        // otherwise the fragment shows its loading state and the flow is subscribed.
        if (productList != null && !productList.getProductSummaries().isEmpty()) {
            onProductListReceived(productList);
        } else if (productListFlow != null && productListObserver != null) {
            fragment.onLoading();
            productListFlow.subscribe(productListObserver, fragment);
        }
    }

    /**
     * Used for later pages. It only toggles the bottom loading bar and leaves the fragment's
     * loading state alone.
     */
    private void loadMoreData(boolean showLoading) {
        if (productListFlow != null && productListObserver != null) {
            loadingBar.setVisibility(showLoading ? View.VISIBLE : View.GONE);
            productListFlow.subscribe(productListObserver, fragment);
        }
    }

    /**
     * Full-screen loading state plus a new subscription; used after resetPaginationStatus has
     * cleared the list and set the flow back to the first page.
     */
    private void refreshData() {
        if (productListFlow != null) {
            fragment.onLoading();
            productListFlow.subscribe(productListObserver, fragment);
        }
    }

    public int getItemCount() {
        // Returns 0 until setupViews has provided the RecyclerView.
        return productListRecyclerView != null ? productListRecyclerView.getAdapter().getItemCount() : 0;
    }

    public void clearLoadingBars() {
        initialProgressBar.setVisibility(View.GONE);
        loadingBar.setVisibility(View.GONE);
    }

    private void onItemClick(int position) {
        // When the fragment requires login and the user is not authenticated, the position is kept
        // and the login UI is shown; onSuccess resumes with it.
        if (fragment.needsAuthentication() && !LegacyApiUtils.isUserAuthenticated()) {
            currentPosition = position;
            ViewFactory.LoginReactiveUi.react(fragment, null);
        } else {
            handleOpenDetails(fragment.getContext(), position);
        }
    }

    public void onSuccess() {
        handleOpenDetails(fragment.getActivity(), currentPosition);
    }

    /**
     * The context is cast to BaseShoppingActivity to push the details fragment, tagged with the
     * part number. A null item opens nothing and tracks nothing.
     */
    private void handleOpenDetails(Context context, int position) {
        ProductSummary productSummary = ((ProductListNewAdapter) productListRecyclerView.getAdapter()).getItem(position);
        if (productSummary != null) {
            String partNumber = productSummary.getPartNumber();
            String designerName = productSummary.getDesignerName();
            AbstractBaseFragment fragment = ProductDetailsNewFragment.Companion.newInstance(partNumber, designerName);
            BaseShoppingActivity activity = (BaseShoppingActivity) context;
            activity.newFragmentTransaction(fragment, partNumber, true, true);
            Map<String, Object> extraInfos = new HashMap<>();
            extraInfos.put("Position", position);
            extraInfos.put("PartNumber", partNumber);
            AnalyticsUtils.getInstance().trackEvent(activity.getCurrentFragment(), "Product list - item selected", extraInfos);
        }
    }

    /**
     * Builds one Image per image-view shot, sized to the thumbnail's current width in both
     * dimensions, and loads them as the secondary image. The analytics event is sent even when the
     * item has no images.
     */
    private void onLongItemClick(View view, int position) {

        BaseShoppingActivity activity = (BaseShoppingActivity) fragment.getActivity();
        ProductSummary productSummary = ((ProductListNewAdapter) productListRecyclerView.getAdapter()).getItem(position);
        if (productSummary != null && !productSummary.getImageViews().isEmpty()) {
            ImageView imageView = view.findViewById(R.id.product_view_image);
            List<Image> images = new ArrayList<>();
            for (String shot : productSummary.getImageViews()) {
                images.add(new Image(ImageUtils.buildUrlFromImageTemplate(productSummary.getImageTemplate(), imageView.getWidth(), shot), shot, imageView.getWidth(), imageView.getWidth()));
            }
            ImageUtils.loadSecondaryImage(view, imageView, images);
        }
        AnalyticsUtils.getInstance().trackEvent(activity.getCurrentFragment(), "Product list - item long press");
    }

    private void scrollToTop() {
        productListRecyclerView.scrollToPosition(0);
    }

    private boolean isEmpty() {
        return productListRecyclerView.getAdapter()
                .getItemCount() == 0;
    }

    private void setIsShowingFabMenu(boolean isShowingFabMenu) {
        this.isShowingFabMenu = isShowingFabMenu;
        if (fab != null) {
            if (isShowingFabMenu) {
                // The FAB is hidden while the dialog is open and shown again when it closes.
                fragment.showFab(false);
            } else {
                fragment.showFab(true);
            }
        }
    }

    public ProductList getProductList() {
        return productList;
    }

    /**
     * Applies the dialog's choices to the flow; an empty or null facet map clears all facets. The
     * filter event is tracked only when facets were chosen. Pagination is then reset and data
     * refetched from the first page.
     */
    @Override
    public void onFabPositiveButtonClick(Map<String, List<String>> facets, String selectedCategoryKey, int sorting) {
        setIsShowingFabMenu(false);
        if (facets != null && !facets.isEmpty()) {
            setSelectedFacets(facets);
        } else {
            clearSelectedFacets();
        }
        setSortOption(sorting);
        setSelectedCategory(selectedCategoryKey);
        AnalyticsUtilsNew.trackEvent(fragment.getContext(), "plp_sort", "plp",
            "sort by", getSortOptionLabel(sorting));

        if ( facets != null && !facets.isEmpty()) {
            AnalyticsUtilsNew.trackEvent(fragment.getContext(), "plp_filter", "plp",
                "filter", TextUtils.join(", ", AnalyticsUtilsNew.getFacetIdentifiers(facets, selectedCategoryKey)));
        }
        resetPaginationStatus();
        scrollToTop();
        updateFabIcon();
    }

    @Override
    public void onFabNeutralButtonClick() {
        setIsShowingFabMenu(false);
        fabFilterDialogFragment = null;
        cleanFiltersNotApplied();
    }

    @Override
    public void onFabNegativeButtonClick() {
        setIsShowingFabMenu(false);
        fabFilterDialogFragment = null;
        if(anyFilterSelected() || isNonDefaultSorting()){
            resetFiltering();
        }
    }

    /**
     * Each entry stays selected only if its value is listed under its facet identifier in the
     * flow's facets, or if it is a category entry already selected while the flow filters by
     * category. Example: flow facets {"size":["M"]} keep size M selected and unselect size L.
     */
    private void cleanFiltersNotApplied() {
        if (getFacets() != null && !getFacets().isEmpty()) {
            for (int i = 0; i < getFacets().size(); i++) {
                List<FacetEntry> entries = getFacets().get(i).getEntries();
                for (int j = 0; j < entries.size(); j++) {
                    boolean selected = (getSelectedFacets().get(entries.get(j).getFacetIdentifier()) != null
                            && getSelectedFacets().get(entries.get(j).getFacetIdentifier()).contains(entries.get(j).getValue())
                    )|| (
                            entries.get(j) instanceof FacetEntry.CategoryFacetEntry
                                    && productListFlow.isFilteringByCategory() &&
                                    entries.get(j).isSelected());
                    // The entry is replaced with the object that setSelected returns.
                    entries.set(j, entries.get(j).setSelected(selected));
                }
            }
        }
    }

    /**
     * Opens only when no dialog is showing and a list is loaded. The FAB's on-screen rectangle is
     * passed as the dialog's source, and the dialog gets a copy of the facet list.
     */
    public void showFabFilterDialog() {
        if(!isShowingFabMenu && productList != null) {
            Rect sourceRect = new Rect();
            fab.getGlobalVisibleRect(sourceRect);
            if ( ApplicationUtils.isDebug()) {
                Toast.makeText(fragment.getContext(), "Size - " + productList.getTotalSize(), Toast.LENGTH_SHORT).show();
            }
            fabFilterDialogFragment = FabFilterDialogFragment.newInstance(new ArrayList<>(getFacets()),
                    getCurrentSortOption() != null ? getCurrentSortOption() : NO_SORT_OPTION, sourceRect, productList.getOrderBy());
            fabFilterDialogFragment.setTargetFragment(fragment, 0);
            fabFilterDialogFragment.show(fragment.getFragmentManager(), "dialog");
            setIsShowingFabMenu(true);
        }
    }

    /**
     * Clears facets, sort and category on the flow, then refetches from the first page; the icon
     * is forced to its unfiltered state.
     */
    public void resetFiltering() {

        fragment.showFab(false);
        clearSelectedFacets();
        setSortOption(null);
        setSelectedCategory(null);
        resetPaginationStatus();
        scrollToTop();
        updateFabIcon(false);
    }

    public void updateFabIcon() {
        // Filled icon when any facet or category filter is active, or when the sort differs from
        // the original.
        updateFabIcon(anyFilterSelected() || isNonDefaultSorting());
    }

    private void updateFabIcon(boolean selected) {
        if (fab != null) {
            if (selected) {
                fab.setImageResource(R.drawable.ic_filter_full_white_36dp);
                fab.setContentDescription(fragment.getString(R.string.fab_filtered));
            } else {
                fab.setImageResource(R.drawable.ic_filter_white_36dp);
                fab.setContentDescription(fragment.getString(R.string.fab));
            }
        }
    }

    private void prepareScrollListener(RecyclerView recyclerView) {

        recycleEndlessScroll = new RecyclerEndlessScroll();
        recycleEndlessScroll.setListeners(recyclerView, this);
    }

    /**
     * The flow's page is reset before refreshData subscribes. Nulling productList makes the next
     * response replace the list rather than be dropped, and a new scroll listener restarts its
     * page count from the initial page.
     */
    private void resetPaginationStatus() {
        pageIndex = ProductObservables.INITIAL_PAGE_REQUEST;
        productListFlow.setCurrentPage(pageIndex);
        reachedEndOfList = false;
        productList = null;
        ((ProductListNewAdapter) productListRecyclerView.getAdapter()).clearItems();
        updateEndlessScrollListener();
        refreshData();
    }

    private List<Facet> getFacets() {
        // Empty list, not null, while no list is held, so callers can iterate without checks.
        return productList != null ? productList.getFacets() : Collections.emptyList();
    }

    private void setSelectedFacets(Map<String, List<String>> selectedFacets) {
        if (productListFlow != null) {
            productListFlow.setFacets(selectedFacets);
        }
    }

    private void clearSelectedFacets() {
        if (productListFlow != null) {
            productListFlow.clearFacets();
        }
    }
    
    public Map<String, List<String>> getSelectedFacets() {
        // Never returns null, so callers can call isEmpty or get directly.
        return productListFlow.getFacets() != null ? productListFlow.getFacets() : Collections.emptyMap();
    }

    public boolean anyFilterSelected() {
        // Counts a category filter as a filter even when no facets are selected.
        return !getSelectedFacets().isEmpty() || productListFlow.isFilteringByCategory();
    }

    public boolean isNonDefaultSorting() {
        // A null current sort counts as default. Example: original 1 and current 2 gives true;
        // current 1 gives false.
        return getCurrentSortOption() != null && !getCurrentSortOption().equals(originalSortOption); 
    }
    
    private int getPageIndex() {
        // Reads the scroll listener's page, not the pageIndex field, which is set only on restore
        // and reset.
        return scrollListener.getCurrentPage();
    }
    
    private void setSortOption(Integer selectedSortOption){
        productListFlow.setSortOption(selectedSortOption);
    }
    
    private void setSelectedCategory(String category){
        productListFlow.setSelectedCategory(category);
    }

    private Integer getCurrentSortOption() {
        return productListFlow.getSortOption();
    }
    
    private void updateEndlessScrollListener() {
        // Each call replaces the listener, so scrolling resumes counting from the current
        // pageIndex.
        scrollListener  = new EndlessScrollListener(pageIndex) {
                    @Override
                    public void onLoadMore(int page, int totalItemsCount) {
                        loadMore(page, totalItemsCount);
                    }
                };
    }

    /**
     * Ignores requests for pages before pageIndex, requests after the end was reached, and the
     * initial page itself. Example: with pageIndex at INITIAL_PAGE_REQUEST, a request for the
     * following page passes all three checks, sets loadMore and fetches that page with the loading
     * bar shown.
     */
    private void loadMore(int page, int totalItemsCount) {
        if (pageIndex <= page &&
                !reachedEndOfList &&
                page > ProductObservables.INITIAL_PAGE_REQUEST){

            loadMore = page > ProductObservables.INITIAL_PAGE_REQUEST;
            productListFlow.setCurrentPage(page);
            loadMoreData(true);
            Map<String, Object> extraInfos = new HashMap<>();
            extraInfos.put("Title", analyticsTitle);
            extraInfos.put("Page", page);
            extraInfos.put("Items count", totalItemsCount);
            AnalyticsUtils.getInstance().trackEvent(this, "Product list - load data", extraInfos);
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if(scrollListener != null) {
            scrollListener.onScrollStateChanged(recyclerView, newState);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if(scrollListener != null) {
            scrollListener.onScrolled(recyclerView, dx, dy);
        }
    }

    /**
     * Injectable factory that holds the presenter's dependencies and builds one presenter per
     * fragment.
     */
    public static class Factory extends BasePresenter.Factory<ProductListNewFragment, ProductListNewPresenter> {

        private final ProductListFlow.Factory productListFlowFactory;
        private final StateManager stateManager;

        @Inject
        public Factory(ConnectivityStateFlow connectivityStateFlow,
                       ProductListFlow.Factory productListFlowFactory,
                       StateManager stateManager) {
            super(connectivityStateFlow);
            this.productListFlowFactory = productListFlowFactory;
            this.stateManager = stateManager;
        }

        @Override
        public ProductListNewPresenter create(ProductListNewFragment view) {
            return new ProductListNewPresenter(view, connectivityStateFlow, productListFlowFactory, stateManager);
        }
    }

    public void dismissFabDialog() {
        // Dismisses only a dialog that this presenter opened and that is still showing.
        if(isShowingFabMenu && fabFilterDialogFragment != null) {
            fabFilterDialogFragment.dismiss();
            setIsShowingFabMenu(false);
        }
    }

    @Override
    public void reloadOnReconnect() {
        super.reloadOnReconnect();
        // Repeats the fetch that matches pageIndex. On the initial page, loadData may replay a
        // held list instead of calling the network.
        if(pageIndex == ProductObservables.INITIAL_PAGE_REQUEST) {
            loadData();
        }
        else {
            loadMoreData(true);
        }
    }

    private String getSortOptionLabel(int orderByKey) {
        // Finds the OrderBy whose key equals the sort number as a string, ignoring case. Example:
        // sort 2 matches key "2". Returns an empty label when nothing matches or no list is held.
        if (productList != null && productList.getOrderBy().size() > 0) {
            for (OrderBy orderBy : productList.getOrderBy()) {
                if (orderBy.getKey().equalsIgnoreCase(String.valueOf(orderByKey))) {
                    return orderBy.getLabel();
                }
            }
        }

        return "";
    }

    public boolean isDesignerProductList() {
        // False while no flow exists.
        return productListFlow != null ? productListFlow.isDesignerProductList() : false;
    }
}
