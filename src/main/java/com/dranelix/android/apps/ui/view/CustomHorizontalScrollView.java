/*
 * A horizontal scroll view that enables horizontal fading edges and renders into a hardware layer.
 * Both settings are applied once in the constructor.
 */
package com.dranelix.android.apps.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

public class CustomHorizontalScrollView extends HorizontalScrollView {
    public CustomHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setHorizontalFadingEdgeEnabled(true);
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }
}
