package com.dranelix.android.base.core.toolbar

import android.app.Activity

import com.dranelix.android.base.utils.extensions.ActivityExtensions

/**
 * The toolbar a fragment starts from before it sets its own: the base toolbar, with no menu.
 */
fun ActivityExtensions.getDefaultToolbarBuilder(activity: Activity): FragmentToolbar.Builder = ToolbarBuilderUtils.getBaseToolbar()
