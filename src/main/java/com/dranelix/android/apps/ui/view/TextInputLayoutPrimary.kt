/*
 * Subclass of TextInputLayout that applies FontUtils.primaryTypeFace after inflation and again
 * each time error display is turned on or off. The error text is reached through reflection on the
 * superclass's private mErrorView field, read after the superclass call has run.
 */
package com.dranelix.android.apps.ui.view

import android.content.Context
import com.google.android.material.textfield.TextInputLayout
import android.util.AttributeSet
import android.widget.TextView

import com.dranelix.android.base.utils.FontUtils

class TextInputLayoutPrimary @JvmOverloads constructor(context: Context,
                                                       attrs: AttributeSet? = null,
                                                       defStyleAttr: Int = 0):
        TextInputLayout(context, attrs, defStyleAttr) {

    override fun onFinishInflate() {
        super.onFinishInflate()
        typeface = FontUtils.primaryTypeFace
    }

    override fun setErrorEnabled(enabled: Boolean) {
        super.setErrorEnabled(enabled)

        try {
            val field = TextInputLayout::class.java.getDeclaredField("mErrorView") //NoSuchFieldException
            field.setAccessible(true)
            // The safe cast and the ?. below skip the typeface update when the field holds null or
            // something other than a TextView.
            val mErrorView = field.get(this) as? TextView

            mErrorView?.typeface = FontUtils.primaryTypeFace
        } catch (e: NoSuchFieldException) {
            // Without the field, the layout's own typeface setter also applies to its error view.
            typeface = FontUtils.primaryTypeFace
        }
    }
}
