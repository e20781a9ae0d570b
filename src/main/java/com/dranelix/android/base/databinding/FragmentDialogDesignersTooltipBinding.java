/*
 * Binds the designers tooltip layout, whose root also serves as the designersTooltipWrapper field,
 * plus its title, main text and cancel button. bind takes the wrapper straight from the root,
 * looks up only the three children, and throws naming the first missing id. The inflate overloads
 * create the root and route it through bind.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranelix.android.base.R;
import com.dranelix.android.ui.view.ActionButton;

public final class FragmentDialogDesignersTooltipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, so changes made through either field affect the one view.
   */
  @NonNull
  public final ConstraintLayout designersTooltipWrapper;

  @NonNull
  public final ActionButton tooltipCancelButton;

  @NonNull
  public final TextView tooltipMainText;

  @NonNull
  public final TextView tooltipTitle;

  private FragmentDialogDesignersTooltipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout designersTooltipWrapper,
      @NonNull ActionButton tooltipCancelButton, @NonNull TextView tooltipMainText,
      @NonNull TextView tooltipTitle) {
    this.rootView = rootView;
    this.designersTooltipWrapper = designersTooltipWrapper;
    this.tooltipCancelButton = tooltipCancelButton;
    this.tooltipMainText = tooltipMainText;
    this.tooltipTitle = tooltipTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogDesignersTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogDesignersTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the inflated root itself, which bind needs, since it casts that root to
    // the wrapper.
    View root = inflater.inflate(R.layout.fragment_dialog_designers_tooltip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogDesignersTooltipBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id left in `id` for the error below.
    int id;
    missingId: {
      // The wrapper is the root itself, so no lookup is needed and it cannot fail; no break comes
      // before the first assignment to id, which Java's definite-assignment rule requires for the
      // use of id after the block.
      ConstraintLayout designersTooltipWrapper = (ConstraintLayout) rootView;

      // These ids are camelCase in R.id, unlike the snake_case ids of the other dialogs, so a
      // rename in the layout must match exactly.
      id = R.id.tooltipCancelButton;
      ActionButton tooltipCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (tooltipCancelButton == null) {
        break missingId;
      }

      id = R.id.tooltipMainText;
      TextView tooltipMainText = ViewBindings.findChildViewById(rootView, id);
      if (tooltipMainText == null) {
        break missingId;
      }

      id = R.id.tooltipTitle;
      TextView tooltipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tooltipTitle == null) {
        break missingId;
      }

      // rootView is cast again here, so the root and wrapper fields refer to the same
      // ConstraintLayout.
      return new FragmentDialogDesignersTooltipBinding((ConstraintLayout) rootView,
          designersTooltipWrapper, tooltipCancelButton, tooltipMainText, tooltipTitle);
    }
    // Example: if tooltipMainText is absent, the message ends in id/tooltipMainText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
