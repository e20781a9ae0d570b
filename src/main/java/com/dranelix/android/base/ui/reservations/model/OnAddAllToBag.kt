/*
 * Section event asking to add every reservation to the bag.
 */
package com.dranelix.android.base.ui.reservations.model

object OnAddAllToBag : ReservationsSectionEvent()
