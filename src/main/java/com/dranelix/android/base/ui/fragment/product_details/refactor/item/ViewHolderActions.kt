/*
 * Empty common supertype shared by the view holder creation contracts.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.item

interface ViewHolderActions
