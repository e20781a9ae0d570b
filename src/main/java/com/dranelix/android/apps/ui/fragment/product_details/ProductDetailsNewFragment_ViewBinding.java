/*
 * Looks up each view the product details screen uses inside the inflated layout rooted at source,
 * stores it in a field of the fragment, and routes taps on five views to handler methods on that
 * fragment. All lookups and listener wiring happen once, in the constructor. A missing id or a
 * view of the wrong class stops construction with an IllegalStateException, whose message carries
 * the quoted field or method description. unbind undoes the work: it nulls every field the
 * constructor assigned, detaches the listeners from the five stored views, and may run only once
 * per binding.
 */
package com.dranelix.android.apps.ui.fragment.product_details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranelix.android.apps.R;
import com.dranelix.android.apps.ui.view.BrandButton;

/**
 * Implements Unbinder so whoever holds the binding can release every view reference through the
 * interface, without knowing the fragment's fields.
 */
public class ProductDetailsNewFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null as the marker that the bindings
     * are already cleared.
     */
    private ProductDetailsNewFragment target;

    /**
     * Kept only for views that received listeners, so unbind can detach them; views that are only
     * copied into fragment fields need no entry here.
     */
    private View partNumberView;
    private View customerCareEmailView;
    private View customerCareCallView;
    private View shareView;
    private View sizeHelpView;

    /**
     * Must run on the main thread because it installs listeners on views, and source must contain
     * every id used below. target is final because the anonymous listeners capture it and keep
     * calling into the fragment until unbind removes them.
     */
    @UiThread
    public ProductDetailsNewFragment_ViewBinding(final ProductDetailsNewFragment target, View source) {
        this.target = target;

        // Scratch variable, reused for each lookup that also gets a listener.
        View view;
        // findRequiredView throws IllegalStateException if source holds no view with this id; the
        // quoted text names the field in that error, so the failure points to the field that could
        // not be bound.
        target.progressBarWrapper = Utils.findRequiredView(source, R.id.product_details_progress_bar_wrapper, "field 'progressBarWrapper'");
        target.progressBar = Utils.findRequiredView(source, R.id.product_details_progress_bar, "field 'progressBar'");
        // The AsType variant also casts to the given class and throws if the view found is of an
        // unrelated type; a subclass of the requested class is accepted.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.product_details_scroll_view, "field 'scrollView'", ScrollView.class);
        target.galleryRecyclerView = Utils.findRequiredViewAsType(source, R.id.gallery_recycler_view, "field 'galleryRecyclerView'", RecyclerView.class);
        target.galleryIndicatorRecyclerView = Utils.findRequiredViewAsType(source, R.id.gallery_indicator_recycler_view, "field 'galleryIndicatorRecyclerView'", RecyclerView.class);
        target.productDetailsShortDescription = Utils.findRequiredViewAsType(source, R.id.product_details_short_description, "field 'productDetailsShortDescription'", TextView.class);
        target.productDetailsPriceWrapper = Utils.findRequiredView(source, R.id.product_details_price_wrapper, "field 'productDetailsPriceWrapper'");
        target.productDetailsPrice = Utils.findRequiredViewAsType(source, R.id.product_details_price, "field 'productDetailsPrice'", TextView.class);
        target.productDetailsOriginalPrice = Utils.findRequiredViewAsType(source, R.id.product_details_sale_original_price, "field 'productDetailsOriginalPrice'", TextView.class);
        target.productDetailsDiscountPercentage = Utils.findRequiredViewAsType(source, R.id.product_details_sale_discount_percentage, "field 'productDetailsDiscountPercentage'", TextView.class);
        target.productDetailsApproximatePrice = Utils.findRequiredViewAsType(source, R.id.product_details_approximate_price, "field 'productDetailsApproximatePrice'", TextView.class);
        target.productDetailsSelectedColour = Utils.findRequiredViewAsType(source, R.id.product_details_selected_colour, "field 'productDetailsSelectedColour'", TextView.class);
        // One lookup serves a field and two handlers, which is why the description lists all
        // three. The view is fetched untyped so the same reference can take listeners, then cast
        // separately for the field.
        view = Utils.findRequiredView(source, R.id.product_details_part_number, "field 'productDetailsPartNumber', method 'onPartNumberClick', and method 'onPartNumberLongClick'");
        // castView throws IllegalStateException if the part number view is not a TextView, before
        // any listener is attached to it.
        target.productDetailsPartNumber = Utils.castView(view, R.id.product_details_part_number, "field 'productDetailsPartNumber'", TextView.class);
        // Remembered so unbind can remove both the click and the long-click listener from this
        // view.
        partNumberView = view;
        // DebouncingOnClickListener drops a click that arrives before it re-enables itself on the
        // main thread, so a fast double tap calls onPartNumberClick once instead of twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view p0 is not passed on; the handlers here take no arguments, so a
                // handler cannot tell from its parameters which view fired it.
                target.onPartNumberClick();
            }
        });
        // The handler's boolean is returned unchanged: true consumes the long press so no click
        // follows on release, while false lets the click listener above fire as well.
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                return target.onPartNumberLongClick();
            }
        });
        target.productColoursRecyclerView = Utils.findRequiredViewAsType(source, R.id.product_details_colours, "field 'productColoursRecyclerView'", RecyclerView.class);
        target.productSizesRecyclerView = Utils.findRequiredViewAsType(source, R.id.product_details_sizes, "field 'productSizesRecyclerView'", RecyclerView.class);
        target.productSelectSizeWrapper = Utils.findRequiredView(source, R.id.product_details_select_size_wrapper, "field 'productSelectSizeWrapper'");
        target.productSelectSize = Utils.findRequiredViewAsType(source, R.id.product_details_select_size, "field 'productSelectSize'", TextView.class);
        target.buttonWrapper = Utils.findRequiredViewAsType(source, R.id.bag_wish_list_button_wrapper, "field 'buttonWrapper'", LinearLayout.class);
        target.addToBagButton = Utils.findRequiredViewAsType(source, R.id.product_details_add_to_bag, "field 'addToBagButton'", BrandButton.class);
        target.addToWishListButton = Utils.findRequiredViewAsType(source, R.id.product_details_add_to_wish_list, "field 'addToWishListButton'", BrandButton.class);
        target.detailsDivider = Utils.findRequiredView(source, R.id.product_details_divider, "field 'detailsDivider'");
        target.personalShopperWrapper = Utils.findRequiredViewAsType(source, R.id.details_personal_shopper_wrapper, "field 'personalShopperWrapper'", LinearLayout.class);
        target.personalShopperEmail = Utils.findRequiredViewAsType(source, R.id.product_details_personal_shopper_email, "field 'personalShopperEmail'", ImageButton.class);
        target.personalShopperCall = Utils.findRequiredViewAsType(source, R.id.product_details_personal_shopper_call, "field 'personalShopperCall'", ImageButton.class);
        target.personalShopperNumber = Utils.findRequiredViewAsType(source, R.id.product_details_personal_shopper_number, "field 'personalShopperNumber'", Button.class);
        target.productShareWrapper = Utils.findRequiredViewAsType(source, R.id.details_share_wrapper, "field 'productShareWrapper'", ViewGroup.class);
        target.productShareIcon = Utils.findRequiredViewAsType(source, R.id.product_details_share_icon, "field 'productShareIcon'", ImageView.class);
        target.productShareImage = Utils.findRequiredViewAsType(source, R.id.product_details_share_image, "field 'productShareImage'", ImageView.class);
        target.productShareDesigner = Utils.findRequiredViewAsType(source, R.id.product_details_share_designer, "field 'productShareDesigner'", TextView.class);
        target.productShareDescription = Utils.findRequiredViewAsType(source, R.id.product_details_share_description, "field 'productShareDescription'", TextView.class);
        target.productDetailsEditorsNotesTitle = Utils.findRequiredViewAsType(source, R.id.product_details_editors_title, "field 'productDetailsEditorsNotesTitle'", TextView.class);
        target.productDetailsEditorsNotes = Utils.findRequiredViewAsType(source, R.id.product_details_editors_notes, "field 'productDetailsEditorsNotes'", TextView.class);
        target.productDetailsSizeFitTitle = Utils.findRequiredViewAsType(source, R.id.product_details_size_title, "field 'productDetailsSizeFitTitle'", TextView.class);
        target.productDetailsSizeFit = Utils.findRequiredViewAsType(source, R.id.product_details_size_fit, "field 'productDetailsSizeFit'", TextView.class);
        target.productDetailsDetailsTitle = Utils.findRequiredViewAsType(source, R.id.product_details_details_title, "field 'productDetailsDetailsTitle'", TextView.class);
        target.productDetailsDetails = Utils.findRequiredViewAsType(source, R.id.product_details_details_notes, "field 'productDetailsDetails'", TextView.class);
        target.productDetailsAttributeTitle = Utils.findRequiredViewAsType(source, R.id.product_details_attribute_title, "field 'productDetailsAttributeTitle'", TextView.class);
        target.productDetailsAttribute = Utils.findRequiredViewAsType(source, R.id.product_details_attribute_notes, "field 'productDetailsAttribute'", TextView.class);
        target.tagsRecyclerView = Utils.findRequiredViewAsType(source, R.id.details_tags_recycler_view, "field 'tagsRecyclerView'", RecyclerView.class);
        target.tagsBorderTop = Utils.findRequiredView(source, R.id.details_tags_border_top, "field 'tagsBorderTop'");
        // findRequiredView returns a plain View, so no class check happens for this field or for
        // the other wrapper and border fields bound the same way.
        target.errorView = Utils.findRequiredView(source, R.id.view_error, "field 'errorView'");
        target.productDetailsBadgesWrapper = Utils.findRequiredView(source, R.id.product_details_badges_wrapper, "field 'productDetailsBadgesWrapper'");
        target.productDetailsSingleSkuStockBadgeWrapper = Utils.findRequiredView(source, R.id.product_details_single_sku_stock_badge_wrapper, "field 'productDetailsSingleSkuStockBadgeWrapper'");
        target.productDetailsSingleSkuStockBadgeIcon = Utils.findRequiredViewAsType(source, R.id.product_details_single_sku_stock_badge_icon, "field 'productDetailsSingleSkuStockBadgeIcon'", ImageView.class);
        target.productDetailsSingleSkuStockBadge = Utils.findRequiredViewAsType(source, R.id.product_details_single_sku_stock_badge, "field 'productDetailsSingleSkuStockBadge'", TextView.class);
        target.productDetailsBusinessBadgeWrapper = Utils.findRequiredView(source, R.id.product_details_business_badge_wrapper, "field 'productDetailsBusinessBadgeWrapper'");
        // Both the business badge text and its description are bound here; the description must be
        // an ImageView, not a TextView like the badge itself.
        target.productDetailsBusinessBadge = Utils.findRequiredViewAsType(source, R.id.product_details_business_badge, "field 'productDetailsBusinessBadge'", TextView.class);        target.productDetailsBusinessBadgeDescription = Utils.findRequiredViewAsType(source, R.id.product_details_business_badge_description, "field 'productDetailsBusinessBadgeDescription'", ImageView.class);
        target.productDetailsStockAndLabelSizeWrapper = Utils.findRequiredView(source, R.id.product_details_stock_and_label_size_wrapper, "field 'productDetailsStockAndLabelSizeWrapper'");
        target.productDetailsStockBadgeIcon = Utils.findRequiredViewAsType(source, R.id.product_details_stock_badge_icon, "field 'productDetailsStockBadgeIcon'", ImageView.class);
        target.productDetailsStockBadge = Utils.findRequiredViewAsType(source, R.id.product_details_stock_badge, "field 'productDetailsStockBadge'", TextView.class);
        target.productDetailsSizeLabel = Utils.findRequiredViewAsType(source, R.id.product_details_size_label, "field 'productDetailsSizeLabel'", TextView.class);
        target.productDetailsCustomerCareWrapper = Utils.findRequiredView(source, R.id.product_detals_customer_care, "field 'productDetailsCustomerCareWrapper'");
        target.productDetailsCustomerCareBorder = Utils.findRequiredView(source, R.id.details_customer_care_border_top, "field 'productDetailsCustomerCareBorder'");
        target.finalSaleWarning = Utils.findRequiredViewAsType(source, R.id.product_details_final_sale_warning, "field 'finalSaleWarning'", TextView.class);
        target.recommendationsWrapper = Utils.findRequiredView(source, R.id.product_recommendations, "field 'recommendationsWrapper'");
        target.recommendationsRecyclerView = Utils.findRequiredViewAsType(source, R.id.product_recommendations_recycler_view, "field 'recommendationsRecyclerView'", RecyclerView.class);
        target.recommendationsLoading = Utils.findRequiredView(source, R.id.details_recommendations_loading, "field 'recommendationsLoading'");
        // This view and the three below are looked up only to attach handlers; no fragment field
        // receives them, so each description names only the method.
        view = Utils.findRequiredView(source, R.id.product_details_share, "method 'onShareButtonClick'");
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShareButtonClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.product_details_size_help, "method 'onSizeHelpButtonClick'");
        sizeHelpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSizeHelpButtonClick();
            }
        });
        // The two customer care handlers are wired the same way as share and size help; each
        // stored view field is what unbind later uses to remove its listener.
        view = Utils.findRequiredView(source, R.id.product_details_customer_care_email, "method 'onCustomerCareEmailButtonClick'");
        customerCareEmailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCustomerCareEmailButtonClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.product_details_customer_care_call, "method 'onCustomerCareCallButtonClick'");
        customerCareCallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCustomerCareCallButtonClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Read into a local first so the fragment's fields can still be cleared through it after
        // this.target is reset.
        ProductDetailsNewFragment target = this.target;
        // A second call to unbind ends here, because the first call set this.target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Reset before the field clearing, so the binding counts as released even if a later step
        // throws.
        this.target = null;

        // Every field assigned in the constructor is nulled so the fragment keeps no view
        // references afterwards; a field added to the constructor needs a matching line here.
        target.progressBarWrapper = null;
        target.progressBar = null;
        target.scrollView = null;
        target.galleryRecyclerView = null;
        target.galleryIndicatorRecyclerView = null;
        target.productDetailsShortDescription = null;
        target.productDetailsPriceWrapper = null;
        target.productDetailsPrice = null;
        target.productDetailsOriginalPrice = null;
        target.productDetailsDiscountPercentage = null;
        target.productDetailsApproximatePrice = null;
        target.productDetailsSelectedColour = null;
        target.productDetailsPartNumber = null;
        target.productColoursRecyclerView = null;
        target.productSizesRecyclerView = null;
        target.productSelectSizeWrapper = null;
        target.productSelectSize = null;
        target.buttonWrapper = null;
        target.addToBagButton = null;
        target.addToWishListButton = null;
        target.detailsDivider = null;
        target.personalShopperWrapper = null;
        target.personalShopperEmail = null;
        target.personalShopperCall = null;
        target.personalShopperNumber = null;
        target.productShareWrapper = null;
        target.productShareIcon = null;
        target.productShareImage = null;
        target.productShareDesigner = null;
        target.productShareDescription = null;
        target.productDetailsEditorsNotesTitle = null;
        target.productDetailsEditorsNotes = null;
        target.productDetailsSizeFitTitle = null;
        target.productDetailsSizeFit = null;
        target.productDetailsDetailsTitle = null;
        target.productDetailsDetails = null;
        target.productDetailsAttributeTitle = null;
        target.productDetailsAttribute = null;
        target.tagsRecyclerView = null;
        target.tagsBorderTop = null;
        target.errorView = null;
        target.productDetailsBadgesWrapper = null;
        target.productDetailsSingleSkuStockBadgeWrapper = null;
        target.productDetailsSingleSkuStockBadgeIcon = null;
        target.productDetailsSingleSkuStockBadge = null;
        target.productDetailsBusinessBadgeWrapper = null;
        target.productDetailsBusinessBadge = null;
        target.productDetailsBusinessBadgeDescription = null;
        target.productDetailsStockAndLabelSizeWrapper = null;
        target.productDetailsStockBadgeIcon = null;
        target.productDetailsStockBadge = null;
        target.productDetailsSizeLabel = null;
        target.productDetailsCustomerCareWrapper = null;
        target.productDetailsCustomerCareBorder = null;
        target.finalSaleWarning = null;
        target.recommendationsWrapper = null;
        target.recommendationsRecyclerView = null;
        target.recommendationsLoading = null;

        // Removing the listeners drops each view's reference to its anonymous listener, which
        // captures target; the part number view had two listeners, so both are removed.
        partNumberView.setOnClickListener(null);
        partNumberView.setOnLongClickListener(null);
        partNumberView = null;
        // The remaining views each had only a click listener, so one removal per view suffices
        // before the field is dropped.
        shareView.setOnClickListener(null);
        shareView = null;
        sizeHelpView.setOnClickListener(null);
        sizeHelpView = null;
        customerCareEmailView.setOnClickListener(null);
        customerCareEmailView = null;
        customerCareCallView.setOnClickListener(null);
        customerCareCallView = null;
    }
}
