/*
 * Declares a factory with no arguments for a get-reservations request.
 */
package com.obrario.wcs.account.reservations.getreservations;

public interface GetReservationsRequestFactory {

    GetReservationsRequest createRequest();
}
