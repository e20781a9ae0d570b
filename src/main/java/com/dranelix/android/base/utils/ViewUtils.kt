package com.dranelix.android.base.utils

import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.AdapterView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import com.dranelix.android.base.R

object ViewUtils {

    private const val ELEVATION_DP = 4
    private const val FADE_DURATION_MS = 300L
    private const val UNSELECTED_TAB_ALPHA = 0.6f

    @JvmStatic
    fun showToast(context: Context?, @StringRes messageId: Int, duration: Int) {
        context ?: return
        Toast.makeText(context, messageId, duration).show()
    }

    @JvmStatic
    fun showToast(context: Context?, message: String?, duration: Int) {
        context ?: return
        Toast.makeText(context, message.orEmpty(), duration).show()
    }

    /**
     * Enables or disables the view and, for a group, every view inside it.
     */
    @JvmStatic
    fun enableDisableView(view: View?, enabled: Boolean) {
        view ?: return
        view.isEnabled = enabled
        if (view is ViewGroup) {
            for (index in 0 until view.childCount) {
                enableDisableView(view.getChildAt(index), enabled)
            }
        }
    }

    /**
     * As enableDisableView, and also sets the view's alpha.
     */
    @JvmStatic
    fun enableDisableViewWithAlpha(view: View?, enabled: Boolean, alpha: Float) {
        view ?: return
        enableDisableView(view, enabled)
        view.alpha = alpha
    }

    @JvmStatic
    fun addElevationOnView(view: View?) {
        view ?: return
        ViewCompat.setElevation(view, getDpToPx(ELEVATION_DP).toFloat())
    }

    @JvmStatic
    fun removeElevationOnView(view: View?) {
        view ?: return
        ViewCompat.setElevation(view, 0f)
    }

    /**
     * Calls the listener once, on the view's next layout pass, then removes it.
     */
    @JvmStatic
    fun autoOnGlobalLayoutListener(view: View?, listener: ViewTreeObserver.OnGlobalLayoutListener) {
        view ?: return
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                listener.onGlobalLayout()
            }
        })
    }

    /** The app's primary font (body texts) on the view; a null view is left alone. */
    @JvmStatic
    fun setTextViewPrimaryFont(textView: TextView?) {
        textView ?: return
        textView.typeface = ResourcesCompat.getFont(textView.context, R.font.primary_font)
    }

    /** The older screens' one custom font: the app's primary font. */
    @JvmStatic
    fun setTextViewCustomFont(textView: TextView?) = setTextViewPrimaryFont(textView)

    /** The app's secondary font (titles) on the view; a null view is left alone. */
    @JvmStatic
    fun setTextViewSecondaryFont(textView: TextView?) {
        textView ?: return
        textView.typeface = ResourcesCompat.getFont(textView.context, R.font.secondary_font)
    }

    @JvmStatic
    fun getDisplayDensity(): Float = Resources.getSystem().displayMetrics.density

    @JvmStatic
    fun getDpToPx(dp: Int): Int = Math.round(dp * getDisplayDensity())

    @JvmStatic
    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels

    @JvmStatic
    fun getScreenHeight(activity: Activity): Int = activity.resources.displayMetrics.heightPixels

    @JvmStatic
    @JvmOverloads
    fun fadeInView(view: View?, listener: Animator.AnimatorListener? = null, duration: Long = FADE_DURATION_MS) {
        view ?: return
        view.alpha = 0f
        view.visibility = View.VISIBLE
        view.animate().alpha(1f).setDuration(duration).setListener(listener)
    }

    /**
     * Fades the view out and leaves it GONE.
     */
    @JvmStatic
    @JvmOverloads
    fun fadeOutView(view: View?, listener: Animator.AnimatorListener? = null, duration: Long = FADE_DURATION_MS) {
        view ?: return
        view.animate().alpha(0f).setDuration(duration).withEndAction {
            view.visibility = View.GONE
            view.alpha = 1f
        }.setListener(listener)
    }

    /**
     * Hides the first view and shows the second, fading both unless animate is false.
     */
    @JvmStatic
    @JvmOverloads
    fun crossFadeViews(viewToHide: View?, viewToShow: View?, animate: Boolean = true) {
        if (animate) {
            fadeOutView(viewToHide)
            fadeInView(viewToShow)
        } else {
            viewToHide?.visibility = View.GONE
            viewToShow?.alpha = 1f
            viewToShow?.visibility = View.VISIBLE
        }
    }

    /**
     * Detaches the drawables' callbacks and empties the groups below the view, so a destroyed
     * screen's views can be collected. An AdapterView's children are left to its adapter.
     */
    @JvmStatic
    fun unbindDrawables(view: View?) {
        view ?: return
        view.background?.callback = null
        if (view is ViewGroup && view !is AdapterView<*>) {
            for (index in 0 until view.childCount) {
                unbindDrawables(view.getChildAt(index))
            }
            view.removeAllViews()
        }
    }

    /** Dark status bar icons, for a light screen behind the status bar. */
    @JvmStatic
    fun setLightStatusBar(view: View) {
        view.systemUiVisibility = view.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    /** Light status bar icons again, for a dark screen behind the status bar. */
    @JvmStatic
    fun clearLightStatusBar(view: View) {
        view.systemUiVisibility = view.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }

    /**
     * A tab title in [typeface]: bold and fully opaque while its tab is selected, regular and
     * faded otherwise. Nothing happens to a missing view or once the fragment has left its
     * activity.
     */
    @JvmStatic
    fun updateTabTextSelectionStyle(textView: TextView?, selected: Boolean, fragment: Fragment?, typeface: Typeface?) {
        if (textView == null || fragment == null || !fragment.isAdded) return
        textView.setTypeface(typeface, if (selected) Typeface.BOLD else Typeface.NORMAL)
        textView.alpha = if (selected) 1f else UNSELECTED_TAB_ALPHA
    }
}
