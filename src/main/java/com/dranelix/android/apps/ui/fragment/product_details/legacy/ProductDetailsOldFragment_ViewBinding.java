/*
 * Connects a product details fragment's view fields to the views of an inflated layout, hooks five
 * clickable views to handler methods on that fragment, and later undoes both. The constructor lets
 * the parent binding do its lookups first, then resolves each id under source with the Utils
 * lookup helpers, which fail with an exception when a view is absent or of the wrong class. The
 * fragment reference and five listener-bearing views are kept in fields so that unbind can later
 * clear the fragment's fields and detach the listeners. Calls must run construct, then unbind
 * once; a second unbind throws.
 */
package com.dranelix.android.apps.ui.fragment.product_details.legacy;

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

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranelix.android.apps.R;
import com.dranelix.android.apps.ui.fragment.product_details.AbstractProductDetailsFragment_ViewBinding;
import com.dranelix.android.apps.ui.view.BrandButton;
import com.dranelix.android.apps.ui.view.CustomSpinner;
import com.dranelix.android.apps.ui.view.RecommendationsModuleView;

public class ProductDetailsOldFragment_ViewBinding extends AbstractProductDetailsFragment_ViewBinding {
  /**
   * Fragment whose fields this object fills; it becomes null once unbind runs, which is how a
   * repeated unbind is detected.
   */
  private ProductDetailsOldFragment target;

  /**
   * Views that received click listeners, kept so unbind can remove those listeners; sizeHelpView
   * and shareView have no matching fragment field, so these are their only references here.
   */
  private View personalShopperEmailView;
  private View personalShopperCallView;
  private View personalShopperNumberView;
  private View sizeHelpView;
  private View shareView;

  /**
   * Precondition: source must contain every id below with the expected view class. Lookups run in
   * order, so a failure partway leaves the earlier fragment fields already assigned and the later
   * ones untouched.
   */
  @UiThread
  public ProductDetailsOldFragment_ViewBinding(final ProductDetailsOldFragment target, View source) {
    // The parent binds its own fields first, before any of the lookups below.
    super(target, source);

    this.target = target;

    // Plain findRequiredView returns an untyped View, so fields bound this way need no particular
    // widget class in the layout.
    target.errorView = Utils.findRequiredView(source, R.id.view_error, "field 'errorView'");
    // These two ids are looked up in com.dranelix.R, not in the app's R, so the layout must use the ids
    // from that resource set.
    target.errorViewTextTop = Utils.findRequiredViewAsType(source, com.dranelix.R.id.view_error_text_top, "field 'errorViewTextTop'", TextView.class);
    target.errorViewTextBottom = Utils.findRequiredViewAsType(source, com.dranelix.R.id.view_error_text_bottom, "field 'errorViewTextBottom'", TextView.class);
    target.productDetailsEipMessageWrapper = Utils.findRequiredView(source, R.id.details_eip_message, "field 'productDetailsEipMessageWrapper'");
    target.productDetailsEipMessageIcon = Utils.findRequiredViewAsType(source, R.id.eip_message_icon, "field 'productDetailsEipMessageIcon'", ImageView.class);
    target.productDetailsEipMessageText = Utils.findRequiredViewAsType(source, R.id.eip_message_text, "field 'productDetailsEipMessageText'", TextView.class);
    target.productDetailsExclusiveDetails = Utils.findRequiredViewAsType(source, R.id.product_details_exclusive_details, "field 'productDetailsExclusiveDetails'", TextView.class);
    target.productDetailsBadge = Utils.findRequiredViewAsType(source, R.id.product_details_badge, "field 'productDetailsBadge'", TextView.class);
    target.productDetailsEditorNotesWrapper = Utils.findRequiredView(source, R.id.fragment_product_details_notes, "field 'productDetailsEditorNotesWrapper'");
    target.productDetailsEditorsNotesTitle = Utils.findRequiredViewAsType(source, R.id.product_details_editors_title, "field 'productDetailsEditorsNotesTitle'", TextView.class);
    target.productDetailsSizeFit = Utils.findRequiredViewAsType(source, R.id.product_details_size_fit, "field 'productDetailsSizeFit'", TextView.class);
    target.productDetailsSizeFitTitle = Utils.findRequiredViewAsType(source, R.id.product_details_size_title, "field 'productDetailsSizeFitTitle'", TextView.class);
    target.productDetailsDetailsNotes = Utils.findRequiredViewAsType(source, R.id.product_details_details_notes, "field 'productDetailsDetailsNotes'", TextView.class);
    target.productDetailsDetailsNotesTitle = Utils.findRequiredViewAsType(source, R.id.product_details_details_title, "field 'productDetailsDetailsNotesTitle'", TextView.class);
    target.productReturnsMessageTitle = Utils.findRequiredViewAsType(source, R.id.product_details_returns_message_title, "field 'productReturnsMessageTitle'", TextView.class);
    target.productReturnsMessage = Utils.findRequiredViewAsType(source, R.id.product_details_returns_message, "field 'productReturnsMessage'", TextView.class);
    target.productDetailsAdditionalDetailsNotes = Utils.findRequiredViewAsType(source, R.id.product_details_additional_details_notes, "field 'productDetailsAdditionalDetailsNotes'", TextView.class);
    target.productDetailsColourNotes = Utils.findRequiredViewAsType(source, R.id.product_details_colour_notes, "field 'productDetailsColourNotes'", TextView.class);
    // The RecyclerView and the two tag borders are bound as separate views, so the fragment can
    // show or hide each one on its own.
    target.tagsRecyclerView = Utils.findRequiredViewAsType(source, R.id.details_tags_recycler_view, "field 'tagsRecyclerView'", RecyclerView.class);
    target.tagsBorderTop = Utils.findRequiredView(source, R.id.details_tags_border_top, "field 'tagsBorderTop'");
    target.tagsBorderBottom = Utils.findRequiredView(source, R.id.details_tags_border_bottom, "field 'tagsBorderBottom'");
    target.productDetailsRecommendationsLoading = Utils.findRequiredView(source, R.id.details_recommendations_loading, "field 'productDetailsRecommendationsLoading'");
    target.productDetailsRecommendationsFirst = Utils.findRequiredViewAsType(source, R.id.details_recommendations_first, "field 'productDetailsRecommendationsFirst'", RecommendationsModuleView.class);
    target.productDetailsRecommendationsSecond = Utils.findRequiredViewAsType(source, R.id.details_recommendations_second, "field 'productDetailsRecommendationsSecond'", RecommendationsModuleView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.productDetailsWrapper = Utils.findRequiredViewAsType(source, R.id.product_details_wrapper, "field 'productDetailsWrapper'", ViewGroup.class);
    target.buttonWrapper = Utils.findRequiredViewAsType(source, R.id.bag_wish_list_button_wrapper, "field 'buttonWrapper'", LinearLayout.class);
    target.sizeWrapper = Utils.findRequiredView(source, R.id.product_details_size_wrapper, "field 'sizeWrapper'");
    // The spinner must be the custom CustomSpinner class, not a plain platform spinner, or the
    // typed lookup fails.
    target.skuSpinner = Utils.findRequiredViewAsType(source, R.id.product_details_size_spinner, "field 'skuSpinner'", CustomSpinner.class);
    target.sizeHelpButtonText = Utils.findRequiredView(source, R.id.product_details_size_help_text, "field 'sizeHelpButtonText'");
    target.addToBagButton = Utils.findRequiredViewAsType(source, R.id.product_details_add_to_bag, "field 'addToBagButton'", BrandButton.class);
    target.addToWishListButton = Utils.findRequiredViewAsType(source, R.id.product_details_add_to_wish_list, "field 'addToWishListButton'", BrandButton.class);
    target.detailsDivider = Utils.findRequiredView(source, R.id.product_details_divider, "field 'detailsDivider'");
    target.outOfStockWarningText = Utils.findRequiredViewAsType(source, R.id.product_details_size_warning, "field 'outOfStockWarningText'", TextView.class);
    target.productWarning = Utils.findRequiredViewAsType(source, R.id.product_details_warning, "field 'productWarning'", TextView.class);
    target.productWarningDescription = Utils.findRequiredViewAsType(source, R.id.product_details_warning_description, "field 'productWarningDescription'", ImageView.class);
    target.productWarningWrapper = Utils.findRequiredViewAsType(source, R.id.product_details_warning_wrapper, "field 'productWarningWrapper'", LinearLayout.class);
    target.personalShopperWrapper = Utils.findRequiredViewAsType(source, R.id.details_personal_shopper_wrapper, "field 'personalShopperWrapper'", LinearLayout.class);
    target.personalShopperTitle = Utils.findRequiredViewAsType(source, R.id.details_personal_shopper_title, "field 'personalShopperTitle'", TextView.class);
    // One lookup serves both a field and a click handler: the view is found once, cast for the
    // fragment field, stored locally for unbind, and then given a listener. The description names
    // both the field and the method, so a failure message points at both.
    View view = Utils.findRequiredView(source, R.id.product_details_personal_shopper_email, "field 'personalShopperEmail' and method 'onPersonalShopperEmailButtonClick'");
    target.personalShopperEmail = Utils.castView(view, R.id.product_details_personal_shopper_email, "field 'personalShopperEmail'", ImageButton.class);
    personalShopperEmailView = view;
    // The debouncing listener filters quick repeat taps before they reach the fragment, so a
    // double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Uses the final constructor parameter rather than this.target, so the handler still
        // reaches the fragment after unbind nulls the field; removing the listener in unbind is
        // what stops these calls.
        target.onPersonalShopperEmailButtonClick();
      }
    });
    // Same find, cast, store and listen sequence as the email button, with the call handler.
    view = Utils.findRequiredView(source, R.id.product_details_personal_shopper_call, "field 'personalShopperCall' and method 'onPersonalShopperCallButtonClick'");
    target.personalShopperCall = Utils.castView(view, R.id.product_details_personal_shopper_call, "field 'personalShopperCall'", ImageButton.class);
    personalShopperCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPersonalShopperCallButtonClick();
      }
    });
    // The schedule text is display only and gets no listener, unlike the buttons around it.
    target.personalShopperCallSchedule = Utils.findRequiredViewAsType(source, R.id.details_personal_shopper_schedule, "field 'personalShopperCallSchedule'", TextView.class);
    view = Utils.findRequiredView(source, R.id.product_details_personal_shopper_number, "field 'personalShopperNumber' and method 'onPersonalShopperNumberButtonClick'");
    // Unlike the email and call views, this one is cast to Button rather than ImageButton, so the
    // layout must use a Button there.
    target.personalShopperNumber = Utils.castView(view, R.id.product_details_personal_shopper_number, "field 'personalShopperNumber'", Button.class);
    personalShopperNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPersonalShopperNumberButtonClick();
      }
    });
    // The share views are bound as fields only; clicks on the share control are wired separately
    // below.
    target.productShareWrapper = Utils.findRequiredViewAsType(source, R.id.details_share_wrapper, "field 'productShareWrapper'", ViewGroup.class);
    target.productShareIcon = Utils.findRequiredViewAsType(source, R.id.product_details_share_icon, "field 'productShareIcon'", ImageView.class);
    target.productShareImage = Utils.findRequiredViewAsType(source, R.id.product_details_share_image, "field 'productShareImage'", ImageView.class);
    target.productShareDesigner = Utils.findRequiredViewAsType(source, R.id.product_details_share_designer, "field 'productShareDesigner'", TextView.class);
    target.productShareDescription = Utils.findRequiredViewAsType(source, R.id.product_details_share_description, "field 'productShareDescription'", TextView.class);
    target.viewMeasurements = Utils.findRequiredViewAsType(source, R.id.product_details_view_measurements, "field 'viewMeasurements'", TextView.class);
    // Only a listener is attached here, with no fragment field. This id differs from
    // product_details_size_help_text bound above, so the tappable help view and its label are
    // separate views.
    view = Utils.findRequiredView(source, R.id.product_details_size_help, "method 'onSizeHelpButtonClick'");
    sizeHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSizeHelpButtonClick();
      }
    });
    // Like size help, the share control gets only a listener; its view lives solely in shareView
    // until unbind.
    view = Utils.findRequiredView(source, R.id.product_details_share, "method 'onShareButtonClick'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareButtonClick();
      }
    });
  }

  /**
   * Releases the fragment's view references and detaches the listeners, for example when the
   * fragment's view is torn down. It must be called at most once per binding.
   */
  @Override
  public void unbind() {
    ProductDetailsOldFragment target = this.target;
    // A second call finds target already null and throws instead of touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before the rest of the work means a call that fails partway still counts
    // as cleared.
    this.target = null;

    // Every field the constructor assigned is nulled, so the fragment no longer holds views from
    // the old layout. A field added to the constructor needs a matching line here.
    target.errorView = null;
    target.errorViewTextTop = null;
    target.errorViewTextBottom = null;
    target.productDetailsEipMessageWrapper = null;
    target.productDetailsEipMessageIcon = null;
    target.productDetailsEipMessageText = null;
    target.productDetailsExclusiveDetails = null;
    target.productDetailsBadge = null;
    target.productDetailsEditorNotesWrapper = null;
    target.productDetailsEditorsNotesTitle = null;
    target.productDetailsSizeFit = null;
    target.productDetailsSizeFitTitle = null;
    target.productDetailsDetailsNotes = null;
    target.productDetailsDetailsNotesTitle = null;
    target.productReturnsMessageTitle = null;
    target.productReturnsMessage = null;
    target.productDetailsAdditionalDetailsNotes = null;
    target.productDetailsColourNotes = null;
    target.tagsRecyclerView = null;
    target.tagsBorderTop = null;
    target.tagsBorderBottom = null;
    target.productDetailsRecommendationsLoading = null;
    target.productDetailsRecommendationsFirst = null;
    target.productDetailsRecommendationsSecond = null;
    target.scrollView = null;
    target.productDetailsWrapper = null;
    target.buttonWrapper = null;
    target.sizeWrapper = null;
    target.skuSpinner = null;
    target.sizeHelpButtonText = null;
    target.addToBagButton = null;
    target.addToWishListButton = null;
    target.detailsDivider = null;
    target.outOfStockWarningText = null;
    target.productWarning = null;
    target.productWarningDescription = null;
    target.productWarningWrapper = null;
    target.personalShopperWrapper = null;
    target.personalShopperTitle = null;
    target.personalShopperEmail = null;
    target.personalShopperCall = null;
    target.personalShopperCallSchedule = null;
    target.personalShopperNumber = null;
    target.productShareWrapper = null;
    target.productShareIcon = null;
    target.productShareImage = null;
    target.productShareDesigner = null;
    target.productShareDescription = null;
    target.viewMeasurements = null;

    // Removing each listener drops the anonymous listener's hold on the fragment; the stored view
    // fields are then cleared too. These views are non-null here because a constructor that
    // finished always set all five.
    personalShopperEmailView.setOnClickListener(null);
    personalShopperEmailView = null;
    personalShopperCallView.setOnClickListener(null);
    personalShopperCallView = null;
    personalShopperNumberView.setOnClickListener(null);
    personalShopperNumberView = null;
    sizeHelpView.setOnClickListener(null);
    sizeHelpView = null;
    shareView.setOnClickListener(null);
    shareView = null;

    // The parent clears its own state last, the reverse of construction, where it ran first.
    super.unbind();
  }
}
