package com.dranelix.android.base.ui.fragment.base

/**
 * Marks the app's dialogs (the fragments built on [BaseDialogFragment]).
 */
interface DialogState
