/*
 * Binds the date dialog layout, whose only required child is a NumberPicker under a FrameLayout
 * root. Both inflate methods lead to bind, which throws a NullPointerException naming the picker's
 * ID if the picker cannot be found.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.NumberPicker;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranelix.android.base.R;

/**
 * View binding for R.layout.fragment_dialog_cm_date: the picker of the number of days ahead for content preview.
 */
public final class FragmentDialogCmDateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NumberPicker dialogCmDateNumberPicker;

  private FragmentDialogCmDateBinding(@NonNull FrameLayout rootView, @NonNull NumberPicker dialogCmDateNumberPicker) {
    this.rootView = rootView;
    this.dialogCmDateNumberPicker = dialogCmDateNumberPicker;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogCmDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogCmDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. parent only shapes layout parameters, and
    // the optional attach happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_dialog_cm_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogCmDateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single required view, a break here always reports
      // R.id.dialog_cm_date_number_picker.
      id = R.id.dialog_cm_date_number_picker;
      NumberPicker dialogCmDateNumberPicker = ViewBindings.findChildViewById(rootView, id);
      if (dialogCmDateNumberPicker == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new FragmentDialogCmDateBinding((FrameLayout) rootView, dialogCmDateNumberPicker);
    }
    // This line is reached only by the break above, so id is always the picker's ID here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
