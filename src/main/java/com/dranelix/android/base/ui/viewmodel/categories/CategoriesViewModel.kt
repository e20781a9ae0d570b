/*
 * Holds the category list for a categories screen, backed by a CategoriesLiveData that yields
 * pairs of CoreMedia categories and their product lists. The sign-in state is captured at
 * construction so that reloadDataIfUserChanged refetches only after the user has signed in or out
 * since the last transition it saw. reloadLiveDataInstance swaps in a fresh live data object, and
 * the categories getter always returns the current instance, so observers must read the property
 * again after a swap.
 */
package com.dranelix.android.base.ui.viewmodel.categories

import android.content.res.Configuration

import androidx.lifecycle.LiveData

import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.ui.livedata.categories.CategoriesLiveData
import com.dranelix.android.base.ui.model.Resource
import com.dranelix.android.base.ui.viewmodel.base.BaseViewModel
import com.dranelix.android.base.utils.LoginUtils
import com.dranelix.android.base.utils.coremedia.CoreMediaCategory
import com.obrario.sdk.product.model.ProductList

class CategoriesViewModel(private val isSale: Boolean = false) : BaseViewModel() {

    /**
     * A var because reloadLiveDataInstance replaces it, and each new instance needs isSalePage set
     * again.
     */
    private var _categories: CategoriesLiveData
    /**
     * Changes only when reloadDataIfUserChanged detects a transition; a check with no transition
     * leaves it as it was.
     */
    private var lastUserState: UserState
    /**
     * Starts as portrait; callers may read and overwrite it.
     */
    var lastScreenOrientation = Configuration.ORIENTATION_PORTRAIT

    init {
        _categories = CategoriesLiveData()
        lastUserState = if (LoginUtils.isUserAuthenticated()) {
            UserState.SIGNED_IN
        } else {
            UserState.SIGNED_OUT
        }

        NapApplication.getComponent().inject(this)

        // Set right after creation so the flag is in place before any load call reaches this
        // instance.
        _categories.isSalePage = isSale
    }

    val categories: LiveData<Resource<List<Pair<CoreMediaCategory, ProductList>>>>
        get() = _categories

    fun isCategoriesResultEmpty(): Boolean {
        // True when nothing has been posted yet, when the posted Resource has null data, or when
        // the list is empty.
        return categories.value?.data.isNullOrEmpty()
    }

    val placeholders: List<Pair<CoreMediaCategory, ProductList>>
        get() = _categories.getPlaceholders()

    /**
     * Uses loadDataIfNeeded, unlike the unconditional loadData that follows a sign-in change.
     */
    fun loadData() {
        _categories.loadDataIfNeeded()
    }

    fun reloadDataIfUserChanged() {
        val shouldReloadData: Boolean
        val userAuthenticated = LoginUtils.isUserAuthenticated()
        var userState: UserState? = null

        // Example: lastUserState is SIGNED_OUT and the user is now authenticated, so the first
        // branch reloads and records SIGNED_IN; if the user is still signed out, the else branch
        // skips the reload and userState stays null.
        when {
            userAuthenticated && (lastUserState == UserState.SIGNED_OUT) -> {
                shouldReloadData = true
                userState = UserState.SIGNED_IN
            }
            !userAuthenticated && (lastUserState == UserState.SIGNED_IN) -> {
                shouldReloadData = true
                userState = UserState.SIGNED_OUT
            }
            else -> {
                shouldReloadData = false
            }
        }

        if (shouldReloadData) {
            _categories.loadData()
        }

        // userState is non-null only on a transition, so the stored state moves only when a reload
        // was triggered.
        userState?.let {
            lastUserState = it
        }
    }

    fun reloadLiveDataInstance() {
        // Observers on the old instance receive nothing from the new one.
        _categories = CategoriesLiveData()
        _categories.isSalePage = isSale
    }

    override fun reloadOnReconnect() {
        loadData()
    }

    private enum class UserState {
        SIGNED_IN,
        SIGNED_OUT
    }
}
