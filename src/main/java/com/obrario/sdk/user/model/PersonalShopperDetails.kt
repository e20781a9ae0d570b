package com.obrario.sdk.user.model

/** The SDK's user models are the commerce API's (com.obrario.wcs.user.model). */
typealias PersonalShopperDetails = com.obrario.wcs.user.model.PersonalShopperDetails
