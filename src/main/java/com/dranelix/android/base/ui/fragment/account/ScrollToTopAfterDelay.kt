/*
 * After a 350 ms pause, scrolls the root scroll view to the top.
 */
package com.dranelix.android.base.ui.fragment.account

import kotlinx.coroutines.delay

suspend fun RegisterAndLoginFragment.scrollToTopAfterDelay() {
    delay(350)
    binding.rootScrollView.scrollTo(0, 0)
}
