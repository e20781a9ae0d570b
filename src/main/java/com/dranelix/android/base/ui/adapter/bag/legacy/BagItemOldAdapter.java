/*
 * Shows the shopping bag's items in a RecyclerView and runs the remove and move-to-wish-list
 * actions for each row. orderItemsList sorts the cached items by product id and folds each set
 * into one row, keeping the set's other item in setPairProductItemMap. getItemViewType, the bind
 * code, getPids, getSkus and removeAdapterItem all read that map. A click first stores a
 * transaction flow and its observer in fields through setUpRemoveButton or setUpMoveButton, then
 * the click handler subscribes that stored flow and drops the row right after subscribing, without
 * waiting for the result. Results come back through observers: a removal passes the new bag to the
 * presenter and shows a snackbar, while a move follows the bag removal with a wish-list add and
 * then reloads the data; set items go through a confirmation dialog first.
 */
package com.dranelix.android.base.ui.adapter.bag.legacy;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.dranelix.android.base.R;
import com.dranelix.android.base.core.rx.observable.api.pojo.product.Product;
import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity;
import com.dranelix.android.base.ui.activity.base.BaseShoppingActivity;
import com.dranelix.android.base.ui.adapter.bag.OnMoveBagItemClickListener;
import com.dranelix.android.base.ui.adapter.base.BaseObservableRecyclerAdapter;
import com.dranelix.android.base.ui.flow.bag.BagSyncLoginOptionalFlow;
import com.dranelix.android.base.ui.flow.bag.legacy.BagTransactionOldFlow;
import com.dranelix.android.base.ui.flow.base.ObservableUiFlow;
import com.dranelix.android.base.ui.flow.base.UiSafeObserver;
import com.dranelix.android.base.ui.flow.wishlist.legacy.WishListTransactionOldFlow;
import com.dranelix.android.base.ui.fragment.dialog.ConfirmRemoveDialogFragment;
import com.dranelix.android.base.ui.fragment.wish_list.legacy.WishListOldFragment;
import com.dranelix.android.base.ui.model.converter.legacy.BagAndWishListDataConverter;
import com.dranelix.android.base.ui.model.pojo.DisplayBagAndWishListData;
import com.dranelix.android.base.ui.presenter.base.BasePresenter;
import com.dranelix.android.base.ui.presenter.drawer.legacy.BagDrawerOldPresenter;
import com.dranelix.android.base.ui.view.ImageLoadListener;
import com.dranelix.android.base.ui.viewtag.bag.BagItemSetViewHolder;
import com.dranelix.android.base.ui.viewtag.bag.BagItemViewHolder;
import com.dranelix.android.base.utils.ApplicationUtils;
import com.dranelix.android.base.utils.ImageUtils;
import com.dranelix.android.base.utils.StringUtils;
import com.dranelix.android.base.utils.ViewUtils;
import com.dranelix.api.client.bag.pojo.BagTransactionAction;
import com.dranelix.api.client.bag.pojo.VoucherInfo;
import com.dranelix.api.client.lad.client.Badge;
import com.dranelix.api.client.lad.client.ImageUrlFactory;
import com.dranelix.api.client.wishlist.pojo.WishListTransactionAction;
import com.dranelix.core.L;
import com.dranelix.core.RxUtils;
import com.dranelix.persistence.database.ormlite.models.ProductItem;

import rx.Observer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

/**
 * Rows are ProductItems taken from a Product parent and use one of two layouts; the class also
 * acts as the OnMoveBagItemClickListener for the item to move.
 */
public class BagItemOldAdapter<OF extends Fragment, P extends BasePresenter<OF>> extends BaseObservableRecyclerAdapter<ProductItem, Product, OF, P, ObservableUiFlow<Product>> implements OnMoveBagItemClickListener {

    /**
     * BAG_SET_ITEM marks a row whose first basket set id has a partner stored in
     * setPairProductItemMap. Every other row is BAG_ITEM, including an item with set ids but no
     * stored partner.
     */
    public static final int BAG_ITEM = 1;
    public static final int BAG_SET_ITEM = 2;

    private final ImageUrlFactory imageUrlFactory;
    private final BagTransactionOldFlow.Factory transactionFactory;
    private final WishListTransactionOldFlow.Factory wishListTransactionFactory;
    /**
     * Keyed by basket set id, it holds the second item of each set, while the first item stays in
     * cachedItemList as the visible row. orderItemsList fills it and removeAdapterItem deletes
     * entries.
     */
    SparseArray<ProductItem> setPairProductItemMap;
    /**
     * Flow and observer for the latest remove click, stored by setUpRemoveButton and subscribed by
     * removeItem. A later click overwrites them, so a confirmed set removal uses whichever pair
     * was stored last.
     */
    private UiSafeObserver<Product, ? extends Fragment> observer;
    private BagTransactionOldFlow bagTransactionFlow;
    /**
     * Pair stored by setUpMoveButton for the latest move-to-wish-list click. The flow removes the
     * item from the bag, and the observer then starts the wish-list add.
     */
    private UiSafeObserver<Product, ? extends Fragment> moveRemoveObserver;
    private BagTransactionOldFlow bagMoveRemoveTransactionFlow;
    /**
     * The wish-list-typed clone of the item being moved, set by setUpMoveButton or through
     * setItemToMove.
     */
    private ProductItem itemToMove;

    /**
     * Built once and wrapped in a new UiSafeObserver tied to the fragment on each remove click. It
     * hands the returned bag to onRemoveTransactionResult.
     */
    private final Observer<Product> removeTransactionObserver = RxUtils.getObserver(bag -> onRemoveTransactionResult(bag));
    /**
     * Receives the result of the wish-list add that onMoveRemoveTransactionResult starts.
     */
    private final Observer<Product> moveAddTransactionObserver = RxUtils.getObserver(bag -> onMoveAddTransactionResult(bag));

    /* package */ BagItemOldAdapter(BaseActionBarActivity activity, ImageUrlFactory imageUrlFactory, BagSyncLoginOptionalFlow bagSyncFlow, BagTransactionOldFlow.Factory transactionFactory, WishListTransactionOldFlow.Factory wishListTransactionFactory, OF fragment, P presenter) {
        // The constructor is package-private, so code outside this package builds adapters through
        // Factory.create, which supplies the injected flows and factories.
        super(activity, bagSyncFlow, fragment, presenter);

        this.imageUrlFactory = imageUrlFactory;
        this.transactionFactory = transactionFactory;

        this.wishListTransactionFactory = wishListTransactionFactory;
        this.setPairProductItemMap = new SparseArray<>();
        this.showLoadingBar = false;
    }

    /**
     * onSoldAsSetItemRemove uses this to reach the hosting activity's fragment manager.
     */
    public Fragment getFragment() {
        return fragment;
    }

    /**
     * True only when the has_eip resource is on and the item is non-null, EIP-visible and not
     * visible in general. The bind code uses it so that such hidden items are not counted as
     * unavailable.
     */
    private boolean isEipExclusive(ProductItem productItem) {

        return fragment.getResources().getBoolean(R.bool.has_eip)
                && productItem != null && productItem.isEipVisible() && !productItem.isVisible();
    }

    /**
     * Null badges count as no badge, so the result is false.
     */
    private boolean isPreOrder(ProductItem productItem) {
        return productItem.getBadges() != null && productItem.getBadges().contains(Badge.PRE_ORDER);
    }

    /**
     * The buttons take set handling from the SOLD_AS_A_SET badge, not from basketSetIds. A row
     * laid out as a single item can therefore still take the set removal path with its
     * confirmation dialog.
     */
    private boolean isSoldAsSet(ProductItem productItem) {
        return productItem.getBadges() != null && productItem.getBadges().contains(Badge.SOLD_AS_A_SET);
    }

    /**
     * For example, after orderItemsList a row with basketSetIds [5] is BAG_SET_ITEM when
     * setPairProductItemMap holds key 5. A null row, empty ids or a set id with no partner gives
     * BAG_ITEM. Only the first id is checked, which matches the single id orderItemsList leaves on
     * each cloned row.
     */
    @Override
    public int getItemViewType(int position) {
        ProductItem item = getPojo(position);
        List<Integer> skus = item == null ? null : item.getBasketSetIds();
        return ((skus != null && !skus.isEmpty() && setPairProductItemMap.get(skus.get(0)) != null) ? BAG_SET_ITEM : BAG_ITEM);
    }

    /**
     * Returns the row's product id, then the set partner's id when one is stored. For example, row
     * pid 10 with partner pid 20 gives [10, 20]. The result is null when the position has no item.
     */
    public ArrayList<Integer> getPids(int position) {
        ArrayList<Integer> pidList = new ArrayList<>();
        ProductItem item1 = getPojo(position);

        if (item1 == null) {
            return null;
        }
        pidList.add(item1.getProductId());

        List<Integer> basketSetIds = item1.getBasketSetIds();
        if (basketSetIds != null && !basketSetIds.isEmpty() && setPairProductItemMap.get(basketSetIds.get(0)) != null) {
            pidList.add(setPairProductItemMap.get(basketSetIds.get(0)).getProductId());
        }

        return pidList;
    }

    /**
     * Returns the partner stored under the row's first set id, or null. With no row or no set ids
     * it looks up key 0 instead.
     */
    public ProductItem getSetProductItemPair(int position) {
        ProductItem item = getPojo(position);
        List<Integer> basketSetIds = item == null ? null : item.getBasketSetIds();
        int setId = (basketSetIds != null && basketSetIds.size() > 0 ? basketSetIds.get(0) : 0);
        return setPairProductItemMap.get(setId, null);
    }

    /**
     * Same lookup as getPids but with SKUs. When the position has no item it returns an empty
     * list, not null.
     */
    public ArrayList<String> getSkus(int position) {
        ArrayList<String> skuList = new ArrayList<>();
        ProductItem item1 = getPojo(position);

        if (item1 == null) {
            return skuList;
        }
        skuList.add(item1.getSku());

        List<Integer> basketSetIds = item1.getBasketSetIds();
        if (basketSetIds != null && !basketSetIds.isEmpty() && setPairProductItemMap.get(basketSetIds.get(0)) != null) {
            skuList.add(setPairProductItemMap.get(basketSetIds.get(0)).getSku());
        }

        return skuList;
    }

    /**
     * Only BAG_SET_ITEM gets the set layout; any other type gets the single-item layout. The bind
     * code casts the holder to the matching class.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View view;

        switch (viewType) {
            case BAG_SET_ITEM:

                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewtag_bag_set_item, parent, false);
                viewHolder = new BagItemSetViewHolder(view);
                break;

            default:

                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewtag_bag_item, parent, false);
                viewHolder = new BagItemViewHolder(view);
                break;
        }

        return viewHolder;
    }

    /**
     * Binds either a set row, from the item and its stored partner, or a single row. Views are
     * shown or hidden explicitly on each branch so that a recycled holder does not keep another
     * row's state.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProductItem item = getPojo(position);
        // A position without an item leaves the holder unchanged.
        if (item == null) {
            return;
        }

        // The type is derived again from the current data, and the cast below relies on it
        // matching the type the holder was created for.
        if (getItemViewType(position) != BAG_ITEM) {

            BagItemSetViewHolder bagItemSetViewHolder = (BagItemSetViewHolder) holder;

            bagItemSetViewHolder.getColourOneView().setVisibility(View.GONE);
            bagItemSetViewHolder.getColourTwoView().setVisibility(View.GONE);

            // Non-null here, because getItemViewType returns BAG_SET_ITEM only when a partner is
            // stored under this key.
            ProductItem item2 = setPairProductItemMap.get(item.getBasketSetIds().get(0));

            DisplayBagAndWishListData displayData1 = BagAndWishListDataConverter.convert(holder.itemView.getContext(), item);
            // The two-item conversion supplies the second description and size and also the price
            // shown for the whole set.
            DisplayBagAndWishListData displayData2 = BagAndWishListDataConverter.convert(holder.itemView.getContext(), item, item2);

            // A product id of 0 on either item shows the error text and hides the other texts as
            // INVISIBLE, so they still take up their space.
            if (item.getProductId() != 0 && item2.getProductId() != 0) {
                bagItemSetViewHolder.getErrorView().setVisibility(View.GONE);
                bagItemSetViewHolder.getDesignerView().setVisibility(View.VISIBLE);
                bagItemSetViewHolder.getDescriptionOneView().setVisibility(View.VISIBLE);
                bagItemSetViewHolder.getSizeOneView().setVisibility(View.VISIBLE);
                bagItemSetViewHolder.getDescriptionTwoView().setVisibility(View.VISIBLE);
                bagItemSetViewHolder.getSizeTwoView().setVisibility(View.VISIBLE);
                bagItemSetViewHolder.getDesignerView().setText(displayData1.getDesignerName());

                bagItemSetViewHolder.getDescriptionOneView().setText(displayData1.getName());
                bagItemSetViewHolder.getSizeOneView().setText(StringUtils.fromHtml(fragment.getString(R.string.bag_item_size, displayData1.getDisplaySize())));

                bagItemSetViewHolder.getDescriptionTwoView().setText(displayData2.getName());
                bagItemSetViewHolder.getSizeTwoView().setText(StringUtils.fromHtml(fragment.getString(R.string.bag_item_size, displayData2.getDisplaySize())));
            } else {
                bagItemSetViewHolder.getErrorView().setText(R.string.bag_item_error);
                bagItemSetViewHolder.getErrorView().setVisibility(View.VISIBLE);
                bagItemSetViewHolder.getDesignerView().setVisibility(View.INVISIBLE);
                bagItemSetViewHolder.getDescriptionOneView().setVisibility(View.INVISIBLE);
                bagItemSetViewHolder.getSizeOneView().setVisibility(View.INVISIBLE);
                bagItemSetViewHolder.getDescriptionTwoView().setVisibility(View.INVISIBLE);
                bagItemSetViewHolder.getSizeTwoView().setVisibility(View.INVISIBLE);
            }

            // There are three price layouts. With a was-price, the current price is red, the
            // was-price is struck through and the discount is shown. Without one, the
            // price_non_sale_use_sale_view resource picks a red or a dark price, and the was-price
            // and discount are hidden.
            if (StringUtils.isNotNullOrEmpty(displayData2.getWasPrice())) {
                bagItemSetViewHolder.getPriceView().setText(displayData2.getPrice());
                bagItemSetViewHolder.getPriceView().setTextColor(ContextCompat.getColor(bagItemSetViewHolder.getPriceView().getContext(), R.color.tab_sale_red));
                bagItemSetViewHolder.getPriceView().setVisibility(View.VISIBLE);

                bagItemSetViewHolder.getPriceWasView().setText(displayData2.getWasPrice());
                bagItemSetViewHolder.getPriceWasView().setPaintFlags(bagItemSetViewHolder.getPriceView().getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                bagItemSetViewHolder.getPriceWasView().setVisibility(View.VISIBLE);

                bagItemSetViewHolder.getSaleDiscountView().setText(displayData2.getDiscount());
                bagItemSetViewHolder.getSaleDiscountView().setVisibility(View.VISIBLE);

            } else if (fragment.getResources().getBoolean(R.bool.price_non_sale_use_sale_view)) {
                bagItemSetViewHolder.getPriceView().setText(displayData2.getPrice());
                bagItemSetViewHolder.getPriceView().setTextColor(ContextCompat.getColor(bagItemSetViewHolder.getPriceView().getContext(), R.color.tab_sale_red));
                bagItemSetViewHolder.getPriceView().setVisibility(View.VISIBLE);

                bagItemSetViewHolder.getPriceWasView().setVisibility(View.GONE);
                bagItemSetViewHolder.getSaleDiscountView().setVisibility(View.GONE);
            } else {
                bagItemSetViewHolder.getPriceView().setText(displayData2.getPrice());
                bagItemSetViewHolder.getPriceView().setTextColor(ContextCompat.getColor(bagItemSetViewHolder.getPriceView().getContext(), R.color.text_dark));
                bagItemSetViewHolder.getPriceView().setVisibility(View.VISIBLE);

                bagItemSetViewHolder.getPriceWasView().setVisibility(View.GONE);
                bagItemSetViewHolder.getSaleDiscountView().setVisibility(View.GONE);
            }

            // Quantity is hidden on every row of both layouts.
            bagItemSetViewHolder.getQuantity().setVisibility(View.GONE);

            // true selects the set image URL; setImageUrl falls back to the single image if that
            // load fails.
            setImageUrl(item, imageUrlFactory, bagItemSetViewHolder.getImageView(), true);

            // Vouchers count as unavailable, and so do hidden items that isEipExclusive does not
            // cover.
            boolean isUnavailableSet = item.isVoucher() || (!item.isVisible() && !isEipExclusive(item));
            // Passing isSoldAsSet true means the wish-list button is always hidden on set rows,
            // and the remove button is never disabled here.
            setupButtons(bagItemSetViewHolder.getRemoveItemButton(), bagItemSetViewHolder.getAddToWishListButton(), false, true, isUnavailableSet);

            // The remove flow and observer are stored first, because onRemoveButtonClicked and the
            // later confirmation read them from fields. A set row always takes the confirmation
            // path.
            bagItemSetViewHolder.getRemoveItemButton().setOnClickListener(v -> {

                // The position is found from the button's parent view through
                // BagDrawerOldPresenter, so this cast requires that presenter type.
                int adapterPosition = ((BagDrawerOldPresenter) presenter).getChildAdapterPosition(((View) v.getParent()));
                setUpRemoveButton(transactionFactory.create(BagTransactionAction.REMOVE, item), new UiSafeObserver<>(removeTransactionObserver, fragment));
                onRemoveButtonClicked(item.getProductId(), adapterPosition, true);
            });
        } else {
            BagItemViewHolder itemViewHolder = (BagItemViewHolder) holder;

            DisplayBagAndWishListData displayData = BagAndWishListDataConverter.convert(holder.itemView.getContext(), item);

            boolean removeItemButtonDisabled = false;

            // Product id 0 marks an item that cannot be shown; the voucher lines are hidden as
            // well.
            if (item.getProductId() == 0) {
                itemViewHolder.getErrorView().setText(R.string.bag_item_error);
                itemViewHolder.getErrorView().setVisibility(View.VISIBLE);
                itemViewHolder.getDesignerView().setVisibility(View.INVISIBLE);
                itemViewHolder.getDescriptionView().setVisibility(View.INVISIBLE);
                itemViewHolder.getSizeView().setVisibility(View.INVISIBLE);
                itemViewHolder.getVoucherRecipientView().setVisibility(View.GONE);
                itemViewHolder.getVoucherToView().setVisibility(View.GONE);
                itemViewHolder.getVoucherFromView().setVisibility(View.GONE);
            } else if (item.isVoucher()) {
                VoucherInfo voucherInfo = item.getVoucherInfo();

                itemViewHolder.getDesignerView().setText(displayData.getName());
                itemViewHolder.getDesignerView().setVisibility(View.VISIBLE);
                // A voucher without VoucherInfo gets a disabled remove button in setupButtons.
                removeItemButtonDisabled = voucherInfo == null;

                // The recipient, to and from lines, and the message below, each show only when
                // their value is non-null and non-empty.
                if (voucherInfo != null && voucherInfo.getRecipient() != null && !voucherInfo.getRecipient().isEmpty()) {
                    itemViewHolder.getVoucherRecipientView().setText(StringUtils.fromHtml(fragment.getString(R.string.bag_item_voucher_recipient, voucherInfo.getRecipient())));
                    itemViewHolder.getVoucherRecipientView().setVisibility(View.VISIBLE);
                } else {
                    itemViewHolder.getVoucherRecipientView().setVisibility(View.GONE);
                }

                if (voucherInfo != null && voucherInfo.getTo() != null && !voucherInfo.getTo().isEmpty()) {
                    itemViewHolder.getVoucherToView().setText(StringUtils.fromHtml(fragment.getString(R.string.bag_item_voucher_to, voucherInfo.getTo())));
                    itemViewHolder.getVoucherToView().setVisibility(View.VISIBLE);
                } else {
                    itemViewHolder.getVoucherToView().setVisibility(View.GONE);
                }

                if (voucherInfo != null && voucherInfo.getFrom() != null && !voucherInfo.getFrom().isEmpty()) {
                    itemViewHolder.getVoucherFromView().setText(StringUtils.fromHtml(fragment.getString(R.string.bag_item_voucher_from, voucherInfo.getFrom())));
                    itemViewHolder.getVoucherFromView().setVisibility(View.VISIBLE);
                } else {
                    itemViewHolder.getVoucherFromView().setVisibility(View.GONE);
                }

                if (voucherInfo != null && voucherInfo.getMessage() != null && !voucherInfo.getMessage().isEmpty()) {
                    itemViewHolder.getDescriptionView().setText(voucherInfo.getMessage());
                    itemViewHolder.getDescriptionView().setVisibility(View.VISIBLE);
                } else {
                    itemViewHolder.getDescriptionView().setVisibility(View.GONE);
                }

                itemViewHolder.getSizeView().setVisibility(View.GONE);
                itemViewHolder.getErrorView().setVisibility(View.GONE);


            } else {
                itemViewHolder.getDesignerView().setText(displayData.getDesignerName());
                itemViewHolder.getDesignerView().setVisibility(View.VISIBLE);
                itemViewHolder.getVoucherRecipientView().setVisibility(View.GONE);
                itemViewHolder.getVoucherToView().setVisibility(View.GONE);
                itemViewHolder.getVoucherFromView().setVisibility(View.GONE);

                itemViewHolder.getDescriptionView().setText(displayData.getName());
                itemViewHolder.getDescriptionView().setVisibility(View.VISIBLE);
                String displaySize = displayData.getDisplaySize();

                itemViewHolder.getSizeView().setText(StringUtils.fromHtml(fragment.getString(R.string.bag_item_size, displaySize)));
                itemViewHolder.getSizeView().setVisibility(View.VISIBLE);
                itemViewHolder.getErrorView().setVisibility(View.GONE);
            }

            // Same three price layouts as the set row, fed from the single item's display data.
            if (StringUtils.isNotNullOrEmpty(displayData.getWasPrice())) {
                itemViewHolder.getPriceView().setText(displayData.getPrice());
                itemViewHolder.getPriceView().setTextColor(ContextCompat.getColor(itemViewHolder.getPriceView().getContext(), R.color.tab_sale_red));
                itemViewHolder.getPriceView().setVisibility(View.VISIBLE);

                itemViewHolder.getPriceWasView().setText(displayData.getWasPrice());
                itemViewHolder.getPriceWasView().setPaintFlags(itemViewHolder.getPriceView().getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                itemViewHolder.getPriceWasView().setVisibility(View.VISIBLE);

                itemViewHolder.getSaleDiscountView().setText(displayData.getDiscount());
                itemViewHolder.getSaleDiscountView().setVisibility(View.VISIBLE);

            } else if (fragment.getResources().getBoolean(R.bool.price_non_sale_use_sale_view)) {
                itemViewHolder.getPriceView().setText(displayData.getPrice());
                itemViewHolder.getPriceView().setTextColor(ContextCompat.getColor(itemViewHolder.getPriceView().getContext(), R.color.tab_sale_red));
                itemViewHolder.getPriceView().setVisibility(View.VISIBLE);

                itemViewHolder.getPriceWasView().setVisibility(View.GONE);
                itemViewHolder.getSaleDiscountView().setVisibility(View.GONE);
            } else {
                itemViewHolder.getPriceView().setText(displayData.getPrice());
                itemViewHolder.getPriceView().setTextColor(ContextCompat.getColor(itemViewHolder.getPriceView().getContext(), R.color.text_dark));
                itemViewHolder.getPriceView().setVisibility(View.VISIBLE);

                itemViewHolder.getPriceWasView().setVisibility(View.GONE);
                itemViewHolder.getSaleDiscountView().setVisibility(View.GONE);
            }

            itemViewHolder.getQuantity().setVisibility(View.GONE);

            setImageUrl(item, imageUrlFactory, itemViewHolder.getImageView(), false);

            // Same removal as a set row, except the confirmation dialog is used only when the item
            // carries the SOLD_AS_A_SET badge.
            itemViewHolder.getRemoveItemButton().setOnClickListener(v -> {

                int adapterPosition = ((BagDrawerOldPresenter) presenter).getChildAdapterPosition(((View) v.getParent()));
                setUpRemoveButton(transactionFactory.create(BagTransactionAction.REMOVE, item), new UiSafeObserver<>(removeTransactionObserver, fragment));
                onRemoveButtonClicked(item.getProductId(), adapterPosition, isSoldAsSet(item));
            });

            // A move is a bag removal followed by a wish-list add, both started from the fields
            // stored below.
            itemViewHolder.getAddToWishListButton().setOnClickListener(v -> {

                int adapterPosition = ((BagDrawerOldPresenter) presenter).getChildAdapterPosition(((View) v.getParent()));
                // The flow built here removes the original item from the bag; the wish-list add
                // waits until this removal returns.
                BagTransactionOldFlow bagFlow = transactionFactory.create(BagTransactionAction.REMOVE, item);
                // This clone, typed as a wish-list item, is captured by the observer below and
                // sent to the wish-list add, so the bag item itself is not retyped.
                ProductItem wlItem = (ProductItem) item.clone();
                wlItem.setType(ProductItem.ItemType.WISH_LIST);

                // A fresh observer for each click that ignores the returned bag and works only on
                // wlItem.
                Observer<Product> moveRemoveTransactionObserver = RxUtils.getObserver(bag -> onMoveRemoveTransactionResult(wlItem));
                setUpMoveButton(bagFlow, new UiSafeObserver<>(moveRemoveTransactionObserver, fragment), wlItem);

                onMoveToWishListClicked(item.getProductId(), adapterPosition, isSoldAsSet(item));
            });

            // removeItemButtonDisabled is true only for a voucher without VoucherInfo. The
            // wish-list button is hidden for set items and unavailable items.
            boolean isUnavailable = item.isVoucher() || (!item.isVisible() && !isEipExclusive(item));
            setupButtons(itemViewHolder.getRemoveItemButton(), itemViewHolder.getAddToWishListButton(), removeItemButtonDisabled, isSoldAsSet(item), isUnavailable);

            itemViewHolder.getProductColour().setVisibility(View.GONE);
            itemViewHolder.getFinalSaleWarning().setVisibility(View.GONE);

            // Only the pre-order badge is shown; any other badges leave the badge view hidden.
            if (this.isPreOrder(item)) {
                itemViewHolder.getBadgeView().setText(StringUtils.getRightBadge(Collections.singletonList(Badge.PRE_ORDER)));
                itemViewHolder.getBadgeView().setVisibility(View.VISIBLE);
            } else {
                itemViewHolder.getBadgeView().setVisibility(View.GONE);
            }
        }
    }

    /**
     * True when the adapter reports no rows.
     */
    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    /**
     * Rows come from the item list of the Product the adapter is given.
     */
    @Override
    protected List<ProductItem> getPojoListFromParent(Product parent) {
        return parent.getItems();
    }

    /**
     * Sorting by product id first makes the lower id of a pair the visible row. For example, pid
     * 10 and pid 20 both with set ids [5]: 10 is cloned with ids [5] into the new list and 5 is
     * recorded; 20 then finds 5 recorded and is stored as setPairProductItemMap[5]. Items without
     * set ids are kept as they are, and a null or empty list is left alone.
     */
    public synchronized void orderItemsList() {
        // Keep one list entry per set; the other item of each set is stored
        // in setPairProductItemMap under the set id
        if (cachedItemList != null && cachedItemList.size() > 0) {

            List<Integer> pidList = new ArrayList<>();
            List<ProductItem> itemList = new ArrayList<>();
            // Sorts cachedItemList in place before the new list is built.
            Collections.sort(cachedItemList, new PidComparator());

            for (ProductItem item : cachedItemList) {
                List<Integer> basketSetId = item.getBasketSetIds();

                if (basketSetId == null || basketSetId.isEmpty()) {
                    itemList.add(item);

                } else {
                    // An item in several sets, such as [5, 7], is handled once per set id, so it
                    // can be both a visible row for one set and a partner for another.
                    for (Integer setId : basketSetId) {
                        if (!pidList.contains(setId)) {
                            // A clone narrowed to this one set id, so the first-id lookups in
                            // getItemViewType, getPids and getSkus find the right set.
                            ProductItem item2 = (ProductItem) item.clone();
                            item2.setBasketSetIds(Collections.singletonList(setId));

                            itemList.add(item2);
                            pidList.add(setId);
                        } else {
                            // Stores the original item, not a clone. A third item with the same
                            // set id would overwrite the earlier partner.
                            setPairProductItemMap.put(setId, item);
                        }
                    }
                }
            }

            // Replacing the list drops the partners, which are now reachable only through the map.
            cachedItemList = itemList;
        }
    }

    /**
     * Ascending product id; Integer.compare avoids the overflow a subtraction could give.
     */
    private class PidComparator implements Comparator<ProductItem> {

        @Override
        public int compare(ProductItem o1, ProductItem o2) {

            return Integer.compare(o1.getProductId(), o2.getProductId());
        }
    }

    /**
     * MOVE shows a snackbar whose View action opens WishListOldFragment through the activity,
     * which is cast to BaseShoppingActivity. Any other operation shows the plain removed message.
     */
    private void showSnackBar(OperationType operationType) {

        switch (operationType) {
            case MOVE:

                L.d(L.LogType.SYNC, this, "Item moved from bag to wish list");
                ApplicationUtils.showSnackbarWithAction(fragment.getView(), R.string.bag_item_moved_to_wish_list, R.string.button_view, v -> {
                    ((BaseShoppingActivity) fragment.getActivity()).newFragmentTransaction(WishListOldFragment.newInstance(), WishListOldFragment.WISH_LIST_FRAGMENT_TAG, false, true);
                });
                break;

            default:

                L.d(L.LogType.SYNC, this, "Item removed from bag");
                ApplicationUtils.showSnackbar(fragment.getView(), R.string.bag_item_removed);
                break;
        }
    }

    /**
     * Part of OnMoveBagItemClickListener; it overwrites the field that setUpMoveButton also sets.
     */
    @Override
    public void setItemToMove(ProductItem item) {
        this.itemToMove = item;
    }

    /**
     * Hands the bag returned by the removal to BagDrawerOldPresenter, through a cast, before the
     * snackbar appears.
     */
    private void onRemoveTransactionResult(Product bag) {

        ((BagDrawerOldPresenter) presenter).onDataLoaded(bag);
        showSnackBar(OperationType.REMOVE);
    }

    private void onMoveRemoveTransactionResult(ProductItem movedItem) {
        // Runs after the bag removal returns and adds the moved item to the wish list. The snackbar
        // is shown without waiting for that add.
        wishListTransactionFactory.create(WishListTransactionAction.ADD, movedItem)
                .subscribe(moveAddTransactionObserver, fragment);
        showSnackBar(OperationType.MOVE);
    }

    /**
     * Ignores the returned bag. It reloads the adapter's data through loadData and asks a
     * BaseShoppingActivity host to reload its wish list; any other host gets only the data reload.
     */
    private void onMoveAddTransactionResult(Product bag) {
        loadData();

        if (fragment.getActivity() instanceof BaseShoppingActivity) {
            ((BaseShoppingActivity) fragment.getActivity()).reloadWishList();
        }
    }

    /**
     * Subscribes the flow and observer stored by the last setUpRemoveButton call, then removes the
     * row right away.
     */
    private void removeItem(int itemId, int adapterPosition) {
        removeItem(bagTransactionFlow, observer);
        removeAdapterItem(adapterPosition);
    }

    /**
     * The row's set partner is removed from setPairProductItemMap first, so getPids and getSkus
     * stop reporting it.
     */
    private void removeAdapterItem(int adapterPosition) {
        // A row with no adapter position changes nothing.
        if (adapterPosition < 0) {
            return;
        }
        List<Integer> skus = getPojo(adapterPosition) != null ? getPojo(adapterPosition).getBasketSetIds() : null;

        if (skus != null && !skus.isEmpty() && setPairProductItemMap.get(skus.get(0)) != null) {
            setPairProductItemMap.remove(skus.get(0));
        }

        // The bounds check stops an out-of-range position from throwing on remove.
        if (adapterPosition < cachedItemList.size()) {
            cachedItemList.remove(adapterPosition);
        }

        notifyItemRemoved(adapterPosition);
    }

    /**
     * Starting the bag removal is the first half of a move; its observer starts the wish-list add.
     */
    private void moveToWishList(BagTransactionOldFlow wlTransactionFlow, UiSafeObserver<Product, ? extends Fragment> observer) {
        wlTransactionFlow.subscribe(observer);
    }

    private void removeItem(BagTransactionOldFlow transactionFlow, UiSafeObserver<Product, ? extends Fragment> observer) {
        transactionFlow.subscribe(observer);
    }

    /**
     * Loads the image by product id, using the set URL or the single URL. Only a failed set image
     * triggers a second load, of the single image.
     */
    private void setImageUrl(final ProductItem item, final ImageUrlFactory imageUrlFactory, final ImageView imageView, final boolean isSoldAsSet) {
        final int sku = item.getProductId();

        ImageUtils.loadInto(imageView,
                isSoldAsSet ? ImageUtils.getImageSetUrl(imageUrlFactory, sku) : ImageUtils.getImageUrl(imageUrlFactory, sku),
                new ImageLoadListener() {
                    @Override
                    public void onImageLoad(Drawable drawable) {

                    }

                    @Override
                    public void onImageLoadFailed() {

                        // Fall back to the single product image when the set image fails
                        if (isSoldAsSet) {
                            // The retry is posted to the view's message queue and runs there, not
                            // inside the failure callback.
                            imageView.post(() -> ImageUtils.loadInto(imageView,
                                    ImageUtils.getImageUrl(imageUrlFactory, item.getProductId()),
                                    new ImageLoadListener() {
                                        @Override
                                        public void onImageLoad(Drawable drawable) {

                                        }

                                        @Override
                                        public void onImageLoadFailed() {

                                        }
                                    },
                                    true,
                                    false));
                        }
                    }
                },
                false,
                !isSoldAsSet);
    }

    /**
     * Called by the dialog's result listener. It uses the id and position kept by
     * onSoldAsSetItemRemove and the flow stored at the click.
     */
    private void onRemoveConfirmation() {
        if (presenter instanceof BagDrawerOldPresenter)
            ((BagDrawerOldPresenter) presenter).onDataLoading();
        removeItem(soldAsSetPidToRemove, soldAsSetPosToRemove);
    }

    /**
     * Offline, only signed-in users are stopped with a toast; signed-out users go on with the
     * move. The bag removal is then subscribed and the row is removed at once.
     */
    private void onMoveToWishListClicked(int itemId, int adapterPosition, boolean isSoldAsSet) {

        if (!ApplicationUtils.isConnected()) {
            if (presenter instanceof BagDrawerOldPresenter && ((BagDrawerOldPresenter) presenter).getSessionManager() != null && ((BagDrawerOldPresenter) presenter).getSessionManager().isSignedIn()) {
                ViewUtils.showToast(fragment.getActivity(), R.string.error_check_connection, Toast.LENGTH_SHORT);
                return;
            }
        }

        setItemToMove(itemToMove);
        moveToWishList(bagMoveRemoveTransactionFlow, moveRemoveObserver);
        removeAdapterItem(adapterPosition);
    }

    /**
     * Set items go to the confirmation dialog, and all other items are removed at once, using the
     * flow stored just before this call.
     */
    private void onRemoveButtonClicked(int itemId, int adapterPosition, boolean isSoldAsSet) {

        // Only a BagDrawerOldPresenter is told that loading has started, and for a set item only
        // once the removal is confirmed.
        if (presenter instanceof BagDrawerOldPresenter && !isSoldAsSet)
            ((BagDrawerOldPresenter) presenter).onDataLoading();

        if (isSoldAsSet) {
            onSoldAsSetItemRemove(itemId, adapterPosition);
        } else {
            removeItem(itemId, adapterPosition);
        }
    }

    /**
     * Id and position of the set row waiting for confirmation. They are kept until
     * onRemoveConfirmation and replaced by the next set removal request.
     */
    private int soldAsSetPidToRemove;
    private int soldAsSetPosToRemove;

    /**
     * Checks the connection through the presenter before asking; when offline it shows a snackbar
     * and stores nothing. A null presenter skips the check.
     */
    private void onSoldAsSetItemRemove(int sku, int adapterPosition) {

        if (presenter != null && !presenter.isConnected()) {

            ApplicationUtils.showSnackbar(fragment.getView(), fragment.getString(R.string.error_check_connection));
            return;
        }

        soldAsSetPidToRemove = sku;
        soldAsSetPosToRemove = adapterPosition;

        // The dialog is shown through the hosting activity's fragment manager.
        FragmentTransaction fragmentManager = getFragment().getActivity().getSupportFragmentManager().beginTransaction();
        ConfirmRemoveDialogFragment confirmRemove = ConfirmRemoveDialogFragment.newInstance();
        // On confirmation the dialog calls onRemoveConfirmation, which starts the stored removal.
        confirmRemove.setResultListener(this::onRemoveConfirmation);
        confirmRemove.show(fragmentManager, ConfirmRemoveDialogFragment.CONFIRM_REMOVE_DIALOG_FRAGMENT_TAG);
    }

    /**
     * When removeButtonDisabled is true, the remove button shows the open-website text with
     * app_base_url in upper case, greyed by a span over the whole text, and is disabled. When it
     * is false the remove button is left untouched. The wish-list button is hidden for set items
     * or unavailable items and shown otherwise.
     */
    private void setupButtons(final TextView removeButton, final TextView addToWishListButton, boolean removeButtonDisabled, boolean isSoldAsSet, boolean isUnavailable) {

        if (removeButtonDisabled) {
            SpannableString disabledRemoveText = new SpannableString(fragment.getString(R.string.menu_item_open_website_to_remove, fragment.getString(R.string.app_base_url).toUpperCase()));
            disabledRemoveText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(fragment.getContext(), R.color.text_dark_disabled)), 0, disabledRemoveText.length(), 0);
            removeButton.setText(disabledRemoveText);
            removeButton.setEnabled(false);
        }

        addToWishListButton.setVisibility(isSoldAsSet || isUnavailable ? View.GONE : View.VISIBLE);
    }

    /**
     * Stores what onMoveToWishListClicked uses, so the click handler must call this before it.
     */
    private void setUpMoveButton(BagTransactionOldFlow wlTransactionFlow,
                                 UiSafeObserver<Product, ? extends Fragment> observer,
                                 ProductItem wlItem) {

        bagMoveRemoveTransactionFlow = wlTransactionFlow;
        moveRemoveObserver = observer;
        itemToMove = wlItem;
    }

    /**
     * Stores what removeItem and onRemoveConfirmation subscribe, so the click handler must call
     * this before onRemoveButtonClicked.
     */
    private void setUpRemoveButton(BagTransactionOldFlow transactionFlow,
                                   UiSafeObserver<Product, ? extends Fragment> observer) {

        bagTransactionFlow = transactionFlow;
        this.observer = observer;
    }

    /**
     * Selects the snackbar in showSnackBar; REMOVE falls to the default case.
     */
    private enum OperationType {REMOVE, MOVE}

    /**
     * Injected holder of the shared flows and factories. Each call to create builds a new adapter
     * for the given activity, fragment and presenter.
     */
    public static class Factory {

        private final BagSyncLoginOptionalFlow loginOptionalFlow;
        private final BagTransactionOldFlow.Factory transactionFlowFactory;
        private final WishListTransactionOldFlow.Factory wishListTransactionFlowFactory;
        private final ImageUrlFactory imageUrlFactory;

        @Inject
        public Factory(BagSyncLoginOptionalFlow loginOptionalFlow, BagTransactionOldFlow.Factory transactionFlowFactory, WishListTransactionOldFlow.Factory wishListTransactionFlowFactory, ImageUrlFactory imageUrlFactory) {
            this.loginOptionalFlow = loginOptionalFlow;
            this.transactionFlowFactory = transactionFlowFactory;
            this.wishListTransactionFlowFactory = wishListTransactionFlowFactory;
            this.imageUrlFactory = imageUrlFactory;
        }

        public <OF extends Fragment, P extends BasePresenter<OF>>BagItemOldAdapter<OF, P> create(BaseActionBarActivity baseActionBarActivity, OF fragment, P presenter) {
            return new BagItemOldAdapter<>(baseActionBarActivity, imageUrlFactory, loginOptionalFlow, transactionFlowFactory, wishListTransactionFlowFactory, fragment, presenter);
        }
    }
}
