/*
 * Connects a ProductDetailsFragment to the views of its inflated layout, and later undoes that
 * connection. The constructor looks up each required view by resource id under the source view and
 * stores it in a field of the fragment. It also attaches debounced click listeners that forward
 * taps on five views to the fragment's handler methods. unbind reverses this: it nulls the
 * fragment's view fields, detaches those listeners and drops the fragment reference. It must
 * follow the constructor once only, because a second call throws.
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
import com.dranelix.android.apps.ui.view.CustomSpinner;
import com.dranelix.android.apps.ui.view.RecommendationsModuleView;

public class ProductDetailsFragment_ViewBinding<T extends ProductDetailsFragment> implements Unbinder {
  /**
   * The bound fragment, non-null from construction until unbind. Its null value after unbind is
   * what makes a repeated unbind fail.
   */
  protected T target;

  /**
   * Each of these five fields keeps a view that was given a click listener, some of which have no
   * field on the fragment. This lets unbind reach the view later to detach its listener.
   */
  private View personalShopperEmailView;

  private View personalShopperCallView;

  private View personalShopperNumberView;

  private View sizeHelpView;

  private View shareView;

  @UiThread
  public ProductDetailsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused scratch reference for the views that also receive a click listener.
    View view;
    // findRequiredView throws instead of returning null when the id is absent, and names the field
    // from this description string. So every field below is non-null once the constructor returns.
    target.errorView = Utils.findRequiredView(source, R.id.view_error, "field 'errorView'");
    // The AsType variant also casts to the given class and reports a mismatch with the same
    // description, instead of a bare ClassCastException.
    target.errorViewTextTop = Utils.findRequiredViewAsType(source, R.id.view_error_text_top, "field 'errorViewTextTop'", TextView.class);
    target.errorViewTextBottom = Utils.findRequiredViewAsType(source, R.id.view_error_text_bottom, "field 'errorViewTextBottom'", TextView.class);
    target.toolbarBorder = Utils.findRequiredView(source, R.id.view_fragment_border, "field 'toolbarBorder'");
    target.productDetailsEipMessageWrapper = Utils.findRequiredView(source, R.id.details_eip_message, "field 'productDetailsEipMessageWrapper'");
    target.productDetailsEipMessageIcon = Utils.findRequiredViewAsType(source, R.id.eip_message_icon, "field 'productDetailsEipMessageIcon'", ImageView.class);
    target.productDetailsEipMessageText = Utils.findRequiredViewAsType(source, R.id.eip_message_text, "field 'productDetailsEipMessageText'", TextView.class);
    target.productDetailsName = Utils.findRequiredViewAsType(source, R.id.product_details_name, "field 'productDetailsName'", TextView.class);
    target.productDetailsPriceWrapper = Utils.findRequiredView(source, R.id.product_details_price_wrapper, "field 'productDetailsPriceWrapper'");
    target.productDetailsExclusiveDetails = Utils.findRequiredViewAsType(source, R.id.product_details_exclusive_details, "field 'productDetailsExclusiveDetails'", TextView.class);
    target.productDetailsBadge = Utils.findRequiredViewAsType(source, R.id.product_details_badge, "field 'productDetailsBadge'", TextView.class);
    target.galleryPlaceholder = Utils.findRequiredViewAsType(source, R.id.details_gallery_view_placeholder, "field 'galleryPlaceholder'", ViewGroup.class);
    target.productDetailsEditorsNotes = Utils.findRequiredViewAsType(source, R.id.product_details_editors_notes, "field 'productDetailsEditorsNotes'", TextView.class);
    target.productDetailsEditorsNotesTitle = Utils.findRequiredViewAsType(source, R.id.product_details_editors_title, "field 'productDetailsEditorsNotesTitle'", TextView.class);
    target.productDetailsSizeFit = Utils.findRequiredViewAsType(source, R.id.product_details_size_fit, "field 'productDetailsSizeFit'", TextView.class);
    target.productDetailsSizeFitTitle = Utils.findRequiredViewAsType(source, R.id.product_details_size_title, "field 'productDetailsSizeFitTitle'", TextView.class);
    target.productDetailsDetailsNotes = Utils.findRequiredViewAsType(source, R.id.product_details_details_notes, "field 'productDetailsDetailsNotes'", TextView.class);
    target.productDetailsDetailsNotesTitle = Utils.findRequiredViewAsType(source, R.id.product_details_details_title, "field 'productDetailsDetailsNotesTitle'", TextView.class);
    target.productReturnsMessageTitle = Utils.findRequiredViewAsType(source, R.id.product_details_returns_message_title, "field 'productReturnsMessageTitle'", TextView.class);
    target.productReturnsMessage = Utils.findRequiredViewAsType(source, R.id.product_details_returns_message, "field 'productReturnsMessage'", TextView.class);
    target.productDetailsAdditionalDetailsNotes = Utils.findRequiredViewAsType(source, R.id.product_details_additional_details_notes, "field 'productDetailsAdditionalDetailsNotes'", TextView.class);
    target.productDetailsColourNotes = Utils.findRequiredViewAsType(source, R.id.product_details_colour_notes, "field 'productDetailsColourNotes'", TextView.class);
    target.tagsRecyclerView = Utils.findRequiredViewAsType(source, R.id.details_tags_recycler_view, "field 'tagsRecyclerView'", RecyclerView.class);
    target.recommendationsWrapper = Utils.findRequiredViewAsType(source, R.id.details_recommendations_wrapper, "field 'recommendationsWrapper'", LinearLayout.class);
    target.productDetailsRecommendationsLoading = Utils.findRequiredView(source, R.id.details_recommendations_loading, "field 'productDetailsRecommendationsLoading'");
    target.productDetailsRecommendationsFirst = Utils.findRequiredViewAsType(source, R.id.details_recommendations_first, "field 'productDetailsRecommendationsFirst'", RecommendationsModuleView.class);
    target.productDetailsRecommendationsSecond = Utils.findRequiredViewAsType(source, R.id.details_recommendations_second, "field 'productDetailsRecommendationsSecond'", RecommendationsModuleView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", ScrollView.class);
    target.productDetailsWrapper = Utils.findRequiredViewAsType(source, R.id.product_details_wrapper, "field 'productDetailsWrapper'", ViewGroup.class);
    target.buttonWrapper = Utils.findRequiredViewAsType(source, R.id.bag_wish_list_button_wrapper, "field 'buttonWrapper'", LinearLayout.class);
    target.skuSpinnerWrapper = Utils.findRequiredView(source, R.id.product_details_size_spinner_wrapper, "field 'skuSpinnerWrapper'");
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
    // Looked up untyped first because this view serves two purposes. The description names both
    // the field and the handler, so a failure message points at both.
    view = Utils.findRequiredView(source, R.id.product_details_personal_shopper_email, "field 'personalShopperEmail' and method 'onPersonalShopperEmailButtonClick'");
    // castView narrows the view already found to ImageButton for the fragment field, with the same
    // error reporting as the typed lookups.
    target.personalShopperEmail = Utils.castView(view, R.id.product_details_personal_shopper_email, "field 'personalShopperEmail'", ImageButton.class);
    // Kept here because the fragment's own field is cleared separately in unbind. This copy is
    // what unbind uses to remove the listener.
    personalShopperEmailView = view;
    // The anonymous listener captures target, so while it stays attached the view keeps the
    // fragment reachable; unbind removes it for that reason. The library's debouncing drops a
    // click that arrives before clicks are re-enabled on the main thread after the previous one,
    // so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPersonalShopperEmailButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.product_details_personal_shopper_call, "field 'personalShopperCall' and method 'onPersonalShopperCallButtonClick'");
    target.personalShopperCall = Utils.castView(view, R.id.product_details_personal_shopper_call, "field 'personalShopperCall'", ImageButton.class);
    personalShopperCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPersonalShopperCallButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.product_details_personal_shopper_number, "field 'personalShopperNumber' and method 'onPersonalShopperNumberButtonClick'");
    // Unlike the two buttons above, this one is cast to Button, so the layout must hold a Button
    // or a subclass of it at this id.
    target.personalShopperNumber = Utils.castView(view, R.id.product_details_personal_shopper_number, "field 'personalShopperNumber'", Button.class);
    personalShopperNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPersonalShopperNumberButtonClick();
      }
    });
    target.productShareWrapper = Utils.findRequiredViewAsType(source, R.id.details_share_wrapper, "field 'productShareWrapper'", ViewGroup.class);
    target.productShareIcon = Utils.findRequiredViewAsType(source, R.id.product_details_share_icon, "field 'productShareIcon'", ImageView.class);
    target.productShareImage = Utils.findRequiredViewAsType(source, R.id.product_details_share_image, "field 'productShareImage'", ImageView.class);
    target.productShareDesigner = Utils.findRequiredViewAsType(source, R.id.product_details_share_designer, "field 'productShareDesigner'", TextView.class);
    target.productShareDescription = Utils.findRequiredViewAsType(source, R.id.product_details_share_description, "field 'productShareDescription'", TextView.class);
    // This view gets only a click handler and no fragment field, so sizeHelpView is the only
    // reference unbind has for detaching it. The sizeHelpButtonText field bound earlier uses a
    // different id.
    view = Utils.findRequiredView(source, R.id.product_details_size_help, "method 'onSizeHelpButtonClick'");
    sizeHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSizeHelpButtonClick();
      }
    });
    // Same pattern as the size help view: the click is forwarded only, and the view is tracked in
    // shareView for unbind.
    view = Utils.findRequiredView(source, R.id.product_details_share, "method 'onShareButtonClick'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onShareButtonClick();
      }
    });
  }

  /**
   * Call once, on the UI thread, when the fragment's view is no longer used. Afterwards every view
   * field on the fragment is null, so any fragment code that touches those fields must not run
   * unchecked.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a second call throws here before any field
    // is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these fields lets the old view hierarchy be released even while the fragment object
    // lives on. The list matches the constructor's assignments one for one, and the two must be
    // kept in step.
    target.errorView = null;
    target.errorViewTextTop = null;
    target.errorViewTextBottom = null;
    target.toolbarBorder = null;
    target.productDetailsEipMessageWrapper = null;
    target.productDetailsEipMessageIcon = null;
    target.productDetailsEipMessageText = null;
    target.productDetailsName = null;
    target.productDetailsPriceWrapper = null;
    target.productDetailsExclusiveDetails = null;
    target.productDetailsBadge = null;
    target.galleryPlaceholder = null;
    target.productDetailsEditorsNotes = null;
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
    target.recommendationsWrapper = null;
    target.productDetailsRecommendationsLoading = null;
    target.productDetailsRecommendationsFirst = null;
    target.productDetailsRecommendationsSecond = null;
    target.scrollView = null;
    target.productDetailsWrapper = null;
    target.buttonWrapper = null;
    target.skuSpinnerWrapper = null;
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
    target.personalShopperEmail = null;
    target.personalShopperCall = null;
    target.personalShopperNumber = null;
    target.productShareWrapper = null;
    target.productShareIcon = null;
    target.productShareImage = null;
    target.productShareDesigner = null;
    target.productShareDescription = null;

    // Listeners are detached through the binder's own copies because the fragment fields were just
    // cleared. This breaks the link from listener to fragment, so views that outlive the fragment
    // do not hold it.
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

    // Cleared last so that the guard above rejects any later call.
    this.target = null;
  }
}
