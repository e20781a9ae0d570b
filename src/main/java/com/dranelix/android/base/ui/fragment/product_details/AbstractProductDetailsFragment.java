/*
 * Base class for product-details fragments. It picks the portrait or landscape wrapper layout from
 * a resource flag, returns fragmentTitle as its title and renders a price block. setDetailsPrice
 * wraps the bound price wrapper in a ProductDetailsPriceViewTag and hands it to the static
 * updateDetailsDataPrice. Other code can also call that method directly, with its own tag and a
 * tablet-size flag. The type parameters tie the fragment to its presenter and presenter factory
 * through BaseFragment.
 */
package com.dranelix.android.base.ui.fragment.product_details;

import android.content.Context;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.fragment.base.BaseFragment;
import com.dranelix.android.base.ui.model.pojo.DisplayDetailsPrice;
import com.dranelix.android.base.ui.presenter.base.BasePresenter;
import com.dranelix.android.apps.ui.viewtag.product_details.ProductDetailsPriceViewTag;
import com.dranelix.android.base.utils.ViewType;

public abstract class AbstractProductDetailsFragment<F extends Fragment, P extends BasePresenter<F>, BF extends BasePresenter.PresenterFactory<F, P>> extends
        BaseFragment<F, P, BF> {

    /**
     * Returned as-is by getTitle, so the title is null until a subclass assigns this field.
     */
    protected String fragmentTitle;

    /**
     * These fields are filled by view binding from the inflated layout and stay null until then;
     * setDetailsPrice checks the price wrapper for exactly that case.
     */
    @BindView(R.id.fragment_product_details_header)
    protected TextView productDetailsName;
    @BindView(R.id.fragment_product_details_price_wrapper)
    protected View productDetailsPriceWrapper;
    @BindView(R.id.fragment_product_details_editors_notes_title)
    protected TextView productDetailsEditorsNotesTitle;
    @BindView(R.id.fragment_product_details_editors_notes)
    protected TextView productDetailsEditorsNotes;
    @BindView(R.id.fragment_product_details_gallery_container)
    protected ViewGroup galleryPlaceholder;

    /**
     * Fills a price block. A non-null wasPrice means a sale: price turns sale red, wasPrice is
     * struck through and the discount is shown. Otherwise wasPrice and the discount are hidden and
     * the price takes the normal colour, or sale red when price_non_sale_use_sale_view is true.
     */
    public static void updateDetailsDataPrice(@NonNull DisplayDetailsPrice displayProductPrice,
                                              ProductDetailsPriceViewTag priceTag, boolean shouldUseLargePriceLayoutForTablet) {
        // All colours and dimensions below are resolved through the price view's own context.
        Context context = priceTag.price.getContext();

        String price = displayProductPrice.getPrice();
        String wasPrice = displayProductPrice.getWasPrice();

        if (wasPrice != null) {
            priceTag.price.setTextColor(ContextCompat.getColor(context, R.color.tab_sale_red));
            priceTag.wasPrice.setText(wasPrice);
            priceTag.wasPrice.setPaintFlags(priceTag.price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            priceTag.wasPrice.setVisibility(View.VISIBLE);

            priceTag.saleDiscount.setText(displayProductPrice.getDiscount());
            priceTag.saleDiscount.setVisibility(View.VISIBLE);
        } else {
            // Without a sale, this resource flag can still force the sale colour. When it is
            // false, the price goes back to the normal colour.
            if (context.getResources().getBoolean(R.bool.price_non_sale_use_sale_view)) {
                priceTag.price.setTextColor(ContextCompat.getColor(context, R.color.tab_sale_red));
            } else {
                priceTag.price.setTextColor(ContextCompat.getColor(context, R.color.text_dark));
            }

            priceTag.wasPrice.setVisibility(View.GONE);
            priceTag.saleDiscount.setVisibility(View.GONE);
        }

        // The price text and the approximate-price view are made visible in both the sale and the
        // non-sale branch.
        priceTag.price.setText(price);
        priceTag.price.setVisibility(View.VISIBLE);
        priceTag.approximatePrice.setVisibility(View.VISIBLE);

        // The tablet layout left-aligns the wrapper and sets all three texts to medium_text_size.
        // getDimension already returns pixels, hence COMPLEX_UNIT_PX, so the size is not scaled a
        // second time.
        if (shouldUseLargePriceLayoutForTablet) {
            priceTag.priceWrapper.setGravity(Gravity.START);
            float largeTextSize = context.getResources().getDimension(R.dimen.medium_text_size);
            priceTag.price.setTextSize(TypedValue.COMPLEX_UNIT_PX, largeTextSize);
            priceTag.wasPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, largeTextSize);
            priceTag.saleDiscount.setTextSize(TypedValue.COMPLEX_UNIT_PX, largeTextSize);
        }

        // The wrapper is made visible last, after all its children have been filled.
        priceTag.priceWrapper.setVisibility(View.VISIBLE);
    }

    @SuppressWarnings("BooleanMethodIsAlwaysInverted")
    @Override
    public boolean supportCollapsingToolbar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        // split_details_page is a resource boolean, so the layout follows the device's resource
        // qualifiers: true picks the landscape wrapper and false the portrait one.
        return getContext().getResources().getBoolean(R.bool.split_details_page) ?
               R.layout.fragment_product_details_landscape_wrapper :
               R.layout.fragment_product_details_portrait_wrapper;
    }

    @Override
    public Boolean hideToolbarShadowByDefault() {
        return false;
    }

    @Nullable
    @Override
    public String getTitle() {
        return fragmentTitle;
    }

    @Override
    public ViewType getViewType() { return null; }

    public void setDetailsPrice(@NonNull final DisplayDetailsPrice detailsData) {
        // The update is skipped when the price wrapper is unbound or the fragment is detached or
        // being removed, so late price data is dropped rather than written to dead views. This
        // path always passes false, which keeps the normal text size.
        if(productDetailsPriceWrapper != null && !isDetached() && !isRemoving()) {
            updateDetailsDataPrice(detailsData, new ProductDetailsPriceViewTag(productDetailsPriceWrapper), false);
        }
    }
}
