/*
 * Binds a header item whose ConstraintLayout root contains an icon inside a FrameLayout wrapper
 * and a text label. bind looks up the wrapper, icon and text in that order and builds the object
 * only when all three exist. The root is exposed twice, through getRoot and through
 * designerHeaderWrapper, and both return the same object.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dranelix.android.base.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewtagDesignerHeaderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout designerHeaderIconWrapper;

  /**
   * Same instance as rootView, not a separate child; changes through either field affect one view.
   */
  @NonNull
  public final ConstraintLayout designerHeaderWrapper;

  @NonNull
  public final ImageView headerIcon;

  @NonNull
  public final TextView headerText;

  private ViewtagDesignerHeaderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout designerHeaderIconWrapper,
      @NonNull ConstraintLayout designerHeaderWrapper, @NonNull ImageView headerIcon,
      @NonNull TextView headerText) {
    this.rootView = rootView;
    this.designerHeaderIconWrapper = designerHeaderIconWrapper;
    this.designerHeaderWrapper = designerHeaderWrapper;
    this.headerIcon = headerIcon;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewtagDesignerHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewtagDesignerHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; the branch below adds the root when asked, so passing true for
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.viewtag_designer_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewtagDesignerHeaderItemBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the failed lookup. The wrapper assignment below sets no id, so a
    // missing header_icon reports header_icon.
    missingId: {
      id = R.id.designer_header_icon_wrapper;
      FrameLayout designerHeaderIconWrapper = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (designerHeaderIconWrapper == null) {
        break missingId;
      }

      // The root layout itself is the header wrapper
      ConstraintLayout designerHeaderWrapper = (ConstraintLayout) rootView;

      // By this point rootView has already been cast, so a root that is not a ConstraintLayout has
      // thrown ClassCastException before header_icon is searched.
      id = R.id.header_icon;
      ImageView headerIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (headerIcon == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      return new ViewtagDesignerHeaderItemBinding((ConstraintLayout) rootView,
          designerHeaderIconWrapper, designerHeaderWrapper, headerIcon, headerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
