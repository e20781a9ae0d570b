/*
 * Fills the views of the old product page fragment and wires three click handlers, after the
 * parent binding has filled the fields it owns. Each lookup throws if the layout lacks the id, or
 * if a typed lookup finds a view of another class, and names the field in its message. The
 * size-help wrapper calls onSizeHelpButtonClick, and both the share icon and the share image call
 * onShareButtonClick. The three clicked views are kept in fields so unbind can take their
 * listeners off. unbind clears this class's fields and listeners, then lets the parent clear its
 * own, and throws if run twice.
 */
package com.dranelix.android.base.ui.fragment.product_details.legacy;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranelix.android.apps.ui.view.RecommendationsModuleView;
import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.fragment.product_details.AbstractProductDetailsFragment_ViewBinding;
import com.dranelix.android.base.ui.view.MessageView;
import com.dranelix.android.base.ui.view.PersonalShopperView;
import com.dranelix.android.base.ui.view.fitanalytics.PdpSizeAssistantView;
import com.dranelix.android.ui.view.BrandButton;

/**
 * Binds the views of a ProductDetailsOldFragment and its click handlers on top of the fields bound
 * by AbstractProductDetailsFragment_ViewBinding, and clears them in unbind.
 */
public class ProductDetailsOldFragment_ViewBinding extends AbstractProductDetailsFragment_ViewBinding {
  /**
   * Typed as the old fragment so unbind can clear the fields declared there. It is null after
   * unbind, which is how a second call is caught before super.unbind runs.
   */
  private ProductDetailsOldFragment target;

  /**
   * Keeps the size-help wrapper so unbind can remove its click listener, which holds the fragment.
   */
  private View view7f0c01ee;

  /**
   * Keeps the share icon so unbind can remove its listener.
   */
  private View view7f0c01d6;

  /**
   * Keeps the share image so unbind can remove its listener.
   */
  private View view7f0c01d7;

  /**
   * target is final because the anonymous click listeners below capture it.
   */
  public ProductDetailsOldFragment_ViewBinding(final ProductDetailsOldFragment target, View source) {
    // The parent binding runs first and fills its own fields; this class then adds the rest.
    super(target, source);

    this.target = target;

    // Reused for each view that needs both a field and a click listener.
    View view;
    // Fields bound with findRequiredView are plain Views and accept any view class under the id,
    // while typed lookups throw on a class mismatch.
    target.buttonWrapper = Utils.findRequiredView(source, R.id.fragment_product_details_buttons, "field 'buttonWrapper'");
    target.productDetailsSizeFitTitle = Utils.findRequiredViewAsType(source, R.id.product_details_size_fit_title, "field 'productDetailsSizeFitTitle'", TextView.class);
    target.productDetailsSizeFit = Utils.findRequiredViewAsType(source, R.id.product_details_size_fit, "field 'productDetailsSizeFit'", TextView.class);
    target.detailsDivider = Utils.findRequiredView(source, R.id.product_details_divider, "field 'detailsDivider'");
    target.productDetailsDetailsNotes = Utils.findRequiredViewAsType(source, R.id.product_details_details_notes, "field 'productDetailsDetailsNotes'", TextView.class);
    target.productDetailsDetailsNotesTitle = Utils.findRequiredViewAsType(source, R.id.product_details_details_notes_title, "field 'productDetailsDetailsNotesTitle'", TextView.class);
    target.productDetailsColourNotes = Utils.findRequiredViewAsType(source, R.id.product_details_colour_notes, "field 'productDetailsColourNotes'", TextView.class);
    target.productDetailsEditorsNotesTitle = Utils.findRequiredViewAsType(source, R.id.product_details_editors_notes_title, "field 'productDetailsEditorsNotesTitle'", TextView.class);
    target.productDetailsAdditionalDetailsNotes = Utils.findRequiredViewAsType(source, R.id.product_details_additional_details_notes, "field 'productDetailsAdditionalDetailsNotes'", TextView.class);
    target.productDetailsWrapper = Utils.findRequiredViewAsType(source, R.id.product_details_wrapper, "field 'productDetailsWrapper'", ViewGroup.class);
    target.addToWishListButton = Utils.findRequiredViewAsType(source, R.id.add_to_wish_list_button, "field 'addToWishListButton'", BrandButton.class);
    target.productDetailsRecommendationsLoading = Utils.findRequiredView(source, R.id.product_details_recommendations_loading, "field 'productDetailsRecommendationsLoading'");
    // The two recommendation modules are separate views with separate ids; a layout missing either
    // one fails here.
    target.productDetailsRecommendationsFirst = Utils.findRequiredViewAsType(source, R.id.product_details_recommendations_first, "field 'productDetailsRecommendationsFirst'", RecommendationsModuleView.class);
    target.productDetailsRecommendationsSecond = Utils.findRequiredViewAsType(source, R.id.product_details_recommendations_second, "field 'productDetailsRecommendationsSecond'", RecommendationsModuleView.class);
    target.productWarningWrapper = Utils.findRequiredViewAsType(source, R.id.product_warning_wrapper, "field 'productWarningWrapper'", LinearLayout.class);
    target.productWarning = Utils.findRequiredViewAsType(source, R.id.product_warning, "field 'productWarning'", TextView.class);
    target.productWarningDescription = Utils.findRequiredViewAsType(source, R.id.product_warning_description, "field 'productWarningDescription'", ImageView.class);
    target.errorViewTextBottom = Utils.findRequiredViewAsType(source, R.id.product_reloading_message_text_bottom, "field 'errorViewTextBottom'", TextView.class);
    target.errorViewTextTop = Utils.findRequiredViewAsType(source, R.id.product_reloading_message_text_top, "field 'errorViewTextTop'", TextView.class);
    target.errorView = Utils.findRequiredView(source, R.id.product_reloading_error_view, "field 'errorView'");
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.productDetailsRedirectView = Utils.findRequiredViewAsType(source, R.id.products_details_redirect_view, "field 'productDetailsRedirectView'", MessageView.class);
    // sizeWrapper is bound as a plain View, like buttonWrapper and errorView.
    target.sizeWrapper = Utils.findRequiredView(source, R.id.product_size_selector_container, "field 'sizeWrapper'");
    // The message names both the field and the method, so a missing id reports everything that
    // depended on it.
    view = Utils.findRequiredView(source, R.id.size_help_button_wrapper, "field 'sizeHelpWrapper' and method 'onSizeHelpButtonClick'");
    target.sizeHelpWrapper = view;
    view7f0c01ee = view;
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click has
    // been fully handled, so a quick double tap calls the method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Goes through the captured target parameter, not this.target.
        target.onSizeHelpButtonClick();
      }
    });
    target.sizeHelpButtonText = Utils.findRequiredView(source, R.id.size_help_button_text, "field 'sizeHelpButtonText'");
    target.productSizeSelectorView = Utils.findRequiredViewAsType(source, R.id.product_size_selector_view_old, "field 'productSizeSelectorView'", LegacyCustomSkuSelectorView.class);
    target.viewMeasurements = Utils.findRequiredViewAsType(source, R.id.view_measurements, "field 'viewMeasurements'", TextView.class);
    target.tagsRecyclerView = Utils.findRequiredViewAsType(source, R.id.product_details_recycler_view, "field 'tagsRecyclerView'", RecyclerView.class);
    target.tagsBorderTop = Utils.findRequiredView(source, R.id.product_details_tags_border_top, "field 'tagsBorderTop'");
    target.tagsBorderBottom = Utils.findRequiredView(source, R.id.product_details_tags_border_bottom, "field 'tagsBorderBottom'");
    target.addToBagButton = Utils.findRequiredViewAsType(source, R.id.add_to_bag_button, "field 'addToBagButton'", BrandButton.class);
    target.productDetailsBadge = Utils.findRequiredViewAsType(source, R.id.product_details_badge, "field 'productDetailsBadge'", TextView.class);
    target.productReturnsMessageTitle = Utils.findRequiredViewAsType(source, R.id.product_returns_message_title, "field 'productReturnsMessageTitle'", TextView.class);
    target.productReturnsMessage = Utils.findRequiredViewAsType(source, R.id.product_returns_message, "field 'productReturnsMessage'", TextView.class);
    target.personalShopperView = Utils.findRequiredViewAsType(source, R.id.product_details_personal_shopper_view, "field 'personalShopperView'", PersonalShopperView.class);
    target.productDetailsEipMessageText = Utils.findRequiredViewAsType(source, R.id.product_details_eip_message_text, "field 'productDetailsEipMessageText'", TextView.class);
    target.productDetailsEipMessageIcon = Utils.findRequiredViewAsType(source, R.id.product_details_eip_message_icon, "field 'productDetailsEipMessageIcon'", ImageView.class);
    target.productDetailsEipMessageWrapper = Utils.findRequiredView(source, R.id.product_details_eip_message_wrapper, "field 'productDetailsEipMessageWrapper'");
    target.productDetailsEditorNotesWrapper = Utils.findRequiredView(source, R.id.product_details_editors_notes_wrapper, "field 'productDetailsEditorNotesWrapper'");
    target.outOfStockWarningText = Utils.findRequiredViewAsType(source, R.id.sold_out_warning, "field 'outOfStockWarningText'", TextView.class);
    target.messageView = Utils.findRequiredViewAsType(source, R.id.message_view, "field 'messageView'", MessageView.class);
    target.productShareWrapper = Utils.findRequiredViewAsType(source, R.id.product_share_wrapper, "field 'productShareWrapper'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.product_share_icon, "field 'productShareIcon' and method 'onShareButtonClick'");
    // The view is found once and then cast, so the field and the listener refer to the same
    // object. castView throws if the view is not an ImageView.
    target.productShareIcon = Utils.castView(view, R.id.product_share_icon, "field 'productShareIcon'", ImageView.class);
    view7f0c01d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareButtonClick();
      }
    });
    target.productShareDesigner = Utils.findRequiredViewAsType(source, R.id.product_share_designer, "field 'productShareDesigner'", TextView.class);
    // The share image is a second tap target for the same share action as the icon.
    view = Utils.findRequiredView(source, R.id.product_share_image, "field 'productShareImage' and method 'onShareButtonClick'");
    target.productShareImage = Utils.castView(view, R.id.product_share_image, "field 'productShareImage'", ImageView.class);
    view7f0c01d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareButtonClick();
      }
    });
    target.productShareDescription = Utils.findRequiredViewAsType(source, R.id.product_share_description, "field 'productShareDescription'", TextView.class);
    // The last lookup. Every field set above, 47 in all, is nulled in unbind.
    target.fitAnalyticsView = Utils.findRequiredViewAsType(source, R.id.fit_analytics_view, "field 'fitAnalyticsView'", PdpSizeAssistantView.class);
  }

  /**
   * Order: check and clear target, null this class's fields, detach the three listeners, then call
   * super.unbind() for the parent's fields.
   */
  @Override
  public void unbind() {
    ProductDetailsOldFragment target = this.target;
    // A second call throws here, before any field is touched or the parent is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here, in the same order.
    target.buttonWrapper = null;
    target.productDetailsSizeFitTitle = null;
    target.productDetailsSizeFit = null;
    target.detailsDivider = null;
    target.productDetailsDetailsNotes = null;
    target.productDetailsDetailsNotesTitle = null;
    target.productDetailsColourNotes = null;
    target.productDetailsEditorsNotesTitle = null;
    target.productDetailsAdditionalDetailsNotes = null;
    target.productDetailsWrapper = null;
    target.addToWishListButton = null;
    target.productDetailsRecommendationsLoading = null;
    target.productDetailsRecommendationsFirst = null;
    target.productDetailsRecommendationsSecond = null;
    target.productWarningWrapper = null;
    target.productWarning = null;
    target.productWarningDescription = null;
    target.errorViewTextBottom = null;
    target.errorViewTextTop = null;
    target.errorView = null;
    target.scrollView = null;
    target.productDetailsRedirectView = null;
    target.sizeWrapper = null;
    target.sizeHelpWrapper = null;
    target.sizeHelpButtonText = null;
    target.productSizeSelectorView = null;
    target.viewMeasurements = null;
    target.tagsRecyclerView = null;
    target.tagsBorderTop = null;
    target.tagsBorderBottom = null;
    target.addToBagButton = null;
    target.productDetailsBadge = null;
    target.productReturnsMessageTitle = null;
    target.productReturnsMessage = null;
    target.personalShopperView = null;
    target.productDetailsEipMessageText = null;
    target.productDetailsEipMessageIcon = null;
    target.productDetailsEipMessageWrapper = null;
    target.productDetailsEditorNotesWrapper = null;
    target.outOfStockWarningText = null;
    target.messageView = null;
    target.productShareWrapper = null;
    target.productShareIcon = null;
    target.productShareDesigner = null;
    target.productShareImage = null;
    target.productShareDescription = null;
    target.fitAnalyticsView = null;

    // Detaching the listeners means the views no longer hold the fragment through them; the view
    // references are then dropped.
    view7f0c01ee.setOnClickListener(null);
    view7f0c01ee = null;
    view7f0c01d6.setOnClickListener(null);
    view7f0c01d6 = null;
    view7f0c01d7.setOnClickListener(null);
    view7f0c01d7 = null;

    // Runs last, so the parent's fields are cleared after this class's own.
    super.unbind();
  }
}
