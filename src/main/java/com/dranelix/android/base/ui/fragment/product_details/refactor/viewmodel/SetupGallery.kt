/*
 * Payload-free singleton event; every use shares one instance.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.viewmodel

object SetupGallery : SectionEvents()
