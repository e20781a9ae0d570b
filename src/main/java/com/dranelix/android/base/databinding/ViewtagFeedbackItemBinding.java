/*
 * Wraps the viewtag_feedback_item layout, a LinearLayout root exposed as both rootView and
 * feedbackItem, with a TextView for the option's display name. bind casts the root first, then
 * looks up feedback_option_display_name. It throws a NullPointerException naming that id when the
 * TextView is absent.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dranelix.android.base.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewtagFeedbackItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This is the same object as rootView, since both come from the single cast in bind.
     */
    @NonNull
    public final LinearLayout feedbackItem;

    @NonNull
    public final TextView feedbackOptionDisplayName;

    private ViewtagFeedbackItemBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout feedbackItem, @NonNull TextView feedbackOptionDisplayName) {
        this.rootView = rootView;
        this.feedbackItem = feedbackItem;
        this.feedbackOptionDisplayName = feedbackOptionDisplayName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewtagFeedbackItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewtagFeedbackItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate returns the new row rather than parent because attachToRoot is false. addView
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.viewtag_feedback_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewtagFeedbackItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id set for the error below.
        int id;
        missingId: {
            // The cast runs before any lookup, so a root that is not a LinearLayout fails with
            // ClassCastException before the text view is searched.
            LinearLayout feedbackItem = (LinearLayout) rootView;

            // The resource id uses the snake_case name while the field uses camelCase. Renaming
            // the id in the layout changes the R.id constant this line refers to.
            id = R.id.feedback_option_display_name;
            TextView feedbackOptionDisplayName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (feedbackOptionDisplayName == null) {
                break missingId;
            }

            return new ViewtagFeedbackItemBinding((LinearLayout) rootView, feedbackItem,
                    feedbackOptionDisplayName);
        }
        // This is reached only with id set to R.id.feedback_option_display_name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
