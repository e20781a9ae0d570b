/*
 * A string predicate that rejects every input by returning false.
 */
package com.dranelix.android.base.ui.fragment.account

object NeverValidHandler : (String) -> Boolean {
    override fun invoke(input: String): Boolean = false
}
