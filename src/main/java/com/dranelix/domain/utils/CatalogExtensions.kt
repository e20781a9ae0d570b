package com.dranelix.domain.utils

import com.obrario.sdk.product.model.Catalog

/** True for the men's catalogue; a missing catalogue is not the men's. */
fun Catalog?.isMen(): Boolean = this == Catalog.MEN
