/*
 * Binds view_module_cards, a linear layout holding four product card items, each wrapped in its
 * own nested binding. For each ID, bind finds the card's root view and passes it to
 * ViewtagProductCardItemBinding.bind. It stores the nested binding rather than the view, so
 * callers reach a card's children through two levels of fields. Cards are handled in the order
 * four, one, three, two, which is also the order in which a missing ID is detected.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.dranelix.android.base.R;

public final class ViewModuleCardsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewtagProductCardItemBinding viewtagModulePidFour;

  @NonNull
  public final ViewtagProductCardItemBinding viewtagModulePidOne;

  @NonNull
  public final ViewtagProductCardItemBinding viewtagModulePidThree;

  @NonNull
  public final ViewtagProductCardItemBinding viewtagModulePidTwo;

  private ViewModuleCardsBinding(@NonNull LinearLayout rootView,
      @NonNull ViewtagProductCardItemBinding viewtagModulePidFour,
      @NonNull ViewtagProductCardItemBinding viewtagModulePidOne,
      @NonNull ViewtagProductCardItemBinding viewtagModulePidThree,
      @NonNull ViewtagProductCardItemBinding viewtagModulePidTwo) {
    this.rootView = rootView;
    this.viewtagModulePidFour = viewtagModulePidFour;
    this.viewtagModulePidOne = viewtagModulePidOne;
    this.viewtagModulePidThree = viewtagModulePidThree;
    this.viewtagModulePidTwo = viewtagModulePidTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewModuleCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewModuleCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. The root is attached by hand afterwards, and the
    // LinearLayout root is what bind receives.
    View root = inflater.inflate(R.layout.view_module_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewModuleCardsBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.viewtag_module_pid_four;
      // The card root is fetched as a plain View and only checked for null here. What it must
      // contain is left to the nested bind call below.
      View viewtagModulePidFour = rootView.findViewById(id);
      if (viewtagModulePidFour == null) {
        break missingId;
      }
      // A nested bind runs as soon as its card is found. If a later card ID is missing, the
      // bindings already built for earlier cards are dropped when the exception is thrown.
      ViewtagProductCardItemBinding binding_viewtagModulePidFour = ViewtagProductCardItemBinding.bind(viewtagModulePidFour);

      id = R.id.viewtag_module_pid_one;
      View viewtagModulePidOne = rootView.findViewById(id);
      if (viewtagModulePidOne == null) {
        break missingId;
      }
      ViewtagProductCardItemBinding binding_viewtagModulePidOne = ViewtagProductCardItemBinding.bind(viewtagModulePidOne);

      id = R.id.viewtag_module_pid_three;
      View viewtagModulePidThree = rootView.findViewById(id);
      if (viewtagModulePidThree == null) {
        break missingId;
      }
      ViewtagProductCardItemBinding binding_viewtagModulePidThree = ViewtagProductCardItemBinding.bind(viewtagModulePidThree);

      id = R.id.viewtag_module_pid_two;
      View viewtagModulePidTwo = rootView.findViewById(id);
      if (viewtagModulePidTwo == null) {
        break missingId;
      }
      ViewtagProductCardItemBinding binding_viewtagModulePidTwo = ViewtagProductCardItemBinding.bind(viewtagModulePidTwo);

      // The constructor takes the nested bindings in the order four, one, three, two, which
      // matches how they were built above. Keep the argument order aligned if cards are added or
      // renamed.
      return new ViewModuleCardsBinding((LinearLayout) rootView, binding_viewtagModulePidFour,
          binding_viewtagModulePidOne, binding_viewtagModulePidThree, binding_viewtagModulePidTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
