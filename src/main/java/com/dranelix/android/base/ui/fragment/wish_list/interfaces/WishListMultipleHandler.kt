/*
 * Callback contract that receives wish list events and may optionally handle sort requests.
 */
package com.dranelix.android.base.ui.fragment.wish_list.interfaces

import com.dranelix.android.base.ui.fragment.wish_list.WishListEvent
import com.dranelix.core.utils.NO_OP
import com.dranelix.persistence.models.WishListSortOption

interface WishListMultipleHandler {

   fun onEvent(event: WishListEvent)

   /**
    * Has a default body, so implementers need not override it.
    */
   fun sortBy(sortOption: WishListSortOption) {
      NO_OP
   }
}
