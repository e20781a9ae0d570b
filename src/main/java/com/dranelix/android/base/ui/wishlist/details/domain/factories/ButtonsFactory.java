/*
 * Acts as the ItemFactory from WishListItem to WishListDetailsButtons for the wish list details
 * screen. create() takes no item and returns a new WishListDetailsButtons, built with its
 * no-argument constructor, on every call.
 */
package com.dranelix.android.base.ui.wishlist.details.domain.factories;

import com.dranelix.android.base.ui.base.item.ItemFactory;
import com.dranelix.android.base.ui.wishlist.details.presentation.models.WishListDetailsButtons;
import com.obrario.sdk.wishlist.model.WishListItem;

import javax.inject.Inject;

public final class ButtonsFactory implements ItemFactory<WishListItem, WishListDetailsButtons> {

    @Inject
    public ButtonsFactory() {
    }

    public final WishListDetailsButtons create() {
        return new WishListDetailsButtons();
    }
}
