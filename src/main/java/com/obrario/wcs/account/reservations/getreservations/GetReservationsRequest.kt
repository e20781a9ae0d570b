/*
 * Declares the reservations call; its error side is SessionErrorEmitter itself rather than a
 * narrower error type.
 */
package com.obrario.wcs.account.reservations.getreservations

import com.obrario.sdk.account.reservations.model.Reservations
import com.obrario.sdk.core.ApiCall
import com.obrario.sdk.core.SessionErrorEmitter

interface GetReservationsRequest : ApiCall<Reservations, SessionErrorEmitter>
