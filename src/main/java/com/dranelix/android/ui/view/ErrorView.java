package com.dranelix.android.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranelix.android.base.R;

public class ErrorView extends LinearLayout {
    public TextView textTop;
    public TextView textBottom;
    public ActionButton button;

    public View wrapperView;

    private String textTopString;
    private String textBottomString;

    public ErrorView(Context context, AttributeSet attrs) {
        super(context,attrs);

        init(attrs);
    }

    /**
     * Only stores the attribute strings. They are applied in onFinishInflate, after the view_error
     * children exist.
     */
    private void init(AttributeSet attrs){
        //Get attributes that were sent from XML
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ErrorView);

        textTopString = typedArray.getString(R.styleable.ErrorView_textTop);
        textBottomString = typedArray.getString(R.styleable.ErrorView_textBottom);

        inflate(getContext(), R.layout.view_error, this);

        typedArray.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        //Set member variables to correct elements
        textTop = findViewById(R.id.view_error_text_top);
        textBottom = findViewById(R.id.view_error_text_bottom);
        // The wrapper is the layout inflated into this view, looked up below it: this view may carry the same id (the
        // product page's does), which findViewById would answer with this view itself.
        wrapperView = getChildAt(0).findViewById(R.id.view_error);
        button = findViewById(R.id.view_error_button_bottom);

        // An attribute overrides the layout's text only when it is non-empty.
        if (textTopString!=null && !textTopString.isEmpty()) {
            textTop.setText(textTopString);
        }

        if (textBottomString!=null && !textBottomString.isEmpty()) {
            textBottom.setText(textBottomString);
        }

        // The wrapper is shown if either text ends up non-empty. It is never hidden here, so its
        // starting visibility comes from the layout.
        if ((textTop !=null && !textTop.getText().toString().isEmpty()) || (textBottom!=null && !textBottom.getText().toString().isEmpty())){
            wrapperView.setVisibility(View.VISIBLE);
        }
    }

    public void setTextTop(String text) {
        textTop.setText(text);
        wrapperView.setVisibility(View.VISIBLE);
    }

    public void setTextBottom(String text) {
        textBottom.setText(text);
        wrapperView.setVisibility(View.VISIBLE);
    }

    /** Under the top text: the action button, the bottom text, or both. */
    public void bottomVisibility(boolean showButton, boolean showText) {
        button.setVisibility(showButton ? View.VISIBLE : View.GONE);
        textBottom.setVisibility(showText ? View.VISIBLE : View.GONE);
    }
}
