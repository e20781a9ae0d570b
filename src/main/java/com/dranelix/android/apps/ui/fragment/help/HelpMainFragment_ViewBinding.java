/*
 * Binds a HelpMainFragment's recycler view, error view and progress bar from an inflated layout,
 * and clears those references again when unbind is called.
 */
package com.dranelix.android.apps.ui.fragment.help;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranelix.android.apps.R;

public class HelpMainFragment_ViewBinding implements Unbinder {
    private HelpMainFragment target;

    @UiThread
    public HelpMainFragment_ViewBinding(HelpMainFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not a RecyclerView, and
        // the quoted field name appears in that error, so a layout mismatch shows up at bind time.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.help_recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.errorView = Utils.findRequiredView(source, R.id.view_error, "field 'errorView'");
        target.progressBar = Utils.findRequiredView(source, R.id.help_initial_progress_bar, "field 'progressBar'");
    }

    @Override
    @CallSuper
    public void unbind() {
        HelpMainFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The stored target is cleared before the fields, so a repeated unbind call stops at the
        // check above instead of running twice.
        this.target = null;

        target.recyclerView = null;
        target.errorView = null;
        target.progressBar = null;
    }
}
