/*
 * Stateless singleton event; every use shares the same instance.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.viewmodel

object PartNumberClick : SectionEvents()
