package com.dranelix.android.base.ui.base.item

import javax.inject.Inject

/** Maps a product's prices for list rows; injected where rows show prices. */
class PricingInformationMapper @Inject constructor()
