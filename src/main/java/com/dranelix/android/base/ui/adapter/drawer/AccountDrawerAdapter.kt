/*
 * Builds the fixed list of account entries for the navigation drawer, choosing them once from the
 * login state when the adapter is created. The init block fills the base adapter's cachedItemList
 * between two edge separators. A signed-in user gets sign-out, staff and debug entries, and anyone
 * else gets sign-in, register and password-recovery entries. isEnabled keeps separator rows from
 * being selectable. Instances come only from the injected Factory, which supplies both settings
 * stores.
 */
package com.dranelix.android.base.ui.adapter.drawer

import android.content.Context
import androidx.fragment.app.Fragment
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity
import com.dranelix.android.base.ui.adapter.base.BaseViewTagAdapter
import com.dranelix.android.base.ui.presenter.base.BasePresenter
import com.dranelix.android.base.ui.viewtag.drawer.NavigationDrawerItem
import com.dranelix.android.base.ui.viewtag.drawer.NavigationDrawerViewTag
import com.dranelix.android.base.utils.ApplicationUtils
import com.dranelix.android.base.utils.LegacyApiUtils
import com.dranelix.android.base.utils.LoginUtils
import com.dranelix.android.base.utils.ViewType
import com.dranelix.persistence.extensions.isStaff
import com.dranelix.persistence.settings.UserAppSetting
import com.dranelix.persistence.settings.legacy.AccountAppSetting
import javax.inject.Inject

class AccountDrawerAdapter<OF : Fragment, P : BasePresenter<OF>> private constructor(context: Context,
                                                                                     private val accountAppSetting: AccountAppSetting,
                                                                                     private val userAppSetting: UserAppSetting)
: BaseViewTagAdapter<NavigationDrawerItem>(context, NavigationDrawerViewTag::class.java) {

    init {
        prepareData()
    }

    /**
     * Only init calls this, so the items reflect the login state, staff status and build type at
     * construction time. A later change needs a new adapter.
     */
    private fun prepareData() {
        cachedItemList.apply {
            add(NavigationDrawerItem(NavigationDrawerItem.NavigationDrawerItemType.SEPARATOR_EDGE))
            if (LoginUtils.isUserAuthenticated()) {
                // With the legacy API the email comes from the account setting, and otherwise from
                // the user setting, where a missing email leaves an empty subtitle.
                val email = if (LegacyApiUtils.useLegacyApi()) accountAppSetting.get()!!.email else (userAppSetting.get()?.email)
                        ?: ""
                add(NavigationDrawerItem(viewType = ViewType.SIGN_OUT, title = context.getString(R.string.sign_out), subTitle = email))
                if (isStaff(userAppSetting.get())) {
                    add(NavigationDrawerItem(viewType = ViewType.STAFF, title = context.getString(R.string.ynap_staff), icon = R.drawable.ic_staff))
                }
                // The get-account entry is added only when ApplicationUtils.isDebug() holds.
                if (ApplicationUtils.isDebug()) {
                    add(NavigationDrawerItem(viewType = ViewType.GET_ACCOUNT, title = context.getString(R.string.debug_get_account)))
                }
            } else {
                add(NavigationDrawerItem(viewType = ViewType.SIGN_IN, title = context.getString(R.string.sign_in_to, context.getString(R.string.app_name))))
                add(NavigationDrawerItem(viewType = ViewType.REGISTER, title = context.getString(R.string.register)))
                add(NavigationDrawerItem(viewType = ViewType.ACCOUNT_PASSWORD_RECOVERY, title = context.getString(R.string.forgotten_password)))
            }
            add(NavigationDrawerItem(NavigationDrawerItem.NavigationDrawerItemType.SEPARATOR_EDGE))
        }
        notifyDataSetChanged()
    }

    /**
     * Both separator kinds are disabled, although only edge separators are added here. Every other
     * row can be selected.
     */
    override fun isEnabled(position: Int): Boolean {
        return cachedItemList[position].drawerItemType != NavigationDrawerItem.NavigationDrawerItemType.SEPARATOR_MIDDLE
                && cachedItemList[position].drawerItemType != NavigationDrawerItem.NavigationDrawerItemType.SEPARATOR_EDGE
    }

    /**
     * The constructor is private, so this injectable class is the way to create the adapter. The
     * activity serves as the Context for the string lookups.
     */
    class Factory @Inject constructor(private val accountAppSetting: AccountAppSetting,
                  private val userAppSetting: UserAppSetting) {

        fun <OF : Fragment, P : BasePresenter<OF>> create(activity: BaseActionBarActivity): AccountDrawerAdapter<OF, P> {
            return AccountDrawerAdapter(activity, accountAppSetting, userAppSetting)
        }

    }

}
