package com.dranelix.android.base.utils.extensions

import androidx.fragment.app.Fragment
import com.dranelix.android.base.injection.BaseApplicationComponent
import com.dranelix.android.base.injection.BaseApplicationComponentProvider

/** The application's component, from the Application that holds it; the fragment must be attached. */
fun Fragment.getComponentProvider(): BaseApplicationComponent =
    (requireActivity().application as BaseApplicationComponentProvider).baseApplicationComponent()
