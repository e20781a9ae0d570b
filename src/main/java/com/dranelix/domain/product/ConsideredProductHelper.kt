package com.dranelix.domain.product

import javax.inject.Inject

/** Tells apart the products a user has considered; injected where rows are built. */
class ConsideredProductHelper @Inject constructor()
