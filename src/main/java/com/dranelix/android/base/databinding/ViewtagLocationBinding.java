/*
 * Binds the location row layout, a LinearLayout root holding an image view and title and subtitle
 * texts. bind looks up the image first, then the subtitle, then the title, and returns a binding
 * only if all three exist. The first missing one is named in a NullPointerException. The inflate
 * overloads inflate the layout and route through bind.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dranelix.android.base.R;

public final class ViewtagLocationBinding implements ViewBinding {
    public final ImageView locationPoweredByGoogle;
    public final TextView locationSubtitle;
    public final TextView locationTitle;
    private final LinearLayout rootView;

    private ViewtagLocationBinding(LinearLayout rootView, ImageView locationPoweredByGoogle, TextView locationSubtitle, TextView locationTitle) {
        this.rootView = rootView;
        this.locationPoweredByGoogle = locationPoweredByGoogle;
        this.locationSubtitle = locationSubtitle;
        this.locationTitle = locationTitle;
    }

    public static ViewtagLocationBinding bind(View view) {
        // Id of the view being looked up; reported if it is missing
        int id = R.id.location_powered_by_google;
        ImageView poweredByView = (ImageView) view.findViewById(id);
        if (poweredByView != null) {
            id = R.id.location_subtitle;
            TextView subtitleView = (TextView) view.findViewById(id);
            if (subtitleView != null) {
                id = R.id.location_title;
                TextView titleView = (TextView) view.findViewById(id);
                if (titleView != null) {
                    // The root is cast to LinearLayout here, so a layout whose root is another
                    // type throws ClassCastException.
                    return new ViewtagLocationBinding((LinearLayout) view, poweredByView, subtitleView, titleView);
                }
            }
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Missing required view with ID: ");
        stringBuilder.append(view.getResources().getResourceName(id));
        // Order matters for the report: with both text views missing, the message names
        // location_subtitle, since it is checked before location_title.
        throw new NullPointerException(stringBuilder.toString());
    }

    public static ViewtagLocationBinding inflate(LayoutInflater layoutInflater) {
        // Passes no parent, so the inflated root is returned unattached.
        return inflate(layoutInflater, null, false);
    }

    public static ViewtagLocationBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.viewtag_location, viewGroup, false);
        // Adding by hand rather than through inflate keeps the returned view as the inflated root.
        // A null viewGroup with attachToParent true throws here.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }
}
