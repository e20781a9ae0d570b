package com.dranelix.android.base.utils.extensions

import androidx.fragment.app.Fragment
import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.injection.BaseApplicationComponent

/** The application component the screens inject themselves from. */
fun Fragment.getComponentProvider(): BaseApplicationComponent = NapApplication.getComponent()
