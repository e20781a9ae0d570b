/*
 * Collects the seven views of the fragment_dialog_old_change_country layout under a RelativeLayout
 * root. Among them are a ChangeCountryCartPreview, a confirmation row with its text, a progress
 * bar, a RecyclerView and a titled CardView. Callers either inflate the layout, with or without a
 * parent, or hand an existing tree to bind, and both paths end in bind. bind checks the ids one by
 * one in field order and returns a binding only when all seven are present; otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.view.ChangeCountryCartPreview;

public final class FragmentDialogOldChangeCountryBinding implements ViewBinding {
  /**
   * The RelativeLayout given to bind, exposed through getRoot for attaching or showing the whole
   * tree.
   */
  private final RelativeLayout rootView;

  /**
   * Found by id like the platform views; the custom type is checked only at assignment, so a view
   * of another class under this id would fail with ClassCastException.
   */
  public final ChangeCountryCartPreview cartPreviewWrapper;

  public final LinearLayout dialogChangeCountryConfirmation;

  public final TextView dialogChangeCountryConfirmationText;

  public final ProgressBar dialogChangeCountryProgress;

  public final RecyclerView dialogChangeCountryRecyclerview;

  public final TextView dialogChangeCountryTitle;

  public final CardView dialogChangeCountryTitleCard;

  private FragmentDialogOldChangeCountryBinding(RelativeLayout rootView,
      ChangeCountryCartPreview cartPreviewWrapper, LinearLayout dialogChangeCountryConfirmation,
      TextView dialogChangeCountryConfirmationText, ProgressBar dialogChangeCountryProgress,
      RecyclerView dialogChangeCountryRecyclerview, TextView dialogChangeCountryTitle,
      CardView dialogChangeCountryTitleCard) {
    this.rootView = rootView;
    this.cartPreviewWrapper = cartPreviewWrapper;
    this.dialogChangeCountryConfirmation = dialogChangeCountryConfirmation;
    this.dialogChangeCountryConfirmationText = dialogChangeCountryConfirmationText;
    this.dialogChangeCountryProgress = dialogChangeCountryProgress;
    this.dialogChangeCountryRecyclerview = dialogChangeCountryRecyclerview;
    this.dialogChangeCountryTitle = dialogChangeCountryTitle;
    this.dialogChangeCountryTitleCard = dialogChangeCountryTitleCard;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentDialogOldChangeCountryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentDialogOldChangeCountryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, but the inflater does not attach the view
    // itself; addView below does that only on request.
    View root = inflater.inflate(R.layout.fragment_dialog_old_change_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentDialogOldChangeCountryBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // With seven lookups, a missing dialog_change_country_progress leaves the first three found
    // and the last three unsearched; id then equals that progress id, and the message names it.
    missingId: {
      id = R.id.cart_preview_wrapper;
      ChangeCountryCartPreview cartPreviewWrapper = rootView.findViewById(id);
      if (cartPreviewWrapper == null) {
        break missingId;
      }

      id = R.id.dialog_change_country_confirmation;
      LinearLayout dialogChangeCountryConfirmation = rootView.findViewById(id);
      if (dialogChangeCountryConfirmation == null) {
        break missingId;
      }

      id = R.id.dialog_change_country_confirmation_text;
      TextView dialogChangeCountryConfirmationText = rootView.findViewById(id);
      if (dialogChangeCountryConfirmationText == null) {
        break missingId;
      }

      id = R.id.dialog_change_country_progress;
      ProgressBar dialogChangeCountryProgress = rootView.findViewById(id);
      if (dialogChangeCountryProgress == null) {
        break missingId;
      }

      id = R.id.dialog_change_country_recyclerview;
      RecyclerView dialogChangeCountryRecyclerview = rootView.findViewById(id);
      if (dialogChangeCountryRecyclerview == null) {
        break missingId;
      }

      id = R.id.dialog_change_country_title;
      TextView dialogChangeCountryTitle = rootView.findViewById(id);
      if (dialogChangeCountryTitle == null) {
        break missingId;
      }

      id = R.id.dialog_change_country_title_card;
      CardView dialogChangeCountryTitleCard = rootView.findViewById(id);
      if (dialogChangeCountryTitleCard == null) {
        break missingId;
      }

      // Reached only after all seven checks pass, so each argument is non-null here.
      return new FragmentDialogOldChangeCountryBinding((RelativeLayout) rootView,
          cartPreviewWrapper, dialogChangeCountryConfirmation, dialogChangeCountryConfirmationText,
          dialogChangeCountryProgress, dialogChangeCountryRecyclerview, dialogChangeCountryTitle,
          dialogChangeCountryTitleCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
