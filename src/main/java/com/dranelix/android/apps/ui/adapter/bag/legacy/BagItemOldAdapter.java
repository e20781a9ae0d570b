/*
 * Shows the shopping bag as a RecyclerView, turning the ProductItem rows of a parent Product into
 * one row per plain item and one merged row per sold-as-set pair. orderItemsList sorts the cached
 * list by product id. For each basket set id it keeps the first item seen as the row and stores
 * later ones in setPairProductItemMap, where the view type, the binding and the sku/pid helpers
 * find the pair through the row's first set id. An overflow tap builds REMOVE transaction flows
 * and stores them, with their observers, in fields, then opens a popup menu. The chosen menu entry
 * subscribes the stored flow and drops the row from the list at once. A move runs in two steps:
 * the bag remove result starts a wish list add, and the add result reloads the bag and, when the
 * host allows it, the wish list.
 */
package com.dranelix.android.apps.ui.adapter.bag.legacy;

import android.graphics.Paint;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import com.dranelix.android.apps.R;
import com.dranelix.android.apps.core.rx.observable.api.pojo.product.Product;
import com.dranelix.android.apps.core.rx.observable.api.pojo.product.ProductItem;
import com.dranelix.android.apps.ui.activity.base.BaseActionBarActivity;
import com.dranelix.android.apps.ui.activity.base.BaseShoppingActivity;
import com.dranelix.android.apps.ui.adapter.bag.OnMoveBagItemClickListener;
import com.dranelix.android.base.ui.adapter.base.BaseObservableRecyclerAdapter;
import com.dranelix.android.apps.ui.flow.bag.BagSyncLoginOptionalFlow;
import com.dranelix.android.apps.ui.flow.bag.legacy.BagTransactionOldFlow;
import com.dranelix.android.apps.ui.flow.base.ObservableUiFlow;
import com.dranelix.android.apps.ui.flow.base.UiSafeObserver;
import com.dranelix.android.apps.ui.flow.wishlist.legacy.WishListTransactionOldFlow;
import com.dranelix.android.apps.ui.fragment.dialog.ConfirmRemoveDialogFragment;
import com.dranelix.android.base.ui.fragment.wish_list.legacy.WishListOldFragment;
import com.dranelix.android.apps.ui.model.converter.legacy.BagAndWishListDataConverter;
import com.dranelix.android.apps.ui.model.pojo.DisplayBagAndWishListData;
import com.dranelix.android.apps.ui.presenter.base.BasePresenter;
import com.dranelix.android.apps.ui.presenter.drawer.legacy.BagDrawerOldPresenter;
import com.dranelix.android.apps.ui.viewtag.bag.BagItemSetViewHolder;
import com.dranelix.android.apps.ui.viewtag.bag.BagItemViewHolder;
import com.dranelix.android.apps.utils.AnalyticsUtils;
import com.dranelix.android.apps.utils.ApplicationUtils;
import com.dranelix.android.apps.utils.ImageUtils;
import com.dranelix.android.apps.utils.L;
import com.dranelix.core.RxUtils;
import com.dranelix.android.apps.utils.StringUtils;
import com.dranelix.android.apps.utils.ViewUtils;
import com.dranelix.api.client.bag.pojo.BagTransactionAction;
import com.dranelix.api.client.bag.pojo.VoucherInfo;
import com.dranelix.api.client.lad.client.Badge;
import com.dranelix.api.client.lad.client.ImageUrlFactory;
import com.dranelix.api.client.wishlist.pojo.WishListTransactionAction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import rx.Observer;

/**
 * OF is the hosting fragment and P its presenter. A tap on a BAG_ITEM row casts the presenter to
 * BagDrawerOldPresenter, so those rows need that presenter type.
 */
public class BagItemOldAdapter<OF extends Fragment, P extends BasePresenter<OF>>
        extends BaseObservableRecyclerAdapter<ProductItem, Product, OF, P, ObservableUiFlow<Product>>
        implements OnMoveBagItemClickListener {

    /**
     * View type codes returned by getItemViewType and switched on when holders are created and
     * bound. A set row gets BAG_SET_ITEM only while its pair is stored.
     */
    public static final int BAG_ITEM = 1;
    public static final int BAG_SET_ITEM = 2;

    /**
     * Builds the product and set image URLs in setImageUrl.
     */
    private final ImageUrlFactory imageUrlFactory;

    /**
     * Makes one REMOVE flow for each overflow tap. A BAG_ITEM tap makes a second REMOVE flow for
     * the move.
     */
    private final BagTransactionOldFlow.Factory transactionFactory;
    /**
     * Makes the wish list ADD flow for the second step of a move.
     */
    private final WishListTransactionOldFlow.Factory wishListTransactionFactory;

    /**
     * Keyed by basket set id. Each value is the later-sorted member of that set, and the row
     * itself holds the earlier member. orderItemsList fills it and removeAdapterItem deletes the
     * key of a removed set row.
     */
    SparseArray<ProductItem> setPairProductItemMap;

    /**
     * Remove flow and observer from the latest overflow tap on any row. Nothing is sent until
     * removeItem subscribes the flow.
     */
    private BagTransactionOldFlow bagTransactionFlow;
    private UiSafeObserver<Product, ? extends Fragment> observer;
    /**
     * Move flow and observer from the latest BAG_ITEM tap. A set-row tap leaves them as they are.
     */
    private BagTransactionOldFlow bagMoveRemoveTransactionFlow;
    private UiSafeObserver<Product, ? extends Fragment> moveRemoveObserver;
    /**
     * Kept while the confirmation dialog is open, because its result listener takes no arguments.
     */
    private int soldAsSetPidToRemove;
    private int soldAsSetPosToRemove;

    /**
     * Used by the remove dialog to reach the activity's fragment manager and by the analytics
     * calls.
     */
    public Fragment getFragment() {
        return fragment;
    }

    /**
     * Item added to the wish list by the move's second step and read by both analytics methods. A
     * BAG_ITEM tap sets it to a wish-list-typed clone and a set-row tap clears it.
     */
    private ProductItem itemToMove;

    /**
     * Each observer wraps one result handler and is built once in the constructor. Every tap wraps
     * removeTransactionObserver again for the current fragment, and every move-add subscription
     * reuses moveAddTransactionObserver.
     */
    private final Observer<Product> removeTransactionObserver;
    private final Observer<Product> moveRemoveTransactionObserver;
    private final Observer<Product> moveAddTransactionObserver;

    /**
     * Package-private; callers get instances through Factory.create, which passes the injected
     * flows and URL factory.
     */
    BagItemOldAdapter(BaseActionBarActivity activity,
            ImageUrlFactory imageUrlFactory,
            BagSyncLoginOptionalFlow loginOptionalFlow,
            BagTransactionOldFlow.Factory transactionFactory,
            WishListTransactionOldFlow.Factory wishListTransactionFactory,
            OF fragment,
            P presenter) {
        super(activity, loginOptionalFlow, fragment, presenter);
        this.imageUrlFactory = imageUrlFactory;
        this.transactionFactory = transactionFactory;
        this.wishListTransactionFactory = wishListTransactionFactory;
        setPairProductItemMap = new SparseArray<>();
        removeTransactionObserver = RxUtils.getObserver(this::onRemoveTransactionResult);
        moveRemoveTransactionObserver = RxUtils.getObserver(this::onMoveRemoveTransactionResult);
        moveAddTransactionObserver = RxUtils.getObserver(this::onMoveAddTransactionResult);
        // Turns off the base adapter's loading bar flag for this list.
        showLoadingBar = false;
    }

    /**
     * Runs when the server remove finishes. The row is already gone locally, so loadData refetches
     * the bag before the removed message appears.
     */
    private void onRemoveTransactionResult(Product product) {
        loadData();
        showSnackBar(OperationType.REMOVE);
    }

    /**
     * Starts the add step from the itemToMove field. BAG_ITEM rows pass their own observer that
     * captures the clone directly.
     */
    private void onMoveRemoveTransactionResult(Product product) {
        startMoveAdd(itemToMove);
    }

    /**
     * Subscribes the ADD flow with the fragment. The move snackbar is shown as soon as the add is
     * subscribed, before its result arrives.
     */
    private void startMoveAdd(ProductItem movedItem) {
        WishListTransactionOldFlow moveAddTransactionFlow = wishListTransactionFactory.create(WishListTransactionAction.ADD,
            movedItem);
        moveAddTransactionFlow.subscribe(moveAddTransactionObserver, fragment);
        showSnackBar(OperationType.MOVE);
    }

    /**
     * Reloads the bag after the add completes. The wish list reloads only when the host activity
     * is a BaseShoppingActivity, so other hosts see a stale wish list until their own refresh.
     */
    private void onMoveAddTransactionResult(Product product) {
        loadData();
        if (fragment.getActivity() instanceof BaseShoppingActivity) {
            ((BaseShoppingActivity) fragment.getActivity()).reloadWishList();
        }
    }

    /**
     * MOVE shows a snackbar with a View action. Any other type, here REMOVE, shows a plain removed
     * message.
     */
    private void showSnackBar(OperationType type) {
        switch (type) {
            case MOVE:
                L.d(L.LogType.SYNC, this, "Item moved from bag to wish list");
                // The action casts the host activity to BaseShoppingActivity and opens
                // WishListOldFragment with its tag. It then tracks the tap against whichever
                // fragment the activity reports as current after that transaction was requested.
                ApplicationUtils.showSnackbarWithAction(fragment.getView(),
                        R.string.bag_item_moved_to_wish_list,
                        R.string.button_view,
                        // SUPPRESS CHECKSTYLE
                        view -> {
                            // SUPPRESS CHECKSTYLE
                            BaseShoppingActivity activity = (BaseShoppingActivity) fragment.getActivity();
                            // SUPPRESS CHECKSTYLE
                            activity.newFragmentTransaction(WishListOldFragment.newInstance(),
                                    WishListOldFragment.WISH_LIST_FRAGMENT_TAG,
                                    false,
                                    true);
                            AnalyticsUtils.getInstance().trackEvent(activity.getCurrentFragment(),
                                    "Bag Drawer - view wish list snack button selected");
                        }
                );
                // SUPPRESS CHECKSTYLE
                break;
            default:
                L.d(L.LogType.SYNC, this, "Item removed from bag");
                ApplicationUtils.showSnackbar(fragment.getView(), R.string.bag_item_removed);
        }
    }

    /**
     * Stores the item for the move's add step and for analytics. Passing null makes remove
     * analytics fall back to the stashed sold-as-set pid.
     */
    @Override
    public void setItemToMove(ProductItem item) {
        itemToMove = item;
    }

    /**
     * Rebuilds cachedItemList so that each basket set shows as one row. For example, items pid 30
     * (set 7), pid 10 (set 7) and pid 20 (no set) sort to 10, 20, 30. Pid 10 is the first item for
     * set 7, so it becomes a row with set ids [7]; pid 20 becomes a row; pid 30 finds set 7
     * already seen and goes into the map as map[7] = pid 30. The result is two rows, and row 0
     * binds as BAG_SET_ITEM. A null or empty list is left untouched.
     */
    public synchronized void orderItemsList() {
        if (cachedItemList != null && cachedItemList.size() > 0) {
            List<Integer> existingBasketSetIds = new ArrayList<>();
            List<ProductItem> bagItemsList = new ArrayList<>();

            // Sorting first decides which member becomes the row and which becomes the stored
            // pair, whatever order the server sent.
            Collections.sort(cachedItemList, new PidComparator());

            for (ProductItem item : cachedItemList) {
                List<Integer> basketSetIds = item.getBasketSetIds();

                // Items with null or empty set ids stay ordinary rows in sorted order.
                if (basketSetIds == null || basketSetIds.isEmpty()) {
                    bagItemsList.add(item);
                } else {
                    // An item in several unseen sets becomes several rows. With set ids [7, 8],
                    // two rows are added, each narrowed to one id.
                    for (Integer basketSetId : basketSetIds) {
                        if (!existingBasketSetIds.contains(basketSetId)) {
                            // The new ProductItem is built from item and carries a single set id,
                            // so every set row keys exactly one map entry.
                            ProductItem duplicatedItem = new ProductItem(item);
                            duplicatedItem.setBasketSetIds(Collections.singletonList(basketSetId));
                            bagItemsList.add(duplicatedItem);
                            existingBasketSetIds.add(basketSetId);
                        } else {
                            // The map stores the item as received, with all of its set ids, not a
                            // narrowed copy.
                            setPairProductItemMap.put(basketSetId, item);
                        }
                    }
                }
            }
            // Replaces the list the adapter reads from. Row positions from before this call no
            // longer match.
            cachedItemList = bagItemsList;
        }
    }

    /**
     * Returns the row's sku, followed by its set pair's sku when one is stored. For a position
     * with no item the list is empty.
     */
    public ArrayList<String> getSkus(int position) {
        ArrayList<String> skusList = new ArrayList<>();

        //SUPPRESS CHECKSTYLE
        ProductItem productItem = getPojo(position);
        if (productItem != null) {
            skusList.add(productItem.getSku());

            List<Integer> basketSetId = productItem.getBasketSetIds();

            if (basketSetId != null && !basketSetId.isEmpty()
                    && setPairProductItemMap.get(basketSetId.get(0)) != null) {
                skusList.add(setPairProductItemMap.get(basketSetId.get(0)).getSku());
            }
        }

        return skusList;
    }

    /**
     * Same lookup as getSkus but for product ids, except that a position with no item returns null
     * rather than an empty list.
     */
    public ArrayList<Integer> getPids(int position) {
        ArrayList<Integer> pidsList = new ArrayList<>();

        //SUPPRESS CHECKSTYLE
        ProductItem productItem = getPojo(position);
        if (productItem == null) {
            pidsList = null;
        } else {
            pidsList.add(productItem.getProductId());

            List<Integer> basketSetId = productItem.getBasketSetIds();

            if (basketSetId != null && !basketSetId.isEmpty()
                    && setPairProductItemMap.get(basketSetId.get(0)) != null) {
                pidsList.add(setPairProductItemMap.get(basketSetId.get(0)).getProductId());
            }
        }
        return pidsList;
    }

    /**
     * Returns the stored pair for the row's first set id, or null. Rows with no set ids look up
     * key 0.
     */
    public ProductItem getSetProductItemPair(int position) {
        ProductItem productItem = getPojo(position);

        List<Integer> list = productItem == null ? null : productItem.getBasketSetIds();

        int basketSetId = 0;
        if (list != null && list.size() > 0) {
            basketSetId = list.get(0);
        }

        return setPairProductItemMap.get(basketSetId, null);
    }

    /**
     * A row counts as a set only when its first set id still has a pair in the map. A set member
     * whose pair was never seen, or was removed, binds as a plain item.
     */
    @Override
    public int getItemViewType(int position) {
        ProductItem productItem = getPojo(position);
        List<Integer> basketSetIds = productItem == null ? null : productItem.getBasketSetIds();

        if (basketSetIds != null && !basketSetIds.isEmpty()) {
            if (setPairProductItemMap.get(basketSetIds.get(0)) != null) {
                return BAG_SET_ITEM;
            } else {
                return BAG_ITEM;
            }
        }

        return BAG_ITEM;
    }

    /**
     * Any unrecognised view type falls back to the plain item layout, just as BAG_ITEM does.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        //SUPPRESS CHECKSTYLE MethodLength
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case BAG_ITEM:
                View bagItemWrapper = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.viewtag_bag_item_wrapper_old, parent, false);
                holder = new BagItemViewHolder(bagItemWrapper);
                break;
            case BAG_SET_ITEM:
                View bagSetItemWrapper = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.viewtag_bag_set_item_wrapper_old, parent, false);
                holder = new BagItemSetViewHolder(bagSetItemWrapper);
                break;
            default:
                bagItemWrapper = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.viewtag_bag_item_wrapper_old, parent, false);
                holder = new BagItemViewHolder(bagItemWrapper);
        }
        return holder;
    }

    /**
     * Positions with no item skip binding, so a recycled holder keeps whatever it last showed. Set
     * rows and the default case share one branch, which casts the holder to BagItemSetViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        //SUPPRESS CHECKSTYLE MethodLength
        final ProductItem productItem = getPojo(position);

        if (productItem != null) {
            switch (getItemViewType(position)) {
                case BAG_ITEM:
                    BagItemViewHolder viewHolder = (BagItemViewHolder) holder;

                    // Display text and prices for the row come from the converter, not from the
                    // raw item.
                    DisplayBagAndWishListData displayBagAndWishListData = BagAndWishListDataConverter.convert(productItem);

                    // Set to true only for a voucher with no VoucherInfo. The overflow menu later
                    // uses it to show Remove disabled with a website message.
                    boolean hideWebsiteMoveToWishListVoucher = false;

                    // Product id 0 marks the item as unusable. Designer, description and size
                    // become INVISIBLE, which keeps their space, while the voucher lines are GONE.
                    if (productItem.getProductId() == 0) {
                        //error
                        viewHolder.getErrorView().setText(R.string.bag_item_error);
                        viewHolder.getErrorView().setVisibility(View.VISIBLE);
                        viewHolder.getDesignerView().setVisibility(View.INVISIBLE);
                        viewHolder.getDescriptionView().setVisibility(View.INVISIBLE);
                        viewHolder.getSizeView().setVisibility(View.INVISIBLE);
                        viewHolder.getVoucherRecipientView().setVisibility(View.GONE);
                        viewHolder.getVoucherToView().setVisibility(View.GONE);
                        viewHolder.getVoucherFromView().setVisibility(View.GONE);
                    } else {
                        viewHolder.getDesignerView().setVisibility(View.VISIBLE);
                        // For vouchers the designer line shows the voucher name. Recipient, to and
                        // from each show only when non-null and non-empty, and the message reuses
                        // the description view.
                        if (productItem.isVoucher()) {
                            //designer
                            viewHolder.getDesignerView().setText(displayBagAndWishListData.getName());

                            VoucherInfo voucherInfo = productItem.getVoucherInfo();

                            if (voucherInfo == null) {
                                hideWebsiteMoveToWishListVoucher = true;
                            }

                            //voucher recipient
                            if (voucherInfo == null || voucherInfo.getRecipient() == null || voucherInfo.getRecipient().isEmpty()) {
                                viewHolder.getVoucherRecipientView().setVisibility(View.GONE);
                            } else {
                                viewHolder.getVoucherRecipientView().setText(StringUtils.fromHtml(fragment.getString(R.string.bag_item_voucher_recipient, voucherInfo.getRecipient())));
                                viewHolder.getVoucherRecipientView().setVisibility(View.VISIBLE);
                            }

                            //voucher to
                            if (voucherInfo == null || voucherInfo.getTo() == null || voucherInfo.getTo().isEmpty()) {
                                viewHolder.getVoucherToView().setVisibility(View.GONE);
                            } else {
                                viewHolder.getVoucherToView().setText(StringUtils.fromHtml(fragment.getString(R.string.bag_item_voucher_to, voucherInfo.getTo())));
                                viewHolder.getVoucherToView().setVisibility(View.VISIBLE);
                            }

                            //voucher from
                            if (voucherInfo == null || voucherInfo.getFrom() == null || voucherInfo.getFrom().isEmpty()) {
                                viewHolder.getVoucherFromView().setVisibility(View.GONE);
                            } else {
                                viewHolder.getVoucherFromView().setText(StringUtils.fromHtml(fragment.getString(R.string.bag_item_voucher_from, voucherInfo.getFrom())));
                                viewHolder.getVoucherFromView().setVisibility(View.VISIBLE);
                            }

                            //voucher message
                            if (voucherInfo == null || voucherInfo.getMessage() == null || voucherInfo.getMessage().isEmpty()) {
                                viewHolder.getDescriptionView().setVisibility(View.GONE);
                            } else {
                                //description
                                viewHolder.getDescriptionView().setText(voucherInfo.getMessage());
                                viewHolder.getDescriptionView().setVisibility(View.VISIBLE);
                            }

                            //hide size
                            viewHolder.getSizeView().setVisibility(View.GONE);

                            // Every branch resets the error view, because a recycled holder may
                            // still show an earlier error.
                            viewHolder.getErrorView().setVisibility(View.GONE);
                        } else {
                            //designer
                            viewHolder.getDesignerView().setText(displayBagAndWishListData.getDesignerName());

                            // Voucher lines are hidden for ordinary products so that a recycled
                            // voucher row does not leak its text.
                            viewHolder.getVoucherRecipientView().setVisibility(View.GONE);
                            viewHolder.getVoucherToView().setVisibility(View.GONE);
                            viewHolder.getVoucherFromView().setVisibility(View.GONE);

                            //description
                            viewHolder.getDescriptionView().setText(displayBagAndWishListData.getName());
                            viewHolder.getDescriptionView().setVisibility(View.VISIBLE);

                            //size
                            String skuSize = displayBagAndWishListData.getDisplaySize();

                            viewHolder.getSizeView().setText(StringUtils.fromHtml(fragment.getString(R.string.bag_item_size, skuSize)));
                            viewHolder.getSizeView().setVisibility(View.VISIBLE);

                            viewHolder.getErrorView().setVisibility(View.GONE);
                        }
                    }

                    String originalPrice = displayBagAndWishListData.getOriginalPrice();
                    String currentPrice = displayBagAndWishListData.getPrice();

                    // A non-null original price means the item is on sale: the price view shows
                    // the original struck through, and the sale view shows the current price with
                    // the discount.
                    if (originalPrice != null) { // product on sale
                        viewHolder.getPriceView().setText(originalPrice);
                        // OR keeps the view's other paint flags and only adds strike-through.
                        viewHolder.getPriceView().setPaintFlags(viewHolder.getPriceView().getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        viewHolder.getPriceView().setVisibility(View.VISIBLE);

                        viewHolder.getSalePriceView().setText(currentPrice);
                        viewHolder.getSalePriceView().setVisibility(View.VISIBLE);

                        viewHolder.getSaleDiscountView().setText(displayBagAndWishListData.getDiscount());
                        viewHolder.getSaleDiscountView().setVisibility(View.VISIBLE);
                    } else {
                        // Without a sale, a boolean resource picks which view shows the current
                        // price. The strike-through flag is cleared with a mask because a recycled
                        // holder may have come from a sale row.
                        if (fragment.getResources().getBoolean(R.bool.price_non_sale_use_sale_view)) {
                            viewHolder.getPriceView().setVisibility(View.GONE);

                            viewHolder.getSalePriceView().setText(currentPrice);
                            viewHolder.getSalePriceView().setVisibility(View.VISIBLE);

                            viewHolder.getSaleDiscountView().setVisibility(View.GONE);
                        } else {
                            viewHolder.getPriceView().setText(currentPrice);
                            viewHolder.getPriceView().setPaintFlags(viewHolder.getPriceView().getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                            viewHolder.getPriceView().setVisibility(View.VISIBLE);

                            viewHolder.getSalePriceView().setVisibility(View.GONE);
                            viewHolder.getSaleDiscountView().setVisibility(View.GONE);
                        }
                    }

                    // image
                    setImageUrl(productItem, imageUrlFactory, viewHolder.getImageView(), false);

                    // Copied into a final local so the click lambda can read it.
                    final boolean isVoucherIncomplete = hideWebsiteMoveToWishListVoucher;

                    // click listener
                    viewHolder.getOverflow().setOnClickListener(
                            view -> {
                                // Position comes from the presenter using the view three parents
                                // above the overflow button, so it depends on the wrapper layout's
                                // nesting depth.
                                int viewPosition = ((BagDrawerOldPresenter) presenter).getChildAdapterPosition(
                                        (View) view.getParent().getParent().getParent());
                                // Each tap replaces the shared remove flow and observer, so the
                                // menu acts on the row tapped last.
                                BagTransactionOldFlow removeTransactionFlow = transactionFactory.create(BagTransactionAction.REMOVE, productItem);
                                setUpRemoveButton(removeTransactionFlow, new UiSafeObserver<>(removeTransactionObserver, fragment));

                                BagTransactionOldFlow moveRemoveTransactionFlow = transactionFactory.create(BagTransactionAction.REMOVE,
                                                                                                        productItem);
                                // The clone is typed WISH_LIST for the add step. This row's move
                                // observer captures the clone, so a later tap that changes the
                                // field does not redirect it.
                                ProductItem itemToMove = (ProductItem) productItem.clone();
                                itemToMove.setType(ProductItem.ItemType.WISH_LIST);
                                Observer<Product> rowMoveRemoveObserver = RxUtils.getObserver(product -> startMoveAdd(itemToMove));
                                setUpMoveButton(moveRemoveTransactionFlow, new UiSafeObserver<>(rowMoveRemoveObserver, fragment),
                                                itemToMove);
                                // Move is hidden for vouchers and for invisible items unless they
                                // are EIP exclusive. For example, an invisible item with EIP
                                // visibility in a build without has_eip hides Move.
                                boolean hideMoveToWishList =
                                        productItem.isVoucher()
                                                || (!productItem.isVisible() && !isEipExclusive(productItem));
                                onOverflowClick(view,
                                                viewPosition,
                                                productItem.getProductId(),
                                                viewHolder.getOverflow(),
                                                isSoldAsSet(productItem),
                                                hideMoveToWishList,
                                                isVoucherIncomplete);
                            }
                    );

                    // SUPPRESS CHECKSTYLE
                    break;

                // Reached for set rows, and also for any other view type. The pair lookup assumes
                // getItemViewType found the pair, and this holds as long as the map has not
                // changed since.
                case BAG_SET_ITEM:
                default:
                    BagItemSetViewHolder setViewHolder = (BagItemSetViewHolder) holder;

                    ProductItem productItemSetPair = setPairProductItemMap.get(productItem.getBasketSetIds().get(0));

                    // The first result describes the row's own member. The second comes from both
                    // members and drives the second description, the second size and the set
                    // price.
                    DisplayBagAndWishListData displayBagItemData = BagAndWishListDataConverter.convert(productItem);
                    DisplayBagAndWishListData displaySetPairItemData = BagAndWishListDataConverter.convert(productItem,
                                                                                                           productItemSetPair);

                    // If either member has product id 0, the whole set row shows the error.
                    if (productItem.getProductId() == 0 || productItemSetPair.getProductId() == 0) {
                        //error
                        setViewHolder.getErrorView().setText(R.string.bag_item_error);
                        setViewHolder.getErrorView().setVisibility(View.VISIBLE);
                        setViewHolder.getDesignerView().setVisibility(View.INVISIBLE);
                        setViewHolder.getDescriptionOneView().setVisibility(View.INVISIBLE);
                        setViewHolder.getSizeOneView().setVisibility(View.INVISIBLE);
                        setViewHolder.getDescriptionTwoView().setVisibility(View.INVISIBLE);
                        setViewHolder.getSizeTwoView().setVisibility(View.INVISIBLE);
                    } else {
                        setViewHolder.getErrorView().setVisibility(View.GONE);
                        //designer
                        setViewHolder.getDesignerView().setText(displayBagItemData.getDesignerName());
                        setViewHolder.getDesignerView().setVisibility(View.VISIBLE);
                        setViewHolder.getDescriptionOneView().setVisibility(View.VISIBLE);
                        setViewHolder.getSizeOneView().setVisibility(View.VISIBLE);
                        setViewHolder.getDescriptionTwoView().setVisibility(View.VISIBLE);
                        setViewHolder.getSizeTwoView().setVisibility(View.VISIBLE);

                        //description
                        setViewHolder.getDescriptionOneView().setText(displayBagItemData.getName());

                        //size
                        setViewHolder.getSizeOneView().setText(StringUtils.fromHtml(fragment.getString(R.string.bag_item_size, displayBagItemData.getDisplaySize())));

                        //description set pair
                        setViewHolder.getDescriptionTwoView().setText(displaySetPairItemData.getName());

                        //size set pair
                        setViewHolder.getSizeTwoView().setText(
                                StringUtils.fromHtml(fragment.getString(R.string.bag_item_size, displaySetPairItemData.getDisplaySize())));
                    }

                    // The set's price block comes from the data converted from both members, using
                    // the same sale and resource rules as a single item.
                    originalPrice = displaySetPairItemData.getOriginalPrice();
                    currentPrice = displaySetPairItemData.getPrice();

                    if (originalPrice != null) { // product on sale
                        setViewHolder.getPriceView().setText(originalPrice);
                        setViewHolder.getPriceView().setPaintFlags(setViewHolder.getPriceView().getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        setViewHolder.getPriceView().setVisibility(View.VISIBLE);

                        setViewHolder.getSalePriceView().setText(currentPrice);
                        setViewHolder.getSalePriceView().setVisibility(View.VISIBLE);

                        setViewHolder.getSaleDiscountView().setText(displaySetPairItemData.getDiscount());
                        setViewHolder.getSaleDiscountView().setVisibility(View.VISIBLE);
                    } else {
                        if (fragment.getResources().getBoolean(R.bool.price_non_sale_use_sale_view)) {
                            setViewHolder.getPriceView().setVisibility(View.GONE);

                            setViewHolder.getSalePriceView().setText(currentPrice);
                            setViewHolder.getSalePriceView().setVisibility(View.VISIBLE);

                            setViewHolder.getSaleDiscountView().setVisibility(View.GONE);
                        } else {
                            setViewHolder.getPriceView().setText(currentPrice);
                            setViewHolder.getPriceView().setPaintFlags(setViewHolder.getPriceView().getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                            setViewHolder.getPriceView().setVisibility(View.VISIBLE);

                            setViewHolder.getSalePriceView().setVisibility(View.GONE);
                            setViewHolder.getSaleDiscountView().setVisibility(View.GONE);
                        }
                    }

                    // image
                    setImageUrl(productItem, imageUrlFactory, setViewHolder.getImageView(), true);

                    // click listener
                    setViewHolder.getOverflow().setTag(productItem);
                    setViewHolder.getOverflow().setOnClickListener(view -> {
                        BagTransactionOldFlow removeTransactionFlow = transactionFactory.create(BagTransactionAction.REMOVE,
                                                                                                productItem);
                        setUpRemoveButton(removeTransactionFlow, new UiSafeObserver<>(removeTransactionObserver, fragment));
                        // Set rows store no move flow and clear itemToMove, so remove analytics
                        // report the stashed sold-as-set pid.
                        setItemToMove(null);
                        boolean hideMoveToWishList =
                                productItem.isVoucher()
                                        || (!productItem.isVisible() && !isEipExclusive(productItem));
                        // Set rows always pass true for sold-as-set, so Move is removed from the
                        // menu and Remove goes through the confirmation dialog. They take their
                        // position from the holder rather than from the presenter.
                        onOverflowClick(view,
                                setViewHolder.getAdapterPosition(),
                                productItem.getProductId(),
                                setViewHolder.getOverflow(),
                                true,
                                hideMoveToWishList,
                                false);
                    });

            }
        }
    }

    /**
     * True only when the build's has_eip flag is on, the item exists, it is EIP visible and it is
     * not normally visible.
     */
    private boolean isEipExclusive(ProductItem productItem) {
        return fragment
                .getResources()
                .getBoolean(R.bool.has_eip)
                && productItem != null
                && productItem.isEipVisible()
                && !productItem.isVisible();
    }

    /**
     * Null badges count as not sold as a set.
     */
    private boolean isSoldAsSet(ProductItem productItem) {
        return productItem.getBadges() != null && productItem.getBadges().contains(Badge.SOLD_AS_A_SET);
    }

    /**
     * Loads the set image URL or the single product URL. For sets, the callback posts a second
     * load of the single product image, whose own callback loads a local drawable. For single
     * products the callback does nothing. The last flag is the inverse of isSoldAsSet.
     */
    private void setImageUrl(final ProductItem productItem, final ImageUrlFactory imageUrlFactory, final ImageView imageView, boolean isSoldAsSet) {
        ImageUtils.loadInto(imageView, isSoldAsSet ? ImageUtils.getImageSetUrl(imageUrlFactory, productItem.getProductId())
                                                   : ImageUtils.getImageUrl(imageUrlFactory, productItem.getProductId()), () -> {
            if (isSoldAsSet) {
                imageView.post(
                        () -> ImageUtils.loadInto(imageView,
                                                  ImageUtils.getImageUrl(imageUrlFactory, productItem.getProductId()),
                                                  () -> ImageUtils.loadInto(imageView, R.drawable.ic_priority_high_grey),
                                                  true,
                                                  false));
            }
        }, false, !isSoldAsSet);
    }

    /**
     * Only stores the flow and observer. The network call waits for removeItem, which lets a menu
     * dismissed without a choice send nothing.
     */
    private void setUpRemoveButton(BagTransactionOldFlow flow, UiSafeObserver<Product,
                ? extends Fragment> observer) {
        this.bagTransactionFlow = flow;
        this.observer = observer;
    }

    /**
     * Stores the move pair together with the item that the add step and the analytics will use.
     */
    private void setUpMoveButton(BagTransactionOldFlow removeFlow,
                                 UiSafeObserver<Product, ? extends Fragment> removeObserver,
                                 ProductItem item) {
        this.bagMoveRemoveTransactionFlow = removeFlow;
        this.moveRemoveObserver = removeObserver;
        this.itemToMove = item;
    }

    /**
     * Subscribes without a fragment argument, unlike the wish list ADD subscription in
     * startMoveAdd.
     */
    private void removeItem(BagTransactionOldFlow flow,
            UiSafeObserver<Product, ? extends Fragment> observer) {
        flow.subscribe(observer);
    }

    private void moveToWishList(BagTransactionOldFlow flow,
                                UiSafeObserver<Product, ? extends Fragment> observer) {
        flow.subscribe(observer);
    }

    /**
     * Offline with a presenter present, it shows a connection snackbar and changes nothing. With a
     * null presenter, or when connected, it stashes pid and position and asks for confirmation.
     */
    private void onSoldAsSetItemRemove(final int pid, final int position) {
        if (presenter != null && !presenter.isConnected()) {
            ApplicationUtils.showSnackbar(fragment.getView(), fragment.getString(R.string.error_check_connection));
        } else {
            soldAsSetPidToRemove = pid;
            soldAsSetPosToRemove = position;
            FragmentTransaction fragmentTransaction =
                    getFragment().getActivity().getSupportFragmentManager().beginTransaction();
            ConfirmRemoveDialogFragment confirmRemoveDialogFragment = ConfirmRemoveDialogFragment.newInstance();
            confirmRemoveDialogFragment.setResultListener(this::onRemoveConfirmation);
            confirmRemoveDialogFragment.show(fragmentTransaction, ConfirmRemoveDialogFragment.CONFIRM_REMOVE_DIALOG_FRAGMENT_TAG);
        }
    }

    /**
     * Runs on confirmation with the stashed values. Whatever remove flow the latest tap stored is
     * the one subscribed.
     */
    private void onRemoveConfirmation() {
        removeItem(soldAsSetPidToRemove, soldAsSetPosToRemove);
    }

    /**
     * Sends the prepared remove, then drops the row at once without waiting for the server. The
     * result handler reloads the list and shows the snackbar afterwards.
     */
    private void removeItem(final int pid, final int position) {
        removeItem(bagTransactionFlow, observer);
        removeAdapterItem(position);
        trackCeddlRemoveItemFromBag();
        AnalyticsUtils.getInstance().trackEvent(this, "Bag item - remove from bag selected", "PID", pid);
    }

    /**
     * Builds the row's popup. The listener captures pid, position and the sold-as-set flag as they
     * were at tap time.
     */
    private void onOverflowClick(final View v,
                                 final int position,
                                 final int pid,
                                 ImageButton overflowView,
                                 boolean isSoldAsSet,
                                 boolean hideMoveToWishList,
                                 boolean isVoucherIncomplete) {
        PopupMenu popupMenu = new PopupMenu(fragment.getContext(), v);
        popupMenu.setOnMenuItemClickListener(clickedItem -> onOverflowMenuItemClick(clickedItem, pid, position, isSoldAsSet));
        popupMenu.inflate(R.menu.menu_popup_bag);

        // For an incomplete voucher, Remove stays visible but disabled, with a greyed title naming
        // the upper-cased base URL.
        if (isVoucherIncomplete) {
            MenuItem removeItem = popupMenu.getMenu().findItem(R.id.menu_item_remove);

            SpannableString spannableTitle =
                    new SpannableString(
                            fragment.getString(
                                    R.string.menu_item_open_website_to_remove,
                                    fragment.getString(R.string.app_base_url).toUpperCase()));

            spannableTitle.setSpan(
                    new ForegroundColorSpan(ContextCompat.getColor(fragment.getContext(), R.color.text_dark_disabled)),
                    0,
                    spannableTitle.length(),
                    0);

            removeItem.setTitle(spannableTitle);
            removeItem.setVisible(true);
            removeItem.setEnabled(false);
        }

        // The menu resource must contain the move entry, because findItem's result is used without
        // a null check.
        if (isSoldAsSet || hideMoveToWishList) {
            Menu menu = popupMenu.getMenu();
            menu.removeItem(menu.findItem(R.id.menu_item_move_to_wish_list).getItemId());
        }
        popupMenu.show();
    }

    /**
     * Returns whether the tap was handled. Remove is always handled, and a sold-as-set item first
     * shows the confirmation dialog.
     */
    private boolean onOverflowMenuItemClick(final MenuItem item, final int pid, final int position, boolean isSoldAsSet) {
        boolean handled;
        switch (item.getItemId()) {
            case R.id.menu_item_remove:
                if (isSoldAsSet) {
                    onSoldAsSetItemRemove(pid, position);
                } else {
                    removeItem(pid, position);
                }
                handled = true;
                break;

            case R.id.menu_item_move_to_wish_list:

                // The offline block applies only with a BagDrawerOldPresenter whose session is
                // signed in. Other offline cases go on to subscribe. A blocked move returns false.
                if (!ApplicationUtils.isConnected()
                        && presenter instanceof BagDrawerOldPresenter
                        && ((BagDrawerOldPresenter) presenter).getSessionManager() != null
                        && ((BagDrawerOldPresenter) presenter).getSessionManager().isSignedIn()) {
                    ViewUtils.showToast(fragment.getActivity(), R.string.error_check_connection, Toast.LENGTH_SHORT);
                    handled = false;
                } else {
                    setItemToMove(itemToMove);
                    // Subscribes the move flow stored by the latest BAG_ITEM tap. Its result
                    // starts the wish list add, while the row is removed here at once.
                    moveToWishList(bagMoveRemoveTransactionFlow, moveRemoveObserver);
                    removeAdapterItem(position);
                    trackCeddlMoveToWishList();
                    AnalyticsUtils.getInstance().trackEvent(this, "Bag item - move to wish list selected", "PID", pid);
                    handled = true;
                }

                break;

            default:
                handled = false;
        }

        return handled;
    }

    /**
     * Reads the row's set id before removing it from the list, because the lookup goes through the
     * row at that position. A stored pair is dropped together with the row.
     */
    private void removeAdapterItem(int position) {
        // A row with no adapter position changes nothing.
        if (position < 0) {
            return;
        }
        List<Integer> basketSetIds = getPojo(position) != null ? getPojo(position).getBasketSetIds() : null;

        if (basketSetIds != null && !basketSetIds.isEmpty() && setPairProductItemMap.get(basketSetIds.get(0)) != null) {
            setPairProductItemMap.remove(basketSetIds.get(0));
        }

        // An out-of-range position removes nothing from the list, but the removal is still
        // reported to the RecyclerView.
        if (position < cachedItemList.size()) {
            cachedItemList.remove(position);
        }
        notifyItemRemoved(position);
    }

    /**
     * The rows are the parent Product's item list, before orderItemsList regroups them.
     */
    @Override
    protected List<ProductItem> getPojoListFromParent(final Product parentPojo) {
        return parentPojo.getItems();
    }

    // helper class for sorting list
    private class PidComparator implements Comparator<ProductItem> {
        /**
         * Boxing to Integer and comparing gives ascending order without subtraction overflow for
         * large or negative ids.
         */
        @Override
        public int compare(final ProductItem lhs, final ProductItem rhs) {
            // Orders by product id, so within a set the member with the smaller id comes first.
            return Integer.valueOf(lhs.getProductId()).compareTo(rhs.getProductId());
        }
    }

    /**
     * Injected holder of the shared flows and the URL factory. It builds one adapter for each
     * fragment and presenter pair.
     */
    public static class Factory {
        private final BagSyncLoginOptionalFlow loginOptionalFlow;
        private final BagTransactionOldFlow.Factory transactionFlowFactory;
        private final WishListTransactionOldFlow.Factory wishListTransactionFlowFactory;
        private final ImageUrlFactory imageUrlFactory;

        @Inject
        public Factory(final BagSyncLoginOptionalFlow loginOptionalFlow,
                final BagTransactionOldFlow.Factory transactionFlowFactory,
                final WishListTransactionOldFlow.Factory wishListTransactionFlowFactory,
                ImageUrlFactory imageUrlFactory) {
            this.loginOptionalFlow = loginOptionalFlow;
            this.transactionFlowFactory = transactionFlowFactory;
            this.wishListTransactionFlowFactory = wishListTransactionFlowFactory;
            this.imageUrlFactory = imageUrlFactory;
        }

        public <OF extends Fragment, P extends BasePresenter<OF>>
        BagItemOldAdapter<OF, P> create(final BaseActionBarActivity activity, final OF fragment, final P presenter) {
            return new BagItemOldAdapter<OF, P>(activity,
                    imageUrlFactory,
                    loginOptionalFlow,
                    transactionFlowFactory,
                    wishListTransactionFlowFactory,
                    fragment,
                    presenter);
        }
    }

    /**
     * Sends a single remove-from-cart event with one product. The id is the item id of itemToMove,
     * or else the stashed pid as a string.
     */
    private void trackCeddlRemoveItemFromBag() {
        com.dranelix.android.apps.utils.ceddl.objects.Product product = new com.dranelix.android.apps.utils.ceddl.objects.Product();
        // itemToMove is set by every overflow click on a BAG_ITEM row and cleared by every click
        // on a set row, so set rows report the sold-as-set pid.
        product.productInfo.productID = itemToMove != null ? itemToMove.getItemId() : String.valueOf(soldAsSetPidToRemove);
        AnalyticsUtils.getInstance().trackCeddlEvent(getFragment(),
                                                     "remove from cart",
                                                     "basket",
                                                     "basket",
                                                     "none",
                                                     null,
                                                     product);
    }

    /**
     * Reports the item id of itemToMove, which the latest BAG_ITEM tap set before the menu entry
     * was chosen.
     */
    private void trackCeddlMoveToWishList() {
        com.dranelix.android.apps.utils.ceddl.objects.Product product = new com.dranelix.android.apps.utils.ceddl.objects.Product();
        product.productInfo.productID = itemToMove.getItemId();
        AnalyticsUtils.getInstance().trackCeddlEvent(getFragment(),
                                                     "remove from cart - move to wishlist",
                                                     "add to wishlist",
                                                     "basket",
                                                     "update wishlist",
                                                     null,
                                                     product);
    }

    /**
     * Picks which snackbar showSnackBar displays.
     */
    private enum OperationType { REMOVE, MOVE }
}
