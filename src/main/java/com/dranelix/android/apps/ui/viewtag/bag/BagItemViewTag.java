/*
 * Binds one bag entry to a row view and handles the row's overflow menu. populate decides between
 * a voucher layout and a product layout, fills in the prices, and caches isVoucher and pid for
 * later. setUpRemoveButton and setUpMoveButton store the flows, observers, adapter and item that
 * the menu needs. Tapping the overflow button opens a popup; choosing remove or move subscribes
 * the stored observer to the matching flow and logs an analytics event. This means populate and
 * the matching setup call must run before a menu choice is handled.
 */
package com.dranelix.android.apps.ui.viewtag.bag;

import android.content.Context;
import android.graphics.Paint;
import androidx.fragment.app.Fragment;
import androidx.appcompat.widget.PopupMenu;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranelix.android.apps.R;
import com.dranelix.android.apps.core.rx.observable.api.pojo.product.Product;
import com.dranelix.android.apps.core.rx.observable.api.pojo.product.ProductItem;
import com.dranelix.android.apps.ui.adapter.bag.BagItemAdapter;
import com.dranelix.android.apps.ui.flow.bag.BagTransactionFlow;
import com.dranelix.android.base.ui.flow.base.UiSafeObserver;
import com.dranelix.android.apps.ui.model.converter.BagAndWishListDataConverter;
import com.dranelix.android.base.ui.model.pojo.DisplayBagAndWishListData;
import com.dranelix.android.base.ui.viewtag.base.PojoViewTag;
import com.dranelix.android.base.utils.AnalyticsUtils;
import com.dranelix.android.base.utils.ImageUtils;
import com.dranelix.api.client.bag.pojo.VoucherInfo;
import com.dranelix.api.client.lad.client.ImageUrlFactory;

public class BagItemViewTag extends PojoViewTag<ProductItem>
        implements View.OnClickListener, PopupMenu.OnMenuItemClickListener {

    private ImageButton overflow;
    private ImageView imageView;
    private TextView designerView;
    private TextView voucherRecipientView;
    private TextView voucherToView;
    private TextView voucherFromView;
    private TextView descriptionView;
    private TextView sizeView;
    private TextView priceView;
    private TextView salePriceView;
    private TextView saleDiscountView;

    /**
     * Flow and observer used when "remove" is chosen.
     */
    private UiSafeObserver<Product, ? extends Fragment> observer;
    private BagTransactionFlow bagTransactionFlow;

    /**
     * Flow, observer, adapter and item used when "move to wish list" is chosen; they are kept
     * separate from the remove pair.
     */
    private UiSafeObserver<Product, ? extends Fragment> moveRemoveObserver;
    private BagTransactionFlow bagMoveRemoveTransactionFlow;
    private BagItemAdapter adapter;
    private ProductItem itemToMove;

    /**
     * Set by each populate call. onClick reads isVoucher to decide which menu entries to offer,
     * and the analytics events read pid.
     */
    private boolean isVoucher;
    private int pid;

    /**
     * Looks up each child view once here, so populate only has to set text and visibility.
     */
    protected BagItemViewTag(Context context) {
        super(context);
        this.overflow = (ImageButton) getView(R.id.bag_item_overflow);
        this.imageView = (ImageView) getView(R.id.bag_item_image);
        this.designerView = (TextView) getView(R.id.bag_item_designer);
        this.voucherRecipientView = (TextView) getView(R.id.bag_item_voucher_recipient);
        this.voucherToView = (TextView) getView(R.id.bag_item_voucher_to);
        this.voucherFromView = (TextView) getView(R.id.bag_item_voucher_from);
        this.descriptionView = (TextView) getView(R.id.bag_item_description);
        this.sizeView = (TextView) getView(R.id.bag_item_size);
        this.priceView = (TextView) getView(R.id.bag_item_price);
        this.salePriceView = (TextView) getView(R.id.bag_item_sale_price);
        this.saleDiscountView = (TextView) getView(R.id.bag_item_sale_discount);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.viewtag_bag_item;
    }

    @Override
    public void populate(ProductItem productItem) {
        // The converter supplies the formatted name, designer, size and price strings used below.
        DisplayBagAndWishListData displayBagData = BagAndWishListDataConverter.convert(productItem);

        isVoucher = productItem.isVoucher();
        pid = productItem.getProductId();

        // For vouchers, the name goes in the designer slot, the message goes in the description
        // slot, the size is hidden, and each recipient, to and from line is shown only when it has
        // text.
        if (isVoucher) {
            designerView.setText(displayBagData.getName());

            VoucherInfo voucherInfo = productItem.getVoucherInfo();

            String recipient = voucherInfo.getRecipient();
            // A null value and an empty string both hide the line. Non-empty values are put into a
            // string resource and rendered as HTML.
            if (recipient != null && !recipient.equals("")) {
                voucherRecipientView.setText(Html.fromHtml(context.getString(R.string.bag_item_voucher_recipient, recipient)));
                voucherRecipientView.setVisibility(View.VISIBLE);
            } else {
                voucherRecipientView.setVisibility(View.GONE);
            }

            String to = voucherInfo.getTo();
            if (to != null && !to.equals("")) {
                voucherToView.setText(Html.fromHtml(context.getString(R.string.bag_item_voucher_to, to)));
                voucherToView.setVisibility(View.VISIBLE);
            } else {
                voucherToView.setVisibility(View.GONE);
            }

            String from = voucherInfo.getFrom();
            if (from != null && !from.equals("")) {
                voucherFromView.setText(Html.fromHtml(context.getString(R.string.bag_item_voucher_from, from)));
                voucherFromView.setVisibility(View.VISIBLE);
            } else {
                voucherFromView.setVisibility(View.GONE);
            }

            String message = voucherInfo.getMessage();
            if (message != null && !message.equals("")) {
                descriptionView.setText(message);
                descriptionView.setVisibility(View.VISIBLE);
            } else {
                descriptionView.setVisibility(View.GONE);
            }

            sizeView.setVisibility(View.GONE);
        } else {
            // For products, all voucher lines are hidden, since this view may have shown a voucher
            // before.
            designerView.setText(displayBagData.getDesignerName());

            voucherRecipientView.setVisibility(View.GONE);
            voucherToView.setVisibility(View.GONE);
            voucherFromView.setVisibility(View.GONE);

            descriptionView.setText(displayBagData.getName());
            descriptionView.setVisibility(View.VISIBLE);

            String size = displayBagData.getDisplaySize();
            sizeView.setText(Html.fromHtml(context.getString(R.string.bag_item_size, size)));
            sizeView.setVisibility(View.VISIBLE);
        }


        final String originalPrice = displayBagData.getOriginalPrice();
        final String currentPrice = displayBagData.getPrice();

        // A non-null original price means the item is on sale. With an original of "100" and a
        // current price of "70", priceView shows "100" struck through, the sale price shows "70",
        // and the discount text is made visible.
        if (originalPrice != null) {
            priceView.setText(originalPrice);
            priceView.setPaintFlags(priceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            salePriceView.setText(currentPrice);
            saleDiscountView.setText(displayBagData.getDiscount());
            saleDiscountView.setVisibility(View.VISIBLE);
        } else {
            priceView.setText(currentPrice);
            // The strike-through flag is cleared explicitly so that an earlier sale binding does
            // not leave a full price crossed out.
            priceView.setPaintFlags(priceView.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
            salePriceView.setText(null);
            saleDiscountView.setText(null);
            saleDiscountView.setVisibility(View.GONE);
        }

        // The button carries the bound item as its tag, and this view tag handles its clicks.
        overflow.setTag(productItem);
        overflow.setOnClickListener(this);
    }

    public void setImageUrl(ProductItem item, ImageUrlFactory factory) {
        // The image URL is built from the product id and the given factory.
        final String imageUrl = ImageUtils.getImageUrl(factory, item.getProductId());
        ImageUtils.loadInto(context, imageView, imageUrl);
    }

    public void setUpRemoveButton(BagTransactionFlow bagTransactionFlow,
                                  UiSafeObserver<Product, ? extends Fragment> observer) {

        // Stored only; the flow is subscribed when "remove" is chosen.
        this.bagTransactionFlow = bagTransactionFlow;
        this.observer = observer;
    }

    public void setUpMoveButton(BagTransactionFlow bagTransactionFlow,
                                UiSafeObserver<Product, ? extends Fragment> observer,
                                BagItemAdapter adapter,
                                ProductItem itemToMove) {

        // itemToMove is supplied by the caller and is separate from the item passed to populate.
        this.bagMoveRemoveTransactionFlow = bagTransactionFlow;
        this.moveRemoveObserver = observer;
        this.adapter = adapter;
        this.itemToMove = itemToMove;
    }

    private void removeItem(BagTransactionFlow bagTransactionFlow, UiSafeObserver<Product, ? extends Fragment> observer) {
        // Subscribing starts the flow, and results go to the observer.
        bagTransactionFlow.subscribe(observer);
    }

    private void moveToWishList(BagTransactionFlow bagTransactionFlow, UiSafeObserver<Product, ? extends Fragment> observer) {
        bagTransactionFlow.subscribe(observer);
    }

    @Override
    public void onClick(View view) {
        // A fresh popup is built on every tap and anchored to the tapped view.
        final PopupMenu popupMenu = new PopupMenu(context, view);
        popupMenu.setOnMenuItemClickListener(this);
        popupMenu.inflate(R.menu.menu_popup_bag);
        if (isVoucher) {
            // Disable moving vouchers
            final Menu menu = popupMenu.getMenu();
            // Vouchers lose the "move to wish list" entry, so only removal can be chosen for them.
            menu.removeItem(menu.findItem(R.id.menu_item_to_wish_list).getItemId());
        }
        popupMenu.show();
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {

        // Returns false for ids this menu does not handle.
        boolean clickHandled = true;

        switch (menuItem.getItemId()) {
            case R.id.menu_item_to_wish_list:
                // The adapter is given the item before the flow is subscribed, so the adapter
                // holds it by the time the flow reports back.
                adapter.setItemToMove(itemToMove);
                moveToWishList(bagMoveRemoveTransactionFlow, moveRemoveObserver);

                // pid comes from the most recent populate call.
                AnalyticsUtils.getInstance().trackEvent(BagItemViewTag.this, "Bag item - move to wish list selected", "PID", pid);
                break;
            case R.id.menu_item_remove:
                removeItem(bagTransactionFlow, observer);

                AnalyticsUtils.getInstance().trackEvent(BagItemViewTag.this, "Bag item - remove from bag selected", "PID", pid);
                break;
            default:
                clickHandled = false;
                break;
        }

        return clickHandled;
    }
}
