package com.dranelix.android.base.utils.extensions

import androidx.fragment.app.Fragment

/** The title of the screen the fragment is shown on (its activity's), for page tracking; null when detached. */
val Fragment.title: String?
    get() = activity?.title?.toString()
