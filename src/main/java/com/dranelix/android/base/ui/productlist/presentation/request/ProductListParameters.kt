package com.dranelix.android.base.ui.productlist.presentation.request

/** The request parameters of one product list (no list fills them in yet). */
class ProductListParameters
