/*
 * Keeps the Application and the last resumed or paused Activity in a process-wide object, so code
 * without a context can reach resources, the app context and the current screen. init must run
 * before any getter, or reading the lateinit app throws. The activity callbacks update
 * currentActivity. The ON_RESUME and ON_PAUSE events, received once the object is registered as a
 * lifecycle observer, set the foreground flag.
 */
package com.dranelix.android.base.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.dranelix.android.base.ui.activity.AccountActivity
import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity

@SuppressLint("StaticFieldLeak")
object ApplicationResourceUtils: NapActivityLifecycleCallbacksAdapter(), LifecycleObserver {

	private var isVisible = false

	private lateinit var currentActivity: Activity
	private lateinit var app: Application

	fun init(application: Application) {
		app = application
	}

	fun getResources(): Resources = app.resources

	// Kotlin callers read these as properties as well as through the getters above.
	val resources: Resources
		@JvmName("resourcesProperty") get() = app.resources

	val appContext: Context
		@JvmName("appContextProperty") get() = app.applicationContext

	fun getApplication() = app

	fun getAppContext(): Context = app.applicationContext

	/**
	 * Reads currentActivity, so this throws until some activity has been resumed or paused.
	 */
	fun isLayoutDirectionRtl(): Boolean =
		currentActivity.baseContext.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL

	fun isAppInForeground() = isVisible

	@OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
	private fun onAppResumed() {
		isVisible = true
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
	private fun onAppPaused() {
		isVisible = false
	}

	override fun onActivityResumed(activity: Activity) {
		currentActivity = activity
	}

	/**
	 * Pausing also records the activity, so currentActivity can point at one that has left the
	 * foreground.
	 */
	override fun onActivityPaused(activity: Activity) {
		currentActivity = activity
	}

	fun onSessionExpired() {
		// AccountActivity opens at the login view only when the current activity is a
		// BaseActionBarActivity and a user is authenticated. In any other case nothing happens.
		if (currentActivity is BaseActionBarActivity && LoginUtils.isUserAuthenticated()) {
			val intent = Intent(app, AccountActivity::class.java).apply {
				putExtra("ACCOUNT_ACTIVITY", ViewType.LOGIN_VIEW)
			}
			currentActivity.startActivity(intent)
		}
	}
}
