/*
 * An error panel that inflates view_error and applies top and bottom texts from XML attributes.
 * After inflation it makes the wrapper visible if at least one text view holds non-empty text. It
 * never hides the wrapper itself, so the wrapper's starting visibility comes from the layout.
 */
package com.dranelix.android.apps.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranelix.android.apps.R;

public class ErrorView extends LinearLayout {

    public TextView textTop;
    public TextView textBottom;
    public View wrapperView;

    private String textBottomString;
    private String textTopString;

    public ErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        final TypedArray attributeArray = getContext().obtainStyledAttributes(attrs, R.styleable.ErrorView);
        // Read by raw index: position 1 is the top text and position 0 is the bottom text.
        textTopString = attributeArray.getString(1);
        textBottomString = attributeArray.getString(0);

        inflate(getContext(), R.layout.view_error, this);

        attributeArray.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        this.textTop = findViewById(com.dranelix.R.id.view_error_text_top);
        this.textBottom = findViewById(com.dranelix.R.id.view_error_text_bottom);
        this.wrapperView = findViewById(R.id.view_error);
        // A missing or empty attribute leaves the layout's own text in place, and that text still
        // counts in the visibility check below.
        if (textTopString != null && !textTopString.isEmpty()) {
            this.textTop.setText(textTopString);
        }
        if (textBottomString != null && !textBottomString.isEmpty()) {
            this.textBottom.setText(textBottomString);
        }
        if (
                (textTop != null && !textTop.getText().toString().isEmpty()) ||
                        (textBottom != null && !textBottom.getText().toString().isEmpty())
        ) {
            this.wrapperView.setVisibility(View.VISIBLE);
        }
    }
}
