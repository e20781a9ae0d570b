/*
 * Binds the viewtag_wallet_item layout, whose root is a CardView, to eleven typed fields covering
 * texts, an icon, a remove button with its progress bar, a divider and a constraint barrier.
 * inflate creates the tree and delegates to bind. bind finds every child by id, in a fixed order,
 * and either returns a complete binding or throws. No field is ever null, because construction
 * happens only after every lookup succeeds.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranelix.android.base.R;
import com.dranelix.android.ui.view.ActionButton;

public final class ViewtagWalletItemBinding implements ViewBinding {
  /**
   * The root is kept private and is handed out through getRoot. That is the ViewBinding method
   * callers use to place the card in a list or screen.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout walletItemAccountWrapper;

  @NonNull
  public final TextView walletItemAddress;

  /**
   * A ConstraintLayout helper rather than a visible widget. bind still requires it to be present,
   * like any other child.
   */
  @NonNull
  public final Barrier walletItemBarrier;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View walletItemButtonDivider;

  @NonNull
  public final TextView walletItemCardDate;

  @NonNull
  public final ImageView walletItemCardIcon;

  @NonNull
  public final TextView walletItemCardNumber;

  @NonNull
  public final TextView walletItemDefaultCard;

  @NonNull
  public final TextView walletItemName;

  @NonNull
  public final ActionButton walletItemRemove;

  @NonNull
  public final ProgressBar walletItemRemoveProgressBar;

  private ViewtagWalletItemBinding(@NonNull CardView rootView,
      @NonNull LinearLayout walletItemAccountWrapper, @NonNull TextView walletItemAddress,
      @NonNull Barrier walletItemBarrier, @NonNull View walletItemButtonDivider,
      @NonNull TextView walletItemCardDate, @NonNull ImageView walletItemCardIcon,
      @NonNull TextView walletItemCardNumber, @NonNull TextView walletItemDefaultCard,
      @NonNull TextView walletItemName, @NonNull ActionButton walletItemRemove,
      @NonNull ProgressBar walletItemRemoveProgressBar) {
    this.rootView = rootView;
    this.walletItemAccountWrapper = walletItemAccountWrapper;
    this.walletItemAddress = walletItemAddress;
    this.walletItemBarrier = walletItemBarrier;
    this.walletItemButtonDivider = walletItemButtonDivider;
    this.walletItemCardDate = walletItemCardDate;
    this.walletItemCardIcon = walletItemCardIcon;
    this.walletItemCardNumber = walletItemCardNumber;
    this.walletItemDefaultCard = walletItemDefaultCard;
    this.walletItemName = walletItemName;
    this.walletItemRemove = walletItemRemove;
    this.walletItemRemoveProgressBar = walletItemRemoveProgressBar;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the card has no layout params from a container until it is added
   * to one.
   */
  @NonNull
  public static ViewtagWalletItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewtagWalletItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build matching layout params. With false, the
    // returned view is the card root, not the parent, which is what bind expects.
    View root = inflater.inflate(R.layout.viewtag_wallet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewtagWalletItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block stands in for early returns. Every failed lookup breaks to the shared
    // error path with id set to the id it just tried, so eleven checks share one throw.
    missingId: {
      id = R.id.wallet_item_account_wrapper;
      // The returned type is inferred from the variable. A view with this id but a different class
      // makes the assignment fail with ClassCastException rather than returning null.
      LinearLayout walletItemAccountWrapper = ViewBindings.findChildViewById(rootView, id);
      if (walletItemAccountWrapper == null) {
        break missingId;
      }

      id = R.id.wallet_item_address;
      TextView walletItemAddress = ViewBindings.findChildViewById(rootView, id);
      if (walletItemAddress == null) {
        break missingId;
      }

      id = R.id.wallet_item_barrier;
      Barrier walletItemBarrier = ViewBindings.findChildViewById(rootView, id);
      if (walletItemBarrier == null) {
        break missingId;
      }

      id = R.id.wallet_item_button_divider;
      View walletItemButtonDivider = ViewBindings.findChildViewById(rootView, id);
      if (walletItemButtonDivider == null) {
        break missingId;
      }

      id = R.id.wallet_item_card_date;
      TextView walletItemCardDate = ViewBindings.findChildViewById(rootView, id);
      if (walletItemCardDate == null) {
        break missingId;
      }

      id = R.id.wallet_item_card_icon;
      ImageView walletItemCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (walletItemCardIcon == null) {
        break missingId;
      }

      id = R.id.wallet_item_card_number;
      TextView walletItemCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (walletItemCardNumber == null) {
        break missingId;
      }

      id = R.id.wallet_item_default_card;
      TextView walletItemDefaultCard = ViewBindings.findChildViewById(rootView, id);
      if (walletItemDefaultCard == null) {
        break missingId;
      }

      id = R.id.wallet_item_name;
      TextView walletItemName = ViewBindings.findChildViewById(rootView, id);
      if (walletItemName == null) {
        break missingId;
      }

      id = R.id.wallet_item_remove;
      ActionButton walletItemRemove = ViewBindings.findChildViewById(rootView, id);
      if (walletItemRemove == null) {
        break missingId;
      }

      id = R.id.wallet_item_remove_progress_bar;
      ProgressBar walletItemRemoveProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (walletItemRemoveProgressBar == null) {
        break missingId;
      }

      // The CardView cast runs only after all eleven children were found, so a missing child is
      // reported before a wrong root type would be.
      return new ViewtagWalletItemBinding((CardView) rootView, walletItemAccountWrapper,
          walletItemAddress, walletItemBarrier, walletItemButtonDivider, walletItemCardDate,
          walletItemCardIcon, walletItemCardNumber, walletItemDefaultCard, walletItemName,
          walletItemRemove, walletItemRemoveProgressBar);
    }
    // getResourceName gives a readable name for the failed id. For example, a layout without the
    // progress bar yields "Missing required view with ID: " followed by a name ending in
    // "id/wallet_item_remove_progress_bar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
