/*
 * Checks that ViewModelFragment calls its model's reloadOnReconnect only when the network returns
 * while a load is unfinished or has failed. The model gets a real NetworkLiveData. A reconnection
 * is simulated by calling, on each callback Robolectric's connectivity shadow holds, first onLost
 * and then onAvailable.
 */
package com.dranelix.android.base.ui.fragment.base

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.os.Bundle
import android.os.Looper
import android.view.Menu
import android.view.MenuInflater
import androidx.fragment.app.FragmentActivity
import com.dranelix.android.base.ui.livedata.state.NetworkLiveData
import com.dranelix.android.base.ui.viewmodel.base.BaseViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ViewModelFragmentTest {

    /**
     * Counts reloadOnReconnect calls instead of reloading anything, so the assertions can read how
     * often a reconnection triggered a reload.
     */
    class CountingViewModel : BaseViewModel() {
        var reloads = 0
        override fun reloadOnReconnect() {
            reloads++
        }
    }

    class ScreenFragment(private val model: CountingViewModel) : ViewModelFragment<CountingViewModel>() {
        override val layoutRes: Int = android.R.layout.simple_list_item_1
        override fun getTitle(): String? = null
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Attaches the test's own model instance, so its reload count is the one the
            // assertions read.
            init(model)
        }
        override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {}
    }

    @Test
    fun comingBackOnlineReloadsOnlyALoadThatDidNotFinish() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val model = CountingViewModel().apply { isConnectedLiveData = NetworkLiveData(activity) }
        val fragment = ScreenFragment(model)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val connectivity = shadowOf(activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        val network: Network = org.robolectric.shadows.ShadowNetwork.newInstance(1)
        // The main looper is idled after each callback, so anything the callbacks post to the main
        // thread runs before the next step.
        fun reconnect() {
            connectivity.networkCallbacks.forEach { it.onLost(network) }
            shadowOf(Looper.getMainLooper()).idle()
            connectivity.networkCallbacks.forEach { it.onAvailable(network) }
            shadowOf(Looper.getMainLooper()).idle()
        }

        // Online from the start: nothing to reload.
        assertEquals(0, model.reloads)

        fragment.onLoading()
        reconnect()
        assertEquals(1, model.reloads)

        // After onLoaded(true) the same reconnection leaves the count at 1. Once onLoadingError
        // follows, the load counts as unfinished again and the next reconnection reloads.
        fragment.onLoaded(true)
        reconnect()
        assertEquals(1, model.reloads)

        fragment.onLoadingError()
        reconnect()
        assertEquals(2, model.reloads)
    }
}
