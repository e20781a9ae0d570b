/*
 * Binds a preference slider layout made of a SeekBar and its title TextView under a
 * ConstraintLayout root. bind requires both, seekbar first, and throws with the missing id's
 * resource name; inflate builds the layout and passes its root to bind.
 */
package com.obrario.fitanalytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.obrario.fitanalytics.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FitaViewFitPreferenceSliderBinding implements ViewBinding {
    public final SeekBar fitSliderSeekbar;
    public final TextView fitSliderTitle;
    private final ConstraintLayout rootView;

    private FitaViewFitPreferenceSliderBinding(ConstraintLayout constraintLayout, SeekBar seekBar, TextView textView) {
        rootView = constraintLayout;
        fitSliderSeekbar = seekBar;
        fitSliderTitle = textView;
    }

    /**
     * If the seekbar is found but the title is not, id has already moved on to
     * R.id.fit_slider_title, so the message names the title.
     */
    public static FitaViewFitPreferenceSliderBinding bind(View view) {
        int id = R.id.fit_slider_seekbar;
        SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(view, id);
        if (seekBar != null) {
            id = R.id.fit_slider_title;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                return new FitaViewFitPreferenceSliderBinding((ConstraintLayout) view, seekBar, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static FitaViewFitPreferenceSliderBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * viewGroup shapes the root's layout params during inflation even when attachToParent is
     * false; the root is added to it only when true.
     */
    public static FitaViewFitPreferenceSliderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.fita__view_fit_preference_slider, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // e1.ViewBinding
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
