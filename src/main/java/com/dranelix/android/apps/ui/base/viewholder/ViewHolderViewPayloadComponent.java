package com.dranelix.android.apps.ui.base.viewholder;

public interface ViewHolderViewPayloadComponent  extends ViewHolderViewComponent {

    /**
     * Takes an untyped item, so implementations must check or cast it themselves.
     */
    void bind(Object item);
}
