/*
 * A radio group that shows an inline error message under its buttons and gives each button a red
 * border while the error stands. After inflation it appends a hidden, red, two-line TextView.
 * setError shows that view with the text and red borders, or hides it and restores grey borders
 * when given null. Checking any button clears the error the same way, through the checked-change
 * listener set in the constructor.
 */
package com.dranelix.android.apps.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dranelix.android.apps.R;

import java.util.Iterator;
import java.util.List;

import unnamed.RadioCheckListener;

public final class ErrorRadioButtonGroup extends RadioGroup {
    public static final int $stable = 8;

    public ErrorRadioButtonGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnCheckedChangeListener(new RadioCheckListener(0, this));
    }

    private static final void _init_$lambda$0(ErrorRadioButtonGroup errorRadioButtonGroup, RadioGroup radioGroup, int i) {
        errorRadioButtonGroup.onCheck(i);
    }

    // Entry point used by the checked-change listener
    public static void dispatchCheckedChange(ErrorRadioButtonGroup errorRadioButtonGroup, RadioGroup radioGroup, int i) {
        _init_$lambda$0(errorRadioButtonGroup, radioGroup, i);
    }

    /**
     * RadioButton extends TextView, so buttons are excluded here. The first plain TextView child
     * wins, which is the appended error view unless the layout places another plain TextView
     * before it. Returns null when there is none.
     */
    private final TextView getErrorView(List<? extends View> list) {
        Object next;
        Iterator<? extends View> it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
            View view = (View) next;
            if (!(view instanceof RadioButton) && (view instanceof TextView)) {
                break;
            }
        }
        if (next instanceof TextView) {
            return (TextView) next;
        }
        return null;
    }

    private final void hideError(List<? extends View> list) {
        TextView errorView = getErrorView(list);
        if (errorView != null) {
            errorView.setVisibility(8);
        }
    }

    private final void onCheck(int i) {
        // RadioGroup reports -1 when the selection is cleared, and in that case any error stays
        // visible.
        if (i == -1) {
            return;
        }
        List<View> children = ErrorRadioButtonGroupKt.children(this);
        hideError(children);
        updateButtonState(children, false);
    }

    private final void showError(List<? extends View> list, String str) {
        TextView errorView = getErrorView(list);
        if (errorView != null) {
            errorView.setVisibility(0);
            errorView.setText(str);
        }
    }

    private final void styleErrorView(TextView textView) {
        textView.setTextColor(getContext().getColor(R.color.tab_sale_red));
        textView.setLines(2);
        textView.setVisibility(8);
    }

    /**
     * Only RadioButton children are restyled, with a red border when there is an error and a grey
     * one otherwise; other children keep their background.
     */
    private final void updateButtonState(List<? extends View> list, boolean hasError) {
        int i;
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Drawable drawable = null;
            View view = (View) it.next();
            RadioButton radioButton = view instanceof RadioButton ? (RadioButton) view : null;
            if (radioButton != null) {
                if (hasError) {
                    i = R.drawable.border_red_background;
                } else {
                    i = R.drawable.border_grey_background;
                }
                if (hasError) {
                    drawable = getContext().getDrawable(i);
                } else {
                    drawable = getContext().getDrawable(i);
                }
                radioButton.setBackground(drawable);
            }
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The error view exists only after inflation finishes, so a group built in code without
        // inflation has none, and showError and hideError do nothing.
        TextView textView = new TextView(getContext());
        styleErrorView(textView);
        addView(textView);
    }

    /**
     * A null message clears the error. Any non-null message, even an empty one, turns the borders
     * red and shows the text.
     */
    public final void setError(String str) {
        List<View> children = ErrorRadioButtonGroupKt.children(this);
        updateButtonState(children, str != null);
        if (str != null) {
            showError(children, str);
        } else {
            hideError(children);
        }
    }
}
