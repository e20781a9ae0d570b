/*
 * Binds the early-access message row, a LinearLayout root holding a required ImageView and
 * TextView. The one-argument inflate forwards to the three-argument one with no parent, which
 * inflates detached and hands the root to bind. bind fetches the icon, then the text, and throws a
 * NullPointerException naming whichever is first missing.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranelix.android.base.R;

/**
 * View binding for R.layout.item_product_details_eip_message: the icon and text of a product page's early-access message.
 */
public final class ItemProductDetailsEipMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView eipMessageIcon;

  @NonNull
  public final TextView eipMessageText;

  private ItemProductDetailsEipMessageBinding(@NonNull LinearLayout rootView, @NonNull ImageView eipMessageIcon, @NonNull TextView eipMessageText) {
    this.rootView = rootView;
    this.eipMessageIcon = eipMessageIcon;
    this.eipMessageText = eipMessageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailsEipMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailsEipMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root, which bind requires; the parent, if any,
    // only supplies layout parameters until addView runs.
    View root = inflater.inflate(R.layout.item_product_details_eip_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailsEipMessageBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and falls to the throw with id still set
    // to the lookup that failed.
    missingId: {
      id = R.id.eip_message_icon;
      ImageView eipMessageIcon = ViewBindings.findChildViewById(rootView, id);
      if (eipMessageIcon == null) {
        break missingId;
      }

      id = R.id.eip_message_text;
      TextView eipMessageText = ViewBindings.findChildViewById(rootView, id);
      if (eipMessageText == null) {
        break missingId;
      }

      return new ItemProductDetailsEipMessageBinding((LinearLayout) rootView, eipMessageIcon, eipMessageText);
    }
    // getResourceName gives the full package:type/entry name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
