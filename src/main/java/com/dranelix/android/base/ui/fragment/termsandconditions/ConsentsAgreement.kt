/*
 * Callback through which a fragment is told that consents were accepted.
 */
package com.dranelix.android.base.ui.fragment.termsandconditions

interface ConsentsAgreement {
    fun onConsentsAccepted()
}
