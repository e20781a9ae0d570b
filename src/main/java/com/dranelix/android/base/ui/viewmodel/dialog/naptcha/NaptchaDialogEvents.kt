package com.dranelix.android.base.ui.viewmodel.dialog.naptcha

/**
 * Events the naptcha dialog receives through NaptchaDialogViewModel.state. An interface, so the
 * committed Java singleton OnChallengeFailed can implement it.
 */
interface NaptchaDialogEvents
