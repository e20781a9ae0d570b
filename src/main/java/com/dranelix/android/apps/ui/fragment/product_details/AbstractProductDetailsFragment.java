/*
 * Base fragment for product-details screens. It chooses a landscape or portrait wrapper layout
 * from a boolean resource and returns a title that subclasses set. setDetailsPrice checks that the
 * price views are bound and the fragment is still attached, then hands off to the static
 * updateDetailsDataPrice. That method can also be called with any price view tag. Whether the
 * original price is null decides between the sale layout and the regular layout.
 */
package com.dranelix.android.apps.ui.fragment.product_details;

import android.content.Context;
import android.graphics.Paint;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dranelix.android.apps.R;
import com.dranelix.android.apps.ui.fragment.base.BaseFragment;
import com.dranelix.android.apps.ui.model.pojo.DisplayDetailsPrice;
import com.dranelix.android.apps.ui.presenter.base.BasePresenter;
import com.dranelix.android.apps.ui.viewtag.product_details.ProductDetailsPriceViewTag;
import com.dranelix.android.apps.utils.ViewType;

public abstract class AbstractProductDetailsFragment<F extends Fragment, P extends BasePresenter<F>, BF extends BasePresenter.PresenterFactory<F, P>> extends BaseFragment<F, P, BF> {

    /**
     * Returned by getTitle. It stays null until a subclass assigns it.
     */
    protected String fragmentTitle;

    @BindView(R.id.product_details_name)
    protected TextView productDetailsName;
	@BindView(R.id.details_gallery_view_placeholder)
	protected ViewGroup galleryPlaceholder;

    @BindView(R.id.product_details_editors_title)
    protected TextView productDetailsEditorsNotesTitle;
    @BindView(R.id.product_details_editors_notes)
    protected TextView productDetailsEditorsNotes;

    /**
     * This field is null before binding and after unbind, and setDetailsPrice checks for that.
     */
    @BindView(R.id.product_details_price_wrapper)
    protected View productDetailsPriceWrapper;


    @Override
    protected int getLayoutId() {
        // The split_details_page resource selects the landscape wrapper when true and the portrait
        // wrapper otherwise.
        boolean isLandscape = getContext().getResources().getBoolean(R.bool.split_details_page);
        return isLandscape ?
                R.layout.fragment_product_details_landscape_wrapper :
                R.layout.fragment_product_details_portrait_wrapper;
    }

    @Override
    public ViewType getViewType() {
		// Reports no ViewType for these fragments.
		return null;
    }

    @Override
    public String getTitle() {
        return fragmentTitle;
    }

	@Override
	public Boolean hideToolbarShadowByDefault() {
		return false;
	}

	public void setDetailsPrice(DisplayDetailsPrice displayPrice) {
        // When the views are unbound or the fragment is leaving, the update is simply dropped, not
        // deferred.
        if (productDetailsPriceWrapper == null || isDetached() || isRemoving()) {
            return;
        }
        // A fresh view tag wraps the bound price wrapper on every call. Passing false keeps the
        // layout's own gravity and text sizes.
        updateDetailsDataPrice(displayPrice, new ProductDetailsPriceViewTag(productDetailsPriceWrapper), false);
    }

    /**
     * Fills the price block held by the view tag from displayPrice. isSetPrice additionally
     * left-aligns the block and sets all three texts to the medium size.
     */
    public static void updateDetailsDataPrice(DisplayDetailsPrice displayPrice, ProductDetailsPriceViewTag priceViewTag, boolean isSetPrice) {
        Context context = priceViewTag.price.getContext();
        String originalPrice = displayPrice.getOriginalPrice();
        String currentPrice = displayPrice.getPrice();

        // A non-null original price means a sale. For example, an original of 50 and a price of 40
        // shows 40 in sale red, 50 struck through, and the discount text.
        if (originalPrice != null) {
            priceViewTag.price.setTextColor(ContextCompat.getColor(context, R.color.tab_sale_red));

            priceViewTag.saleOriginalPrice.setText(originalPrice);
            priceViewTag.saleOriginalPrice.setPaintFlags(priceViewTag.price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            priceViewTag.saleOriginalPrice.setVisibility(View.VISIBLE);
            priceViewTag.saleDiscount.setText(displayPrice.getDiscount());

            priceViewTag.saleDiscount.setVisibility(View.VISIBLE);
        } else {
            // For regular prices, this boolean resource decides whether the price still uses sale
            // red. The sale views use GONE, so they take no space.
            boolean userSaleColorFortext = context.getResources().getBoolean(R.bool.price_non_sale_use_sale_view);
            if (userSaleColorFortext) {
                priceViewTag.price.setTextColor(ContextCompat.getColor(context, R.color.tab_sale_red));
            } else {
                priceViewTag.price.setTextColor(ContextCompat.getColor(context, R.color.text_dark));
            }
            priceViewTag.saleOriginalPrice.setVisibility(View.GONE);
            priceViewTag.saleDiscount.setVisibility(View.GONE);
        }

        priceViewTag.price.setText(currentPrice);
        priceViewTag.price.setVisibility(View.VISIBLE);


        // getDimension returns pixels, so sizes are set in COMPLEX_UNIT_PX to avoid scaling them a
        // second time.
        if (isSetPrice) {
            priceViewTag.priceWrapper.setGravity(Gravity.START);
            float size = context.getResources().getDimension(R.dimen.medium_text_size);
            priceViewTag.price.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            priceViewTag.saleOriginalPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            priceViewTag.saleDiscount.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }

        // The wrapper is made visible only after its children are configured.
        priceViewTag.priceWrapper.setVisibility(View.VISIBLE);
    }

}
