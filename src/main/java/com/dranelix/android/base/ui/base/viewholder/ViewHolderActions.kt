package com.dranelix.android.base.ui.base.viewholder

/**
 * Marks a list item that creates its own view holder.
 */
interface ViewHolderActions
