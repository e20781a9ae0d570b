/*
 * Payload-free singleton event; equality is by its single shared instance.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.viewmodel

object ShowRestrictionsMessage : SectionEvents()
