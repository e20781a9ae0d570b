/*
 * Collects typed references to all 23 views of the bag sheet layout, one of them an included
 * empty-state layout with its own binding. Callers get an instance either from inflate, which
 * inflates the layout, optionally adds it to a parent and then calls bind, or from bind on a root
 * they already have. bind resolves each id in a fixed order and stops at the first missing one, so
 * a returned instance never holds a null view. The instance keeps no other state, and its public
 * fields are final.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.view.MessageView;
import com.dranelix.android.ui.view.ActionButton;

/**
 * View binding for R.layout.fragment_bag_bottom_sheet: the bag sheet: toolbar, item list, totals and savings, local tax note, empty state (included view_bag_empty) and purchase buttons.
 */
public final class FragmentBagBottomSheetBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to LinearLayout, so the layout's top element
   * must have that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bagAmountSaved;

  @NonNull
  public final LinearLayout bagAmountSavedWrapper;

  @NonNull
  public final RecyclerView bagDrawerList;

  @NonNull
  public final ProgressBar bagDrawerProgressBar;

  @NonNull
  public final ActionButton bagEmptyViewButtonBottom;

  @NonNull
  public final ActionButton bagEmptyViewSignIn;

  @NonNull
  public final TextView bagEmptyViewTextBottom;

  @NonNull
  public final TextView bagEmptyViewTextTop;

  /**
   * Typed as the app's MessageView, so the view with this id must be that class or one of its
   * subclasses.
   */
  @NonNull
  public final MessageView bagLocalTaxInfo;

  @NonNull
  public final LinearLayout bagLoginWrapper;

  @NonNull
  public final TextView bagPriceOmnibusMessage;

  @NonNull
  public final LinearLayout bagPriceWrapper;

  @NonNull
  public final TextView bagTitle;

  @NonNull
  public final ProgressBar bagToolbarProgressBar;

  @NonNull
  public final TextView bagTotalCount;

  @NonNull
  public final LinearLayout bagTotalCountWrapper;

  @NonNull
  public final TextView bagTotalPrice;

  @NonNull
  public final TextView bagTotalPriceLabel;

  @NonNull
  public final LinearLayout emptyViewWrapper;

  /**
   * Both purchase buttons share the ActionButton type with the two empty-view buttons, so only
   * their ids keep them apart.
   */
  @NonNull
  public final ActionButton forcedPaymentButton;

  @NonNull
  public final ActionButton proceedToPurchaseButton;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Binding of the included empty-bag layout. It is built from the view with id view_bag_empty,
   * and its inner views are reached through it.
   */
  @NonNull
  public final ViewBagEmptyBinding viewBagEmpty;

  /**
   * Parameters are positional and many share a type (nine TextViews, five LinearLayouts, four
   * ActionButtons). A swapped argument in the call inside bind would still compile but would bind
   * the wrong view, so the order here and there must match.
   */
  private FragmentBagBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull TextView bagAmountSaved, @NonNull LinearLayout bagAmountSavedWrapper, @NonNull RecyclerView bagDrawerList, @NonNull ProgressBar bagDrawerProgressBar, @NonNull ActionButton bagEmptyViewButtonBottom, @NonNull ActionButton bagEmptyViewSignIn, @NonNull TextView bagEmptyViewTextBottom, @NonNull TextView bagEmptyViewTextTop, @NonNull MessageView bagLocalTaxInfo, @NonNull LinearLayout bagLoginWrapper, @NonNull TextView bagPriceOmnibusMessage, @NonNull LinearLayout bagPriceWrapper, @NonNull TextView bagTitle, @NonNull ProgressBar bagToolbarProgressBar, @NonNull TextView bagTotalCount, @NonNull LinearLayout bagTotalCountWrapper, @NonNull TextView bagTotalPrice, @NonNull TextView bagTotalPriceLabel, @NonNull LinearLayout emptyViewWrapper, @NonNull ActionButton forcedPaymentButton, @NonNull ActionButton proceedToPurchaseButton, @NonNull Toolbar toolbar, @NonNull ViewBagEmptyBinding viewBagEmpty) {
    this.rootView = rootView;
    this.bagAmountSaved = bagAmountSaved;
    this.bagAmountSavedWrapper = bagAmountSavedWrapper;
    this.bagDrawerList = bagDrawerList;
    this.bagDrawerProgressBar = bagDrawerProgressBar;
    this.bagEmptyViewButtonBottom = bagEmptyViewButtonBottom;
    this.bagEmptyViewSignIn = bagEmptyViewSignIn;
    this.bagEmptyViewTextBottom = bagEmptyViewTextBottom;
    this.bagEmptyViewTextTop = bagEmptyViewTextTop;
    this.bagLocalTaxInfo = bagLocalTaxInfo;
    this.bagLoginWrapper = bagLoginWrapper;
    this.bagPriceOmnibusMessage = bagPriceOmnibusMessage;
    this.bagPriceWrapper = bagPriceWrapper;
    this.bagTitle = bagTitle;
    this.bagToolbarProgressBar = bagToolbarProgressBar;
    this.bagTotalCount = bagTotalCount;
    this.bagTotalCountWrapper = bagTotalCountWrapper;
    this.bagTotalPrice = bagTotalPrice;
    this.bagTotalPriceLabel = bagTotalPriceLabel;
    this.emptyViewWrapper = emptyViewWrapper;
    this.forcedPaymentButton = forcedPaymentButton;
    this.proceedToPurchaseButton = proceedToPurchaseButton;
    this.toolbar = toolbar;
    this.viewBagEmpty = viewBagEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBagBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBagBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and lets addView attach the root. This keeps the parent's layout params
    // while letting bind run on the bare root, and it means attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_bag_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBagBottomSheetBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. After a break it is the first id, in lookup order,
    // that the layout lacks.
    int id;
    missingId: {
      // Lookups follow the field order, and each one assigns id before searching. For example, if
      // bag_title is absent but all earlier ids are found, the break leaves id at R.id.bag_title,
      // and the message names that view even if later ids are missing too.
      id = R.id.bag_amount_saved;
      TextView bagAmountSaved = ViewBindings.findChildViewById(rootView, id);
      if (bagAmountSaved == null) {
        break missingId;
      }

      id = R.id.bag_amount_saved_wrapper;
      LinearLayout bagAmountSavedWrapper = ViewBindings.findChildViewById(rootView, id);
      if (bagAmountSavedWrapper == null) {
        break missingId;
      }

      id = R.id.bag_drawer_list;
      RecyclerView bagDrawerList = ViewBindings.findChildViewById(rootView, id);
      if (bagDrawerList == null) {
        break missingId;
      }

      id = R.id.bag_drawer_progress_bar;
      ProgressBar bagDrawerProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (bagDrawerProgressBar == null) {
        break missingId;
      }

      id = R.id.bag_empty_view_button_bottom;
      ActionButton bagEmptyViewButtonBottom = ViewBindings.findChildViewById(rootView, id);
      if (bagEmptyViewButtonBottom == null) {
        break missingId;
      }

      id = R.id.bag_empty_view_sign_in;
      ActionButton bagEmptyViewSignIn = ViewBindings.findChildViewById(rootView, id);
      if (bagEmptyViewSignIn == null) {
        break missingId;
      }

      id = R.id.bag_empty_view_text_bottom;
      TextView bagEmptyViewTextBottom = ViewBindings.findChildViewById(rootView, id);
      if (bagEmptyViewTextBottom == null) {
        break missingId;
      }

      id = R.id.bag_empty_view_text_top;
      TextView bagEmptyViewTextTop = ViewBindings.findChildViewById(rootView, id);
      if (bagEmptyViewTextTop == null) {
        break missingId;
      }

      id = R.id.bag_local_tax_info;
      // ViewBindings.findChildViewById returns the requested type, so a view with this id that is
      // not a MessageView fails with a ClassCastException rather than the missing-view exception.
      MessageView bagLocalTaxInfo = ViewBindings.findChildViewById(rootView, id);
      if (bagLocalTaxInfo == null) {
        break missingId;
      }

      id = R.id.bag_login_wrapper;
      LinearLayout bagLoginWrapper = ViewBindings.findChildViewById(rootView, id);
      if (bagLoginWrapper == null) {
        break missingId;
      }

      id = R.id.bag_price_omnibus_message;
      TextView bagPriceOmnibusMessage = ViewBindings.findChildViewById(rootView, id);
      if (bagPriceOmnibusMessage == null) {
        break missingId;
      }

      id = R.id.bag_price_wrapper;
      LinearLayout bagPriceWrapper = ViewBindings.findChildViewById(rootView, id);
      if (bagPriceWrapper == null) {
        break missingId;
      }

      id = R.id.bag_title;
      TextView bagTitle = ViewBindings.findChildViewById(rootView, id);
      if (bagTitle == null) {
        break missingId;
      }

      id = R.id.bag_toolbar_progress_bar;
      ProgressBar bagToolbarProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (bagToolbarProgressBar == null) {
        break missingId;
      }

      id = R.id.bag_total_count;
      TextView bagTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (bagTotalCount == null) {
        break missingId;
      }

      id = R.id.bag_total_count_wrapper;
      LinearLayout bagTotalCountWrapper = ViewBindings.findChildViewById(rootView, id);
      if (bagTotalCountWrapper == null) {
        break missingId;
      }

      id = R.id.bag_total_price;
      TextView bagTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (bagTotalPrice == null) {
        break missingId;
      }

      id = R.id.bag_total_price_label;
      TextView bagTotalPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (bagTotalPriceLabel == null) {
        break missingId;
      }

      id = R.id.empty_view_wrapper;
      LinearLayout emptyViewWrapper = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewWrapper == null) {
        break missingId;
      }

      id = R.id.forced_payment_button;
      ActionButton forcedPaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (forcedPaymentButton == null) {
        break missingId;
      }

      id = R.id.proceed_to_purchase_button;
      ActionButton proceedToPurchaseButton = ViewBindings.findChildViewById(rootView, id);
      if (proceedToPurchaseButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The include is resolved last. Its own bind may throw for views missing inside the
      // empty-bag layout, after all the views above were found.
      id = R.id.view_bag_empty;
      View viewBagEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (viewBagEmptyView == null) {
        break missingId;
      }
      ViewBagEmptyBinding viewBagEmpty = ViewBagEmptyBinding.bind(viewBagEmptyView);

      // The only place an instance is built. Arguments must match the constructor's order exactly.
      return new FragmentBagBottomSheetBinding((LinearLayout) rootView, bagAmountSaved, bagAmountSavedWrapper, bagDrawerList, bagDrawerProgressBar, bagEmptyViewButtonBottom, bagEmptyViewSignIn, bagEmptyViewTextBottom, bagEmptyViewTextTop, bagLocalTaxInfo, bagLoginWrapper, bagPriceOmnibusMessage, bagPriceWrapper, bagTitle, bagToolbarProgressBar, bagTotalCount, bagTotalCountWrapper, bagTotalPrice, bagTotalPriceLabel, emptyViewWrapper, forcedPaymentButton, proceedToPurchaseButton, toolbar, viewBagEmpty);
    }
    // Runs only after a break. It converts the leftover id into a name in the form
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
