/*
 * SectionEvents wrapping an Android Bundle; Bundle does not override equals, so equality is by
 * reference.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.viewmodel

import android.os.Bundle

data class OpenFullScreenGallery(val bundle: Bundle): SectionEvents()
