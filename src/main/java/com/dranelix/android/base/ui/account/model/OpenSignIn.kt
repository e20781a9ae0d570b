/*
 * A single shared section event with no data, used for sign-in.
 */
package com.dranelix.android.base.ui.account.model

object OpenSignIn : SectionEvents()
