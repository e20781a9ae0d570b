/*
 * Implements the blocking-feature contract by pointing it at BlockingActivity and
 * BlockingFragment, so code that knows only BlockingFeatureActions can start and recognise the
 * blocking screen.
 */
package com.dranelix.android.apps.modularisation

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

import com.dranelix.android.base.modularisation.blocking.BlockingFeatureActions
import com.dranelix.android.base.utils.BlockingType
import com.dranelix.android.blocking.BlockingActivity
import com.dranelix.android.blocking.update.view.BlockingFragment

class BlockingFeatureActionsProvider : BlockingFeatureActions {

    /**
     * Hands intent construction, including the new-task option, to BlockingActivity.
     */
    override fun getBlockingIntent(context: Context, blockingType: BlockingType, newTask: Boolean): Intent =
        BlockingActivity.getIntent(context, blockingType, newTask)

    override fun isBlockingActivity(activity: Activity): Boolean = activity is BlockingActivity

    /**
     * A null fragment fails the type check and yields false.
     */
    override fun isBlockingFragment(fragment: Fragment?): Boolean = fragment is BlockingFragment
}
