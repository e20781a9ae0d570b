/*
 * Finds the progress indicator, consent list, submit button, welcome and view-all texts and the
 * consent note by id and stores them in the fragment's fields. unbind clears the same six fields
 * and drops the target, so the views are no longer held after unbind.
 */
package com.dranelix.android.base.ui.fragment.termsandconditions;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranelix.android.base.R;
import com.dranelix.android.ui.view.ActionButton;

/**
 * Binds the views of a UserConsentFragment, and clears them in unbind.
 */
public final class UserConsentFragment_ViewBinding implements Unbinder {
  private UserConsentFragment target;

  public UserConsentFragment_ViewBinding(UserConsentFragment target, View source) {
    this.target = target;

    // progressView and consentNote are bound as plain Views. The other four lookups also check the
    // view's type.
    target.progressView = Utils.findRequiredView(source, R.id.progress_view, "field 'progressView'");
    target.consentRecyclerView = Utils.findRequiredViewAsType(source, R.id.consent_recycler_view, "field 'consentRecyclerView'", RecyclerView.class);
    // The submit button must be the app's ActionButton, not a plain Button, or the lookup fails.
    target.submitButton = Utils.findRequiredViewAsType(source, R.id.submit_button, "field 'submitButton'", ActionButton.class);
    target.welcomeText = Utils.findRequiredViewAsType(source, R.id.welcome_text, "field 'welcomeText'", TextView.class);
    target.viewAllText = Utils.findRequiredViewAsType(source, R.id.view_all_text, "field 'viewAllText'", TextView.class);
    target.consentNote = Utils.findRequiredView(source, R.id.consent_note, "field 'consentNote'");
  }

  @Override
  public void unbind() {
    UserConsentFragment target = this.target;
    // Calling unbind a second time throws an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressView = null;
    target.consentRecyclerView = null;
    target.submitButton = null;
    target.welcomeText = null;
    target.viewAllText = null;
    target.consentNote = null;
  }
}
