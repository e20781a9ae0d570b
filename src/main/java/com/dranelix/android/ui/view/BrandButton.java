/*
 * A compound button that inflates either the light or the dark brand layout into itself, chosen
 * from its XML attributes. The constructor reads and stores those attributes. onFinishInflate then
 * finds the child views and applies the text, subtext, small sizing, custom text size and gold
 * styling. Click and listener calls are forwarded to the wrapper child; the null checks there mean
 * calls made before onFinishInflate are ignored. showProgress swaps the text for a spinner and
 * schedules a main-thread timer that restores the text after 30 seconds.
 * clearCallbacksAndListeners cancels that timer and drops the listeners.
 */
package com.dranelix.android.ui.view;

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

import androidx.core.content.ContextCompat;

import com.dranelix.android.ui.R;
import com.dranelix.android.ui.animation.NapAnimationUtils;
import com.dranelix.android.base.utils.CheatSheet;

public class BrandButton extends LinearLayout {

    public View buttonWrapper;
    public ProgressBar buttonProgress;
    public TextView buttonText;
    public TextView buttonSubText;
    public View buttonSeparator;

    private String textString;
    private String subTextString;
    private Boolean isLight;
    private Boolean isSmall;
    private boolean isGold;
    private Integer textSize;

    public BrandButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        CheatSheet.setup(this);
        init(attributeSet);
    }

    private void init(AttributeSet attributeSet) {
        TypedArray attrs = getContext().obtainStyledAttributes(attributeSet, R.styleable.BrandButton);
        isSmall = attrs.getBoolean(R.styleable.BrandButton_isSmall, false);
        isLight = attrs.getBoolean(R.styleable.BrandButton_isLight, false);
        textString = attrs.getString(R.styleable.BrandButton_text);
        subTextString = attrs.getString(R.styleable.BrandButton_subtext);
        // -1 is the marker for no custom size, and onFinishInflate checks for it before applying
        // the size.
        textSize = attrs.getInt(R.styleable.BrandButton_brandTextSize, -1);
        // A small button is light only if the resource flag says so, and isLight is ignored in
        // that case. For example, with isSmall true, isLight true and the flag false, the button
        // comes out dark. When isSmall is false, isLight alone decides.
        boolean isSmallLightButton = isSmall && getResources().getBoolean(R.bool.brand_button_small_light);

        boolean shouldssembleAsLightButton = isSmall ? isSmallLightButton : isLight;

        // Passing this as the root attaches the chosen layout's views as children of this
        // LinearLayout.
        inflate(getContext(), shouldssembleAsLightButton ? R.layout.view_brand_button_light : R.layout.view_brand_button_dark, this);

        // The attribute values have already been copied into fields, so the TypedArray can be
        // released here.
        attrs.recycle();
    }

    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();

        this.buttonWrapper = this.findViewById(R.id.brand_button_wrapper);
        this.buttonProgress = this.findViewById(R.id.brand_button_progress);
        this.buttonText = this.findViewById(R.id.brand_button_text);
        this.buttonSeparator = this.findViewById(R.id.brand_button_separator);
        this.buttonSubText = this.findViewById(R.id.brand_button_subtext);
        // textString is null when the text attribute was not set.
        this.buttonText.setText(textString);
        this.showSubText(this.subTextString);

        // Small mode shrinks the spinner to a fixed dimension and clears its margins. It also sets
        // the text size in pixels and lets the wrapper's height wrap its content. The cast assumes
        // the spinner sits inside a FrameLayout.
        if (this.isSmall) {
            FrameLayout.LayoutParams barParams = (FrameLayout.LayoutParams) this.buttonProgress.getLayoutParams();
            barParams.height = getContext().getResources().getDimensionPixelSize(R.dimen.small_button_progress_bar);
            barParams.width = getContext().getResources().getDimensionPixelSize(R.dimen.small_button_progress_bar);
            barParams.setMargins(0,0,0,0);
            this.buttonProgress.setLayoutParams(barParams);
            this.buttonProgress.requestLayout();
            this.buttonText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.empty_view_button_text_size));
            ViewGroup.LayoutParams wrapperParams = this.buttonWrapper.getLayoutParams();
            wrapperParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            this.buttonWrapper.setLayoutParams(wrapperParams);
            this.buttonWrapper.requestLayout();
        }

        // This runs after the small-mode sizing, so an explicit brandTextSize (in sp) overrides
        // the small text size.
        if (this.textSize != -1) {
            this.buttonText.setTextSize(TypedValue.COMPLEX_UNIT_SP, this.textSize);
        }

        if(this.isGold) {
            enableGoldButton();
        }
    }

    /**
     * removeCallbacks cancels any pending auto-dismiss. The null listeners go through the
     * overrides below and so are cleared on the wrapper.
     */
    public void clearCallbacksAndListeners() {
        this.timerHandler.removeCallbacks(this.timerRunnable);
        this.setOnClickListener(null);
        this.setOnLongClickListener(null);
    }

    public void click()
    {
        if (this.buttonWrapper != null)
        {
            this.buttonWrapper.performClick();
        }
    }

    /**
     * Needs the child views from onFinishInflate. It sets the flag, the gold background and black
     * text, and tints the indeterminate spinner black to match.
     */
    public void enableGoldButton() {
        isGold = true;
        this.buttonWrapper.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.action_button_gold));
        this.buttonText.setTextColor(ContextCompat.getColor(getContext(), R.color.button_black));
        androidx.core.graphics.drawable.DrawableCompat.setTint(this.buttonProgress.getIndeterminateDrawable(), getResources().getColor(R.color.button_black));
    }

    public void longClick()
    {
        if(this.buttonWrapper != null)
        {
            this.buttonWrapper.performLongClick();
        }
    }

    /**
     * Propagates the state to the wrapper, text, subtext and separator. These fields are set in
     * onFinishInflate, so calling this earlier throws.
     */
    @Override
    public void setEnabled(boolean enabled)
    {
        super.setEnabled(enabled);
        this.buttonWrapper.setEnabled(enabled);
        this.buttonText.setEnabled(enabled);
        this.buttonSubText.setEnabled(enabled);
        this.buttonSeparator.setEnabled(enabled);
    }

    @Override
    public void setOnClickListener(OnClickListener l)
    {
        if (this.buttonWrapper != null)
        {
            this.buttonWrapper.setOnClickListener(l);
        }
    }

    @Override
    public void setOnLongClickListener(OnLongClickListener l)
    {
        if (this.buttonWrapper != null)
        {
            this.buttonWrapper.setOnLongClickListener(l);
        }
    }

    /**
     * A null or empty string leaves the current text unchanged, unlike showSubText, which hides
     * its view.
     */
    public void setText(String text)
    {
        if (text != null && !text.isEmpty())
        {
            this.buttonText.setText(text);
        }
    }

    /**
     * Bound to the main looper, so timerRunnable always runs on the UI thread and can touch views.
     */
    Handler timerHandler = new Handler(Looper.getMainLooper());
    /**
     * Delay in milliseconds (30 seconds) before an unfinished progress state is dismissed
     * automatically.
     */
    private final static int PROGRESS_DISMISS_DELAY = 30000;
    Runnable timerRunnable = () -> {
        showProgress(false);
    };

    /**
     * true disables the wrapper, fades the spinner in over the text and starts the dismiss timer.
     * false reverses the fade, re-enables the wrapper and cancels every pending post of the timer
     * runnable.
     */
    public void showProgress(boolean inProgress)
    {
        if (inProgress)
        {
            this.buttonWrapper.setEnabled(false);
            NapAnimationUtils.crossFadeViews(this.buttonProgress, this.buttonText, false);
            // hide the progress again if it is still showing after the delay
            this.timerHandler.postDelayed(this.timerRunnable, PROGRESS_DISMISS_DELAY);
        }
        else
        {
            this.buttonWrapper.setEnabled(true);
            NapAnimationUtils.crossFadeViews(this.buttonText, this.buttonProgress);
            this.timerHandler.removeCallbacks(this.timerRunnable);
        }
    }

    /**
     * The subtext and separator are always shown or hidden together. GONE removes both from the
     * layout, so they take no space.
     */
    public void showSubText(String subText) {
        if (subText != null && !subText.isEmpty()) {
            this.buttonSubText.setText(subText);
            this.buttonSubText.setVisibility(VISIBLE);
            this.buttonSeparator.setVisibility(VISIBLE);
        } else {
            this.buttonSubText.setVisibility(GONE);
            this.buttonSeparator.setVisibility(GONE);
        }
    }
}
