/*
 * Stateless singleton SectionEvents value that carries no data, so every use is the same instance.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.viewmodel

object ImageClick : SectionEvents()
