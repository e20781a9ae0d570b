/*
 * Binds the change-country confirmation layout: title and buttons rows, a custom bag preview view,
 * a confirmation text, a progress bar and two separate includes of the same dialog-buttons layout.
 * inflate inflates unattached, attaches on request and calls bind. bind resolves seven ids in a
 * fixed order and throws on the first one missing. Each include gets its own
 * ViewDialogButtonsBinding, so the two button sets are independent objects with their own views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.view.ChangeCountryCartPreview;

/**
 * View binding for R.layout.fragment_dialog_change_country_confirmation: the change-country confirmation: title, bag preview, confirmation text, progress and buttons (the legacy dialog reads its own buttons row).
 */
public final class FragmentDialogChangeCountryConfirmationBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to LinearLayout, so the layout's top element must
   * have that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonsWrapper;

  /**
   * Typed as the app's ChangeCountryCartPreview, so the view with id cart_preview_wrapper must be
   * that class or one of its subclasses.
   */
  @NonNull
  public final ChangeCountryCartPreview cartPreviewWrapper;

  @NonNull
  public final TextView confirmationText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout titleWrapper;

  /**
   * Bound from the view with id view_dialog_buttons.
   */
  @NonNull
  public final ViewDialogButtonsBinding viewDialogButtons;

  /**
   * A second binding of the same buttons layout, bound from the view with id
   * view_dialog_buttons_layout. Its views are distinct from those of viewDialogButtons.
   */
  @NonNull
  public final ViewDialogButtonsBinding viewDialogButtonsLayout;

  /**
   * The two ViewDialogButtonsBinding parameters share a type. Swapping them in the call inside
   * bind would compile but exchange the two button sets.
   */
  private FragmentDialogChangeCountryConfirmationBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout buttonsWrapper, @NonNull ChangeCountryCartPreview cartPreviewWrapper, @NonNull TextView confirmationText, @NonNull ProgressBar progressBar, @NonNull LinearLayout titleWrapper, @NonNull ViewDialogButtonsBinding viewDialogButtons, @NonNull ViewDialogButtonsBinding viewDialogButtonsLayout) {
    this.rootView = rootView;
    this.buttonsWrapper = buttonsWrapper;
    this.cartPreviewWrapper = cartPreviewWrapper;
    this.confirmationText = confirmationText;
    this.progressBar = progressBar;
    this.titleWrapper = titleWrapper;
    this.viewDialogButtons = viewDialogButtons;
    this.viewDialogButtonsLayout = viewDialogButtonsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogChangeCountryConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogChangeCountryConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params, and attaching happens through addView.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dialog_change_country_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogChangeCountryConfirmationBinding bind(@NonNull View rootView) {
    // After a break, id holds the first id in lookup order that was not found.
    int id;
    missingId: {
      id = R.id.buttons_wrapper;
      LinearLayout buttonsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (buttonsWrapper == null) {
        break missingId;
      }

      id = R.id.cart_preview_wrapper;
      ChangeCountryCartPreview cartPreviewWrapper = ViewBindings.findChildViewById(rootView, id);
      if (cartPreviewWrapper == null) {
        break missingId;
      }

      id = R.id.confirmation_text;
      TextView confirmationText = ViewBindings.findChildViewById(rootView, id);
      if (confirmationText == null) {
        break missingId;
      }

      // progress_bar is an app-wide id used in other layouts too. The search stays under rootView.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title_wrapper;
      LinearLayout titleWrapper = ViewBindings.findChildViewById(rootView, id);
      if (titleWrapper == null) {
        break missingId;
      }

      id = R.id.view_dialog_buttons;
      View viewDialogButtons = ViewBindings.findChildViewById(rootView, id);
      if (viewDialogButtons == null) {
        break missingId;
      }
      // Binding the first include can throw for views missing inside it, before the second include
      // is looked up.
      ViewDialogButtonsBinding binding_viewDialogButtons = ViewDialogButtonsBinding.bind(viewDialogButtons);

      // If this include is missing, the first include's binding built above is dropped, and the
      // exception names view_dialog_buttons_layout.
      id = R.id.view_dialog_buttons_layout;
      View viewDialogButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewDialogButtonsLayout == null) {
        break missingId;
      }
      ViewDialogButtonsBinding binding_viewDialogButtonsLayout = ViewDialogButtonsBinding.bind(viewDialogButtonsLayout);

      return new FragmentDialogChangeCountryConfirmationBinding((LinearLayout) rootView, buttonsWrapper, cartPreviewWrapper, confirmationText, progressBar, titleWrapper, binding_viewDialogButtons, binding_viewDialogButtonsLayout);
    }
    // The message carries the resource name, such as package:id/view_dialog_buttons_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
