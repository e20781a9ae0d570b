package com.dranelix.android.base.ui.activity

import android.app.Activity
import android.content.Intent
import com.dranelix.android.apps.ui.fragment.help.HelpMainFragment
import com.dranelix.android.base.ui.activity.base.BaseActivity
import com.dranelix.android.base.ui.fragment.base.AbstractBaseFragment

/** The native help screens, opened from the menu when help is not shown as a web page. */
class HelpActivity : BaseActivity() {

    override fun getMainFragment(): AbstractBaseFragment = HelpMainFragment.newInstance()

    companion object {
        @JvmStatic
        fun startNewInstance(activity: Activity) {
            activity.startActivity(Intent(activity, HelpActivity::class.java))
        }
    }
}
