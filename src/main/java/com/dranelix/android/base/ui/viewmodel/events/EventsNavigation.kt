package com.dranelix.android.base.ui.viewmodel.events

/**
 * Where a tap on a featured event takes the user; the events screen carries it out.
 */
sealed class EventsNavigation
