/*
 * A LinearLayout button that inflates a light or dark layout chosen from XML attributes, then in
 * onFinishInflate binds its child views and applies the text, subtext, small sizing, custom text
 * size and gold styling. Click and long-click listeners, and programmatic clicks, go to the inner
 * wrapper view rather than to this layout. showProgress disables the wrapper and cross-fades
 * between text and spinner, and posts a main-thread timeout that restores the text after 30
 * seconds. clearCallbacksAndListeners cancels that timeout and drops the listeners.
 */
package com.dranelix.android.base.ui.view;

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

import com.dranelix.android.base.R;
import com.dranelix.android.base.utils.CheatSheet;
import com.dranelix.android.base.utils.ViewUtils;

/**
 * Custom button class that handles showing progress
 */

public class BrandButton extends LinearLayout {
    //Progress view
    public ProgressBar buttonProgress;
    //Text view, cross-faded with the progress view
    public TextView buttonText;
    //TextView for optional subtext
    public TextView buttonSubText;
    //Separator shown together with the subtext
    public View buttonSeparator;
    //Container view for the button
    public View buttonWrapper;
    /**
     * Milliseconds, as postDelayed expects: 30 * 1000 = 30000, so the spinner is dismissed 30
     * seconds after showProgress(true).
     */
    private static final int PROGRESS_DISMISS_DELAY = 30 * 1000;

    private String textString;
    private String subTextString;
    private Boolean isSmall;
    private Boolean isLight;
    private Integer textSize;
    /**
     * Set only by enableGoldButton; onFinishInflate reapplies the gold styling when this is
     * already true.
     */
    private boolean isGold;

    /**
     * Bound to the main looper so the timeout runnable can touch views on the UI thread.
     */
    Handler timerHandler = new Handler(Looper.getMainLooper());
    /**
     * The timeout calls showProgress(false), which re-enables the wrapper and removes this
     * runnable from the handler.
     */
    Runnable timerRunnable = () -> showProgress(false);

    public BrandButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        CheatSheet.setup(this);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        //Get attributes that were sent from XML
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.BrandButton);

        // With no attributes given, the button is normal size, uses the dark layout and has no
        // custom text size.
        isSmall = typedArray.getBoolean(R.styleable.BrandButton_isSmall, false);
        isLight = typedArray.getBoolean(R.styleable.BrandButton_isLight, false);
        textString = typedArray.getString(R.styleable.BrandButton_text);
        subTextString = typedArray.getString(R.styleable.BrandButton_subtext);
        // -1 means unset; onFinishInflate applies the size only when it differs from -1.
        textSize = typedArray.getInt(R.styleable.BrandButton_brandTextSize, -1);

        //Use separate value for small view
        boolean useLight = isSmall
                ? getResources().getBoolean(R.bool.brand_button_small_light)
                : isLight;

        //Get correct view based on above
        int id = useLight
                ? R.layout.view_brand_button_light
                : R.layout.view_brand_button_dark;

        // The chosen layout becomes children of this view; the child lookups happen later, in
        // onFinishInflate.
        inflate(getContext(), id, this);

        // Safe to recycle here because every value needed has already been copied into the fields
        // above.
        typedArray.recycle();
    }

    /**
     * Method to call to remove any callbacks from the views
     * Call at the end of a view lifecycle to remove leaks
     */
    public void clearCallbacksAndListeners() {
        // Cancels a pending timeout so it cannot run showProgress on a view that is no longer in
        // use.
        timerHandler.removeCallbacks(timerRunnable);
        setOnClickListener(null);
        setOnLongClickListener(null);
    }

    /**
     * Listeners live on the wrapper, so the click is performed there; before inflation this does
     * nothing.
     */
    public void click() {
        if (buttonWrapper != null) {
            buttonWrapper.performClick();
        }
    }

    /**
     * Dereferences the bound child views, so it must only be called after onFinishInflate.
     */
    public void enableGoldButton() {
        isGold = true;
        buttonWrapper.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.action_button_gold));
        buttonText.setTextColor(ContextCompat.getColor(getContext(), R.color.button_black));
        androidx.core.graphics.drawable.DrawableCompat.setTint(buttonProgress.getIndeterminateDrawable(),
                getResources().getColor(R.color.button_black));
    }

    public void longClick() {
        if (buttonWrapper != null) {
            buttonWrapper.performLongClick();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        //Set member variables to correct elements
        buttonWrapper = findViewById(R.id.brand_button_wrapper);
        buttonProgress = findViewById(R.id.brand_button_progress);
        buttonText = findViewById(R.id.brand_button_text);
        buttonSeparator = findViewById(R.id.brand_button_separator);
        buttonSubText = findViewById(R.id.brand_button_subtext);

        //Populate with string from XML
        buttonText.setText(textString);

        //Display subtext based on string
        showSubText(subTextString);

        // The cast assumes the spinner sits in a FrameLayout; it becomes a square of the small
        // dimension with no margins, and the wrapper shrinks to wrap its content.
        if (isSmall) {
            //Tweak the size of the progress bar
            FrameLayout.LayoutParams progressParams = (FrameLayout.LayoutParams) buttonProgress.getLayoutParams();
            progressParams.height = getContext().getResources().getDimensionPixelSize(R.dimen.small_button_progress_bar);
            progressParams.width = getContext().getResources().getDimensionPixelSize(R.dimen.small_button_progress_bar);
            progressParams.setMargins(0, 0, 0, 0);
            buttonProgress.setLayoutParams(progressParams);
            buttonProgress.requestLayout();

            buttonText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.empty_view_button_text_size));

            //Alter the height to WRAP_CONTENT
            ViewGroup.LayoutParams wrapperParams = buttonWrapper.getLayoutParams();
            wrapperParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            buttonWrapper.setLayoutParams(wrapperParams);
            buttonWrapper.requestLayout();
        }

        // Runs after the small-size adjustment, so an explicit brandTextSize wins: a value of 18
        // gives 18sp.
        if (textSize != -1) {
            buttonText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        }

        if (isGold) {
            enableGoldButton();
        }
    }

    /**
     * The enabled state is passed to the wrapper and the text views, but not to the progress bar.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        buttonWrapper.setEnabled(enabled);
        buttonText.setEnabled(enabled);
        buttonSubText.setEnabled(enabled);
        buttonSeparator.setEnabled(enabled);
    }

    /**
     * Until the wrapper is bound, the listener is ignored rather than stored.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        if (buttonWrapper != null) {
            buttonWrapper.setOnClickListener(l);
        }
    }

    @Override
    public void setOnLongClickListener(OnLongClickListener l) {
        if (buttonWrapper != null) {
            buttonWrapper.setOnLongClickListener(l);
        }
    }

    /**
     * Null or empty text is ignored, so the current label stays.
     */
    public void setText(String text) {
        if (text != null && !text.isEmpty()) {
            buttonText.setText(text);
        }
    }

    /**
     * Each true call posts another timeout; a later false call removes every pending copy of the
     * runnable. Example: true at 0 ms with no false call leads to showProgress(false) at 30000 ms.
     */
    public void showProgress(boolean showProgress) {
        if (showProgress) {
            buttonWrapper.setEnabled(false);
            ViewUtils.crossFadeViews(buttonProgress, buttonText, false);

            timerHandler.postDelayed(timerRunnable, PROGRESS_DISMISS_DELAY);
        } else {
            buttonWrapper.setEnabled(true);
            ViewUtils.crossFadeViews(buttonText, buttonProgress);

            timerHandler.removeCallbacks(timerRunnable);
        }
    }

    /**
     * The separator always follows the subtext; GONE hides both so they take no space.
     */
    public void showSubText(String subtext) {
        if (subtext != null && !subtext.isEmpty()) {
            buttonSubText.setText(subtext);
            buttonSubText.setVisibility(VISIBLE);
            buttonSeparator.setVisibility(VISIBLE);
        } else {
            buttonSubText.setVisibility(GONE);
            buttonSeparator.setVisibility(GONE);
        }
    }
}
