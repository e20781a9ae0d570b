/*
 * A compound button that switches between action, loading, completed and error states by changing
 * the visibility of children inflated from a light or dark layout. init reads the styled
 * attributes and finds the children. onFinishInflate then applies the label, icon and size and,
 * outside edit mode, installs the animated checkmark and loading dots. Clicks, long clicks and the
 * enabled state are forwarded to the inner wrapper. showError reuses showCompleted with a static
 * error circle, then shows the error text and later calls showAction, which restores the stored
 * label, subtext and icon.
 */
package com.obrario.fitanalytics.internal.ui.view.custom

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.transition.TransitionManager
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.obrario.fitanalytics.R

internal class ActionButton @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle) {

    companion object {
        /**
         * Milliseconds, as it is passed to postDelayed: showCompleted fires its callback after
         * half of it (1000 ms), and showError waits the full 2000 ms after that before calling
         * showAction.
         */
        const val ANIMATION_TIMING: Long = 2000
    }

    /**
     * Child views
     */
    private val buttonLabel: TextView
    private val buttonIcon: ImageView
    private val completedIcon: ImageView
    private val loadingBar: ImageView
    private val errorView: Group
    private val buttonSubtext: TextView
    private val buttonSeparator: View
    private val actionButtonWrapper: ConstraintLayout
    private val errorIcon: ImageView
    private val errorWrapper: View

    private val errorText: TextView

    private val isSmall: Boolean
    private val allCaps: Boolean

    private var isLight: Boolean
    /**
     * label, subtextLabel and actionIcon hold the last shown action, so the no-argument showAction
     * can redraw it after loading or an error.
     */
    private var label: String
    private var subtextLabel: String?
    private var actionIcon: Drawable?

    init {

        // Get styled attributes from attrs.xml
        val attributes = getContext()
            .obtainStyledAttributes(attributeSet, R.styleable.fita__ActionButton)

        // All three flags default to false when the attribute is absent, which selects the dark,
        // full-size, mixed-case button.
        isSmall = attributes.getBoolean(R.styleable.fita__ActionButton_fita__small, false)

        isLight = attributes.getBoolean(R.styleable.fita__ActionButton_fita__light, false)

        allCaps = attributes.getBoolean(R.styleable.fita__ActionButton_fita__allCaps, false)

        // A missing label attribute gives an empty label, not null.
        label = attributes.getString(R.styleable.fita__ActionButton_fita__label) ?: ""

        // No attribute feeds the subtext, so it starts unset and stays hidden until a showAction
        // call supplies one.
        subtextLabel = null

        actionIcon = attributes.getDrawable(R.styleable.fita__ActionButton_fita__actionIcon)

        // The TypedArray is read completely before it is recycled, because reading it after
        // recycle is not allowed.
        attributes.recycle()

        // Inflate the light or dark layout
        inflate(
            context,
            if (isLight) R.layout.fita__view_action_button_light
            else R.layout.fita__view_action_button_dark,
            this
        )

        // The !! makes construction throw if the chosen light or dark layout lacks any of these
        // ids.
        buttonLabel = findViewById(R.id.buttonLabel)!!
        buttonIcon = findViewById(R.id.buttonIcon)!!
        completedIcon = findViewById(R.id.completedIcon)!!
        loadingBar = findViewById(R.id.loadingBar)!!
        errorView = findViewById(R.id.errorView)!!
        buttonSubtext = findViewById(R.id.buttonSubtext)!!
        buttonSeparator = findViewById(R.id.buttonSeparator)!!
        actionButtonWrapper = findViewById(R.id.actionButtonWrapper)!!
        errorIcon = findViewById(R.id.errorIcon)!!
        errorWrapper = findViewById(R.id.errorWrapper)!!
        errorText = findViewById(R.id.errorText)!!
    }

    /**
     * The label padding depends on whether an icon was set: without one it uses margin_single,
     * otherwise button_small_padding. It reads actionIcon only when called from onFinishInflate,
     * so a later showAction with a new icon does not change the padding.
     */
    private fun applySmallDimensions() {

        // Apply small label padding
        val labelPadding = resources.getDimensionPixelSize(
            if (actionIcon == null) {
                R.dimen.fita__margin_single
            } else {
                R.dimen.fita__button_small_padding
            }
        )
        buttonLabel.setPadding(labelPadding, 0, labelPadding, 0)

        // Apply small label text size
        buttonLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.fita__text_tiny))

        // Apply no separator and subtext for small mode
        buttonSeparator.visibility = View.GONE
        // showAction also skips the subtext when isSmall, so these two views stay hidden for the
        // life of a small button.
        buttonSubtext.visibility = View.GONE

        // Apply small error text padding and size
        val errorPadding = resources.getDimensionPixelSize(R.dimen.fita__margin_single)
        errorText.setPadding(errorPadding, 0, errorPadding, 0)
        errorText.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.fita__text_tiny))

        // Apply small image sizes
        val smallIconHeight = resources.getDimensionPixelSize(R.dimen.fita__button_small_icon_size)
        // The four state icons get the same square size, so switching between them does not resize
        // the button. The ?. leaves the params unchanged when a view has none.
        var layoutParams = buttonIcon.layoutParams
        layoutParams?.height = smallIconHeight
        layoutParams?.width = smallIconHeight
        buttonIcon.layoutParams = layoutParams
        buttonIcon.requestLayout()
        layoutParams = completedIcon.layoutParams
        layoutParams?.height = smallIconHeight
        layoutParams?.width = smallIconHeight
        completedIcon.layoutParams = layoutParams
        completedIcon.requestLayout()
        layoutParams = loadingBar.layoutParams
        layoutParams?.height = smallIconHeight
        layoutParams?.width = smallIconHeight
        loadingBar.layoutParams = layoutParams
        loadingBar.requestLayout()
        layoutParams = errorIcon.layoutParams
        layoutParams?.height = smallIconHeight
        layoutParams?.width = smallIconHeight
        errorIcon.layoutParams = layoutParams
        errorIcon.requestLayout()

        // Apply small wrapper height
        val wrapperLayoutParams = actionButtonWrapper.layoutParams as? LayoutParams
        // Wrap content lets the wrapper shrink to the smaller text and icons.
        wrapperLayoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        actionButtonWrapper.layoutParams = wrapperLayoutParams
        actionButtonWrapper.requestLayout()
    }

    /**
     * The transition runs only when an error is actually visible. INVISIBLE keeps the error's
     * space in the layout, unlike GONE.
     */
    private fun hideError(animate: Boolean = true) {
        if (errorView.visibility == VISIBLE && animate) {
            TransitionManager.beginDelayedTransition(this)
        }
        errorView.visibility = View.INVISIBLE
    }

    /**
     * Each call creates new animated drawables. showError calls it again to replace the error
     * circle that setupErrorDrawable put into completedIcon.
     */
    private fun setupDrawables() {
        // Set animated drawables
        completedIcon.setImageDrawable(
            AnimatedVectorDrawableCompat.create(context, R.drawable.fita__animated_checkmark)
        )
        loadingBar.setImageDrawable(
            AnimatedVectorDrawableCompat.create(context, R.drawable.fita__animated_loading_dots)
        )
    }

    private fun setupErrorDrawable() {
        // This is a plain vector, so the cast to AnimatedVectorDrawableCompat in showCompleted
        // fails and the circle is shown without animating.
        completedIcon.setImageDrawable(
            VectorDrawableCompat.create(
                resources,
                R.drawable.fita__ic_error_circle,
                context.theme
            )
        )
    }

    /**
     * True from showLoading until showAction or showCompleted hides the dots.
     */
    fun isLoading(): Boolean {
        return loadingBar.visibility == VISIBLE
    }

    fun isShowingError(): Boolean {
        return errorView.visibility == VISIBLE
    }

    /**
     * Android calls this only after inflating the view from XML, so a button built in code skips
     * these steps.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        // Apply label attribute to button label
        buttonLabel.text = label

        // Apply all caps attribute to button label
        buttonLabel.isAllCaps = allCaps

        // Apply action icon attribute to main button icon
        actionIcon?.let {
            buttonIcon.setImageDrawable(it)
            buttonIcon.visibility = View.VISIBLE
        }

        // Apply small dimensions if necessary
        if (isSmall) {
            applySmallDimensions()
        }

        // The layout editor preview sets isInEditMode, so the animated drawables are skipped
        // there.
        if (!isInEditMode) {
            setupDrawables()
        }
    }

    /**
     * super runs this view's own click handling, then the wrapper's click runs the listener stored
     * by setOnClickListener. Only the wrapper's result is returned.
     */
    override fun performClick(): Boolean {
        super.performClick()
        return actionButtonWrapper.performClick()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        actionButtonWrapper.isEnabled = enabled
        buttonLabel.isEnabled = enabled
        buttonIcon.isEnabled = enabled
        completedIcon.isEnabled = enabled
        loadingBar.isEnabled = enabled
        if (enabled) {
            // Enabled and disabled states use separate selector drawables, matched to the light or
            // dark theme chosen at construction.
            actionButtonWrapper.background = context.getDrawable(
                if (isLight) R.drawable.fita__selector_action_button_light
                else R.drawable.fita__selector_action_button_dark)
        } else {
            actionButtonWrapper.background = context.getDrawable(
                if (isLight) R.drawable.fita__selector_action_button_light_disabled
                else R.drawable.fita__selector_action_button_dark_disabled
            )
        }
    }

    override fun setOnClickListener(listener: View.OnClickListener?) {
        // Listeners go to the wrapper, so touches on the wrapper reach them and the outer layout
        // keeps none.
        actionButtonWrapper.setOnClickListener(listener)
    }

    override fun setOnLongClickListener(listener: View.OnLongClickListener?) {
        actionButtonWrapper.setOnLongClickListener(listener)
    }

    @JvmOverloads
    fun showAction(
        @StringRes labelResId: Int,
        @StringRes subtextLabelResId: Int? = null,
        @DrawableRes actionIconResId: Int? = null,
        animate: Boolean = true
    ) {
        // Resource ids are resolved here. A null id stays null, so the stored subtext or icon is
        // kept.
        showAction(
            context.getString(labelResId),
            subtextLabelResId?.let { context.getString(it) },
            actionIconResId?.let { context.getDrawable(it) },
            animate
        )
    }

    /**
     * Redraws the stored action. It is used after an error and by showLoading(false).
     */
    fun showAction() {
        showAction(
            label,
            subtextLabel,
            actionIcon,
            animate = true
        )
    }

    @JvmOverloads
    fun showAction(
        label: String,
        subtextLabel: String? = null,
        actionIcon: Drawable? = null,
        animate: Boolean = true
    ) {
        this.label = label
        // A null icon or subtext keeps the previous value, so neither can be cleared this way. The
        // label is always replaced.
        this.actionIcon = actionIcon ?: this.actionIcon
        this.subtextLabel = subtextLabel ?: this.subtextLabel

        hideError(animate)

        if (animate) {
            TransitionManager.beginDelayedTransition(this)
        }

        buttonLabel.text = this.label
        buttonLabel.visibility = View.VISIBLE

        // This tests the argument, not the stored value. For example, showAction("Save", "Draft")
        // followed by showAction("Save") keeps "Draft" stored but hides it, while the no-argument
        // showAction passes the stored value and shows it.
        if (subtextLabel != null && !isSmall) {
            buttonSubtext.text = this.subtextLabel
            buttonSeparator.visibility = View.VISIBLE
            buttonSubtext.visibility = View.VISIBLE
        } else {
            buttonSeparator.visibility = View.GONE
            buttonSubtext.visibility = View.GONE
        }

        if (this.actionIcon != null) {
            buttonIcon.setImageDrawable(this.actionIcon)
            buttonIcon.visibility = View.VISIBLE
        } else {
            buttonIcon.visibility = View.GONE
        }

        completedIcon.visibility = View.GONE
        (completedIcon.drawable as? AnimatedVectorDrawableCompat)?.stop()

        // The loop callback is cleared before stopping, otherwise the end callback would restart
        // the dots.
        loadingBar.visibility = View.GONE
        (loadingBar.drawable as? AnimatedVectorDrawableCompat)?.let {
            it.clearAnimationCallbacks()
            it.stop()
        }

        // This re-enables the wrapper that showLoading disabled.
        actionButtonWrapper.isEnabled = true
    }

    fun showLoading() {
        actionButtonWrapper.isEnabled = false
        // INVISIBLE keeps the label's width, so the button does not change size while the dots
        // replace it.
        buttonLabel.visibility = View.INVISIBLE
        buttonIcon.visibility = View.GONE

        completedIcon.visibility = View.GONE
        (completedIcon.drawable as? AnimatedVectorDrawableCompat)?.stop()

        loadingBar.visibility = View.VISIBLE
        (loadingBar.drawable as? AnimatedVectorDrawableCompat)?.let {
            // Restarting on end loops the dots. The restart is posted so it happens after the end
            // callback returns. showAction and showCompleted clear these callbacks.
            it.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                override fun onAnimationEnd(drawable: Drawable) {
                    buttonLabel.post { it.start() }
                }
            })
            it.start()
        }

        hideError()
    }

    @JvmOverloads
    fun showCompleted(onCompleted: (() -> Unit)? = null) {
        // The wrapper stays disabled if it was disabled by showLoading. Only showAction enables it
        // again.
        buttonLabel.visibility = View.GONE
        buttonIcon.visibility = View.GONE
        loadingBar.visibility = View.GONE
        (loadingBar.drawable as? AnimatedVectorDrawableCompat)?.let {
            it.clearAnimationCallbacks()
            it.stop()
        }
        completedIcon.visibility = View.VISIBLE
        (completedIcon.drawable as? AnimatedVectorDrawableCompat)?.start()

        onCompleted?.let {
            // The callback fires 1000 ms later whatever state the button is in by then.
            completedIcon.postDelayed({
                it.invoke()
            }, ANIMATION_TIMING / 2)
        }
    }

    /**
     * Shows an error on first invocation, ignores errors if one is already set.
     */
    fun showError(
        @StringRes errorLabelResId: Int
    ) {
        showError(context.getString(errorLabelResId))
    }

    /**
     * Shows an error on first invocation, ignores errors if one is already set.
     */
    fun showError(
        errorLabel: String
    ) {
        if (errorView.visibility != VISIBLE) {
            setupErrorDrawable()
            TransitionManager.beginDelayedTransition(this)

            // Timeline: the error circle appears in place of the checkmark; at 1000 ms the error
            // text appears and the animated drawables are restored; at about 3000 ms showAction
            // brings back the stored action.
            showCompleted(
                onCompleted = {
                    TransitionManager.beginDelayedTransition(this)
                    errorText.text = errorLabel
                    errorView.visibility = VISIBLE
                    setupDrawables()
                    postDelayed({
                        showAction()
                    }, ANIMATION_TIMING)
                }
            )
        }
    }

    fun showLoading(loading: Boolean) {
        if (loading) {
            showLoading()
        } else {
            // false redraws the stored action and re-enables the wrapper.
            showAction()
        }
    }

    fun updateAction(
        @StringRes actionResId: Int
    ) {
        // Hiding the label before the transition starts means the transition records it as absent,
        // so the new text animates in instead of changing in place. The stored icon is kept and
        // the subtext is hidden.
        buttonLabel.visibility = View.GONE
        showAction(
            actionResId,
            animate = true
        )
        buttonLabel.visibility = View.VISIBLE
    }
}
