/*
 * Stand-in for Google Play services' Nearby Connections (play-services-nearby), which is not served
 * here; its radios are a device. ConnectionsClient does their work inside one process. Only what
 * the app calls is here.
 */
package com.google.android.gms.nearby.connection;

public final class Strategy {
    /**
     * The library also has P2P_CLUSTER and P2P_POINT_TO_POINT.
     */
    public static final Strategy P2P_STAR = new Strategy();

    private Strategy() {
    }
}
