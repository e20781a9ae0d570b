/*
 * Event carrying a title and a message as plain strings.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.viewmodel

data class ShowBadgeInfo(val title: String, val message: String) : SectionEvents()
