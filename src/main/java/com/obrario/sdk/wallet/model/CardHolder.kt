package com.obrario.sdk.wallet.model

/** The SDK's wallet models are the commerce API's (com.obrario.wcs.wallet.model). */
typealias CardHolder = com.obrario.wcs.wallet.model.CardHolder
