/*
 * Holds four shared typefaces loaded from font resources and a helper that reports a TextView's
 * current bold/italic style as one of the Typeface style constants.
 */
package com.dranelix.android.base.utils;

import android.graphics.Typeface;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.dranelix.android.base.NapApplication;
import com.dranelix.android.base.R;

public class FontUtils {
    /**
     * Loaded once, when FontUtils is first touched, so NapApplication.getInstance() must already
     * be able to return a usable context at that point.
     */
    public static final Typeface primaryTypeFace = ResourcesCompat.getFont(NapApplication.getInstance(), R.font.primary_font);
    public static final Typeface secondaryTypeFace = ResourcesCompat.getFont(NapApplication.getInstance(), R.font.secondary_font);
    public static final Typeface tertiaryTypeFace = ResourcesCompat.getFont(NapApplication.getInstance(), R.font.tertiary_font);
    public static final Typeface quaternaryTypeFace = ResourcesCompat.getFont(NapApplication.getInstance(), R.font.quarternary_font);

    public static int getFontStyle(TextView textView) {
        Typeface typeface = textView.getTypeface();
        if (typeface != null) {
            // Tested in this order so that a typeface that is both bold and italic maps to
            // BOLD_ITALIC rather than BOLD. A null typeface, or one with neither flag set, falls
            // through to NORMAL.
            if (typeface.isBold() && typeface.isItalic()) {
                return Typeface.BOLD_ITALIC;
            } else if (typeface.isBold()) {
                return Typeface.BOLD;
            } else if (typeface.isItalic()) {
                return Typeface.ITALIC;
            }
        }
        return Typeface.NORMAL;
    }
}
