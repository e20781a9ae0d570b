/*
 * Root of the event types; because it is sealed, a when over it can be exhaustive.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.viewmodel

sealed class SectionEvents
