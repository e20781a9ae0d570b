package com.obrario.wcs.user.model.loyalty

import java.io.Serializable

/** The customer's tier in the loyalty programme. */
class UserLoyaltyTier : Serializable
