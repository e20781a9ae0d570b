/*
 * Starts watching the user's app settings, then opens the account screen in its login view with
 * the guest option turned off, and finally runs the optional show callback.
 */
package com.dranelix.android.base.ui.fragment.product_list

import android.content.Intent
import com.dranelix.android.base.ui.activity.AccountActivity
import com.dranelix.android.base.utils.LoginUtils
import com.dranelix.android.base.utils.ViewType

internal class DataLoadedAccountAction(
    private val fragment:ProductListPagingFragment,
    private val show: (() -> Unit)?
) : () -> Unit {

    override operator fun invoke() {
        // Observation is tied to the view lifecycle, so an authenticated change reloads the list
        // state and a signed-out change leaves the screen; if liveData is null, nothing is
        // observed but the login screen still opens.
        fragment.userAppSetting.liveData?.skipInitialValue()?.let {
            it.observe(fragment.viewLifecycleOwner) {
                if(LoginUtils.isUserAuthenticated())
                    fragment.onDataLoaded(fragment.viewModel.isListEmpty(),
                            !fragment.viewModel.isOriginalRequest())
                else {
                    fragment.onBackPress()
                }
            }
        }
        val intent =  Intent(fragment.context, AccountActivity::class.java)
        intent.putExtra("ACCOUNT_ACTIVITY", ViewType.LOGIN_VIEW)
        intent.putExtra("SHOW_PROCEED_AS_GUEST",false)
        fragment.context?.startActivity(intent)
        show?.invoke()
    }

}
