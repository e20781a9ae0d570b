/*
 * Binds the size-help row layout to its name text and two inner LinearLayouts. inflate builds
 * view_size_help_row and hands the root to bind. bind looks up three ids in order and reaches the
 * private constructor only if all are found; otherwise it throws NullPointerException naming the
 * first id that is absent.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.dranelix.android.base.R;

public final class ViewSizeHelpRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView sizeHelpTypeName;

    @NonNull
    public final LinearLayout sizeHelpTypeSide;

    @NonNull
    public final LinearLayout sizeHelpTypeWrapper;

    /**
     * Called only from bind, after each reference has been checked for null.
     */
    private ViewSizeHelpRowBinding(@NonNull LinearLayout rootView,
            @NonNull TextView sizeHelpTypeName, @NonNull LinearLayout sizeHelpTypeSide,
            @NonNull LinearLayout sizeHelpTypeWrapper) {
        this.rootView = rootView;
        this.sizeHelpTypeName = sizeHelpTypeName;
        this.sizeHelpTypeSide = sizeHelpTypeSide;
        this.sizeHelpTypeWrapper = sizeHelpTypeWrapper;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSizeHelpRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSizeHelpRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the returned view is the row root that bind requires.
        // When attaching is requested it happens on the next line.
        View root = inflater.inflate(R.layout.view_size_help_row, parent, false);
        // A true value requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSizeHelpRowBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id kept for the error below.
        int id;
        missingId: {
            id = R.id.size_help_type_name;
            // A view of another type under this id fails the cast with ClassCastException before
            // the null check is reached.
            TextView sizeHelpTypeName = (TextView) rootView.findViewById(id);
            if (sizeHelpTypeName == null) {
                break missingId;
            }

            id = R.id.size_help_type_side;
            LinearLayout sizeHelpTypeSide = (LinearLayout) rootView.findViewById(id);
            if (sizeHelpTypeSide == null) {
                break missingId;
            }

            id = R.id.size_help_type_wrapper;
            LinearLayout sizeHelpTypeWrapper = (LinearLayout) rootView.findViewById(id);
            if (sizeHelpTypeWrapper == null) {
                break missingId;
            }

            // The root must itself be a LinearLayout. The three inner views may sit anywhere under
            // it, not only as direct children.
            return new ViewSizeHelpRowBinding((LinearLayout) rootView, sizeHelpTypeName,
                    sizeHelpTypeSide, sizeHelpTypeWrapper);
        }
        // id holds the lookup that failed, so the message names that view by its full resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
