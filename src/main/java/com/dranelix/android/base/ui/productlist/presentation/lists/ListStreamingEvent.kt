package com.dranelix.android.base.ui.productlist.presentation.lists

/** What the product list's stream tells the screen about the list's paging flow. */
sealed class ListStreamingEvent

/** The paging flow was replaced, so the screen collects the new one. */
object RefreshObserver : ListStreamingEvent()
