/*
 * Inflates its own layout, labels the title and both unit buttons from XML attributes, and exposes
 * the entered number and the chosen unit as properties. The toggle group allows one checked button
 * and starts on metric, so unit reads a definite choice. value accepts a comma as the decimal
 * separator and writes whole numbers without a decimal part.
 */
package com.obrario.fitanalytics.internal.ui.features.profile.view.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.textfield.TextInputEditText
import com.obrario.fitanalytics.R
import com.obrario.fitanalytics.internal.ui.utils.bindView
import com.obrario.fitanalytics.sdk.model.MeasurementUnit
import android.view.LayoutInflater

/**
 * One body measurement: a number and the unit it is in, metric (the first unit button) or
 * imperial (the second one).
 */
internal class FitMeasurementView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Looked up on first read, which in init happens only after the layout is inflated; reading
     * one earlier would throw.
     */
    private val titleView: TextView by bindView(R.id.measurement_title)
    private val input: TextInputEditText by bindView(R.id.measurement_input_edit_text)
    private val toggle: MaterialButtonToggleGroup by bindView(R.id.measurement_toggle)
    private val metricButton: MaterialButton by bindView(R.id.primary_measurement_unit_btn)
    private val imperialButton: MaterialButton by bindView(R.id.secondary_measurement_unit_btn)

    init {
        LayoutInflater.from(context).inflate(R.layout.fita__view_fit_measurement_input, this)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.fita__FitMeasurementView, defStyleAttr, 0)
        // An attribute left out of the XML reads as null and becomes empty text.
        titleView.text = typedArray.getString(R.styleable.fita__FitMeasurementView_fita__title).orEmpty()
        metricButton.text = typedArray.getString(R.styleable.fita__FitMeasurementView_fita__metricUnit).orEmpty()
        imperialButton.text = typedArray.getString(R.styleable.fita__FitMeasurementView_fita__imperialUnit).orEmpty()
        // Recycled only after all three attributes have been read, since a recycled TypedArray
        // must not be used again.
        typedArray.recycle()
        toggle.isSingleSelection = true
        // With selection required, tapping the checked unit does not leave the toggle empty.
        toggle.isSelectionRequired = true
        toggle.check(R.id.primary_measurement_unit_btn)
    }

    /** The number entered; null when the field is empty or not a number. */
    var value: Double?
        get() = input.text?.toString()?.trim()?.replace(',', '.')?.toDoubleOrNull()
        set(value) {
            // Whole numbers drop the decimal part, so 180.0 shows as 180 while 72.5 stays 72.5;
            // null clears the field.
            input.setText(value?.let { if (it % 1.0 == 0.0) it.toLong().toString() else it.toString() }.orEmpty())
        }

    /**
     * Any checked id other than the second button reads as METRIC.
     */
    var unit: MeasurementUnit
        get() = if (toggle.checkedButtonId == R.id.secondary_measurement_unit_btn) MeasurementUnit.IMPERIAL else MeasurementUnit.METRIC
        set(value) {
            // Any unit other than IMPERIAL checks the metric button.
            toggle.check(if (value == MeasurementUnit.IMPERIAL) R.id.secondary_measurement_unit_btn else R.id.primary_measurement_unit_btn)
        }

    /**
     * Passes the enabled state on to the input and the toggle, since enabling the layout alone
     * leaves its children as they were.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        input.isEnabled = enabled
        toggle.isEnabled = enabled
    }
}
