/*
 * Stand-in for Google Play services' Nearby Connections (play-services-nearby), which is not served
 * here; its radios are a device. ConnectionsClient does their work inside one process. Only what
 * the app calls is here.
 */
package com.google.android.gms.nearby.connection;

import com.google.android.gms.common.api.Status;

public final class ConnectionResolution {
    private final Status status;

    ConnectionResolution(Status status) {
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }
}
