/*
 * Binds view_migration, a constraint layout holding an animation image, a logo image and primary
 * and secondary text views, to typed fields. Both inflate methods inflate the layout, optionally
 * attach it to the parent, and pass the root to bind. bind checks the four children in order:
 * animation, logo, primary text, secondary text. The binding is built only when every one of them
 * exists, and the first absent ID is reported.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.dranelix.android.base.R;

public final class ViewMigrationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView blockingMigrationAnimation;

  @NonNull
  public final ImageView blockingMigrationLogo;

  @NonNull
  public final TextView blockingMigrationTextPrimary;

  @NonNull
  public final TextView blockingMigrationTextSecondary;

  private ViewMigrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView blockingMigrationAnimation, @NonNull ImageView blockingMigrationLogo,
      @NonNull TextView blockingMigrationTextPrimary,
      @NonNull TextView blockingMigrationTextSecondary) {
    this.rootView = rootView;
    this.blockingMigrationAnimation = blockingMigrationAnimation;
    this.blockingMigrationLogo = blockingMigrationLogo;
    this.blockingMigrationTextPrimary = blockingMigrationTextPrimary;
    this.blockingMigrationTextSecondary = blockingMigrationTextSecondary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMigrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMigrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout parameters only. The root is attached in the branch below
    // instead, so bind always receives the ConstraintLayout root itself.
    View root = inflater.inflate(R.layout.view_migration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMigrationBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.blocking_migration_animation;
      // Each lookup assigns id first, so when a check breaks out, id already names the view that
      // failed. For example, if only the logo is missing, the message carries the logo's resource
      // name.
      ImageView blockingMigrationAnimation = rootView.findViewById(id);
      if (blockingMigrationAnimation == null) {
        break missingId;
      }

      id = R.id.blocking_migration_logo;
      ImageView blockingMigrationLogo = rootView.findViewById(id);
      if (blockingMigrationLogo == null) {
        break missingId;
      }

      id = R.id.blocking_migration_text_primary;
      TextView blockingMigrationTextPrimary = rootView.findViewById(id);
      if (blockingMigrationTextPrimary == null) {
        break missingId;
      }

      id = R.id.blocking_migration_text_secondary;
      TextView blockingMigrationTextSecondary = rootView.findViewById(id);
      if (blockingMigrationTextSecondary == null) {
        break missingId;
      }

      // The root cast happens last. A root that is not a ConstraintLayout passes every lookup and
      // then throws ClassCastException here.
      return new ViewMigrationBinding((ConstraintLayout) rootView, blockingMigrationAnimation,
          blockingMigrationLogo, blockingMigrationTextPrimary, blockingMigrationTextSecondary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
