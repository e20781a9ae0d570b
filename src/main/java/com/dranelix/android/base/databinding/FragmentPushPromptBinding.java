/*
 * Wraps the push prompt layout so callers get its two action buttons, card, image and title as
 * typed final fields instead of repeated lookups. Both inflate overloads inflate the layout and
 * then pass its root to bind, which checks that each of the five children exists and throws a
 * NullPointerException naming the first one that does not. The binding holds only these
 * references, and getRoot gives back the ScrollView root.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.dranelix.android.base.R;
import com.dranelix.android.ui.view.ActionButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentPushPromptBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it receives to ScrollView, so any other root type
   * fails there.
   */
  private final ScrollView rootView;

  public final ActionButton pushPromptButtonAllow;

  public final ActionButton pushPromptButtonLater;

  public final CardView pushPromptCard;

  public final ImageView pushPromptImage;

  public final TextView pushPromptTitle;

  private FragmentPushPromptBinding(ScrollView rootView, ActionButton pushPromptButtonAllow,
      ActionButton pushPromptButtonLater, CardView pushPromptCard, ImageView pushPromptImage,
      TextView pushPromptTitle) {
    this.rootView = rootView;
    this.pushPromptButtonAllow = pushPromptButtonAllow;
    this.pushPromptButtonLater = pushPromptButtonLater;
    this.pushPromptCard = pushPromptCard;
    this.pushPromptImage = pushPromptImage;
    this.pushPromptTitle = pushPromptTitle;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static FragmentPushPromptBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentPushPromptBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the returned view the layout's root instead of parent; attaching is then
    // done by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_push_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPushPromptBinding bind(View rootView) {
    int id;
    // Breaking out of this label skips the return and lands on the error path, with id left at the
    // view that was not found.
    missingId: {
      id = R.id.push_prompt_button_allow;
      ActionButton pushPromptButtonAllow = (ActionButton) ViewBindings.findChildViewById(rootView, id);
      if (pushPromptButtonAllow == null) {
        break missingId;
      }

      id = R.id.push_prompt_button_later;
      ActionButton pushPromptButtonLater = (ActionButton) ViewBindings.findChildViewById(rootView, id);
      if (pushPromptButtonLater == null) {
        break missingId;
      }

      id = R.id.push_prompt_card;
      // The cast trusts that this id resolves to a CardView; a different view type under the id
      // throws ClassCastException instead of the missing-view error.
      CardView pushPromptCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (pushPromptCard == null) {
        break missingId;
      }

      id = R.id.push_prompt_image;
      ImageView pushPromptImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (pushPromptImage == null) {
        break missingId;
      }

      id = R.id.push_prompt_title;
      TextView pushPromptTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pushPromptTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups have succeeded, so every public field is non-null.
      return new FragmentPushPromptBinding((ScrollView) rootView, pushPromptButtonAllow,
          pushPromptButtonLater, pushPromptCard, pushPromptImage, pushPromptTitle);
    }
    // Example: if both buttons and the card are present but push_prompt_image is not, id equals
    // R.id.push_prompt_image and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
