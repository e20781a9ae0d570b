/*
 * Implements a compound button that inflates ViewActionButtonBinding into itself and switches
 * between an action state, a looping loading state, a completed state and a timed error state. The
 * constructor reads XML attributes into private fields, inflates the layout and applies the colour
 * style. onFinishInflate then writes the label, icon and extension into the views and applies the
 * size. showAction, showLoading and showCompleted each rewrite the visibility of the same set of
 * child views, so the current state lives in those visibilities plus the action fields. showError
 * chains showCompleted and, after two delays, showAction, so a caller sees the error and then the
 * action again without further calls.
 */
package com.obrario.tracking.internal.ui.component

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.transition.TransitionManager
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.obrario.tracking.R
import com.obrario.tracking.databinding.ViewActionButtonBinding
import com.obrario.tracking.internal.utils.getCompatDrawable
import com.obrario.tracking.internal.utils.setHeightWidthPx

/**
 *
 * ActionButton
 *
 * A button with a label, an optional sub-label, icon and extension, and loading, completed and error states.
 *
 * Its style, size, icon, extension, caps and labels are set through XML attributes.
 */
class ActionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    /**
     * Read from the actionStyle attribute, rewritten by setStyle and checked by setPlaceholder.
     */
    private var actionStyle: ActionButtonStyle
    /**
     * Drives the sub-label rule in showAction, showLoading and showCompleted: the sub-label and
     * its separator are only kept at SIZE_NORMAL.
     */
    private var actionSize: ActionButtonSize
    /**
     * Null means no icon; showAction cannot reset it to null, because a null argument keeps the
     * current drawable.
     */
    private var actionIcon: Drawable?
    private var actionExtension: Boolean
    /**
     * Fixed at construction; when true the label is limited to one line in both showAction and
     * onFinishInflate.
     */
    private val allCaps: Boolean
    /**
     * Last label shown; showAction with a null label reuses it, so it is the text the button
     * returns to after loading or an error.
     */
    var actionLabel: String = ""
        private set
    /**
     * Set to an empty string rather than null when the attribute is absent; every check uses
     * isNullOrBlank, so blank and empty both hide the sub-label.
     */
    var actionSubLabel: String? = ""
        private set

    /**
     * The layout is inflated with this view as parent and attached, so every child view is reached
     * through this binding.
     */
    private val binding: ViewActionButtonBinding

    init {
        // Every attribute is read from this typed array before it is recycled a few lines below.
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.ActionButton)
        // The stored integer is matched against enum ordinals, with STYLE_DARK (ordinal 0) used
        // when the attribute is missing.
        actionStyle = ActionButtonStyle.fromStyle(
            attributes.getInt(
                R.styleable.ActionButton_actionStyle,
                ActionButtonStyle.STYLE_DARK.ordinal
            )
        )
        // The default is SIZE_NORMAL's ordinal, 2; an unknown integer also falls back to
        // SIZE_NORMAL in fromSize.
        actionSize = ActionButtonSize.fromSize(
            attributes.getInt(
                R.styleable.ActionButton_size,
                ActionButtonSize.SIZE_NORMAL.ordinal
            )
        )
        actionIcon = attributes.getDrawable(R.styleable.ActionButton_actionIcon)
        actionExtension = attributes.getBoolean(R.styleable.ActionButton_extension, false)
        allCaps = attributes.getBoolean(R.styleable.ActionButton_allCaps, false)
        actionLabel = attributes.getString(R.styleable.ActionButton_label) ?: ""
        actionSubLabel = attributes.getString(R.styleable.ActionButton_subLabel) ?: ""
        attributes.recycle()
        // Inflation must come after the attributes are read and before setStyle, which writes into
        // the bound views.
        binding = ViewActionButtonBinding.inflate(LayoutInflater.from(context), this, true)
        // Only colours are applied here; texts and sizes wait for onFinishInflate.
        setStyle(actionStyle)
    }

    companion object {
        /**
         * Delay in milliseconds between showing the error text and returning to the action state
         * in showError.
         */
        const val ANIMATION_TIMING = 2000L
    }

    /** Wrappers */

    @JvmOverloads
    fun showAction(@StringRes labelRes: Int, @StringRes subLabelRes: Int? = null, @DrawableRes iconRes: Int? = null, animate: Boolean = true, extension: Boolean? = null) {
        // Resource ids are resolved to a string or drawable, and a null id becomes a null
        // argument, which keeps the current value.
        showAction(
            context.getString(labelRes),
            subLabelRes?.let { context.getString(it) },
            iconRes?.let { context.getCompatDrawable(it) },
            animate,
            extension
        )
    }

    /**
     * Shows the display state matching the attributes passed as parameters; null values keep the current
     * [actionLabel], [actionSubLabel], [actionIcon] and [actionExtension] attributes
     */
    @JvmOverloads
    fun showAction(
        label: String? = null,
        subLabel: String? = null,
        icon: Drawable? = null,
        animate: Boolean = true,
        hasExtension: Boolean? = null
    ) {
        // Each null argument keeps the stored value. For example, showAction(subLabel = "") hides
        // the sub-label, while showAction() leaves it as it was.
        actionLabel = label ?: actionLabel

        actionSubLabel = subLabel ?: actionSubLabel
        actionIcon = icon ?: actionIcon
        actionExtension = hasExtension ?: actionExtension

        // The error is cleared first, so any visible error overlay is hidden whenever the action
        // state returns.
        hideError(animate)

        if (animate) {
            TransitionManager.beginDelayedTransition(this)
        }

        binding.apply {
            // Label text and visibility are set in a posted runnable, so they apply after the
            // other view changes made below in this call.
            buttonLabel.post {
                buttonLabel.apply {
                    text = actionLabel
                    visibility = View.VISIBLE
                    // We only allow a maximal of 2 lines when there's no sublabel
                    maxLines = if (allCaps || !actionSubLabel.isNullOrBlank()) 1 else 2
                }
            }
            // The sub-label appears only if it is non-blank and the size is SIZE_NORMAL; a
            // sub-label at SIZE_SMALL stays hidden along with its separator.
            if (!actionSubLabel.isNullOrBlank() && actionSize == ActionButtonSize.SIZE_NORMAL) {
                buttonSubLabel.text = actionSubLabel
                buttonSeparator.visibility = View.VISIBLE
                buttonSubLabel.visibility = View.VISIBLE
            } else {
                buttonSeparator.visibility = View.GONE
                buttonSubLabel.visibility = View.GONE
            }
            if (actionIcon != null) {
                buttonIcon.setImageDrawable(actionIcon)
                buttonIcon.visibility = View.VISIBLE
            } else {
                buttonIcon.visibility = View.GONE
            }
            if (actionExtension) {
                buttonExtension.visibility = View.VISIBLE
            } else {
                buttonExtension.visibility = View.GONE
            }
            // Loading and completed visuals are torn down, and the loading callbacks are cleared
            // so the loop registered by showLoading stops restarting.
            completedIcon.visibility = View.GONE
            (completedIcon.drawable as? AnimatedVectorDrawableCompat)?.stop()
            loadingBar.visibility = View.GONE
            (loadingBar.drawable as? AnimatedVectorDrawableCompat)?.let {
                it.clearAnimationCallbacks()
                it.stop()
            }
            // Re-enables the clicks that showLoading turned off.
            actionButtonWrapper.isClickable = true
            actionButtonWrapper.isLongClickable = true
        }
    }

    /**
     * Hides the content but sets the label INVISIBLE rather than GONE, so it keeps its space and
     * the button keeps its size while the dots run.
     */
    fun showLoading() {
        binding.apply {
            // Clicks stay blocked until showAction sets these flags back.
            actionButtonWrapper.isClickable = false
            actionButtonWrapper.isLongClickable = false
            buttonLabel.visibility = View.INVISIBLE
            // The sub-label keeps its space only when showAction would show it; otherwise it is
            // GONE.
            if (!actionSubLabel.isNullOrBlank() && actionSize == ActionButtonSize.SIZE_NORMAL) {
                buttonSeparator.visibility = View.INVISIBLE
                buttonSubLabel.visibility = View.INVISIBLE
            } else {
                buttonSeparator.visibility = View.GONE
                buttonSubLabel.visibility = View.GONE
            }
            buttonIcon.visibility = View.GONE
            buttonExtension.visibility = View.GONE
            completedIcon.visibility = View.GONE
            (completedIcon.drawable as? AnimatedVectorDrawableCompat)?.stop()
            loadingBar.visibility = View.VISIBLE
            (loadingBar.drawable as? AnimatedVectorDrawableCompat)?.let {
                // Restart the loading animation each time it ends
                it.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                    // Each end restarts the animation, so the dots loop until showCompleted or
                    // showAction clears the callbacks.
                    override fun onAnimationEnd(drawable: Drawable?) {
                        // start is posted rather than called directly inside the end callback, so
                        // the restart runs on a later pass of the UI thread.
                        loadingBar.post {
                            it.start()
                        }
                    }
                })
                // Starts the first run; later runs come from the callback above.
                it.start()
            }
            // Uses the animated default, so a visible error fades out.
            hideError()
        }
    }

    /**
     * Stops the loading loop and plays the completed animation once. Clickability is left
     * unchanged, so after showLoading the button stays unclickable until showAction runs.
     */
    fun showCompleted() {
        binding.apply {
            buttonLabel.visibility = View.INVISIBLE
            if (!actionSubLabel.isNullOrBlank() && actionSize == ActionButtonSize.SIZE_NORMAL) {
                buttonSeparator.visibility = View.INVISIBLE
                buttonSubLabel.visibility = View.INVISIBLE
            } else {
                buttonSeparator.visibility = View.GONE
                buttonSubLabel.visibility = View.GONE
            }
            buttonIcon.visibility = View.GONE
            buttonExtension.visibility = View.GONE
            loadingBar.visibility = View.GONE
            // Both the view animation and the drawable callbacks are cleared; without
            // clearAnimationCallbacks, the end callback from showLoading would restart the dots.
            loadingBar.clearAnimation()
            (loadingBar.drawable as? AnimatedVectorDrawableCompat)?.let {
                it.clearAnimationCallbacks()
                it.stop()
            }
            // If completedIcon holds the static error drawable from setupErrorDrawable, the cast
            // below yields null and nothing animates.
            completedIcon.visibility = View.VISIBLE
            (completedIcon.drawable as? AnimatedVectorDrawableCompat)?.start()
        }
    }

    /**
     * A transition is started only when a visible error can fade out; the view is set INVISIBLE,
     * not GONE, so its space stays reserved.
     */
    private fun hideError(animate: Boolean = true) {
        if (binding.errorView.isVisible && animate) TransitionManager.beginDelayedTransition(
            this@ActionButton
        )
        binding.errorView.visibility = View.INVISIBLE
    }

    /*
     * Shows the completed state, then runs [completion] after a delay
     */

    fun showCompleted(completion: (() -> Unit)? = null) {
        // completion runs 1000 ms after the completed state is shown, posted on completedIcon.
        showCompleted()
        completion?.let {
            binding.completedIcon.postDelayed({
                completion()
            }, 1000)
        }
    }

    fun showError(@StringRes errorRes: Int) {
        showError(context.getString(errorRes))
    }

    fun showError(errorLabel: String) {
        binding.apply {
            // The call is ignored while the error is already visible; the error view only becomes
            // visible after the 1000 ms delay below.
            if (errorView.visibility != View.VISIBLE) {
                // Puts the static error icon into completedIcon, so the following showCompleted
                // shows it without animation.
                setupErrorDrawable(binding)
                TransitionManager.beginDelayedTransition(this@ActionButton)
                // Timeline: the error icon appears at once, the error text after 1000 ms, and the
                // action state ANIMATION_TIMING (2000 ms) later, about 3000 ms in total.
                showCompleted {
                    TransitionManager.beginDelayedTransition(this@ActionButton)
                    errorText.text = errorLabel
                    errorView.visibility = View.VISIBLE
                    // Restores the animated completed and loading drawables that
                    // setupErrorDrawable replaced.
                    setupDrawables(binding)
                    postDelayed({
                        // With no arguments, showAction restores the stored label, sub-label, icon
                        // and extension and hides the error.
                        showAction()
                    }, ANIMATION_TIMING)
                }
            }
        }
    }

    /**
     * false returns to the action state using the stored values.
     */
    fun showLoading(isLoading: Boolean) {
        if (isLoading) {
            showLoading()
        } else {
            showAction()
        }
    }

    /** Property getters */

    // Loading status getter
    val isLoading: Boolean
        get() = binding.loadingBar.visibility == View.VISIBLE

    /**
     * True from the moment showError's delayed step shows the error until hideError runs.
     */
    val isShowingError: Boolean
        get() = binding.errorView.visibility == View.VISIBLE

    /** Property setters */

    fun setStyle(style: ActionButtonStyle) {
        // The stored style is read later by setPlaceholder.
        actionStyle = style
        binding.apply {
            // Light and transparent-on-light backgrounds get dark content colours; dark and
            // transparent-on-dark backgrounds get light ones.
            when (style) {
                ActionButtonStyle.STYLE_LIGHT -> {
                    actionButtonWrapper.background = context.getCompatDrawable(
                            R.drawable.action_button_light
                        )
                    buttonSeparator.background = context.getCompatDrawable(
                            R.drawable.colour_dark_view
                        )
                    // setViewColour tints the icons, labels and loading views, but not the error
                    // views.
                    setViewColour(
                        binding, AppCompatResources.getColorStateList(
                            context,
                            R.color.colour_dark
                        )
                    )
                }
                ActionButtonStyle.STYLE_TRANSPARENT_ON_LIGHT -> {
                    actionButtonWrapper.background =
                        context.getCompatDrawable(R.drawable.action_button_transparent_on_light)
                    buttonSeparator.background = context.getCompatDrawable(
                            R.drawable.colour_dark_view
                        )
                    setViewColour(
                        binding, AppCompatResources.getColorStateList(
                            context,
                            R.color.colour_dark
                        )
                    )
                }
                ActionButtonStyle.STYLE_DARK -> {
                    actionButtonWrapper.background = context.getCompatDrawable(
                            R.drawable.action_button_dark
                        )
                    buttonSeparator.background = context.getCompatDrawable(
                            R.drawable.colour_light_view
                        )
                    setViewColour(
                        binding, AppCompatResources.getColorStateList(
                            context,
                            R.color.colour_light
                        )
                    )
                }
                ActionButtonStyle.STYLE_TRANSPARENT_ON_DARK -> {
                    actionButtonWrapper.background =
                        context.getCompatDrawable(R.drawable.action_button_transparent_on_dark)
                    buttonSeparator.background = context.getCompatDrawable(
                            R.drawable.colour_light_view
                        )
                    setViewColour(
                        binding, AppCompatResources.getColorStateList(
                            context,
                            R.color.colour_light
                        )
                    )
                }
            }
        }
    }

    /**
     * The description goes on the inner wrapper, which receives the clicks, rather than on this
     * layout.
     */
    fun setContentDescription(contentDescription: String) {
        binding.actionButtonWrapper.contentDescription = contentDescription
    }

    /**
     * Margins, text sizes, icon sizes and height are all chosen per size. Call this after the icon
     * is set, because the label's side margin depends on whether actionIcon is null.
     */
    fun setSize(buttonSize: ActionButtonSize) {
        actionSize = buttonSize
        binding.apply {
            when (buttonSize) {
                ActionButtonSize.SIZE_NORMAL -> {
                    // Without an icon the label uses standard_double_margin on each side; with an
                    // icon it uses brand_button_large_padding.
                    val margin =
                        if (actionIcon == null) resources.getDimensionPixelSize(R.dimen.standard_double_margin)
                        else resources.getDimensionPixelSize(R.dimen.brand_button_large_padding)
                    setLabelMargins(
                        binding,
                        margin,
                        topMargin = 0
                    )
                    buttonLabel.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        resources.getDimension(R.dimen.standard_text_size)
                    )
                    // Checks the text already in the view, not actionSubLabel, so the sub-label
                    // only reappears once onFinishInflate or showAction has written it.
                    if (!buttonSubLabel.text.isNullOrBlank()) {
                        setSubLabelMargins(
                            binding,
                            resources.getDimensionPixelSize(R.dimen.standard_single_margin),
                            margin
                        )
                        buttonSeparator.visibility = View.VISIBLE
                        buttonSubLabel.visibility = View.VISIBLE
                    }
                    setIconsSize(
                        binding,
                        resources.getDimensionPixelSize(R.dimen.brand_button_large_icon_size),
                        resources.getDimensionPixelSize(R.dimen.brand_button_large_animation_icon_size)
                    )
                    setIconsMargin(
                        binding,
                        resources.getDimensionPixelSize(R.dimen.brand_button_large_icon_margin)
                    )
                    setErrorTextMargins(
                        binding,
                        resources.getDimensionPixelSize(R.dimen.brand_button_large_padding)
                    )
                    errorText.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        resources.getDimension(R.dimen.small_text_size)
                    )
                    // SIZE_NORMAL is the only size with a fixed wrapper height; the other two
                    // sizes wrap their content.
                    setButtonHeight(
                        this@ActionButton.binding,
                        resources.getDimension(R.dimen.standard_click_size).toInt()
                    )
                }
                // SIZE_MEDIUM and SIZE_SMALL share margins, icon sizes and error text size; they
                // differ only in the label text size.
                ActionButtonSize.SIZE_MEDIUM -> {
                    setLabelMargins(
                        binding,
                        if (actionIcon == null) resources.getDimensionPixelSize(R.dimen.standard_single_margin)
                        else resources.getDimensionPixelSize(R.dimen.brand_button_small_padding),
                        topMargin = resources.getDimensionPixelSize(
                            R.dimen.standard_single_margin
                        )
                    )
                    buttonLabel.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        resources.getDimension(R.dimen.standard_text_size)
                    )
                    // Smaller sizes never show a sub-label, which matches the SIZE_NORMAL check in
                    // the state methods.
                    buttonSeparator.visibility = View.GONE
                    buttonSubLabel.visibility = View.GONE
                    setIconsSize(
                        binding,
                        resources.getDimensionPixelSize(R.dimen.brand_button_small_icon_size),
                        resources.getDimensionPixelSize(R.dimen.brand_button_small_animation_icon_size)
                    )
                    setIconsMargin(
                        binding,
                        resources.getDimensionPixelSize(R.dimen.brand_button_small_icon_margin)
                    )
                    setErrorTextMargins(
                        binding,
                        resources.getDimensionPixelSize(R.dimen.brand_button_small_padding)
                    )
                    errorText.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        resources.getDimension(R.dimen.xsmall_text_size)
                    )
                    setButtonHeight(
                        this@ActionButton.binding,
                        LayoutParams.WRAP_CONTENT
                    )
                }
                ActionButtonSize.SIZE_SMALL -> {
                    setLabelMargins(
                        binding,
                        if (actionIcon == null) resources.getDimensionPixelSize(R.dimen.standard_single_margin)
                        else resources.getDimensionPixelSize(R.dimen.brand_button_small_padding),
                        topMargin = resources.getDimensionPixelSize(
                            R.dimen.standard_single_margin
                        )
                    )
                    buttonLabel.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        resources.getDimension(R.dimen.small_text_size)
                    )
                    buttonSeparator.visibility = View.GONE
                    buttonSubLabel.visibility = View.GONE
                    setIconsSize(
                        binding,
                        resources.getDimensionPixelSize(R.dimen.brand_button_small_icon_size),
                        resources.getDimensionPixelSize(R.dimen.brand_button_small_animation_icon_size)
                    )
                    setIconsMargin(
                        binding,
                        resources.getDimensionPixelSize(R.dimen.brand_button_small_icon_margin)
                    )
                    setErrorTextMargins(
                        binding,
                        resources.getDimensionPixelSize(R.dimen.brand_button_small_padding)
                    )
                    errorText.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        resources.getDimension(R.dimen.xsmall_text_size)
                    )
                    setButtonHeight(
                        this@ActionButton.binding,
                        LayoutParams.WRAP_CONTENT
                    )
                }
            }
            // Requests a new layout pass so the changed margins and sizes are measured.
            actionButtonWrapper.requestLayout()
        }
    }

    /**
     * Disables the whole button. Only STYLE_DARK also swaps its background for a flat placeholder
     * colour; other styles keep their background.
     */
    fun setPlaceholder() {
        isEnabled = false
        if (actionStyle == ActionButtonStyle.STYLE_DARK) {
            binding.actionButtonWrapper.setBackgroundColor(ContextCompat.getColor(context, R.color
                .placeholder_grey))
        }
    }

    /**
     * Listeners go to the inner wrapper, so the clickable flags toggled by showLoading and
     * showAction decide whether they fire.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        binding.actionButtonWrapper.setOnClickListener(listener)
    }

    /**
     * The extension has its own listener, separate from the wrapper's.
     */
    fun setOnExtensionClickListener(listener: OnClickListener?) {
        binding.buttonExtension.setOnClickListener(listener)
    }

    override fun setOnLongClickListener(listener: OnLongClickListener?) {
        binding.actionButtonWrapper.setOnLongClickListener(listener)
    }

    /**
     * Passes the enabled state to each child listed below, so views with state-based resources can
     * draw their disabled look; the error views are not included.
     */
    override fun setEnabled(isEnabled: Boolean) {
        super.setEnabled(isEnabled)
        binding.apply {
            actionButtonWrapper.isEnabled = isEnabled
            buttonLabel.isEnabled = isEnabled
            buttonSeparator.isEnabled = isEnabled
            buttonSubLabel.isEnabled = isEnabled
            buttonIcon.isEnabled = isEnabled
            buttonExtension.isEnabled = isEnabled
            completedIcon.isEnabled = isEnabled
            loadingBar.isEnabled = isEnabled
        }
    }


    /** Setups On creation */

    /**
     * Applies the XML attributes to the inflated views
     */
    override fun onFinishInflate() {
        // Runs after XML inflation and writes the attribute values into the views.
        super.onFinishInflate()
        binding.apply {
            buttonLabel.apply {
                text = actionLabel
                isAllCaps = allCaps
                // We only allow a maximal of 2 lines when there's no sublabel and we don't force caps
                maxLines = if (allCaps || !actionSubLabel.isNullOrBlank()) 1 else 2
                visibility = View.VISIBLE
            }
            // Unlike showAction, this check ignores size; setSize just below hides the sub-label
            // again for SIZE_MEDIUM and SIZE_SMALL.
            if (!actionSubLabel.isNullOrBlank()) {
                buttonSubLabel.apply {
                    text = actionSubLabel
                    visibility = View.VISIBLE
                }
                buttonSeparator.visibility = View.VISIBLE
            }
            actionIcon?.run {
                buttonIcon.setImageDrawable(this)
                buttonIcon.visibility = View.VISIBLE
            }
            buttonExtension.visibility = if (actionExtension) View.VISIBLE else View.GONE
        }
        // Must follow the text setup, because setSize reads buttonSubLabel's text to decide
        // whether to show it.
        setSize(actionSize)
        // Skipped in the layout editor preview, so the animated drawables are not created there.
        if (!isInEditMode) {
            setupDrawables(binding)
        }
    }

    /**
     * Creates new drawable instances on each call, replacing whatever completedIcon and loadingBar
     * held before.
     */
    private fun setupDrawables(binding: ViewActionButtonBinding) {
        binding.completedIcon.setImageDrawable(
            AnimatedVectorDrawableCompat.create(
                context,
                R.drawable.completed_icon
            )
        )
        binding.loadingBar.setImageDrawable(
            AnimatedVectorDrawableCompat.create(
                context,
                R.drawable.loading_dots
            )
        )
    }

    /**
     * A plain vector, not an animated one, so starting the completed icon has no effect while it
     * is set.
     */
    private fun setupErrorDrawable(binding: ViewActionButtonBinding) {
        binding.completedIcon.setImageDrawable(
            VectorDrawableCompat.create(
                resources, R.drawable.ic_error_circle, context.theme
            )
        )
    }

    /** Layout setters */

    private fun setLabelMargins(binding: ViewActionButtonBinding, sideMargin: Int, topMargin: Int) {
        // topMargin is used for both top and bottom; reassigning layoutParams makes the change
        // take effect.
        binding.buttonLabel.apply {
            val buttonLabelParams = (layoutParams as LayoutParams)
            buttonLabelParams.marginStart = sideMargin
            buttonLabelParams.marginEnd = sideMargin
            buttonLabelParams.bottomMargin = topMargin
            buttonLabelParams.topMargin = topMargin
            layoutParams = buttonLabelParams
        }
    }

    private fun setSubLabelMargins(binding: ViewActionButtonBinding, padding: Int, margin: Int) {
        binding.buttonSubLabel.apply {
            // padding sets the horizontal inner spacing; margin sets the outer spacing, the same
            // side margin the label uses at SIZE_NORMAL.
            setPadding(padding, 0, padding, 0)
            val buttonLabelParams = (layoutParams as LayoutParams)
            buttonLabelParams.marginStart = margin
            buttonLabelParams.marginEnd = margin
            layoutParams = buttonLabelParams
        }
    }

    private fun setErrorTextMargins(binding: ViewActionButtonBinding, margin: Int) {
        binding.errorText.apply {
            val errorTextParams = (layoutParams as LayoutParams)
            errorTextParams.marginStart = margin
            errorTextParams.marginEnd = margin
            layoutParams = errorTextParams
        }
    }

    /**
     * The error icon and button icon take marginStart and the extension takes marginEnd, all with
     * the same value.
     */
    private fun setIconsMargin(binding: ViewActionButtonBinding, margin: Int) {
        binding.errorIcon.apply {
            val errorIconParams = layoutParams as LayoutParams
            errorIconParams.marginStart = margin
            layoutParams = errorIconParams
        }
        binding.buttonIcon.apply {
            val buttonIconParams = layoutParams as LayoutParams
            buttonIconParams.marginStart = margin
            layoutParams = buttonIconParams
        }
        binding.buttonExtension.apply {
            val buttonExtensionParams = layoutParams as LayoutParams
            buttonExtensionParams.marginEnd = margin
            layoutParams = buttonExtensionParams
        }
    }

    private fun setButtonHeight(
        binding: ViewActionButtonBinding,
        height: Int
    ) {
        binding.actionButtonWrapper.apply {
            // The height is written only if the wrapper's params are ConstraintLayout params; the
            // smaller sizes pass LayoutParams.WRAP_CONTENT here.
            val buttonWrapperParams = (layoutParams as? LayoutParams)
            buttonWrapperParams?.height = height
            layoutParams = buttonWrapperParams
        }
    }

    /**
     * One ColorStateList drives both icon tints and text colours, so state-dependent colours apply
     * to all of these views.
     */
    private fun setViewColour(binding: ViewActionButtonBinding, color: ColorStateList) {
        binding.apply {
            buttonIcon.imageTintList = color
            buttonExtension.imageTintList = color
            completedIcon.imageTintList = color
            loadingBar.imageTintList = color
            buttonLabel.setTextColor(color)
            buttonSubLabel.setTextColor(color)
        }
    }

    private fun setIconsSize(
        binding: ViewActionButtonBinding,
        iconSize: Int,
        animationIconSize: Int
    ) {
        // The button icon and error icon use iconSize; the extension, completed icon and loading
        // bar use animationIconSize.
        binding.buttonIcon.setHeightWidthPx(iconSize, iconSize)
        binding.buttonExtension.setHeightWidthPx(animationIconSize, animationIconSize)
        binding.errorIcon.setHeightWidthPx(iconSize, iconSize)
        binding.completedIcon.setHeightWidthPx(animationIconSize, animationIconSize)
        binding.loadingBar.setHeightWidthPx(animationIconSize, animationIconSize)
    }

    /**
     * The order of the constants is the mapping from attribute integers, since fromStyle compares
     * against ordinal.
     */
    enum class ActionButtonStyle {
        STYLE_DARK,
        STYLE_LIGHT,
        STYLE_TRANSPARENT_ON_LIGHT,
        STYLE_TRANSPARENT_ON_DARK;

        companion object {
            /**
             * Linear search over values; for example, 3 gives STYLE_TRANSPARENT_ON_DARK, while 9
             * or -1 falls back to STYLE_DARK.
             */
            fun fromStyle(value: Int): ActionButtonStyle {
                values().forEach {
                    if (it.ordinal == value) return it
                }
                return STYLE_DARK
            }
        }
    }

    /**
     * SIZE_NORMAL is last with ordinal 2, which is the attribute default passed in init.
     */
    enum class ActionButtonSize {
        SIZE_SMALL, SIZE_MEDIUM, SIZE_NORMAL;

        companion object {
            /**
             * For example, 0 gives SIZE_SMALL and 1 gives SIZE_MEDIUM; anything outside 0..2 gives
             * SIZE_NORMAL.
             */
            fun fromSize(value: Int): ActionButtonSize {
                values().forEach {
                    if (it.ordinal == value) {
                        return it
                    }
                }
                return SIZE_NORMAL
            }
        }
    }
}
