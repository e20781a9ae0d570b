/*
 * Binds a layout whose root is a single TextView, so the root and the label field refer to the
 * same view. Both inflate overloads end in bind, which can also wrap a view that was inflated
 * elsewhere.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dranelix.android.base.R;

import androidx.viewbinding.ViewBinding;

public final class ViewtagLanguageListItemBinding implements ViewBinding {
    private final TextView rootView;
    public final TextView label;

    private ViewtagLanguageListItemBinding(TextView rootView, TextView label) {
        this.rootView = rootView;
        this.label = label;
    }

    public static ViewtagLanguageListItemBinding bind(View view) {
        if (view != null) {
            TextView textView = (TextView) view;
            // The same TextView fills both rootView and label, because the layout has no child
            // views to look up.
            return new ViewtagLanguageListItemBinding(textView, textView);
        }
        throw new NullPointerException("rootView");
    }

    public static ViewtagLanguageListItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public TextView getRoot() {
        return this.rootView;
    }

    /**
     * The parent is passed with attachToRoot false, so it only supplies layout params. When z is
     * true the view is added explicitly, so viewGroup must be non-null in that case.
     */
    public static ViewtagLanguageListItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.viewtag_language_list_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
