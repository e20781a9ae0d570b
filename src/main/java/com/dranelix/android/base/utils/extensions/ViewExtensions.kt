package com.dranelix.android.base.utils.extensions

import android.view.View
import com.dranelix.android.base.utils.ViewUtils

/** Shows the view by fading it in from transparent (see [ViewUtils.fadeInView]). */
fun View.fadeInToVisible() {
    ViewUtils.fadeInView(this)
}
