/*
 * Binds a message row whose LinearLayout root holds a required icon ImageView and text TextView.
 * Inflation ends in bind, which looks up the icon, then the text, and throws a
 * NullPointerException naming the first one missing. The root is exposed twice, through getRoot()
 * and through the public messageWrapper field, so both refer to the same view.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranelix.android.base.R;

/**
 * View binding for R.layout.message_view: a message's icon and text in a row, the row itself being the message wrapper.
 */
public final class MessageViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView messageIcon;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final LinearLayout messageWrapper;

  private MessageViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView messageIcon, @NonNull TextView messageText, @NonNull LinearLayout messageWrapper) {
    this.rootView = rootView;
    this.messageIcon = messageIcon;
    this.messageText = messageText;
    this.messageWrapper = messageWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the returned view is the message row itself; addView attaches it
    // afterwards when asked.
    View root = inflater.inflate(R.layout.message_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup so that the throw below names the view that was not
      // found.
      id = R.id.message_icon;
      ImageView messageIcon = ViewBindings.findChildViewById(rootView, id);
      if (messageIcon == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The wrapper is the root view itself, taken by cast rather than by ID lookup, since
      // findChildViewById searches only below the root.
      LinearLayout messageWrapper = (LinearLayout) rootView;

      return new MessageViewBinding((LinearLayout) rootView, messageIcon, messageText, messageWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
