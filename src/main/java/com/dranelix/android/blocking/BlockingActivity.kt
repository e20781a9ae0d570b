package com.dranelix.android.blocking

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dranelix.core.DaggerDependencyRefresher
import com.dranelix.android.base.ui.SmartLockLoginListener
import com.dranelix.android.base.ui.activity.BootstrapActivity
import com.dranelix.android.base.ui.activity.base.BaseActivity
import com.dranelix.android.base.ui.fragment.base.AbstractBaseFragment
import com.dranelix.android.base.utils.BlockingType
import com.dranelix.android.blocking.injection.BlockingSubComponentProvider
import com.dranelix.android.blocking.update.view.BlockingFragment
import javax.inject.Inject

/**
 * Hosts the screen that stops normal use (update, downtime, migration, on-boarding, app set-up,
 * sign-in, notifications), chosen by the BlockingType its intent carries.
 */
class BlockingActivity : BaseActivity() {

    @Inject
    lateinit var daggerDependencyRefresher: DaggerDependencyRefresher

    /** A missing type shows the force-update screen. */
    private val blockingType: BlockingType
        get() = intent?.getSerializableExtra(BLOCKING_TYPE) as? BlockingType ?: BlockingType.BLOCKING_FORCE_UPDATE

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as BlockingSubComponentProvider).provideBlockingSubComponent().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun getMainFragment(): AbstractBaseFragment = BlockingFragment.newInstance(blockingType)

    /**
     * No saved credential is kept on this host, so the lookup fails at once and the screen offers
     * sign in, register and guest instead.
     */
    override fun retrieveCredentialsAndLogin() {
        (getCurrentFragment() as? SmartLockLoginListener)?.onSmartLockLoginFailed()
    }

    /**
     * The blocking step is done: the app starts again from the bootstrap screen in a fresh task,
     * so Back cannot return here. A link the launcher handed on goes back to it, to open once set up.
     */
    fun finishBlocking() {
        startActivity(Intent(this, BootstrapActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            action = intent.action
            setDataAndType(intent.data, intent.type)
            intent.extras?.let { putExtras(it) }
            removeExtra(BLOCKING_TYPE)
        })
        finish()
    }

    /**
     * The session moved to the other platform: what was built for the old one is rebuilt before
     * the app starts again.
     */
    fun finishMigration() {
        daggerDependencyRefresher.refreshAllDependencies()
        finishBlocking()
    }

    companion object {
        const val BLOCKING_TYPE = "BLOCKING_TYPE"

        fun getIntent(context: Context, blockingType: BlockingType, newTask: Boolean): Intent =
            Intent(context, BlockingActivity::class.java).apply {
                putExtra(BLOCKING_TYPE, blockingType)
                if (newTask) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                }
            }
    }
}
