/*
 * Declares a sealed root type, so `when` checks over its subclasses can be exhaustive.
 */
package com.dranelix.android.apps.ui.fragment.productdetails.refactor.state

sealed class ProductDetailsNavigation
