/*
 * Fills a BaseFabFragment's two dialog buttons, the button layout and the title from the source
 * view, and nulls all four in unbind. The class is open and unbind is CallSuper, so a subclass
 * that binds more fields of a fragment subclass must call this unbind to clear these four fields
 * and drop the target.
 */
package com.dranelix.android.base.ui.fragment.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranelix.android.base.R;

/**
 * Binds the views of a BaseFabFragment, and clears them in unbind.
 */
public class BaseFabFragment_ViewBinding implements Unbinder {
  private BaseFabFragment target;

  public BaseFabFragment_ViewBinding(BaseFabFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType also casts the view it finds, so it throws if the id is missing or
    // the view there is of another type, and names the field in the message.
    target.dialogNeutralButton = Utils.findRequiredViewAsType(source, R.id.view_dialog_buttons_neutral, "field 'dialogNeutralButton'", Button.class);
    target.dialogPositiveButton = Utils.findRequiredViewAsType(source, R.id.view_dialog_buttons_positive, "field 'dialogPositiveButton'", Button.class);
    target.buttonLayout = Utils.findRequiredViewAsType(source, R.id.view_dialog_buttons_layout, "field 'buttonLayout'", ViewGroup.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.fab_title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseFabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogNeutralButton = null;
    target.dialogPositiveButton = null;
    target.buttonLayout = null;
    target.title = null;
  }
}
