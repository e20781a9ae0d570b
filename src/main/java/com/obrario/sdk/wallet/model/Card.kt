package com.obrario.sdk.wallet.model

/** The SDK's wallet models are the commerce API's (com.obrario.wcs.wallet.model). */
typealias Card = com.obrario.wcs.wallet.model.Card
