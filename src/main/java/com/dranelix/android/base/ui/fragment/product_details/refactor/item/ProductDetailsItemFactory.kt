package com.dranelix.android.base.ui.fragment.product_details.refactor.item

interface ProductDetailsItemFactory<in I, out R>
