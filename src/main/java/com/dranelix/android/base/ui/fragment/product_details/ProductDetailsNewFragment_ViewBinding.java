/*
 * Connects a ProductDetailsNewFragment to the views of its inflated layout, and later disconnects
 * it. The constructor looks up each view by resource id under the given root view and writes it
 * straight into a field of the fragment, so those fields can't be private. unbind reverses this by
 * setting the same fields to null. The fields hold views only between construction and unbind, and
 * unbind may run only once per instance. Most lookups use ButterKnife's required helpers, which
 * throw IllegalStateException when an id is absent, so a layout missing any of those ids fails
 * during binding.
 */
package com.dranelix.android.base.ui.fragment.product_details;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.view.MessageView;
import com.dranelix.android.base.ui.view.PersonalShopperView;
import com.dranelix.android.base.ui.view.RecommendationsView;
import com.dranelix.android.ui.view.ActionButton;

/**
 * Keeps the bound fragment so that unbind can reach it. Because it implements Unbinder, a caller
 * can hold this object and call unbind without knowing the fragment type.
 */
public final class ProductDetailsNewFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind. A null value therefore means the bindings
   * were already cleared, which unbind checks before doing anything else.
   */
  private ProductDetailsNewFragment target;

  /**
   * source must be the root of the fragment's view hierarchy, and every listed id must sit
   * somewhere below it. Each lookup searches only inside source, so passing a child view would
   * miss ids outside that child and throw at the first missing required one. Assignments run from
   * top to bottom. If one throws, the fields above it are already set and the fields below it stay
   * unchanged.
   */
  public ProductDetailsNewFragment_ViewBinding(ProductDetailsNewFragment target, View source) {
    this.target = target;

    // The quoted text is used only to name the field in the exception message. The class argument
    // drives a checked cast, so a view of another type at this id throws IllegalStateException
    // instead of being assigned.
    target.container = Utils.findRequiredViewAsType(source, R.id.root_container, "field 'container'", LinearLayout.class);
    // findRequiredView returns a plain View and does no cast. Any widget type is accepted at this
    // id, and the target field must accept a View.
    target.progressBarWrapper = Utils.findRequiredView(source, R.id.product_details_progress_bar_wrapper, "field 'progressBarWrapper'");
    target.progressBar = Utils.findRequiredView(source, R.id.product_details_progress_bar, "field 'progressBar'");
    // The cast is to ViewGroup, not to a particular scrolling class, so any ViewGroup subclass at
    // this id passes.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.product_details_scroll_view, "field 'scrollView'", ViewGroup.class);
    // The cast targets the AndroidX ViewPager2 class, so the layout must declare that class or a
    // subclass at this id.
    target.galleryViewPager = Utils.findRequiredViewAsType(source, R.id.gallery_view_pager, "field 'galleryViewPager'", ViewPager2.class);
    target.viewTheLookButton = Utils.findRequiredView(source, R.id.gallery_recommendations_button, "field 'viewTheLookButton'");
    target.galleryIndicatorRecyclerView = Utils.findRequiredViewAsType(source, R.id.gallery_indicator_recycler_view, "field 'galleryIndicatorRecyclerView'", RecyclerView.class);
    target.productDetailsShortDescription = Utils.findRequiredViewAsType(source, R.id.product_details_short_description, "field 'productDetailsShortDescription'", TextView.class);
    target.productDetailsPriceWrapper = Utils.findRequiredView(source, R.id.product_details_price_wrapper, "field 'productDetailsPriceWrapper'");
    target.productDetailsPrice = Utils.findRequiredViewAsType(source, R.id.product_details_price, "field 'productDetailsPrice'", TextView.class);
    target.productDetailsWasPrice = Utils.findRequiredViewAsType(source, R.id.product_details_was_price, "field 'productDetailsWasPrice'", TextView.class);
    target.productDetailsDiscountPercentage = Utils.findRequiredViewAsType(source, R.id.product_details_sale_discount_percentage, "field 'productDetailsDiscountPercentage'", TextView.class);
    target.productDetailsApproximatePrice = Utils.findRequiredViewAsType(source, R.id.product_details_approximate_price, "field 'productDetailsApproximatePrice'", TextView.class);
    target.productDetailsSelectedColour = Utils.findRequiredViewAsType(source, R.id.product_details_selected_colour, "field 'productDetailsSelectedColour'", TextView.class);
    target.productDetailsPartNumber = Utils.findRequiredViewAsType(source, R.id.product_details_part_number, "field 'productDetailsPartNumber'", TextView.class);
    target.productColoursRecyclerView = Utils.findRequiredViewAsType(source, R.id.product_details_colours, "field 'productColoursRecyclerView'", RecyclerView.class);
    target.productSizesRecyclerView = Utils.findRequiredViewAsType(source, R.id.product_details_sizes, "field 'productSizesRecyclerView'", RecyclerView.class);
    target.productSelectSizeWrapper = Utils.findRequiredView(source, R.id.product_details_select_size_wrapper, "field 'productSelectSizeWrapper'");
    target.sizeHelpButtonText = Utils.findRequiredView(source, R.id.product_details_size_help_text, "field 'sizeHelpButtonText'");
    target.productSize = Utils.findRequiredViewAsType(source, R.id.product_details_size_text_view, "field 'productSize'", TextView.class);
    target.productSelectSize = Utils.findRequiredViewAsType(source, R.id.product_details_select_size, "field 'productSelectSize'", TextView.class);
    target.buttonWrapper = Utils.findRequiredView(source, R.id.bag_wish_list_button_wrapper, "field 'buttonWrapper'");
    target.messageView = Utils.findRequiredViewAsType(source, R.id.product_details_message_view, "field 'messageView'", MessageView.class);
    // addToBagButton and addToWishListButton go through Utils.findOptionalViewAsType, while the other typed fields use
    // Utils.findRequiredViewAsType. Keep the helper as it is when editing these two lines.
    target.addToBagButton = Utils.findOptionalViewAsType(source, R.id.product_details_add_to_bag, "field 'addToBagButton'", ActionButton.class);
    // This line calls the platform findViewById instead of a ButterKnife helper. It returns null
    // when the id is absent and never builds a field-named error. buttonDivider may therefore be
    // null after binding, and code that reads it must allow for that.
    target.buttonDivider = source.findViewById(R.id.product_details_buttons_divider);
    // As with addToBagButton, the optional helper casts a missing view as null and assigns null
    // instead of throwing. A view of the wrong type at this id still throws IllegalStateException.
    target.addToWishListButton = Utils.findOptionalViewAsType(source, R.id.product_details_add_to_wish_list, "field 'addToWishListButton'", ActionButton.class);
    target.detailsDivider = Utils.findRequiredView(source, R.id.product_details_divider, "field 'detailsDivider'");
    target.productShareWrapper = Utils.findRequiredViewAsType(source, R.id.details_share_wrapper, "field 'productShareWrapper'", ViewGroup.class);
    // The share wrapper and its icon, image, designer and description views are all required, so
    // any layout bound here must contain the whole share block.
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
    target.productDetailsReturnsTitle = Utils.findRequiredViewAsType(source, R.id.product_details_returns_message_title, "field 'productDetailsReturnsTitle'", TextView.class);
    target.productDetailsReturns = Utils.findRequiredViewAsType(source, R.id.product_details_returns_message, "field 'productDetailsReturns'", TextView.class);
    target.tagsRecyclerView = Utils.findRequiredViewAsType(source, R.id.details_tags_recycler_view, "field 'tagsRecyclerView'", RecyclerView.class);
    target.tagsBorderTop = Utils.findRequiredView(source, R.id.details_tags_border_top, "field 'tagsBorderTop'");
    target.tagsBorderBottom = Utils.findRequiredView(source, R.id.details_tags_border_bottom, "field 'tagsBorderBottom'");
    // errorView is looked up without a cast, so any view type can serve as the error view at this
    // id.
    target.errorView = Utils.findRequiredView(source, R.id.view_error, "field 'errorView'");
    target.eipMessage = Utils.findRequiredViewAsType(source, R.id.details_eip_available_message, "field 'eipMessage'", MessageView.class);
    target.staffMessage = Utils.findRequiredViewAsType(source, R.id.details_staff_message, "field 'staffMessage'", MessageView.class);
    target.productDetailsSingleSkuStockBadgeWrapper = Utils.findRequiredView(source, R.id.product_details_single_sku_stock_badge_wrapper, "field 'productDetailsSingleSkuStockBadgeWrapper'");
    target.productDetailsSingleSkuStockBadgeIcon = Utils.findRequiredViewAsType(source, R.id.product_details_single_sku_stock_badge_icon, "field 'productDetailsSingleSkuStockBadgeIcon'", ImageView.class);
    target.productDetailsSingleSkuStockBadge = Utils.findRequiredViewAsType(source, R.id.product_details_single_sku_stock_badge, "field 'productDetailsSingleSkuStockBadge'", TextView.class);
    target.productDetailsBusinessBadgeWrapper = Utils.findRequiredView(source, R.id.product_details_business_badge_wrapper, "field 'productDetailsBusinessBadgeWrapper'");
    target.productDetailsBusinessBadge = Utils.findRequiredViewAsType(source, R.id.product_details_business_badge, "field 'productDetailsBusinessBadge'", TextView.class);
    // This field is cast to ImageView, not TextView, so the view at this id must be an ImageView
    // or a subclass of it. A TextView there would throw during binding.
    target.productDetailsBusinessBadgeDescription = Utils.findRequiredViewAsType(source, R.id.product_details_business_badge_description, "field 'productDetailsBusinessBadgeDescription'", ImageView.class);
    target.productDetailsStockAndLabelSizeWrapper = Utils.findRequiredView(source, R.id.product_details_stock_and_label_size_wrapper, "field 'productDetailsStockAndLabelSizeWrapper'");
    // The stock badge container is bound as a plain View, while its icon and text below are cast
    // to ImageView and TextView. Only those two children are checked for type.
    target.productDetailsStockBadge = Utils.findRequiredView(source, R.id.product_details_stock_badge, "field 'productDetailsStockBadge'");
    target.productDetailsStockBadgeIcon = Utils.findRequiredViewAsType(source, R.id.product_details_stock_badge_icon, "field 'productDetailsStockBadgeIcon'", ImageView.class);
    target.productDetailsStockBadgeText = Utils.findRequiredViewAsType(source, R.id.product_details_stock_badge_text, "field 'productDetailsStockBadgeText'", TextView.class);
    target.productDetailsSizeLabel = Utils.findRequiredViewAsType(source, R.id.product_details_size_label, "field 'productDetailsSizeLabel'", TextView.class);
    target.productDetailsCustomerCareWrapper = Utils.findRequiredView(source, R.id.product_details_customer_care, "field 'productDetailsCustomerCareWrapper'");
    target.productDetailsCustomerCareEmail = Utils.findRequiredView(source, R.id.product_details_customer_care_email, "field 'productDetailsCustomerCareEmail'");
    target.productDetailsCustomerCareCall = Utils.findRequiredView(source, R.id.product_details_customer_care_call, "field 'productDetailsCustomerCareCall'");
    target.productDetailsCustomerCareBorder = Utils.findRequiredView(source, R.id.details_customer_care_border_top, "field 'productDetailsCustomerCareBorder'");
    // Two different ids are cast to the same PersonalShopperView class. Each field receives the
    // separate instance found at its own id.
    target.productDetailsPersonalShopping = Utils.findRequiredViewAsType(source, R.id.product_details_personal_shopping, "field 'productDetailsPersonalShopping'", PersonalShopperView.class);
    target.productDetailsExpertAdvice = Utils.findRequiredViewAsType(source, R.id.product_details_expert_advice, "field 'productDetailsExpertAdvice'", PersonalShopperView.class);
    target.finalSaleWarning = Utils.findRequiredViewAsType(source, R.id.product_details_final_sale_warning, "field 'finalSaleWarning'", TextView.class);
    target.recommendationsWearItWith = Utils.findRequiredViewAsType(source, R.id.product_recommendations_wear_it_with, "field 'recommendationsWearItWith'", RecommendationsView.class);
    target.recommendationsYouMayAlsoLike = Utils.findRequiredViewAsType(source, R.id.product_recommendations_you_may_also_like, "field 'recommendationsYouMayAlsoLike'", RecommendationsView.class);
    target.detailsAndCareTitle = Utils.findRequiredViewAsType(source, R.id.product_details_and_care_title, "field 'detailsAndCareTitle'", TextView.class);
    target.detailsAndCare = Utils.findRequiredViewAsType(source, R.id.product_details_and_care, "field 'detailsAndCare'", TextView.class);
    target.detailsSizeHelpText = Utils.findRequiredViewAsType(source, R.id.product_size_help_text, "field 'detailsSizeHelpText'", TextView.class);
    // The share and size-help buttons are bound last and without a cast, so any view type works at
    // these ids. They are still required, so a missing id throws.
    target.productDetailsShareButton = Utils.findRequiredView(source, R.id.product_details_share, "field 'productDetailsShareButton'");
    target.productDetailsSizeHelpButton = Utils.findRequiredView(source, R.id.product_details_size_help, "field 'productDetailsSizeHelpButton'");
  }

  /**
   * May run only once per binding. The first call clears target and every field the constructor
   * set, and a second call throws IllegalStateException. Afterwards the fragment's view fields are
   * null, so code that reads them after unbind must check for null.
   */
  @Override
  public void unbind() {
    // Copied to a local so that the instance field can be cleared while the fragment's fields are
    // still being reset through this reference.
    ProductDetailsNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before resetting the views is what makes a later call fail the check
    // above. It also means this object no longer holds the fragment.
    this.target = null;

    // Every field the constructor assigned is reset here, including optional ones that may already
    // be null. Keep this list in step with the constructor so that no view reference outlives the
    // binding.
    target.container = null;
    target.progressBarWrapper = null;
    target.progressBar = null;
    target.scrollView = null;
    target.galleryViewPager = null;
    target.viewTheLookButton = null;
    target.galleryIndicatorRecyclerView = null;
    target.productDetailsShortDescription = null;
    target.productDetailsPriceWrapper = null;
    target.productDetailsPrice = null;
    target.productDetailsWasPrice = null;
    target.productDetailsDiscountPercentage = null;
    target.productDetailsApproximatePrice = null;
    target.productDetailsSelectedColour = null;
    target.productDetailsPartNumber = null;
    target.productColoursRecyclerView = null;
    target.productSizesRecyclerView = null;
    target.productSelectSizeWrapper = null;
    target.sizeHelpButtonText = null;
    target.productSize = null;
    target.productSelectSize = null;
    target.buttonWrapper = null;
    target.messageView = null;
    target.addToBagButton = null;
    target.buttonDivider = null;
    target.addToWishListButton = null;
    target.detailsDivider = null;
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
    target.productDetailsReturnsTitle = null;
    target.productDetailsReturns = null;
    target.tagsRecyclerView = null;
    target.tagsBorderTop = null;
    target.tagsBorderBottom = null;
    target.errorView = null;
    target.eipMessage = null;
    target.staffMessage = null;
    target.productDetailsSingleSkuStockBadgeWrapper = null;
    target.productDetailsSingleSkuStockBadgeIcon = null;
    target.productDetailsSingleSkuStockBadge = null;
    target.productDetailsBusinessBadgeWrapper = null;
    target.productDetailsBusinessBadge = null;
    target.productDetailsBusinessBadgeDescription = null;
    target.productDetailsStockAndLabelSizeWrapper = null;
    target.productDetailsStockBadge = null;
    target.productDetailsStockBadgeIcon = null;
    target.productDetailsStockBadgeText = null;
    target.productDetailsSizeLabel = null;
    target.productDetailsCustomerCareWrapper = null;
    target.productDetailsCustomerCareEmail = null;
    target.productDetailsCustomerCareCall = null;
    target.productDetailsCustomerCareBorder = null;
    target.productDetailsPersonalShopping = null;
    target.productDetailsExpertAdvice = null;
    target.finalSaleWarning = null;
    target.recommendationsWearItWith = null;
    target.recommendationsYouMayAlsoLike = null;
    target.detailsAndCareTitle = null;
    target.detailsAndCare = null;
    target.detailsSizeHelpText = null;
    target.productDetailsShareButton = null;
    target.productDetailsSizeHelpButton = null;
  }
}
