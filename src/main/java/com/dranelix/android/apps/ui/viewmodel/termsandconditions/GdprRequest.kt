/*
 * Root type for every request UserConsentViewModel posts to its repository.
 */
package com.dranelix.android.apps.ui.viewmodel.termsandconditions

sealed class GdprRequest
