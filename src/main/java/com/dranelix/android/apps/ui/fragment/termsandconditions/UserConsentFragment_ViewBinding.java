/*
 * ButterKnife binding for UserConsentFragment. The constructor looks up six views in the given
 * root view and assigns them to the fragment's fields. unbind later sets those same fields back to
 * null, so the fragment stops holding references into the view tree.
 */
package com.dranelix.android.apps.ui.fragment.termsandconditions;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranelix.android.apps.R;
import com.dranelix.android.apps.ui.view.BrandButton;

public final class UserConsentFragment_ViewBinding implements Unbinder {
  private UserConsentFragment target;

  @UiThread
  public UserConsentFragment_ViewBinding(UserConsentFragment target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field when the id is absent from the
    // layout; the AsType variants also check the view's class, for example RecyclerView for the
    // consent list.
    target.progressView = Utils.findRequiredView(source, R.id.consent_progress_view, "field 'progressView'");
    target.welcomeText = Utils.findRequiredViewAsType(source, R.id.welcome_message, "field 'welcomeText'", TextView.class);
    target.viewAllText = Utils.findRequiredViewAsType(source, R.id.view_all, "field 'viewAllText'", TextView.class);
    target.consentRecyclerView = Utils.findRequiredViewAsType(source, R.id.consent_recycler_view, "field 'consentRecyclerView'", RecyclerView.class);
    target.consentNote = Utils.findRequiredView(source, R.id.consent_note, "field 'consentNote'");
    target.submitButton = Utils.findRequiredViewAsType(source, R.id.consent_submit_button, "field 'submitButton'", BrandButton.class);
  }

  @Override
  public void unbind() {
    UserConsentFragment target = this.target;
    // target doubles as the bound flag: the first unbind clears it, so a second call throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressView = null;
    target.welcomeText = null;
    target.viewAllText = null;
    target.consentRecyclerView = null;
    target.consentNote = null;
    target.submitButton = null;
  }
}
