/*
 * A ConstraintLayout that inflates the error layout into itself and fills its title, icon and
 * button from the fita__ErroView XML attributes. Callers react to the button through
 * setOnButtonClickListener.
 */
package com.obrario.fitanalytics.internal.ui.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import com.obrario.fitanalytics.R
import com.obrario.fitanalytics.internal.ui.utils.bindView

internal class ErrorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val title: TextView by bindView(id = R.id.error_title)
    private val icon: ImageView by bindView(id = R.id.error_icon)
    private val button: Button by bindView(id = R.id.error_button)

    init {
        // The layout is inflated first, so the views with the error_title, error_icon and
        // error_button ids exist in this view's hierarchy before they are set.
        LayoutInflater.from(context).inflate(R.layout.fita__view_error, this)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.fita__ErroView, defStyleAttr, 0)
        // A missing title attribute gives empty text rather than null.
        val titleText = typedArray.getString(R.styleable.fita__ErroView_fita__errorTitle) ?: ""
        title.text = titleText

        val iconDrawable = typedArray.getResourceId(R.styleable.fita__ErroView_fita__errorIcon, 0)
        icon.setImageDrawable(AppCompatResources.getDrawable(context, iconDrawable))

        val buttonText = typedArray.getString(R.styleable.fita__ErroView_fita__errorButton) ?: ""
        button.text = buttonText

        // The TypedArray must not be read after recycle, so every attribute is read above.
        typedArray.recycle()
    }

    /**
     * Each call replaces the previous click listener.
     */
    fun setOnButtonClickListener(action: () -> Unit) {
        button.setOnClickListener { action() }
    }
}
