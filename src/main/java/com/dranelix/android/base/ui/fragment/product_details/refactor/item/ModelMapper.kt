/*
 * Empty marker interface that declares no members for implementers to provide.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.item

interface ModelMapper
