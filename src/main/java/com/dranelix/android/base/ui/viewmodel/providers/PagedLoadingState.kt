package com.dranelix.android.base.ui.viewmodel.providers

import com.dranelix.core.errors.ApiError

/** The loading state of one page of a paged list; [error] is set when the page failed. */
data class PagedLoadingState(val state: LoadingState, val page: Int, val error: ApiError? = null) {

    /** The app's error of a failed page (its text and kind), when the page's source gave one. */
    var failure: com.dranelix.common.models.errors.ApiError? = null
        private set

    /** A page that failed with the app's error; [error] is its kind (UNSPECIFIED when it has no such kind). */
    constructor(state: LoadingState, page: Int, error: com.dranelix.common.models.errors.ApiError?) :
        this(state, page, error?.let { e -> ApiError.entries.firstOrNull { it.name == e.apiErrorType.name } ?: ApiError.UNSPECIFIED }) {
        failure = error
    }

    enum class LoadingState {
        LOADING,
        LOADING_MORE,
        LOADED,
        LOADED_LIST,
        EMPTY_LIST,
        ERROR
    }
}
