/*
 * Shows a paged wish list in a RecyclerView and drives removal and move-to-bag actions from each
 * row's overflow menu. Pages arrive through the base adapter's load cycle into
 * getPojoListFromParent, which appends them to the shared cachedItemList and advances the offset
 * in WishListOldObservables. The endless scroll listener requests further pages. Each overflow
 * click builds a remove flow and an add-to-bag flow for that item and keeps them in fields, and
 * the popup menu handlers then use them. Removals go through a WishListTransactionBuffer that runs
 * one transaction at a time, and the remove result callback starts the next.
 */
package com.dranelix.android.base.ui.adapter.wish_list.legacy;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dranelix.analytics.TrackerFacade;
import com.dranelix.android.base.R;
import com.dranelix.android.base.core.rx.observable.api.legacy.WishListOldObservables;
import com.dranelix.android.base.core.rx.observable.api.pojo.product.Product;
import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity;
import com.dranelix.android.base.ui.adapter.base.BaseObservableRecyclerAdapter;
import com.dranelix.android.apps.ui.adapter.wish_list.WishListTransactionBuffer;
import com.dranelix.android.base.ui.flow.bag.legacy.BagTransactionOldFlow;
import com.dranelix.android.base.ui.flow.base.ObservableUiFlow;
import com.dranelix.android.base.ui.flow.base.UiSafeObserver;
import com.dranelix.android.base.ui.flow.wishlist.WishListSyncLoginOptionalFlow;
import com.dranelix.android.base.ui.flow.wishlist.legacy.WishListTransactionOldFlow;
import com.dranelix.android.base.ui.fragment.wish_list.legacy.WishListOldFragment;
import com.dranelix.android.base.ui.model.converter.legacy.BagAndWishListDataConverter;
import com.dranelix.android.base.ui.model.pojo.DisplayBagAndWishListData;
import com.dranelix.android.base.ui.presenter.base.BasePresenter;
import com.dranelix.android.base.ui.presenter.wish_list.legacy.WishListOldPresenter;
import com.dranelix.android.base.ui.view.EndlessScrollItemListListener;
import com.dranelix.android.base.ui.viewtag.wish_list.WishListOldItemViewHolder;
import com.dranelix.android.base.utils.AnalyticsNewUtils;
import com.dranelix.android.base.utils.AppUtils;
import com.dranelix.android.base.utils.ApplicationUtils;
import com.dranelix.android.base.utils.ImageUtils;
import com.dranelix.android.apps.utils.RecyclerEndlessScroll;
import com.dranelix.android.base.utils.StringUtils;
import com.dranelix.android.base.utils.ViewUtils;
import com.dranelix.api.client.bag.pojo.BagTransactionAction;
import com.dranelix.api.client.core.env.StockLevel;
import com.dranelix.api.client.lad.client.ImageUrlFactory;
import com.dranelix.api.client.wishlist.pojo.WishListTransactionAction;
import com.dranelix.core.L;
import com.dranelix.core.RxUtils;
import com.dranelix.persistence.database.ormlite.models.ProductItem;
import com.dranelix.persistence.database.ormlite.models.ProductItemPrice;
import com.dranelix.android.base.core.persistence.legacy.SessionManager;
import com.dranelix.persistence.models.Account;
import com.dranelix.persistence.settings.legacy.AccountAppSetting;
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;

import rx.Observer;

import java.math.BigDecimal;
import java.util.List;

import javax.inject.Inject;

/**
 * Generic over the hosting fragment and its presenter, but binding and result handling cast them
 * to WishListOldFragment and WishListOldPresenter, so it is only usable with those types.
 */
public class WishListOldAdapter<OF extends Fragment, P extends BasePresenter<OF>>
        extends BaseObservableRecyclerAdapter<ProductItem, Product,
                                              OF, P, ObservableUiFlow<Product>>
                                              implements RecyclerEndlessScroll.RecyclerEndlessScrollListener {

    private final ImageUrlFactory imageUrlFactory;

    private final WishListTransactionOldFlow.Factory wishListTransactionFactory;
    /**
     * Set on every overflow click to the flow for the item whose menu was opened; the remove menu
     * handler uses whatever was stored last.
     */
    private WishListTransactionOldFlow wishListRemoveTransactionFlow;
    private UiSafeObserver<Product, ? extends Fragment> removeObserver;

    private final BagTransactionOldFlow.Factory bagTransactionFactory;
    /**
     * Like the remove flow, replaced on each overflow click and consumed by the add-to-bag menu
     * handler.
     */
    private BagTransactionOldFlow addToBagTransactionFlow;
    private UiSafeObserver<Product, ? extends Fragment> addToBagObserver;

    private final CountryOldAppSetting countryOldAppSetting;
    private final SessionManager sessionManager;
    private final Account account;

    private Observer<Product> removeTransactionObserver;
    /**
     * Success and failure both end by hiding the progress bar shown when the add was subscribed.
     */
    private final Observer<Product> addToBagTransactionObserver;

    private EndlessScrollItemListListener scrollListener;
    private RecyclerEndlessScroll recyclerEndlessScroll;
    private WishListTransactionBuffer wishListTransactionBuffer;

    /**
     * reachedEndOfList stops further page requests; loadMore marks that the pending load is a page
     * append, not a first load.
     */
    private boolean reachedEndOfList, loadMore;
    private View loadingBar, initialProgressBar;

    private TrackerFacade appTracker;
    /**
     * Null until the first connection callback, which lets that callback only record the state
     * without triggering a reload.
     */
    private Boolean isConnected;

    private WishListOldAdapter(BaseActionBarActivity activity,
                               ImageUrlFactory imageUrlFactory,
                               WishListSyncLoginOptionalFlow wishListSyncFlow,
                               WishListTransactionOldFlow.Factory wishListTransactionFactory,
                               BagTransactionOldFlow.Factory bagTransactionFactory,
                               AccountAppSetting accountAppSetting,
                               CountryOldAppSetting countryOldAppSetting,
                               SessionManager sessionManager,
                               OF fragment,
                               P presenter,
                               View loadingBar,
                               View initialProgressBar,
                               TrackerFacade appTracker) {
        super(activity, wishListSyncFlow, fragment, presenter);
        this.imageUrlFactory = imageUrlFactory;
        this.wishListTransactionFactory = wishListTransactionFactory;
        this.bagTransactionFactory = bagTransactionFactory;
        this.countryOldAppSetting = countryOldAppSetting;
        this.sessionManager = sessionManager;
        this.loadingBar = loadingBar;
        this.initialProgressBar = initialProgressBar;
        this.appTracker = appTracker;
        removeTransactionObserver = RxUtils.getObserver(this::onRemoveTransactionResult);
        addToBagTransactionObserver = RxUtils.getObserver(this::onMoveAddTransactionResult, this::onMoveAddTransactionFailed);
        // Must run before setupAndLoadData, which calls scrollListener.clearState() and would
        // otherwise dereference a null listener.
        updateEndlessScrollListener();
        setupAndLoadData();
        account = accountAppSetting.get();
    }

    /**
     * True only when the app build enables EIP through its resources and the item is marked
     * EIP-visible while not publicly visible.
     */
    private boolean isEipExclusive(ProductItem wishListItem) {
        return fragment.getResources().getBoolean(R.bool.has_eip) && (wishListItem != null && wishListItem.isEipVisible() && !wishListItem.isVisible());
    }

    /**
     * Null parent, null item list and empty list all return false, so the caller treats them as
     * "nothing to append".
     */
    private boolean canAddReceivedItems(Product transaction) {
        return transaction != null && transaction.getItems() != null && (transaction.getItems().size() > 0);
    }

    private boolean noNewItemsReceived(Product transaction) {
        return transaction != null && transaction.getItems() != null && (transaction.getItems().size() == 0);
    }

    private boolean isConnected() {
        return ApplicationUtils.isConnected();
    }

    /**
     * With new items, appends them unless their first SKU is already cached, then sets the server
     * offset to the cache size. For example, cached [A, B] plus received [C, D] gives offset 4,
     * while received [B, C] appends nothing and leaves offset 2. An empty page ends paging only
     * when it answers a loadMore request. A null parent or null item list changes nothing and
     * returns the cache as is.
     */
    @Override
    protected synchronized List<ProductItem> getPojoListFromParent(Product parent) {

        if (canAddReceivedItems(parent)) {
            if (this.cachedItemList == null || this.cachedItemList.size() == 0 || isNotDuplicated(parent)) {
                this.cachedItemList.addAll(parent.getItems());
            }
            // Clearing loadMore here means a later empty response for a first load does not mark
            // the end of the list.
            loadMore = false;
            WishListOldObservables.setCurrentItemOffset(cachedItemList.size());
            notifyDataSetChanged();
        } else if (noNewItemsReceived(parent)) {
            if (loadMore) reachedEndOfList = true;
        }
        return this.cachedItemList;
    }

    /**
     * Only the first SKU of the incoming page is compared, case-insensitively, against every
     * cached item, so a partly overlapping page whose first item is new is still appended whole.
     */
    private boolean isNotDuplicated(Product parent) {
        for (ProductItem item : cachedItemList) {
            if (item.getSku().equalsIgnoreCase(parent.getItems().get(0).getSku())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Each branch below sets every field it affects, because holders are recycled and would
     * otherwise keep text, colour, alpha or strike-through from another item.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder baseHolder, int position) {

        final ProductItem wishListItem = getPojo(position);
        if (wishListItem == null) return;

        WishListOldItemViewHolder holder = (WishListOldItemViewHolder) baseHolder;

        DisplayBagAndWishListData displayData = BagAndWishListDataConverter.convert(baseHolder.itemView.getContext(), wishListItem);

        boolean isNotAvailable = isNotAvailable(wishListItem);
        StockLevel stockLevel = wishListItem.getStockLevel();

        // EIP-exclusive and not-available items get no stock badge. Visible items show their stock
        // level and hidden ones show the sold-out text. Whatever comes out null or empty falls
        // back to the badge list.
        String badgeText = isEipExclusive(wishListItem) || isNotAvailable ? null
                : wishListItem.isVisible() ? StringUtils.getRightStockLevel(stockLevel) : StringUtils.getRightStockLevel(StockLevel.SOLD_OUT);

        if (badgeText == null || badgeText.isEmpty()) {
            badgeText = StringUtils.getStockLevelFromBadges(wishListItem.getBadges());
        }

        if (badgeText != null && !badgeText.isEmpty()) {
            holder.badgeView.setText(badgeText);
            holder.badgeView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the row layout the same height whether or not a
            // badge is shown.
            holder.badgeView.setVisibility(View.INVISIBLE);
        }

        holder.designerView.setText(displayData.getDesignerName());

        // Availability on the current channel comes from the fragment, so the adapter can only be
        // used inside WishListOldFragment.
        boolean isAvailableOnCurrentChannel = ((WishListOldFragment) this.fragment).isProductAvailableOnCurrentChannel(wishListItem);

        // Dim the image and show an error for items that cannot be bought
        if (!isAvailableOnCurrentChannel) {
            holder.imageView.setAlpha(0.3f);
            holder.errorView.setText(R.string.wish_list_item_unavailable_error);
            holder.errorView.setVisibility(View.VISIBLE);
        } else if (isNotAvailable) {
            // Items with no designer name, name or price are treated the same as items unavailable
            // on the channel.
            holder.imageView.setAlpha(0.3f);
            holder.errorView.setText(R.string.wish_list_item_unavailable_error);
            holder.errorView.setVisibility(View.VISIBLE);
        } else {
            holder.imageView.setAlpha(1f);
            holder.errorView.setVisibility(View.GONE);
        }

        String size = displayData.getDisplaySize();
        if (StringUtils.isNullOrEmpty(size)) {
            // Cleared explicitly so a recycled row does not keep a previous item's size.
            holder.sizeView.setText("");
        } else {
            String sizeLabel = fragment.getString(R.string.bag_item_size, size);
            holder.sizeView.setText(StringUtils.fromHtml(sizeLabel));
        }

        String wasPrice = displayData.getWasPrice();
        String price = displayData.getPrice();
        // On sale, the current price is red, the old price is struck through and the discount is
        // shown.
        if (StringUtils.isNotNullOrEmpty(wasPrice)) {
            holder.priceView.setText(price);
            holder.priceView.setTextColor(ContextCompat.getColor(holder.priceView.getContext(),R.color.tab_sale_red));
            holder.priceWasView.setText(wasPrice);
            // The new flags are built from priceView's paint flags, not from priceWasView's own.
            holder.priceWasView.setPaintFlags(holder.priceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.saleDiscountView.setText(displayData.getDiscount());
        } else if (fragment.getResources().getBoolean(R.bool.price_non_sale_use_sale_view)) {
            holder.priceView.setText(price);
            holder.priceView.setTextColor(ContextCompat.getColor(holder.priceView.getContext(),R.color.tab_sale_red));
            holder.priceWasView.setText(null);
            holder.saleDiscountView.setText(null);
        } else {
            // Default non-sale layout puts the price in the was-price field with strike-through
            // removed and leaves the sale field empty.
            holder.priceView.setText(null);
            holder.priceView.setTextColor(ContextCompat.getColor(holder.priceView.getContext(),R.color.text_dark));
            holder.priceWasView.setPaintFlags(holder.priceView.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            holder.priceWasView.setText(price);
            holder.saleDiscountView.setText(null);
        }

        // Hidden items keep their price views in the layout but invisible, unless they are
        // EIP-exclusive.
        if (wishListItem.isVisible() || isEipExclusive(wishListItem)) {
            holder.priceView.setVisibility(View.VISIBLE);
            holder.priceWasView.setVisibility(View.VISIBLE);
            holder.saleDiscountView.setVisibility(View.VISIBLE);
        } else {
            holder.priceView.setVisibility(View.INVISIBLE);
            holder.priceWasView.setVisibility(View.INVISIBLE);
            holder.saleDiscountView.setVisibility(View.INVISIBLE);
        }

        setImageUrl(wishListItem, imageUrlFactory, holder.imageView);

        holder.overflowView.setOnClickListener(item -> {

            // The row is looked up at click time from the view three levels above the button,
            // because the bound position goes stale once earlier rows are removed with
            // notifyItemRemoved.
            final int adapterPosition = ((WishListOldPresenter) presenter).getChildAdapterPosition((View) item.getParent().getParent().getParent());

            final ProductItem pi = getPojo(adapterPosition);
            final int productId = pi.getProductId();

            // Both flows must be stored before the popup opens, since the menu item handlers read
            // these fields, not the clicked item.
            setUpRemoveButton(
                    wishListTransactionFactory.create(WishListTransactionAction.REMOVE, pi),
                    new UiSafeObserver<>(removeTransactionObserver, fragment));

            // A clone is retyped as a bag item so the cached wish list entry keeps its own type.
            ProductItem convertedBagItem = (ProductItem) pi.clone();
            convertedBagItem.setType(ProductItem.ItemType.BAG);

            setUpAddToBagButton(
                    bagTransactionFactory.create(BagTransactionAction.ADD, convertedBagItem),
                    new UiSafeObserver<>(addToBagTransactionObserver, fragment));

            // A null stock level counts as available.
            boolean isStockLevelNotAvailable = (pi.getStockLevel() != null) && !(pi.getStockLevel().isAvailable());
            // EIP-exclusive items can be added to the bag only by EIP accounts. Other items need
            // to be visible. Both also need stock, so an in-stock EIP item still hides the action
            // for a non-EIP account.
            boolean hideAddToBagOverflows = isEipExclusive(pi) ? isStockLevelNotAvailable || !this.isEip() : isStockLevelNotAvailable || !pi.isVisible();

            onOverflowClick(item, adapterPosition, productId, holder.overflowView, hideAddToBagOverflows);
        });
    }

    private void setUpRemoveButton(WishListTransactionOldFlow flow, UiSafeObserver<Product, ? extends Fragment> observer) {
        this.wishListRemoveTransactionFlow = flow;
        this.removeObserver = observer;
    }

    private void setUpAddToBagButton(BagTransactionOldFlow flow, UiSafeObserver<Product, ? extends Fragment> observer) {
        this.addToBagTransactionFlow = flow;
        this.addToBagObserver = observer;
    }

    private void setImageUrl(ProductItem pojo,
                             ImageUrlFactory imageUrlFactory,
                             ImageView imageView) {
        ImageUtils.loadInto(imageView, ImageUtils.getImageUrl(imageUrlFactory, pojo.getProductId()));
    }

    private void onOverflowClick(View anchor, final int position, final int productId, ImageButton overflowView, boolean hideAddToBagOverflows) {

        // Created fresh on each click; the add-to-bag entry is removed from the inflated menu when
        // not allowed.
        PopupMenu popup = new PopupMenu(fragment.getContext(), anchor);
        popup.setOnMenuItemClickListener(item -> onOverflowMenuItemClick(item, productId, position));

        popup.inflate(R.menu.menu_popup_wish_list);
        if (hideAddToBagOverflows) {
            Menu menu = popup.getMenu();
            menu.removeItem(R.id.menu_item_add_to_bag);
        }
        popup.show();
    }

    /**
     * Returns true only when an action was started; a null row, a blocked removal or an unknown
     * item returns false.
     */
    private boolean onOverflowMenuItemClick(MenuItem item, final int productId, final int position) {

        ProductItem pi = getPojo(position);

        if(pi == null) return false;

        if (item.getItemId() == R.id.menu_item_add_to_bag) {

            // Starts the add before tracking, so a failure while building the analytics call does
            // not stop the add.
            addItemToBag(addToBagTransactionFlow, addToBagObserver);

            ProductItemPrice productItemPrice = pi.getPrice();
            try {
                // The amount is divided by the price's divisor to get the value sent to the
                // tracker. Any exception, such as a missing price or country, is logged and
                // reported as non-fatal.
                appTracker.trackAddToCart(
                        Integer.toString(productId),
                        "Wish List",
                        countryOldAppSetting.get().getCountryIso(),
                        BigDecimal.valueOf(productItemPrice.getAmount() / productItemPrice.getDivisor()),
                        productItemPrice.getCurrency());
            } catch (Exception e) {
                L.d(this, e.getMessage());
                appTracker.trackNonFatal(e);
            }

            AnalyticsNewUtils.trackEvent(fragment.getContext(),"add_to_bag_on_wishlist","wishlist","item","add to shopping bag");

            return true;
        }

        if (item.getItemId() == R.id.menu_item_remove) {

            // Only signed-in users are stopped when offline; guests can still remove items.
            if (!isConnected() && sessionManager.isSignedIn()) {
                ViewUtils.showToast(fragment.getActivity(), R.string.error_check_connection, Toast.LENGTH_SHORT);
                return false;
            } else {

                // Tells the scroll listener before the list shrinks, so its paging state can
                // account for the removal.
                this.scrollListener.itemBeingRemoved();

                removeItem(wishListRemoveTransactionFlow, removeObserver);

                // The row disappears at once, before the server transaction finishes; the result
                // callback only reports and moves the queue along.
                removeAdapterItem(position);

                AnalyticsNewUtils.trackEvent(fragment.getContext(),"remove_from_wishlist","wishlist","item","delete");

                return true;
            }
        }

        return false;
    }

    /**
     * notifyItemRemoved animates the single row instead of rebinding the whole list.
     */
    private void removeAdapterItem(int position) {
        this.cachedItemList.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Skipped when the host activity is not a BaseActionBarActivity.
     */
    private void hideProgressBar() {
        if (fragment.getActivity() instanceof BaseActionBarActivity) {
            ((BaseActionBarActivity) fragment.getActivity()).hideProgressBar();
        }
    }

    private void showProgressBar() {
        if (fragment.getActivity() instanceof BaseActionBarActivity) {
            ((BaseActionBarActivity) fragment.getActivity()).showProgressBar();
        }
    }

    private void addItemToBag(BagTransactionOldFlow addToBagTransactionFlow, UiSafeObserver<Product, ? extends Fragment> addToBagObserver) {
        // The progress bar stays up until onMoveAddTransactionResult or onMoveAddTransactionFailed
        // hides it.
        addToBagTransactionFlow.subscribe(addToBagObserver);
        showProgressBar();
    }

    /**
     * Queues the transaction and starts it only if the buffer is idle; otherwise
     * onRemoveTransactionResult starts it after the current one finishes.
     */
    private void removeItem(WishListTransactionOldFlow wishListTransactionFlow, UiSafeObserver<Product, ? extends Fragment> removeObserver) {
        wishListTransactionBuffer.addTransaction(wishListTransactionFlow, removeObserver);
        showProgressBar();
        if (wishListTransactionBuffer.isReady()) {
            wishListTransactionBuffer.makeNextTransaction();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewtag_wish_list_item, parent, false);
        return new WishListOldItemViewHolder(view);
    }

    /**
     * Scroll events from RecyclerEndlessScroll are forwarded to the endless scroll listener, which
     * decides when to load more.
     */
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(recyclerView, newState);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (scrollListener != null) {
            scrollListener.onScrolled(recyclerView, dx, dy);
        }
    }

    /**
     * Registers this adapter for the recycler view's scroll events; clearListeners undoes it by
     * passing nulls.
     */
    public void prepareScrollListener(RecyclerView recyclerView) {
        recyclerEndlessScroll = new RecyclerEndlessScroll();
        recyclerEndlessScroll.setListeners(recyclerView, this);
    }

    /**
     * Resets the offset to 0 so the next load starts from the first page; queued removals are
     * dropped too.
     */
    public void clearCache() {
        cachedItemList.clear();
        WishListOldObservables.setCurrentItemOffset(0);
        if (scrollListener != null) {
            scrollListener.clearState();
        }
        if (wishListTransactionBuffer != null) {
            wishListTransactionBuffer.clear();
        }
    }

    private void updateEndlessScrollListener() {
        scrollListener = new EndlessScrollItemListListener() {
            @Override
            public void onLoadMore(int actualOffset) {
                // No page is requested after the end is reached, without an account, or while
                // offline. loadMore tells getPojoListFromParent that an empty reply means the end.
                if (!reachedEndOfList && (account != null) && isConnected()) {
                    loadMore = true;
                    loadingBar.setVisibility(View.VISIBLE);
                    WishListOldObservables.setCurrentItemOffset(actualOffset);
                    loadData();
                }
            }
        };
    }

    public void clearListeners() {
        if (recyclerEndlessScroll != null) {
            recyclerEndlessScroll.setListeners(null, null);
        }
    }

    /**
     * Reloads from scratch on every report of being connected except the first, which only records
     * the state. Null then true does nothing; false then true, or true then true, reloads.
     */
    @Override
    public void onConnectionStateChanged(Boolean isConnected) {
        super.onConnectionStateChanged(isConnected);

        if(this.isConnected != null && isConnected) {
            setupAndLoadData();
        }

        this.isConnected = isConnected;
    }

    @Override
    protected void onDataLoaded(Product product) {
        super.onDataLoaded(product);
        // When the presenter asks to keep the loading state, the full-screen progress bar stays
        // visible for this one load and the flag is reset. Otherwise both bars are hidden.
        if (presenter instanceof WishListOldPresenter && ((WishListOldPresenter)presenter).keepLoadingBar()) {
            initialProgressBar.setVisibility(View.VISIBLE);
            loadingBar.setVisibility(View.GONE);
            ((WishListOldPresenter)presenter).setKeepLoadingBar(false);
        } else {
            clearLoadingBars();
        }
    }

    /**
     * A full reset: a new buffer drops pending removals, the offset and end flag go back to the
     * start, and the cache is emptied before loading.
     */
    private void setupAndLoadData() {
        wishListTransactionBuffer = new WishListTransactionBuffer();
        scrollListener.clearState();
        WishListOldObservables.setCurrentItemOffset(0);
        reachedEndOfList = false;
        cachedItemList.clear();
        loadData();
    }

    @Override
    protected void onDataLoadError(Throwable error) {
        super.onDataLoadError(error);
        // Clearing the scroll state lets the listener ask for the failed page again.
        scrollListener.clearState();
        clearLoadingBars();
        appTracker.trackNonFatal(error);
    }

    public void clearLoadingBars() {
        initialProgressBar.setVisibility(View.GONE);
        loadingBar.setVisibility(View.GONE);
    }

    //handle response of a wish list item removal
    private synchronized void onRemoveTransactionResult(Product result) {
        showSnackbarBag(result);
        wishListTransactionBuffer.transactionFinished();
        if (!wishListTransactionBuffer.hasTransactionsOnHold()) {
            // Only after the last queued removal does the scroll listener get the result, together
            // with whether a page load is pending.
            scrollListener.transactionResult(loadMore);
            hideProgressBar();
        } else {
            wishListTransactionBuffer.makeNextTransaction();
        }
        // Removing the last row switches the presenter to its empty state.
        if (this.cachedItemList.size() == 0) {
            ((WishListOldPresenter) presenter).setEmptyView(WishListOldPresenter.LoadingState.IS_EMPTY);
        }
    }

    private void onMoveAddTransactionResult(Product result) {
        showSnackbarWishList(result);
        hideProgressBar();
    }


    /**
     * Reports the failure with the country and app version code as a custom event.
     */
    private void onMoveAddTransactionFailed(Throwable throwable) {
        ApplicationUtils.showSnackbar(fragment.getView(), fragment.getString(R.string.added_to_bag_fail));
        hideProgressBar();
        Bundle bundle = new Bundle();
        bundle.putString("Country", countryOldAppSetting.get().getCountryIso());
        bundle.putLong("Version Code", AppUtils.getAppVersionCode());
        appTracker.trackCustomEvent("Failed Add to Bag (Wish List)", bundle);
    }

    /**
     * Shows the item-removed message only for a non-null result.
     */
    private void showSnackbarBag(Product result) {
        if (result != null) {
            L.d(this, "Bag synced");
            ApplicationUtils.showSnackbar(fragment.getView(), R.string.wish_list_item_removed);
        }
    }

    private void showSnackbarWishList(Product result) {
        L.d(this, "Wish list synced");
        // Success requires a non-null result with an empty failed-transaction list; anything else
        // shows the failure text.
        boolean noFailedTransactions = (result != null) && result.getFailedTransactions().isEmpty();
        String snackString = noFailedTransactions ? fragment.getString(R.string.wish_list_item_added_to_bag) : fragment.getString(R.string.added_to_bag_fail);
        ApplicationUtils.showSnackbar(fragment.getView(), snackString);
    }

    /**
     * False without an account.
     */
    public boolean isEip() {
        return (account != null) && account.getAccountClass().isEip();
    }

    /**
     * An item counts as unavailable only when designer name, name and price are all missing.
     */
    public boolean isNotAvailable(ProductItem wishListItem) {
        return (StringUtils.isNullOrEmpty(wishListItem.getDesignerName()) && StringUtils.isNullOrEmpty(wishListItem.getName()) &&
                (wishListItem.getPrice() == null));
    }

    /**
     * Holds the injected, screen-independent dependencies so each screen supplies only its
     * activity, fragment, presenter and progress views.
     */
    public static class Factory {

        private final WishListSyncLoginOptionalFlow loginOptionalFlow;
        private final WishListTransactionOldFlow.Factory wishListTransactionFlowFactory;
        private final BagTransactionOldFlow.Factory bagTransactionFlowFactory;
        private final AccountAppSetting accountAppSetting;
        private final CountryOldAppSetting countryOldAppSetting;
        private final SessionManager sessionManager;
        private final ImageUrlFactory imageUrlFactory;
        private final TrackerFacade appTracker;

        @Inject
        public Factory(WishListSyncLoginOptionalFlow loginOptionalFlow,
                       WishListTransactionOldFlow.Factory wishListTransactionFlowFactory,
                       BagTransactionOldFlow.Factory bagTransactionFlowFactory,
                       AccountAppSetting accountAppSetting,
                       CountryOldAppSetting countryOldAppSetting,
                       SessionManager sessionManager,
                       ImageUrlFactory imageUrlFactory,
                       TrackerFacade appTracker) {
            this.loginOptionalFlow = loginOptionalFlow;
            this.wishListTransactionFlowFactory = wishListTransactionFlowFactory;
            this.bagTransactionFlowFactory = bagTransactionFlowFactory;
            this.accountAppSetting = accountAppSetting;
            this.countryOldAppSetting = countryOldAppSetting;
            this.sessionManager = sessionManager;
            this.imageUrlFactory = imageUrlFactory;
            this.appTracker = appTracker;
        }

        public <OF extends Fragment, P extends BasePresenter<OF>> WishListOldAdapter<OF, P> create(BaseActionBarActivity activity,
                                                                                                   OF fragment,
                                                                                                   P presenter,
                                                                                                   View loadingBar,
                                                                                                   View initialProgressBar) {
            // Constructing the adapter immediately starts the first data load.
            return new WishListOldAdapter<>(activity, imageUrlFactory, loginOptionalFlow, wishListTransactionFlowFactory, bagTransactionFlowFactory, accountAppSetting, countryOldAppSetting, sessionManager, fragment, presenter, loadingBar, initialProgressBar, appTracker);
        }
    }
}
