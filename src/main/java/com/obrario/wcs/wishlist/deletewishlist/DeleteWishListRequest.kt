/*
 * An interface for a call that returns no body and reports failures through a SessionErrorEmitter.
 */
package com.obrario.wcs.wishlist.deletewishlist

import com.obrario.sdk.core.ApiCall
import com.obrario.sdk.core.SessionErrorEmitter

interface DeleteWishListRequest : ApiCall<Unit, SessionErrorEmitter>
