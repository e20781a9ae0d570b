/*
 * Binds the views of an inflated viewtag_event_floater tree to typed fields: a CardView, a
 * Barrier, an ImageButton, a CustomRatioImageView and three TextViews, with the root FrameLayout
 * doubling as the sheet. inflate builds the tree and passes it to bind, which resolves seven
 * required children in a fixed order. Any missing child stops binding with a NullPointerException
 * carrying that child's resource name. bind creates an instance only after all seven lookups
 * succeed, so callers get either a complete binding or an exception.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;

import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.view.CustomRatioImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewtagEventFloaterBinding implements ViewBinding {
  /**
   * Root FrameLayout. The same object is also exposed as fragmentEventFloaterSheet.
   */
  private final FrameLayout rootView;

  public final CardView fragmentEventFloater;

  public final Barrier fragmentEventFloaterBarrier;

  public final ImageButton fragmentEventFloaterClose;

  public final TextView fragmentEventFloaterCta;

  /**
   * bind casts to this custom class, so the layout must declare CustomRatioImageView or a subclass
   * under this id; otherwise bind throws ClassCastException.
   */
  public final CustomRatioImageView fragmentEventFloaterImage;

  public final FrameLayout fragmentEventFloaterSheet;

  public final TextView fragmentEventFloaterText;

  public final TextView fragmentEventFloaterTitle;

  private ViewtagEventFloaterBinding(FrameLayout rootView,
      CardView fragmentEventFloater, Barrier fragmentEventFloaterBarrier,
      ImageButton fragmentEventFloaterClose, TextView fragmentEventFloaterCta,
      CustomRatioImageView fragmentEventFloaterImage,
      FrameLayout fragmentEventFloaterSheet, TextView fragmentEventFloaterText,
      TextView fragmentEventFloaterTitle) {
    this.rootView = rootView;
    this.fragmentEventFloater = fragmentEventFloater;
    this.fragmentEventFloaterBarrier = fragmentEventFloaterBarrier;
    this.fragmentEventFloaterClose = fragmentEventFloaterClose;
    this.fragmentEventFloaterCta = fragmentEventFloaterCta;
    this.fragmentEventFloaterImage = fragmentEventFloaterImage;
    this.fragmentEventFloaterSheet = fragmentEventFloaterSheet;
    this.fragmentEventFloaterText = fragmentEventFloaterText;
    this.fragmentEventFloaterTitle = fragmentEventFloaterTitle;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ViewtagEventFloaterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewtagEventFloaterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added explicitly, so passing attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.viewtag_event_floater, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewtagEventFloaterBinding bind(View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id on the failed lookup. For
    // example, if the close button is absent, checking stops there, the card and barrier already
    // found are discarded, and the message names fragment_event_floater_close.
    missingId: {
      id = R.id.fragment_event_floater;
      CardView fragmentEventFloater = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (fragmentEventFloater == null) {
        break missingId;
      }

      id = R.id.fragment_event_floater_barrier;
      // A Barrier is itself a View, so it is found like any other child. The cast throws
      // ClassCastException if this id sits on a view of another class.
      Barrier fragmentEventFloaterBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (fragmentEventFloaterBarrier == null) {
        break missingId;
      }

      id = R.id.fragment_event_floater_close;
      ImageButton fragmentEventFloaterClose = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (fragmentEventFloaterClose == null) {
        break missingId;
      }

      id = R.id.fragment_event_floater_cta;
      TextView fragmentEventFloaterCta = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fragmentEventFloaterCta == null) {
        break missingId;
      }

      id = R.id.fragment_event_floater_image;
      CustomRatioImageView fragmentEventFloaterImage = (CustomRatioImageView) ViewBindings.findChildViewById(rootView, id);
      if (fragmentEventFloaterImage == null) {
        break missingId;
      }

      // No lookup is needed here: the sheet is the root cast to FrameLayout. It cannot be missing
      // and does not change id.
      FrameLayout fragmentEventFloaterSheet = (FrameLayout) rootView;

      id = R.id.fragment_event_floater_text;
      TextView fragmentEventFloaterText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fragmentEventFloaterText == null) {
        break missingId;
      }

      id = R.id.fragment_event_floater_title;
      TextView fragmentEventFloaterTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fragmentEventFloaterTitle == null) {
        break missingId;
      }

      return new ViewtagEventFloaterBinding((FrameLayout) rootView, fragmentEventFloater,
          fragmentEventFloaterBarrier, fragmentEventFloaterClose, fragmentEventFloaterCta,
          fragmentEventFloaterImage, fragmentEventFloaterSheet, fragmentEventFloaterText,
          fragmentEventFloaterTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message. It throws
    // Resources.NotFoundException if the id maps to no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
