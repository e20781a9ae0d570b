/*
 * Root of a closed set of consent requests that UserConsentViewModel hands to its repository.
 */
package com.dranelix.android.base.ui.viewmodel.termsandconditions

sealed class GdprRequest
