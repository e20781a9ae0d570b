/*
 * Wraps the viewtag_account_debug_locale layout and holds twenty children of its root
 * ConstraintLayout: ten CardViews and ten ImageViews, one of each per two-letter suffix. Callers
 * get an instance either from inflate, which inflates the layout and forwards to bind, or from
 * bind on a view they already hold. bind looks up the twenty ids in a fixed order and builds the
 * object only when every one resolves. Otherwise it throws with the name of the first id that did
 * not resolve.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dranelix.android.base.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewtagAccountDebugLocaleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared before the CardViews, so flagAR is the first child looked up in bind, while the other
   * nine ImageViews come after every CardView.
   */
  @NonNull
  public final ImageView flagAR;

  /**
   * Each CardView field shares its suffix with one ImageView field, and the class keeps the two as
   * separate references.
   */
  @NonNull
  public final CardView flagCardViewAR;

  @NonNull
  public final CardView flagCardViewDE;

  @NonNull
  public final CardView flagCardViewFR;

  @NonNull
  public final CardView flagCardViewGB;

  @NonNull
  public final CardView flagCardViewIT;

  @NonNull
  public final CardView flagCardViewJA;

  @NonNull
  public final CardView flagCardViewKO;

  @NonNull
  public final CardView flagCardViewPT;

  @NonNull
  public final CardView flagCardViewUS;

  @NonNull
  public final CardView flagCardViewZH;

  @NonNull
  public final ImageView flagDE;

  @NonNull
  public final ImageView flagFR;

  @NonNull
  public final ImageView flagGB;

  @NonNull
  public final ImageView flagIT;

  @NonNull
  public final ImageView flagJA;

  @NonNull
  public final ImageView flagKO;

  @NonNull
  public final ImageView flagPT;

  @NonNull
  public final ImageView flagUS;

  @NonNull
  public final ImageView flagZH;

  /**
   * Private and called only from bind, so the twenty view arguments arrive already checked for
   * null. The parameter order must match the call in bind exactly, since many neighbours share a
   * type and a swap would still compile.
   */
  private ViewtagAccountDebugLocaleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView flagAR, @NonNull CardView flagCardViewAR,
      @NonNull CardView flagCardViewDE, @NonNull CardView flagCardViewFR,
      @NonNull CardView flagCardViewGB, @NonNull CardView flagCardViewIT,
      @NonNull CardView flagCardViewJA, @NonNull CardView flagCardViewKO,
      @NonNull CardView flagCardViewPT, @NonNull CardView flagCardViewUS,
      @NonNull CardView flagCardViewZH, @NonNull ImageView flagDE, @NonNull ImageView flagFR,
      @NonNull ImageView flagGB, @NonNull ImageView flagIT, @NonNull ImageView flagJA,
      @NonNull ImageView flagKO, @NonNull ImageView flagPT, @NonNull ImageView flagUS,
      @NonNull ImageView flagZH) {
    this.rootView = rootView;
    this.flagAR = flagAR;
    this.flagCardViewAR = flagCardViewAR;
    this.flagCardViewDE = flagCardViewDE;
    this.flagCardViewFR = flagCardViewFR;
    this.flagCardViewGB = flagCardViewGB;
    this.flagCardViewIT = flagCardViewIT;
    this.flagCardViewJA = flagCardViewJA;
    this.flagCardViewKO = flagCardViewKO;
    this.flagCardViewPT = flagCardViewPT;
    this.flagCardViewUS = flagCardViewUS;
    this.flagCardViewZH = flagCardViewZH;
    this.flagDE = flagDE;
    this.flagFR = flagFR;
    this.flagGB = flagGB;
    this.flagIT = flagIT;
    this.flagJA = flagJA;
    this.flagKO = flagKO;
    this.flagPT = flagPT;
    this.flagUS = flagUS;
    this.flagZH = flagZH;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewtagAccountDebugLocaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is left detached with no layout params taken
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewtagAccountDebugLocaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only informs the root's layout params. The addView below does the attaching,
    // and it needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.viewtag_account_debug_locale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewtagAccountDebugLocaleBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // A single id variable is reused across all twenty lookups. After each assignment it names the
    // child about to be searched, which is what the error message relies on.
    missingId: {
      id = R.id.flagAR;
      ImageView flagAR = ViewBindings.findChildViewById(rootView, id);
      if (flagAR == null) {
        break missingId;
      }

      // From here the ten CardViews are checked in suffix order AR through ZH, before any
      // ImageView other than flagAR.
      id = R.id.flagCardViewAR;
      CardView flagCardViewAR = ViewBindings.findChildViewById(rootView, id);
      if (flagCardViewAR == null) {
        break missingId;
      }

      id = R.id.flagCardViewDE;
      CardView flagCardViewDE = ViewBindings.findChildViewById(rootView, id);
      if (flagCardViewDE == null) {
        break missingId;
      }

      id = R.id.flagCardViewFR;
      CardView flagCardViewFR = ViewBindings.findChildViewById(rootView, id);
      if (flagCardViewFR == null) {
        break missingId;
      }

      id = R.id.flagCardViewGB;
      CardView flagCardViewGB = ViewBindings.findChildViewById(rootView, id);
      if (flagCardViewGB == null) {
        break missingId;
      }

      id = R.id.flagCardViewIT;
      CardView flagCardViewIT = ViewBindings.findChildViewById(rootView, id);
      if (flagCardViewIT == null) {
        break missingId;
      }

      id = R.id.flagCardViewJA;
      CardView flagCardViewJA = ViewBindings.findChildViewById(rootView, id);
      if (flagCardViewJA == null) {
        break missingId;
      }

      id = R.id.flagCardViewKO;
      CardView flagCardViewKO = ViewBindings.findChildViewById(rootView, id);
      if (flagCardViewKO == null) {
        break missingId;
      }

      id = R.id.flagCardViewPT;
      CardView flagCardViewPT = ViewBindings.findChildViewById(rootView, id);
      if (flagCardViewPT == null) {
        break missingId;
      }

      id = R.id.flagCardViewUS;
      CardView flagCardViewUS = ViewBindings.findChildViewById(rootView, id);
      if (flagCardViewUS == null) {
        break missingId;
      }

      id = R.id.flagCardViewZH;
      CardView flagCardViewZH = ViewBindings.findChildViewById(rootView, id);
      if (flagCardViewZH == null) {
        break missingId;
      }

      // The remaining nine ImageViews follow, DE through ZH; flagAR is not repeated since it was
      // found first.
      id = R.id.flagDE;
      ImageView flagDE = ViewBindings.findChildViewById(rootView, id);
      if (flagDE == null) {
        break missingId;
      }

      id = R.id.flagFR;
      ImageView flagFR = ViewBindings.findChildViewById(rootView, id);
      if (flagFR == null) {
        break missingId;
      }

      id = R.id.flagGB;
      ImageView flagGB = ViewBindings.findChildViewById(rootView, id);
      if (flagGB == null) {
        break missingId;
      }

      id = R.id.flagIT;
      ImageView flagIT = ViewBindings.findChildViewById(rootView, id);
      if (flagIT == null) {
        break missingId;
      }

      id = R.id.flagJA;
      ImageView flagJA = ViewBindings.findChildViewById(rootView, id);
      if (flagJA == null) {
        break missingId;
      }

      id = R.id.flagKO;
      ImageView flagKO = ViewBindings.findChildViewById(rootView, id);
      if (flagKO == null) {
        break missingId;
      }

      id = R.id.flagPT;
      ImageView flagPT = ViewBindings.findChildViewById(rootView, id);
      if (flagPT == null) {
        break missingId;
      }

      id = R.id.flagUS;
      ImageView flagUS = ViewBindings.findChildViewById(rootView, id);
      if (flagUS == null) {
        break missingId;
      }

      id = R.id.flagZH;
      ImageView flagZH = ViewBindings.findChildViewById(rootView, id);
      if (flagZH == null) {
        break missingId;
      }

      // Argument order mirrors the constructor's parameters: flagAR, the ten CardViews, then the
      // nine other ImageViews. The cast to ConstraintLayout happens only here, after every lookup
      // has passed.
      return new ViewtagAccountDebugLocaleBinding((ConstraintLayout) rootView, flagAR,
          flagCardViewAR, flagCardViewDE, flagCardViewFR, flagCardViewGB, flagCardViewIT,
          flagCardViewJA, flagCardViewKO, flagCardViewPT, flagCardViewUS, flagCardViewZH, flagDE,
          flagFR, flagGB, flagIT, flagJA, flagKO, flagPT, flagUS, flagZH);
    }
    // For example, if flagDE and flagCardViewZH are both missing, the message names
    // flagCardViewZH, because all CardViews are checked before flagDE.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
