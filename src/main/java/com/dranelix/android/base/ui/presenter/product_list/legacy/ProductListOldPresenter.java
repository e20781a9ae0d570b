/*
 * Drives a filterable, paged product grid inside a fragment, optionally placed as a draggable
 * bottom sheet under a designer page whose gallery and app bar sit above it. The fragment passes
 * its views in through setupViews, then prepareProductList builds a flow and an adapter, wires
 * clicks and the grid, and either shows cached values or starts a load. Results come back through
 * the ObservableDataLoadingListener callbacks, which size the filter panel and tell the fragment
 * whether the list is empty. The designer page is a chain of calls: getDLP, then
 * onDesignerResolved, then onContentItemResolved, which shows the app bar. Small values such as
 * filter state, page index, end-of-list flag and sale pid count go into the Bundle, while the list
 * values and summaries go to StateManager under a generated stateId.
 */
package com.dranelix.android.base.ui.presenter.product_list.legacy;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import com.google.android.material.appbar.AppBarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.dranelix.android.base.NapApplication;
import com.dranelix.android.base.R;
import com.dranelix.core.errors.ApiErrors;
import com.dranelix.android.base.core.api.lad.product.flow.legacy.BaseFilterableProductSummariesUiFlow;
import com.dranelix.persistence.settings.RecentProductsAppSetting;
import com.dranelix.persistence.settings.SaleAppSetting;
import com.dranelix.persistence.settings.legacy.AccountAppSetting;
import com.dranelix.persistence.models.Account;
import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity;
import com.dranelix.android.base.ui.activity.base.BaseShoppingActivity;
import com.dranelix.android.base.ui.activity.base.LandingActivityActions;
import com.dranelix.android.base.ui.adapter.gallery.base.ItemIdentifier;
import com.dranelix.android.base.ui.adapter.product_list.legacy.ProductListOldAdapter;
import com.dranelix.android.base.ui.flow.content.ContentItemByKeyFlow;
import com.dranelix.android.base.ui.flow.designer.legacy.DesignerByIdFlow;
import com.dranelix.android.base.ui.flow.pids.PidsFlow;
import com.dranelix.android.base.ui.flow.state.AccountChangedStateFlow;
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.base.ui.fragment.ViewFactory;
import com.dranelix.android.apps.ui.fragment.base.BaseAppBarFragment;
import com.dranelix.android.base.ui.fragment.base.BaseDialogFragment;
import com.dranelix.android.base.ui.fragment.base.BaseFabFragment;
import com.dranelix.android.base.ui.fragment.gallery.GalleryFragment;
import com.dranelix.android.base.ui.fragment.product_details.legacy.ProductDetailsOldFragment;
import com.dranelix.android.base.ui.fragment.product_list.ProductListFabFragment;
import com.dranelix.android.base.ui.fragment.product_list.legacy.ProductListOldFragment;
import com.dranelix.android.base.ui.presenter.base.BasePresenter;
import com.dranelix.android.apps.ui.presenter.coordinator_layout.CustomAppBarLayout;
import com.dranelix.android.apps.ui.presenter.coordinator_layout.CustomBottomSheetBehavior;
import com.dranelix.android.apps.ui.presenter.coordinator_layout.ViewPagerBottomSheetBehavior;
import com.dranelix.android.base.ui.fragment.ViewFactory.LoginOldReactiveUi;
import com.dranelix.android.apps.ui.transaction.FilterTransaction;
import com.dranelix.android.base.ui.view.fab.FloatingActionButton;
import com.dranelix.android.base.utils.AnalyticsUtils;
import com.dranelix.android.base.utils.ImageUtils;
import com.dranelix.android.apps.utils.ObservableDataLoadingListener;
import com.dranelix.android.base.utils.RecyclerItemClick;
import com.dranelix.core.RxUtils;
import com.dranelix.android.apps.utils.StateManager;
import com.dranelix.android.base.utils.ViewUtils;
import com.dranelix.api.client.content.pojo.DLPContentItem;
import com.dranelix.api.client.core.exception.ApiException;
import com.dranelix.api.client.lad.client.ImageUrlFactory;
import com.dranelix.api.client.lad.client.builder.filterable.ListType;
import com.dranelix.api.client.lad.client.builder.filterable.SummariesAndFilterMetadata;
import com.dranelix.api.client.lad.client.builder.filterable.filter.CategoryFilter;
import com.dranelix.api.client.lad.client.builder.filterable.filter.Filter;
import com.dranelix.api.client.lad.client.builder.filterable.filter.FilterList;
import com.dranelix.api.client.lad.client.builder.filterable.filter.FilterMetadata;
import com.dranelix.api.client.lad.client.builder.filterable.filter.FilterState;
import com.dranelix.api.client.lad.client.builder.filterable.filter.SaleFilter;
import com.dranelix.api.client.lad.client.builder.filterable.filter.SortFilter;
import com.dranelix.api.client.lad.pojo.designer.Designer;
import com.dranelix.api.client.lad.pojo.pids.Pids;
import com.dranelix.api.client.lad.pojo.product.Summaries;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observer;

/**
 * The presenter passes itself to the adapter as its data-loading listener in prepareProductList.
 * That makes the three listener overrides below the place where load results and errors arrive.
 */
public class ProductListOldPresenter extends BasePresenter<ProductListOldFragment> implements ObservableDataLoadingListener<SummariesAndFilterMetadata> {
    private View productListShadow;
    private RecyclerView productList;
    private View loadingBar;
    private View initialProgressBar;
    private FloatingActionButton fab;
    /**
     * Filter state can be set in three ways: restored from the Bundle, created in
     * prepareProductList when still null, or adopted from the flow in getFilterableFlow. Because
     * none of these overwrite an existing value, a restored state survives recreation and is
     * pushed into the new flow.
     */
    private FilterState filterState;
    /**
     * Only ever read from the Bundle and handed to the adapter factory, so a fresh presenter
     * starts at page 0.
     */
    private int pageIndex;
    private ProductListOldAdapter<ProductListOldFragment, ProductListOldPresenter> productListAdapter;
    /**
     * Updated by the bottom sheet callback and by setBottomSheetPosition; the fragment reads it
     * back through getBottomSheetState.
     */
    private int bottomSheetState = 4; // collapsed
    /**
     * Stays false until the sheet first settles expanded or collapsed, or is dragged. Until then,
     * intermediate states do not touch the shadow.
     */
    private boolean bottomSheetDragged;
    private boolean isTablet;
    private boolean isLandscape;
    private BaseFabFragment fabFragment;
    private GalleryFragment currentGalleryFragment;
    private ViewGroup galleryWrapper;
    /**
     * Zero until setBottomSheetPosition records a measured placeholder height.
     */
    private int galleryPlaceholderHeight;
    private boolean reachedEndOfList;
    /**
     * Number of on-sale pids for the designer. Zero, either unknown or none, makes onDataLoaded
     * drop the ON_SALE selection.
     */
    private int salePidsSize;
    private Designer designer;

    /**
     * Cached list restored in onRestoreState and reapplied in prepareProductList so a recreated
     * screen skips the first load.
     */
    private ArrayList<Summaries> values;

    /**
     * Used when setGalleryView gets -1, the value getGalleryCurrentPosition returns before any
     * gallery exists.
     */
    private final int DEFAULT_GALLERY_POSITION = 1;
    private final int MINIMUM_PREVIEW_ITEMS = 3;

    private AppBarLayout appBarLayout;

    /**
     * These five keys go into the Bundle: FILTER_STATE, PAGE_STATE, END_OF_LIST, STATE_ID and
     * NUMBER_SALES_PIDS. LIST_VIEW_VALUES and SUMMARIES are keys under stateId in StateManager,
     * which keeps the Bundle small.
     */
    private final String FILTER_STATE = "FILTER_STATE";
    private final String LIST_VIEW_VALUES = "LIST_VIEW_VALUES";
    private final String SUMMARIES = "SUMMARIES";
    private final String PAGE_STATE = "PAGE_STATE";
    private final String END_OF_LIST = "END_OF_LIST";
    private final String STATE_ID = "STATE_ID";
    private final String NUMBER_SALES_PIDS = "NUMBER_SALES_PIDS";
    /**
     * Pixel height of one filter row, read through the application resources when the presenter is
     * built; the float dimension is truncated by the int cast.
     */
    private final int filterRowHeight = (int) NapApplication.getInstance().getResources().getDimension(R.dimen.fab_filter_row_height);

    /**
     * Zero means no id has been assigned yet. onRestoreState or the first onSaveState assigns one,
     * and onDestroy clears only a non-zero id.
     */
    private long stateId;

    /**
     * Last loaded page data, kept so onSaveState can store it and prepareProductList can replay it
     * through onDataLoaded after recreation.
     */
    private SummariesAndFilterMetadata summaries;

    private final StateManager stateManager;
    private final AccountAppSetting accountAppSetting;
    private final SaleAppSetting saleAppSetting;

    private final Observer<Designer> designerByIdObserver;
    private final Observer<DLPContentItem> contentItemByKeyObserver;
    private final Observer<Pids> salePidsObserver;

    private final ProductListOldAdapter.Factory productListAdapterFactory;
    private final FilterableUiFlowFactory filterableFlowFactory;

    private ImageUrlFactory imageUrlFactory;
    private DesignerByIdFlow.Factory getDesignerByIdFlowFactory;
    private ContentItemByKeyFlow.Factory contentItemByKeyFlowFactory;
    private PidsFlow.Factory getPidsFlowFactory;

    private final AccountChangedStateFlow  accountChangedStateFlow;
    private Observer<Account> accountChangedObserver;
    private Account account;


    /**
     * The current account is snapshotted before subscribing to account changes, so
     * onAccountChanged can tell a real change from a repeat of the same account.
     */
    ProductListOldPresenter(ProductListOldFragment fragment, ConnectivityStateFlow connectivityStateFlow, ProductListOldAdapter.Factory productListAdapterFactory, FilterableUiFlowFactory filterableFlowFactory, ImageUrlFactory imageUrlFactory,
                     DesignerByIdFlow.Factory getDesignerByIdFlowFactory, ContentItemByKeyFlow.Factory contentItemByKeyFlowFactory, PidsFlow.Factory getPidsFlowFactory,
                     AccountAppSetting accountAppSetting, SaleAppSetting saleAppSetting, AccountChangedStateFlow accountChangedStateFlow, StateManager stateManager) {
        super(fragment, connectivityStateFlow);
        this.productListAdapterFactory = productListAdapterFactory;
        this.filterableFlowFactory = filterableFlowFactory;
        this.imageUrlFactory = imageUrlFactory;
        this.getDesignerByIdFlowFactory = getDesignerByIdFlowFactory;
        this.contentItemByKeyFlowFactory = contentItemByKeyFlowFactory;
        this.getPidsFlowFactory = getPidsFlowFactory;
        this.accountAppSetting = accountAppSetting;
        this.saleAppSetting = saleAppSetting;
        this.stateManager = stateManager;
        this.accountChangedStateFlow = accountChangedStateFlow;
        // Each callback is wrapped in an observer once, and that same observer is passed to every
        // later subscription of its kind.
        designerByIdObserver = RxUtils.getObserver((this::onDesignerResolved));
        contentItemByKeyObserver = RxUtils.getObserver((this::onContentItemResolved));
        salePidsObserver = RxUtils.getObserver((this::onSalePidsResolved));
        accountChangedObserver = RxUtils.getObserver((this::onAccountChanged));
        account = accountAppSetting.get();
        accountChangedStateFlow.subscribe(accountChangedObserver, fragment);
    }

    /**
     * A null account, meaning sign-out, always counts as a change, while an equal account is
     * ignored. The list reloads only for an EIP user on a screen reached by EIP redirect. This
     * path relies on prepareProductList having created productListAdapter.
     */
    private void onAccountChanged(Account account) {
        if (account == null || !account.equals(this.account)) {
            this.account = account;
            if (isEipUser() && fragment.isFromEIPRedirect()) {
                // Cached items are cleared before the EIP list is requested, so stale rows are not
                // shown, and the adapter is notified afterwards to redraw.
                productListAdapter.clearCachedItems();
                fragment.loadEIPList();
                productListAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Must run before prepareProductList, which hands these views to the adapter and uses
     * productList and fab directly.
     */
    public void setupViews(RecyclerView productList, View productListShadow, View initialProgressBar, View loadingBar, FloatingActionButton fab) {
        this.productList = productList;
        this.productListShadow = productListShadow;
        this.initialProgressBar = initialProgressBar;
        this.loadingBar = loadingBar;
        this.fab = fab;
    }

    /**
     * Call to API designer by id for DLP
     */
    public void getDLP(Integer designerId) {
        // A new flow is created on each call, with the shared observer leading to
        // onDesignerResolved.
        final DesignerByIdFlow designerByIdFlow = getDesignerByIdFlowFactory.create(designerId);
        designerByIdFlow.subscribe(designerByIdObserver, fragment);
    }

    /**
     * On Designer resolved with success response: Call to API contentItem by key for AppBar display
     */
    private void onDesignerResolved(Designer designer) {
        // The designer's url key is the lookup key for the content item. The designer is stored
        // here and read by setGalleryView, so the gallery can only be built after this callback
        // has run.
        final ContentItemByKeyFlow contentItemByKeyFlow = contentItemByKeyFlowFactory.create(designer.getUrlKey());
        contentItemByKeyFlow.subscribe(contentItemByKeyObserver, fragment);
        this.designer = designer;
    }

    /**
     * On content item resolved: prepare the gallery and show the AppBar
     */
    private void onContentItemResolved(DLPContentItem dlpContentItem) {
        // A null content item leaves the app bar hidden and the fragment's DLP callbacks uncalled.
        if (dlpContentItem != null) {
            fragment.prepareGallery();
            appBarLayout.setVisibility(View.VISIBLE);
            fragment.onDlpResolved();
        }
    }

    private void onSalePidsResolved(Pids pids) {
        // Only the count is kept; onSaveState persists it when positive and onDataLoaded uses it
        // to decide on the ON_SALE filter.
        salePidsSize = pids.getPids().size();
    }

    /**
     * Inside a BaseAppBarFragment parent, the container loses its behavior and lays out as a plain
     * child, and appBarLayout is not assigned. Otherwise it becomes a bottom sheet whose slide
     * fades the app bar. Before the DLP resolves, the peek height equals the whole root height,
     * for example 1800 px, so even a collapsed sheet fills the screen.
     */
    public void prepareBottomSheets(CustomAppBarLayout appBarLayout, FrameLayout productListContainer, CoordinatorLayout rootContainer, boolean hasDlpResolved) {
        if (fragment.getParentFragment() instanceof BaseAppBarFragment) {
            ((CoordinatorLayout.LayoutParams) productListContainer.getLayoutParams()).setBehavior(null);
            productListContainer.requestLayout();
        } else {
            this.appBarLayout = appBarLayout;
            final ViewPagerBottomSheetBehavior bottomSheetBehavior = ViewPagerBottomSheetBehavior.from(productListContainer);
            bottomSheetBehavior.setBottomSheetCallback(new ViewPagerBottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    // The first settle to expanded or collapsed, or any drag, switches on shadow
                    // tracking for every later state change.
                    bottomSheetState = newState;
                    if (bottomSheetDragged) {
                        updateProductListShadow(newState);
                    } else if (newState == 3 || newState == 4) { // expanded or collapsed
                        bottomSheetDragged = true;
                        updateProductListShadow(newState);
                    }

                    if (newState == 1) { // dragging
                        bottomSheetDragged = true;
                    }
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                    // Uses the method's appBarLayout argument, not the field, so the fade works
                    // even before the field is read elsewhere.
                    appBarLayout.updateAlpha(slideOffset);
                }
            });
            if (!hasDlpResolved) {
                ViewUtils.removeElevationOnView(productListShadow);
                bottomSheetBehavior.setPeekHeight(rootContainer.getHeight());
                bottomSheetBehavior.setState(3); // expanded
            } else {
                updateProductListShadow(bottomSheetBehavior.getState());
            }

            // Scrolling of the custom behavior is turned off here and turned back on in
            // setBottomSheetPosition once a real peek height is known.
            if (bottomSheetBehavior instanceof CustomBottomSheetBehavior) {
                ((CustomBottomSheetBehavior) bottomSheetBehavior).setScroll(false);
            }
        }
    }

    /**
     * Expanded means the sheet is flush with the top, so it has no elevation; every other state
     * gets a shadow.
     */
    private void updateProductListShadow(int state) {
        if (state == 3) { // expanded
            ViewUtils.removeElevationOnView(productListShadow);
        } else {
            ViewUtils.addElevationOnView(productListShadow);
        }
    }

    /**
     * Get bottom sheet state
     *
     * @return Bottom sheet state
     */
    public int getBottomSheetState() {
        return bottomSheetState;
    }

    public int getGalleryPlaceholderHeight() {
        return galleryPlaceholderHeight;
    }

    /**
     * Handle Bottom sheet - set peek height of product grid layout
     */
    public void handleBottomSheetPositioning(final ViewGroup galleryPlaceholder, final CoordinatorLayout rootContainer, final FrameLayout productListContainer, final int bottomSheetState) {
        // A height of zero means the placeholder has not been measured yet. The listener waits for
        // the first layout with a positive height, positions the sheet once, then removes itself.
        if (galleryPlaceholder.getHeight() > 0) {
            setBottomSheetPosition(galleryPlaceholder, rootContainer, productListContainer, bottomSheetState);
        } else {
            galleryPlaceholder.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    if (galleryPlaceholder.getHeight() > 0) {
                        setBottomSheetPosition(galleryPlaceholder, rootContainer, productListContainer, bottomSheetState);
                        // Remove the listener since it's not needed anymore.
                        galleryPlaceholder.removeOnLayoutChangeListener(this);
                    }
                }
            });
        }
    }

    private void setBottomSheetPosition(final ViewGroup galleryPlaceholder, CoordinatorLayout rootContainer, FrameLayout productListContainer, final int bottomSheetState) {
        // Peek height is root height minus gallery height; for example 1800 − 600 = 1200 px, so
        // the collapsed sheet starts just below the gallery.
        galleryPlaceholderHeight = galleryPlaceholder.getHeight();
        final ViewPagerBottomSheetBehavior viewPagerBottomSheetBehavior = ViewPagerBottomSheetBehavior.from(productListContainer);
        viewPagerBottomSheetBehavior.setPeekHeight(rootContainer.getHeight() - galleryPlaceholder.getHeight());
        viewPagerBottomSheetBehavior.setState(bottomSheetState);
        // The requested state is recorded directly, so getBottomSheetState returns it even if no
        // state callback follows.
        this.bottomSheetState = bottomSheetState;

        if (viewPagerBottomSheetBehavior instanceof CustomBottomSheetBehavior) {
            ((CustomBottomSheetBehavior) viewPagerBottomSheetBehavior).setScroll(true);
        }
    }

    /**
     * Reapplies a previously recorded gallery height, for example after recreation, using the same
     * peek formula as setBottomSheetPosition. A null view or a height of zero or less is ignored.
     */
    public void setGalleryViewPlaceHolderHeight(ViewGroup galleryView, CoordinatorLayout coordinatorLayout, FrameLayout bottomSheet, int galleryPlaceholderHeight) {
        if (galleryView != null && galleryPlaceholderHeight > 0) {
            ViewGroup.LayoutParams layoutParams = galleryView.getLayoutParams();
            layoutParams.height = galleryPlaceholderHeight;
            galleryView.setLayoutParams(layoutParams);
            galleryView.requestLayout();
            final ViewPagerBottomSheetBehavior viewPagerBottomSheetBehavior = ViewPagerBottomSheetBehavior.from(bottomSheet);
            viewPagerBottomSheetBehavior.setPeekHeight(coordinatorLayout.getHeight() - galleryPlaceholderHeight);
        }
    }

    /**
     * Reads the setting on every call rather than using the cached account field. A null setting,
     * account or account class gives false.
     */
    public boolean isEipUser() {
        return accountAppSetting != null && accountAppSetting.get() != null && accountAppSetting.get().getAccountClass() != null && accountAppSetting.get().getAccountClass().isEip();
    }

    public boolean isUserSignIn() {
        // Signed in simply means the setting currently returns a non-null account.
        return accountAppSetting != null && accountAppSetting.get() != null;
    }

    /**
     * Only records the device flags that showGalleryPreview reads.
     */
    public void prepareGallery(boolean isTablet, boolean isLandscape) {
        this.isTablet = isTablet;
        this.isLandscape = isLandscape;
    }

    public void setContentViews(ViewGroup galleryWrapper) {
        this.galleryWrapper = galleryWrapper;
    }

    public void setAppBarLayout(CustomAppBarLayout appBarLayout) {
        this.appBarLayout = appBarLayout;
    }

    public void setGalleryView() {
        setGalleryView(DEFAULT_GALLERY_POSITION);
    }

    /**
     * Replaces whatever gallery fragment sits in the placeholder. This needs designer to be set,
     * so it must follow onDesignerResolved.
     */
    public void setGalleryView(int position) {
        FragmentTransaction fragmentTransaction = fragment.getChildFragmentManager().beginTransaction();
        // -1 means there is no current position, fall back to the default
        if (position == -1) {
            position = DEFAULT_GALLERY_POSITION;
        }
        currentGalleryFragment = GalleryFragment.newDesignerPageInstance(designer.getUrlKey(), false, false, showGalleryPreview(), position);
        fragmentTransaction.replace(R.id.gallery_view_placeholder, currentGalleryFragment);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragmentTransaction.commit();
    }

    /**
     * Return true if gallery preview should show: tablet, or phone in landscape
     *
     * @return show gallery preview
     */
    private boolean showGalleryPreview() {
        // Reduces to tablet or landscape: a phone in portrait is the only case without a preview.
        return isTablet || (!isTablet && isLandscape);
    }

    public int getGalleryCurrentPosition() {
        // Returns -1 before any gallery exists, and setGalleryView maps that to the default
        // position.
        return currentGalleryFragment != null ? currentGalleryFragment.getCurrentImageIndex() : -1;
    }

    /**
     * The parameter is the saved Bundle. The stored id is reused when present, otherwise a new one
     * is generated. List values come from StateManager first, or, failing that, from an adapter
     * that already holds items. Summaries are restored only when stored, and that is also the only
     * case where values are pushed into an existing adapter.
     */
    @Override
    public void onRestoreState(Bundle outState) {
        super.onRestoreState(outState);
        if (outState.containsKey(STATE_ID)) {
            stateId = outState.getLong(STATE_ID);
        } else {
            stateId = stateManager.generateId();
        }
        if (outState.containsKey(FILTER_STATE)) {
            filterState = (FilterState) outState.getSerializable(FILTER_STATE);
        }
        if (outState.containsKey(PAGE_STATE)) {
            pageIndex = outState.getInt(PAGE_STATE);
        }
        if (outState.containsKey(END_OF_LIST)) {
            reachedEndOfList = outState.getBoolean(END_OF_LIST);
        }
        if (outState.containsKey(NUMBER_SALES_PIDS)) {
            salePidsSize = outState.getInt(NUMBER_SALES_PIDS);
        }
        if (stateManager.get(stateId, LIST_VIEW_VALUES) != null) {
            // A stored value that is not an ArrayList leaves values unchanged.
            if (stateManager.get(stateId, LIST_VIEW_VALUES) instanceof ArrayList) {
                values = (ArrayList<Summaries>) stateManager.get(stateId, LIST_VIEW_VALUES);
            }
        } else if(productListAdapter != null && !productListAdapter.getValues().isEmpty()) {
            // Copied so later adapter changes do not alter the cached list.
            values = new ArrayList<>(productListAdapter.getValues());
        }
        if (stateManager.get(stateId, SUMMARIES) != null) {
            summaries = (SummariesAndFilterMetadata) stateManager.get(stateId, SUMMARIES);
            if (productListAdapter != null) {
                productListAdapter.setValues(values);
            }
        }
    }

    /**
     * The id is created lazily on the first save. List values, page and end flag are saved only
     * once productList is set, and the id goes into the Bundle only alongside summaries.
     */
    @Override
    public void onSaveState(Bundle outState) {
        super.onSaveState(outState);
        if (stateId == 0L) {
            stateId = stateManager.generateId();
        }
        if (filterState != null) {
            outState.putSerializable(FILTER_STATE, filterState);
        }
        if (productList != null) {
            stateManager.save(stateId, LIST_VIEW_VALUES, new ArrayList<>(productListAdapter.getValues()));
            outState.putInt(PAGE_STATE, productListAdapter.getPageIndex());
            outState.putBoolean(END_OF_LIST, productListAdapter.reachedEndOfList());
        }
        if (summaries != null) {
            stateManager.save(stateId, SUMMARIES, summaries);
            outState.putLong(STATE_ID, stateId);
        }
        // Zero is not written, so a restore without this key keeps the default of zero.
        if (salePidsSize > 0) {
            outState.putInt(NUMBER_SALES_PIDS, salePidsSize);
        }
    }


    /**
     * Listeners are always detached. StateManager data is dropped only when the activity is gone
     * or finishing, so a configuration change keeps the cached list for onRestoreState.
     */
    public void onDestroy() {
        // clear the adapter's listeners
        if (productListAdapter != null) {
            productListAdapter.clearListeners();
        }
        if (stateId != 0L &&
                (fragment.getActivity() == null || fragment.getActivity().isFinishing())) {
            // Only clear the state when we are finishing.
            stateManager.clear(stateId);
        }
    }

    /**
     * Unlike onDestroy, this resets filters, removes click handling and clears the stored state
     * unconditionally.
     */
    public void clearState() {
        if (productListAdapter != null) {
            productListAdapter.resetFilters(false);
            RecyclerItemClick.remove(productList);
            productListAdapter.clearListeners();
        }
        stateManager.clear(stateId);
    }

    /**
     * Passing 0 for both pids selects the plain listing flow in getFilterableFlow.
     */
    public void prepareProductList(BaseFabFragment fabFragment, ListType listType, Object id, ProductListOldAdapter.OnFiltersAvailableListener onFiltersAvailableListener,
                                   LinkedHashSet<FilterList> selectedFilters, Boolean isOnSale, String loadingTitle, ItemIdentifier menuCategory, boolean delayCall) {
        prepareProductList(fabFragment, listType, id, onFiltersAvailableListener, selectedFilters, isOnSale, loadingTitle, 0, 0, menuCategory, delayCall);
    }

    /**
     * The steps run in a fixed order. Filter state is settled first, so the flow and the adapter
     * see it. Click handling and the grid are wired next. Then either cached values are shown or a
     * load starts, unless delayCall defers it to loadData. The activity must be a
     * BaseActionBarActivity.
     */
    public void prepareProductList(BaseFabFragment fabFragment, ListType listType, Object id, ProductListOldAdapter.OnFiltersAvailableListener onFiltersAvailableListener,
                                   LinkedHashSet<FilterList> selectedFilters, Boolean isOnSale, String loadingTitle, int recommendedByPid, int howToWearItByPid, ItemIdentifier menuCategory, boolean delayCall) {
        this.fabFragment = fabFragment;
        this.fabFragment.setIsOnSale(isOnSale);

        // On a category listing, any preselected CATEGORY filter hides the category filter in the
        // FAB panel; the loop stops at the first match.
        if (listType == ListType.CATEGORY && selectedFilters != null) {
            for (FilterList filter : selectedFilters) {
                if (filter.getType() == Filter.FilterType.CATEGORY) {
                    this.fabFragment.setShouldHideCategoryFilter();
                    break;
                }
            }
        }

        // initialize the listing filter state if we haven't already
        if(filterState == null) {
            filterState = new FilterState(listType, selectedFilters);
        }

        // setup the product list adapter
        BaseFilterableProductSummariesUiFlow filterableFlow = getFilterableFlow(listType, id, isOnSale, recommendedByPid, howToWearItByPid, menuCategory);
        // The restored page index and end-of-list flag let the adapter continue paging from where
        // it was.
        productListAdapter = productListAdapterFactory.create((BaseActionBarActivity) fragment.getActivity(), fragment, this,
            initialProgressBar, loadingBar, filterableFlow, onFiltersAvailableListener, loadingTitle, pageIndex, reachedEndOfList);

        // Clicks and long presses on rows are routed by adapter position to onItemClick and
        // onLongItemClick.
        RecyclerItemClick.add(productList).setOnItemClickListener((parent, position, view1) -> ProductListOldPresenter.this.onItemClick(position));
        RecyclerItemClick.add(productList).setOnItemLongClickListener((parent, position, view) -> ProductListOldPresenter.this.onLongItemClick(view, position));

        productListAdapter.prepareScrollListener(productList);
        productListAdapter.setDataLoadingListener(this);

        // set up the product list grid
        final GridLayoutManager layoutManager = new GridLayoutManager(fragment.getActivity(), fragment.getResources().getInteger(R.integer.product_list_columns));
        if (fragment.isEIPExclusive()) {
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return (position == 0) ? fragment.getResources().getInteger(R.integer.product_list_columns) : 1;
                }
            });
        }
        productList.setLayoutManager(layoutManager);

        productList.setAdapter(productListAdapter);
        // With cached values, loading bars are cleared at once. Stored summaries are replayed to
        // size the filter panel and are handed to the FAB fragment, which must then be a
        // ProductListFabFragment.
        if (values != null && !values.isEmpty()) {
            productListAdapter.setValues(values);
            productListAdapter.clearLoadingBars();
            if (summaries != null) {
                // post load the client side list data with complete filter metadata
                onDataLoaded(summaries);
                ((ProductListFabFragment) fabFragment).onFiltersAvailable(new FilterTransaction(summaries.getFilterMetadata()));
            }
        } else if (!delayCall) {
            productListAdapter.loadData();
        }
        updateFabIcon();
    }

    /**
     * Does nothing before prepareProductList has created the adapter; this is how a delayCall load
     * is started later.
     */
    public void loadData() {
        if (productListAdapter != null) {
            productListAdapter.loadData();
        }
    }

    /**
     * Returns zero before the adapter exists.
     */
    public int getItemCount() {
        return productListAdapter != null ? productListAdapter.getItemCount() : 0;
    }

    /**
     * A non-zero recommendedByPid takes priority over howToWearItByPid. Both recommendation
     * branches cast id to Integer, so id must be an Integer there. The chosen flow then receives
     * the existing filter state, or else supplies its own.
     */
    private BaseFilterableProductSummariesUiFlow getFilterableFlow(ListType listType, Object id, Boolean isOnSale, int recommendedByPid, int howToWearItByPid, ItemIdentifier menuCategory) {
        BaseFilterableProductSummariesUiFlow filterableFlow;
        if (recommendedByPid != 0) {
            filterableFlow = filterableFlowFactory.createRecommendationVisualFlow((Integer) id);
        } else if (howToWearItByPid != 0) {
            filterableFlow = filterableFlowFactory.createRecommendationOutfitFlow((Integer) id, true, menuCategory);
        } else {
            filterableFlow = filterableFlowFactory.getFlow(listType, id, isOnSale, menuCategory);
        }
        if (filterState != null) {
            filterableFlow.setFilterState(filterState);
        } else {
            filterState = filterableFlow.getFilterState();
        }
        return filterableFlow;
    }

    /**
     * Selected filters are a map keyed by filter type, so size counts types. When the category
     * filter is hidden, one entry is the preset category: {CATEGORY} gives false, while {CATEGORY,
     * COLOUR} gives true.
     */
    private boolean shouldResetFilters() {
        FilterMetadata filterMetadata = null;
        if (filterState != null) {
            filterMetadata = filterState.getFilterMetadata();
        }
        if(shouldHideCategoryFilter()) {
            return filterMetadata != null && filterMetadata.getSelectedFilters().size() > 1;
        } else {
            return filterMetadata != null && !filterMetadata.getSelectedFilters().isEmpty();
        }
    }

    /**
     * When nothing beyond the defaults is selected, only the FAB icon is refreshed and the list
     * keeps its position.
     */
    public void resetFilters() {
        if (shouldResetFilters()) {
            fragment.hideFab();
            productListAdapter.resetFilters();
            scrollToTop();
        }

        updateFabIcon();
    }

    /**
     * On an EIP-exclusive list, position 0 is the header. A signed-out user gets the login screen
     * when connected, or a toast otherwise, and a signed-in user's click does nothing. For other
     * rows, screens that need authentication open details only after a successful login.
     */
    private void onItemClick(@IntRange(from = 0) final int position) {
        if (fragment.isEIPExclusive() && position == 0) {
            if (accountAppSetting.get() == null) {
                if (isConnected())
                    new LoginOldReactiveUi(fragment, null, null).react();
                else
                    ViewUtils.showToast(fragment.getActivity(), R.string.error_check_connection, Toast.LENGTH_SHORT);
            }
        } else {
            if(fragment.needsAuthentication() && !((BaseShoppingActivity) fragment.getActivity()).getSessionManager().isSignedIn()){
                BaseDialogFragment.OnResultOldListener listener = new BaseDialogFragment.OnResultOldListener() {
                    @Override
                    public void onSuccess() {
                        handleOpenDetails(fragment.getActivity(), position);
                    }

                    @Override
                    public void onError(ApiException error) {
                        ViewUtils.showToast(NapApplication.getInstance().getBaseContext(), R.string.error_login_product_details_needs_authentication, Toast.LENGTH_SHORT);
                    }
                };
                ViewFactory.LoginReactiveUi.react(fragment,listener);
            }else{
                handleOpenDetails(fragment.getContext(), position);
            }
        }
    }

    /**
     * The activity must implement LandingActivityActions. The product id, as a string, is the
     * transaction tag, and the event records both list position and PID.
     */
    private void handleOpenDetails(Context context, final int position){
        // A null item is ignored. Otherwise the context must be the landing shell and the
        // item must have a brand designer.
        final Summaries summaries = (Summaries) productListAdapter.getItem(position);
        if (summaries != null) {
            final int productId = summaries.getProductId();
            final String designer = summaries.getBrandDesigner().getName();
            final ProductDetailsOldFragment productDetailsFragment = ProductDetailsOldFragment.newInstance(ItemIdentifier.from(productId), designer);
            final LandingActivityActions activity = (LandingActivityActions) context;
            activity.newFragmentTransaction(productDetailsFragment, Integer.toString(productId), true, true);

            final Map<String, Object> params = new HashMap<>();
            params.put("Position", position);
            params.put("PID", productId);
            AnalyticsUtils.getInstance().trackEvent(activity.getCurrentFragment(), "Product list - item selected", params);
        }
    }

    /**
     * Position 0 of an EIP-exclusive list is ignored. Otherwise the row's image switches to a
     * secondary shot, using an empty shot list when the product has no images. The long-press
     * event is tracked even when the item is null.
     */
    private void onLongItemClick(final View view, @IntRange(from = 0) final int position) {
        if (!fragment.isEIPExclusive() || position != 0) {
            LandingActivityActions activity = (LandingActivityActions) fragment.getActivity();
            Summaries summaries = (Summaries) productListAdapter.getItem(position);
            final ImageView imageView = (ImageView) view.findViewById(R.id.product_view_image);
            if(summaries != null) {
                List shots = summaries.getImages() == null ? new ArrayList<>() : summaries.getImages().getShots();
                ImageUtils.loadSecondaryImage(view, imageView, summaries.getProductId(), shots, imageUrlFactory, false);
            }
            AnalyticsUtils.getInstance().trackEvent(activity.getCurrentFragment(), "Product list - item long press");
        }
    }

    public void onFilterSelected(LinkedHashMap<Filter.FilterType, LinkedHashSet<Filter>> selectedFilters) {
        // filterState must be non-null here. The adapter is refiltered and scrolled to top only
        // when the new selection differs from the current one.
        if (selectedFilters != null && !selectedFilters.equals(filterState.getFilterMetadata().getSelectedFilters())) {
            productListAdapter.applySelectedFilters(selectedFilters);

            fragment.hideFab();
            scrollToTop();
        }

        updateFabIcon();


        // The reset tooltip is shown only while the activity is alive and not finishing, and only
        // if the activity reports it has not been shown yet.
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
            BaseActionBarActivity baseActionBarActivity = (BaseActionBarActivity) fragment.getActivity();
            if (!baseActionBarActivity.getFabTooltipResetShown()) {
                fragment.showFabTooltip(ProductListOldFragment.FabTooltip.RESET);
            }
        }
    }

    /**
     * Any non-empty selection counts, including a preset category, unlike shouldResetFilters.
     */
    public boolean areFiltersSelected() {
        return filterState != null && filterState.getFilterMetadata() != null && filterState.getFilterMetadata().getSelectedFilters() != null && !filterState.getFilterMetadata().getSelectedFilters().isEmpty();
    }

    /**
     * Decides between the plain and the "filtered" FAB icon by counting selections against a
     * default allowance of 2. The allowance drops by one when no category is selected, and both
     * allowance and count drop by one when the category filter is hidden. Trace: {CATEGORY:
     * category with sort 0, SORT: sort} gives count 2 and allowance 2, so the plain icon shows.
     * Adding a COLOUR filter sets hasSelectedFilters, which gives the filtered icon.
     */
    private void updateFabIcon() {
        if (filterState != null) {
            int defaultFilters = 2;
            int filterCount = 0;
            boolean defaultSort = true;
            boolean hasSelectedFilters = false;
            boolean hasCategories = false;
            List<LinkedHashSet<Filter>> filtersList = new ArrayList<>(filterState.getFilterMetadata().getSelectedFilters().
                values());
            for (LinkedHashSet<Filter> filters : filtersList) {
                for (Filter filter : filters) {
                    // an off-sale filter doesn't count as a selection
                    if (filter instanceof SaleFilter && !((SaleFilter) filter).isOnSale()) {
                        // An off-sale filter subtracts one and skips the increment, so {SORT:
                        // sort, ON_SALE: off} gives count 0, within an allowance of 1.
                        filterCount--;
                        continue;
                    }
                    if (filter instanceof CategoryFilter) {
                        hasCategories = true;
                        // A non-zero category sort counts as a non-default sort, which forces the
                        // filtered icon unless the category filter is hidden.
                        if (((CategoryFilter) filter).getSort() != 0) {
                            defaultSort = false;
                        }
                    } else if (!(filter instanceof SortFilter)) {
                        hasSelectedFilters = true;
                    }
                    filterCount++;
                }
            }
            if (hasCategories == false) {
                defaultFilters--;
            }

            if (shouldHideCategoryFilter()) {
                defaultFilters--;
                filterCount--;
            }

            // The plain icon needs the count within the allowance, a default sort or a hidden
            // category filter, and no filter other than category, sort or off-sale. fab must
            // already be set by setupViews.
            if ((filterCount <= defaultFilters && (defaultSort || shouldHideCategoryFilter())) && !hasSelectedFilters) {
                ImageView fabIcon = (ImageView) fab.findViewById(R.id.fab_icon);
                fabIcon.setContentDescription(fragment.getString(R.string.fab));
                fabIcon.setImageDrawable(ContextCompat.getDrawable(fragment.getContext(), R.drawable.ic_filter_white_36dp));
            } else {
                ImageView fabIcon = (ImageView) fab.findViewById(R.id.fab_icon);
                fabIcon.setContentDescription(fragment.getString(R.string.fab_filtered));
                fabIcon.setImageDrawable(ContextCompat.getDrawable(fragment.getContext(), R.drawable.ic_filter_full_white_36dp));
            }
        }
    }

    private void scrollToTop() {
        productList.scrollToPosition(0);
    }

    @Override
    public void onDataLoading() {

    }

    @Override
    public void onDataLoaded(SummariesAndFilterMetadata data) {
        // Kept for onSaveState and for replay after recreation.
        summaries = data;
        if (fabFragment != null) {
            FilterMetadata filterMetadata = data.getFilterMetadata();

            // The panel gets one more row than the number of available filter types, plus one row
            // for each selected type that is not available. For example, 3 available types and a
            // selected ON_SALE that is not available give 3 + 1 + 1 = 5 rows of filterRowHeight.
            LinkedHashMap<Filter.FilterType, LinkedHashSet<Filter>> availableFilters = filterMetadata.getOriginalAvailableFilters();
            int filtersSize = availableFilters.size();
            filtersSize++;
            // Sale counts as on only when the setting exists and holds true; a missing or null
            // value means off.
            boolean onSaleByApp = saleAppSetting != null && saleAppSetting.exists() && saleAppSetting.get() != null && saleAppSetting.get();
            // If sale is off or there are no sale pids for this designer, drop the "On Sale" filter
            if (!onSaleByApp || salePidsSize == 0) {
                // This removes ON_SALE from this data's selected filters before counting, so it
                // adds no row.
                filterMetadata.getSelectedFilters().remove(Filter.FilterType.ON_SALE);
            }

            for (Filter.FilterType filterType: filterMetadata.getSelectedFilters().keySet()) {
                if (!availableFilters.containsKey(filterType)) {
                    filtersSize++;
                }
            }

            fabFragment.setFixedContentHeight(R.id.filter_list_view, filtersSize, filterRowHeight);
        }
        // Runs with or without a FAB fragment; the fragment only learns whether the list ended up
        // empty.
        fragment.onDataLoaded(productListAdapter.isEmpty());
    }

    /**
     * Requires the adapter, so this must be called after prepareProductList.
     */
    public int getEipWrapperHeight() {
        return productListAdapter.getEipWrapperHeight();
    }

    @Override
    public void onDataLoadingApiError(Throwable throwable) {
        // Handled error types go to the error callback. Both paths pass the adapter's emptiness,
        // so the fragment can keep showing rows that already loaded.
        final ApiException.ErrorType errorType = ApiErrors.getErrorType(throwable);
        if (errorType != ApiException.ErrorType.UNHANDLED_API_ERROR) {
            fragment.onDataLoadError(productListAdapter.isEmpty());
        } else {
            // an unhandled API error is reported as a finished load
            fragment.onDataLoaded(productListAdapter.isEmpty());
        }
    }

    public FilterState getFilterState() {
        return filterState;
    }

    public void getSalePids(Integer designerId) {
        // The sale pids request is skipped when the app sale setting is off or missing;
        // salePidsSize then keeps its previous or restored value.
        boolean isSaleOnByApp = saleAppSetting != null && saleAppSetting.exists() && saleAppSetting.get() != null && saleAppSetting.get();
        if (isSaleOnByApp) {
            final PidsFlow pidsFlow = getPidsFlowFactory.create(designerId);
            pidsFlow.subscribe(salePidsObserver, fragment);
        }
    }

    /**
     * A null flag counts as not hidden. fabFragment must be set by prepareProductList, or this
     * throws.
     */
    public boolean shouldHideCategoryFilter() {
        return (fabFragment.getShouldHideCategoryFilter() != null) && (fabFragment.getShouldHideCategoryFilter() == true);
    }

    @Override
    protected void onConnectionStateChanged(Boolean connected) {
        // On every connectivity change, after the base handling, the fragment rebuilds the DLP and
        // the sale filter.
        super.onConnectionStateChanged(connected);
        fragment.createDLPandSaleFilter();
    }

    /**
     * Holds the injected dependencies and builds one presenter per fragment.
     */
    public static class Factory extends BasePresenter.Factory<ProductListOldFragment, ProductListOldPresenter> {
        private final ProductListOldAdapter.Factory productListAdapterFactory;
        private final FilterableUiFlowFactory filterableUiFlowFactory;
        private ImageUrlFactory imageUrlFactory;
        private DesignerByIdFlow.Factory getDesignerByIdFlowFactory;
        private ContentItemByKeyFlow.Factory contentItemByKeyFlowFactory;
        private PidsFlow.Factory pidsFlowFactory;

        private final AccountAppSetting accountAppSetting;
        private final SaleAppSetting saleAppSetting;
        private AccountChangedStateFlow accountChangedStateFlow;
        private final StateManager stateManager;

        @Inject
        public Factory(ProductListOldAdapter.Factory productListAdapterFactory, ConnectivityStateFlow connectivityStateFlow, FilterableUiFlowFactory filterableUiFlowFactory,
                       ImageUrlFactory imageUrlFactory, DesignerByIdFlow.Factory getDesignerByIdFlowFactory, ContentItemByKeyFlow.Factory  contentItemByKeyFlowFactory, PidsFlow.Factory pidsFlowFactory,
                       AccountAppSetting accountAppSetting, SaleAppSetting saleAppSetting, AccountChangedStateFlow accountChangedStateFlow, StateManager stateManager,
                       RecentProductsAppSetting recentProductsAppSetting) {
            // Delegates to the full constructor with the shared dependencies.
            this(productListAdapterFactory, connectivityStateFlow, filterableUiFlowFactory, imageUrlFactory, getDesignerByIdFlowFactory, contentItemByKeyFlowFactory,
                    pidsFlowFactory, accountAppSetting, saleAppSetting, accountChangedStateFlow, stateManager);
        }

        public Factory(ProductListOldAdapter.Factory productListAdapterFactory, ConnectivityStateFlow connectivityStateFlow, FilterableUiFlowFactory filterableUiFlowFactory,
                       ImageUrlFactory imageUrlFactory, DesignerByIdFlow.Factory getDesignerByIdFlowFactory, ContentItemByKeyFlow.Factory  contentItemByKeyFlowFactory, PidsFlow.Factory pidsFlowFactory,
                       AccountAppSetting accountAppSetting, SaleAppSetting saleAppSetting, AccountChangedStateFlow accountChangedStateFlow, StateManager stateManager) {
            super(connectivityStateFlow);
            this.productListAdapterFactory = productListAdapterFactory;
            this.filterableUiFlowFactory = filterableUiFlowFactory;
            this.imageUrlFactory = imageUrlFactory;
            this.getDesignerByIdFlowFactory = getDesignerByIdFlowFactory;
            this.contentItemByKeyFlowFactory = contentItemByKeyFlowFactory;
            this.pidsFlowFactory = pidsFlowFactory;
            this.accountAppSetting = accountAppSetting;
            this.saleAppSetting = saleAppSetting;
            this.accountChangedStateFlow = accountChangedStateFlow;
            this.stateManager = stateManager;
        }

        @Override
        public ProductListOldPresenter create(ProductListOldFragment fragment) {
            // Each call creates a new presenter for the given fragment; all presenters share this
            // factory's dependency instances.
            return new ProductListOldPresenter(fragment, connectivityStateFlow, productListAdapterFactory, filterableUiFlowFactory, imageUrlFactory,
                getDesignerByIdFlowFactory, contentItemByKeyFlowFactory, pidsFlowFactory, accountAppSetting, saleAppSetting, accountChangedStateFlow, stateManager);
        }
    }
}
