/*
 * Lets the user pick a BodyFitPreference on a seek bar and shows the chosen option after a title.
 * Each enum value gets one seek bar position, shifted by half the value count, and the preference
 * property converts in both directions. Every progress change, from the user or from setting
 * preference, rebuilds the label with the value text in grey.
 */
package com.obrario.fitanalytics.internal.ui.features.profile.view.custom

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.obrario.fitanalytics.R
import com.obrario.fitanalytics.internal.ui.utils.bindView
import com.obrario.fitanalytics.sdk.model.BodyFitPreference

internal class FitPreferenceSliderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private companion object {
        /**
         * Seek bar positions run from 0 to this count minus one, one per enum value.
         */
        val SEEK_BAR_MAX_VALUE = BodyFitPreference.values().size
    }

    private val titleView: TextView by bindView(R.id.fit_slider_title)
    private val seekBar: SeekBar by bindView(R.id.fit_slider_seekbar)

    private val title: String

    // Seek bar progress is the preference value shifted by half the range so it starts at zero.
    var preference: BodyFitPreference?
        get() = BodyFitPreference.fromValue(seekBar.progress - SEEK_BAR_MAX_VALUE / 2) ?: BodyFitPreference.AVERAGE
        set(value) {
            // Null is stored as AVERAGE. With five values the shift is 2, so a value v lands at
            // position v + 2.
            seekBar.progress = if (value != null) (value.value + (SEEK_BAR_MAX_VALUE / 2)) else BodyFitPreference.AVERAGE.value + (SEEK_BAR_MAX_VALUE / 2)
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.fita__view_fit_preference_slider, this)

        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.fita__FitPreferenceSlider, defStyleAttr, 0)
        // A missing attribute gives an empty title, so the label then starts with the two spaces.
        title = typedArray.getString(R.styleable.fita__FitPreferenceSlider_fita__title) ?: ""
        typedArray.recycle()

        seekBar.max = SEEK_BAR_MAX_VALUE-1
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
                // This also fires for programmatic progress changes, so setting preference
                // refreshes the label.
                onSeekBarValueChanged()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}

        })

        // This runs after title and the listener are set, because the listener reads title.
        preference = BodyFitPreference.AVERAGE
    }

    fun onSeekBarValueChanged() {
        val resources = resources
        val valueText = resources.getString((preference ?: BodyFitPreference.AVERAGE).stringRes)
        val string = SpannableString("$title  $valueText")
        // The grey span starts right after the title and covers the two spaces and the value text.
        // The title keeps the view's default colour.
        string.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.fita__grey)),
            title.length,
            string.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        titleView.text = string
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Enabling a ViewGroup doesn't reach its children, so the seek bar is toggled here.
        seekBar.isEnabled = enabled
    }
}
