/*
 * Event carrying the token returned after a challenge answer is verified.
 */
package com.dranelix.android.base.ui.viewmodel.dialog.naptcha

data class OnChallengeVerified(val token: String) : NaptchaDialogEvents
