/*
 * Sealed base for list configurations, giving a closed set of subclasses.
 */
package com.dranelix.android.base.ui.viewmodel.providers.product_list

sealed class ListConfiguration
