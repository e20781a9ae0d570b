/*
 * An interface for a call whose success body is WishListAlerts and whose failures are
 * GetWishListErrors.
 */
package com.obrario.wcs.wishlist.setwishlistalertsasseen

import com.obrario.sdk.core.ApiCall
import com.obrario.sdk.wishlist.error.GetWishListErrors
import com.obrario.sdk.wishlist.model.WishListAlerts

interface SetWishListAlertsAsSeenRequest : ApiCall<WishListAlerts, GetWishListErrors>
