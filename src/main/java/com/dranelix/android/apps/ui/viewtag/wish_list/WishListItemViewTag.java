/*
 * Binds one wish-list entry to a row and drives a popup menu from its overflow button. populate
 * converts the item through BagAndWishListDataConverter and fills the badge, designer, size and
 * price views. It also stores the product id and whether the stock level is unavailable, which
 * onClick and onMenuItemClick read later. setUpRemoveButton and setUpAddToBagButton store flows
 * and observers, and choosing remove or add-to-bag subscribes the matching observer to the
 * matching flow. Each overflow click and each handled menu choice also sends an analytics event
 * carrying the product id.
 */
package com.dranelix.android.apps.ui.viewtag.wish_list;

import android.content.Context;
import android.graphics.Paint;
import androidx.fragment.app.Fragment;
import androidx.appcompat.widget.PopupMenu;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranelix.android.apps.R;
import com.dranelix.android.apps.core.rx.observable.api.pojo.product.Product;
import com.dranelix.android.apps.core.rx.observable.api.pojo.product.ProductItem;
import com.dranelix.android.apps.ui.flow.bag.BagTransactionFlow;
import com.dranelix.android.base.ui.flow.base.UiSafeObserver;
import com.dranelix.android.apps.ui.flow.wishlist.WishListTransactionFlow;
import com.dranelix.android.apps.ui.model.converter.BagAndWishListDataConverter;
import com.dranelix.android.base.ui.model.pojo.DisplayBagAndWishListData;
import com.dranelix.android.base.ui.viewtag.base.PojoViewTag;
import com.dranelix.android.base.utils.AnalyticsUtils;
import com.dranelix.android.base.utils.ImageUtils;
import com.dranelix.android.base.utils.StringUtils;
import com.dranelix.api.client.core.env.StockLevel;
import com.dranelix.api.client.lad.client.ImageUrlFactory;

import java.util.HashMap;
import java.util.Map;

public class WishListItemViewTag extends PojoViewTag<ProductItem> implements View.OnClickListener, PopupMenu.OnMenuItemClickListener {

    /**
     * Product id of the most recently populated item, sent under the key "PID" with every
     * analytics event from this row.
     */
    private int pid;

    private ImageButton overflowView;
    private ImageView imageView;
    private TextView badgeView;
    private TextView designerView;
    private TextView sizeView;
    private TextView priceView;
    private TextView salePriceView;
    private TextView saleDiscountView;

    /**
     * True only when a stock level is present and reports itself unavailable. A null stock level
     * counts as available, so the add-to-bag entry stays in the menu.
     */
    private boolean outOfStock;

    /**
     * Set by setUpRemoveButton and used only when remove is chosen from the popup menu; the
     * add-to-bag pair below works the same way for its menu entry.
     */
    private WishListTransactionFlow bagRemoveTransactionFlow;
    private UiSafeObserver<Product, ? extends Fragment> removeObserver;

    private BagTransactionFlow addToBagTransactionFlow;
    private UiSafeObserver<Product, ? extends Fragment> addToBagObserver;

    protected WishListItemViewTag(Context context) {
        super(context);

        overflowView = (ImageButton) getView(R.id.wish_list_item_overflow);
        imageView = (ImageView) getView(R.id.wish_list_item_image);
        badgeView = (TextView) getView(R.id.wish_list_item_badge);
        designerView = (TextView) getView(R.id.wish_list_item_designer);
        sizeView = (TextView) getView(R.id.wish_list_item_size);
        priceView = (TextView) getView(R.id.product_view_price);
        salePriceView = (TextView) getView(R.id.product_view_sale_price);
        saleDiscountView = (TextView) getView(R.id.product_view_sale_discount);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.viewtag_wish_list_item;
    }


    @Override
    public void populate(ProductItem data) {
        DisplayBagAndWishListData displayData = BagAndWishListDataConverter.convert(data);

        pid = data.getProductId();

        // A hidden item always gets the sold-out text. This branch sets the text and makes the
        // badge visible.
        if(!data.isVisible()) {
            badgeView.setText(StringUtils.getRightStockLevel(StockLevel.SOLD_OUT));
            badgeView.setVisibility(View.VISIBLE);
        } else {
            // For a visible item the badge text comes from its stock level; a null or empty string
            // hides the badge but keeps its space.
            String badge = StringUtils.getRightStockLevel(data.getStockLevel());
            if (badge != null && !badge.equals("")) {
                badgeView.setText(badge);
                badgeView.setVisibility(View.VISIBLE);
            } else {
                badgeView.setVisibility(View.INVISIBLE);
            }
        }

        designerView.setText(displayData.getDesignerName());

        String displaySize = displayData.getDisplaySize();
        // The size is placed into a string resource and parsed as HTML, so markup in that resource
        // styles the shown text.
        sizeView.setText(Html.fromHtml(context.getString(R.string.bag_item_size, displaySize)));

        String originalPrice = displayData.getOriginalPrice();
        String salePrice = displayData.getPrice();
        // A non-null original price marks a discounted item, which is shown as the struck-through
        // original, the current price and the discount. Otherwise the current price is shown plain
        // and the sale fields are set to null text, so values from an earlier item do not remain.
        if(originalPrice!=null){
            priceView.setText(originalPrice);
            priceView.setPaintFlags(priceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            salePriceView.setText(salePrice);
            saleDiscountView.setText(displayData.getDiscount());
        } else {
            priceView.setText(salePrice);
            priceView.setPaintFlags(priceView.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
            salePriceView.setText(null);
            saleDiscountView.setText(null);
        }

        // Visibility is decided after the texts are set, so a hidden item keeps its prices filled
        // in but INVISIBLE, still taking up their space. Visible items show all three views,
        // though the sale views may hold null text.
        if(!data.isVisible()) {
            priceView.setVisibility(View.INVISIBLE);
            salePriceView.setVisibility(View.INVISIBLE);
            saleDiscountView.setVisibility(View.INVISIBLE);
        } else {
            priceView.setVisibility(View.VISIBLE);
            salePriceView.setVisibility(View.VISIBLE);
            saleDiscountView.setVisibility(View.VISIBLE);
        }

        outOfStock = data.getStockLevel() != null && !data.getStockLevel().isAvailable();

        // The item is stored as the button's tag and this object becomes its listener; onClick
        // uses the stored pid and outOfStock fields rather than the tag.
        overflowView.setTag(data);
        overflowView.setOnClickListener(this);
    }

    public void setImageUrl(ProductItem data, ImageUrlFactory imageUrlFactory) {
        String imageUrl = ImageUtils.getImageUrl(imageUrlFactory, data.getProductId());
        ImageUtils.loadInto(context, imageView, imageUrl);
    }

    public void setUpRemoveButton(WishListTransactionFlow bagTransactionFlow, UiSafeObserver<Product, ? extends Fragment> removeObserver) {
        this.bagRemoveTransactionFlow = bagTransactionFlow;
        this.removeObserver = removeObserver;
    }

    public void setUpAddToBagButton(BagTransactionFlow bagTransactionFlow, UiSafeObserver<Product, ? extends Fragment> addToBagObserver) {
        this.addToBagTransactionFlow = bagTransactionFlow;
        this.addToBagObserver = addToBagObserver;
    }

    /**
     * Removal is done only by subscribing the stored observer to the stored flow; both come from
     * setUpRemoveButton.
     */
    private void removeItem(WishListTransactionFlow bagTransactionFlow, UiSafeObserver<Product, ? extends Fragment> removeObserver) {
        bagTransactionFlow.subscribe(removeObserver);
    }

    private void addItemToBag(BagTransactionFlow bagTransactionFlow, UiSafeObserver<Product, ? extends Fragment> addToBagObserver) {
        bagTransactionFlow.subscribe(addToBagObserver);
    }

    @Override
    public void onClick(View v) {
        // A new popup is built on each click and anchored to the clicked view, so dropping the
        // add-to-bag entry for an out-of-stock item affects only that one showing of the menu.
        PopupMenu popup = new PopupMenu(context, v);
        popup.setOnMenuItemClickListener(this);

        popup.inflate(R.menu.menu_popup_wish_list);

        if (outOfStock) {
            popup.getMenu().removeItem(R.id.menu_item_to_bag);
        }

        popup.show();

        Map<String, Object> data = new HashMap<>();
        data.put("PID", pid);

        AnalyticsUtils.getInstance().trackEvent(this, "Wish List - item selected", data);
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Starts as true and is set to false only for an unknown menu id, so the click is reported
        // as handled just for the remove and add-to-bag entries.
        boolean consumed = true;
        Map<String, Object> data = new HashMap<>();
        switch (menuItem.getItemId()) {
            case R.id.menu_item_remove:{
                removeItem(bagRemoveTransactionFlow, removeObserver);

                // The analytics event is sent after the subscription begins and carries the same
                // pid that onClick reported.
                data.put("PID", pid);

                AnalyticsUtils.getInstance().trackEvent(this, "Wish List - item remove from wish list selected", data);
                break;
            }
            case R.id.menu_item_to_bag:{
                addItemToBag(addToBagTransactionFlow, addToBagObserver);

                data.put("PID", pid);

                AnalyticsUtils.getInstance().trackEvent(this, "Wish List - item add to bag selected", data);
                break;
            }
            default:
                consumed = false;
                break;
        }

        return consumed;
    }

}
