package com.dranelix.android.base.core.validation

/**
 * Events a form's view model sends to its screen after a field is validated.
 */
abstract class ValidationEvents
