/*
 * A compound button that inflates a light or dark layout chosen from XML attributes, then binds
 * its text, optional subtext, separator and progress spinner. init runs in the constructor and
 * stores the attribute values that onFinishInflate later applies to the children. While
 * showProgress(true) is in effect, the button and its children are disabled and the spinner
 * replaces the text. A main-thread Handler turns the progress off after PROGRESS_DISMISS_DELAY
 * unless showProgress(false) cancels it first.
 */
package com.dranelix.android.apps.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dranelix.android.apps.R;
import com.dranelix.android.apps.utils.CheatSheet;
import com.dranelix.android.apps.utils.ViewUtils;

public class BrandButton extends LinearLayout {

    private static final int PROGRESS_DISMISS_DELAY = 30000; // 30 seconds
    /**
     * Bound to the main looper, so the timeout runs on the UI thread whichever thread called
     * showProgress.
     */
    Handler timerHandler = new Handler(Looper.getMainLooper());
    /**
     * The timeout calls showProgress(false), which re-enables the button and removes any remaining
     * posts of this runnable.
     */
    Runnable timerRunnable = () -> showProgress(false);
    public View buttonWrapper;
    public ProgressBar buttonProgress;
    public TextView buttonText;
    public View buttonSeparator;
    public TextView buttonSubText;
    private Boolean isSmall;
    private Boolean isLight;
    private String textString;
    private String subTextString;
    private Integer textSize;

    public BrandButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        CheatSheet.setup(this);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        final TypedArray attributeArray = getContext().obtainStyledAttributes(attrs, R.styleable.BrandButton);
        // Attributes are read by raw index, so positions 0 to 4 must match the order of entries in
        // R.styleable.BrandButton.
        isSmall = attributeArray.getBoolean(1, false);
        isLight = attributeArray.getBoolean(0, false);
        textString = attributeArray.getString(3);
        subTextString = attributeArray.getString(2);
        // -1 marks "no size given" and is checked in onFinishInflate.
        textSize = attributeArray.getInt(4, -1);

        // For small buttons, a resource boolean overrides whatever light flag was set in XML.
        if (this.isSmall) {
            isLight = getResources().getBoolean(R.bool.brand_button_small_light);
        }

        inflate(getContext(), isLight ? R.layout.view_brand_button_light : R.layout.view_brand_button_dark, this);
        // Recycled only after every value has been copied into fields, since the array must not be
        // read after recycle.
        attributeArray.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        this.buttonWrapper = findViewById(R.id.brand_button_wrapper);
        this.buttonProgress = findViewById(R.id.brand_button_progress);
        // This id comes from the com.dranelix R class, not from the app R class used for the other
        // children.
        this.buttonText = findViewById(com.dranelix.R.id.brand_button_text);
        this.buttonSeparator = findViewById(R.id.brand_button_separator);
        this.buttonSubText = findViewById(R.id.brand_button_subtext);
        this.buttonText.setText(textString);
        showSubText(subTextString);

        if (this.isSmall) {
           // The cast requires the spinner's parent in both layouts to be a FrameLayout; otherwise
           // it throws ClassCastException.
           FrameLayout.LayoutParams progressParams = (FrameLayout.LayoutParams) buttonProgress.getLayoutParams();
           progressParams.height = (int) getContext().getResources().getDimensionPixelSize(R.dimen.small_button_progress_bar);
           progressParams.width = (int) getContext().getResources().getDimensionPixelSize(R.dimen.small_button_progress_bar);
           progressParams.setMargins(0,0,0,0);
           this.buttonProgress.setLayoutParams(progressParams);
           this.buttonProgress.requestLayout();

           this.buttonText.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getResources().getDimension(R.dimen.empty_view_button_text_size));
           ViewGroup.LayoutParams wrapperParams = this.buttonWrapper.getLayoutParams();
           wrapperParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
           this.buttonWrapper.setLayoutParams(wrapperParams);
           this.buttonWrapper.requestLayout();
       }

        // An explicit size is applied last, in sp, so it overrides the small-button size. For
        // example, 14 gives 14sp.
        if (textSize != -1) {
            this.buttonText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // The child views are enabled or disabled explicitly so that each one matches the button's
        // state.
        buttonWrapper.setEnabled(enabled);
        buttonText.setEnabled(enabled);
        buttonSubText.setEnabled(enabled);
        buttonSeparator.setEnabled(enabled);
    }

    /**
     * Each showProgress(true) posts its own timeout, so the first one fires 30 seconds after the
     * first call. showProgress(false) removes every pending post.
     */
    public void showProgress(boolean showProgress) {
        if (showProgress) {
            setEnabled(false);
            ViewUtils.crossFadeViews(this.buttonProgress, this.buttonText, false);

            // Starts a 30 second countdown when progress is shown
            // If progress hasn't been hidden in given time, it is hidden and
            // button is enabled again
            timerHandler.postDelayed(timerRunnable, PROGRESS_DISMISS_DELAY);
        } else {
            setEnabled(true);
            ViewUtils.crossFadeViews(this.buttonText, this.buttonProgress);
            timerHandler.removeCallbacks(timerRunnable);
        }
    }

    /**
     * A null or empty subtext hides both the subtext and the separator.
     */
    public void showSubText(String subText) {
        if (subText != null && !subText.isEmpty()) {
            buttonSubText.setText(subText);
            buttonSubText.setVisibility(VISIBLE);
            buttonSeparator.setVisibility(VISIBLE);
        } else {
            buttonSubText.setVisibility(GONE);
            buttonSeparator.setVisibility(GONE);
        }
    }

    /**
     * Cancels the pending timeout so it cannot change the view later, and detaches the click and
     * long-click listeners.
     */
    public void clearCallbacksAndListeners() {
        timerHandler.removeCallbacks(timerRunnable);
        setOnClickListener(null);
        setOnLongClickListener(null);
    }
}
