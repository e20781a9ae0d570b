package com.dranelix.android.base.ui.viewmodel.dialog.naptcha

/**
 * Events the naptcha dialog receives through NaptchaDialogViewModel.state.
 */
sealed class NaptchaDialogEvents
