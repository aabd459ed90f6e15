/*
 * Stand-in for Google Play services' Nearby Connections (play-services-nearby), which is not served
 * here; its radios are a device. ConnectionsClient does their work inside one process. Only what
 * the app calls is here.
 */
package com.google.android.gms.nearby;

import android.content.Context;

import com.google.android.gms.nearby.connection.ConnectionsClient;

public final class Nearby {
    private Nearby() {
    }

    public static ConnectionsClient getConnectionsClient(Context context) {
        return new ConnectionsClient(context);
    }
}
