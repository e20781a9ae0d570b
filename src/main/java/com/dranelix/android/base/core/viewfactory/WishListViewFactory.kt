package com.dranelix.android.base.core.viewfactory

import com.dranelix.android.base.ui.fragment.ViewFactory
import com.dranelix.android.base.ui.fragment.base.AbstractBaseFragment

/**
 * The wish list screen, opened on one list when its id is given (multiple lists only).
 */
object WishListViewFactory {

    @JvmStatic
    @JvmOverloads
    fun newInstance(listId: Long? = null): AbstractBaseFragment = ViewFactory.WishList.newInstance(listId)
}
