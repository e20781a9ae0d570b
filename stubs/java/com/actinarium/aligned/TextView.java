// Stand-in for actinarium's Aligned library (no registry serves it): its TextView, which sets
// text on a baseline grid, here a plain TextView with the usual constructors.
package com.actinarium.aligned;

import android.content.Context;
import android.util.AttributeSet;

public class TextView extends android.widget.TextView {

    public TextView(Context context) {
        super(context);
    }

    public TextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
