package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.view.ExpertAdviceView;

/**
 * View binding for R.layout.item_product_details_personal_shopper: the personal shopper's (expert advice) card of the product details.
 */
public final class ItemProductDetailsPersonalShopperBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ExpertAdviceView personalShopper;

  private ItemProductDetailsPersonalShopperBinding(@NonNull FrameLayout rootView, @NonNull ExpertAdviceView personalShopper) {
    this.rootView = rootView;
    this.personalShopper = personalShopper;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailsPersonalShopperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailsPersonalShopperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_details_personal_shopper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailsPersonalShopperBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.personal_shopper;
      ExpertAdviceView personalShopper = ViewBindings.findChildViewById(rootView, id);
      if (personalShopper == null) {
        break missingId;
      }

      return new ItemProductDetailsPersonalShopperBinding((FrameLayout) rootView, personalShopper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
