/*
 * Looks up the dialog's challenge view and progress bar in an inflated layout, stores them on the
 * fragment, and clears them again on unbind. A binding can be cleared only once.
 */
package com.dranelix.android.apps.ui.fragment.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranelix.android.apps.R;
import com.dranelix.android.base.ui.view.NaptchaView;

public class NaptchaDialogFragment_ViewBinding implements Unbinder {
  private NaptchaDialogFragment target;

  @UiThread
  public NaptchaDialogFragment_ViewBinding(NaptchaDialogFragment target, View source) {
    this.target = target;

    // Each lookup is required and typed, so a missing id or a view of another class makes
    // construction fail.
    target.naptchaView = Utils.findRequiredViewAsType(source, R.id.fragment_dialog_naptcha_view, "field 'naptchaView'", NaptchaView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.dialog_naptcha_progress, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NaptchaDialogFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.naptchaView = null;
    target.progressBar = null;
  }
}
