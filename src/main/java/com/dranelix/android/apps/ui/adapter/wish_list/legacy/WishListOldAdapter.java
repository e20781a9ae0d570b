/*
 * Drives the paged wish-list RecyclerView. Pages arrive through the base observable adapter and
 * are appended to cachedItemList, with the next page offset kept in WishListOldObservables. The
 * endless-scroll listener asks for further pages while scrolling. Each bound row shows badge,
 * price and availability state. Tapping a row's overflow button builds a remove flow and an
 * add-to-bag flow for that item and stores them in fields, and the popup menu choice later
 * consumes them. Removals are queued through WishListTransactionBuffer so they run one after
 * another, while add-to-bag subscribes directly, and both report back to the observer methods that
 * show snackbars and hide the progress bar.
 */
package com.dranelix.android.apps.ui.adapter.wish_list.legacy;

import android.graphics.Paint;
import android.support.v4.app.Fragment;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.AddToCartEvent;
import com.crashlytics.android.answers.Answers;
import com.dranelix.android.apps.R;
import com.dranelix.android.apps.core.persistence.legacy.SessionManager;
import com.dranelix.android.apps.core.persistence.settings.legacy.AccountAppSetting;
import com.dranelix.android.apps.core.rx.observable.api.legacy.WishListOldObservables;
import com.dranelix.android.apps.core.rx.observable.api.pojo.account.Account;
import com.dranelix.android.apps.core.rx.observable.api.pojo.product.Product;
import com.dranelix.android.apps.core.rx.observable.api.pojo.product.ProductItem;
import com.dranelix.android.apps.core.rx.observable.api.pojo.product.ProductItemPrice;
import com.dranelix.android.apps.ui.activity.base.BaseActionBarActivity;
import com.dranelix.android.base.ui.adapter.base.BaseObservableRecyclerAdapter;
import com.dranelix.android.apps.ui.adapter.wish_list.WishListTransactionBuffer;
import com.dranelix.android.apps.ui.flow.bag.legacy.BagTransactionOldFlow;
import com.dranelix.android.apps.ui.flow.base.ObservableUiFlow;
import com.dranelix.android.apps.ui.flow.base.UiSafeObserver;
import com.dranelix.android.apps.ui.flow.wishlist.WishListSyncLoginOptionalFlow;
import com.dranelix.android.apps.ui.flow.wishlist.legacy.WishListTransactionOldFlow;
import com.dranelix.android.base.ui.fragment.wish_list.legacy.WishListOldFragment;
import com.dranelix.android.apps.ui.model.converter.legacy.BagAndWishListDataConverter;
import com.dranelix.android.apps.ui.model.pojo.DisplayBagAndWishListData;
import com.dranelix.android.apps.ui.presenter.base.BasePresenter;
import com.dranelix.android.apps.ui.presenter.wish_list.legacy.WishListOldPresenter;
import com.dranelix.android.base.ui.view.EndlessScrollItemListListener;
import com.dranelix.android.apps.ui.viewtag.wish_list.WishListItemViewHolder;
import com.dranelix.android.apps.utils.AnalyticsUtils;
import com.dranelix.android.apps.utils.AnalyticsUtilsNew;
import com.dranelix.android.apps.utils.ApplicationUtils;
import com.dranelix.android.apps.utils.ImageUtils;
import com.dranelix.android.apps.utils.L;
import com.dranelix.android.apps.utils.RecyclerEndlessScroll;
import com.dranelix.core.RxUtils;
import com.dranelix.android.apps.utils.StringUtils;
import com.dranelix.android.apps.utils.ViewUtils;
import com.dranelix.api.client.bag.pojo.BagTransactionAction;
import com.dranelix.api.client.core.env.StockLevel;
import com.dranelix.api.client.lad.client.ImageUrlFactory;
import com.dranelix.api.client.wishlist.pojo.WishListTransactionAction;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

import rx.Observer;

/**
 * Implements the recycler scroll callbacks only to forward them to scrollListener, which decides
 * when another page is needed.
 */
public class WishListOldAdapter<OF extends Fragment, P extends BasePresenter<OF>>
        extends BaseObservableRecyclerAdapter<ProductItem, Product, OF, P, ObservableUiFlow<Product>> implements RecyclerEndlessScroll.RecyclerEndlessScrollListener {

    /**
     * Read once from the app setting at the end of construction. A null account stops onLoadMore
     * from paging and makes isEip return false.
     */
    private final Account account;
    private final ImageUrlFactory imageUrlFactory;
    /**
     * Shared by every remove flow created on overflow clicks, each wrapped per click in a
     * UiSafeObserver bound to the fragment.
     */
    private final Observer<Product> removeTransactionObserver;
    private final Observer<Product> addToBagTransactionObserver;
    private final WishListTransactionOldFlow.Factory wishListTransactionFactory;
    private final BagTransactionOldFlow.Factory bagTransactionFactory;
    private final SessionManager sessionManager;
    private RecyclerEndlessScroll recyclerEndlessScroll;
    private EndlessScrollItemListListener scrollListener;
    /**
     * Stays null until the first connection callback, so that first report is only recorded and
     * does not trigger a reload.
     */
    private Boolean isConnected;
    /**
     * Queues remove transactions so only one runs at a time. It is replaced on every full reload,
     * dropping anything still queued in the old buffer.
     */
    private WishListTransactionBuffer wishListTransactionBuffer;
    /**
     * This and the next three fields hold the flows and observers built by the most recent
     * overflow click; onOverflowMenuItemClick runs whichever of them matches the chosen menu
     * entry.
     */
    private WishListTransactionOldFlow wishListRemoveTransactionFlow;
    private UiSafeObserver<Product, ? extends Fragment> removeObserver;
    private BagTransactionOldFlow addToBagTransactionFlow;
    private UiSafeObserver<Product, ? extends Fragment> addToBagObserver;
    /**
     * Set when a load-more request returns an empty page, and blocks further onLoadMore paging
     * until setupAndLoadData resets it.
     */
    private boolean reachedEndOfList;
    /**
     * True while a scroll-triggered page load is pending. It is cleared when a non-empty page
     * arrives and passed to scrollListener when the remove queue drains.
     */
    private boolean loadMore;

    private View loadingBar;
    private View initialProgressBar;

    private WishListOldAdapter(BaseActionBarActivity activity,
                               ImageUrlFactory imageUrlFactory,
                               WishListSyncLoginOptionalFlow loginOptionalFlow,
                               WishListTransactionOldFlow.Factory wishListTransactionFlowFactory,
                               BagTransactionOldFlow.Factory bagTransactionFlowFactory,
                               AccountAppSetting accountAppSetting,
                               SessionManager sessionManager,
                               OF fragment,
                               P presenter,
                               View loadingBar,
                               View initialProgressBar) {
        super(activity, loginOptionalFlow, fragment, presenter);
        this.imageUrlFactory = imageUrlFactory;
        this.wishListTransactionFactory = wishListTransactionFlowFactory;
        this.bagTransactionFactory = bagTransactionFlowFactory;
        this.sessionManager = sessionManager;
        this.loadingBar = loadingBar;
        this.initialProgressBar = initialProgressBar;
        // Each result handler is wrapped once here and reused for every flow the adapter creates
        // later.
        this.removeTransactionObserver = RxUtils.getObserver(this::onRemoveTransactionResult);
        this.addToBagTransactionObserver = RxUtils.getObserver(this::onMoveAddTransactionResult);
        // Must run before setupAndLoadData, which calls scrollListener.clearState() and would
        // otherwise hit a null listener.
        updateEndlessScrollListener();
        setupAndLoadData();
        // Assigned after the first load has already been started by setupAndLoadData.
        this.account = accountAppSetting.get();
    }

    /**
     * method to clear the scroll listeners
     */
    public void clearListeners() {
        // Null until prepareScrollListener has been called, so clearing before that is a no-op.
        if (recyclerEndlessScroll != null) {
            recyclerEndlessScroll.setListeners(null, null);
        }
    }

    /**
     * method to set listener to the recyclerview
     *
     * @param recyclerView recyclerview we need to set the view
     */
    public void prepareScrollListener(RecyclerView recyclerView) {
        // A fresh helper is made on each call and reports scroll events back to this adapter,
        // which forwards them to scrollListener.
        recyclerEndlessScroll = new RecyclerEndlessScroll();
        recyclerEndlessScroll.setListeners(recyclerView, this);
    }

    private void updateEndlessScrollListener() {
        scrollListener = new EndlessScrollItemListListener() {
            @Override
            public void onLoadMore(int totalItemsCount) {
                // Paging happens only when the end has not been reached, an account exists and the
                // device is online. The offset is set to the number of items already shown, so
                // with 20 rows loaded the next request starts at offset 20.
                if (!reachedEndOfList) {
                    if (account != null && isConnected()) {
                        loadMore = true;
                        loadingBar.setVisibility( View.VISIBLE );
                        WishListOldObservables.setCurrentItemOffset(totalItemsCount);
                        loadData();
                    }
                }
            }
        };
    }

    /**
     * Full reset before loading page one: a new transaction buffer, cleared scroll state, offset
     * 0, end-of-list flag off and an empty cache, so the reload does not mix with old rows.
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
    public void onConnectionStateChanged(Boolean isConnected) {
        // when we get a connected call back we want to reload the data
        super.onConnectionStateChanged(isConnected);

        // Reloads on any true report after the first one, e.g. null to true only records the
        // state, while false to true and true to true both reload everything.
        if (this.isConnected != null && isConnected) {
            setupAndLoadData();
        }
        this.isConnected = isConnected;
    }

    //region Observer methods
    private synchronized void onRemoveTransactionResult(Product product) {
        showSnackbarBag(product);

        wishListTransactionBuffer.transactionFinished();
        if (!wishListTransactionBuffer.hasTransactionsOnHold()) {
            scrollListener.transactionResult(loadMore);
            hideProgressBar();
        } else {
            wishListTransactionBuffer.makeNextTransaction();
        }
        if (cachedItemList.size() == 0) {
            ((WishListOldPresenter) presenter).setEmptyView(WishListOldPresenter.LoadingState.IS_EMPTY);
        }
    }

    /**
     * Add-to-bag results bypass the removal queue; the snackbar is chosen by showSnackbarWishList
     * and the progress bar hidden.
     */
    private void onMoveAddTransactionResult(Product product) {
        showSnackbarWishList(product);
        hideProgressBar();
    }

    private void showSnackbarBag(Product product) {
        // A null result shows no snackbar at all.
        if (product != null) {
            L.d(this, "Bag synced");
            ApplicationUtils.showSnackbar(fragment.getView(), R.string.wish_list_item_removed);
        }
    }

    private void showSnackbarWishList(Product product) {
        String message;

        L.d(this, "Wish list synced");
        // Treats a null result or any failed transaction as failure, so a partly failed add still
        // shows the fail message.
        if (product == null || !product.getFailedTransactions().isEmpty()) {
            message = fragment.getString(R.string.added_to_bag_fail);
        } else {
            message = fragment.getString(R.string.wish_list_item_added_to_bag);
        }
        ApplicationUtils.showSnackbar(fragment.getView(), message);
    }
    //endregion

    //region ViewHolder
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Rows whose item cannot be fetched are left unbound.
        final ProductItem productItem = getPojo(position);

        if (productItem != null) {
            final WishListItemViewHolder viewHolder = (WishListItemViewHolder) holder;
            DisplayBagAndWishListData displayBagAndWishListData = BagAndWishListDataConverter.convert(productItem);

            String stockLevel;
            // The stock label comes from the stock level only for items that are neither
            // EIP-exclusive nor missing their details. Items hidden from the public read as sold
            // out, e.g. a hidden, non-EIP item with details gets the SOLD_OUT label. Otherwise, or
            // when the label is empty, the badges supply it.
            boolean isNotAvailable = isNotAvailable(productItem);
            if (!isEipExclusive(productItem) && !isNotAvailable) {
                if (!productItem.isVisible()) {
                    stockLevel = StringUtils.getRightStockLevel(StockLevel.SOLD_OUT);
                } else {
                    stockLevel = StringUtils.getRightStockLevel(productItem.getStockLevel());
                }
            } else {
                stockLevel = null;
            }

            if (stockLevel == null || stockLevel.isEmpty()) {
                stockLevel = StringUtils.getStockLevelFromBadges(productItem.getBadges());
            }

            if (stockLevel != null && !stockLevel.isEmpty()) {
                viewHolder.badgeView.setText(stockLevel);
                viewHolder.badgeView.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE, so the badge keeps its space in the row layout.
                viewHolder.badgeView.setVisibility(View.INVISIBLE);
            }


            viewHolder.designerView.setText(displayBagAndWishListData.getDesignerName());

            // Items off the current channel and items missing their details get the same dimmed
            // image and error text. The else path restores full alpha and hides the error because
            // holders are recycled between rows.
            if (!((WishListOldFragment) fragment).isProductAvailableOnCurrentChannel(productItem)) {
                viewHolder.imageView.setAlpha(0.3f);
                viewHolder.errorView.setText(R.string.wish_list_item_error);
                viewHolder.errorView.setVisibility(View.VISIBLE);
            } else {
                if (isNotAvailable) {
                    viewHolder.imageView.setAlpha(0.3f);
                    viewHolder.errorView.setText(R.string.wish_list_item_error);
                    viewHolder.errorView.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.imageView.setAlpha(1.0f);
                    viewHolder.errorView.setVisibility(View.GONE);
                }
            }

            String skuSize = displayBagAndWishListData.getDisplaySize();
            if (StringUtils.isNullOrEmpty(skuSize)) {
                // Cleared explicitly so a recycled holder does not keep the previous item's size.
                viewHolder.sizeView.setText("");
            } else {
                viewHolder.sizeView.setText(StringUtils.fromHtml(fragment.getString(R.string.bag_item_size, skuSize)));
            }

            String originalPrice = displayBagAndWishListData.getOriginalPrice();

            String currentPrice = displayBagAndWishListData.getPrice();

            // A non-null original price means a sale: the original is struck through, and the
            // current price and discount go in the sale views. Without it, a resource flag decides
            // whether the plain price uses the sale view or the regular one. The regular path
            // removes any strike-through left on a recycled view.
            if (originalPrice != null) {
                viewHolder.priceView.setText(originalPrice);
                viewHolder.priceView.setPaintFlags(viewHolder.priceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                viewHolder.salePriceView.setText(currentPrice);
                viewHolder.saleDiscountView.setText(displayBagAndWishListData.getDiscount());
            } else {
                if (fragment.getResources().getBoolean(R.bool.price_non_sale_use_sale_view)) {
                    viewHolder.priceView.setText(null);
                    viewHolder.salePriceView.setText(currentPrice);
                    viewHolder.saleDiscountView.setText(null);
                } else {
                    viewHolder.priceView.setText(currentPrice);
                    viewHolder.priceView.setPaintFlags(viewHolder.priceView.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    viewHolder.salePriceView.setText(null);
                    viewHolder.saleDiscountView.setText(null);
                }
            }

            // Prices are shown for publicly visible or EIP-exclusive items and hidden, with space
            // kept, for the rest.
            if (productItem.isVisible() || isEipExclusive(productItem)) {
                viewHolder.priceView.setVisibility(View.VISIBLE);
                viewHolder.salePriceView.setVisibility(View.VISIBLE);
                viewHolder.saleDiscountView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.priceView.setVisibility(View.INVISIBLE);
                viewHolder.salePriceView.setVisibility(View.INVISIBLE);
                viewHolder.saleDiscountView.setVisibility(View.INVISIBLE);
            }

            setImageUrl(productItem, imageUrlFactory, viewHolder.imageView);

            viewHolder.overflowView.setOnClickListener((overView) -> {
                // The position is looked up at click time from the row view three parents above
                // the button, not from the bound position, which can be stale after earlier rows
                // were removed without a rebind.
                final int viewPosition = ((WishListOldPresenter) presenter).getChildAdapterPosition((View) overView.getParent().getParent().getParent());
                ProductItem itemToRemove = getPojo(viewPosition);
                int pid = itemToRemove.getProductId();

                // Both flows are built on every overflow tap, before the user picks an action.
                // Only the chosen one is run later from the stored fields.
                WishListTransactionOldFlow removeFlow = wishListTransactionFactory.create(WishListTransactionAction.REMOVE, itemToRemove);
                setUpRemoveButton(removeFlow, new UiSafeObserver<>(removeTransactionObserver, fragment));

                // The bag flow gets a clone retyped as BAG, leaving the wish-list item itself
                // unchanged.
                ProductItem itemToAdd = (ProductItem) itemToRemove.clone();
                itemToAdd.setType(ProductItem.ItemType.BAG);

                BagTransactionOldFlow addToBagFlow = bagTransactionFactory
                        .create(BagTransactionAction.ADD, itemToAdd);
                setUpAddToBagButton(addToBagFlow, new UiSafeObserver<>(addToBagTransactionObserver, fragment));

                // Add-to-bag is hidden when the stock level is known and unavailable, or when an
                // EIP-exclusive item is opened by a non-EIP account, or when a regular item is not
                // visible. For example, an EIP-exclusive item with a non-EIP account gives true
                // and the menu entry is removed.
                final boolean disableAddToBag = (itemToRemove.getStockLevel() != null && !itemToRemove.getStockLevel().isAvailable())
                        || (isEipExclusive(itemToRemove) ? !isEip() : !itemToRemove.isVisible());

                onOverflowClick(overView, viewPosition, pid, viewHolder.overflowView, disableAddToBag);
            });
        }

    }

    private boolean isEipExclusive(final ProductItem productItem) {
        // True only where the build enables EIP and the item is EIP-visible but hidden from the
        // public; a null item gives false.
        return fragment.getResources().getBoolean(R.bool.has_eip) && productItem != null && productItem.isEipVisible() && !productItem.isVisible();
    }

    public void setImageUrl(ProductItem productItem, ImageUrlFactory imageUrlFactory, ImageView imageView) {
        String url = ImageUtils.getImageUrl(imageUrlFactory, productItem.getProductId());
        ImageUtils.loadInto(imageView, url);
    }


    /**
     * This and setUpAddToBagButton only store the flow and observer; nothing runs until a menu
     * entry is chosen.
     */
    public void setUpRemoveButton(WishListTransactionOldFlow flow, UiSafeObserver<Product, ? extends Fragment> observer) {
        wishListRemoveTransactionFlow = flow;
        removeObserver = observer;
    }

    public void setUpAddToBagButton(BagTransactionOldFlow removeFlow, UiSafeObserver<Product, ? extends Fragment> removeObserver) {
        addToBagTransactionFlow = removeFlow;
        addToBagObserver = removeObserver;
    }

    private void removeItem(WishListTransactionOldFlow flow, UiSafeObserver<Product, ? extends Fragment> observer) {
        // The transaction is queued first and started here only if the buffer reports it is ready.
        // Otherwise onRemoveTransactionResult starts it when the earlier one finishes.
        wishListTransactionBuffer.addTransaction(flow, observer);

        showProgressBar();
        if (wishListTransactionBuffer.isReady()) {
            wishListTransactionBuffer.makeNextTransaction();
        }
    }

    private void addItemToBag(BagTransactionOldFlow flow, UiSafeObserver<Product, ? extends Fragment> observer) {
        // Subscribes directly with no queue, so several add-to-bag requests can be in flight at
        // once.
        flow.subscribe(observer);

        showProgressBar();
    }

    public void onOverflowClick(View masterView, final int viewPosition, final int pid, ImageButton popupView,
                                final boolean disableAddToBag) {
        // The popup is anchored to the tapped view. The menu callback captures the product id and
        // position resolved at tap time.
        PopupMenu popupMenu = new PopupMenu(fragment.getContext(), masterView);
        popupMenu.setOnMenuItemClickListener(item -> onOverflowMenuItemClick(item, pid, viewPosition));
        popupMenu.inflate(R.menu.menu_popup_wish_list);
        if (disableAddToBag) {
            popupMenu.getMenu().removeItem(R.id.menu_item_add_to_bag);
        }
        popupMenu.show();

        Map<String, Object> analyticsData;

        analyticsData = new HashMap<>();
        analyticsData.put("PID", pid);
        // Logged every time the menu opens, whatever is chosen afterwards.
        AnalyticsUtils.getInstance().trackEvent(this, "Wish List - item selected", analyticsData);
    }

    public boolean onOverflowMenuItemClick(MenuItem item, int pid, int position) {
        // Reports whether the click was handled. It stays false for unknown entries, for a missing
        // item, and for a remove blocked by the offline check.
        boolean isActionConsumed = false;
        Map<String, Object> analyticsData = new HashMap<>();
        // Days since the item was added, parsed as an ISO date-time, e.g. added three days ago
        // gives 3. It stays -1 when no date is stored, and both -1 and 0 are left out of the
        // analytics object.
        int lastClickedPIDLongevity = -1;
        ProductItem productItem = getPojo(position);
        if (productItem != null) {
            String dateString = productItem.getAddedAt();
            DateTimeFormatter dateTimeFormatter = ISODateTimeFormat.dateTime();
            if (dateString != null) {
                DateTime dateTime = dateTimeFormatter.parseDateTime(dateString);
                lastClickedPIDLongevity = Days.daysBetween(dateTime, DateTime.now()).getDays();
            }


            switch (item.getItemId()) {
                case R.id.menu_item_add_to_bag:
                    // Runs the add-to-bag flow stored by the most recent overflow click.
                    addItemToBag(addToBagTransactionFlow, addToBagObserver);

                    analyticsData.put("PID", pid);
                    AnalyticsUtils.getInstance().trackEvent(this, "Wish List - item add to bag selected", analyticsData);

                    //track wishlist to bag count
                    Answers.getInstance().logAddToCart(new AddToCartEvent()
                            .putItemId(Integer.toString(pid))
                            .putCurrency(Currency.getInstance(productItem.getPrice().getCurrency()))
                            .putItemPrice(BigDecimal.valueOf(productItem.getPrice().getAmount()))
                            .putCustomAttribute("Origin", "Wish List"));

                    trackCeddlProductAddedToBag(productItem, lastClickedPIDLongevity);
                    AnalyticsUtilsNew.trackEvent(fragment.getContext(), "Add_to_bag_on_Wishlist", "wishlist", "item", "addtocart");
                    isActionConsumed = true;
                    break;
                case R.id.menu_item_remove:

                    // if we have no internet while signed in, then show a toast
                    if (!isConnected() && sessionManager.isSignedIn()) {
                        ViewUtils.showToast(fragment.getActivity(), R.string.error_check_connection, Toast.LENGTH_SHORT);
                    } else {
                        // The row is removed locally right after queueing the transaction, without
                        // waiting for the server result that later arrives in
                        // onRemoveTransactionResult.
                        scrollListener.itemBeingRemoved();
                        removeItem(wishListRemoveTransactionFlow, removeObserver);

                        removeAdapterItem(position);

                        analyticsData.put("PID", pid);
                        AnalyticsUtils.getInstance().trackEvent(this, "Wish List - item remove from wish list selected", analyticsData);

                        trackCeddlProductRemovedFromWishList(productItem, lastClickedPIDLongevity);

                        AnalyticsUtilsNew.trackEvent(fragment.getContext(), "Delete_button_on_Wishlist", "wishlist", "item", "delete");
                        isActionConsumed = true;
                    }
                    break;
                default:
                    break;
            }
        }

        return isActionConsumed;
    }

    private void removeAdapterItem(int position) {
        // The position indexes cachedItemList directly, and notifyItemRemoved updates the list
        // without rebinding the other rows.
        cachedItemList.remove(position);
        notifyItemRemoved(position);
    }

    private boolean isConnected() {
        return ApplicationUtils.isConnected();
    }

    //endregion

    @Override
    protected void onDataLoadError(Throwable error) {
        // On a failed load the scroll state and both loading indicators are reset so paging can be
        // retried, and the error is logged to Crashlytics.
        super.onDataLoadError(error);

        scrollListener.clearState();
        // clear loading bars
        clearLoadingBars();
        Crashlytics.logException(error);
    }

    @Override
    protected void onDataLoaded(Product rx) {
        super.onDataLoaded(rx);
        // When the presenter asks to keep the loading bar, the initial spinner stays up for this
        // one load and the flag is reset, so the next load clears both indicators.
        if (presenter instanceof WishListOldPresenter && ((WishListOldPresenter) presenter).keepLoadingBar()) {
            initialProgressBar.setVisibility(View.VISIBLE);
            loadingBar.setVisibility(View.GONE);
            ((WishListOldPresenter) presenter).setKeepLoadingBar(false);
        } else {
            clearLoadingBars();
        }
    }

    public void clearLoadingBars() {
        initialProgressBar.setVisibility( View.GONE );
        loadingBar.setVisibility( View.GONE );
    }

    /**
     * Resets the cache, offset, scroll state and queued transactions without starting a new load.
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

    /**
     * Only the first SKU of the received page is compared, ignoring case, against the cache. For
     * example, a cached "ab1" makes a page starting with "AB1" count as a duplicate and be skipped
     * entirely.
     */
    private boolean isNotDuplicated(Product rx) {
        boolean uniqueItem = true;
        for (ProductItem productItem : cachedItemList) {
            if (productItem.getSku().equalsIgnoreCase(rx.getItems().get(0).getSku())) {
                uniqueItem = false;
                break;
            }
        }
        return uniqueItem;
    }

    @Override
    protected synchronized List<ProductItem> getPojoListFromParent(Product rx) {

        if (canAddReceivedItems(rx)) {
            if ((cachedItemList == null || cachedItemList.size() == 0) || isNotDuplicated(rx)) {
                cachedItemList.addAll(rx.getItems());
            }
            loadMore = false;
            WishListOldObservables.setCurrentItemOffset(cachedItemList.size());
            notifyDataSetChanged();
        } else if (noNewItemsReceived(rx) && loadMore) {
            reachedEndOfList = true;
        }

        return cachedItemList;
    }

    private boolean canAddReceivedItems(Product wishListTransactionResult) {
        return wishListTransactionResult != null
                && wishListTransactionResult.getItems() != null
                && wishListTransactionResult.getItems().size() > 0;
    }

    private boolean noNewItemsReceived(Product wishListTransactionResult) {
        return wishListTransactionResult != null
                && wishListTransactionResult.getItems() != null
                && wishListTransactionResult.getItems().size() == 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        View row = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.viewtag_wish_list_item, parent, false);

        return new WishListItemViewHolder(row);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Forwarded only once scrollListener exists.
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


    private void showProgressBar() {
        // Shows the activity-level spinner only when the host is a BaseActionBarActivity;
        // otherwise, including when getActivity() returns null, it does nothing.
        if (fragment.getActivity() instanceof BaseActionBarActivity) {
            ((BaseActionBarActivity) fragment.getActivity()).showProgressBar();
        }
    }

    private void hideProgressBar() {
        if (fragment.getActivity() instanceof BaseActionBarActivity) {
            ((BaseActionBarActivity) fragment.getActivity()).hideProgressBar();
        }
    }

    /**
     * False without an account; otherwise the account class decides.
     */
    public boolean isEip() {
        return account != null && account.getAccountClass().isEip();
    }

    public boolean isNotAvailable(ProductItem item) {
        // An item counts as unavailable only when designer, name and price are all missing at
        // once.
        return StringUtils.isNullOrEmpty(item.getDesignerName())
                && StringUtils.isNullOrEmpty(item.getName())
                && item.getPrice() == null;
    }

    private void trackCeddlProductAddedToBag(ProductItem productItem, int lastClickedPIDLongevity) {
        // Builds the analytics product object and reports it as an add-to-cart event from the wish
        // list.
        com.dranelix.android.apps.utils.ceddl.objects.Product product = getProductDetailsCeddlObject(productItem, lastClickedPIDLongevity);

        AnalyticsUtils.getInstance().trackCeddlEvent(this,
                "add to cart",
                "ecommerce",
                "wishlist",
                "update cart", null, product);
    }

    private void trackCeddlProductRemovedFromWishList(ProductItem productItem, int lastClickedPIDLongevity) {
        // Same product object as for add-to-bag, reported as a wish-list removal.
        com.dranelix.android.apps.utils.ceddl.objects.Product product = getProductDetailsCeddlObject(productItem, lastClickedPIDLongevity);

        AnalyticsUtils.getInstance().trackCeddlEvent(this,
                "remove from wishlist",
                "ecommerce",
                "wishlist",
                "update wishlist", null, product);
    }

    private com.dranelix.android.apps.utils.ceddl.objects.Product getProductDetailsCeddlObject(ProductItem productItem, int lastClickedPIDLongevity) {
        ProductItemPrice productItemPrice = null;

        // Null-safe throughout: product fields are filled only for a non-null item, price fields
        // only when a price exists, and stock is the enum name or null. Longevity is set only when
        // it is positive.
        com.dranelix.android.apps.utils.ceddl.objects.Product product = new com.dranelix.android.apps.utils.ceddl.objects.Product();
        if (productItem != null) {
            product.productInfo.productID = String.valueOf(productItem.getProductId());
            product.productInfo.productName = productItem.getName();
            product.productInfo.manufacturer = productItem.getDesignerName();
            productItemPrice = productItem.getPrice();
        }

        if (productItemPrice != null) {
            product.price.currency = productItemPrice.getCurrency();
            product.price.baseFullPrice = String.valueOf(productItemPrice.getOriginalAmount());
            product.price.basePrice = String.valueOf(productItemPrice.getAmount());
        }

        product.attributes.stock = productItem == null || productItem.getStockLevel() == null ? null : productItem.getStockLevel().name();

        if (lastClickedPIDLongevity > 0) {
            product.attributes.longevity = String.valueOf(lastClickedPIDLongevity);
        }
        return product;
    }

    /**
     * Holds the injected, screen-independent dependencies. create() adds the per-screen activity,
     * fragment, presenter and loading views, and constructing the adapter immediately starts the
     * first data load.
     */
    public static class Factory {
        private final WishListSyncLoginOptionalFlow loginOptionalFlow;
        private final WishListTransactionOldFlow.Factory wishListTransactionFlowFactory;
        private final BagTransactionOldFlow.Factory bagTransactionFlowFactory;
        private final AccountAppSetting accountAppSetting;
        private final SessionManager sessionManager;
        private final ImageUrlFactory imageUrlFactory;

        @Inject
        public Factory(WishListSyncLoginOptionalFlow loginOptionalFlow,
                       WishListTransactionOldFlow.Factory wishListTransactionFlowFactory,
                       BagTransactionOldFlow.Factory bagTransactionFlowFactory,
                       AccountAppSetting accountAppSetting,
                       SessionManager sessionManager,
                       ImageUrlFactory imageUrlFactory) {
            this.loginOptionalFlow = loginOptionalFlow;
            this.wishListTransactionFlowFactory = wishListTransactionFlowFactory;
            this.bagTransactionFlowFactory = bagTransactionFlowFactory;
            this.accountAppSetting = accountAppSetting;
            this.sessionManager = sessionManager;
            this.imageUrlFactory = imageUrlFactory;
        }

        public <OF extends Fragment, P extends BasePresenter<OF>> WishListOldAdapter<OF, P> create(BaseActionBarActivity activity, OF fragment, P presenter, View loadingBar, View initialProgressBar) {
            return new WishListOldAdapter<>(activity, imageUrlFactory, loginOptionalFlow, wishListTransactionFlowFactory, bagTransactionFlowFactory, accountAppSetting, sessionManager, fragment, presenter, loadingBar, initialProgressBar);
        }

    }
}
