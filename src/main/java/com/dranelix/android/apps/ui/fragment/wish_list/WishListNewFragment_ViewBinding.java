/*
 * Binds the wish list fragment's views and two click handlers from a root view, and releases them
 * again on unbind. The constructor fills each view field by id and throws if a required view is
 * missing or has the wrong type. It connects the empty-view text and the sign-in button to the
 * fragment's handlers through debouncing listeners. unbind can run only once: it clears the
 * fragment's fields and the listeners, then drops the target.
 */
package com.dranelix.android.apps.ui.fragment.wish_list;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranelix.android.apps.R;

public class WishListNewFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a second unbind is detected.
     */
    private WishListNewFragment target;

    /**
     * Kept so unbind can remove the click listeners it set.
     */
    private View view2131362920;
    private View view2131362933;

    @UiThread
    public WishListNewFragment_ViewBinding(final WishListNewFragment target, View source) {
        this.target = target;

        // The typed lookup also checks the view's class, and the string names the field in the
        // exception message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.wish_list_recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.emptyView = Utils.findRequiredView(source, R.id.wish_list_empty_view, "field 'emptyView'");
        target.errorView = Utils.findRequiredView(source, R.id.wish_list_error_view, "field 'errorView'");
        target.signInView = Utils.findRequiredView(source, R.id.wish_list_sign_in_wrapper, "field 'signInView'");
        target.loadingBar = Utils.findRequiredViewAsType(source, R.id.wish_list_loading_bar_wrapper, "field 'loadingBar'", LinearLayout.class);
        target.initialProgressBarWrapper = Utils.findRequiredView(source, R.id.wish_list_initial_progress_bar_wrapper, "field 'initialProgressBarWrapper'");
        target.initialProgressBar = Utils.findRequiredViewAsType(source, R.id.wish_list_initial_progress_bar, "field 'initialProgressBar'", ProgressBar.class);

        view2131362920 = Utils.findRequiredView(source, R.id.wish_list_empty_view_text_bottom, "method 'onWhatsNewButtonClick'");
        // The debouncing listener ignores a click that comes right after another, so a quick
        // double tap runs the handler once.
        view2131362920.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWhatsNewButtonClick();
            }
        });

        view2131362933 = Utils.findRequiredView(source, R.id.wish_list_sign_in_button, "method 'onSignInButtonClick'");
        view2131362933.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSignInButtonClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        final WishListNewFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Cleared first, so any later call throws the exception above.
        this.target = null;

        target.recyclerView = null;
        target.emptyView = null;
        target.errorView = null;
        target.signInView = null;
        target.loadingBar = null;
        target.initialProgressBarWrapper = null;
        target.initialProgressBar = null;

        // Removing the listeners stops these views from holding the anonymous listeners, which
        // reference the fragment.
        view2131362920.setOnClickListener(null);
        view2131362920 = null;
        view2131362933.setOnClickListener(null);
        view2131362933 = null;
    }

}
