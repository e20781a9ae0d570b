/*
 * Binds the feedback-section layout, whose only required child is a RecyclerView under a
 * LinearLayout root. The inflate methods produce the root, and bind checks for the list and wraps
 * both views in a binding.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranelix.android.base.R;

/**
 * View binding for R.layout.fragment_feedback_section: the list of feedback choices.
 */
public final class FragmentFeedbackSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView feedbackSectionListView;

  private FragmentFeedbackSectionBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView feedbackSectionListView) {
    this.rootView = rootView;
    this.feedbackSectionListView = feedbackSectionListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. parent only supplies layout parameters, and the
    // flag below decides whether root is added to it.
    View root = inflater.inflate(R.layout.fragment_feedback_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With one lookup, any break reports R.id.feedback_section_list_view.
      id = R.id.feedback_section_list_view;
      RecyclerView feedbackSectionListView = ViewBindings.findChildViewById(rootView, id);
      if (feedbackSectionListView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentFeedbackSectionBinding((LinearLayout) rootView, feedbackSectionListView);
    }
    // Reached only when the list is absent, so id always holds the list's ID here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
