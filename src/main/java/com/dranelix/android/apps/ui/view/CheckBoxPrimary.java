/*
 * A checkbox that applies the primary typeface from FontUtils, using the style that
 * FontUtils.getFontStyle picks for this view. Each constructor stores the typeface and calls init,
 * except in the layout editor's edit mode, where styling is skipped.
 */
package com.dranelix.android.apps.ui.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.dranelix.android.base.utils.FontUtils;

public final class CheckBoxPrimary extends AppCompatCheckBox {
    public static final int $stable = 8;
    private Typeface checkboxTypeFace;

    public CheckBoxPrimary(Context context) {
        super(context);
        this.checkboxTypeFace = FontUtils.primaryTypeFace;
        if (isInEditMode()) {
            return;
        }
        init();
    }

    public CheckBoxPrimary(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.checkboxTypeFace = FontUtils.primaryTypeFace;
        if (isInEditMode()) {
            return;
        }
        init();
    }

    public CheckBoxPrimary(Context context, AttributeSet attrs, int i) {
        super(context, attrs, i);
        this.checkboxTypeFace = FontUtils.primaryTypeFace;
        if (isInEditMode()) {
            return;
        }
        init();
    }

    private final void init() {
        if (this.checkboxTypeFace == null) {
            this.checkboxTypeFace = FontUtils.primaryTypeFace;
        }
        setTypeface(this.checkboxTypeFace, FontUtils.getFontStyle(this));
    }

    @Override
    public void onDetachedFromWindow() {
        // Clearing the field drops this view's reference on detach, and the typeface already
        // applied to the text stays as it is.
        this.checkboxTypeFace = null;
        super.onDetachedFromWindow();
    }
}
