/*
 * An image view that fixes one dimension from the other using a ratio read from XML, then falls
 * back to a placeholder colour when it has no usable drawable. The constructor reads the ratio,
 * invert and constraint attributes. onMeasure turns the given size into an exact spec for the
 * other side before the parent measures.
 */
package com.dranelix.android.apps.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.dranelix.android.apps.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.RoundingUtil;

public class CustomRatioImageView extends PlaceholderImageView {
    public static final int $stable = 8;

    public CustomRatioImageView(Context context) {
        this(context, null, 0, 6, null);
    }

    public CustomRatioImageView(Context context, AttributeSet attrs, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i2 & 2) != 0 ? null : attrs, (i2 & 4) != 0 ? 0 : i);
    }

    public CustomRatioImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    public CustomRatioImageView(Context context, AttributeSet attrs, int i) {
        super(context, attrs, i);
        if (attrs != null) {
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attrs, R.styleable.CustomRatioImageView);
            // The ratio is stored as a string and parsed with Float.parseFloat, so a non-numeric
            // value throws and a missing one gives 1.0.
            String string = obtainStyledAttributes.getString(R.styleable.CustomRatioImageView_ratio);
            setRatio$app(string != null ? Float.parseFloat(string) : 1.0f);
            setInvert$app(obtainStyledAttributes.getBoolean(R.styleable.CustomRatioImageView_invert, false));
            setConstraint$app(obtainStyledAttributes.getInt(R.styleable.CustomRatioImageView_constraint, 0));
            obtainStyledAttributes.recycle();
        }
    }

    @Override
    public void onMeasure(int i, int i2) {
        // Constraint 0 derives height from width: a width of 300 with ratio 1.5 gives a height of
        // 450, or 200 when inverted. Any other constraint derives width from height, with invert
        // swapping multiply and divide. 1073741824 is MeasureSpec.EXACTLY.
        if (getConstraint$app() == 0) {
            if (getInvert$app()) {
                i2 = View.MeasureSpec.makeMeasureSpec(RoundingUtil.round(View.MeasureSpec.getSize(i) / getRatio$app()), 1073741824);
            } else {
                i2 = View.MeasureSpec.makeMeasureSpec(RoundingUtil.round(View.MeasureSpec.getSize(i) * getRatio$app()), 1073741824);
            }
        } else if (getInvert$app()) {
            i = View.MeasureSpec.makeMeasureSpec(RoundingUtil.round(View.MeasureSpec.getSize(i2) * getRatio$app()), 1073741824);
        } else {
            i = View.MeasureSpec.makeMeasureSpec(RoundingUtil.round(View.MeasureSpec.getSize(i2) / getRatio$app()), 1073741824);
        }
        super.onMeasure(i, i2);
        // The placeholder colour is applied after measuring, whenever there is no drawable or
        // isInvalidResource reports true.
        if (getDrawable() == null || isInvalidResource()) {
            updateBackgroundColor(getContext().getColor(getPlaceholderColor$app()));
        }
    }
}
