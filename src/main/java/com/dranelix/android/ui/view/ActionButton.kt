package com.dranelix.android.ui.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.transition.TransitionManager
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.ViewActionButtonBinding
import com.dranelix.android.base.utils.extensions.getCompatColor
import com.dranelix.android.ui.extension.setHeightWidthPx

class ActionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var label: String
    private var subtextLabel: String?
    private var actionIcon: Drawable?
    private val isSmall: Boolean
    private val allCaps: Boolean

    internal val binding: ViewActionButtonBinding

    companion object {
        const val ANIMATION_TIMING = 2000L
    }

    init {
        val style = context.obtainStyledAttributes(attrs, R.styleable.ActionButton)

        // Reading of the attributes happens before inflation; setStyle needs the binding, so it
        // comes after.
        val actionButtonStyle = ActionButtonStyle.from(style.getInt(R.styleable.ActionButton_actionStyle, ActionButtonStyle.STYLE_DARK.ordinal))
        isSmall = style.getBoolean(R.styleable.ActionButton_small, false)
        allCaps = style.getBoolean(R.styleable.ActionButton_allCaps, false)
        label = style.getString(R.styleable.ActionButton_label) ?: ""
        subtextLabel = null
        actionIcon = style.getDrawable(R.styleable.ActionButton_actionIcon)
        // The TypedArray must be recycled once all attributes have been read.
        style.recycle()

        binding = ViewActionButtonBinding.inflate(LayoutInflater.from(context), this, true)

        // Apply the style read from the XML attributes
        setStyle(actionButtonStyle)
    }

    // Override methods

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Set the label using the XML attribute values
        binding.buttonLabel.apply {
            text = label
            isAllCaps = allCaps
            // One line when all caps or when a subtext shares the row, otherwise up to two.
            maxLines = if (allCaps || subtextLabel != null) 1 else 2
        }

        // Show the action icon if one was provided
        actionIcon?.let {
            binding.buttonIcon.apply {
                setImageDrawable(it)
                visibility = View.VISIBLE
            }
        }

        if (isSmall) {
            applySmallDimensions()
        }

        // Setup our animated Drawables to use in code
        if (!isInEditMode) {
            // Skipped in the layout editor preview, which then keeps the layout's own drawables.
            setupDrawables()
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        // Clicks go to actionButtonWrapper, so enabled state has to reach it and the children that
        // draw the state.
        binding.actionButtonWrapper.isEnabled = enabled
        binding.buttonLabel.isEnabled = enabled
        binding.buttonIcon.isEnabled = enabled
        binding.completedIcon.isEnabled = enabled
        binding.loadingBar.isEnabled = enabled
    }

    override fun setOnClickListener(onClickListener: OnClickListener?) {
        // The wrapper receives clicks so that disabling it during loading blocks them.
        binding.actionButtonWrapper.setOnClickListener(onClickListener)
    }

    override fun setOnLongClickListener(onLongClickListener: OnLongClickListener?) {
        binding.actionButtonWrapper.setOnLongClickListener(onLongClickListener)
    }

    // Public methods

    /**
     * Set this action button to be loading/complete based on a boolean
     */
    fun showLoading(loading: Boolean) {
        if (loading) showLoading() else showAction()
    }

    /**
     * Show an error to the user below this button
     */
    fun showError(@StringRes errorLabelRes: Int) {
        showError(context.getString(errorLabelRes))
    }

    /**
     * Show an error to the user below this button
     */
    fun showError(errorLabel: String) {
        // Ignores repeat calls while an error is already on screen, so the sequence below cannot
        // overlap itself.
        if (binding.errorView.visibility != View.VISIBLE) {
            // Puts the error icon into completedIcon so the completed animation below shows it
            // instead of the checkmark.
            setupErrorDrawable()
            TransitionManager.beginDelayedTransition(this)
            showCompleted {
                TransitionManager.beginDelayedTransition(this)
                binding.errorText.text = errorLabel
                binding.errorView.visibility = View.VISIBLE
                // Restores the checkmark and loading drawables once the error icon has played, so
                // later showCompleted and showLoading calls animate normally.
                setupDrawables()
                // Total sequence: the error appears ANIMATION_TIMING / 2 = 1000 ms after the call,
                // and the action returns 2000 ms after that.
                postDelayed({ showAction() }, ANIMATION_TIMING)
            }
        }
    }

    /**
     * Show the completed animation in place of the action
     */
    fun showCompleted() = showCompleted(null)

    /**
     * Show the completed animation in place of the action and invoke
     * the completion lambda one second later
     */
    fun showCompleted(completion: (() -> Unit)?) {
        binding.apply {
            // Hide the original action button icon and label
            buttonLabel.visibility = View.GONE
            buttonIcon.visibility = View.GONE

            // Stop the running animation
            loadingBar.visibility = View.GONE
            (loadingBar.drawable as? AnimatedVectorDrawableCompat)?.apply {
                // Callbacks are cleared before stop() so the restart callback registered in
                // showLoading does not start the dots again.
                clearAnimationCallbacks()
                stop()
            }

            // Show the success animation
            completedIcon.visibility = View.VISIBLE
            (completedIcon.drawable as? AnimatedVectorDrawableCompat)?.start()

            // Fire off the completion lambda to let the client know this view has completed the animation
            if (completion != null) {
                // Runs ANIMATION_TIMING / 2, i.e. 1000 ms, after the checkmark starts.
                completedIcon.postDelayed({ completion() }, ANIMATION_TIMING / 2)
            }
        }
    }

    /**
     * Show this is a loading button to the user
     */
    fun showLoading() {
        binding.apply {
            // Disable the entire view to stop the user clicking the button whilst this is animating
            actionButtonWrapper.isEnabled = false

            // Hide the original action button icon and label
            buttonLabel.visibility = View.INVISIBLE
            buttonIcon.visibility = View.GONE

            // Stop the running animation underneath
            completedIcon.visibility = View.GONE
            (completedIcon.drawable as? AnimatedVectorDrawableCompat)?.stop()

            // Show the loading animation, restarting it each time it ends
            loadingBar.visibility = View.VISIBLE
            (loadingBar.drawable as? AnimatedVectorDrawableCompat)?.apply {
                // Each time the drawable finishes it is started again, giving a continuous loop
                // until showAction or showCompleted clears the callbacks.
                registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                    override fun onAnimationEnd(drawable: Drawable) {
                        // Restarting is posted rather than done inside the end callback itself.
                        buttonLabel.post {
                            start()
                        }
                    }
                })
                start()
            }

            // If an error was showing hide it
            hideError()
        }
    }

    /**
     * Restores the last label, subtext and icon, e.g. after showLoading(false).
     */
    fun showAction() = showAction(label, subtextLabel, actionIcon, true)

    fun showAction(@StringRes labelRes: Int) = showAction(labelRes, null, null, true)
    fun showAction(@StringRes labelRes: Int, @StringRes subtextRes: Int?) = showAction(labelRes, subtextRes, null, true)
    fun showAction(@StringRes labelRes: Int, @StringRes subtextRes: Int?, @DrawableRes iconRes: Int?) = showAction(labelRes, subtextRes, iconRes, true)
    fun showAction(labelRes: Int, @StringRes subtextRes: Int?, @DrawableRes iconRes: Int?, hideError: Boolean) {
        showAction(
            context.getString(labelRes),
            subtextRes?.let { context.getString(it) },
            iconRes?.let { context.getDrawable(it) },
            hideError
        )
    }

    fun showAction(label: String) = showAction(label, null, null, true)
    fun showAction(label: String, subtextRes: String?) = showAction(label, subtextRes, null, true)
    fun showAction(label: String, subtextRes: String?, icon: Drawable?) = showAction(label, subtextRes, icon, true)
    fun showAction(
            label: String,
            subtextRes: String?,
            icon: Drawable?,
            hideError: Boolean,
    ) {
        this.label = label
        // A null icon or subtext keeps the previous value, so neither can be cleared through these
        // overloads.
        this.actionIcon = icon ?: actionIcon
        this.subtextLabel = subtextRes ?: subtextLabel

        hideError(hideError)
        if (hideError) TransitionManager.beginDelayedTransition(this)

        binding.apply {
            // Default to the action button layout
            buttonLabel.text = label

            buttonLabel.apply {
                visibility = View.VISIBLE
                // Uses the retained subtext, so the label stays at one line even when this call
                // passes no subtext.
                maxLines = if (allCaps || subtextLabel != null) 1 else 2
            }

            // The subtext row appears only when this call passes one, and never in the small
            // layout.
            if (subtextRes != null && !isSmall) {
                binding.buttonSubtext.text = subtextLabel
                buttonSeparator.visibility = View.VISIBLE
                buttonSubtext.visibility = View.VISIBLE
            } else {
                buttonSeparator.visibility = View.GONE
                buttonSubtext.visibility = View.GONE
            }

            this@ActionButton.actionIcon?.let {
                buttonIcon.setImageDrawable(it)
                buttonIcon.visibility = View.VISIBLE
            } ?: run { buttonIcon.visibility = View.GONE }

            // Hide the completed icon with the animation
            completedIcon.visibility = View.GONE
            (completedIcon.drawable as? AnimatedVectorDrawableCompat)?.stop()

            // Hide the loading icon with the animation
            loadingBar.visibility = View.GONE
            (loadingBar.drawable as? AnimatedVectorDrawableCompat)?.apply {
                clearAnimationCallbacks()
                stop()
            }

            // Re-enable the button in case a loading state disabled the entire view
            actionButtonWrapper.isEnabled = true
        }
    }

    fun updateAction(@StringRes newLabel: Int) {
        // showAction sets the label visible again, so the label ends visible.
        binding.buttonLabel.visibility = View.GONE
        showAction(newLabel)
        binding.buttonLabel.visibility = View.VISIBLE
    }

    fun isShowingError(): Boolean {
        return binding.errorView.visibility == View.VISIBLE
    }

    fun isLoading(): Boolean {
        // Loading is inferred from the loading bar's visibility, which showAction and
        // showCompleted set to GONE.
        return binding.loadingBar.visibility == View.VISIBLE
    }

    /**
     * Set the style of the button to represent the kind of action on the screen
     * Defaults to [ActionButtonStyle.STYLE_DARK]
     */
    fun setStyle(style: ActionButtonStyle) {
        when (style) {
            ActionButtonStyle.STYLE_TRANSPARENT_ON_LIGHT -> {
                binding.actionButtonWrapper.background = context.getDrawable(R.drawable.action_button_transparent_on_light)
            }
            // The light style keeps the layout defaults
            ActionButtonStyle.STYLE_LIGHT -> Unit
            // Set the style to be a dark action button on a light screen
            ActionButtonStyle.STYLE_DARK -> {
                binding.actionButtonWrapper.background = context.getDrawable(R.drawable.action_button_dark)
                binding.buttonSeparator.background = context.getDrawable(R.drawable.colour_light_view)
                setViewColour(R.color.colour_light)
            }
            // Set the style to be a transparent button on a dark background with light text
            ActionButtonStyle.STYLE_TRANSPARENT_ON_DARK -> {
                binding.actionButtonWrapper.background = context.getDrawable(R.drawable.action_button_transparent_on_light)
                binding.buttonSeparator.background = context.getDrawable(R.drawable.colour_light_view)
                setViewColour(R.color.colour_light)
            }
        }
    }

    /** Colours the label, subtext and icons with [colour], a colour value (e.g. a CMS teaser's text colour). */
    fun changeColour(@ColorInt colour: Int) {
        binding.apply {
            buttonIcon.setColorFilter(colour)
            completedIcon.setColorFilter(colour)
            loadingBar.setColorFilter(colour)
            buttonLabel.setTextColor(colour)
            buttonSubtext.setTextColor(colour)
        }
    }

    // Private methods

    private fun setViewColour(@ColorRes colourRes: Int) {
        val color = context.getCompatColor(colourRes)
        binding.apply {
            buttonIcon.setColorFilter(color)
            completedIcon.setColorFilter(color)
            loadingBar.setColorFilter(color)
            buttonLabel.setTextColor(color)
            buttonSubtext.setTextColor(color)
        }
    }

    /**
     * If this view is small, we need to setup the standard single margin and smaller dimens
     * this is used primarily to reduce the font size/icons
     */
    private fun applySmallDimensions() {
        // Buttons with an icon use the smaller brand padding; text-only buttons use the standard
        // single margin.
        val horizontalPadding = if (actionIcon == null) {
            resources.getDimensionPixelSize(R.dimen.standard_single_margin)
        } else {
            resources.getDimensionPixelSize(R.dimen.brand_button_small_padding)
        }

        binding.buttonLabel.apply {
            setPadding(horizontalPadding, 0, horizontalPadding, 0)
            // getDimension already returns pixels, so the size is applied in PX units to avoid
            // scaling it twice.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.empty_view_button_text_size))
        }

        binding.buttonSeparator.visibility = View.GONE
        binding.buttonSubtext.visibility = View.GONE

        val errorPadding = resources.getDimensionPixelSize(R.dimen.standard_single_margin)
        binding.errorText.apply {
            setPadding(errorPadding, 0, errorPadding, 0)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.xsmall_text_size))
        }

        val viewHeightPx = resources.getDimensionPixelSize(R.dimen.brand_button_small_icon_size)
        binding.buttonIcon.setHeightWidthPx(viewHeightPx, viewHeightPx)
        binding.completedIcon.setHeightWidthPx(viewHeightPx, viewHeightPx)
        binding.loadingBar.setHeightWidthPx(viewHeightPx, viewHeightPx)
        binding.errorIcon.setHeightWidthPx(viewHeightPx, viewHeightPx)

        // Lets the wrapper shrink to the smaller icons and text instead of keeping the layout's
        // fixed height.
        binding.actionButtonWrapper.layoutParams = (binding.actionButtonWrapper.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        binding.actionButtonWrapper.requestLayout()
    }

    internal fun setupDrawables() {
        // Fresh drawables are created so the checkmark and dots can replace an error icon set
        // earlier.
        binding.completedIcon.setImageDrawable(AnimatedVectorDrawableCompat.create(context, R.drawable.pdp_checkmark))
        binding.loadingBar.setImageDrawable(AnimatedVectorDrawableCompat.create(context, R.drawable.pdp_loading_dots))
    }

    private fun setupErrorDrawable() {
        binding.completedIcon.setImageDrawable(
            VectorDrawableCompat.create(resources, R.drawable.ic_error_circle, context.theme)
        )
    }

    private fun hideError(shouldAnimate: Boolean = true) {
        // Animates only when an error was actually visible and the caller asked for animation.
        if (binding.errorView.visibility == View.VISIBLE && shouldAnimate) {
            TransitionManager.beginDelayedTransition(this)
        }

        // INVISIBLE rather than GONE keeps the error row's space, so the button does not shift
        // when the error is hidden.
        binding.errorView.visibility = View.INVISIBLE
    }

    enum class ActionButtonStyle {
        STYLE_DARK,
        STYLE_LIGHT,
        STYLE_TRANSPARENT_ON_LIGHT,
        STYLE_TRANSPARENT_ON_DARK;

        companion object {
            /**
             * XML actionStyle values map by enum ordinal, so the order of these constants must
             * match the attribute values; unknown values fall back to STYLE_DARK.
             */
            fun from(findValue: Int): ActionButtonStyle = values().firstOrNull { it.ordinal == findValue } ?: STYLE_DARK
        }
    }
}
