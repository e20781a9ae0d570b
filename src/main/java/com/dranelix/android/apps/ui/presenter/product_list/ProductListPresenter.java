/*
 * Drives a product grid fragment. It builds a filterable product-summaries flow and an adapter
 * that pages it into a RecyclerView, keeps the filter state, reflects the selection in the
 * floating action button icon, and sizes the filter sheet from each loaded page's metadata. For
 * designer pages it resolves the designer by id, then a content item by the designer's url key,
 * and only when that item is non-null asks the fragment to show a gallery above a bottom sheet
 * holding the list. Small values (filter state, page index, end flag, state id) are saved in the
 * Bundle, while the loaded list and summaries go into StateManager under a state id. setupViews
 * must run before prepareProductList, which uses the list, progress bars and fab stored there.
 */
package com.dranelix.android.apps.ui.presenter.product_list;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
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

import biz.laenger.android.vpbs.ViewPagerBottomSheetBehavior;

import com.dranelix.android.apps.NapApplication;
import com.dranelix.android.apps.R;
import com.dranelix.android.apps.core.api.ApiErrors;
import com.dranelix.android.apps.core.api.lad.product.flow.BaseFilterableProductSummariesUiFlow;
import com.dranelix.android.apps.core.persistence.settings.AccountAppSetting;
import com.dranelix.android.apps.core.rx.observable.api.pojo.account.Account;
import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity;
import com.dranelix.android.base.ui.activity.base.BaseShoppingActivity;
import com.dranelix.android.base.ui.adapter.base.BaseObservableRecyclerAdapter;
import com.dranelix.android.base.ui.adapter.gallery.base.ItemIdentifier;
import com.dranelix.android.apps.ui.adapter.product_list.ProductListAdapter;
import com.dranelix.android.base.ui.flow.content.ContentItemByKeyFlow;
import com.dranelix.android.apps.ui.flow.designer.DesignerByIdFlow;
import com.dranelix.android.base.ui.flow.state.AccountChangedStateFlow;
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.apps.ui.fragment.base.BaseAppBarFragment;
import com.dranelix.android.base.ui.fragment.base.BaseFabFragment;
import com.dranelix.android.base.ui.fragment.gallery.GalleryFragment;
import com.dranelix.android.apps.ui.fragment.product_details.ProductDetailsFragment;
import com.dranelix.android.base.ui.fragment.product_list.ProductListFabFragment;
import com.dranelix.android.apps.ui.fragment.product_list.ProductListFragment;
import com.dranelix.android.base.ui.presenter.base.BasePresenter;
import com.dranelix.android.apps.ui.presenter.coordinator_layout.CustomAppBarLayout;
import com.dranelix.android.apps.ui.presenter.coordinator_layout.CustomBottomSheetBehavior;
import com.dranelix.android.apps.ui.presenter.dialog.UserDetailsDialogPresenter;
import com.dranelix.android.apps.ui.reactive.ui.LoginReactiveUi;
import com.dranelix.android.apps.ui.transaction.FilterTransaction;
import com.dranelix.android.base.ui.view.fab.FloatingActionButton;
import com.dranelix.android.base.utils.AnalyticsUtils;
import com.dranelix.android.base.utils.ImageUtils;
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
import com.dranelix.api.client.lad.client.builder.filterable.filter.SortFilter;
import com.dranelix.api.client.lad.pojo.designer.Designer;
import com.dranelix.api.client.lad.pojo.product.Summaries;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import rx.Observer;

/**
 * Implements the adapter's DataLoadingListener so it hears when each page of summaries with filter
 * metadata arrives or fails.
 */
public class ProductListPresenter extends BasePresenter<ProductListFragment> implements BaseObservableRecyclerAdapter.DataLoadingListener<SummariesAndFilterMetadata> {

    /**
     * Injected holder of the shared dependencies; create builds one presenter per fragment from
     * them.
     */
    public static class Factory extends BasePresenter.Factory<ProductListFragment, ProductListPresenter> {
        private final ProductListAdapter.Factory productListAdapterFactory;
        private final FilterableUiFlowFactory filterableUiFlowFactory;
        private final ImageUrlFactory imageUrlFactory;
        private DesignerByIdFlow.Factory getDesignerByIdFlowFactory;
        private ContentItemByKeyFlow.Factory contentItemByKeyFlowFactory;
        private final AccountAppSetting accountAppSetting;

        private AccountChangedStateFlow accountChangedStateFlow;

        /**
         * The exception handler and connectivity flow go to the base factory, whose inherited
         * fields create reads back when building the presenter.
         */
        @Inject
        public Factory(Thread.UncaughtExceptionHandler uncaughtExceptionHandler,
                       ProductListAdapter.Factory productListAdapterFactory,
                       ConnectivityStateFlow connectivityStateFlow,
                       FilterableUiFlowFactory filterableUiFlowFactory,
                       ImageUrlFactory imageUrlFactory,
                       DesignerByIdFlow.Factory getDesignerByIdFlowFactory,
                       ContentItemByKeyFlow.Factory contentItemByKeyFlowFactory,
                       AccountAppSetting accountAppSetting,
                       AccountChangedStateFlow accountChangedStateFlow) {
            super(uncaughtExceptionHandler, connectivityStateFlow);
            this.productListAdapterFactory = productListAdapterFactory;
            this.filterableUiFlowFactory = filterableUiFlowFactory;
            this.imageUrlFactory = imageUrlFactory;
            this.getDesignerByIdFlowFactory = getDesignerByIdFlowFactory;
            this.contentItemByKeyFlowFactory = contentItemByKeyFlowFactory;
            this.accountAppSetting = accountAppSetting;
            this.accountChangedStateFlow = accountChangedStateFlow;
        }

        @Override
        public ProductListPresenter create(ProductListFragment fragment) {
            // The presenter constructor takes the connectivity flow before the exception handler,
            // the reverse of this factory's constructor order.
            return new ProductListPresenter(fragment, connectivityStateFlow, uncaughtExceptionHandler, productListAdapterFactory, filterableUiFlowFactory, imageUrlFactory, getDesignerByIdFlowFactory, contentItemByKeyFlowFactory, accountAppSetting, accountChangedStateFlow);
        }
    }

    /**
     * Gallery index used when no position is given or when the given position is -1, the value
     * getGalleryCurrentPosition returns when no gallery fragment exists.
     */
    private final int DEFAULT_GALLERY_POSITION = 1;
    /**
     * Keys for the Bundle (filter state, page index, end flag, state id) and for the StateManager
     * entries (list values, summaries) stored under stateId.
     */
    private final String FILTER_STATE = "FILTER_STATE";
    private final String LIST_VIEW_VALUES = "LIST_VIEW_VALUES";
    private final String SUMMARIES = "SUMMARIES";
    private final String PAGE_STATE = "PAGE_STATE";
    private final String END_OF_LIST = "END_OF_LIST";
    private final String STATE_ID = "STATE_ID";

    /**
     * Pixel height of one filter sheet row, read once from the application resources when the
     * presenter is built; onDataLoaded multiplies it by the row count.
     */
    private final int filterRowHeight = (int) NapApplication.getInstance().getResources().getDimension(R.dimen.fab_filter_row_height);

    /**
     * Last state reported by the sheet callback or applied by setBottomSheetPosition; starts as
     * collapsed.
     */
    private int bottomSheetState = BottomSheetBehavior.STATE_COLLAPSED;
    /**
     * Becomes true on the first drag or the first settle into expanded or collapsed; until then
     * other reported states leave the shadow alone.
     */
    private boolean bottomSheetDragged;
    /**
     * Key under which StateManager keeps this presenter's list values and summaries; zero means no
     * id has been generated yet.
     */
    private long stateId;

    private RecyclerView productList;
    private ProductListAdapter<ProductListFragment, ProductListPresenter> productListAdapter;
    private View loadingBar;
    private View initialProgressBar;
    private View productListShadow;
    private FilterState filterState;
    /**
     * Summaries restored from StateManager; prepareProductList replays them into the new adapter
     * instead of reloading.
     */
    private ArrayList<Summaries> values;
    private GalleryFragment currentGalleryFragment;
    private ViewGroup galleryWrapper;
    private BaseFabFragment fabFragment;
    private FloatingActionButton fab;
    private boolean isTablet;
    private boolean isLandscape;
    /**
     * Latest page result, saved to StateManager on save and replayed after restore to rebuild the
     * filter sheet.
     */
    private SummariesAndFilterMetadata summaries;
    private Designer designer;
    /**
     * Paging position and end flag restored from the Bundle and handed to the adapter factory, so
     * paging resumes where it stopped.
     */
    private int pageIndex;
    private boolean reachedEndOfList;
    private AppBarLayout appBarLayout;
    /**
     * Placeholder height captured when the sheet was last positioned; getGalleryPlaceholderHeight
     * exposes it so it can be passed back to setGalleryViewPlaceHolderHeight.
     */
    private int galleryPlaceholderHeight;

    private final ProductListAdapter.Factory productListAdapterFactory;
    private final FilterableUiFlowFactory filterableFlowFactory;
    private ImageUrlFactory imageUrlFactory;
    private DesignerByIdFlow.Factory getDesignerByIdFlowFactory;
    private ContentItemByKeyFlow.Factory contentItemByKeyFlowFactory;
    /**
     * Built once in the constructor; each observer casts the emitted object and forwards it to the
     * matching handler.
     */
    private final Observer<Designer> designerByIdObserver;
    private final Observer<DLPContentItem> contentItemByKeyObserver;
    private Observer<Account> accountChangedObserver;
    private final AccountAppSetting accountAppSetting;
    private final AccountChangedStateFlow accountChangedStateFlow;
    /**
     * Account seen last; onAccountChanged compares against it so a repeated emission of an equal
     * account does nothing.
     */
    private Account account;

    /**
     * The current account is read from the setting before subscribing, so a first emission equal
     * to it is ignored rather than triggering a reload.
     */
    ProductListPresenter(ProductListFragment fragment,
                         ConnectivityStateFlow connectivityStateFlow,
                         Thread.UncaughtExceptionHandler uncaughtExceptionHandler,
                         ProductListAdapter.Factory productListAdapterFactory,
                         FilterableUiFlowFactory filterableFlowFactory,
                         ImageUrlFactory imageUrlFactory,
                         DesignerByIdFlow.Factory getDesignerByIdFlowFactory,
                         ContentItemByKeyFlow.Factory contentItemByKeyFlowFactory,
                         AccountAppSetting accountAppSetting,
                         AccountChangedStateFlow accountChangedStateFlow) {
        super(fragment, uncaughtExceptionHandler, connectivityStateFlow);
        this.productListAdapterFactory = productListAdapterFactory;
        this.filterableFlowFactory = filterableFlowFactory;
        this.imageUrlFactory = imageUrlFactory;
        this.getDesignerByIdFlowFactory = getDesignerByIdFlowFactory;
        this.contentItemByKeyFlowFactory = contentItemByKeyFlowFactory;
        this.designerByIdObserver = RxUtils.getObserver(o -> onDesignerResolved((Designer) o));
        this.contentItemByKeyObserver = RxUtils.getObserver(o -> onContentItemResolved((DLPContentItem) o));
        this.accountAppSetting = accountAppSetting;
        this.accountChangedStateFlow = accountChangedStateFlow;
        this.accountChangedObserver = RxUtils.getObserver(o -> onAccountChanged((Account) o));
        account = accountAppSetting.get();
        accountChangedStateFlow.subscribe(accountChangedObserver, fragment);
    }

    /**
     * Acts when the emitted account is null or differs from the stored one. The reload depends on
     * isEipUser, which reads the setting rather than this parameter: the adapter cache is cleared,
     * the fragment loads the Eip list and the grid refreshes only when the setting's account class
     * reports isEip and the fragment came from an Eip redirect. Example: a sign-out emits null,
     * the setting then returns null, isEipUser is false, and only the stored account changes.
     */
    final void onAccountChanged(Account account) {
        if(account == null || !account.equals(this.account)) {
            this.account = account;
            if(isEipUser() && fragment.isFromEIPRedirect()){
                productListAdapter.clearCachedItems();
                fragment.loadEIPList();
                productListAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Stores the views that prepareProductList, updateFabIcon and scrollToTop use; it must be
     * called before them.
     */
    public void setupViews(RecyclerView productList, View productListShadow, View initialProgressBar, View loadingBar, FloatingActionButton fab) {
        this.productList = productList;
        this.productListShadow = productListShadow;
        this.initialProgressBar = initialProgressBar;
        this.loadingBar = loadingBar;
        this.fab = fab;
    }

    /**
     * First step of the designer-page chain: this flow's result reaches onDesignerResolved, which
     * requests the content item whose result reaches onContentItemResolved.
     */
    public void getDLP(Integer designerId) {
        DesignerByIdFlow designerByIdFlow = getDesignerByIdFlowFactory.create(designerId);
        designerByIdFlow.subscribe(designerByIdObserver, fragment);
    }

    /**
     * The designer is stored after the content request starts; setGalleryView reads its url key,
     * so the gallery can only be built after this has run.
     */
    final void onDesignerResolved(Designer designer) {
        ContentItemByKeyFlow contentItemByKeyFlow = contentItemByKeyFlowFactory.create(designer.getUrlKey());
        contentItemByKeyFlow.subscribe(contentItemByKeyObserver, fragment);
        this.designer = designer;
    }

    /**
     * A null content item leaves the gallery and app bar untouched. Otherwise the fragment
     * prepares the gallery, the app bar stored by prepareBottomSheets or setAppBarLayout is made
     * visible, and the fragment is told the page resolved.
     */
    final void onContentItemResolved(DLPContentItem dlpContentItem) {
        if (dlpContentItem != null) {
            fragment.prepareGallery();
            appBarLayout.setVisibility(View.VISIBLE);
            fragment.onDlpResolved();
        }
    }

    /**
     * Under a BaseAppBarFragment parent the container's coordinator behavior is removed, so the
     * list lays out as a plain view with no bottom sheet. Otherwise the container becomes a
     * ViewPager-aware bottom sheet whose callback tracks its state and the list shadow, and whose
     * slide drives the app bar alpha.
     */
    public void prepareBottomSheets(final CustomAppBarLayout appBarLayout, FrameLayout productListContainer, final CoordinatorLayout rootContainer, boolean hasDlpResolved) {
        if (fragment.getParentFragment() instanceof BaseAppBarFragment) {
            CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) productListContainer.getLayoutParams();
            lp.setBehavior(null);
            productListContainer.requestLayout();
        } else {
            this.appBarLayout = appBarLayout;
            final ViewPagerBottomSheetBehavior bottomSheetBehavior = ViewPagerBottomSheetBehavior.from(productListContainer);
            bottomSheetBehavior.setBottomSheetCallback(new ViewPagerBottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    // Recorded for getBottomSheetState, so the fragment can read the current state
                    // and later pass it back to handleBottomSheetPositioning.
                    bottomSheetState = newState;
                    // Before the first drag, intermediate states such as settling do not change
                    // the shadow; the first expanded or collapsed state counts as dragged from
                    // then on.
                    if(bottomSheetDragged) {
                        updateProductListShadow(newState);
                    } else if(newState == BottomSheetBehavior.STATE_EXPANDED || newState == BottomSheetBehavior.STATE_COLLAPSED){
                        bottomSheetDragged = true;
                        updateProductListShadow(newState);
                    }
                    // A drag marks the sheet as dragged, so every later state, settling included,
                    // updates the shadow.
                    if(newState == BottomSheetBehavior.STATE_DRAGGING){
                        bottomSheetDragged = true;
                    }
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                    // The app bar's alpha follows the offset the sheet reports while it moves.
                    appBarLayout.updateAlpha(slideOffset);
                }
            });
            // Without resolved content there is no gallery, so the peek height is the full root
            // height and the sheet opens expanded with no shadow, letting the list fill the
            // screen. Example: a 1800 px root gives an 1800 px peek.
            if (!hasDlpResolved) {
                ViewUtils.removeElevationOnView(productListShadow);
                bottomSheetBehavior.setPeekHeight(rootContainer.getHeight());
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            } else {
                // With content, the shadow matches the sheet's current state: no elevation when
                // expanded, elevation otherwise.
                updateProductListShadow(bottomSheetBehavior.getState());
            }

            // Sheet scrolling is switched off here for CustomBottomSheetBehavior;
            // setBottomSheetPosition switches it on once the gallery height is known.
            if(bottomSheetBehavior instanceof CustomBottomSheetBehavior){
                ((CustomBottomSheetBehavior)bottomSheetBehavior).setScroll(false);
            }
        }
    }

    /**
     * Elevation is removed only in the expanded state; collapsed, dragging, settling and every
     * other state add it.
     */
    private void updateProductListShadow(int state){
        if (state == BottomSheetBehavior.STATE_EXPANDED){
            ViewUtils.removeElevationOnView(productListShadow);
        } else {
            ViewUtils.addElevationOnView(productListShadow);
        }
    }

    public int getBottomSheetState(){
        return bottomSheetState;
    }

    public int getGalleryPlaceholderHeight() {
        return galleryPlaceholderHeight;
    }

    /**
     * If the placeholder already has a positive height the sheet is positioned at once. Otherwise
     * a layout listener waits for the first layout with a positive height, positions the sheet and
     * then removes itself, so later layouts do not move the sheet again.
     */
    public void handleBottomSheetPositioning(final ViewGroup galleryPlaceholder, final CoordinatorLayout rootContainer, final FrameLayout productListContainer, final int bottomSheetState){
        if(galleryPlaceholder.getHeight() > 0) {
            setBottomSheetPosition(galleryPlaceholder, rootContainer, productListContainer, bottomSheetState);
        } else {
            galleryPlaceholder.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    if(galleryPlaceholder.getHeight() > 0) {
                        setBottomSheetPosition(galleryPlaceholder, rootContainer, productListContainer, bottomSheetState);
                        galleryPlaceholder.removeOnLayoutChangeListener(this);
                    }
                }
            });
        }
    }

    /**
     * The peek height is the root height minus the placeholder height, so the collapsed sheet
     * starts just below the gallery. Example: root 1800 px, placeholder 700 px, peek 1100 px. The
     * given state is applied and recorded, the height is kept for getGalleryPlaceholderHeight, and
     * scrolling is enabled for the custom behavior.
     */
    private void setBottomSheetPosition(final ViewGroup galleryPlaceholder, final CoordinatorLayout rootContainer, final FrameLayout productListContainer, final int bottomSheetState) {
        galleryPlaceholderHeight = galleryPlaceholder.getHeight();
        final ViewPagerBottomSheetBehavior viewPagerBottomSheetBehavior = ViewPagerBottomSheetBehavior.from(productListContainer);
        viewPagerBottomSheetBehavior.setPeekHeight(rootContainer.getHeight() - galleryPlaceholder.getHeight());
        viewPagerBottomSheetBehavior.setState(bottomSheetState);
        this.bottomSheetState = bottomSheetState;

        if(viewPagerBottomSheetBehavior instanceof CustomBottomSheetBehavior){
            ((CustomBottomSheetBehavior)viewPagerBottomSheetBehavior).setScroll(true);
        }
    }

    /**
     * Reapplies a known placeholder height to the gallery view and recomputes the peek with the
     * same subtraction, using the coordinator's height at call time; a null view or a height of
     * zero or less changes nothing.
     */
    public void setGalleryViewPlaceHolderHeight(final ViewGroup galleryView, final CoordinatorLayout coordinatorLayout, final FrameLayout bottomSheet, final int galleryPlaceholderHeight){
        if(galleryView != null && galleryPlaceholderHeight > 0) {
            final ViewGroup.LayoutParams layoutParams = galleryView.getLayoutParams();
            layoutParams.height = galleryPlaceholderHeight;
            galleryView.setLayoutParams(layoutParams);
            galleryView.requestLayout();

            final ViewPagerBottomSheetBehavior viewPagerBottomSheetBehavior = ViewPagerBottomSheetBehavior.from(bottomSheet);
            viewPagerBottomSheetBehavior.setPeekHeight(coordinatorLayout.getHeight() - galleryPlaceholderHeight);
        }
    }

    /**
     * Each link is null-checked, so a missing setting, no signed-in account or an account without
     * a class yields false instead of throwing.
     */
    public boolean isEipUser() {
        return accountAppSetting != null && accountAppSetting.get() != null && accountAppSetting.get().getAccountClass() != null && accountAppSetting.get().getAccountClass().isEip();
    }

    /**
     * Only records the device shape; showGalleryPreview reads it when setGalleryView creates the
     * gallery.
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
     * Replaces whatever fills the gallery placeholder with a new designer-page gallery for the
     * stored designer. A position of -1, as getGalleryCurrentPosition returns with no gallery,
     * falls back to DEFAULT_GALLERY_POSITION, which is 1.
     */
    public void setGalleryView(int position) {
        FragmentTransaction fragmentTransaction = fragment.getChildFragmentManager().beginTransaction();
        int galleryPosition = position == -1 ? DEFAULT_GALLERY_POSITION : position;
        currentGalleryFragment = GalleryFragment.newDesignerPageInstance(designer.getUrlKey(), false, false, showGalleryPreview(), galleryPosition);
        fragmentTransaction.replace(R.id.gallery_view_placeholder, currentGalleryFragment);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragmentTransaction.commit();
    }

    /**
     * Equivalent to isTablet || isLandscape: tablets show the preview in both orientations, phones
     * only in landscape.
     */
    private boolean showGalleryPreview() {
        return isTablet || (!isTablet && isLandscape);
    }

    /**
     * Returns -1 when no gallery fragment exists yet; setGalleryView maps that back to the default
     * position.
     */
    public int getGalleryCurrentPosition() {
        return currentGalleryFragment != null ? currentGalleryFragment.getCurrentImageIndex() : -1;
    }

    /**
     * The saved state id is reused when present and a new one is generated otherwise, so the
     * StateManager reads below use the key the save wrote under. Filter state, page index and end
     * flag come from the Bundle, list values and summaries from StateManager; all are applied
     * later in prepareProductList.
     */
    @Override
    public void onRestoreState(@Nullable Bundle outState) {
        super.onRestoreState(outState);
        if (outState.containsKey(STATE_ID)) {
            stateId = outState.getLong(STATE_ID);
        } else {
            stateId = StateManager.getInstance().generateId();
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
        // Only an ArrayList is taken as list values; anything else leaves values unset, so
        // prepareProductList loads from the start.
        if (StateManager.getInstance().get(stateId, LIST_VIEW_VALUES) != null && StateManager.getInstance().get(stateId, LIST_VIEW_VALUES) instanceof ArrayList<?>) {
            values = (ArrayList<Summaries>) StateManager.getInstance().get(stateId, LIST_VIEW_VALUES);
        }
        if (StateManager.getInstance().get(stateId, SUMMARIES) != null) {
            summaries = (SummariesAndFilterMetadata) StateManager.getInstance().get(stateId, SUMMARIES);
        }
    }

    /**
     * An id is generated on the first save. The id is written to the Bundle only together with
     * summaries, so without summaries a restore generates a fresh id and finds no stored list
     * values.
     */
    @Override
    public void onSaveState(@Nullable Bundle outState) {
        super.onSaveState(outState);
        if (stateId == 0) {
            stateId = StateManager.getInstance().generateId();
        }
        if (filterState != null) {
            outState.putSerializable(FILTER_STATE, filterState);
        }
        // Adapter values and paging position are saved only after setupViews has supplied the list
        // view.
        if (productList != null) {
            StateManager.getInstance().save(stateId, LIST_VIEW_VALUES, productListAdapter.getValues());
            outState.putInt(PAGE_STATE, productListAdapter.getPageIndex());
            outState.putBoolean(END_OF_LIST, productListAdapter.reachedEndOfList());
        }
        if (summaries != null) {
            StateManager.getInstance().save(stateId, SUMMARIES, summaries);
            outState.putLong(STATE_ID, stateId);
        }
    }

    /**
     * Adapter listeners are cleared every time. StateManager entries are dropped only when the
     * activity is gone or finishing, so a configuration change keeps them for the recreated
     * presenter to restore.
     */
    public void onDestroy() {
        if (productListAdapter != null) {
            productListAdapter.clearListeners();
        }
        if (stateId != 0 && (fragment.getActivity() == null || fragment.getActivity().isFinishing())) {
            StateManager.getInstance().clear(stateId);
        }
    }

    /**
     * Overload for ordinary lists: zero for both pid arguments makes getFilterableFlow choose the
     * flow by list type.
     */
    public void prepareProductList(BaseFabFragment fabFragment, ListType type, Object arguments, ProductListAdapter.OnFiltersAvailableListener onFiltersAvailableListener, LinkedHashSet<FilterList> filters, Boolean onSale, String analyticsTitle, ItemIdentifier itemIdentifier, boolean loadDelayed) {
        prepareProductList(fabFragment, type, arguments, onFiltersAvailableListener, filters, onSale, analyticsTitle, 0, 0, itemIdentifier, loadDelayed);
    }

    /**
     * Builds the flow and adapter, routes clicks, scrolling and load callbacks to this presenter,
     * and sets a grid layout. It then replays restored values or starts a load, unless loadDelayed
     * holds the load back for loadData. It ends by syncing the fab icon with the filter state.
     */
    public void prepareProductList(BaseFabFragment fabFragment, ListType type, Object arguments, ProductListAdapter.OnFiltersAvailableListener onFiltersAvailableListener, LinkedHashSet<FilterList> filters, Boolean onSale, String analyticsTitle, int recommendedByPid, int howToWearItByPid, ItemIdentifier itemIdentifier, boolean loadDelayed) {
        this.fabFragment = fabFragment;
        this.fabFragment.setIsOnSale(onSale);
        // A restored filter state takes precedence; getFilterableFlow then pushes it into the new
        // flow.
        if (filterState == null) {
            filterState = new FilterState(type, filters);
        }
        BaseFilterableProductSummariesUiFlow flow = getFilterableFlow(type, arguments, onSale, recommendedByPid, howToWearItByPid, itemIdentifier);
        // The restored pageIndex and reachedEndOfList let the adapter continue paging after the
        // replayed values instead of starting again at the first page.
        productListAdapter = productListAdapterFactory.create(
                (BaseActionBarActivity) fragment.getActivity(),
                fragment,
                this,
                initialProgressBar,
                loadingBar,
                flow,
                onFiltersAvailableListener,
                analyticsTitle,
                pageIndex,
                reachedEndOfList
        );
        // Taps and long presses are routed by adapter position to onItemClick and onLongItemClick.
        RecyclerItemClick.add(productList).setOnItemClickListener((recyclerView, position, view) -> onItemClick(position));
        RecyclerItemClick.add(productList).setOnItemLongClickListener((recyclerView, position, view) -> onLongItemClick(view, position));
        productListAdapter.prepareScrollListener(productList);
        // Registers this presenter so onDataLoaded and onDataLoadingApiError receive each page
        // result.
        productListAdapter.setDataLoadingListener(this);

        GridLayoutManager layoutManager = new GridLayoutManager(fragment.getActivity(), fragment.getResources().getInteger(R.integer.product_list_columns));

        // For Eip-exclusive lists the item at position 0 spans every column and all others take
        // one. Example: with 2 columns, position 0 fills a row and later items sit two per row.
        if(fragment.isEIPExclusive()){
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return position == 0 ? fragment.getResources().getInteger(R.integer.product_list_columns) : 1;
                }
            });
        }

        productList.setLayoutManager(layoutManager);
        productList.setAdapter(productListAdapter);

        // Restored values go straight into the adapter, its loading bars are cleared, and saved
        // summaries are replayed through onDataLoaded and into the filter sheet, so no request is
        // made. A missing or empty list falls through to a fresh load unless loadDelayed is set.
        if (values != null && !values.isEmpty()) {
            productListAdapter.setValues(values);
            productListAdapter.clearLoadingBars();
            if (summaries != null) {
                onDataLoaded(summaries);
                ((ProductListFabFragment) fabFragment).onFiltersAvailable(new FilterTransaction(summaries.getFilterMetadata()));
            }
        } else if(!loadDelayed){
            productListAdapter.loadData();
        }
        updateFabIcon();
    }

    /**
     * Starts a held-back load; before prepareProductList has created the adapter it does nothing.
     */
    public void loadData(){
        if (productListAdapter != null){
            productListAdapter.loadData();
        }
    }

    /**
     * Returns 0 until the adapter exists.
     */
    public int getItemCount(){
        return productListAdapter != null ? productListAdapter.getItemCount() : 0;
    }

    /**
     * A nonzero recommendedByPid selects the visual recommendation flow; otherwise a nonzero
     * howToWearItByPid selects the outfit flow. Both cast arguments to Integer, and in neither
     * case is the pid value itself passed on. Any other call goes through getFlow by list type. An
     * existing filter state is pushed into the flow, and if none exists the flow's own state is
     * adopted.
     */
    private BaseFilterableProductSummariesUiFlow getFilterableFlow(ListType type, Object arguments, Boolean onSale, int recommendedByPid, int howToWearItByPid, ItemIdentifier itemIdentifier) {
        BaseFilterableProductSummariesUiFlow flow;
        if (recommendedByPid != 0) {
            flow = filterableFlowFactory.createRecommendationVisualFlow((Integer) arguments);
        } else if (howToWearItByPid != 0) {
            flow = filterableFlowFactory.createRecommendationOutfitFlow((Integer) arguments, true, itemIdentifier);
        } else {
            flow = filterableFlowFactory.getFlow(type, arguments, onSale, itemIdentifier);
        }
        if (filterState != null) {
            flow.setFilterState(filterState);
        } else {
            filterState = flow.getFilterState();
        }
        return flow;
    }

    /**
     * The adapter's filters are reset, the fab hidden and the list scrolled to the top only when
     * filters are selected; the fab icon is refreshed in every case.
     */
    public void resetFilters() {
        FilterMetadata filterMetadata = null;

        if(filterState != null) {
            filterMetadata = filterState.getFilterMetadata();
        }

        if (filterMetadata != null && !filterMetadata.getSelectedFilters().isEmpty()) {
            fragment.hideFab();
            productListAdapter.resetFilters();
            scrollToTop();
        }
        updateFabIcon();
    }

    /**
     * In Eip-exclusive lists a tap on position 0 only deals with sign-in: with no account it
     * starts login when connected, or shows a connection toast when offline; with an account it
     * does nothing. Any other tap opens product details, after a login when the fragment needs
     * authentication and the session is not signed in.
     */
    private void onItemClick(final int position) {
        if(fragment.isEIPExclusive() && position == 0){
            if (accountAppSetting.get() == null) {
                if (this.isConnected) {
                    new LoginReactiveUi(fragment, null, null).react();
                } else {
                    Toast.makeText(fragment.getActivity(), R.string.error_check_connection, Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            BaseShoppingActivity activity = (BaseShoppingActivity) fragment.getActivity();
            if (fragment.needsAuthentication() && !activity.getSessionManager().isSignedIn()) {
                LoginReactiveUi loginReactiveUi = new LoginReactiveUi(fragment, null, null);
                UserDetailsDialogPresenter.OnLoginResultListener listener = new UserDetailsDialogPresenter.OnLoginResultListener() {

                    @Override
                    public void onSuccess() {
                        // After a successful login, details open from the login dialog's context,
                        // which handleOpenDetails casts to BaseShoppingActivity.
                        handleOpenDetails(loginReactiveUi.getDialogContext(), position);
                    }

                    @Override
                    public void onError(ApiException exception) {
                        // A failed login only shows a message; details do not open.
                        Toast.makeText(NapApplication.getInstance().getBaseContext(), R.string.error_login_product_details_needs_authentication, Toast.LENGTH_SHORT).show();
                    }
                };
                loginReactiveUi.setListener(listener);
                loginReactiveUi.react();
            } else {
                handleOpenDetails(fragment.getContext(), position);
            }
        }
    }

    /**
     * Opens details for the summary at the given position, using the product id as the transaction
     * tag, then sends an analytics event with the position and product id; a null item does
     * nothing.
     */
    private void handleOpenDetails(Context context, int position) {
        Summaries summaries = (Summaries) productListAdapter.getItem(position);
        if (summaries != null) {
            int productId = summaries.getProductId();
            String designer = summaries.getBrandDesigner().getName();
            ProductDetailsFragment detailsFragment = ProductDetailsFragment.newInstance(ItemIdentifier.from(productId), designer);
            BaseShoppingActivity activity = (BaseShoppingActivity) context;
            activity.newFragmentTransaction(detailsFragment, Integer.toString(productId), true, true);
            Map<String, Object> params = new HashMap<>();
                        params.put("Position", position);
            params.put("PID", productId);
            AnalyticsUtils.getInstance().trackEvent(activity.getCurrentFragment(), "Product list - item selected", params);
        }
    }

    /**
     * Any long press except on the Eip-exclusive position 0 loads the secondary product image into
     * the cell's image view, using an empty shot list when the summary has no images. The
     * analytics event is sent even when the item is null.
     */
    private void onLongItemClick(View view, int position) {
        if(!fragment.isEIPExclusive() || position != 0) {
            BaseShoppingActivity activity = (BaseShoppingActivity) fragment.getActivity();
            Summaries summaries = (Summaries) productListAdapter.getItem(position);
           ImageView imageView = (ImageView) view.findViewById(R.id.product_view_image);
            if (summaries != null) {
                List list = summaries.getImages() == null ? new ArrayList<>() : summaries.getImages().getShots();
                ImageUtils.loadSecondaryImage(view, imageView, summaries.getProductId(), list, imageUrlFactory, false);
            }
            AnalyticsUtils.getInstance().trackEvent(activity.getCurrentFragment(), "Product list - item long press");
        }
    }

    /**
     * New filters are applied, the fab hidden and the list scrolled to the top only when the
     * selection is non-null and differs from the current one. The fab icon is refreshed either
     * way, and the reset tooltip is shown while the activity is alive and reports the tooltip has
     * not yet been shown.
     */
    public void onFilterSelected(LinkedHashMap<Filter.FilterType, LinkedHashSet<Filter>> selectedFilters) {
        if (selectedFilters != null && !selectedFilters.equals(filterState.getFilterMetadata().getSelectedFilters())) {
            productListAdapter.applySelectedFilters(selectedFilters);
            fragment.hideFab();
            scrollToTop();
        }
        updateFabIcon();
        if(fragment.getActivity() != null && !fragment.getActivity().isFinishing() && !((BaseActionBarActivity)fragment.getActivity()).getFabTooltipResetShown()) {
            fragment.showFabTooltip(ProductListFragment.FabTooltip.RESET);
        }
    }

    /**
     * Each level is null-checked, so a missing state, missing metadata or missing selection all
     * count as no filters selected.
     */
    public boolean areFiltersSelected() {
        return filterState != null && filterState.getFilterMetadata() != null
                && filterState.getFilterMetadata().getSelectedFilters() != null
                && ! filterState.getFilterMetadata().getSelectedFilters().isEmpty();
    }

    /**
     * Shows the plain filter icon when the selection counts as default and the filled icon
     * otherwise. The selection is default when no filter other than sort or category filters is
     * selected, every category filter has sort 0, and the total count is at most 2 when a category
     * filter is present, or at most 1 when none is. Example: a sort filter plus a category filter
     * with sort 0 counts 2 against a limit of 2, so the icon is plain; adding a filter of any
     * other type makes it filled.
     */
    private void updateFabIcon() {
        if (filterState != null) {
            int defaultFilters = 2;
            int selectedFiltersSize = 0;
            boolean defaultCategoryFilter = true;
            boolean nonDefaultFilterApplied = false;
            boolean categoryFilterPresent = false;

            // Flattens the selected sets across all filter types, so every selected filter is
            // counted once per set it appears in.
            List<LinkedHashSet<Filter>> values = new ArrayList<>(filterState.getFilterMetadata().getSelectedFilters().values());

            for(LinkedHashSet<Filter> value: values) {
                for(Filter filter: value) {
                    if (filter instanceof CategoryFilter) {
                        categoryFilterPresent = true;
                        int categoryFilterSort = ((CategoryFilter) filter).getSort();
                        if (!(categoryFilterSort == 0)) {
                            defaultCategoryFilter = false;
                        }
                    } else if (!(filter instanceof SortFilter)) {
                        nonDefaultFilterApplied = true;
                    }
                    selectedFiltersSize += 1;
                }
            }

            // The limit is 2 when any category filter was seen and 1 otherwise.
            defaultFilters = categoryFilterPresent ? 2 : 1;

            if (selectedFiltersSize <= defaultFilters && defaultCategoryFilter && !nonDefaultFilterApplied) {
                // fab comes from setupViews; its child icon gets both the drawable and a matching
                // content description.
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

    /**
     * Nothing is done when a page starts loading; the progress bars were handed to the adapter.
     */
    @Override
    public void onDataLoading() {}

    /**
     * Keeps the latest result for saving. The filter sheet gets one row per originally available
     * filter type, one extra row, and one more for each selected type not among the originals;
     * that count times filterRowHeight becomes its fixed height. Example: 3 original types and one
     * selected type outside them give 3 + 1 + 1 = 5 rows.
     */
    @Override
    public void onDataLoaded(SummariesAndFilterMetadata summaries) {
        this.summaries = summaries;

        if (fabFragment != null) {
            FilterMetadata filterMetadata = summaries.getFilterMetadata();
            LinkedHashMap<Filter.FilterType, LinkedHashSet<Filter>> originalAvailableFilters = filterMetadata.getOriginalAvailableFilters();
            int totalNumberOfFilterRows = originalAvailableFilters.size() + 1;
            Set<Filter.FilterType> selectedFilterTypes =  filterMetadata.getSelectedFilters().keySet();
            for (Filter.FilterType selectedFilterType : selectedFilterTypes) {
                if (!originalAvailableFilters.containsKey(selectedFilterType)) {
                    totalNumberOfFilterRows += 1;
                }
            }

            fabFragment.setFixedContentHeight(R.id.filter_list_view, filterRowHeight * totalNumberOfFilterRows);
        }
        // Also reached when prepareProductList replays restored summaries; the fragment is told
        // whether the adapter is empty.
        fragment.onDataLoaded(productListAdapter.isEmpty());
    }

    /**
     * Any error type other than UNHANDLED_API_ERROR is reported to the fragment as a load error.
     * An unhandled one gets the same fragment call as a successful load, with the adapter's
     * emptiness.
     */
    @Override
    public void onDataLoadingApiError(Throwable throwable) {
        ApiException.ErrorType errorType = ApiErrors.getErrorType(throwable);
        if(errorType != ApiException.ErrorType.UNHANDLED_API_ERROR) {
            fragment.onDataLoadError(productListAdapter.isEmpty());
        } else {
            fragment.onDataLoaded(productListAdapter.isEmpty());
        }
    }

    /**
     * Null until a state is restored or prepareProductList creates one.
     */
    public FilterState getFilterState() {
        return filterState;
    }
}
