/*
 * Supplies the current network status on demand by asking NetworkManager$networkStatus$1 each time
 * it is invoked.
 */
package com.dranelix.android.apps.core.manager;

import unnamed.ThunkFunction;

public final class NetworkStatusSupplier implements ThunkFunction {
    public NetworkStatusSupplier() {
    }

    @Override
    public final Object invoke() {
        return NetworkManager$networkStatus$1.getNetworkStatus();
    }
}
