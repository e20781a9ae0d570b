package com.dranelix.android.base.modularisation.blocking

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.dranelix.android.base.utils.BlockingType

/**
 * What the app needs from the blocking feature (force update, downtime, migration, set-up
 * screens) without depending on its classes.
 */
interface BlockingFeatureActions {
    fun getBlockingIntent(context: Context, blockingType: BlockingType, newTask: Boolean): Intent

    fun isBlockingActivity(activity: Activity): Boolean

    fun isBlockingFragment(fragment: Fragment?): Boolean
}
