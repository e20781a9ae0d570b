package com.dranelix.android.base.ui.viewmodel.providers

import com.dranelix.core.errors.ApiError

/** The loading state of one page of a paged list; [error] is set when the page failed. */
data class PagedLoadingState(val state: LoadingState, val page: Int, val error: ApiError? = null) {

    enum class LoadingState {
        LOADING,
        LOADING_MORE,
        LOADED,
        LOADED_LIST,
        EMPTY_LIST,
        ERROR
    }
}
