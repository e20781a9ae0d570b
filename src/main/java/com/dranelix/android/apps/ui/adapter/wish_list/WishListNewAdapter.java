/*
 * RecyclerView adapter for wish list items. It submits lists to ListAdapter's differ but serves
 * count and items from its own products list, which is swapped in only when the differ reports
 * that the submitted list has been committed. Each row has an overflow popup menu whose choices,
 * add to bag or remove, are passed by position to an OnWishListTransactionListener, and opening
 * the menu also logs an analytics event. One position at a time can be marked as loading: that row
 * shows its loading view and every bound row hides its overflow button until setItems clears the
 * mark.
 */
package com.dranelix.android.apps.ui.adapter.wish_list;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.appcompat.widget.PopupMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.dranelix.android.apps.R;
import com.dranelix.android.apps.ui.view.OnWishListTransactionListener;
import com.dranelix.android.apps.ui.viewtag.wish_list.WishListItemViewHolder;
import com.dranelix.android.base.utils.AnalyticsUtils;
import com.dranelix.android.base.utils.BadgeUtils;
import com.obrario.sdk.product.model.Badge;
import com.obrario.sdk.product.model.ProductDetails;
import com.obrario.sdk.wishlist.model.WishListItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WishListNewAdapter extends ListAdapter<WishListItem, WishListItemViewHolder> {

    /**
     * Sentinel that means no row is currently loading.
     */
    public static final int NO_PRODUCT = -1;

    private static final DiffUtil.ItemCallback<WishListItem> DIFF_CALLBACK = new DiffUtil.ItemCallback<WishListItem>() {
        // Two items are the same entry when their part numbers match, ignoring case.
        @Override
        public boolean areItemsTheSame(WishListItem oldItem, WishListItem newItem) {
            return oldItem.getPartNumber().equalsIgnoreCase(newItem.getPartNumber());
        }

        @Override
        public boolean areContentsTheSame(WishListItem oldItem, WishListItem newItem) {
            // Every matching pair is reported as changed, so the differ sends a change for each
            // item found in both lists and those rows are rebound.
            return false;
        }
    };

    private List<WishListItem> products = new ArrayList<>();
    private OnWishListTransactionListener onWishListTransactionListener;
    /**
     * Stored boxed, so setItemLoading compares it with equals, while onBindViewHolder compares it
     * against an int position by unboxing.
     */
    private Integer loadingProduct = NO_PRODUCT;

    /**
     * products starts empty, so the count stays 0 until the differ commits the list submitted by
     * setItems.
     */
    public WishListNewAdapter(List<WishListItem> products, OnWishListTransactionListener onWishListTransactionListener) {
        super(DIFF_CALLBACK);
        this.onWishListTransactionListener = onWishListTransactionListener;
        setItems(products);
    }

    @NonNull
    @Override
    public WishListItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewtag_wish_list_item, parent, false);
        return new WishListItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull WishListItemViewHolder holder, int position) {
        // The overridden getItem returns null past the end of products, and such rows are left
        // unbound.
        WishListItem productItem = getItem(position);
        if (productItem != null) {
            WishListItemViewHolder.bindViewHolder(holder, productItem);
            // Holders are recycled, so the click listener is set again on every bind.
            holder.onOverflowClickListener = this::onOverflowClick;
            // For example, if loadingProduct is 2, row 2 shows its loading view and the other rows
            // hide theirs, while every row's overflow button becomes invisible but keeps its
            // space.
            holder.loadingView.setVisibility(position == loadingProduct ? View.VISIBLE : View.GONE);
            holder.overflowView.setVisibility(loadingProduct != NO_PRODUCT ? View.INVISIBLE : View.VISIBLE);
        }
    }

    private void onOverflowClick(View v, int position) {
        Context context = v.getContext();
        PopupMenu popup = new PopupMenu(context, v);
        // The position is captured when the menu opens and is passed unchanged to the listener
        // when an entry is chosen.
        popup.setOnMenuItemClickListener(item -> onOverflowMenuItemClick(item, position));
        popup.inflate(R.menu.menu_popup_wish_list);
        Menu menu = popup.getMenu();

        // Add to bag is removed when the product details are incomplete or when a SKU-level badge
        // marks the item as out of stock, more stock coming soon, or coming soon.
        if (shouldHideAddToBag(position)) {
            menu.removeItem(R.id.menu_item_add_to_bag);
        }

        popup.show();

        // The event is tracked after the popup is shown and carries the part number of the item at
        // the clicked position.
        Map<String, Object> params = new HashMap<>();
        params.put("PartNumber", products.get(position).getPartNumber());
        AnalyticsUtils.getInstance().trackEvent(this, "Wish List - item selected", params);
    }

    private boolean shouldHideAddToBag(int position) {
        ProductDetails productDetails = products.get(position).getProductDetails();
        List<Badge> skuLevelBadges = BadgeUtils.getSkuLevelBadges(productDetails);
        return !WishListItemViewHolder.isWishListItemDataAvailable(productDetails)
                || BadgeUtils.isOutOfStock(skuLevelBadges)
                || BadgeUtils.isMoreStockComingSoon(skuLevelBadges)
                || BadgeUtils.isComingSoon(skuLevelBadges);
    }

    private boolean onOverflowMenuItemClick(MenuItem item, int position) {
        switch (item.getItemId()) {
            case R.id.menu_item_add_to_bag: {
                onWishListTransactionListener.onItemAddToBag(position);
                return true;
            }
            case R.id.menu_item_remove: {
                onWishListTransactionListener.onItemRemove(position);
                return true;
            }
            default: return false;
        }
    }

    public void setItemLoading(int position) {
        // Out-of-range positions and the position already marked are ignored. A full
        // notifyDataSetChanged is used because the overflow visibility of every row depends on the
        // loading state.
        if (position >= 0 && position < products.size() && !loadingProduct.equals(position)) {
            loadingProduct = position;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 if products is null, which can otherwise only happen through clearItems or the
        // differ callback.
        return products == null ? 0 : products.size();
    }

    @Override
    public WishListItem getItem(int position) {
        return products != null && position < products.size() ? products.get(position) : null;
    }

    public List<WishListItem> getItems() {
        return products;
    }

    /**
     * Resets the loading state. A null list becomes empty; a copy is submitted and the backing list
     * is replaced once the differ commits it.
     */
    public void setItems(List<WishListItem> items) {
        // The loading mark is cleared at once, before the differ commits, so rows rebound in the
        // meantime already show no loading state.
        loadingProduct = NO_PRODUCT;
        List<WishListItem> newItems = items != null ? new ArrayList<>(items) : new ArrayList<>();
        // The differ receives its own copy of newItems, so its list and products are separate
        // objects. products is replaced only inside the commit callback, so getItemCount and
        // getItem follow the new data only after the diff has been applied.
        submitList(new ArrayList<>(newItems), () -> products = newItems);
    }

    /**
     * Replaces only products. The list held by the differ and the loading mark are left as they
     * are, and no change is notified.
     */
    public void clearItems() {
        products = new ArrayList<>();
    }
}
