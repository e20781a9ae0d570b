/*
 * Adds a bind step to ViewHolderViewComponent that takes an untyped item, so each implementation
 * must check or cast it.
 */
package com.dranelix.android.apps.ui.base.viewholder;

import com.dranelix.android.base.ui.fragment.product_details.refactor.viewholder.ViewHolderViewComponent;

public interface ViewHolderViewPayloadComponent  extends ViewHolderViewComponent {

    void bind(Object item);
}
