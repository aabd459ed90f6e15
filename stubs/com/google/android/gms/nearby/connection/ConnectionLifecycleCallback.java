/*
 * Stand-in for Google Play services' Nearby Connections (play-services-nearby), which is not served
 * here; its radios are a device. ConnectionsClient does their work inside one process. Only what
 * the app calls is here.
 */
package com.google.android.gms.nearby.connection;

public abstract class ConnectionLifecycleCallback {
    public abstract void onConnectionInitiated(String endpointId, ConnectionInfo connectionInfo);

    public abstract void onConnectionResult(String endpointId, ConnectionResolution resolution);

    public abstract void onDisconnected(String endpointId);
}
