package com.dranelix.android.base.ui.orderdetails.item

import javax.inject.Inject

/** Maps an item group to its title row's model. */
class OrderDetailsGroupTitleModelMapper @Inject constructor()
