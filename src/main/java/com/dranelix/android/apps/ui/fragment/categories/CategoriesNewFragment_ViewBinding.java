/*
 * Connects CategoriesNewFragment's annotated fields to views in the inflated layout and later
 * disconnects them. The constructor looks up five views under the source view and assigns them to
 * the target. unbind nulls them again and can run only once per binding.
 */
package com.dranelix.android.apps.ui.fragment.categories;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranelix.android.apps.R;
import com.dranelix.android.base.ui.view.BrandButton;

public class CategoriesNewFragment_ViewBinding implements Unbinder {
    private CategoriesNewFragment target;

    @UiThread
    public CategoriesNewFragment_ViewBinding(CategoriesNewFragment target, View source) {
        this.target = target;

        // findRequiredView throws if the id is absent from the layout. The quoted field name is
        // used in that error message.
        target.errorView = Utils.findRequiredView(source, R.id.view_error, "field 'errorView'");
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_cards_list_recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.progressBar = Utils.findRequiredView(source, R.id.fragment_cards_list_progress_bar, "field 'progressBar'");
        target.refreshButton = Utils.findRequiredViewAsType(source, com.dranelix.R.id.view_error_button_bottom, "field 'refreshButton'", BrandButton.class);
        target.errorBottomTextView = Utils.findRequiredViewAsType(source, com.dranelix.R.id.view_error_text_bottom, "field 'errorBottomTextView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CategoriesNewFragment target = this.target;
        // The target reference is cleared before the fields are, so a second unbind call hits the
        // null check and throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.errorView = null;
        target.recyclerView = null;
        target.progressBar = null;
        target.refreshButton = null;
        target.errorBottomTextView = null;
    }
}
