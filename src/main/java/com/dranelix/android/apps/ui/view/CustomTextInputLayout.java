package com.dranelix.android.apps.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.dranelix.android.apps.R;

/**
 * TextInputLayout that centres its error text across the full width of the field.
 */
public final class CustomTextInputLayout extends TextInputLayout {
    public static final int $stable = 8;

    public CustomTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setError(CharSequence errorText) {
        super.setError(errorText);
        // Clearing the error leaves the error view's gravity and layout params as they were last
        // set.
        if (errorText == null) {
            return;
        }
        // Relies on the Material textinput_error id and on its parent being a FrameLayout;
        // otherwise the cast fails. With errors never enabled there is no error view to restyle.
        TextView textView = (TextView) findViewById(R.id.textinput_error);
        if (textView == null) {
            return;
        }
        FrameLayout frameLayout = (FrameLayout) textView.getParent();
        // 17 is Gravity.CENTER. Width MATCH_PARENT (-1) lets the centring span the whole field.
        textView.setGravity(17);
        frameLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
    }
}
